/*
 * Shows a tabbed screen of catalog results. It reads a category id, a search text, a VZDID value
 * and an optional location from the launch intent, then keeps them for other code to read through
 * getters that never return a null string. A ViewPager with a CatalogTabsAdapter is built in
 * onCreate and rebuilt once location permission is granted. Location updates start in onResume and
 * stop in onPause, and a long snackbar appears when location is turned off or the permission is
 * missing. The two companion newInstance functions write the intent extras that onCreate reads.
 */
package lv.app1188.app.a1188.ui.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.tabs.TabLayout
import lv.app1188.app.a1188.R
import lv.app1188.app.a1188.ui.adapters.CatalogTabsAdapter
import lv.app1188.app.a1188.utils.LanguageHelper
import lv.app1188.app.a1188.utils.PermissionUtils
import lv.app1188.app.a1188.utils.extensions.LocationListenerCallback
import lv.app1188.app.a1188.utils.extensions.getLocationUpdates
import lv.app1188.app.a1188.utils.extensions.isLocationEnabled
import lv.app1188.app.a1188.utils.extensions.setActionBar
import lv.app1188.app.a1188.utils.extensions.snack
import lv.app1188.app.a1188.utils.extensions.stopLocationUpdates

class CatalogTabsActivity : AppCompatActivity() {

    private val TAG = "CatalogTabsActivity"

    private lateinit var pagerAdapter: CatalogTabsAdapter
    /**
     * Assigned in onCreate before setupAdapter runs. setupAdapter and the snackbar both use it, so
     * neither may be called before onCreate.
     */
    lateinit var viewPager: ViewPager
    private var vzdId: String? = null
    private var categoryId: String? = null
    private var what: String? = null
    /**
     * Holds the handle from getLocationUpdates so that onPause can stop the same request. It stays
     * null when location was disabled in onResume.
     */
    private var locationCallback: LocationCallback? = null
    /**
     * Set only when the intent carries LOCATION. Reading it directly before then throws
     * UninitializedPropertyAccessException, so readers go through getLocation, which checks
     * isInitialized.
     */
    lateinit var latLong: LatLng

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LanguageHelper.onAttach(base))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.tabs_and_viewpager)

        viewPager = findViewById(R.id.viewpager_main)

        categoryId = intent.getStringExtra("CATEGORY_ID")
        vzdId = intent.getStringExtra("VZDID")
        what = intent.getStringExtra("WHAT")


        // The category-only newInstance puts no LOCATION, so launches made that way leave latLong
        // uninitialized.
        if (intent.extras != null && intent.extras!!.getParcelable<Parcelable>("LOCATION") != null) {
            latLong = intent.extras!!.getParcelable<Parcelable>("LOCATION") as LatLng
        }

        setActionBar(baseContext.getString(R.string.catalog_results), true)

        setupAdapter()

        // A failed Maps initialization is only printed, so the screen still opens.
        try {
            MapsInitializer.initialize(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setupAdapter() {
        val tabs = findViewById<TabLayout>(R.id.tabs_main)
        // Every call creates a new adapter and puts it on the pager in place of the old one, so
        // pages are rebuilt after permission is granted.
        pagerAdapter = CatalogTabsAdapter(supportFragmentManager, baseContext)
        viewPager.adapter = pagerAdapter
        // Keeps up to three pages on each side of the current page alive instead of destroying
        // them.
        viewPager.offscreenPageLimit = 3

        tabs.setupWithViewPager(viewPager)
    }


    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String?>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            PermissionUtils.REQUEST_CODE -> {
                // Only the first result is checked. An empty array, which Android delivers when
                // the request is cancelled, counts as denied.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    println("permission accepted")
                    setupAdapter()
                    pagerAdapter.notifyDataSetChanged()
                    println("permission accepted")
                } else {
                    println("permission denied")
                }

            }
        }
    }


    /**
     * This getter and the two below return "" when the extra is absent or empty. For example, a
     * category-only launch has no VZDID, so this returns "".
     */
    fun getVzdID(): String  {
        if (vzdId != null && vzdId!!.isNotEmpty()) {
            return vzdId!!
        }

        return ""
    }

    fun getCategoryID(): String  {
        if (categoryId != null && categoryId!!.isNotEmpty()) {
            return categoryId!!
        }

        return ""
    }

    fun getWhatSearch(): String {
        if (what != null && what!!.isNotEmpty()) {
            return what!!
        }

        return ""
    }

    fun getLocation(): LatLng? {
        return if (this::latLong.isInitialized) {
            latLong
        } else {
            null
        }
    }

    fun showMissingPermissionSnack() {
        // The snackbar stays up for 20000 ms. The empty "Ok" action only dismisses it.
        snack(viewPager,
            baseContext.getString(R.string.catalog_permission_snack),
            20000) {
            setAction("Ok") { }
        }
    }

    override fun onResume() {
        super.onResume()

        if (!isLocationEnabled(baseContext)) {
            showMissingPermissionSnack()
        } else {
            // The positions delivered here are not stored, and latLong keeps the value from the
            // intent. This request matters for its permission-missing callback.
            locationCallback = getLocationUpdates(5000, 0.01, object: LocationListenerCallback {
                override fun onPermissionMissing() {
                    showMissingPermissionSnack()
                }

                override fun onLocation(data: LatLng) {
                }
            })
        }


    }

    override fun onPause() {
        super.onPause()
        if (locationCallback != null) {
            stopLocationUpdates(locationCallback!!)
        }
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_with_favorites, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }

        if (item.itemId == R.id.actionbar_favorites_button) {
            FavoritesActivity.newInstance(this)
           return true
        }

        return super.onOptionsItemSelected(item)
    }


    companion object {
        /**
         * Category launch: writes only CATEGORY_ID, leaving the search text, the location and
         * VZDID empty.
         */
        fun newInstance(activity: Activity, categoryId: String?) {
            val intent = Intent(activity, CatalogTabsActivity::class.java)
            intent.putExtra("CATEGORY_ID", categoryId)
            activity.startActivity(intent)
        }

        /**
         * Search launch: writes the search text, the location and VZDID, but no category.
         */
        fun newInstance(activity: Activity, what: String, location: LatLng, vzd: String?) {
            val intent = Intent(activity, CatalogTabsActivity::class.java)
            intent.putExtra("WHAT", what)
            intent.putExtra("LOCATION", location)
            intent.putExtra("VZDID", vzd)
            activity.startActivity(intent)
        }
    }
}
