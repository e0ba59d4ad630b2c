/*
 * Declares a single callback that hands a ready GoogleMap to its receiver.
 */
package lv.app1188.app.a1188.utils.extensions

import com.google.android.gms.maps.GoogleMap

interface OnMapReadyCallback {
    fun onMap(map: GoogleMap)
}
