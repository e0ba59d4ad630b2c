/*
 * Shows one transit route's directions, stops and timetable in a tabbed pager. onCreate reads the
 * transport type, route id and route number from the launching Intent, builds the RouteTabsAdapter
 * and calls loadData. loadData fetches the route's directions, picks a starting direction and
 * calls getStops. getStops queries that direction using the shared selectedDirectionIndex,
 * selectedStopIndex and selectedScheduleId fields, then hands the result to the adapter for one
 * target page. Page callbacks (stop click, direction change, minute click) change those fields and
 * call getStops again, so each new request reflects the latest selection.
 */
package lv.app1188.app.a1188.ui.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.google.android.material.tabs.TabLayout
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import lv.app1188.app.a1188.R
import lv.app1188.app.a1188.TransportCityDirectionQuery
import lv.app1188.app.a1188.TransportCityRouteQuery
import lv.app1188.app.a1188.app.server.AppApolloClient
import lv.app1188.app.a1188.app.server.models.TransportType
import lv.app1188.app.a1188.app.server.models.getTransportType
import lv.app1188.app.a1188.fragment.TransportDirectionDetailed
import lv.app1188.app.a1188.fragment.TransportDirectionDetailed.Minute
import lv.app1188.app.a1188.fragment.TransportDirectionDetailed.Stop
import lv.app1188.app.a1188.ui.Interfaces.ItemClickListener
import lv.app1188.app.a1188.ui.Interfaces.RouteStopsAdapterListener
import lv.app1188.app.a1188.ui.adapters.RouteTabsAdapter
import lv.app1188.app.a1188.ui.adapters.RouteTabsAdapter.PageTypes
import lv.app1188.app.a1188.utils.LanguageHelper
import lv.app1188.app.a1188.utils.extensions.setActionBar

/**
 * Receives stop clicks and direction changes through RouteStopsAdapterListener, and minute clicks
 * through ItemClickListener<Minute>; each one updates the selection state and triggers a new
 * direction query.
 */
class RouteTabsActivity : AppCompatActivity(), RouteStopsAdapterListener, ItemClickListener<Minute> {

    private lateinit var transportType: TransportType
    lateinit var progressBar: ProgressBar
    private lateinit var viewPager: ViewPager

    /**
     * Sent as the stop argument of every direction query. It starts at 1 until onItemClick
     * replaces it with the index reported by the tapped stop.
     */
    private var selectedStopIndex: Int = 1
    /**
     * Index into allDirections. It stays null until the route response arrives, and getStops
     * dereferences it with !!, so getStops must only run after loadData has set it.
     */
    var selectedDirectionIndex: Int? = null
    /**
     * Null means no departure time is chosen yet, which makes getStops compute the closest one and
     * query again.
     */
    var selectedScheduleId: Int? = null
    /**
     * Stays -1 if the launching Intent carries no route id.
     */
    private var routeId = -1

    /**
     * Empty until the route query returns; getStops indexes into this list with
     * selectedDirectionIndex.
     */
    var allDirections: List<TransportCityRouteQuery.Direction> = emptyList()
    lateinit var pagerAdapter: RouteTabsAdapter

    // region Static
    companion object {
        private const val TAG = "RouteTabsActivity"

        private const val TRANSPORT_TYPE_ID: String = "lv.1188.route.TRANSPORT_TYPE_ID"
        private const val ROUTE_ID: String = "lv.1188.route.ROUTE_ID"
        private const val ROUTE_NUMBER: String = "lv.1188.route.ROUTE_NUMBER"

        /**
         * Starts the activity directly instead of returning an instance, packing the three extras
         * that onCreate reads back under the same keys.
         */
        fun newInstance(activity: Activity, transportType: TransportType, routeId: Int, routeNumber: String) {
            val intent = Intent(activity, RouteTabsActivity::class.java)
            intent.putExtra(TRANSPORT_TYPE_ID, transportType.typeId)
            intent.putExtra(ROUTE_ID, routeId)
            intent.putExtra(ROUTE_NUMBER, routeNumber)
            activity.startActivity(intent)
        }
    }
    // endregion

