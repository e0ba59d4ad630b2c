/*
 * Lists opening hours per weekday in a RecyclerView of working_days_row rows and forwards a tapped
 * Day to an OnEntityClickListener. For each Day, onBind decides whether it is open or closed. An
 * open day shows formatTime's shortened range, and a closed day shows a closed label with a gray
 * tint on the day name. formatTime is an adapter method that the inner holder calls through its
 * outer instance.
 */
package lv.app1188.app.a1188.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import lv.app1188.app.a1188.R
import lv.app1188.app.a1188.app.server.models.Day
import lv.app1188.app.a1188.utils.genericadapter.BaseViewHolder
import lv.app1188.app.a1188.utils.genericadapter.GenericRecyclerViewAdapter
import lv.app1188.app.a1188.utils.genericadapter.OnEntityClickListener

class WorkingDaysAdapter(
    context: Context,
    rw: RecyclerView,
    listener: OnEntityClickListener<Day>
) : GenericRecyclerViewAdapter<Day, OnEntityClickListener<Day>, WorkingDaysAdapter.ItemViewHolder>(context, listener) {

    private var mRecyclerView: RecyclerView? = rw
    private var mContext: Context = context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {

        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.working_days_row, parent, false)

        // Unlike the transport adapters, no entry animation is attached to these rows.
        return ItemViewHolder(view, listener!!)
    }

    inner class ItemViewHolder(
        itemView: View,
        listener: OnEntityClickListener<Day>
    ) : BaseViewHolder<Day, OnEntityClickListener<Day>>(itemView, listener) {

        override lateinit var listener: OnEntityClickListener<Day>

        private val mDay: TextView
        private val mTime: TextView

        init {

            mDay = itemView.findViewById(R.id.day)
            mTime = itemView.findViewById(R.id.time)
        }

        override fun onBind(item: Day) {
            mDay.text = item.name

            // A null, empty or literal "Closed" time counts as closed; any other string goes
            // through formatTime.
            if (!item.time.isNullOrEmpty() && item.time != "Closed") {
                mTime.text = formatTime(item.time)
                // Holders are recycled, so the gray tint set for a closed day must be cleared
                // here, or it would stay on an open day that reuses the row.
                mDay.backgroundTintList = null
            } else {
                mDay.backgroundTintList = ContextCompat.getColorStateList(mContext, R.color.separator_line_gray)
                mTime.text = mContext.getString(R.string.catalog_company_closed)
            }

            listener.run {
                itemView.setOnClickListener {
                    onItemClicked(
                        item
                    )
                }
            }
        }
    }

    /**
     * Shortens each end of a dash-separated range and drops ":00" minutes. For example,
     * "09:00-18:30" splits into "09:00" and "18:30", which become "9" and "18:30" and are joined
     * as "9 - 18:30". A string without "-" is returned unchanged.
     */
    fun formatTime(timeString: String): String {
        if (timeString.contains("-", ignoreCase = true)){
            val timeArray = timeString.split("-")
            val result = ArrayList<String>()
            for (string in timeArray) {
                // Each part must be hours:minutes with integer fields. toInt drops leading zeros
                // and %02d restores two-digit minutes, so "08:05" becomes "8:05".
                val tArray = string.split(":").toTypedArray()
                val hours = tArray[0].toInt()
                val minutes = tArray[1].toInt()
                result.add(if (minutes > 0) "%d:%02d".format(hours, minutes) else "$hours")
            }

            return result.joinToString(" - ")
        } else {
            return timeString
        }

    }
}
