/*
 * Starts outside actions from an Activity. It places a phone call once the CALL_PHONE permission
 * check reports that it is granted. It opens navigation to coordinates in Waze when that package
 * is installed, and otherwise through a Google Maps web link. It also checks whether a package is
 * installed.
 */
package lv.app1188.app.a1188.utils.custom

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.widget.Toast
import com.google.android.gms.maps.model.LatLng
import lv.app1188.app.a1188.utils.PermissionUtils

class CustomHelpers {
    companion object {

        /**
         * The call intent is built before the permission check but is started only in
         * onPermissionGranted. The need-permission and previously-denied callbacks do nothing, and
         * a disabled permission shows a short toast.
         */
        fun callNumber(context: Activity,  number: String) {
            val myIntent = Intent(Intent.ACTION_CALL)
            myIntent.setData(Uri.parse("tel:$number"))
            myIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

            PermissionUtils.checkPermission(context, Manifest.permission.CALL_PHONE, object : PermissionUtils.PermissionAskListener {
                override fun onNeedPermission() {
                }
                override fun onPermissionPreviouslyDenied() {
                }
                override fun onPermissionGranted() {
                    context.startActivity(myIntent)
                }
                override fun onPermissionDisabled() {
                    Toast.makeText(context, "Permission Disabled.", Toast.LENGTH_SHORT).show()
                }
            })

        }


        fun callMap(activity: Activity, coords: LatLng) {
            if(packageExists(activity, "com.waze")) {
                val latLng = coords.latitude.toString() + "," + coords.longitude.toString()
                val uri = "waze://" +
                        "?ll=$latLng" +
                        "&navigate=yes"
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                activity.startActivity(intent)
            }else{
                // The loc: query puts a pin at the given latitude and longitude, with the text in
                // parentheses as its label. Any app that handles the http URL can open it.
                val uri = "http://maps.google.com/maps?q=loc:${coords.latitude},${coords.longitude} (spice home)"
                val mapIntent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                // The second assignment replaces the first one
                mapIntent.flags = Intent.FLAG_ACTIVITY_FORWARD_RESULT
                mapIntent.flags = Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP

                mapIntent.data = Uri.parse(uri)
                activity.startActivity(mapIntent)
            }
        }



        /**
         * Goes through every installed application from the package manager and returns true at
         * the first exact package-name match. Apps with or without the system flags are compared
         * the same way. It returns false when nothing matches.
         */
        fun packageExists(context: Context, targetPackage: String): Boolean {
            val packages = context.packageManager.getInstalledApplications(0)
            for (packageInfo in packages) {
                if ((packageInfo.flags and (ApplicationInfo.FLAG_SYSTEM or ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) > 0) {
                    if (packageInfo.packageName == targetPackage) {
                        return true
                    }
                    continue
                }
                if (packageInfo.packageName == targetPackage) {
                    return true
                }
            }
            return false
        }



    }
}
