/*
 * Lists one route direction's stops in a RecyclerView, with position 0 as a header and positions 1
 * to n mapped to stops[position-1]. The header holds a spinner of all directions, whose user
 * choices reach the listener through onDirectionChanged. selectedIndex holds the adapter position
 * of the tapped stop. It decides which rows count as expired, where the connecting top and bottom
 * lines are hidden or recoloured, and which row is bold and activated. A tap stores the new
 * position, rebinds every row through notifyDataSetChanged and then reports the stop to the
 * listener.
 */
package lv.app1188.app.a1188.ui.adapters

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import lv.app1188.app.a1188.R
import lv.app1188.app.a1188.TransportCityRouteQuery
import lv.app1188.app.a1188.app.server.models.TransportType
import lv.app1188.app.a1188.fragment.TransportDirectionDetailed
import lv.app1188.app.a1188.ui.Interfaces.RouteStopsAdapterListener

class RouteStopsAdapter(
        val context: Context,
        val recyclerView: RecyclerView,
        private val transportType: TransportType,
        var transportDirectionDetails: TransportDirectionDetailed,
        val listener: RouteStopsAdapterListener?,
        private val directions: List<TransportCityRouteQuery.Direction>,
        private val routeNumber: String) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Index into directions shown by the header spinner. It is reapplied on each header bind, so
     * rebinding keeps the user's choice, and only listener-approved selections change it.
     */
    private var selectedDirectionIndex = 0

    /**
     * Values returned by getItemViewType. onCreateViewHolder treats any value other than
     * HEADER_TYPE as a stop row.
     */
    private enum class ContentTypes(val value: Int) {
        HEADER_TYPE(1),
        STOP_TYPE(2)
    }
 
    /**
     * This is an adapter position, not a stops index, so a value of p refers to stops[p-1]. It
     * stays null until a stop is tapped.
     */
    var selectedIndex: Int? = null
 
     override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
         val inflater: LayoutInflater = LayoutInflater.from(parent.context)
         return if (viewType == ContentTypes.HEADER_TYPE.value) {
             val v = inflater.inflate(R.layout.item_route_stop_header, parent, false)
             HeaderViewHolder(v)
         } else {
             val v = inflater.inflate(R.layout.item_route_stop, parent, false)
             StopViewHolder(v)
         }
    }
 
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
         if (holder is HeaderViewHolder) {
             holder.transportTypeIcon.background = context.getDrawable(transportType.icon)

             // A new spinner adapter over the constructor's directions list is built on every
             // header bind.
             val adapter = RouteStopSpinnerAdapter(context = context, resource = 0, list = directions, routeNumber = routeNumber)
             holder.titleSpinner.adapter = adapter
             holder.titleSpinner.setSelection(selectedDirectionIndex, false)

             // Counts the calls the listener receives so the first onItemSelected, such as the one
             // a Spinner delivers for its initial selection, is ignored. Only later selections
             // update selectedDirectionIndex and notify the listener.
             var check = 0
             holder.titleSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                 override fun onItemSelected(parent: AdapterView<*>?, view: View?, selectedIndex: Int, id: Long) {
                     check++
                     if (check > 1) {
                         selectedDirectionIndex = selectedIndex
                         listener?.onDirectionChanged(selectedIndex)
                     }
                 }

                 override fun onNothingSelected(parent: AdapterView<*>?) {
                 }
             }
             // The background is copied through its constant state before the colorAccent filter
             // is applied, and the tinted copy is set on this spinner.
             val background = holder.titleSpinner.background.constantState!!.newDrawable()
             background.setColorFilter(ContextCompat.getColor(context, R.color.colorAccent), PorterDuff.Mode.SRC_ATOP)
             holder.titleSpinner.background = background

         } else if (holder is StopViewHolder) {
             // Position 1 maps to stops[0] because position 0 is the header.
             val stop = transportDirectionDetails.stops()!![position-1]
             holder.timeTextView.text = stop.time()
             holder.titleTextView.text = stop.title()
             // With no selection every stop is marked selected. Otherwise only the stops at or
             // after selectedIndex are marked selected.
             if (!hasExpired(position)) {
                 holder.itemView.isSelected = true
             } else {
                 holder.itemView.isSelected = false
             }
             // With selectedIndex 3, position 2 gets the disabled colour because position 1 is
             // expired, and so does position 3. Position 4 gets the enabled colour. A row matching
             // neither branch keeps whatever background its recycled view had.
             if (position > 1 && hasExpired(position-1)) {
                 holder.topLine.background = ContextCompat.getDrawable(context, R.color.route_disabled_color)
             } else if (!hasExpired(position)) {
                 holder.topLine.background = ContextCompat.getDrawable(context, R.color.route_enabled_color)
             }
 
             // The first stop never shows a top line, and the selected stop hides its own top
             // line.
             if (position != 1 && (selectedIndex == null || position != selectedIndex)) {
                 holder.topLine.visibility = View.VISIBLE
             } else {
                 holder.topLine.visibility = View.INVISIBLE
             }
 
             // The last stop, at position stops.size, has no bottom line, and the row just above
             // the selected one hides its bottom line. For example, with selectedIndex 3, position
             // 2 hides its bottom line.
             if (position != transportDirectionDetails.stops()!!.size && (selectedIndex == null || position+1 != selectedIndex)) {
                 holder.bottomLine.visibility = View.VISIBLE
             } else {
                 holder.bottomLine.visibility = View.INVISIBLE
             }
 
             // Only the row at selectedIndex is activated and drawn in bold.
             holder.itemView.isActivated = selectedIndex != null && position == selectedIndex
             val typeface = if (selectedIndex != null && position == selectedIndex) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
             holder.titleTextView.typeface = typeface
             holder.timeTextView.typeface = typeface
 
             holder.itemView.setOnClickListener {
                 // adapterPosition is read at click time, so it reflects the row's current
                 // position. notifyDataSetChanged then rebinds all rows to recompute lines and
                 // styles around the new selection.
                 selectedIndex = holder.adapterPosition
                 holder.itemView.isActivated = true
                 notifyDataSetChanged()
                 // stop is the object captured when this row was bound.
                 listener?.onItemClick(stop, selectedIndex!!)
             }
         }
    }

    override fun getItemCount(): Int {
        // The extra row is the header. stops() must be non-null here and in onBindViewHolder, or
        // the !! throws.
        return transportDirectionDetails.stops()!!.size + 1
    }
 
     override fun getItemViewType(position: Int): Int {
         // Position 0 is always the header, as onBindViewHolder and getItemCount count it.
         return if (position == 0) {
             ContentTypes.HEADER_TYPE.value
         } else {
             ContentTypes.STOP_TYPE.value
         }
     }
 
    inner class StopViewHolder(view: View) : RecyclerView.ViewHolder(view) {
 
         val timeTextView : TextView = view.findViewById<TextView>(R.id.timeTextView)
         val titleTextView : TextView = view.findViewById<TextView>(R.id.titleTextView)
         val topLine : View = view.findViewById<View>(R.id.topLine)
         val bottomLine : View = view.findViewById<View>(R.id.bottomLine)
     }
 
    inner class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
 
         val transportTypeIcon : ImageView = view.findViewById<ImageView>(R.id.transportTypeIcon)
         val titleSpinner : Spinner = view.findViewById<Spinner>(R.id.titleSpinner)
     }
 
   
     /**
      * Checks whether the given position lies before the selected stop
      *
      * @param position adapter position to be checked
      * @return true if a stop is selected and the position precedes it, else false
      */
     private fun hasExpired(position: Int) : Boolean {
         // With selectedIndex 3, positions 1 and 2 are expired and positions from 3 onward are
         // not.
         selectedIndex?.let {
             if (position < it)
                 return true
         }
 
         return false
     }
 }
