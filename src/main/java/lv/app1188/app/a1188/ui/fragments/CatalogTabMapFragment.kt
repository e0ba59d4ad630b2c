/*
 * Shows the items of one catalog category as markers on a map and reloads them around wherever the
 * camera comes to rest. onCreateView reads the category, search text, location and vzdId from the
 * host CatalogTabsActivity, picks a starting point and calls makeRequest. The first successful
 * response runs init, which gets the GoogleMap asynchronously, wires its listeners, centres the
 * camera and adds markers. Later responses come from camera-idle events and only clear and redraw
 * the markers. The flags mapWasAlreadyAdded and mapViewStarted steer this path, and onDestroyView
 * resets them together with the binding.
 */
package lv.app1188.app.a1188.ui.fragments

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import lv.app1188.app.a1188.app.server.models.Items
import lv.app1188.app.a1188.app.server.requests.getCategoryItemList
import lv.app1188.app.a1188.databinding.FragmentCatalogTabMapBinding
import lv.app1188.app.a1188.ui.Interfaces.GetCategoriesItemCallback
import lv.app1188.app.a1188.ui.activities.CatalogTabsActivity
import lv.app1188.app.a1188.ui.activities.CompanyProfileActivity
import lv.app1188.app.a1188.utils.custom.MapHelpers
import lv.app1188.app.a1188.utils.extensions.LocationListenerCallback
import lv.app1188.app.a1188.utils.extensions.OnMapReadyCallback
import lv.app1188.app.a1188.utils.extensions.getLocationOneTime
import lv.app1188.app.a1188.utils.extensions.gone
import lv.app1188.app.a1188.utils.extensions.initMapViewAsync
import lv.app1188.app.a1188.utils.extensions.isLocationEnabled
import lv.app1188.app.a1188.utils.extensions.stopLocationUpdates
import lv.app1188.app.a1188.utils.extensions.visible

class CatalogTabMapFragment : Fragment() {

    /**
     * Kept so that mMapView.onCreate, which runs later in onSuccess, still receives the bundle
     * given to onCreateView.
     */
    var savedInstanceState: Bundle? = null
    internal lateinit var mMapView: MapView
    private lateinit var categoryId: String
    internal lateinit var mMap: GoogleMap
    private lateinit var whatSearch: String
    private lateinit var vzdId: String
    /**
     * Replaced on every successful response, and the marker click listener searches the latest
     * copy.
     */
    internal lateinit var mData: Items
    private var myCurrentLocation: LatLng? = null
    /**
     * Set true only by the camera-idle listener, not by init. From then on, responses redraw
     * markers instead of building the map.
     */
    var mapWasAlreadyAdded = false
    /**
     * Records that onCreate and onResume were called on mMapView, so onDestroyView pauses and
     * destroys only a started view.
     */
    private var mapViewStarted = false
    /**
     * Holds the latest one-time location request so it can be stopped. init overwrites the request
     * set in onCreateView.
     */
    var locationCallback: LocationCallback? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    private var _binding: FragmentCatalogTabMapBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentCatalogTabMapBinding.inflate(inflater, container, false)
        // These casts throw if the fragment is hosted by any activity other than
        // CatalogTabsActivity.
        categoryId = (activity as CatalogTabsActivity).getCategoryID()
        whatSearch = (activity as CatalogTabsActivity).getWhatSearch()
        myCurrentLocation = (activity as CatalogTabsActivity).getLocation()
        vzdId = (activity as CatalogTabsActivity).getVzdID()

        mMapView = binding.mapView.map
        this.savedInstanceState = savedInstanceState

        // Dispatchers.Main posts this block to run after onCreateView returns, so the view may
        // already be gone; the binding is therefore reached through _binding.
        GlobalScope.launch(Dispatchers.Main) {
            _binding?.progressBar?.root?.visible()
            // There are three cases: location services off uses the fallback point, a location
            // already held by the activity is used directly, and otherwise the code waits for one
            // fix.
            if (isLocationEnabled(context!!)) {
                if (myCurrentLocation == null) {
                    locationCallback =
                        requireActivity().getLocationOneTime(object : LocationListenerCallback {
                            override fun onLocation(data: LatLng) {
                                makeRequest(data)
                                if (locationCallback != null) {
                                    // Stops updates after the first fix, so the request fires
                                    // makeRequest only once.
                                    activity?.stopLocationUpdates(locationCallback!!)
                                }
                            }
                        })

                } else makeRequest(myCurrentLocation!!)
            } else {
                myCurrentLocation = MapHelpers.riga()
                makeRequest(myCurrentLocation!!)
            }
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A started map view goes with this view, and a new view builds and starts its own map.
        if (mapViewStarted) {
            mMapView.onPause()
            mMapView.onDestroy()
        }
        mapViewStarted = false
        mapWasAlreadyAdded = false
        locationCallback?.let { activity?.stopLocationUpdates(it) }
        _binding = null // Reset when view is destroyed
    }


