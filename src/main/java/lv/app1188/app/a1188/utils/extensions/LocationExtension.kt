/*
 * Wraps fused location updates for activities: each public request helper calls requestLocation
 * with intervals and a minimum distance in miles. requestLocation checks permission, registers a
 * callback on one shared client held in LocationHelper, and filters fixes against the last
 * position kept in shared preferences. getDistance, storeInPrefsLastLocation and
 * deleteLastLocationPrefs share that preferences file, so every fix rewrites the position the next
 * fix is measured from. Callers keep the returned LocationCallback and pass it to
 * stopLocationUpdates to end updates. Fragments can instead receive LatLng values posted on the
 * bus.
 */
package lv.app1188.app.a1188.utils.extensions

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.os.Looper
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.maps.model.LatLng
import lv.app1188.app.a1188.utils.Bus
import lv.app1188.app.a1188.utils.LocationHelper
import lv.app1188.app.a1188.utils.PermissionUtils
import lv.app1188.app.a1188.utils.custom.MapHelpers
import lv.app1188.app.a1188.utils.registerInBus
import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.sin

/**
 * Passes distance 0.0, so each fix is delivered; the returned callback is what stopLocationUpdates
 * needs to end the request.
 */
fun Activity.getLocationOneTime(callback: LocationListenerCallback): LocationCallback? {
    return this@getLocationOneTime.requestLocation(0, 9999999, 0.0, object : LocationListenerCallback {
        override fun onLocation(data: LatLng) {
            return callback.onLocation(data)
        }
    })
}

/**
 * Asks for a fix every 20 seconds, accepting them as often as every 2 seconds, and delivers each
 * one.
 */
fun Activity.getLocationUpdates(callback: LocationListenerCallback): LocationCallback? {
    return this@getLocationUpdates.requestLocation(20000, 2000, 0.0, object : LocationListenerCallback {
        override fun onLocation(data: LatLng) {
            return callback.onLocation(data)
        }
    })
}

fun Activity.getLocationUpdates(duration: Long, callback: LocationListenerCallback): LocationCallback? {
    return this@getLocationUpdates.requestLocation(duration, duration, 0.0, object : LocationListenerCallback {
        override fun onLocation(data: LatLng) {
            return callback.onLocation(data)
        }
    })
}

/**
 * Clearing the stored position first makes the first fix measure 0.0, so with a nonzero distance
 * that fix is only stored, not delivered; later fixes are delivered once they lie at least
 * distance miles from the fix before them. Only this overload forwards onPermissionMissing to the
 * caller.
 */
fun Activity.getLocationUpdates(duration: Long, distance: Double, callback: LocationListenerCallback): LocationCallback? {
    this@getLocationUpdates.deleteLastLocationPrefs()
    return this@getLocationUpdates.requestLocation(duration, duration, distance, object : LocationListenerCallback {
        override fun onLocation(data: LatLng) {
            callback.onLocation(data)
        }

        override fun onPermissionMissing() {
            callback.onPermissionMissing()
        }
    })
}

/**
 * Does nothing when no request has yet created the shared client.
 */
fun Activity.stopLocationUpdates(locationCallback: LocationCallback) {
    LocationHelper.fusedLocationProviderClient?.removeLocationUpdates(locationCallback)
}

/**
 * Has three outcomes. With fine location granted, it returns a callback whose updates start only
 * after the settings check completes. If permission was asked for before and is still missing, it
 * synchronously delivers MapHelpers.riga() and onPermissionMissing, and returns a callback that is
 * never registered. On the first ask, it requests permission and returns null.
 */
