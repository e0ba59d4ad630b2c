/*
 * Receives positions from location requests; permission loss defaults to only printing.
 */
package lv.app1188.app.a1188.utils.extensions

import com.google.android.gms.maps.model.LatLng

interface LocationListenerCallback {
    fun onLocation(data: LatLng)
    fun onPermissionMissing() {
        println("default implemnetation")
    }
}
