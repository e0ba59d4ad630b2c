/*
 * Shows a transport direction's timetable as one flat list. The list starts with a header showing
 * the transport icon, stop title and direction name. Then, for each day that has hours, comes a
 * day-label row followed by one row per hour, and each hour row holds a 7-column grid of its
 * minutes. getItemCount, getItemViewType and both binding branches walk the days in the same order
 * with a running index, so they must all skip the same days (null or empty hours) to stay in step.
 * Minute taps reach the listener through RouteTimeMinutesAdapter.
 */
package lv.app1188.app.a1188.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import lv.app1188.app.a1188.R
import lv.app1188.app.a1188.app.server.models.TransportType
import lv.app1188.app.a1188.fragment.TransportDirectionDetailed
import lv.app1188.app.a1188.ui.Interfaces.ItemClickListener

/**
 * selectedStop and transportDirectionDetails may each be null; with no details the list holds only
 * the header row.
 */
class RouteTimeAdapter(
    val context: Context,
    val recyclerView: RecyclerView,
    private val transportType: TransportType,
    private val selectedStop: TransportDirectionDetailed.Stop?,
    val transportDirectionDetails: TransportDirectionDetailed?,
    private val listener: ItemClickListener<TransportDirectionDetailed.Minute>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // viewType comes from getItemViewType; any value other than header or label builds an hour
        // row.
        return if (viewType == ContentTypes.HEADER_TYPE.value) {
            val view = inflater.inflate(R.layout.item_route_time_header, parent, false)
            HeaderViewHolder(view)
        } else if (viewType == ContentTypes.SUB_HEADER_TYPE.value) {
            val view = inflater.inflate(R.layout.item_route_time_subheader, parent, false)
            SubHeaderViewHolder(view)
        } else {
            val view = inflater.inflate(R.layout.item_route_time_schedule, parent, false)
            ScheduleViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> {
                holder.transportTypeIcon.background = context.getDrawable(transportType.icon)
                selectedStop?.let {
                    holder.titleTextView.text = it.title()
                }

                // The subtitle and the title fallback both need details; with neither details nor
                // a selected stop the title keeps the layout's own text.
                transportDirectionDetails?.let {
                    holder.subtitleTextView.text = it.name()

                    // Without a selected stop the title falls back to the first stop, so details
                    // whose stop list is null or empty throw here.
                    if (selectedStop == null) {
                        holder.titleTextView.text = it.stops()!![0].title()
                    }
                }
            }

            is SubHeaderViewHolder -> {
                transportDirectionDetails?.days()?.let { days ->
                    var index = 1
                    for (day in days) {
                        if (day.hours() != null && !day.hours()!!.isEmpty()) {
                            if (index == position) {
                                holder.headerTextView.text = day.label()
                                break
                            }
                            index += 1 + day.hours()!!.size
                        }
                    }
                }
            }

            is ScheduleViewHolder -> {
                transportDirectionDetails?.days()?.let { days ->
                    var index = 1
                    for (day in days) {
                        if (day.hours() != null && !day.hours()!!.isEmpty()) {
                            // A day's hour rows sit at index+1 through index+size; with the label
                            // at 1 and 3 hours, position 3 maps to hour 3-1-1 = 1.
                            if (position > index && position <= (index + day.hours()!!.size)) {
                                //this reaches up the schedule hours item
                                val hour = day.hours()!![position - index - 1]

                                holder.hourTextView.text = hour.label()!! + ":"

                                // A new 7-column grid and minutes adapter are set on every bind,
                                // so a recycled row never shows the previous hour's minutes.
                                holder.recyclerView.layoutManager =
                                    GridLayoutManager(context.applicationContext, 7)

                                val adapter = RouteTimeMinutesAdapter(
                                    context.applicationContext, holder.recyclerView,
                                    hour, listener
                                )
                                holder.recyclerView.adapter = adapter

                                break
                            }

                            index += 1 + day.hours()!!.size
                        }
                    }
                }
            }
        }
    }

    /**
     * Position 1 is always the first label row. Later label rows are found by adding each day's
     * hour count: with 3 and 2 hours index reaches 4 after the first day, so position 5 is a label
     * and 6 and 7 are hours.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            ContentTypes.HEADER_TYPE.value
        } else if (position == 1) {
            ContentTypes.SUB_HEADER_TYPE.value
        } else {
            transportDirectionDetails?.days()?.let { days ->
                var index = 1
                for (day in days) {
                    if (day.hours() != null && !day.hours()!!.isEmpty()) {
                        index += day.hours()!!.size

                        if (index + 1 == position) {
                            return ContentTypes.SUB_HEADER_TYPE.value
                        }
                        // Steps over the label row just matched against, so the next day's hours
                        // are counted from the right place.
                        index += 1
                    }
                }
            }

            ContentTypes.SCHEDULE_TYPE.value
        }
    }

    /**
     * One header row plus, per day with hours, a label row and its hour rows: 3 and 2 hours give 1
     * + 4 + 3 = 8.
     */
    override fun getItemCount(): Int {
        var count = 1
        transportDirectionDetails?.days()?.let { days ->
            for (day in days) {
                if (day.hours() != null && !day.hours()!!.isEmpty()) {
                    count += 1 + day.hours()!!.size
                }
            }
        }

        return count
    }

    inner class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val transportTypeIcon: ImageView = view.findViewById(R.id.transportTypeIcon)
        val titleTextView: TextView = view.findViewById(R.id.titleTextView)
        val subtitleTextView: TextView = view.findViewById(R.id.subtitleTextView)
    }

    inner class SubHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val headerTextView: TextView = view.findViewById(R.id.headerTextView)
    }

    inner class ScheduleViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val hourTextView: TextView = view.findViewById(R.id.hourTextView)
        val recyclerView: RecyclerView = view.findViewById(R.id.secondsList)
    }

    /**
     * The values only need to differ from each other; onCreateViewHolder compares against them.
     */
    private enum class ContentTypes(val value: Int) {
        HEADER_TYPE(1),
        SUB_HEADER_TYPE(2),
        SCHEDULE_TYPE(3);
    }
}
