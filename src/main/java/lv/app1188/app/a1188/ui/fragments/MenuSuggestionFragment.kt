package lv.app1188.app.a1188.ui.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import lv.app1188.app.a1188.AdvicesQuery
import lv.app1188.app.a1188.MainActivity
import lv.app1188.app.a1188.R
import lv.app1188.app.a1188.app.server.AppApolloClient
import lv.app1188.app.a1188.databinding.FragmentSuggestionsBinding
import lv.app1188.app.a1188.fragment.AdviceDetails
import lv.app1188.app.a1188.ui.activities.SuggestionDetailsActivity
import lv.app1188.app.a1188.ui.adapters.SuggestionsListAdapter
import lv.app1188.app.a1188.utils.custom.AnalyticsHelper
import lv.app1188.app.a1188.utils.genericadapter.OnEntityClickListener

class MenuSuggestionFragment : Fragment(),
    OnEntityClickListener<AdviceDetails> {

    // This property is only valid between onCreateView and
    // onDestroyView.
    private var _binding: FragmentSuggestionsBinding? = null
    /**
     * This throws if used outside the onCreateView to onDestroyView window.
     */
    private val binding get() = _binding!!

    private var currentPageIndex: Int = 0
    /**
     * Each request asks for this many items per page.
     */
    private val pageSize: Int = 20

    lateinit var suggestionsAdapter: SuggestionsListAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentSuggestionsBinding.inflate(inflater, container, false)

        (activity as MainActivity).setActionBarTitle(getString(R.string.title_suggestion))

        AnalyticsHelper.reportScreenView("Advices")
        val layoutManager = GridLayoutManager(context, 2)
        // The first item spans both columns of the two-column grid and every later item takes one
        // column, so items 1 and 2 share the second row.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return when (position) {
                    0 -> 2
                    else -> 1
                }
            }
        }

        // Google Ad Manager
        val adRequest  = AdManagerAdRequest.Builder().build()
        // The listener is attached before loadAd so it receives the callbacks for this request.
        binding.adManagerAdView.adListener = adListener
        binding.adManagerAdView.loadAd(adRequest)

        binding.suggestionsList.layoutManager = layoutManager
        suggestionsAdapter =
            SuggestionsListAdapter(activity!!.applicationContext, binding.suggestionsList, this)
        binding.suggestionsList.adapter = suggestionsAdapter

        getData(currentPageIndex, false)

        binding.suggestionsList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // A false result for direction 1 means the list can't scroll further down. There the
                // next page is requested, and appended to the list, once every page asked for so
                // far has arrived full.
                if (!recyclerView.canScrollVertically(1) && suggestionsAdapter.itemCount == (currentPageIndex + 1) * pageSize) {
                    currentPageIndex++
                    getData(currentPageIndex, false)
                }
            }
        })

        binding.swipeToRefresh.setOnRefreshListener {
            // A refresh restarts paging from page 0.
            currentPageIndex = 0
            getData(currentPageIndex, true)
        }

        setHasOptionsMenu(true)

        return binding.root
    }

    override fun onDestroyView() {
        binding.adManagerAdView.destroy()
        super.onDestroyView()
        _binding = null
    }

    override fun onItemClicked(item: AdviceDetails) {
        // Items without an id are not opened.
        val id = item.id() ?: return

        val tags = item.tags()
        // The first tag's title is passed on, or null when there are no tags.
        val tagTitle = if (tags != null && tags.size > 0) tags[0].title() else null
        SuggestionDetailsActivity.newInstance(
            activity!!,
            id,
            tagTitle // Title of tag is a main title for suggestion details activity
        )
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.suggestions_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    // Ad Loading Listener
    private val adListener = object : AdListener() {
        override fun onAdClicked() {
            // Code to be executed when the user clicks on an ad.
            Log.i("adManagerAdView", "onAdClicked")
        }

        override fun onAdClosed() {
            // Code to be executed when the user is about to return
            // to the app after tapping on an ad.
            Log.i("adManagerAdView", "onAdClosed")
        }

        override fun onAdFailedToLoad(adError: LoadAdError) {
            // Code to be executed when an ad request fails.
            Log.i("adManagerAdView", "onAdFailedToLoad")
        }

        override fun onAdImpression() {
            // Code to be executed when an impression is recorded
            // for an ad.
            Log.i("adManagerAdView", "onAdImpression")
        }

        override fun onAdLoaded() {
            // Code to be executed when an ad finishes loading.
            Log.i("adManagerAdView", "onAdLoaded")
        }

        override fun onAdOpened() {
            // Code to be executed when an ad opens an overlay that
            // covers the screen.
            Log.i("adManagerAdView", "onAdOpened")
        }
    }

    private fun getData(page: Int, isForced: Boolean) {
        if (!isForced) {
            // Forced loads come from swipe-to-refresh, which shows its own spinner, so the
            // progress bar is shown only for other loads.
            _binding?.progressBar?.root?.visibility = View.VISIBLE
        }

        AppApolloClient.apolloClient.query(AdvicesQuery.builder().
        page(page).
        page_size(pageSize).build())
            .enqueue(object: ApolloCall.Callback<AdvicesQuery.Data>() {
            override fun onResponse(response: Response<AdvicesQuery.Data>) {
                // Views are touched only from the main dispatcher, whatever thread the callback
                // arrives on.
                GlobalScope.launch(Dispatchers.Main) {

                    // A missing or empty result list leaves the adapter unchanged, but the loading
                    // indicators are still cleared below.
                    response.data()?.advices()?.results()?.let { list ->
                        if (list.size > 0) {
                            if (isForced) suggestionsAdapter.clear()
                            suggestionsAdapter.addAll(list)
                        }
                    }

                    // The binding is null once the view is destroyed, so a late response updates
                    // no views.
                    _binding?.progressBar?.root?.visibility = View.GONE
                    _binding?.swipeToRefresh?.isRefreshing = false
                }
            }

            override fun onFailure(e: ApolloException) {
                // A failure clears the loading indicators and leaves the list as it is. A page that
                // was not loaded is asked for again by the next scroll at the bottom.
                GlobalScope.launch(Dispatchers.Main) {
                    if (!isForced) currentPageIndex--
                    _binding?.progressBar?.root?.visibility = View.GONE
                    _binding?.swipeToRefresh?.isRefreshing = false
                }
            }
        })
    }

}
