/*
 * Shows one company's profile screen, started through newInstance with the company Item, a type
 * string and a map flag as intent extras. onCreate binds the views, shows a progress bar and
 * points the map at Riga. It then requests the company's InfoPage by id from a main-dispatcher
 * coroutine. The success callback fills in the call, book, directions and favorite actions, the
 * header or map, working hours, description and gallery. It also asks for one location fix to show
 * the distance. Favorites live in a local SQLite "favorites" table, and each helper opens and
 * closes its own database handle.
 */
package lv.app1188.app.a1188.ui.activities

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.location.LocationCallback
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout

import kotlin.math.abs

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import lv.app1188.app.a1188.R
import lv.app1188.app.a1188.app.App
import lv.app1188.app.a1188.app.server.models.Day
import lv.app1188.app.a1188.app.server.models.InfoPage
import lv.app1188.app.a1188.app.server.models.Item
import lv.app1188.app.a1188.app.server.requests.getInfoPageList
import lv.app1188.app.a1188.databinding.ActivityCompanyProfileBinding
import lv.app1188.app.a1188.ui.Interfaces.GetInfoPageItemCallback
import lv.app1188.app.a1188.ui.adapters.WorkingDaysAdapter
import lv.app1188.app.a1188.utils.LanguageHelper
import lv.app1188.app.a1188.utils.custom.AnalyticsHelper
import lv.app1188.app.a1188.utils.custom.CustomHelpers
import lv.app1188.app.a1188.utils.custom.MapHelpers
import lv.app1188.app.a1188.utils.custom.SQLiteHelper
import lv.app1188.app.a1188.utils.ImageUtils
import lv.app1188.app.a1188.utils.PermissionUtils
import lv.app1188.app.a1188.utils.extensions.OnMapReadyCallback
import lv.app1188.app.a1188.utils.extensions.LocationListenerCallback
import lv.app1188.app.a1188.utils.extensions.getLocationOneTime
import lv.app1188.app.a1188.utils.extensions.initMapViewAsync
import lv.app1188.app.a1188.utils.extensions.setActionBar
import lv.app1188.app.a1188.utils.extensions.stopLocationUpdates
import lv.app1188.app.a1188.utils.genericadapter.OnEntityClickListener
import lv.app1188.app.a1188.ui.adapters.GalleryAdapter

class CompanyProfileActivity: AppCompatActivity() {

    private val TAG = "CompanyProfileActivity"
    lateinit var binding: ActivityCompanyProfileBinding
    /**
     * Only onCreate reads this key; newInstance writes the same text as a literal, so both must
     * stay equal.
     */
    val COMPANY_ID = "COMPANY_ID"
    /**
     * Set by the app bar offset listener: true while the bar is near fully open, false once it has
     * scrolled past 200 px.
     */
    private var appBarExpanded = true
    private lateinit var appBarLayout: AppBarLayout
    private lateinit var collapsingToolbar: CollapsingToolbarLayout
    /**
     * Handle returned by getLocationOneTime, kept so the location handler can stop updates after
     * its first fix.
     */
    var locationCallback: LocationCallback? = null
    /**
     * Assigned only inside the map-ready callback, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var googleMap: GoogleMap

    /**
     * This view and the lateinit views below are bound in onCreate with findViewById; none may be
     * touched before that.
     */
    internal lateinit var mMapView: MapView
    lateinit var appBarLogo: ImageView
    lateinit var appBarLogoContainer: CardView
    lateinit var appBarTitle: TextView
    lateinit var appBarAddress: TextView
    lateinit var appBarDistance: TextView
    lateinit var appBarWrap: RelativeLayout
    lateinit var companyInternalView: RelativeLayout
    lateinit var extraInfoBlock: LinearLayout
    lateinit var extraInfoBlockTitle: TextView
    lateinit var extraInfoBlockAddress: TextView
    lateinit var extraInfoBlockDistance: TextView
    lateinit var rwWorkingHours: RecyclerView
    lateinit var workingHoursAdapter: WorkingDaysAdapter
    lateinit var descriptionTitleLabel: TextView
    lateinit var descriptionDetailsLabel: TextView
    lateinit var photoTitle: TextView
    lateinit var galleryRecyclerView: RecyclerView
    /**
     * Chooses the header layout. false shows the logo, title and address over the app bar; true
     * hides that wrap and shows the map plus the extra info block.
     */
    var useMap: Boolean = false
    lateinit var callOption: LinearLayout
    lateinit var bookNowOption: LinearLayout
    lateinit var directionsOption: LinearLayout
    lateinit var favoriteOption: LinearLayout
    lateinit var catalogFavoriteButtonText: TextView

