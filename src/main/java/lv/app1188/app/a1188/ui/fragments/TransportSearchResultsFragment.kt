/*
 * Shows the train, bus or combined timetable for one day between two stops, where the day is a
 * whole-day offset from today supplied by the hosting pager. The host must call the setters
 * (position, transit type, stop ids, listener, selected route) before the view is created, because
 * onCreateView builds the adapter from the transit type and immediately requests data for the
 * position's date. Server callbacks fill TransportDayAdapter, toggle the empty view and progress
 * bar, and scroll to either a preselected route or the first upcoming departure. Arrow taps,
 * overview-item taps and "all routes" taps are passed up to the listener together with this page's
 * position.
 */
package lv.app1188.app.a1188.ui.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import java.util.Calendar
import java.util.Date

import lv.app1188.app.a1188.R
import lv.app1188.app.a1188.app.server.models.Ticket
import lv.app1188.app.a1188.app.server.models.TransportSchedule
import lv.app1188.app.a1188.app.server.requests.TransitType
import lv.app1188.app.a1188.app.server.requests.getTicket
import lv.app1188.app.a1188.app.server.requests.getTransportSchedule
import lv.app1188.app.a1188.ui.Interfaces.GetTicketCallback
import lv.app1188.app.a1188.ui.Interfaces.GetTransportScheduleCallback
import lv.app1188.app.a1188.ui.Interfaces.TransportDatePagerListener
import lv.app1188.app.a1188.ui.Interfaces.TransportOverViewItemListener
import lv.app1188.app.a1188.ui.adapters.TransportDayAdapter
import lv.app1188.app.a1188.utils.DateUtil
import lv.app1188.app.a1188.utils.googleMap.UiUtil

/**
 * Acts as the adapter's item listener, so row taps come back here and are then forwarded to
 * mListener with the stop ids and day offset added.
 */
class TransportSearchResultsFragment : Fragment(), TransportOverViewItemListener {

    /**
     * Day offset from today used both for the title and for the request date; 0 is today and 1 is
     * tomorrow, while 5 disables the right arrow.
     */
    private var mPosition: Int? = null
    /**
     * Chooses which request path getData takes; if it is still null when the view is created,
     * onCreateView returns no view at all.
     */
    private var mTransitType: TransitType? = null

    /**
     * Day offset on which mSelectedRouteId was chosen; a route is only expanded when this equals
     * mPosition.
     */
    private var mSelectedRouteForPosition: Int? = null
    /**
     * Id of a route to expand after loading; null or -1 means none, and then the list scrolls to
     * the first upcoming departure instead.
     */
    private var mSelectedRouteId: Int? = null

    /**
     * Stop ids sent as strings in every request; onOverviewItemClicked and onAllRoutesClick unwrap
     * them with !!, so they must be set before those taps.
     */
    private var mFromId: Int? = null
    private var mToId: Int? = null
    private var mListener: TransportDatePagerListener? = null

    private lateinit var leftButton: ImageButton
    private lateinit var rightButton: ImageButton
    private lateinit var datePickerTitle: TextView
    private lateinit var recyclerView: RecyclerView
    private lateinit var linearLayoutManager: LinearLayoutManager
    private lateinit var emptyView: LinearLayout
    internal lateinit var progressBar: ProgressBar
    internal lateinit var transportAdapter: TransportDayAdapter

