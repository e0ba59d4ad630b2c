package lv.app1188.app.a1188.utils

import com.google.android.gms.location.FusedLocationProviderClient

/**
 * Holds the one fused location client that LocationExtension requests updates from and removes
 * them from.
 */
object LocationHelper {
    var fusedLocationProviderClient: FusedLocationProviderClient? = null
}