    /**
     * Always asks for page 1 with the fixed sorting value. The callback decides whether to build
     * the map or redraw it.
     */
    fun makeRequest(location: LatLng) {
        getCategoryItemList(
            sorting = "7",
            categoryId = categoryId,
            what = whatSearch,
            latLng = location,
            page = 1,
            selectedVzd = vzdId,
            object : GetCategoriesItemCallback {
                override fun onSuccess(items: Items) {
                    // A response that arrives after onDestroyView finds _binding null and is
                    // dropped.
                    if (_binding != null) {
                        mData = items

                        binding.progressBar?.root?.gone()
                        if (!mapWasAlreadyAdded){
                            init(items)
                            // MapView needs onCreate before onResume. This runs only on the first
                            // path, because mapViewStarted keeps onDestroyView in step.
                            mMapView.onCreate(savedInstanceState)
                            mMapView.onResume()
                            mapViewStarted = true
                        } else{
                            clearAllMarkers()
                            addMarkers(mMap, items)
                        }
                    }
                }

                override fun onError() {
                    _binding?.progressBar?.root?.gone()
                }
            })
    }

    fun clearAllMarkers() {
        // clear removes every marker and overlay, so the my-location layer is switched on again
        // when fine location permission is granted.
        mMap.clear()

        if (ContextCompat.checkSelfPermission(
                context!!,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            mMap.isMyLocationEnabled = true
            mMap.uiSettings.isMyLocationButtonEnabled = true
        }
    }

    fun addMarkers(map: GoogleMap, data: Items) {
        for (i in 0 until data.items.size) {
            MapHelpers.mapSetMarker(map, data.items[i])
        }
    }

    fun init(data: Items) {
        // Guards against building a second map once the camera-idle listener has marked the map as
        // added.
        if (mapWasAlreadyAdded) {
            return
        }

        mMapView.initMapViewAsync(object : OnMapReadyCallback {

            override fun onMap(map: GoogleMap) {
                mMap = map

                // Each time the camera stops, items are fetched around its centre. For example,
                // after the user pans, target becomes the new location, and onSuccess clears the
                // markers and adds the new ones.
                mMap.setOnCameraIdleListener {
                    mapWasAlreadyAdded = true
                    println("MAP: MapIdle" + map.cameraPosition)
                    makeRequest(map.cameraPosition.target)
                }
                mMap.setOnCameraMoveCanceledListener {
                    println("MAP: setOnCameraMoveCanceledListener" + map.cameraPosition)
                }
                // Places the first camera view at the stored location, or at the fallback point,
                // at zoom 13.
                MapHelpers.mapSetMyLocation(
                    map,
                    myCurrentLocation ?: MapHelpers.riga(),
                    13F
                )

                locationCallback =
                    requireActivity().getLocationOneTime(object : LocationListenerCallback {
                        override fun onLocation(data: LatLng) {
                            // The fix may arrive after the fragment is detached, so the map is
                            // touched only while it is added.
                            if (isAdded) {
                                if (ContextCompat.checkSelfPermission(
                                        context!!,
                                        Manifest.permission.ACCESS_FINE_LOCATION
                                    ) == PackageManager.PERMISSION_GRANTED
                                ) {
                                    map.isMyLocationEnabled = true
                                    map.uiSettings.isMyLocationButtonEnabled = true
                                }
                                // Moves to the fix while keeping whatever zoom the user has set.
                                var zoom = map.cameraPosition.zoom
                                MapHelpers.mapSetMyLocation(map, data, zoom)
                            }
                            if (locationCallback != null) {
                                activity?.stopLocationUpdates(locationCallback!!)
                            }
                        }
                    })
                mMap.setOnMarkerClickListener {
                    it.hideInfoWindow()
                    // Marker snippets are compared with item ids, so every item with a matching id
                    // opens its own profile.
                    val result = mData.items.filter {data -> data.id ==  it.snippet }
                    result.forEach {company -> CompanyProfileActivity.newInstance(requireActivity(), company, "4",  true) }
                    // Returning true consumes the click, so the map skips its default camera move
                    // and info window.
                    true
                }
                // Adds the first response's markers once the map is ready. Later responses go
                // through addMarkers in onSuccess.
                addMarkers(map, data)


            }
        })
    }
}
