/*
 * Robolectric tests of the city transport screens: the per-city route list for trams and buses,
 * the route screen's stops and times tabs, and the closest-departure calculation. Row 0 of each
 * list is a header, so the assertions drop it and stop and route rows start at 1. The route screen
 * is launched with the same intent that the route list started.
 */
package lv.app1188.app.a1188

import android.view.View
import android.widget.Spinner
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import lv.app1188.app.a1188.fragment.TransportDirectionDetailed
import lv.app1188.app.a1188.fragment.TransportDirectionDetailed.Day
import lv.app1188.app.a1188.fragment.TransportDirectionDetailed.Hour
import lv.app1188.app.a1188.fragment.TransportDirectionDetailed.Minute
import lv.app1188.app.a1188.ui.activities.RouteTabsActivity
import lv.app1188.app.a1188.ui.fragments.RouteStopsFragment
import lv.app1188.app.a1188.ui.fragments.RouteTimesFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

/** City buses, trams and trolleybuses: the city picker, its routes and the route screen. */
@RunWith(RobolectricTestRunner::class)
class CityTransportTest {

    @Test
    fun aTramCityListsItsTramRoutesOnly() {
        val main = transportTab()
        pickType(main, 2) // TRAM
        val list = main.findViewById<RecyclerView>(R.id.recyclerView)
        // Three items are the header with its city spinner plus the two tram routes of the first
        // city.
        waitUntil { list.adapter?.itemCount == 3 }
        assertEquals(listOf(listOf("1", "Imanta - VEF"), listOf("11", "Centrālā stacija - Mežaparks")), rows(list).drop(1))
        val cities = list.holder(0).itemView.findViewById<Spinner>(R.id.citySpinner)
        assertEquals(listOf("Rīga", "Liepāja"), (0 until cities.count).map { cities.getItemAtPosition(it) })

        // Picking the second city reloads the routes for that city.
        cities.setSelection(1)
        waitUntil { rows(list).drop(1) == listOf(listOf("1", "Ezerkrasts - Dzintars")) }
    }

    @Test
    fun aCityWithBusAndCityBusRoutesIsListedOnceForBuses() {
        val main = transportTab()
        pickType(main, 1) // BUS
        val list = main.findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil { list.adapter?.itemCount == 3 }
        val cities = list.holder(0).itemView.findViewById<Spinner>(R.id.citySpinner)
        // Each city appears once in the spinner, even when it has routes of both bus kinds.
        assertEquals(listOf("Rīga", "Liepāja", "Jelgava"), (0 until cities.count).map { cities.getItemAtPosition(it) })
    }