    override fun attachBaseContext(base: Context) {
        // The context returned by LanguageHelper.onAttach becomes this activity's base, so
        // resources loaded later come from it.
        super.attachBaseContext(LanguageHelper.onAttach(base))
    }

    /** ------------------------------------------------------------------------------------------
     *  Main
     -------------------------------------------------------------------------------------------*/
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.tabs_and_viewpager)

        // region Binds
        progressBar = findViewById(R.id.progressBar)
        viewPager = findViewById(R.id.viewpager_main)
        val tabs = findViewById<TabLayout>(R.id.tabs_main)
        // endregion

        // region Get intent data
        transportType = getTransportType(intent.getIntExtra(TRANSPORT_TYPE_ID, TransportType.TROLLY.typeId))
        // The line above falls back to TROLLY's id when the extra is missing; the type's title
        // resource labels the action bar.
        setActionBar(getString(transportType.title), true)

        routeId = intent.getIntExtra(ROUTE_ID, -1)
        // A missing route number becomes an empty title instead of null.
        val routeTitle = intent.getStringExtra(ROUTE_NUMBER) ?: ""
        // endregion

        pagerAdapter = RouteTabsAdapter(
            supportFragmentManager,
            this,
            routeId,
            routeTitle,
            transportType,
            this
        )
        viewPager.adapter = pagerAdapter
        // Keeps up to three pages on each side of the current one alive, so pages keep their
        // loaded data while the user switches tabs.
        viewPager.offscreenPageLimit = 3
        tabs.setupWithViewPager(viewPager)

        // Runs after the adapter is assigned, because both response handlers write into
        // pagerAdapter.
        loadData()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The action bar's home button closes the screen instead of being handled by the
        // superclass.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Get all the data needed
     */
    private fun loadData() {
        // Hidden again on failure or on an empty route; otherwise getStops takes over the spinner.
        progressBar.visibility = View.VISIBLE
        AppApolloClient.apolloClient
            .query(TransportCityRouteQuery.builder().id(routeId).build())
            .enqueue(object : ApolloCall.Callback<TransportCityRouteQuery.Data>() {
                override fun onFailure(e: ApolloException) {
                    // Switches to Dispatchers.Main before touching views or fields.
                    GlobalScope.launch(Dispatchers.Main) {
                        Log.i(TAG, e.localizedMessage)
                        progressBar.visibility = View.GONE
                    }
                }

                override fun onResponse(response: Response<TransportCityRouteQuery.Data>) {
                    GlobalScope.launch(Dispatchers.Main) {
                        val details = response.data()?.transportCityRoute()?.directions()
                        if (!details.isNullOrEmpty()) {
                            Log.i(TAG, details.toString())
                            allDirections = details

                            pagerAdapter.setAllDirection(allDirections)

                            // Picks the first direction flagged as default, or the first direction
                            // when none is flagged.
                            selectedDirectionIndex = 0
                            // Example: with directions [A(not default), B(default), C(default)],
                            // the loop stops at B and the index becomes 1; if none is flagged, it
                            // stays 0.
                            for (d in allDirections) {
                                if (d.fragments().transportDirection().is_default() == true) {
                                    selectedDirectionIndex = allDirections.indexOf(d)
                                    break
                                }
                            }

                            // The spinner stays visible here because getStops hides it when its
                            // own response arrives.
                            getStops(PageTypes.STOPS_TYPE)
                        } else {
                            progressBar.visibility = View.GONE
                        }
                    }
                }
            })
    }

    /**
     * targetPage tells the adapter which page receives the result. The direction id is taken with
     * !!, so a direction without an id throws here.
     */
    fun getStops(targetPage: PageTypes) {
        progressBar.visibility = View.VISIBLE
        AppApolloClient.apolloClient
            .query(
                TransportCityDirectionQuery.builder()
                    .id(allDirections[selectedDirectionIndex!!].fragments().transportDirection().id()!!)
                    .stop(selectedStopIndex)
                    .schedule(selectedScheduleId)
                    .build()
            )
            .enqueue(object : ApolloCall.Callback<TransportCityDirectionQuery.Data>() {
                override fun onFailure(e: ApolloException) {
                    GlobalScope.launch(Dispatchers.Main) {
                        Log.i(TAG, e.localizedMessage)
                        progressBar.visibility = View.GONE
                    }
                }

                override fun onResponse(response: Response<TransportCityDirectionQuery.Data>) {
                    GlobalScope.launch(Dispatchers.Main) {
                        val details =
                            response.data()?.transportCityDirection()?.fragments()?.transportDirectionDetailed()
                        if (details != null) {
                            Log.i(TAG, details.toString())
                            pagerAdapter.dataLoaded(targetPage, details)

                            // If not set, get Closest schedule
                            if (selectedScheduleId == null) {
                                selectedScheduleId = calculateClosestSchedule(details)
                                if (selectedScheduleId != null) {
                                    getStops(targetPage)
                                }
                            }
                        }
                        // Runs after every response, including when details is null and when a
                        // follow-up query was just started above.
                        progressBar.visibility = View.GONE
                    }
                }
            })
    }

    /**
     * Get closest to current time from the direction data, that has current schedule ID
     */
    fun calculateClosestSchedule(transportDirectionDetails: TransportDirectionDetailed): Int? {
        // Day index 0 is used Monday to Friday and 1 on Saturday and Sunday, with times from the
        // device's default calendar.
        val date = Date()
        val cal = Calendar.getInstance()
        cal.time = date
        val isWeekend =
            cal.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY || cal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY
        val currentDayIndex = if (isWeekend) 1 else 0
        val currentHour = cal.get(Calendar.HOUR_OF_DAY)
        val currentMinute = cal.get(Calendar.MINUTE)

        // Hours and their minutes are scanned in list order, and the first time not earlier than
        // now wins. Example: at 14:35, an hour 14 with minutes 20 and 40 returns the schedule of
        // 14:40.
        transportDirectionDetails.days()?.let {
            // Get current day schedule
            if (it.indices.contains(currentDayIndex)) {
                val day = it[currentDayIndex]
                val hours = day.hours()
                if (hours != null) {
                    hours.forEach { hour ->

                        // TODO: Fix this, no clue why it is even null
                        hour.minutes()?.forEach { minute ->

                            // Check if the scheduled time is not earlier than the current time
                            val scheduledHour = hour.numeric()!!
                            // Both hour and minute numbers are taken with !!, so a null value
                            // throws instead of being skipped; hours with null minutes are skipped
                            // by the ?. above.
                            if (scheduledHour > currentHour ||
                                (scheduledHour == currentHour && minute.numeric()!! >= currentMinute)
                            ) {
                                return minute.schedule_id()
                            }
                        }
                    }

                    // If it is not the case, then return last one of the schedule, or none
                    return hours.lastOrNull { !it.minutes().isNullOrEmpty() }?.minutes()?.last()?.schedule_id()
                }
            }
        }
        // Reached when days or hours are null or the day index is out of range. Example: at 23:50
        // with the last departure at 23:10, the method instead returns 23:10's schedule through
        // the fallback above.
        return null
    }

    // region IN: onClick
    override fun onItemClick(stop: Stop, stopIndex: Int) {
        // Stores the tapped stop, moves to the times tab and reloads that page, keeping the
        // current schedule id.
        selectedStopIndex = stopIndex
        viewPager.setCurrentItem(PageTypes.TIMES_TYPE.value, true)
        pagerAdapter.setSelectedStop(stop)
        getStops(PageTypes.TIMES_TYPE)
    }

    override fun onDirectionChanged(directionIndex: Int) {
        selectedDirectionIndex = directionIndex
        // Clearing the schedule makes getStops pick the closest departure again for the new
        // direction.
        selectedScheduleId = null
        getStops(PageTypes.STOPS_TYPE)
    }

    override fun onClick(item: Minute) {
        // The chosen departure fixes the schedule id, and the stops page is reloaded for it.
        selectedScheduleId = item.schedule_id()
        viewPager.setCurrentItem(PageTypes.STOPS_TYPE.value, true)

        getStops(PageTypes.STOPS_TYPE)
    }
    // endregion

}
