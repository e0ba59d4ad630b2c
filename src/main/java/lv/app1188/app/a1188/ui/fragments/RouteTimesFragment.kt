/*
 * Lists the times of one direction in a RecyclerView. Unlike the stops list, every reloadList call
 * builds a fresh RouteTimeAdapter from the stored details, the selected stop, the listener and
 * transportType. The adapter therefore reflects any change to those fields only after the next
 * reloadList.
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
import lv.app1188.app.a1188.app.server.models.TransportType
import lv.app1188.app.a1188.fragment.TransportDirectionDetailed
import lv.app1188.app.a1188.ui.Interfaces.ItemClickListener
import lv.app1188.app.a1188.ui.adapters.RouteTimeAdapter

class RouteTimesFragment : Fragment() {
    /**
     * Holds the last non-null details, which are reused when reloadList gets null.
     */
    private var transportDirectionDetails: TransportDirectionDetailed? = null
    /**
     * Passed into each new adapter, and set to null whenever the direction id changes.
     */
    var selectedStop: TransportDirectionDetailed.Stop? = null
    var listener: ItemClickListener<TransportDirectionDetailed.Minute>? = null
    var transportType: TransportType? = null
    private var routeTimesAdapter: RouteTimeAdapter? = null

    private lateinit var recyclerView: RecyclerView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_route_times, container, false)
        recyclerView = view.findViewById(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(activity!!)
        return view
    }

    fun reloadList(transportDirectionDetails: TransportDirectionDetailed?) {
        if (transportDirectionDetails != null) {
            // On the first call the stored details are null, so any non-null id differs and the
            // selection is cleared. A selectedStop set before that first call is lost.
            if (this.transportDirectionDetails?.id() != transportDirectionDetails.id()) {
                this.selectedStop = null
            }

            this.transportDirectionDetails = transportDirectionDetails
        }

        // Needs transportType to be non-null and onCreateView to have run, because recyclerView is
        // lateinit.
        routeTimesAdapter = RouteTimeAdapter(activity!!, recyclerView, transportType!!, selectedStop, this.transportDirectionDetails, listener)
        recyclerView.adapter = routeTimesAdapter
    }
}