    /**
     * Binds views, wires the arrows to the listener, attaches the adapter and starts the first
     * request, so the transit type and position must already be set.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_transport_search_results, container, false)

        // Find views
        leftButton = view.findViewById(R.id.leftButton)
        rightButton = view.findViewById(R.id.rightButton)
        datePickerTitle = view.findViewById(R.id.datePickerTextView)
        recyclerView = view.findViewById(R.id.recyclerView)
        emptyView = view.findViewById(R.id.emptyView)
        progressBar = view.findViewById(R.id.progressBar)

        // Set up click listeners
        leftButton.setOnClickListener {
            // The arrows only report this page's position; moving to another day is left to the
            // listener.
            mPosition?.let { mListener?.onLeftButtonClick(it) }
        }

        rightButton.setOnClickListener {
            mPosition?.let { mListener?.onRightButtonClick(it) }
        }

        linearLayoutManager = LinearLayoutManager(activity!!)
        recyclerView.layoutManager = linearLayoutManager

        // Set up adapter
        if (activity == null) {
            print("TransportSearchResultsFragment :: activity is null")
            return null
        }

        // The adapter is given the transit type once, so it cannot follow a later setTransitType
        // call on this view.
        if (mTransitType != null) {
            transportAdapter = TransportDayAdapter(
                    activity!!,
                    recyclerView,
                    linearLayoutManager,
                    this,
                    mTransitType!!)
            recyclerView.adapter = transportAdapter
        } else {
            print("TransportSearchResultsFragment :: mTransitType is null")
            return null
        }

        // Configure date picker
        setupDatePicker()

        // Get data from the server
        getData()

        return view
    }

    /**
     * The cast assumes the host is an AppCompatActivity; any other host throws here.
     */
    override fun onResume() {
        super.onResume()

        // Show back arrow
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    fun setPosition(position: Int) {
        mPosition = position
    }

    /**
     * Without a position the title and arrows are left as inflated.
     */
    private fun setupDatePicker() {
        val position = mPosition
        if (position == null) return

        // Offset 0 has no earlier day, so the left arrow is disabled; other offsets keep both
        // arrows enabled except 5.
        if (position == 0) {
            leftButton.isEnabled = false
            datePickerTitle.text = getString(R.string.today)
        } else if (position == 1) {
            datePickerTitle.text = getString(R.string.tomorrow)
        } else {
            // Offsets above 1 show the calendar date, e.g. offset 3 adds three days to now and
            // formats that date with the month-day format.
            if (position == 5)
                rightButton.isEnabled = false
            datePickerTitle.text = DateUtil.getMonthDayDateFormat().format(getDateForPosition(position))
        }
    }

    /**
     * Adds whole days to the current moment, so the time of day is kept; only the formatted date
     * reaches the server.
     */
    private fun getDateForPosition(position: Int) : Date {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_YEAR, position)
        return calendar.time
    }

    /**
     * Does nothing when the position or transit type is missing; a type outside the three listed
     * cases makes no request and leaves the progress bar hidden.
     */
    private fun getData() {
        val position = mPosition
        if (position == null) return

        val requiredDate = getDateForPosition(position)

        when (mTransitType ?: return) {
                TransitType.TRAIN -> getTrainSchedule(requiredDate)
                TransitType.BUS -> getBusSchedule(requiredDate)
                TransitType.BOTH -> getBothSchedules(requiredDate)
                else -> {}
            }
    }

    /**
     * Progress is shown first and hidden in both callbacks, so every request path must end with a
     * callback.
     */
    private fun getTrainSchedule(date: Date) {
        progressBar.visibility = View.VISIBLE

        getTransportSchedule(
                TransitType.TRAIN.transitId,
                mFromId.toString(),
                mToId.toString(),
                DateUtil.getParseDateFormat().format(date),
                object : GetTransportScheduleCallback {
                    // The full train list is passed as the first adapter argument, with null for
                    // buses.
                    override fun onSuccess(items: List<TransportSchedule>) {

                        // Show empty view if needed
                        if (items.isEmpty()) showEmptyView()
                        else hideEmptyView()

                        // Set schedule items
                        transportAdapter.setScheduleItems(items, null)

                        // When a route is preselected but this page's offset differs from
                        // mSelectedRouteForPosition, no item matches and the list is not scrolled
                        // at all.
                        val selectedRouteId = mSelectedRouteId
                        if (selectedRouteId != null && selectedRouteId != -1) {
                            for (i in items.indices) {
                                val item = items[i]
                                // Only the first matching id is expanded; notifyDataSetChanged
                                // redraws every row so the new expandedPosition takes effect, then
                                // the row is placed 85 dp from the top.
                                if (item.id == mSelectedRouteId && mPosition == mSelectedRouteForPosition) {
                                    transportAdapter.expandedPosition = i
                                    transportAdapter.notifyDataSetChanged()

                                    // scroll to item
                                    linearLayoutManager.scrollToPositionWithOffset(i, UiUtil.dpToPx(85f))
                                    break
                                }
                            }
                        } else {
                            // Items with isPast null are treated as not upcoming; if every item is
                            // past or unknown, the list stays at the top.
                            for (i in items.indices) {
                                val item = items[i]
                                if (item.isPast != null && !item.isPast!!) {
                                    recyclerView.scrollToPosition(i)
                                    linearLayoutManager.scrollToPositionWithOffset(i, UiUtil.dpToPx(85f))
                                    break
                                }
                            }
                        }

                        progressBar.visibility = View.GONE
                    }

                    // A failed request leaves the adapter's previous items in place but hides them
                    // behind the empty view.
                    override fun onError() {
                        Toast.makeText(context, R.string.network_error, Toast.LENGTH_SHORT).show()
                        progressBar.visibility = View.GONE
                        showEmptyView()
                    }
                })
    }

