/*
 * Lists the minutes of one hour as cells, each showing the minute's label and handing that minute
 * to the listener when tapped. RouteTimeAdapter creates one of these for every hour row it binds
 * and sets it on that row's grid.
 */
package lv.app1188.app.a1188.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import lv.app1188.app.a1188.R
import lv.app1188.app.a1188.fragment.TransportDirectionDetailed
import lv.app1188.app.a1188.ui.Interfaces.ItemClickListener

class RouteTimeMinutesAdapter(
    val context: Context,
    val recyclerView: RecyclerView,
    private val hour: TransportDirectionDetailed.Hour,
    private val listener: ItemClickListener<TransportDirectionDetailed.Minute>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_route_time_minute, parent, false)

        return MinuteViewHolder(view)
    }

    /**
     * hour.minutes() must be non-null; a null list throws as soon as the size is asked for.
     */
    override fun getItemCount() = hour.minutes()!!.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is MinuteViewHolder -> {
                val minute = hour.minutes()!![position]
                holder.minuteTextView.text = minute.label()

                // Set again on every bind, replacing the handler left by whatever minute the
                // recycled view showed before; with a null listener taps do nothing.
                holder.itemView.setOnClickListener {
                    listener?.onClick(minute)
                }
            }
        }
    }

    inner class MinuteViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val minuteTextView: TextView = view.findViewById(R.id.minuteTextView)
    }

}
