/*
 * Adapter that shows a day's train and bus schedules in one RecyclerView, either as full rows for
 * a single transit type or as a combined overview with a header per type. getItemViewType maps
 * each position to a ContentTypes value from the two stored lists, onCreateViewHolder picks a
 * layout from that value, and onBindViewHolder fills it, with getItem turning overview positions
 * back into list indices. The state they share is trainItems, busItems, the fixed mTransitType and
 * expandedPosition, the single row currently opened. setScheduleItems must supply the lists before
 * anything is shown, because getItemCount is zero while the list for the mode is null.
 */
package lv.app1188.app.a1188.ui.adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import lv.app1188.app.a1188.R
import lv.app1188.app.a1188.app.server.models.TransportSchedule
import lv.app1188.app.a1188.app.server.models.TransportType
import lv.app1188.app.a1188.app.server.requests.TransitType
import lv.app1188.app.a1188.ui.Interfaces.TransportOverViewItemListener
import lv.app1188.app.a1188.utils.AdHelper
import lv.app1188.app.a1188.utils.custom.animation.AnimationHelpers
import lv.app1188.app.a1188.utils.googleMap.UiUtil

/**
 * Every click is handed to the TransportOverViewItemListener, and the adapter itself only changes
 * expandedPosition. The passed layout manager is used to scroll a tapped row into place.
 */
