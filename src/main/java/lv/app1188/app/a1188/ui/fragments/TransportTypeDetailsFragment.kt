/*
 * Shows, for one transport type, the cities that offer it and the routes of that type in the
 * selected city, all in one RecyclerView run by CityTransportAdapter. The host must call
 * setTransportType before the view is created, or onCreateView returns no view. Loading happens in
 * two chained steps. loadData fetches every city, keeps those offering the type, selects the first
 * one and calls loadRoutes, which fetches that city and filters its routes by the same type.
 * Apollo callbacks switch to the main thread before touching views, and the adapter reports city
 * changes and route taps back through CityTransportAdapterListener.
 */
package lv.app1188.app.a1188.ui.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import lv.app1188.app.a1188.R
import lv.app1188.app.a1188.TransportCitiesQuery
import lv.app1188.app.a1188.TransportCityQuery
import lv.app1188.app.a1188.app.server.AppApolloClient
import lv.app1188.app.a1188.app.server.models.TransportType
import lv.app1188.app.a1188.fragment.InternalCityRoute
import lv.app1188.app.a1188.ui.Interfaces.CityTransportAdapterListener
import lv.app1188.app.a1188.ui.Interfaces.TransportParentListener
import lv.app1188.app.a1188.ui.activities.RouteTabsActivity
import lv.app1188.app.a1188.ui.adapters.CityTransportAdapter
import lv.app1188.app.a1188.utils.custom.AnalyticsHelper

class TransportTypeDetailsFragment : Fragment(), CityTransportAdapterListener {

    companion object {
        const val TAG = "TransportTypeDetails"
    }

    private var parentListener: TransportParentListener? = null

    private lateinit var linearLayoutManager: LinearLayoutManager
    private lateinit var transportAdapter: CityTransportAdapter
    private lateinit var progressBar: ProgressBar
    private lateinit var recyclerView: RecyclerView

    /**
     * City whose routes loadRoutes requests. It is replaced by the first matching city in loadData
     * or by the user's pick in onCityChanged; if no city matches, the earlier value (1 at first)
     * is still queried.
     */
    private var selectedCityId: Int = 1

