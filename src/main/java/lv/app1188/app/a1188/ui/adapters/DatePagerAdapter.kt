package lv.app1188.app.a1188.ui.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import lv.app1188.app.a1188.app.server.requests.TransitType
import lv.app1188.app.a1188.ui.Interfaces.TransportDatePagerListener
import lv.app1188.app.a1188.ui.fragments.TransportSearchResultsFragment

/**
 * One page of departures per day, today and the next five days. The selected route is expanded on
 * the page it was chosen on (startPosition). A state adapter, so a new adapter on the same fragment
 * manager builds new pages rather than reusing the old ones.
 */
class DatePagerAdapter(
    private val transitType: TransitType,
    private val fromId: Int,
    private val toId: Int,
    private val routeId: Int?,
    private val startPosition: Int?,
    fm: FragmentManager,
    private val listener: TransportDatePagerListener
) : FragmentStatePagerAdapter(fm) {

    override fun getCount(): Int = 6

    override fun getItem(position: Int): Fragment {
        val fragment = TransportSearchResultsFragment()
        fragment.setTransitType(transitType)
        fragment.setPosition(position)
        fragment.setScheduleIDs(fromId, toId)
        fragment.setSelectedRouteForPosition(startPosition)
        fragment.setSelectedRouteId(routeId)
        fragment.setListener(listener)
        return fragment
    }
}