class TransportDayAdapter(
    context: Context,
    recyclerView: RecyclerView,
    layoutManager: LinearLayoutManager,
    listener: TransportOverViewItemListener,
    transitType: TransitType
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val mContext: Context
    private var mRecyclerView: RecyclerView
    private var mLayoutManager: LinearLayoutManager
    private var mListener: TransportOverViewItemListener
    /**
     * Chosen once at construction and never changed afterwards, so a given instance always uses
     * the same position layout: TRAIN, BUS or BOTH.
     */
    private var mTransitType = TransitType.TRAIN
    /**
     * A null list and an empty list differ in single-type mode: null gives no rows at all, while
     * an empty list still gives the footer row.
     */
    private var trainItems: List<TransportSchedule>? = null
    private var busItems: List<TransportSchedule>? = null
    /**
     * Holds -1 when no schedule row is expanded. Otherwise it holds the adapter position of the
     * one expanded row, so at most one row is open at a time.
     */
    var expandedPosition = -1

    init {
        mRecyclerView = recyclerView
        mLayoutManager = layoutManager
        mContext = context
        mListener = listener
        mTransitType = transitType
    }

    /**
     * Header and overview views get the entrance animation. The ad footer and full schedule rows
     * are inflated without it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View
        if (viewType == ContentTypes.TRAIN_HEADER_TYPE.value || viewType == ContentTypes.BUS_HEADER_TYPE.value) {
            view = LayoutInflater.from(mContext)
                .inflate(R.layout.item_transport_header, parent, false)
            AnimationHelpers.addAnimation(mRecyclerView, view, 15 * 5 + 10, 15)
            return ScheduleHeaderViewHolder(view)
        } else if (viewType == ContentTypes.TRAIN_OVERVIEW_TYPE.value || viewType == ContentTypes.BUS_OVERVIEW_TYPE.value) {
            view = LayoutInflater.from(mContext)
                .inflate(R.layout.item_transport_overview, parent, false)
            AnimationHelpers.addAnimation(mRecyclerView, view, 15 * 5 + 10, 15)
            return ScheduleOverviewViewHolder(view)
        } else {
            // Every type that is not a header, an overview or the footer, in practice TRAIN_TYPE
            // or BUS_TYPE, gets the full expandable schedule layout.
            if (viewType == ContentTypes.FOOTER_TYPE.value) {
                view = LayoutInflater.from(mContext)
                    .inflate(R.layout.item_ad_view, parent, false)
                return AdViewHolder(view)
            } else {
                view = LayoutInflater.from(mContext)
                    .inflate(R.layout.item_transport_schedule, parent, false)
                return ScheduleViewHolder(view)
            }
        }
    }


    /**
     * The holder class narrows the layout, and getItemViewType is asked again to tell the train
     * variant of a layout from the bus variant.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ScheduleHeaderViewHolder) {
            if (getItemViewType(position) == ContentTypes.TRAIN_HEADER_TYPE.value) {
                holder.titleTextView.text = mContext.getString(R.string.train)
                holder.moreButton.setOnClickListener(View.OnClickListener {
                    mListener.onAllRoutesClick(
                        TransitType.TRAIN
                    )
                })

            } else if (getItemViewType(position) == ContentTypes.BUS_HEADER_TYPE.value) {
                holder.titleTextView.text = mContext.getString(R.string.bus_title)
                holder.moreButton.setOnClickListener(View.OnClickListener {
                    mListener.onAllRoutesClick(
                        TransitType.BUS
                    )
                })
            }
        } else if (holder is AdViewHolder) {
            // A new request is built and loaded every time the footer is bound, including each
            // time it scrolls back into view.
            val adRequest = AdManagerAdRequest.Builder().build()
            holder.adManagerAdView.setAdListener(adListener)
            holder.adManagerAdView.loadAd(adRequest)
        } else if (holder is ScheduleOverviewViewHolder) {
            if (getItemViewType(position) == ContentTypes.TRAIN_OVERVIEW_TYPE.value) {

                // getItem subtracts the header rows, so position 1 here maps to trainItems[0].
                val schedule = getItem(position, ContentTypes.TRAIN_OVERVIEW_TYPE)
                if (schedule != null) {
                    holder.scheduleTitleTextView.text = schedule.name
                    holder.iconImageView.background = mContext.getDrawable(R.drawable.train)
                    holder.timeTextView.text = schedule.departureLabel
                    holder.scheduleTypeTextView.text = mContext.getString(TransportType.TRAIN.title)

                    holder.itemView.setOnClickListener {
                        mListener.onOverviewItemClicked(schedule.id, TransitType.TRAIN)
                    }
                }

            } else if (getItemViewType(position) == ContentTypes.BUS_OVERVIEW_TYPE.value) {
                val schedule = getItem(position, ContentTypes.BUS_OVERVIEW_TYPE)
                if (schedule != null) {
                    holder.scheduleTitleTextView.text = schedule.name
                    holder.iconImageView.background = mContext.getDrawable(R.drawable.bus)
                    holder.timeTextView.text = schedule.departureLabel
                    holder.scheduleTypeTextView.text = mContext.getString(TransportType.BUS.title)

                    holder.itemView.setOnClickListener {
                        mListener.onOverviewItemClicked(
                            schedule.id,
                            TransitType.BUS
                        )
                    }
                }
            }

        } else if (holder is ScheduleViewHolder) {
            // Only the TRAIN and BUS modes produce these rows, so at most one of the two branches
            // below matches.
            var schedule: TransportSchedule? = null
            var provider: String? = null
            if (getItemViewType(position) == ContentTypes.TRAIN_TYPE.value) {
                holder.buyPVTicketButton.visibility = View.VISIBLE
                holder.providerLayout.visibility = View.GONE
                // In single-type mode the list starts at position 0 and the footer comes after it,
                // so the position is the list index directly.
                schedule = trainItems!![position]
            } else if (getItemViewType(position) == ContentTypes.BUS_TYPE.value) {
                holder.buyPVTicketButton.visibility = View.GONE
                holder.mobillyTextView.setCompoundDrawables(null, null, null, null)
                schedule = busItems!![position]
                // Bus rows send this provider from the first ticket button. Train rows leave it
                // null, so that button falls back to "mobilly".
                provider = "bez-rindas"
            }
            if (schedule != null) {
                holder.departureTimeTextView.text = schedule.departureLabel
                holder.arrivalTimeTextView.text = schedule.arrivalLabel

                holder.fromTextView.text = schedule.fromTitle
                holder.toTextView.text = schedule.toTitle
                holder.routeTitleTextView.text = schedule.name
                holder.costTextView.text = schedule.fareLabel
                holder.durationTextView.text = schedule.travelTimeLabel
                holder.providerTextView.text = schedule.serviceProvider
                // The top-level note is shown first. Any note in the list with the
                // "exclamation-mark" icon then replaces its text, and the last such note wins.
                if (schedule.importantNote == null) {
                    holder.importantNoteLayout.visibility = View.GONE
                } else {
                    holder.importantNoteTextView.text = schedule.importantNote
                    holder.importantNoteLayout.visibility = View.VISIBLE
                }
                // notes must be non-null here, because the !! throws otherwise. An empty list just
                // leaves the importantNote result in place.
                if (schedule.notes!!.size > 0) {
                    for (note in schedule.notes!!) {
                        if (note.icon.equals("exclamation-mark")) {
                            holder.importantNoteTextView.text = note.description
                            holder.importantNoteLayout.visibility = View.VISIBLE
                        }
                    }
                }
                // A departure is dimmed to 0.4 only when isPast is exactly true. Null and false
                // both stay fully opaque.
                val alpha = if (schedule.isPast == true) 0.4f else 1.0f
                holder.departureTimeTextView.alpha =alpha
                holder.arrivalTimeTextView.alpha =alpha
                holder.fromTextView.alpha =alpha
                holder.toTextView.alpha =alpha
                // This flag is captured when the row is bound, so the click handler below toggles
                // from the state the row showed at that moment.
                val isSelectedItem: Boolean = (position == expandedPosition)

                holder.expendablePart.visibility = if (isSelectedItem) View.VISIBLE else View.GONE
                holder.itemView.background = mContext.getDrawable(
                    if (isSelectedItem) R.drawable.schedule_item_background_active else R.drawable.schedule_item_background
                )
                holder.itemView.isActivated = isSelectedItem
                // Tapping an open row sets expandedPosition to -1 and closes it. Tapping a closed
                // row opens it and moves the expanded mark away from the old one.
                holder.itemView.setOnClickListener { v: View? ->
                    val previousExpandedPosition = expandedPosition
                    expandedPosition = if (isSelectedItem) -1 else position

                    // Both the tapped row and the previously open row are rebound. Without the
                    // second call the old row would keep its expanded layout. Example: with row 2
                    // open, tapping row 5 sets expandedPosition to 5 and refreshes rows 5 and 2.
                    notifyItemChanged(position)
                    if (previousExpandedPosition != -1) {
                        notifyItemChanged(previousExpandedPosition)
                    }
                    // This brings the tapped row into place 85 dp below the top edge of the list,
                    // so the expanded part is visible.
                    mLayoutManager.scrollToPositionWithOffset(position, UiUtil.dpToPx(85f))
                }
                holder.buyMobillyTicketButton.setOnClickListener {
                    // A departure in the past shows a toast instead of starting a purchase. A null
                    // isPast counts as not past.
                    if (schedule.isPast == true) {
                        Toast.makeText(mContext, R.string.route_is_in_past_error, Toast.LENGTH_SHORT)
                            .show()
                    } else {
                        mListener.onGetTicketClick(
                            schedule,
                            provider ?: "mobilly"
                        )
                    }
                }
                // This button is only visible on train rows and always sends the "pv" provider.
                // Like the other ticket button, it refuses past departures.
                holder.buyPVTicketButton.setOnClickListener {
                    if (schedule.isPast == true) {
                        Toast.makeText(mContext, R.string.route_is_in_past_error, Toast.LENGTH_SHORT)
                            .show()
                    } else {
                        mListener.onGetTicketClick(schedule, "pv")
                    }
                }
            }
        }
    }

    /**
     * getItem only resolves the two overview types and returns null for any other type. It repeats
     * the offset arithmetic of getItemViewType, so the two must change together.
     */
    private fun getItem(position: Int, type: ContentTypes): TransportSchedule? {
        return if (type == ContentTypes.TRAIN_OVERVIEW_TYPE) {
            trainItems!![position - 1]
        } else if (type == ContentTypes.BUS_OVERVIEW_TYPE) {
            var offset = 0
            if (trainItems != null && !trainItems!!.isEmpty()) {
                offset += trainItems!!.size + 1
            }
            // Example: with 3 trains the offset is 4, so bus position 5 gives index 5 - 4 - 1 = 0.
            // With no trains the offset is 0, so position 1 gives index 0.
            busItems!![position - offset - 1]
        } else {
            null
        }
    }

    /**
     * In the single-type modes every position before the list size is a row and the position equal
     * to the size is the footer. The BOTH mode lays out the blocks below.
     */
    override fun getItemViewType(position: Int): Int {

        when (mTransitType) {
            TransitType.TRAIN -> {
                if (trainItems != null && position == trainItems!!.size) {
                    return ContentTypes.FOOTER_TYPE.value
                }
                return ContentTypes.TRAIN_TYPE.value
            }

            TransitType.BUS -> {
                if (busItems != null && position == busItems!!.size) {
                    return ContentTypes.FOOTER_TYPE.value
                }

                return ContentTypes.BUS_TYPE.value
            }

            // Example with 3 trains and 2 buses: 0 is the train header, 1–3 are train overviews,
            // the offset becomes 4, then 4 is the bus header, 5–6 are bus overviews and 7 is the
            // footer, for 8 items.
            TransitType.BOTH ->{

                var offset = 0
                if (trainItems != null && !trainItems!!.isEmpty()) {
                    if (position == 0) {
                        return ContentTypes.TRAIN_HEADER_TYPE.value
                    } else if (position > 0 && position <= trainItems!!.size) {
                        return ContentTypes.TRAIN_OVERVIEW_TYPE.value
                    } else {
                        offset += trainItems!!.size + 1
                    }
                }

                if (busItems != null && !busItems!!.isEmpty()) {
                    if (position == offset) {
                        return ContentTypes.BUS_HEADER_TYPE.value
                    } else if (position > offset &&
                        position <= offset + busItems!!.size
                    ) {
                        return ContentTypes.BUS_OVERVIEW_TYPE.value
                    } else if (position == offset + busItems!!.size + 1) {
                        return ContentTypes.FOOTER_TYPE.value
                    } else {
                        // Any position that is not matched gets a header holder.
                        return ContentTypes.TRAIN_HEADER_TYPE.value
                    }
                } else if (offset > 0 && position == offset) {
                    // This covers trains with no buses: with 3 trains, position 4 directly after
                    // the last train overview is the footer.
                    return ContentTypes.FOOTER_TYPE.value
                }
            }

        }
        // The method reaches this point only when the BOTH mode matched nothing, such as when both
        // lists are empty, which getItemCount prevents by returning 0.
        return ContentTypes.TRAIN_HEADER_TYPE.value
    }

    /**
     * getItemCount must agree with getItemViewType, because any position it counts has to be
     * mapped to a type there.
     */
    override fun getItemCount(): Int {
        when (mTransitType) {
            TransitType.TRAIN -> {
                return trainItems?.size?.plus(1) ?: 0
            }

            TransitType.BUS -> {
                return busItems?.size?.plus(1) ?: 0
            }

            // Each non-empty list adds its size plus one header. A single footer is added if
            // either list is non-empty, so 3 trains and no buses give 4 + 1 = 5.
            TransitType.BOTH -> {
                var count = 0
                if (trainItems != null && !trainItems!!.isEmpty()) {
                    count += trainItems!!.size + 1
                }
                if (busItems != null && !busItems!!.isEmpty()) {
                    count += busItems!!.size + 1
                }
                if (trainItems != null && !trainItems!!.isEmpty() ||
                    busItems != null && !busItems!!.isEmpty()
                ) {
                    ++count
                }
                return count
            }

        }
        return 0
    }


    /**
     * setScheduleItems replaces both lists at once and redraws everything, since every position
     * and type may shift. The list that the current mode does not use can be null.
     */
    fun setScheduleItems(
        trainSchedule: List<TransportSchedule>?,
        busSchedule: List<TransportSchedule>?
    ) {
        trainItems = trainSchedule
        busItems = busSchedule
        notifyDataSetChanged()
    }


    /**
     * This listener only logs each ad event under one tag. A failed load is logged and nothing
     * else happens.
     */
    private val adListener: AdListener = object : AdListener() {
        override fun onAdClicked() {
            Log.i("adManagerAdView", "onAdClicked")
        }

        override fun onAdClosed() {
            Log.i("adManagerAdView", "onAdClosed")
        }

        override fun onAdFailedToLoad(adError: LoadAdError) {
            Log.i("adManagerAdView", "onAdFailedToLoad")
        }

        override fun onAdOpened() {
            Log.i("adManagerAdView", "onAdOpened")
        }

        override fun onAdLoaded() {
            Log.i("adManagerAdView", "onAdLoaded")
        }

        override fun onAdImpression() {
            Log.i("adManagerAdView", "onAdImpression")
        }
    }

    /**
     * A load is started through AdHelper when the holder is created, and onBindViewHolder starts
     * another with its own request.
     */
    inner class AdViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val adManagerAdView: AdManagerAdView

        init {
            adManagerAdView = view.findViewById(R.id.adManagerAdView)
            AdHelper.loadAd(adManagerAdView)
        }
    }

    /**
     * The fields are looked up once per inflated view so that binding does not search the layout
     * again. The ids must exist in item_transport_schedule, or the casts fail at creation.
     */
    inner class ScheduleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val buyMobillyTicketButton: RelativeLayout = itemView.findViewById(R.id.buyMobillyTicketView)
        val mobillyTextView: TextView = itemView.findViewById(R.id.mobillyTextView)
        val buyPVTicketButton: RelativeLayout = itemView.findViewById(R.id.buyPVTicketView)
        val departureTimeTextView: TextView = itemView.findViewById(R.id.departureTimeTextView)
        val fromTextView: TextView = itemView.findViewById(R.id.fromTextView)
        val arrivalTimeTextView: TextView = itemView.findViewById(R.id.arrivalTimeTextView)
        val toTextView: TextView = itemView.findViewById(R.id.toTextView)
        val expendablePart: RelativeLayout = itemView.findViewById(R.id.expendablePart)
        val durationTextView: TextView = itemView.findViewById(R.id.durationTextView)
        val costTextView: TextView = itemView.findViewById(R.id.costTextView)
        val routeTitleTextView: TextView = itemView.findViewById(R.id.routeTitleTextView)
        val providerLayout: LinearLayout = itemView.findViewById(R.id.providerLayout)
        val providerTextView: TextView = itemView.findViewById(R.id.providerTextView)
        val importantNoteLayout: LinearLayout = itemView.findViewById(R.id.importantNoteLayout)
        val importantNoteTextView: TextView = itemView.findViewById(R.id.importantNoteTextView)

    }

    inner class ScheduleOverviewViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val iconImageView: ImageView = itemView.findViewById(R.id.transportImageView)
        val scheduleTitleTextView: TextView = itemView.findViewById(R.id.titleTextView)
        val scheduleTypeTextView: TextView = itemView.findViewById(R.id.transportTypeTextView)
        val timeTextView: TextView = itemView.findViewById(R.id.timeTextView)
    }

    inner class ScheduleHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleTextView: TextView = itemView.findViewById(R.id.titleTextView)
        val moreButton: Button = itemView.findViewById(R.id.moreButton)
    }

    /**
     * The values are the integers handed to RecyclerView as view types. They must stay distinct so
     * that each layout is kept in its own recycling pool.
     */
    enum class ContentTypes(val value: Int) {
        TRAIN_HEADER_TYPE(1), TRAIN_TYPE(2), TRAIN_OVERVIEW_TYPE(3),
        BUS_HEADER_TYPE(4), BUS_TYPE(5), BUS_OVERVIEW_TYPE(6), FOOTER_TYPE(7)
    }

}
