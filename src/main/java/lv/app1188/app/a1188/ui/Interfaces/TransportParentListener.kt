/*
 * Reports route clicks identified by from, to and transit ids plus list position, and a close
 * event.
 */
package lv.app1188.app.a1188.ui.Interfaces

interface TransportParentListener {
    fun onOverviewItemClicked(fromId: Int, toId: Int, transitId: Int, routeId: Int, position: Int)
    fun onAllRoutesClicked(fromId: Int, toId: Int, transitId: Int, itemPosition: Int)
    fun onCloseClick()
}
