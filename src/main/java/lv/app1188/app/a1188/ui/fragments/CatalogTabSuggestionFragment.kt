/*
 * Shows one catalog tab as a paged list of Items found for a category or a search text near a
 * location, and opens a profile when an item is tapped. onCreateView reads the category, search
 * text, location and vzdId from the host CatalogTabsActivity, sets up the adapter and a scroll
 * listener, then resolves a location and calls makeRequest for page 1. makeRequest fetches the
 * page at currentPageIndex and appends it to the adapter. The scroll listener raises
 * currentPageIndex and calls makeRequest again. Each request shows the progress bar, and success
 * or error hides it.
 */
package lv.app1188.app.a1188.ui.fragments

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import lv.app1188.app.a1188.R
import lv.app1188.app.a1188.app.server.models.Item
import lv.app1188.app.a1188.app.server.models.Items
import lv.app1188.app.a1188.app.server.requests.getCategoryItemList
import lv.app1188.app.a1188.databinding.RwLinearLayoutViewBinding
import lv.app1188.app.a1188.ui.Interfaces.GetCategoriesItemCallback
import lv.app1188.app.a1188.ui.activities.CatalogTabsActivity
import lv.app1188.app.a1188.ui.activities.CompanyProfileActivity
import lv.app1188.app.a1188.ui.adapters.CatalogSingleTabAdapter
import lv.app1188.app.a1188.utils.custom.AnalyticsHelper
import lv.app1188.app.a1188.utils.custom.MapHelpers
import lv.app1188.app.a1188.utils.extensions.LocationListenerCallback
import lv.app1188.app.a1188.utils.extensions.getLocationOneTime
import lv.app1188.app.a1188.utils.extensions.gone
import lv.app1188.app.a1188.utils.extensions.isLocationEnabled
import lv.app1188.app.a1188.utils.extensions.stopLocationUpdates
import lv.app1188.app.a1188.utils.extensions.visible
import lv.app1188.app.a1188.utils.genericadapter.OnEntityClickListener

class CatalogTabSuggestionFragment : Fragment(), OnEntityClickListener<Item> {

    /**
     * Set only between onCreateView and onDestroyView; server and location callbacks use _binding?
     * instead, since they can arrive after the view is gone.
     */
    private var _binding: RwLinearLayoutViewBinding? = null
    private val binding get() = _binding!!

    private lateinit var categoryId: String
    private lateinit var vzdId: String
    private lateinit var whatSearch: String
    lateinit var listViewAdapter: CatalogSingleTabAdapter
    var mLastKnowLocation: LatLng? = null
    var locationCallback: LocationCallback? = null
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private var mLocationRequest: LocationRequest? = null
    /**
     * A 1-based page number sent to the server; a page counts as full at 15 items.
     */
    private var currentPageIndex: Int = 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = RwLinearLayoutViewBinding.inflate(inflater, container, false)

        // The host must be a CatalogTabsActivity, or these casts throw. The location read here may
        // be null, which leads to a one-time location fix below.
        categoryId = (activity as CatalogTabsActivity).getCategoryID()
        whatSearch = (activity as CatalogTabsActivity).getWhatSearch()
        mLastKnowLocation = (activity as CatalogTabsActivity).getLocation()
        vzdId = (activity as CatalogTabsActivity).getVzdID()

        binding.categoriesList.layoutManager = LinearLayoutManager(context)
        // An empty categoryId is reported with the search text instead; in the same case
        // makeRequest sends "3" rather than "1".
        if (categoryId.isEmpty())
            AnalyticsHelper.reportScreenView("CatalogWhat: $whatSearch")
        else
            AnalyticsHelper.reportScreenView("CatalogCategory: $categoryId")

        listViewAdapter = CatalogSingleTabAdapter(activity!!, binding.categoriesList, this)
        binding.categoriesList.adapter = listViewAdapter