    /**
     * Read from the intent in onCreate; its categories later choose the icon stored with a
     * favorite.
     */
    private lateinit var companyObject: Item
    private lateinit var type: String

    /**
     * Wraps the base context through LanguageHelper before anything inflates, so every string
     * lookup on this screen uses the chosen language.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(LanguageHelper.onAttach(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCompanyProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)

        appBarLayout = findViewById(R.id.appbar)
        collapsingToolbar = findViewById(R.id.collapsing_toolbar)
        mMapView = findViewById(R.id.map)
        appBarLogo = findViewById(R.id.logo)
        appBarLogoContainer = findViewById(R.id.logoContainer)
        appBarTitle = findViewById(R.id.title)
        appBarAddress = findViewById(R.id.address)
        appBarDistance = findViewById(R.id.distance)
        appBarWrap = findViewById(R.id.appBarWrap)
        companyInternalView = findViewById(R.id.companyInternalView)


        extraInfoBlock = findViewById(R.id.extraInfoBlock)
        extraInfoBlockTitle = findViewById(R.id.extraInfoBlockTitle)
        extraInfoBlockAddress = findViewById(R.id.extraInfoBlockAddress)
        extraInfoBlockDistance = findViewById(R.id.extraInfoBlockDistance)

        rwWorkingHours = findViewById(R.id.rw_working_hours)

        descriptionTitleLabel = findViewById(R.id.descriptionTitleLabel)
        descriptionDetailsLabel = findViewById(R.id.descriptionDetailsLabel)
        photoTitle = findViewById(R.id.photoTitle)
        galleryRecyclerView = findViewById(R.id.imagegallery)

        callOption = findViewById(R.id.item1)
        bookNowOption = findViewById(R.id.item2)
        directionsOption = findViewById(R.id.item3)
        favoriteOption = findViewById(R.id.item4)
        catalogFavoriteButtonText = findViewById(R.id.catalog_favorite_buttontext)


        // Content stays hidden behind the progress bar until the InfoPage request answers.
        companyInternalView.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE


        // Each cast throws if its extra is missing or has another type, so the activity must be
        // started through newInstance.
        companyObject = intent.getSerializableExtra(COMPANY_ID) as Item
        type = intent.getSerializableExtra("TYPE") as String
        useMap = intent.getSerializableExtra("USE_MAP") as Boolean
        AnalyticsHelper.reportScreenView("Company profile: ${companyObject.id}")

        galleryRecyclerView.setHasFixedSize(true)
        // Three-column grid for the photo gallery.
        galleryRecyclerView.layoutManager = GridLayoutManager(App.context, 3)


        setActionBar(baseContext.getString(R.string.catalog_results), true)

        // Working days scroll sideways in one row.
        rwWorkingHours.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

        // Intentionally empty: the adapter takes a click listener, but a day tap does nothing
        // here.
        val onWorkingHourItemClickListener: OnEntityClickListener<Day> = object : OnEntityClickListener<Day> {
            override fun onItemClicked(item: Day) {
            }
        }

        workingHoursAdapter = WorkingDaysAdapter(this, rwWorkingHours, onWorkingHourItemClickListener)

        collapsingToolbar.title = baseContext.getString(R.string.catalog_results)

        // Example: offset -250 gives 250 > 200, so the bar counts as collapsed and the toolbar
        // shows the results title; at -120 it counts as expanded and the title is cleared so it
        // doesn't overlap the custom header.
        appBarLayout.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                val absSupportVerOffset: Int = abs(verticalOffset)
                if (absSupportVerOffset > 200) {
                    appBarExpanded = false
                    invalidateOptionsMenu()
                    collapsingToolbar.title = baseContext.getString(R.string.catalog_results)
                } else {
                    appBarExpanded = true
                    invalidateOptionsMenu()
                    collapsingToolbar.setTitle("")
                }
            }
        )

        // Starts the map on Riga at zoom 11; the company position replaces this view only when
        // useMap is true.
        mMapView.initMapViewAsync(
            object : OnMapReadyCallback {
                override fun onMap(map: GoogleMap) {
                    googleMap = map
                    MapHelpers.mapSetMyLocation(
                        googleMap,
                        MapHelpers.riga(),
                        11f
                    )
                }
            }
        )
        // MapView draws nothing until the lifecycle calls are forwarded to it. Here it is created
        // and resumed right away; onDestroy releases it.
        mMapView.onCreate(savedInstanceState)
        mMapView.onResume()


        // The request runs from a coroutine on the main dispatcher, and its result comes back
        // through the GetInfoPageItemCallback rather than a return value.
        GlobalScope.launch(Dispatchers.Main) {
            getInfoPageList(companyObject.id, object : GetInfoPageItemCallback {
                    override fun onSuccess(data: InfoPage) {

                        // Asks for one user location; the handler below turns it into the distance
                        // text for both the header and the extra info block.
                        locationCallback = this@CompanyProfileActivity.getLocationOneTime(
                            object : LocationListenerCallback {
                                override fun onLocation(location: LatLng) {
                                    val companyLocation = Location("")
                                    companyLocation.latitude = data.coordinates.lat
                                    companyLocation.longitude = data.coordinates.lon

                                    val userLocation = Location("")
                                    userLocation.latitude = location.latitude
                                    userLocation.longitude = location.longitude

                                    // Location.distanceTo returns meters along the ellipsoid
                                    // between the company coordinates and the user's fix.
                                    val distanceInMeters = companyLocation.distanceTo(userLocation).toDouble()
                                    val distanceInKilometers = distanceInMeters / 1000

                                    val finalDistance: String
                                    // Example: 1534.2 m is above 1000, gives 1.5342 km and shows
                                    // "1.5 km"; 850 m shows "850.0 m"; exactly 1000.0 m is not
                                    // above the limit and shows "1000.0 m". String.format uses the
                                    // default locale, so the decimal separator can be a comma.
                                    finalDistance = if(distanceInMeters > 1000.0) {
                                        "%.1f".format(distanceInKilometers) + " km"
                                    } else {
                                        "%.1f".format(distanceInMeters) + " m"
                                    }

                                    extraInfoBlockDistance.text = finalDistance
                                    appBarDistance.text = finalDistance

                                    // Stops updates through the stored handle so later fixes don't
                                    // rewrite the distance.
                                    locationCallback?.let { this@CompanyProfileActivity.stopLocationUpdates(it) }
                                }
                            }
                        )

                        // Reached only on success. onError hides the progress bar and reports a
                        // network error.
                        companyInternalView.visibility = View.VISIBLE
                        binding.progressBar.visibility = View.GONE

                        // Only the first phone number is dialed; with no phones the call action is
                        // hidden.
                        if(data.phones.isNotEmpty()) {
                            callOption.setOnClickListener {
                                // The permission request and the call helper run in the same
                                // click, one after the other.
                                PermissionUtils.requestPermission(this@CompanyProfileActivity, Manifest.permission.CALL_PHONE)
                                CustomHelpers.callNumber(this@CompanyProfileActivity, data.phones[0].phone)
                            }
                        } else {
                            callOption.visibility = View.GONE
                        }

                        val booknow = data.booknow

                        // The book action is hidden only when there is no booknow object; a
                        // listener is attached only when its URL is non-empty.
                        if(booknow != null) {
                            val url = booknow.booknowUrl

                            if(!url.isNullOrEmpty()) {
                                bookNowOption.setOnClickListener {
                                    val openURL = Intent(Intent.ACTION_VIEW)
                                    openURL.data = Uri.parse(url)
                                    startActivity(openURL)
                                }
                            }

                        } else {
                            bookNowOption.visibility = View.GONE
                        }

                        // Sets the initial label from the database: the remove text if a row with
                        // this id exists, else the add text.
                        if(isInFavoriteList(data)) {
                            catalogFavoriteButtonText.text = baseContext.getString(R.string.catalog_remove_fav)
                        } else {
                            catalogFavoriteButtonText.text = baseContext.getString(R.string.catalog_add_to_fav)
                        }

                        // Each click re-reads the database instead of caching a flag. Not stored:
                        // the label becomes "remove" and a row is inserted. Stored: the row is
                        // deleted, and only when delete counts a row do the toast and the "add"
                        // label follow.
                        favoriteOption.setOnClickListener {
                            val isFavorite = isInFavoriteList(data)
                            when (isFavorite) {
                                false -> {
                                    catalogFavoriteButtonText.text = baseContext.getString(R.string.catalog_remove_fav)

                                    addToFavorites(data)
                                }
                                true -> {
                                    val removed = removeFromFavorites(data)
                                    if (removed) {
                                        Toast.makeText(
                                            baseContext,
                                            baseContext.getString(R.string.catalog_has_been_removed_from_fav),
                                            Toast.LENGTH_SHORT
                                        )
                                            .show()
                                        catalogFavoriteButtonText.text = baseContext.getString(R.string.catalog_add_to_fav)
                                    }
                                }
                            }
                        }

                        // A NaN latitude marks a company without coordinates, so the directions
                        // action is hidden.
                        if(!data.coordinates.lat.isNaN()) {
                            directionsOption.setOnClickListener {
                                CustomHelpers.callMap(this@CompanyProfileActivity, LatLng(data.coordinates.lat, data.coordinates.lon))
                            }
                        } else {
                            directionsOption.visibility = View.GONE
                        }



                        if(!useMap) {
                            if(!data.logo.isNullOrEmpty()) {
                                ImageUtils.displayImageFromUrl(applicationContext, "https:${data.logo}", appBarLogo, null, null)
                                appBarLogoContainer.visibility = View.VISIBLE
                            } else {
                                // Without a logo the title is pushed down by a 50 px top margin
                                // (raw pixels, not dp) to fill the logo's space.
                                val layoutParams = appBarTitle.layoutParams as RelativeLayout.LayoutParams
                                layoutParams.setMargins(layoutParams.leftMargin, 50, layoutParams.rightMargin, layoutParams.bottomMargin)
                                appBarTitle.layoutParams = layoutParams
                            }
                            appBarTitle.text = data.name
                            appBarAddress.text = data.address
                        } else {
                            appBarWrap.visibility = View.GONE
                            mMapView.visibility = View.VISIBLE

                            // Moves the camera from the Riga default to the company and places its
                            // marker, once the map is ready.
                            mMapView.getMapAsync { map ->
                                MapHelpers.mapSetMyLocation(map, LatLng(data.coordinates.lat, data.coordinates.lon), 11f)
                                MapHelpers.mapSetMarker(map, data.coordinates)
                            }

                            extraInfoBlockTitle.text = data.name
                            extraInfoBlockAddress.text = data.address

                            extraInfoBlock.visibility = View.VISIBLE
                        }

                        if(data.working_hours.size > 0) {


                            // Only the days of the first working-hours entry are shown.
                            workingHoursAdapter.setItems(data.working_hours[0].days)
                            rwWorkingHours.adapter = workingHoursAdapter

                        } else {
                            rwWorkingHours.visibility = View.GONE
                        }

                        // With no description only the title label is hidden; the details label
                        // keeps whatever text the layout gives it.
                        if(!data.description.isNullOrEmpty()) {
                            descriptionTitleLabel.visibility = View.VISIBLE
                            descriptionDetailsLabel.text = data.description
                        } else {
                            descriptionTitleLabel.visibility = View.GONE
                        }


                        // The photo title and the gallery adapter are set only when there is at
                        // least one image.
                        if(data.images!!.size > 0) {
                            photoTitle.visibility = View.VISIBLE

                            val imagesAdapter = GalleryAdapter(applicationContext, data.images!!)
                            galleryRecyclerView.adapter = imagesAdapter
                        }
                    }

                    override fun onError() {
                        binding.progressBar.visibility = View.GONE
                        Toast.makeText(baseContext, R.string.network_error, Toast.LENGTH_SHORT).show()
                    }

                }
            )
        }

    }

    /**
     * Creates a new SQLiteHelper for the "localdb" database at version 1 on each call; the caller
     * owns the returned handle and must close it.
     */
    fun getDBInstance(): SQLiteDatabase {
        val helper = SQLiteHelper(this, "localdb", null, 1)
        return helper.writableDatabase
    }