    @Test
    fun theRouteScreenShowsTheDefaultDirectionAndReloadsForAStopAndADeparture() {
        val main = transportTab()
        pickType(main, 2)
        val list = main.findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil { list.adapter?.itemCount == 3 }
        list.tap(1)
        val route = Robolectric.buildActivity(RouteTabsActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val stops = route.list<RouteStopsFragment>()
        // The screen is ready once a schedule id is chosen, the progress bar is gone and the stops
        // list has its adapter.
        waitUntil { route.selectedScheduleId != null && route.progressBar.visibility == View.GONE && stops.adapter != null }
        val titles = listOf("Imanta", "Anniņmuiža", "Kalnciema iela", "Nacionālā bibliotēka", "Centrālā stacija", "Brīvības piemineklis", "VEF")
        assertEquals(titles, rows(stops).drop(1).map { it[1] })
        assertEquals(listOf("1 Imanta - VEF"), texts(stops.holder(0).itemView))

        // A stop shows its own timetable on the Times tab.
        stops.tap(3)
        val times = route.list<RouteTimesFragment>()
        waitUntil { route.progressBar.visibility == View.GONE && rows(times)[0].take(2) == listOf("Kalnciema iela", "Imanta - VEF") }
        // Row 2 of the times list is the 05 hour, with departures at 42 and 57.
        assertEquals(listOf("05:", "42", "57"), texts(times.holder(2).itemView))

        // A departure there shows the stop times of that trip.
        times.holder(2).itemView.findViewById<RecyclerView>(R.id.secondsList).tap(1)
        // Tapping the second departure of that hour, 05:57, fills the stops with that trip's
        // times, with Imanta leaving at 05:45.
        waitUntil { route.progressBar.visibility == View.GONE && rows(stops)[3] == listOf("05:57", "Kalnciema iela") }
        assertEquals(listOf("05:45", "Imanta"), rows(stops)[1])

        // The other direction lists the stops the other way round.
        stops.holder(0).itemView.findViewById<Spinner>(R.id.titleSpinner).setSelection(1)
        waitUntil { route.progressBar.visibility == View.GONE && rows(stops).drop(1).map { it[1] } == titles.reversed() }

        // A recreated stops page still shows them.
        val page = route.supportFragmentManager.fragments.filterIsInstance<RouteStopsFragment>().first()
        // Detaching and then attaching the page destroys and recreates its view, so the list is
        // looked up again.
        route.supportFragmentManager.beginTransaction().detach(page).commitNow()
        route.supportFragmentManager.beginTransaction().attach(page).commitNow()
        assertEquals(titles.reversed(), rows(route.list<RouteStopsFragment>()).drop(1).map { it[1] })

        // A direction of a single stop still has the header above its stop.
        val oneStop = listOf(TransportDirectionDetailed.Stop("S", 101, "Imanta", "1", null, "05:30"))
        // A direction with one stop gives a two-row list: the header and the stop.
        page.reloadList(TransportDirectionDetailed("T", 99, "", false, null, oneStop, null))
        assertEquals(listOf("05:30", "Imanta"), rows(route.list<RouteStopsFragment>())[1])
    }

    @Test
    fun theClosestDepartureIsTodaysTimetableAtOrAfterNow() {
        // The activity is built without setup, so its lifecycle never runs and only
        // calculateClosestSchedule is tested.
        val route = Robolectric.buildActivity(RouteTabsActivity::class.java).get()
        fun minute(h: Int, m: Int, id: Int) = Minute("M", m, "%02d".format(m), id)
        fun day(hours: List<Hour>?) = Day("D", null, null, hours)
        // Every minute of the day; weekday trips are numbered hhmm, weekend trips 10000 + hhmm.
        fun table(base: Int) = day((0..23).map { h -> Hour("H", h, "%02d".format(h), (0..59).map { minute(h, it, base + h * 100 + it) }) })
        fun closest(vararg days: Day) = route.calculateClosestSchedule(TransportDirectionDetailed("T", 1, "", true, days.toList(), null, null))
        fun now(): Int {
            val c = Calendar.getInstance()
            val weekend = c.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY || c.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY
            return (if (weekend) 10000 else 0) + c.get(Calendar.HOUR_OF_DAY) * 100 + c.get(Calendar.MINUTE)
        }

        val before = now()
        // table(0) is passed first and table(10000) second, and now() adds 10000 on Saturday and
        // Sunday. So picked matches only if the first day is read as the weekday timetable and the
        // second as the weekend one. Tuesday 14:07 expects 1407, and Saturday 14:07 expects 11407.
        val picked = closest(table(0), table(10000))
        // Comparing against now() both before and after the call allows for the minute changing in
        // between.
        assertTrue("$picked at $before", picked == before || picked == now())
        // Nothing left today: the day's last trip.
        val early = day(listOf(Hour("H", 0, "00", listOf(minute(0, 0, 7)))))
        // Both days hold only 00:00, so at any later time nothing is left and trip 7 is still
        // returned.
        assertEquals(7, closest(early, early))
        // A last hour without minutes is passed over.
        val late = day(early.hours()!! + Hour("H", 1, "01", null))
        // An added hour with null minutes is skipped when looking for the last trip.
        assertEquals(7, closest(late, late))
        // No service that day: none.
        assertNull(closest(day(null), day(null)))
        assertNull(closest(day(emptyList()), day(emptyList())))
    }

    /**
     * Finds the first attached fragment of type F and its recyclerView, and requireView throws if
     * that fragment has no view.
     */
    private inline fun <reified F : Fragment> RouteTabsActivity.list(): RecyclerView =
        supportFragmentManager.fragments.filterIsInstance<F>().first().requireView().findViewById(R.id.recyclerView)
}
