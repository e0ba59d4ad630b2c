/*
 * Receives getTransportSchedule's TransportSchedule list on the main thread, or onError without a
 * cause.
 */
package lv.app1188.app.a1188.ui.Interfaces

import lv.app1188.app.a1188.app.server.models.TransportSchedule

interface GetTransportScheduleCallback {
    fun onSuccess(items: List<TransportSchedule>)
    fun onError()
}