        binding.categoriesList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // False means the list cannot scroll further down, so the next page is requested
                // once every page asked for so far has arrived full (15 items). The location is
                // set by then, since page 1 was asked for with it.
                if (!recyclerView.canScrollVertically(1) && listViewAdapter.itemCount == currentPageIndex * 15) {
                    // Example: once pages 1 and 2 arrive full, itemCount is 30 = 2 * 15, so
                    // reaching the bottom asks for page 3. If page 2 held only 10 items, 25 ≠ 30
                    // and paging stops.
                    currentPageIndex++
                    makeRequest(mLastKnowLocation!!)
                }
            }
        })

        // Dispatched to the main thread, so it runs after onCreateView has returned the view.
        GlobalScope.launch(Dispatchers.Main) {
            // Without location permission fall back to the default location
            if (ContextCompat.checkSelfPermission(activity as CatalogTabsActivity,
                    Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                mLastKnowLocation = MapHelpers.riga()
            }
            // Order matters: when permission is missing, the fallback set above sends this to the
            // non-null branch, so no location fix is asked for.
            if (isLocationEnabled(context!!)) {
                if (mLastKnowLocation == null) {
                    // getLocationOneTime returns the callback it registered. It is kept so the
                    // updates can be stopped here or in onDestroyView.
                    locationCallback = requireActivity().getLocationOneTime(object : LocationListenerCallback {
                        override fun onLocation(data: LatLng) {
                            // Page 1 is requested with the fix before the fix is stored; later
                            // pages read mLastKnowLocation.
                            makeRequest(data)
                            mLastKnowLocation = data
                            // Guards against a fix that arrives after the fragment has detached,
                            // when requireActivity would throw.
                            if (locationCallback != null && activity != null)
                                requireActivity().stopLocationUpdates(locationCallback!!)
                        }
                    })
                } else {
                    makeRequest(mLastKnowLocation!!)
                }
            } else {
                // With location services off, the same fallback is used as without permission.
                mLastKnowLocation = MapHelpers.riga()
                makeRequest(mLastKnowLocation!!)
            }
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A fix still pending is not wanted any more; a new view asks for its own.
        locationCallback?.let { activity?.stopLocationUpdates(it) }
        _binding = null
    }

    override fun onItemClicked(item: Item) {
        CompanyProfileActivity.newInstance(requireActivity(), item, "1", false)
    }

    /**
     * Fetches page currentPageIndex for the given location and does nothing once the fragment is
     * detached. Callers raise currentPageIndex before asking for a later page.
     */
    fun makeRequest(location: LatLng) {
        if (activity != null) {
            _binding?.progressBar?.root?.visible()
            val searchBy = if (categoryId.isEmpty()) "3" else "1"
            getCategoryItemList(
                searchBy,
                categoryId,
                whatSearch,
                location,
                currentPageIndex,
                vzdId,
                object: GetCategoriesItemCallback {
                    override fun onSuccess(data: Items) {
                        if (activity != null) {
                            // Appends, so the list grows page by page and itemCount stays the
                            // running total that the scroll check compares with.
                            listViewAdapter.addAll(data.items)
                            _binding?.progressBar?.root?.gone()
                            // Only an empty first page tells the user nothing was found. An empty
                            // later page leaves itemCount short, e.g. 30 against 45 on page 3, so
                            // paging just stops.
                            if (data.items.isEmpty() && currentPageIndex == 1) {
                                Toast.makeText(
                                    context,
                                    R.string.catalog_nothing_found,
                                    Toast.LENGTH_SHORT
                                )
                                    .show()
                            }
                        }
                    }

                    override fun onError() {
                        // The page was not loaded, so the next scroll at the bottom asks for it
                        // again.
                        currentPageIndex--
                        _binding?.progressBar?.root?.gone()
                        // The progress bar is hidden even when detached, through _binding?, but
                        // the toast needs an attached activity.
                        if (activity != null)
                            Toast.makeText(context, R.string.network_error, Toast.LENGTH_SHORT).show()
                    }
                })
        }
    }
}
