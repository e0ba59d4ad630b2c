/*
 * Reports route and all-routes clicks per TransitType, and a ticket request carrying a
 * TransportSchedule with its provider string.
 */
package lv.app1188.app.a1188.ui.Interfaces

import lv.app1188.app.a1188.app.server.models.TransportSchedule
import lv.app1188.app.a1188.app.server.requests.TransitType

interface TransportOverViewItemListener {
    fun onOverviewItemClicked(routeId: Int, transitType: TransitType)
    fun onAllRoutesClick(transitType: TransitType)
    fun onGetTicketClick(item: TransportSchedule, provider: String)
}
