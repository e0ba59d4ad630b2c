/*
 * A search screen with a "what" field and a "where" field, and one list under them that shows
 * either matching companies or matching cities, depending on which field the user last touched. On
 * start, a one-time location fix sets selectedLocation and fills the "where" field with the
 * localized "my location" text. The fields, the adapters and the location callbacks all share one
 * set of state: selectedEditText, selectedVzd, selectedLocation and isMyLocation. Submitting
 * either field opens CatalogTabsActivity with the "what" text, the location and a city id; if no
 * city was picked, the "where" text is first turned into a city id through getCityList.
 */
package lv.app1188.app.a1188.ui.activities

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.view.MenuItem
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.appbar.CollapsingToolbarLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lv.app1188.app.a1188.R
import lv.app1188.app.a1188.app.App
import lv.app1188.app.a1188.app.server.models.City
import lv.app1188.app.a1188.app.server.models.Item
import lv.app1188.app.a1188.app.server.models.Items
import lv.app1188.app.a1188.app.server.requests.getCategoryItemList
import lv.app1188.app.a1188.app.server.requests.getCityList
import lv.app1188.app.a1188.databinding.FragmentSearchViewBinding
import lv.app1188.app.a1188.ui.Interfaces.GetCategoriesItemCallback
import lv.app1188.app.a1188.ui.Interfaces.GetCitiesItemCallback
import lv.app1188.app.a1188.ui.Interfaces.OnCityClickListener
import lv.app1188.app.a1188.ui.adapters.CatalogSingleTabAdapter
import lv.app1188.app.a1188.ui.adapters.CitiesAdapter
import lv.app1188.app.a1188.utils.LanguageHelper
import lv.app1188.app.a1188.utils.custom.MapHelpers
import lv.app1188.app.a1188.utils.extensions.LocationListenerCallback
import lv.app1188.app.a1188.utils.extensions.gone
import lv.app1188.app.a1188.utils.extensions.getLocationOneTime
import lv.app1188.app.a1188.utils.extensions.onChange
import lv.app1188.app.a1188.utils.extensions.stopLocationUpdates
import lv.app1188.app.a1188.utils.extensions.tint
import lv.app1188.app.a1188.utils.extensions.toEditable
import lv.app1188.app.a1188.utils.extensions.visible
import lv.app1188.app.a1188.utils.genericadapter.OnEntityClickListener

/**
 * The activity is the click listener for both adapters: item clicks open a company profile, and
 * city clicks fill the "where" field.
 */
class CatalogSearchViewActivity : AppCompatActivity(), OnEntityClickListener<Item>,  OnCityClickListener<City> {
    private lateinit var binding: FragmentSearchViewBinding
    lateinit var catalogAdapter: CatalogSingleTabAdapter
    lateinit var citiesAdapter: CitiesAdapter
    /**
     * Holds the most recent one-time location request so its own onLocation can stop updates after
     * the first fix; the onCreate request and the focus request both write to this field.
     */
    private var locationCallback: LocationCallback? = null

    // 1 = "what" field (etSearchPlace), 2 = "where" field (etNavigation)
    var selectedEditText = 0
    /**
     * City id sent with searches; it is set by a city click or by resolving the typed text, and
     * cleared whenever the "where" text changes.
     */
    var selectedVzd: String? = null
    lateinit var whatField: EditText
    lateinit var whereField: EditText
    /**
     * Starts at MapHelpers.riga() and is replaced by each location fix that arrives.
     */
    var selectedLocation: LatLng = MapHelpers.riga()
    /**
     * True while the "where" field shows the my-location text; it starts true because onCreate
     * requests a fix at once.
     */
    var isMyLocation = true
    /**
     * Filled in onCreate from resources, and compared as a string with the field text to tell
     * whether the field shows "my location".
     */
    var myLocationText: Editable = toEditable("")

