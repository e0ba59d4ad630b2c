/*
 * Robolectric tests of train and bus timetables on the transport tab. transportTab opens the tab
 * and waits for the five transport types; pickType and pick set the type and fill both stop fields
 * from the server's suggestions. page then waits for the loaded day page with a given title in the
 * overview fragment. Results are read either by binding every row off screen with rows, or by
 * laying out one row with holder and clicking it with tap; waitUntil drives the main looper while
 * answers arrive on other threads.
 */
package lv.app1188.app.a1188

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import io.reactivex.plugins.RxJavaPlugins
import lv.app1188.app.a1188.app.server.ApiClient
import lv.app1188.app.a1188.app.server.models.TransportSchedule
import lv.app1188.app.a1188.app.server.requests.TransitType
import lv.app1188.app.a1188.app.server.requests.getTransitTypeBy
import lv.app1188.app.a1188.ui.adapters.TransportSearchAdapter
import lv.app1188.app.a1188.ui.fragments.TransportSearchResultsFragment
import lv.app1188.app.a1188.utils.googleMap.UiUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.ReplacementServer
import java.time.Clock
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneId
import java.util.concurrent.CountDownLatch

/** Train and bus timetables on the transport tab; the server's clock stands at 10:00 today. */
@RunWith(RobolectricTestRunner::class)
class TransportTest {
    /**
     * ISO form, as used in the schedule request and in the expected ticket URL.
     */
    private val today = LocalDate.now().toString()

    @Before
    fun tenOClock() {
        startReplacementServer()
        val zone = ReplacementServer.ZONE
        // Fixed at 10:00, so departures split into past and coming the same way on every run.
        ReplacementServer.clock = Clock.fixed(LocalDate.now().atTime(10, 0).atZone(zone).toInstant(), zone)
    }

    @After
    fun realClock() {
        ReplacementServer.clock = Clock.system(ReplacementServer.ZONE)
        // Also removes the error handler installed by one test, so it cannot leak into others.
        RxJavaPlugins.reset()
    }

    @Test
    fun trainSearchSuggestsStopsAndOpensTodaysDepartures() {
        val main = transportTab()
        pickType(main, 0) // TRAIN
        pick(main, R.id.fromEditText, "Rīg", "Rīga")
        pick(main, R.id.toEditText, "Jelg", "Jelgava")
        val page = page(main, R.string.today)
        val rows = rows(page.recyclerView())
        // Besides the 11 departures, the list has one footer row.
        assertEquals(12, rows.size) // 11 departures and the ad footer
        assertEquals(listOf("06:05", "07:20", "08:40", "10:15"), rows.take(4).map { it[0] })
        assertEquals("23:05", rows[10][0])
        // A new search has no selected route: the list goes to the first departure still to come.
        val third = (page.recyclerView().layoutManager as LinearLayoutManager).findViewByPosition(3)!!
        // With no route selected, the list scrolls so row 3 (10:15, the first departure after
        // 10:00) sits 85 dp from the top, not counting its top margin.
        assertEquals(UiUtil.dpToPx(85f), third.top - (third.layoutParams as ViewGroup.MarginLayoutParams).topMargin)
        // The picked destination title is stored under trainToPlaceTitle in the default
        // preferences file.
        assertEquals("Jelgava", main.getSharedPreferences(main.packageName + "_preferences", 0).getString("trainToPlaceTitle", null))
    }

