package lv.app1188.app.a1188.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Runtime permissions. Every request uses REQUEST_CODE, the code CatalogTabsActivity handles.
 */
object PermissionUtils {

    const val REQUEST_CODE = 400
    private const val PREFS = "PERMISSIONS_ASKED"

    interface PermissionAskListener {
        /** Not granted and never asked before. */
        fun onNeedPermission()
        /** Denied before; the user can still be asked again. */
        fun onPermissionPreviouslyDenied()
        /** Denied with "don't ask again": only the system settings can grant it now. */
        fun onPermissionDisabled()
        fun onPermissionGranted()
    }

    /** Asks for the location permissions, once: later calls see them asked. */
    fun requestPermission(activity: Activity) {
        setAsked(activity, Manifest.permission.ACCESS_FINE_LOCATION)
        ActivityCompat.requestPermissions(activity,
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION), REQUEST_CODE)
    }

    fun requestPermission(activity: Activity, permission: String) {
        ActivityCompat.requestPermissions(activity, arrayOf(permission), REQUEST_CODE)
    }

    fun isFirstTimeAsking(context: Context, permission: String): Boolean =
        !context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(permission, false)

    private fun setAsked(context: Context, permission: String) =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(permission, true).apply()

    fun checkPermission(activity: Activity, permission: String, listener: PermissionAskListener) {
        when {
            ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED -> listener.onPermissionGranted()
            ActivityCompat.shouldShowRequestPermissionRationale(activity, permission) -> listener.onPermissionPreviouslyDenied()
            isFirstTimeAsking(activity, permission) -> {
                setAsked(activity, permission)
                listener.onNeedPermission()
            }
            else -> listener.onPermissionDisabled()
        }
    }
}