    /**
     * Wraps the base context with LanguageHelper.onAttach before super receives it, so strings
     * such as catalog_my_location come through that wrapped context.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LanguageHelper.onAttach(base))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentSearchViewBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        myLocationText = toEditable(baseContext.getString(R.string.catalog_my_location))

        val collapsingToolbar: CollapsingToolbarLayout = binding.appBarLayout.collapsingToolbar

        setSupportActionBar(binding.appBarLayout.myToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = ""
        collapsingToolbar.title = ""
        // The back arrow is tinted with colorAccent using SRC_ATOP before it is set as the up
        // indicator.
        val backImage: Drawable? = ContextCompat.getDrawable(this, R.drawable.ic_arrow_left)
        backImage?.setColorFilter(
            ContextCompat.getColor(
                this,
                R.color.colorAccent
            ), PorterDuff.Mode.SRC_ATOP
        )
        supportActionBar?.setHomeAsUpIndicator(backImage)

        binding.categoriesList.layoutManager = LinearLayoutManager(this)
        // Both adapters share binding.categoriesList; each request that returns results swaps in
        // its own adapter.
        catalogAdapter = CatalogSingleTabAdapter(this, binding.categoriesList, this)
        citiesAdapter = CitiesAdapter(this, binding.categoriesList, this)

        whatField = binding.appBarLayout.topBar.etSearchPlace
        whereField = binding.appBarLayout.topBar.etNavigation

        // Returning false leaves the touch to the EditText so focus and cursor still work; the
        // listener only records which field the user touched.
        binding.appBarLayout.topBar.etSearchPlace.setOnTouchListener { _, _ ->
            selectedEditText = 1
            return@setOnTouchListener false
        }

        binding.appBarLayout.topBar.etNavigation.setOnTouchListener { _, _ ->
            selectedEditText = 2
            return@setOnTouchListener false
        }

        // Each text change re-runs the search for the field that was last touched.
        binding.appBarLayout.topBar.etSearchPlace.onChange {
            prepareRequest()
        }

        binding.appBarLayout.topBar.etNavigation.onChange {
            prepareRequest()
            selectedVzd = null
        }

        // On focus, a field showing "my location" is emptied so the user can type, and a blank
        // field triggers a new fix. When focus leaves a blank field, the last location is put back
        // with forceUpdate and the city id is dropped.
        binding.appBarLayout.topBar.etNavigation.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                if (isMyLocation) {
                    binding.appBarLayout.topBar.etNavigation.setText(toEditable(""))
                    isMyLocation = false
                } else if (binding.appBarLayout.topBar.etNavigation.text.isNullOrBlank()) {
                    locationCallback = this@CatalogSearchViewActivity.getLocationOneTime(object :
                        LocationListenerCallback {
                        override fun onLocation(data: LatLng) {
                            setMyLocationActivated(data)
                            locationCallback?.run { this@CatalogSearchViewActivity.stopLocationUpdates(this) }
                        }
                    })
                }
            } else {
                if (binding.appBarLayout.topBar.etNavigation.text.isNullOrBlank()) {
                    setMyLocationActivated(selectedLocation, true)
                    this@CatalogSearchViewActivity.selectedVzd = null
                }
            }
        }

        // Every editor action is consumed, but only IME_ACTION_SEARCH opens the results.
        binding.appBarLayout.topBar.etSearchPlace.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                openCatalogTabSearchActivity()
            }
            return@setOnEditorActionListener true
        }

        // If both fields are blank, focus moves to the "what" field, the keyboard is shown and
        // false is returned, so no search starts.
        binding.appBarLayout.topBar.etNavigation.setOnEditorActionListener { _, actionId, _ ->
            if (binding.appBarLayout.topBar.etSearchPlace.text.isBlank() && binding.appBarLayout.topBar.etNavigation.text.isBlank()) {
                binding.appBarLayout.topBar.etSearchPlace.requestFocus()
                (App.context!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
                    binding.appBarLayout.topBar.etSearchPlace,
                    InputMethodManager.SHOW_IMPLICIT
                )
                return@setOnEditorActionListener false;
            }

            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                openCatalogTabSearchActivity()
            }

            return@setOnEditorActionListener true
        }

        // The spinner stands in for the my-location icon until the first fix arrives.
        binding.appBarLayout.topBar.progressBar.visible()
        binding.appBarLayout.topBar.imgMyLocation.gone()
        locationCallback = this.getLocationOneTime(object : LocationListenerCallback {
            override fun onLocation(data: LatLng) {
                selectedLocation = data
                setMyLocationActivated(data)
                binding.appBarLayout.topBar.progressBar.gone()
                binding.appBarLayout.topBar.imgMyLocation.visible()
                locationCallback?.run { this@CatalogSearchViewActivity.stopLocationUpdates(this) }
            }
        })
    }

    /**
     * Opens the results at once when the field shows the my-location text or a city id is already
     * set. Otherwise the typed text is looked up and the first city's id is used; for example,
     * typing "Jelgava" without picking a city uses the id of the first match. An empty result
     * leaves selectedVzd as it was.
     */
    fun openCatalogTabSearchActivity() {
        if (binding.appBarLayout.topBar.etNavigation.text.toString() == myLocationText.toString() || selectedVzd != null) {
            CatalogTabsActivity.newInstance(this, whatField.text.toString(), selectedLocation, selectedVzd)
        } else {
            binding.appBarLayout.topBar.progressBar.visible()
            getCityList("${binding.appBarLayout.topBar.etNavigation.text}",
                object : GetCitiesItemCallback {
                    override fun onSuccess(data: List<City>) {
                        // Views are touched here, so the work runs on the main thread, and not once
                        // the screen is destroyed.
                        lifecycleScope.launch(Dispatchers.Main) {
                            binding.appBarLayout.topBar.progressBar.gone()
                            if (data.isNotEmpty()) {
                                selectedVzd = data[0].id
                            }
                            CatalogTabsActivity.newInstance(this@CatalogSearchViewActivity, whatField.text.toString(), selectedLocation, selectedVzd)
                        }
                    }

                    // On error the spinner is hidden, a toast is shown and no screen is opened.
                    override fun onError() {
                        binding.appBarLayout.topBar.progressBar.gone()
                        Toast.makeText(baseContext, R.string.network_error, Toast.LENGTH_SHORT).show()
                    }
                })
        }
    }