fun Activity.requestLocation(updateInterval: Long, fastestUpdateInterval: Long, distance: Double, callback: LocationListenerCallback): LocationCallback? {
    var firstVisit = 0

    if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
        var locationRequest: LocationRequest = LocationRequest.create().apply {
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            interval = updateInterval
            fastestInterval = fastestUpdateInterval
        }

        val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
        val task = LocationServices.getSettingsClient(this).checkLocationSettings(builder.build())

        val locationCallback: LocationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {

                val position: LatLng = MapHelpers.latLong(locationResult.lastLocation.latitude, locationResult.lastLocation.longitude)

                val distanceFromLast = this@requestLocation.getDistance(position)

                Log.e("COMP: ", " AA " + this@requestLocation.getDistance(position))
                Log.e("COMP: ", " BB " + distance)

                when {
                    distanceFromLast.compareTo(distance) > 0 -> println("d1 is greater than d2")
                    distanceFromLast.compareTo(distance) < 0 -> println("d1 is less than d2")
                    else -> println("d1 is equal to d2")
                }

                // Example with distance 0.5: a fix 0.6 miles from the stored one is delivered, and
                // one 0.3 miles away is not. A result of exactly 0.0, as when nothing is stored,
                // passes only through the distance == 0.0 branch.
                if (this@requestLocation.getDistance(position) >= distance && this@requestLocation.getDistance(position) != 0.0) {
                    callback.onLocation(position)
                } else if (distance == 0.0) {
                    callback.onLocation(position)
                }
                // This runs after the distance check above, so that check measures from the fix
                // before this one.
                this@requestLocation.storeInPrefsLastLocation(position)
                firstVisit = 1
            }
        }

        // Runs whether the settings check succeeded or failed, since only completion is tested;
        // below Android M no updates are requested. The client is created once and reused by every
        // later request and by stopLocationUpdates.
        task.addOnCompleteListener { task ->
            if (task.isComplete && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (LocationHelper.fusedLocationProviderClient == null) {
                    LocationHelper.fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)
                }
                // Looper.myLooper() ties delivery to the thread running this listener.
                LocationHelper.fusedLocationProviderClient?.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper())
            }
        }

        return locationCallback
    } else if (!PermissionUtils.isFirstTimeAsking(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
        println("user denied access")
        val locationCallback: LocationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                MapHelpers.riga()
            }
        }
        callback.onLocation(MapHelpers.riga())
        callback.onPermissionMissing()
        return locationCallback
    } else {
        PermissionUtils.requestPermission(this)
    }

    return null
}

/**
 * Checks the GPS provider only, unlike isLocationEnabled below.
 */
fun Context.isLocationAllowed(): Boolean {
    val locationManager = this.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)

}

// True when either the GPS or the network provider is enabled
fun isLocationEnabled(context: Context): Boolean {
    val lm = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    return (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
            || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER))
}

/**
 * Values posted on the bus reach method only while the fragment is added; the subscription is
 * handed to registerInBus with this fragment.
 */
fun Fragment.subscribeOnLocation(method: (location: LatLng) -> Unit) {
    val disposable = Bus.bus.ofType(LatLng::class.java).subscribe { location ->
        if (this.isAdded) {
            method(location)
        }
    }

    disposable.registerInBus(this)
}


/**
 * Coordinates are kept as strings in two separate edits; getDistance treats the position as
 * present once "lat" exists.
 */
fun Activity.storeInPrefsLastLocation(loc: LatLng) {
    val prefs: SharedPreferences by lazy {
        getSharedPreferences("LOC_SHARED_CURRENT_LAST_POSITION", Context.MODE_PRIVATE)
    }
    prefs.edit().putString("lat", loc.latitude.toString()).apply()
    prefs.edit().putString("lon", loc.longitude.toString()).apply()
}

fun Activity.deleteLastLocationPrefs() {
    val prefs: SharedPreferences by lazy {
        getSharedPreferences("LOC_SHARED_CURRENT_LAST_POSITION", Context.MODE_PRIVATE)
    }
    prefs.edit().clear().apply()
}

/**
 * The distance in miles from the stored position, or 0.0 when no position is stored.
 */
fun Activity.getDistance(loc: LatLng): Double {
    val prefs: SharedPreferences by lazy {
        getSharedPreferences("LOC_SHARED_CURRENT_LAST_POSITION", Context.MODE_PRIVATE)
    }
    var dist = 0.0
    if (prefs.contains("lat")) {
        // Parses the strings written by storeInPrefsLastLocation back to doubles.
        val lastPosition = MapHelpers.latLong(prefs.getString("lat", "0")!!.toDouble(), prefs.getString("lon", "0")!!.toDouble())
        Log.e("DIST::: ", "${distanceInMiles(lastPosition.latitude, lastPosition.longitude, loc.latitude, loc.longitude)}")
        dist = distanceInMiles(lastPosition.latitude, lastPosition.longitude, loc.latitude, loc.longitude)
    }
    return dist
}

fun distanceInMiles(
    lat1: Double,
    lon1: Double,
    lat2: Double,
    lon2: Double
): Double {
    // The acos term is the central angle in radians, converted to degrees and scaled by 69.09
    // miles a degree. For two equator points 1 degree apart this gives 69.09.
    return (
        acos(
            sin(deg2rad(lat1)) * sin(deg2rad(lat2))
                    + cos(deg2rad(lat1)) * cos(deg2rad(lat2)) * cos(deg2rad(lon1 - lon2))
        )
                * 180.0 / Math.PI * 69.09
    )
}

/**
 * Example: 180.0 becomes Math.PI.
 */
private fun deg2rad(deg: Double): Double {
    return deg * Math.PI / 180.0
}
