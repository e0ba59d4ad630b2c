/*
 * Drives a three-tab pager for one route: stops, times and map. Each fragment is created once with
 * the adapter. getItem fills in the fragment's fields and returns that same instance, so the relay
 * methods always reach the objects the pager shows. The hosting activity pushes data through
 * setAllDirection, setSelectedStop and dataLoaded, and each one forwards only to the fragments
 * that need it. context must be a RouteTabsActivity, because getItem casts it.
 */
package lv.app1188.app.a1188.ui.adapters

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import lv.app1188.app.a1188.R
import lv.app1188.app.a1188.TransportCityRouteQuery
import lv.app1188.app.a1188.app.server.models.TransportType
import lv.app1188.app.a1188.fragment.TransportDirectionDetailed
import lv.app1188.app.a1188.ui.Interfaces.ItemClickListener
import lv.app1188.app.a1188.ui.activities.RouteTabsActivity
import lv.app1188.app.a1188.ui.fragments.RouteMapFragment
import lv.app1188.app.a1188.ui.fragments.RouteStopsFragment
import lv.app1188.app.a1188.ui.fragments.RouteTimesFragment

class RouteTabsAdapter(fm: FragmentManager, val context: Context, private val routeId: Int, private val routeNumber: String, private val transportType: TransportType, val timeListener: ItemClickListener<TransportDirectionDetailed.Minute>) : FragmentPagerAdapter(fm) {
 
     /**
      * These single instances are also what setAllDirection, setSelectedStop and dataLoaded write
      * to.
      */
     private val routeStopsFragment = RouteStopsFragment()
     private val routeTimesFragment = RouteTimesFragment()
     private val routeMapsFragment = RouteMapFragment()
 
     override fun getCount(): Int {
         // return total number of tabs to display. 
         return 3
     }
 
     /**
      * position is compared with the PageTypes values, and any position other than 0 or 1 returns
      * the map fragment.
      */
     override fun getItem(position: Int): Fragment {
 
         return when (position) {
 
             PageTypes.STOPS_TYPE.value -> {
                 routeStopsFragment.transportType = transportType
                 routeStopsFragment.routeNumber = routeNumber
                 // This throws ClassCastException if context is not a RouteTabsActivity.
                 routeStopsFragment.listener = context as RouteTabsActivity
                 routeStopsFragment
             }
             PageTypes.TIMES_TYPE.value -> {
                 routeTimesFragment.transportType = transportType
                 routeTimesFragment.listener = timeListener
                 routeTimesFragment
             }
             else -> {
                 routeMapsFragment.transportType = transportType
                 routeMapsFragment
             }
         }
     }

    fun setAllDirection(allDirections: List<TransportCityRouteQuery.Direction>) {
        routeStopsFragment.allDirections = allDirections
    }

    fun setSelectedStop(stop: TransportDirectionDetailed.Stop) {
        routeTimesFragment.selectedStop = stop
        // Both the times and map fragments get the stop assigned before their reload, which passes
        // null rather than new details.
        routeTimesFragment.reloadList(null)
        routeMapsFragment.selectedStop = stop
        routeMapsFragment.reloadMap(null)
    }

    /**
     * STOPS_TYPE reloads all three fragments, TIMES_TYPE reloads times and map, and MAPS_TYPE
     * reloads only the map. The stops list is refreshed only for STOPS_TYPE.
     */
    fun dataLoaded(targetScreen: PageTypes, details: TransportDirectionDetailed) {
        when (targetScreen) {
            PageTypes.TIMES_TYPE -> {
                routeTimesFragment.reloadList(details)
                routeMapsFragment.reloadMap(details)
            }
            PageTypes.STOPS_TYPE -> {
                routeStopsFragment.reloadList(details)
                routeTimesFragment.reloadList(details)
                routeMapsFragment.reloadMap(details)
            }
            PageTypes.MAPS_TYPE -> {
                routeMapsFragment.reloadMap(details)
            }
        }
    }
 
     override fun getPageTitle(position: Int): CharSequence? {
         // Titles follow the same position mapping as getItem, with the map title as the fallback.
         return when (position) {
             PageTypes.STOPS_TYPE.value -> {
                 context.getString(R.string.route_stops)
             }
             PageTypes.TIMES_TYPE.value -> {
                 context.getString(R.string.route_times)
             }
             else -> {
                 context.getString(R.string.route_map)
             }
         }
     }
 
     /**
      * Each value is the tab position used by getItem and getPageTitle, so these numbers fix the
      * tab order.
      */
     enum class PageTypes(val value: Int) {
         STOPS_TYPE(0),
         TIMES_TYPE(1),
         MAPS_TYPE(2)
     }
 }