    /**
     * Returns true when a favorites row with this id exists. The cursor and database are closed
     * on both paths.
     */
    fun isInFavoriteList(data: InfoPage): Boolean {

        val db = getDBInstance()
        val selectQuery = "select id from favorites where id = ?"

        val cursor = db.rawQuery(selectQuery, arrayOf(data.id.toString()))

        if(cursor.getCount() > 0) {
            cursor.close()
            db.close()
            return true
        }
        cursor.close()
        db.close()
        return false
    }

    /**
     * Deletes every favorites row with this id and returns true when at least one row was removed,
     * so false means it wasn't stored.
     */
    fun removeFromFavorites(data: InfoPage): Boolean {
        val db = getDBInstance()
        val delete = db.delete("favorites", "id = ?", arrayOf(data.id.toString()))
        db.close()
        return (delete > 0)
    }

    /**
     * Inserts one favorites row from the InfoPage plus the icon of the Item passed in through the
     * intent, then closes the database and shows the added toast.
     */
    fun addToFavorites(data: InfoPage) {
        val db = getDBInstance()
        val contentValues = ContentValues()
        contentValues.put("id", data.id)
        contentValues.put("company_name", data.name)
        contentValues.put("address", data.address)

        // Icon of the first category without dashes, or a generic icon when the company has no categories
        val categories = companyObject.categories
        // Example: a first-category icon "icon-shop" is stored as "iconshop"; a null or empty
        // category list stores "iconother".
        val favIcon = if (!categories.isNullOrEmpty()) categories.first().icon!!.replace("-","") else "iconother"
        contentValues.put("icon", favIcon)

        val coordinates = data.coordinates
        // lon and lat are written only when the page has coordinates; otherwise the row leaves
        // those columns to their table defaults.
        if(coordinates != null) {
            contentValues.put("lon", coordinates.lon)
            contentValues.put("lat", coordinates.lat)
        }

        // SQLiteDatabase.insert reports failure by returning -1 instead of throwing.
        db.insert("favorites", null, contentValues)
        db.close()
        Toast.makeText(baseContext, R.string.catalog_has_been_added_to_fav, Toast.LENGTH_SHORT).show()

    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * The map is released before super.onDestroy, matching the onCreate and onResume calls made on
     * it in onCreate.
     */
    override fun onDestroy() {
        mMapView.onDestroy()
        super.onDestroy()
    }

    /**
     * Runs again after each invalidateOptionsMenu call from the app bar listener.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_with_favorites, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Logs every selected menu item id at error level.
        Log.e("ACTION ID", item.itemId.toString())
        if (item.itemId == android.R.id.home) {
            /**
             * Method that handles clicks on the Back Button
             */
            finish()
            return true;
        } else if(item.itemId == R.id.actionbar_favorites_button) {
            // Opens the favorites screen on top; this activity stays on the back stack.
            FavoritesActivity.newInstance(this)
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    companion object {
        /**
         * Packs the three extras onCreate reads back. "TYPE" and "USE_MAP" go in with putString
         * and putBoolean but still come out through getSerializableExtra, since String and Boolean
         * are serializable.
         */
        fun newInstance(activity: Activity, companyObject: Item, type: String, useMap: Boolean) {
            val bundle = Bundle()
            bundle.putSerializable("COMPANY_ID", companyObject)
            bundle.putString("TYPE", type)
            bundle.putBoolean("USE_MAP", useMap)
            val intent = Intent(activity, CompanyProfileActivity::class.java)
            intent.putExtras(bundle)
            activity.startActivity(intent)
        }
    }
}