    /**
     * Always stores the location, but changes the field text only when forced, when the field is
     * blank, or when it already shows "my location". A typed city such as "Ogre" therefore stays,
     * while selectedLocation still changes.
     */
    fun setMyLocationActivated(data: LatLng, forceUpdate: Boolean = false) {
        selectedLocation = data
        val navigatorIsBlank = binding.appBarLayout.topBar.etNavigation.text.toString().isBlank()
        if (forceUpdate || navigatorIsBlank || binding.appBarLayout.topBar.etNavigation.text.toString() == myLocationText.toString()) {
            isMyLocation = true
            binding.appBarLayout.topBar.etNavigation.setText(myLocationText)
            binding.appBarLayout.topBar.imgMyLocation.tint(R.color.colorPrimaryDark)
        }
    }

    /**
     * Greys the my-location icon and clears the flag; the field text is left as it is.
     */
    fun deactivateMyLocation() {
        isMyLocation = false
        if (selectedLocation == null) {
            selectedLocation = MapHelpers.riga()
            selectedVzd = null
        }
        binding.appBarLayout.topBar.imgMyLocation.tint(R.color.separator_line_gray)

    }

    /**
     * Routes by the last touched field: 2 lists cities, and any other value, including the
     * starting 0, lists companies.
     */
    fun prepareRequest() {
        if (selectedEditText == 2) getListOfCities()
        else getListOfCompanies()
    }

    /**
     * A blank query, an empty result or an error hides the list; otherwise the city adapter is
     * loaded and attached.
     */
    fun getListOfCities() {
        val query = binding.appBarLayout.topBar.etNavigation.text.toString()
        if (query.isNotBlank()) {
            getCityList(query, object : GetCitiesItemCallback {
                override fun onSuccess(data: List<City>) {
                    if (data.isEmpty()) {
                        binding.categoriesList.gone()
                    } else {
                        citiesAdapter.setItems(data)
                        binding.categoriesList.adapter = citiesAdapter
                        binding.categoriesList.visible()
                    }
                }

                override fun onError() {
                    binding.categoriesList.gone()
                }
            })
        } else {
            binding.categoriesList.gone()
        }
    }

    /**
     * Nothing is requested while "what" is blank. Otherwise the query goes out with the current
     * location, which falls back to Riga when its latitude is NaN, and with the selected city id.
     */
    fun getListOfCompanies() {
        if (binding.appBarLayout.topBar.etSearchPlace.text.isNullOrBlank()) {
            binding.categoriesList.gone()
        } else {
            getCategoryItemList("7", "", binding.appBarLayout.topBar.etSearchPlace.text.toString(), if (!selectedLocation.latitude.isNaN()) selectedLocation else MapHelpers.riga(), 0,
                selectedVzd, object : GetCategoriesItemCallback {
                    override fun onSuccess(data: Items) {
                        // A null or empty items list hides the list, just like an error does.
                        if (!data.items.isNullOrEmpty()) {
                            catalogAdapter.setItems(data.items)
                            binding.categoriesList.adapter = catalogAdapter
                            binding.categoriesList.visible()
                        } else {
                            binding.categoriesList.gone()
                        }
                    }

                    override fun onError() {
                        binding.categoriesList.gone()
                    }
                })
        }
    }

    override fun onItemClicked(item: Item) {
        CompanyProfileActivity.newInstance(this, item, "1", false)
    }

    override fun onCityClick(item: City) {
        // The city id goes in after the text is set, since editing the field clears it, and the
        // field is marked as not showing "my location".
        isMyLocation = false
        val sb = SpannableStringBuilder(item.name)
        binding.appBarLayout.topBar.etNavigation.setText(sb)
        selectedVzd = item.id
        binding.appBarLayout.topBar.imgMyLocation.tint(R.color.separator_line_gray)
        // Re-runs the company search so the list is narrowed to the city that was just picked.
        getListOfCompanies()
    }

    /**
     * The toolbar's up arrow closes this screen, and other menu items go to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