    /**
     * Same flow as the train request, with the list passed as the bus argument instead.
     */
    private fun getBusSchedule(date: Date) {
        progressBar.visibility = View.VISIBLE

        getTransportSchedule(
                TransitType.BUS.transitId,
                mFromId.toString(),
                mToId.toString(),
                DateUtil.getParseDateFormat().format(date),
                object : GetTransportScheduleCallback {
                    override fun onSuccess(items: List<TransportSchedule>) {

                        // Show empty view if needed
                        if (items.isEmpty()) showEmptyView()
                        else hideEmptyView()

                        // Train argument is null here, so the adapter only gets bus items.
                        transportAdapter.setScheduleItems(null, items)

                        val selectedRouteId = mSelectedRouteId
                        if (selectedRouteId != null && selectedRouteId != -1) {
                            for (i in items.indices) {
                                val item = items[i]
                                if (item.id == mSelectedRouteId && mPosition == mSelectedRouteForPosition) {
                                    transportAdapter.expandedPosition = i
                                    transportAdapter.notifyDataSetChanged()

                                    // scroll to item
                                    linearLayoutManager.scrollToPositionWithOffset(i, UiUtil.dpToPx(85f))
                                    break
                                }
                            }
                        } else {
                            // Scrolls only through the layout manager, placing the first upcoming
                            // bus 85 dp from the top.
                            for (i in items.indices) {
                                val item = items[i]
                                if (item.isPast != null && !item.isPast!!) {
                                    linearLayoutManager.scrollToPositionWithOffset(i, UiUtil.dpToPx(85f))
                                    break
                                }
                            }
                        }
                        progressBar.visibility = View.GONE
                    }

                    override fun onError() {
                        Toast.makeText(context, R.string.network_error, Toast.LENGTH_SHORT).show()
                        progressBar.visibility = View.GONE
                        showEmptyView()
                    }
                })
    }

    /**
     * Requests run one after the other: buses are requested only after trains succeed, so a train
     * failure means no bus request is made.
     */
    private fun getBothSchedules(date: Date) {
        progressBar.visibility = View.VISIBLE

        // Train
        getTransportSchedule(
                TransitType.TRAIN.transitId,
                mFromId.toString(),
                mToId.toString(),
                DateUtil.getParseDateFormat().format(date),
                object : GetTransportScheduleCallback {
                    override fun onSuccess(items: List<TransportSchedule>) {
                        // Held so the inner bus callback can combine both lists once buses arrive.
                        val trainItems = items

                        // Bus
                        getTransportSchedule(
                                TransitType.BUS.transitId,
                                mFromId.toString(),
                                mToId.toString(),
                                DateUtil.getParseDateFormat().format(date),
                                object : GetTransportScheduleCallback {
                                    override fun onSuccess(items: List<TransportSchedule>) {
                                        // Each type is cut to its next two departures, so this
                                        // view shows at most four rows of data and does no route
                                        // expansion or scrolling.
                                        val filteredTrainItems = filterOutOnlyNearestTwo(trainItems)
                                        val filteredBusItems = filterOutOnlyNearestTwo(items)

                                        // Show empty view if needed
                                        if (filteredTrainItems.isEmpty() && filteredBusItems.isEmpty()) {
                                            showEmptyView()
                                        } else {
                                            hideEmptyView()
                                        }

                                        transportAdapter.setScheduleItems(filteredTrainItems, filteredBusItems)
                                        progressBar.visibility = View.GONE
                                    }

                                    // A bus failure discards the train result already received and
                                    // shows only the empty view, without a toast.
                                    override fun onError() {
                                        // Show empty view
                                        progressBar.visibility = View.GONE
                                        showEmptyView()
                                    }
                                })
                    }

                    override fun onError() {
                        Toast.makeText(context, R.string.network_error, Toast.LENGTH_SHORT).show()
                        progressBar.visibility = View.GONE
                        showEmptyView()
                    }
                })
    }

    /**
     * The empty view and the list are always toggled together, so exactly one of them is visible.
     */
    fun showEmptyView() {
        emptyView.visibility = View.VISIBLE
        recyclerView.visibility = View.GONE
    }

    fun hideEmptyView() {
        emptyView.visibility = View.GONE
        recyclerView.visibility = View.VISIBLE
    }

