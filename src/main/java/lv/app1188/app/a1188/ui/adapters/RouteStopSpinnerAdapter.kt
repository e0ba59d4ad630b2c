/*
 * Feeds a route-direction spinner. The open dropdown lists each direction's name alone, while the
 * collapsed view puts routeNumber in front of that name. Both views reuse convertView when it is
 * given and otherwise inflate their own layout, writing into the same spinnerTitleTextView id.
 */
package lv.app1188.app.a1188.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import lv.app1188.app.a1188.R
import lv.app1188.app.a1188.TransportCityRouteQuery

class RouteStopSpinnerAdapter(context: Context, resource: Int, val list: List<TransportCityRouteQuery.Direction>, val routeNumber:String) : ArrayAdapter<TransportCityRouteQuery.Direction>(context, resource, list) {

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.spinner_route_stop_item, parent, false)
        // Dropdown rows show only the name taken from the transportDirection fragment of the entry
        // at position.
        view.findViewById<TextView>(R.id.spinnerTitleTextView).text = list[position].fragments().transportDirection().name()
        return view
    }

    /**
     * Optional override. Modifies the way active (non-dropdown) view is being created.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.spinner_route_stop_title_item, parent, false)
        // For example, routeNumber "7" and a direction named "Centrs" give "7 Centrs".
        val text = "${routeNumber} ${list[position].fragments().transportDirection().name()}"
        view.findViewById<TextView>(R.id.spinnerTitleTextView).text = text
        return view
    }
}
