/*
 * Stateless helpers for a GoogleMap. They return a fixed default LatLng, build LatLng values, add
 * markers with the ic_marker icon from an Item or a Coordinates model, move the camera straight to
 * a position and zoom, and start a MapRipple pulse at a position.
 */
package lv.app1188.app.a1188.utils.custom

import android.content.Context
import android.graphics.Color
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import lv.app1188.app.a1188.R
import lv.app1188.app.a1188.app.server.models.Coordinates
import lv.app1188.app.a1188.app.server.models.Item
import lv.app1188.app.a1188.utils.googleMap.MapRipple

class MapHelpers {
    companion object {

        fun riga(): LatLng
                = LatLng(56.946279, 24.104431)

        fun latLong(lat: Double, lng: Double) : LatLng
                = LatLng(lat, lng)


        /**
         * Throws if item.coordinates is null, because of the !! below. The marker gets an empty
         * title and stores the item id in its snippet, so the id can be read back from the marker.
         */
        fun mapSetMarker(mMap: GoogleMap, item: Item) {

            val lat = item.coordinates!!.lat
            // No second !! is needed here because the check on the line above smart-casts
            // coordinates to non-null.
            val lon = item.coordinates.lon
            val position = LatLng(lat, lon)

            mMap.addMarker(MarkerOptions()
                .title("")
                .position(position)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker))
                .snippet(item.id)
            )
        }


        /**
         * Uses the same icon as the Item overload but sets no title or snippet.
         */
        fun mapSetMarker(mMap: GoogleMap, item: Coordinates) {
            val lat = item.lat
            val lon = item.lon
            val position = LatLng(lat, lon)

            mMap.addMarker(MarkerOptions()
                .position(position)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker))
            )
        }


        /**
         * moveCamera jumps without animation. The same map is returned so that calls can be
         * chained.
         */
        fun mapSetMyLocation(mMap: GoogleMap, position : LatLng, zoom: Float ): GoogleMap {
            mMap.moveCamera(CameraUpdateFactory.newCameraPosition(CameraPosition.Builder()
                .target(position) // Sets the center of the map to the given position
                .zoom(zoom)
                .build()))
            return mMap
        }

        /**
         * The ripple is started, given a duration of 12000 and stopped. It is then set to three
         * ripples, the parsed ARGB fill and zero stroke width, and started again, so the last run
         * uses these settings.
         */
        fun mapMyLocationAnimate(context: Context, mMap: GoogleMap, position : LatLng){

            val mapRipple =  MapRipple(mMap, position, context)
            mapRipple.startRippleMapAnimation()
            mapRipple.withRippleDuration(12000)
            mapRipple.stopRippleMapAnimation()
            mapRipple.withNumberOfRipples(3)
            mapRipple.withFillColor(Color.parseColor("#FFf15a25"))
            mapRipple.withStrokewidth(0)
            mapRipple.startRippleMapAnimation()
        }

    }
}