    /**
     * Keeps list order and returns at most the first two items whose isPast is false, e.g. [past,
     * null, A, B, C] gives [A, B]; an empty or all-past list gives an empty result.
     */
    internal fun filterOutOnlyNearestTwo(list: List<TransportSchedule>) : List<TransportSchedule> {
        val filteredList = ArrayList<TransportSchedule>()

        for (i in list.indices) {
            val item = list[i]

            if (item.isPast != null && !item.isPast!!) {
                filteredList.add(item)
                if (filteredList.size == 2) break
            }
        }

        return filteredList
    }

    /**
     * Adds the stop ids, transit id and day offset to the tapped route before passing it up; any
     * of the three nullable fields being unset throws here.
     */
    override fun onOverviewItemClicked(routeId: Int, transitType: TransitType) {
        mListener?.onOverviewItemClicked(mFromId!!, mToId!!, transitType.transitId, routeId, mPosition!!)
    }

    /**
     * Asks the listener to show every route of one type for this page's stops and day.
     */
    override fun onAllRoutesClick(transitType: TransitType) {
        mListener?.onAllRoutesClicked(mFromId!!, mToId!!, transitType.transitId, mPosition!!)
    }

    /**
     * Ticket lookup uses the schedule item's own stop ids and date rather than this fragment's, so
     * it follows the row that was tapped.
     */
    override fun onGetTicketClick(item: TransportSchedule, provider: String) {
        progressBar.visibility = View.VISIBLE

        // LUX Express
        if (item.contentProvider == 5) {
            // Content provider 5 skips the ticket request: the spinner just shown is hidden again,
            // and a fixed web address is opened through ACTION_VIEW.
            progressBar.visibility = View.GONE
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(
                    "https://ticket.luxexpress.eu/?affiliateId=YOUR_AFFILIATE_ID")))
            return
        }

        val fromId = item.fromId.toString()
        val toId = item.toId.toString()
        val date = DateUtil.getParseDateFormat().format(item.date)

        // provider is passed through unchanged from the adapter and picks which ticket source the
        // request asks.
        getTicket(provider, fromId, toId, date, object : GetTicketCallback {

            override fun onSuccess(tickets: List<Ticket>) {
                // A page left before the answer came opens nothing and shows nothing.
                if (!isAdded) return
                // An empty answer is reported as the route being in the past; a non-empty answer
                // with no matching scheduleId opens nothing and shows no message.
                if (tickets.isNotEmpty()) {

                    // Open the ticket matching the selected route
                    for (ticket in tickets) {
                        // Tickets are matched to the tapped row by schedule id, and only the first
                        // match is opened.
                        if (ticket.scheduleId == item.id) {
                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(ticket.url)))
                            break
                        }
                    }

                } else {
                    // Progress is hidden after this branch as well, so the spinner stops on both
                    // outcomes.
                    Toast.makeText(context, R.string.route_is_in_past_error, Toast.LENGTH_SHORT).show()
                }

                progressBar.visibility = View.GONE
            }

            override fun onError() {
                // Like onSuccess, a detached fragment skips the toast and the progress update.
                if (!isAdded) return
                Toast.makeText(context, R.string.network_error, Toast.LENGTH_SHORT).show()
                progressBar.visibility = View.GONE
            }
        })
    }

    companion object {
        /**
         * Tag string for the host to use when it looks this fragment up.
         */
        const val TAG = "TrafficSearchResultsFragment"
    }

    ///
    /// Setters
    ///

    fun setListener(listener: TransportDatePagerListener) {
        // Receives arrow, overview and all-routes events; while it is null those taps are ignored.
        mListener = listener
    }

    /**
     * Either id may be null; requests then send the text "null" and the tap handlers throw.
     */
    fun setScheduleIDs(fromId: Int?, toId: Int?) {
        mFromId = fromId
        mToId = toId
    }

    /**
     * Compared with mPosition in the success callbacks to decide whether the selected route
     * belongs to this day.
     */
    fun setSelectedRouteForPosition(position: Int?) {
        mSelectedRouteForPosition = position
    }

    /**
     * Pass -1 or null to fall back to scrolling to the first upcoming departure.
     */
    fun setSelectedRouteId(routeId: Int?) {
        mSelectedRouteId = routeId
    }

    /**
     * Must be called before the view is created, since onCreateView reads it once to build the
     * adapter and choose the request.
     */
    fun setTransitType(transitType: TransitType) {
        mTransitType = transitType
    }
}
