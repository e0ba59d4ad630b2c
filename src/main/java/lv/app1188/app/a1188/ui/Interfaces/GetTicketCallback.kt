/*
 * Receives getTicket's Ticket list on the main thread, or onError without a cause.
 */
package lv.app1188.app.a1188.ui.Interfaces

import lv.app1188.app.a1188.app.server.models.Ticket

interface GetTicketCallback {
    fun onSuccess(tickets: List<Ticket>)
    fun onError()
}