    private var transportType: TransportType? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_transport_type, container, false)
        recyclerView = view.findViewById(R.id.recyclerView)
        progressBar = view.findViewById(R.id.progressBar)

        // Views are looked up before these guards, so returning null here drops the inflated
        // layout and no data is loaded.
        activity ?: run {
            print("Activity is null. leaving...")
            return null
        }

        transportType ?: run {
            print("transportType was null. assign...")
            return null
        }

        // The !! calls rely on the two guards above having passed.
        linearLayoutManager = LinearLayoutManager(activity!!)
        recyclerView.layoutManager = linearLayoutManager
        transportAdapter = CityTransportAdapter(activity!!.applicationContext, recyclerView, transportType!!, this)
        recyclerView.adapter = transportAdapter

        // Needed so that onOptionsItemSelected receives the home (up) item enabled in onResume.
        setHasOptionsMenu(true)
        loadData()
        return view
    }

    override fun onResume() {
        super.onResume()
        // Assumes the host is an AppCompatActivity; the cast throws otherwise.
        val appCompatActivity = activity as AppCompatActivity
        appCompatActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Consumes the up arrow and hands closing to the parent listener instead of the default
        // handling.
        if (item.itemId == android.R.id.home) {
            onBackClick()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    //region Listener Callbacks

    // CityTransportAdapterListener
    override fun onRouteClick(route: InternalCityRoute.Route) {
        // Route id and short name are forced non-null; a route missing either throws here.
        RouteTabsActivity.newInstance(activity!!, transportType!!, route.id()!!, route.short_name()!!)
    }

    // CityTransportAdapterListener
    override fun onCityChanged(city: TransportCitiesQuery.TransportCity) {
        // Store the id first, because loadRoutes reads selectedCityId when it builds its query.
        selectedCityId = city.fragments().internalTransportCity().id()!!
        val cityName = city.fragments().internalTransportCity().name()

        // The screen label follows the type, so a tram city named X reports "Tram: X"; other types
        // report nothing.
        when(transportType) {
            TransportType.BUS -> {
                AnalyticsHelper.reportScreenView("CityBus: $cityName")
            }
            TransportType.TRAM -> {
                AnalyticsHelper.reportScreenView("Tram: $cityName")
            }
            TransportType.TROLLY -> {
                AnalyticsHelper.reportScreenView("Trolly: $cityName")
            }
            else -> {}
        }

        // loadRoutes does not show the progress bar, it only hides it when done.
        loadRoutes()
    }

    //endregion


    //region Public Methods

    fun setListener(listener: TransportParentListener) {
        parentListener = listener
    }

    /**
     * Read in onCreateView and in both filters, so it must be set before the fragment is shown.
     */
    fun setTransportType(type: TransportType) {
        transportType = type
    }

    //endregion


    //region Private Methods

    private fun onBackClick() {
        // Without a listener set, the up arrow does nothing.
        parentListener?.onCloseClick()
    }

    private fun loadData() {
        // Stays visible across both requests; it is hidden on a failure, on missing data, or at
        // the end of loadRoutes.
        progressBar.visibility = View.VISIBLE
        AppApolloClient.apolloClient.query(TransportCitiesQuery.builder().build()).enqueue(object : ApolloCall.Callback<TransportCitiesQuery.Data>() {
            override fun onFailure(e: ApolloException) {
                // Apollo delivers callbacks off the main thread, so view updates are launched on
                // Dispatchers.Main.
                GlobalScope.launch (Dispatchers.Main) {
                    Log.i(TAG, e.localizedMessage)
                    progressBar.visibility = View.GONE
                }
            }
            override fun onResponse(response: Response<TransportCitiesQuery.Data>) {
                GlobalScope.launch (Dispatchers.Main) {

                    // Missing city data ends the chain here, so routes are never requested.
                    val allCities = response.data()?.transportCities() ?: run {
                        progressBar.visibility = View.GONE
                        return@launch
                    }

                    // Filter cities by selected transport type
                    val filteredCities = mutableListOf<TransportCitiesQuery.TransportCity>()
                    // Each city is tested once per listed transport type. Only the BUS branch
                    // checks for an existing entry, so for TRAM or TROLLY a city listing the same
                    // type twice would be added twice.
                    allCities.forEach { city ->
                        city.fragments().internalTransportCity().transportTypes()?.forEach { cityType ->
                            when(transportType) {
                                TransportType.BUS -> {
                                    // BUS accepts both the CITYBUS and BUS raw values, and a city
                                    // offering both is listed once. Keep these strings in step
                                    // with the route filter in loadRoutes.
                                    if ((cityType.id()?.rawValue() == "CITYBUS" || cityType.id()?.rawValue() == "BUS") && city !in filteredCities) {
                                        filteredCities.add(city)
                                    }
                                }
                                TransportType.TRAM -> {
                                    if (cityType.id()?.rawValue() == "TRAM") {
                                        filteredCities.add(city)
                                    }
                                }
                                TransportType.TROLLY -> {
                                    if (cityType.id()?.rawValue() == "TROLLEYBUS") {
                                        filteredCities.add(city)
                                    }
                                }
                                else -> {}
                            }
                        }
                    }

                    // Assign by default selected city id
                    if (filteredCities.count() > 0) {
                        // The first match in server order becomes the selection; for matches with
                        // ids 5 and 7, routes for 5 are loaded. With no match the id stays
                        // unchanged.
                        selectedCityId = filteredCities[0].fragments().internalTransportCity().id()!!
                    }

                    // Cities are handed over before routes are requested, so the adapter has its
                    // city list when setRoutes arrives.
                    transportAdapter.setCities(filteredCities)
                    loadRoutes()
                }
            }
        })
    }

    /**
     * Can run more than once, from loadData and from every city change; each call queries the id
     * current at that moment.
     */
    private fun loadRoutes() {
        AppApolloClient.apolloClient
            .query(TransportCityQuery.builder()
            .id(selectedCityId)
            .build()).enqueue(object : ApolloCall.Callback<TransportCityQuery.Data>() {
            override fun onFailure(e: ApolloException) {
                GlobalScope.launch (Dispatchers.Main) {
                    Log.i(TAG, e.localizedMessage)
                    progressBar.visibility = View.GONE
                }
            }
            override fun onResponse(response: Response<TransportCityQuery.Data>) {
                GlobalScope.launch (Dispatchers.Main) {
                    // Any null step in this chain ends loading and keeps the adapter's previous
                    // routes.
                    val allRoutes = response.data()?.transportCity()?.fragments()?.internalCityRoute()?.routes() ?: run {
                        progressBar.visibility = View.GONE
                        return@launch
                    }

                    // Guards the !! below, since transportType is mutable and nullable.
                    if (transportType == null) {
                        progressBar.visibility = View.GONE
                        return@launch
                    }

                    // Filter routes by selected transport type
                    val filteredRoutes = when(transportType!!) {
                        // Same raw values as the city filter in loadData; e.g. routes typed BUS,
                        // TRAM and CITYBUS leave two for BUS.
                        TransportType.BUS -> allRoutes.filter { route -> route.type()?.rawValue() == "CITYBUS" || route.type()?.rawValue() == "BUS" }
                        TransportType.TRAM -> allRoutes.filter { route -> route.type()?.rawValue() == "TRAM" }
                        TransportType.TROLLY -> allRoutes.filter { route -> route.type()?.rawValue() == "TROLLEYBUS" }
                        else -> null
                    }

                    // Null only for types outside these three, in which case the adapter keeps
                    // what it showed before.
                    if (filteredRoutes != null) {
                        transportAdapter.setRoutes(filteredRoutes)
                    }
                    // Ends the spinner started in loadData once routes are in place.
                    progressBar.visibility = View.GONE
                }
            }
        })
    }

    //endregion
}
