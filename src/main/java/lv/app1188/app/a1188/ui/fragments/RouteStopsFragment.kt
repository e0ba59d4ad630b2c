/*
 * Lists the stops of one direction in a RecyclerView. The first reloadList call builds a
 * RouteStopsAdapter from the fragment's current settings, and later calls only swap in new
 * details. routeNumber, transportType and the activity must be set, and onCreateView must have
 * run, before reloadList is called.
 */
package lv.app1188.app.a1188.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import lv.app1188.app.a1188.R
import lv.app1188.app.a1188.TransportCityRouteQuery
import lv.app1188.app.a1188.app.server.models.TransportType
import lv.app1188.app.a1188.fragment.TransportDirectionDetailed
import lv.app1188.app.a1188.ui.Interfaces.RouteStopsAdapterListener
import lv.app1188.app.a1188.ui.adapters.RouteStopsAdapter

class RouteStopsFragment: Fragment() {
    var routeNumber: String? = null
    /**
     * Handed to the adapter only when it is created, so replacing the listener later does not
     * reach an existing adapter.
     */
    var listener: RouteStopsAdapterListener? = null
    /**
     * Like routeNumber, this is read only when the adapter is first built.
     */
    var allDirections: List<TransportCityRouteQuery.Direction> = listOf()
    var transportType: TransportType? = null
    private var routeStopsAdapter: RouteStopsAdapter? = null

    private lateinit var recyclerView: RecyclerView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_route_stops, container, false)
        recyclerView = view.findViewById(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(activity!!)
        // A recreated view shows the adapter that reloadList keeps updating.
        recyclerView.adapter = routeStopsAdapter
        return view
    }

    /**
     * recyclerView is lateinit, so calling this before onCreateView throws
     * UninitializedPropertyAccessException.
     */
    fun reloadList(transportDirectionDetails: TransportDirectionDetailed) {
        if (routeStopsAdapter == null) {
            // These checks only print. Creating the adapter below still needs the activity,
            // transportType and routeNumber to be non-null.
            if (activity == null) {
                print("activity is null")
            }

            if (transportType == null) {
                print("transportType is null")
            }

            routeStopsAdapter = RouteStopsAdapter(activity!!, recyclerView, transportType!!, transportDirectionDetails, listener, allDirections, routeNumber!!)
            recyclerView.adapter = routeStopsAdapter
        } else {
            if (routeStopsAdapter == null) {
                print("routeStopsAdapter is null")
            }

            // When the direction id changes, selectedIndex is cleared so the old direction's
            // selection is not carried into the new list.
            if (transportDirectionDetails.id() != routeStopsAdapter!!.transportDirectionDetails.id()) {
                routeStopsAdapter!!.selectedIndex = null
            }

            routeStopsAdapter!!.transportDirectionDetails = transportDirectionDetails
            // Rebinds every row, since the whole details object has been replaced.
            routeStopsAdapter!!.notifyDataSetChanged()
        }
    }
}
