/*
 * Static screen that shows the third-party licences layout under a titled action bar and logs a
 * screen view. It is opened through newInstance and closes when the toolbar's up arrow is tapped;
 * any other menu item falls back to the default handling.
 */
package lv.app1188.app.a1188.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import lv.app1188.app.a1188.R
import lv.app1188.app.a1188.utils.custom.AnalyticsHelper
import lv.app1188.app.a1188.utils.extensions.setActionBar

class ThirdPartyLicences : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view is reported in onCreate, so it is logged on every creation, including
        // recreation after a configuration change.
        AnalyticsHelper.reportScreenView("ThirdPartyLicences")
        setContentView(R.layout.activity_thirdpartylicences)
        setActionBar(baseContext.getString(R.string.settings_third_party),true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection



        when (item.itemId) {

            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        fun newInstance(activity: Activity) {
            val intent = Intent(activity, ThirdPartyLicences::class.java)
            activity.startActivity(intent)
        }
    }



}