    @Test
    fun bothModeShowsTheNextTwoOfEachKindAndOpensTheirLists() {
        val main = transportTab()
        // No type is picked here, and the IME search action on the second field sends the search.
        main.findViewById<EditText>(R.id.fromEditText).apply { requestFocus(); setText("Rīga") }
        main.findViewById<EditText>(R.id.toEditText).apply { requestFocus(); setText("Jelgava"); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        val rows = rows(page(main, R.string.today).recyclerView())
        val (trainTitle, busTitle, allRoutes) = listOf(R.string.train, R.string.bus_title, R.string.all_routes).map { main.getString(it) }
        // Header rows end with the all-routes text, so their first text is taken; departure rows
        // give their last text.
        assertEquals(listOf(trainTitle, "10:15", "12:30", busTitle, "12:00", "15:30"), rows.dropLast(1).map { if (it.last() == allRoutes) it[0] else it.last() })

        // A departure of the overview opens the day's bus list with that departure expanded.
        page(main, R.string.today).recyclerView().tap(5)
        val bus = page(main, R.string.today)
        assertEquals(6, bus.transportAdapter.itemCount)
        // In the bus list that departure is at position 3, and it is expanded.
        assertEquals(3, bus.transportAdapter.expandedPosition)
        main.onBackPressed()
        // Back pops the bus page; one entry remains, the overview.
        waitUntil { main.supportFragmentManager.backStackEntryCount == 1 }
        // "All routes" of the train header: every train of the day, none expanded.
        page(main, R.string.today).recyclerView().holder(0).itemView.findViewById<View>(R.id.moreButton).performClick()
        waitUntil { main.supportFragmentManager.backStackEntryCount == 2 }
        val trains = page(main, R.string.today)
        assertEquals(12, trains.transportAdapter.itemCount)
        // -1 means no row is expanded.
        assertEquals(-1, trains.transportAdapter.expandedPosition)

        // The last search's titles fill the fields again.
        val again = transportTab()
        assertEquals("Rīga", again.findViewById<EditText>(R.id.fromEditText).text.toString())
        assertEquals("Jelgava", again.findViewById<EditText>(R.id.toEditText).text.toString())
    }

    @Test
    fun buyingATicketOpensTheProvidersPageForThatDeparture() {
        val main = transportTab()
        pickType(main, 1) // BUS: the city buses show, the search bar stays
        pick(main, R.id.fromEditText, "Rīg", "Rīga")
        pick(main, R.id.toEditText, "Liep", "Liepājas autoosta")
        var list = page(main, R.string.today).recyclerView()
        list.tap(0) // 06:30, gone already
        list.holder(0).itemView.findViewById<View>(R.id.buyMobillyTicketView).performClick()
        // A past departure shows a toast and starts nothing.
        assertEquals(main.getString(R.string.route_is_in_past_error), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(main).nextStartedActivity)

        list.tap(2) // 12:00
        list.holder(2).itemView.findViewById<View>(R.id.buyMobillyTicketView).performClick()
        // The trip id is taken from the server's own schedule, so the test does not hard-code it.
        val noon = schedules(2, 12).first { it.departureLabel == "12:00" }
        val url = "https://bez-rindas.tickets.example/lv/buy?from=1&to=12&date=$today&trip=${noon.id}"
        assertEquals(url, browsed(main))

        // Another destination reloads the open list; LUX Express sells on its own site.
        pick(main, R.id.toEditText, "Tall", "Tallina")
        // Waits until the open list has reloaded with the five departures to the new destination.
        waitUntil { page(main, R.string.today).transportAdapter.itemCount == 5 }
        list = page(main, R.string.today).recyclerView()
        list.tap(1) // 10:30
        list.holder(1).itemView.findViewById<View>(R.id.buyMobillyTicketView).performClick()
        // This provider's link is fixed and carries no trip data.
        assertEquals("https://ticket.luxexpress.eu/?affiliateId=YOUR_AFFILIATE_ID", browsed(main))

        // A departure without the past flag sells as one still to come.
        page(main, R.string.today).transportAdapter.setScheduleItems(null, listOf(TransportSchedule(9, "", 5, 2, 1, 17, notes = emptyList())))
        list.holder(0).itemView.findViewById<View>(R.id.buyMobillyTicketView).performClick()
        assertEquals("https://ticket.luxexpress.eu/?affiliateId=YOUR_AFFILIATE_ID", browsed(main))
    }

    @Test
    fun aTicketAnsweredAfterThePageWasLeftOpensNothing() {
        val main = transportTab()
        pickType(main, 1) // BUS
        pick(main, R.id.fromEditText, "Rīg", "Rīga")
        pick(main, R.id.toEditText, "Liep", "Liepājas autoosta")
        val list = page(main, R.string.today).recyclerView()
        list.tap(2) // 12:00
        // Errors that RxJava cannot deliver go to this handler, so the test can assert that there
        // were none.
        var crash: Throwable? = null
        RxJavaPlugins.setErrorHandler { crash = it }
        val answer = CountDownLatch(1)
        val tenOClock = ReplacementServer.clock
        // Each call to instant blocks until the latch opens, which holds the server's answer back.
        ReplacementServer.clock = object : Clock() { // the server answers once the page is gone
            override fun instant() = tenOClock.instant().also { answer.await() }
            override fun getZone() = tenOClock.zone
            override fun withZone(zone: ZoneId) = this
        }
        list.holder(2).itemView.findViewById<View>(R.id.buyMobillyTicketView).performClick()
        main.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the page slides out
        // The answer is released only after the page has left the screen.
        answer.countDown()
        val answered = System.currentTimeMillis() + 1000
        // Keeps the main looper running for a second, so the late answer arrives and is handled.
        waitUntil { System.currentTimeMillis() > answered }
        assertNull(crash)
        assertNull(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun rulesOfTheDayLists() {
        // getTransitTypeBy maps 1, 2 and 3 to TRAIN, BUS and BOTH, and 4 to null.
        assertEquals(listOf(TransitType.TRAIN, TransitType.BUS, TransitType.BOTH, null), (1..4).map { getTransitTypeBy(it) })
        fun departure(id: Int, past: Boolean?) = TransportSchedule(id, "", 1, 2, 1, 4, isPast = past)
        val list = listOf(departure(1, true), departure(2, false), departure(3, null), departure(4, false), departure(5, false))
        // filterOutOnlyNearestTwo keeps the first two departures whose isPast is false (ids 2 and
        // 4), skipping true and null.
        assertEquals(listOf(2, 4), TransportSearchResultsFragment().filterOutOnlyNearestTwo(list).map { it.id })
        // A single past departure gives an empty list.
        assertEquals(emptyList<Int>(), TransportSearchResultsFragment().filterOutOnlyNearestTwo(list.take(1)).map { it.id })
    }

    // ------------------------------------------------------------------ helpers

    /** Types into a field, waits for the server's suggestions and picks one of them. */
    private fun pick(main: MainActivity, field: Int, text: String, title: String) {
        main.findViewById<EditText>(field).apply { requestFocus(); setText(text) }
        val list = main.findViewById<RecyclerView>(R.id.searchRecyclerView)
        // Read fresh on each check; a missing adapter counts as no suggestions.
        val items = { (list.adapter as TransportSearchAdapter?)?.items.orEmpty() }
        // The list must be visible and hold the wanted title before the tap.
        waitUntil { list.visibility == View.VISIBLE && items().any { it.title == title } }
        list.tap(items().indexOfFirst { it.title == title })
    }

    /** The loaded day page with this date title in the open overview. */
    private fun page(main: MainActivity, title: Int): TransportSearchResultsFragment {
        var page: TransportSearchResultsFragment? = null
        waitUntil {
            // Searches the overview's child pages for the one whose date text matches, since more
            // than one day page can exist.
            page = main.supportFragmentManager.findFragmentByTag("TransportOverviewFragment")?.childFragmentManager?.fragments
                ?.filterIsInstance<TransportSearchResultsFragment>()
                ?.firstOrNull { it.view?.findViewById<TextView>(R.id.datePickerTextView)?.text == main.getString(title) }
            // A page counts as loaded once its spinner is gone and it has rows.
            page?.let { it.progressBar.visibility == View.GONE && it.transportAdapter.itemCount > 0 } == true
        }
        return page!!
    }

    private fun TransportSearchResultsFragment.recyclerView() = requireView().findViewById<RecyclerView>(R.id.recyclerView)

    private fun schedules(section: Int, to: Int): List<TransportSchedule> =
        ApiClient.service.getTransportSchedules(section, "1", to.toString(), "lv", today).blockingFirst()

    private fun browsed(main: MainActivity): String {
        var intent: Intent? = null
        // Polls until an intent is started, because ticket links come only after a server answer.
        waitUntil { intent = shadowOf(main).nextStartedActivity; intent != null }
        assertEquals(Intent.ACTION_VIEW, intent!!.action)
        return intent!!.dataString!!
    }
}

/** The row at this position, laid out on screen. */
fun RecyclerView.holder(position: Int): RecyclerView.ViewHolder {
    // Scrolls first, because only laid-out rows have holders.
    scrollToPosition(position)
    waitUntil { findViewHolderForAdapterPosition(position) != null }
    return findViewHolderForAdapterPosition(position)!!
}

fun RecyclerView.tap(position: Int) {
    assertTrue(holder(position).itemView.performClick())
    // With a condition that is already true, waitUntil just idles the main looper once, so work
    // posted by the click runs.
    waitUntil { true }
}

fun transportTab(): MainActivity {
    startReplacementServer()
    val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    main.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.transport
    // The tab is ready once the type list holds its 5 rows.
    waitUntil { main.findViewById<RecyclerView>(R.id.mRecyclerView)?.adapter?.itemCount == 5 }
    return main
}

/** Picks TRAIN, BUS, TRAM, TROLLY or TAXI (0-4) in the transport type list. */
fun pickType(main: MainActivity, position: Int) {
    main.findViewById<RecyclerView>(R.id.mRecyclerView).tap(position)
    // The picked type pushes one back-stack entry.
    waitUntil { main.supportFragmentManager.backStackEntryCount == 1 }
}

/** The texts of every row, bound off screen. */
fun rows(list: RecyclerView): List<List<String>> {
    val adapter = list.adapter!!
    return (0 until adapter.itemCount).map { position ->
        val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)
        texts(holder.itemView)
    }
}

/**
 * Walks groups depth first and collects non-blank texts in child order; other views add nothing.
 */
fun texts(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}
