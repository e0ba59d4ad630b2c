/*
 * Shows one transport direction on a Google map held in a nested SupportMapFragment. The map is
 * requested asynchronously once the view exists, and drawing can only happen after onMapReady has
 * stored the GoogleMap. Callers pass route details through reloadMap, which keeps them and redraws
 * whenever the map is available; the map-loaded callback draws them again once loading finishes.
 * Each redraw clears the map, adds the route line and stop markers, and moves the camera to fit
 * the line.
 */
package lv.app1188.app.a1188.ui.fragments

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions

import lv.app1188.app.a1188.R
import lv.app1188.app.a1188.app.server.models.TransportType
import lv.app1188.app.a1188.fragment.TransportDirectionDetailed
import lv.app1188.app.a1188.utils.ImageUtils

class RouteMapFragment : Fragment(), OnMapReadyCallback {
    /**
     * Holds the last non-null details given to reloadMap, so the map-loaded callback can draw them
     * even if they arrived before the map was ready.
     */
    private var transportDirectionDetails: TransportDirectionDetailed? = null
    private var mapFragment: SupportMapFragment? = null
    /**
     * Stays null until onMapReady stores a map; while it is null, reloadMap only stores the
     * details.
     */
    private var googleMap: GoogleMap? = null
    var transportType: TransportType? = null
    /**
     * The stop whose id matches this one gets the tinted marker instead of a dot. It is read only
     * while plotting, so a change shows up on the next redraw.
     */
    var selectedStop: TransportDirectionDetailed.Stop? = null
    private var selectedStopMarker: Marker? = null
    private var routePolyline: Polyline? = null
    /**
     * Filled by plotRouteOnMap and emptied by removeRouteFromMap, so it only ever holds markers of
     * the route currently shown.
     */
    private var stopsMarkers = ArrayList<Marker>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val mapView = inflater.inflate(R.layout.fragment_route_map, container, false)
        // The map fragment is nested in this fragment's layout, so it is found through
        // childFragmentManager. The non-null cast throws if R.id.map is absent or is not a
        // SupportMapFragment.
        mapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        return mapView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onMapReady runs later, once the map object is ready.
        mapFragment?.getMapAsync(this)
    }

    override fun onMapReady(map: GoogleMap?) {
        this.googleMap = map

        // With no map, a toast is shown and nothing is configured. googleMap then stays null, so
        // reloadMap never draws.
        if (map == null) {
            Toast.makeText(activity!!, R.string.toast_google_maps_not_available, Toast.LENGTH_LONG).show()
            return
        }

        map?.mapType = GoogleMap.MAP_TYPE_NORMAL

        googleMap?.uiSettings!!.isZoomControlsEnabled = false
        googleMap?.uiSettings!!.isCompassEnabled = false

        // Drawing waits until the map has loaded. The stored details are plotted here, in place of
        // whatever reloadMap drew before the map finished loading.
        googleMap?.setOnMapLoadedCallback {
            if (this.transportDirectionDetails != null) {
                removeRouteFromMap()
                plotRouteOnMap()
            }
        }
    }

    /**
     * Passing null keeps the stored details, so reloadMap(null) just redraws the previous route.
     */
    fun reloadMap(transportDirectionDetails: TransportDirectionDetailed?) {
        if (transportDirectionDetails != null) {
            this.transportDirectionDetails = transportDirectionDetails
        }

        if (googleMap != null) {
            // Clearing first stops the old line and markers from staying under the new ones.
            removeRouteFromMap()
            plotRouteOnMap()
        }
    }

    private fun plotRouteOnMap() {
        // Bounding box of the route, used to fit the camera
        var minLat: Double = 0.0
        var minLng: Double = 0.0
        var maxLat: Double = 0.0
        var maxLng: Double = 0.0

        // With no shape, nothing is drawn at all: no stop markers, and the camera does not move.
        if (transportDirectionDetails?.shape_coordinates() == null) {
            return
        }

        val polylineOptions = PolylineOptions()
        // Sets the line width to 4dp, converted to pixels by ImageUtils.
        polylineOptions.width(ImageUtils.convertDpToPx(activity!!, 4).toFloat())
        polylineOptions.color(ContextCompat.getColor(activity!!, R.color.route_enabled_color))

        val polyLinePoints = transportDirectionDetails!!.shape_coordinates()
        polyLinePoints?.forEachIndexed { index, it ->
            if (it?.lat() == null || it.lng()  == null) { return@forEachIndexed }

            polylineOptions.add(LatLng(it.lat()!!, it.lng()!!))

            // The first point seeds the box and later points widen it. For example, (56.90, 24.10)
            // then (56.95, 24.00) give min (56.90, 24.00) and max (56.95, 24.10).
            if (index == 0) {
                minLng = it.lng()!!
                maxLng = it.lng()!!
                minLat = it.lat()!!
                maxLat = it.lat()!!
            } else {
                if (minLng > it.lng()!!) {
                    minLng = it.lng()!!
                }

                if (maxLng < it.lng()!!) {
                    maxLng = it.lng()!!
                }

                if (minLat > it.lat()!!) {
                    minLat = it.lat()!!
                }

                if (maxLat < it.lat()!!) {
                    maxLat = it.lat()!!
                }
            }
        }

        routePolyline = googleMap?.addPolyline(polylineOptions)

        if ((transportDirectionDetails!!.stops() != null)) {
            // One dot bitmap of map_dot_marker_size is drawn once here and shared by every stop
            // marker that is not selected.
            val bitmapSize = this.resources.getDimensionPixelSize(R.dimen.map_dot_marker_size)
            val dotBitmap = Bitmap.createBitmap(bitmapSize, bitmapSize, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(dotBitmap)

            val dotDrawable = ContextCompat.getDrawable(activity!!, R.drawable.maps_stop_item)
            dotDrawable?.setBounds(0, 0, canvas.width, canvas.height)
            dotDrawable?.draw(canvas)

            val selectedBitmap = ImageUtils.tintedBitmap(activity!!, R.drawable.ic_marker, R.color.route_enabled_color)
            transportDirectionDetails!!.stops()!!.forEach {
                // Stops without both coordinates get no marker.
                if (it.coordinates()?.lat() == null || it.coordinates()?.lng() == null) { return@forEach }

                // The selected stop keeps the default bottom-centre anchor of a pin icon. The
                // other markers are anchored at their centre, so each dot sits on its stop.
                if (selectedStop != null && selectedStop!!.id() == it.id()) {
                    stopsMarkers.add(googleMap!!.addMarker(MarkerOptions().title(it.title()!!).snippet(it.time()).position(LatLng(it.coordinates()!!.lat()!!, it.coordinates()!!.lng()!!)).icon(BitmapDescriptorFactory.fromBitmap(selectedBitmap))))
                } else {
                    stopsMarkers.add(googleMap!!.addMarker(MarkerOptions().anchor(0.5f, 0.5f).title(it.title()!!).snippet(it.time()).position(LatLng(it.coordinates()!!.lat()!!, it.coordinates()!!.lng()!!)).icon(BitmapDescriptorFactory.fromBitmap(dotBitmap))))
                }
            }
        }

        // The box comes only from the line's points, so a stop lying outside the line does not
        // widen it.
        val coordinateBounds = LatLngBounds(LatLng(minLat, minLng), LatLng(maxLat, maxLng))

        // Converts 30dp to pixels, which is 90px at density 3.
        val padding = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 30f,
                resources.displayMetrics
        )

        val metrics = DisplayMetrics()
        // Uses the screen size rather than the map view's size. Passing an explicit width and
        // height to newLatLngBounds lets the camera move without waiting for the map's layout.
        activity!!.windowManager.defaultDisplay.getMetrics(metrics)

        val mapHeight = metrics.heightPixels - TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 30f,
                resources.displayMetrics
        )

        val width = metrics.widthPixels

        // The map height is the screen height less the 30dp padding. At density 3 on a 1920px
        // screen that gives an 1830px height and 90px padding.
        googleMap?.animateCamera(CameraUpdateFactory.newLatLngBounds(coordinateBounds, width, mapHeight.toInt(), padding
                .toInt()))
    }

    private fun removeRouteFromMap() {
        // clear() removes every marker and polyline from the map. The local references are then
        // reset so none point at removed objects.
        googleMap?.clear()
        stopsMarkers.clear()
        routePolyline = null
        selectedStopMarker = null
    }
}
