package lv.app1188.app.a1188.ui.Interfaces

/**
 * Shares the two click signatures of TransportParentListener and adds left and right button
 * clicks, each tagged with a position.
 */
interface TransportDatePagerListener {
    fun onOverviewItemClicked(fromId: Int, toId: Int, transitId: Int, routeId: Int, position: Int)
    fun onAllRoutesClicked(fromId: Int, toId: Int, transitId: Int, position: Int)
    fun onLeftButtonClick(position: Int)
    fun onRightButtonClick(position: Int)
}
