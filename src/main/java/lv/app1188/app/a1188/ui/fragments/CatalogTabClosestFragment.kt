/*
 * Shows a paged list of catalog items near a location, filtered by the category, search text and
 * id that the hosting CatalogTabsActivity supplies. When the view is created, it picks a location:
 * the activity's own, a one-time device reading, or the Riga default. It then asks for page 1
 * through makeRequest. Each page that arrives is appended to the adapter, and the scroll listener
 * raises currentPageIndex to fetch the next page with the same location. Tapping an item opens its
 * company profile.
 */
package lv.app1188.app.a1188.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.location.LocationCallback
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

class CatalogTabClosestFragment : Fragment(), OnEntityClickListener<Item> {
    private var _binding: RwLinearLayoutViewBinding? = null
    private val binding
        get() = requireNotNull(_binding)

    private lateinit var categoryId: String
    private lateinit var whatSearch: String
    private lateinit var vzdId: String
    /**
     * The 1-based page number sent with each request. The scroll listener raises it before asking,
     * and onError lowers it again. If page 1 fails, it drops to 0, the adapter's 0 items equal 0 *
     * 15, and the next scroll to the bottom asks for page 1 again.
     */
    private var currentPageIndex = 1
    var locationCallback: LocationCallback? = null
    lateinit var listViewAdapter: CatalogSingleTabAdapter
    /**
     * The location used for the first page and for every later page. It starts as the activity's
     * location, or Riga when the activity has none.
     */
    var mLastKnowLocation: LatLng? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = RwLinearLayoutViewBinding.inflate(inflater, container, false)
        categoryId = (activity as CatalogTabsActivity).getCategoryID()
        whatSearch = (activity as CatalogTabsActivity).getWhatSearch()
        mLastKnowLocation = (activity as CatalogTabsActivity).getLocation() ?: MapHelpers.riga()
        vzdId = (activity as CatalogTabsActivity).getVzdID()

        if (categoryId.isEmpty()) {
            AnalyticsHelper.reportScreenView("CatalogNearestWhat: $whatSearch")
        } else {
            AnalyticsHelper.reportScreenView("CatalogNearestCategory: $categoryId")
        }

        binding.categoriesList.layoutManager = LinearLayoutManager(context)

        // Passing this as the listener routes item taps to onItemClicked.
        listViewAdapter = CatalogSingleTabAdapter(activity!!, binding.categoriesList, this)
        binding.categoriesList.adapter = listViewAdapter

        binding.categoriesList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // Reaching the bottom of the list asks for the next page, using the same location
                // as the first page, once every page asked for so far has arrived full (15 items).
                if (!recyclerView.canScrollVertically(1) && listViewAdapter.itemCount == currentPageIndex * 15) {  // 1 is for down
                    currentPageIndex += 1
                    makeRequest(mLastKnowLocation!!)
                }
            }
        })


        // The location choice and the first request run in a coroutine on the main thread, so the
        // callbacks below touch views and fields on that thread.
        GlobalScope.launch(Dispatchers.Main) {
            if (isLocationEnabled(context!!)) {
                // A location equal to the Riga default is treated as not known, so a one-time
                // device reading is tried first.
                if (mLastKnowLocation == null || mLastKnowLocation == MapHelpers.riga()) {
                    locationCallback = requireActivity().getLocationOneTime(object : LocationListenerCallback {
                        override fun onLocation(data: LatLng) {

                            // This page is asked for with the new reading, and storing it
                            // afterwards makes later pages use the same point.
                            makeRequest(data)
                            mLastKnowLocation = data
                            // Updates stop after the first reading, so only one first-page request
                            // comes from this callback.
                            if (locationCallback != null && activity != null) activity!!.stopLocationUpdates(locationCallback!!)
                        }

                        // Without permission, the list falls back to Riga, the same as when
                        // location services are off.
                        override fun onPermissionMissing() {
                            mLastKnowLocation = MapHelpers.riga()
                            makeRequest(mLastKnowLocation!!) // Make default location to Riga if permissions not granted

                            if (locationCallback != null && activity != null) activity!!.stopLocationUpdates(locationCallback!!)
                        }
                    })

                } else {
                    makeRequest(mLastKnowLocation!!)
                }
            } else { // If device location not enabled
                mLastKnowLocation = MapHelpers.riga() // Make default location to Riga if location off
                makeRequest(mLastKnowLocation!!)
            }
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A fix still pending is not wanted any more; a new view asks for its own.
        locationCallback?.let { activity?.stopLocationUpdates(it) }
        // Responses that arrive after this see a null _binding and skip the progress bar and
        // toast, while still adding items to the adapter.
        _binding = null
    }

    /**
     * Opens the company profile for the tapped item.
     */
    override fun onItemClicked(item: Item) {
        CompanyProfileActivity.newInstance(requireActivity(), item, "4", false)
    }

    fun makeRequest(location: LatLng) {
        if (activity != null) {
            // The view may already be gone when a request starts, so the progress bar is shown
            // only while a binding exists.
            _binding?.let {
                it.progressBar.root.visible()
            }

            // The result is delivered through the callback rather than returned, and it carries
            // only the page named by currentPageIndex.
            getCategoryItemList("7", categoryId, whatSearch,
                    location, currentPageIndex, vzdId, object : GetCategoriesItemCallback {
                override fun onSuccess(data: Items) {
                    // Items are appended rather than replaced. A full page adds 15 to the count,
                    // which is what the scroll check compares against currentPageIndex * 15.
                    listViewAdapter.addAll(data.items)

                    _binding?.let {
                        it.progressBar.root.gone()
                    }
                }

                override fun onError() {
                    print("API issue")
                    // The page was not loaded, so the next scroll at the bottom asks for it again.
                    currentPageIndex -= 1
                    _binding?.let {
                        it.progressBar.root.gone()
                        Toast.makeText(context, R.string.network_error, Toast.LENGTH_SHORT).show()
                    }
                }
            })
        }
    }
}
