/*
 * Shows one advice in a two-column grid, with up to two related advices that share its first tag,
 * and opens other advices or company profiles when items are tapped. onCreate sets up the grid
 * with an empty adapter, then loadData fetches the advice by id and hands it to
 * loadRelatedSuggestions. That method fetches one random page of advices for the first tag and
 * passes both results to loadGridView. Every network callback switches to Dispatchers.Main before
 * touching views, and every outcome ends by hiding the activity indicator.
 */
package lv.app1188.app.a1188.ui.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdView

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import lv.app1188.app.a1188.AdviceQuery
import lv.app1188.app.a1188.AdvicesQuery
import lv.app1188.app.a1188.R
import lv.app1188.app.a1188.app.server.AppApolloClient
import lv.app1188.app.a1188.app.server.models.Item
import lv.app1188.app.a1188.databinding.ActivitySuggestionDetailsBinding
import lv.app1188.app.a1188.fragment.AdviceDetails
import lv.app1188.app.a1188.fragment.AdviceExtended
import lv.app1188.app.a1188.ui.adapters.SuggestionDetailsAdapter
import lv.app1188.app.a1188.utils.AdHelper
import lv.app1188.app.a1188.utils.LanguageHelper
import lv.app1188.app.a1188.utils.extensions.setActionBar

/**
 * Listens for clicks coming from the adapter's items and reacts by starting another screen.
 */
class SuggestionDetailsActivity : AppCompatActivity(),
    SuggestionDetailsAdapter.OnItemClickListener {

    private lateinit var binding: ActivitySuggestionDetailsBinding
    /**
     * Replaced with a new instance on every loadGridView call; the span lookup reads typeList from
     * whichever adapter is current.
     */
    private lateinit var suggestionDetailsAdapter: SuggestionDetailsAdapter
    private lateinit var gridLayoutManager: GridLayoutManager

    /**
     * Passes the context returned by LanguageHelper.onAttach to super, so resources for this
     * activity resolve through that context.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LanguageHelper.onAttach(base))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySuggestionDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Sets the generic title first; a non-null tag-title extra then replaces it.
        setActionBar(getString(R.string.title_suggestion), true)
        intent?.getStringExtra(EXTRA_TAG_TITLE)
            ?.let {
                setActionBar(it, true)
            }

        // The grid has two spans. Per-item widths come from the spanSizeLookup that loadGridView
        // installs.
        gridLayoutManager = GridLayoutManager(this, 2)
        binding.suggestionList.layoutManager = gridLayoutManager
        val mAdManagerAdView = findViewById<AdManagerAdView>(R.id.adManagerAdView)
        AdHelper.loadAd(mAdManagerAdView)

        // Attaches an adapter with no data right away, before any network reply arrives.
        loadGridView(null, null)

        // getIntExtra returns 0 when the extra is absent, and that 0 is still sent as the id.
        loadData(intent?.getIntExtra(EXTRA_ADVICE_ID, 0)!!)
    }


    /**
     * Empowers up button.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        // Returning false leaves any other menu item unhandled here.
        return false
    }


    /***
     * Loads suggestion details from the server and handles the result on the main thread.
     */
    private fun loadData(adviceId: Int) {

        // Enqueues the query asynchronously. Both callbacks launch on Dispatchers.Main because
        // they update views and show toasts.
        AppApolloClient.apolloClient
            .query(AdviceQuery.builder().id(adviceId).build())
            .enqueue(object : ApolloCall.Callback<AdviceQuery.Data>() {

                override fun onFailure(e: ApolloException) {
                    GlobalScope.launch(Dispatchers.Main) {
                        Log.i("TAG", e.localizedMessage)
                        hideActivityIndicator()
                        Toast.makeText(
                            this@SuggestionDetailsActivity,
                            getString(R.string.network_error),
                            Toast.LENGTH_SHORT,
                        ).show()
                    }
                }

                override fun onResponse(response: Response<AdviceQuery.Data>) {
                    GlobalScope.launch(Dispatchers.Main) {

                        Log.i("TAG", response.data()?.advice().toString())

                        // Safe calls make this null when the data, the advice or its extended
                        // fragment is missing.
                        val adviceFragment = response.data()?.advice()?.fragments()?.adviceExtended()

                        if (adviceFragment != null) {

                            loadRelatedSuggestions(adviceFragment)

                        } else {
                            // With no advice, only the indicator is hidden, and the empty adapter
                            // from onCreate stays in place.
                            hideActivityIndicator()
                        }
                    }
                }
            })
    }


    /**
     * Loads related suggestions from the server.
     */
    fun loadRelatedSuggestions(adviceFragment: AdviceExtended) {
        // Only the first tag is used to find related advices.
        val tags = adviceFragment.tags()
        if (tags != null && tags.size > 0) {
            // Shuffling 1..10 and taking the last element picks one page uniformly. For example,
            // [3, 8, 1, …, 6] gives page 6.
            val randomPage =
                (1..10).shuffled().last() // Random page of suggestions sharing the first tag
            val tag = tags.get(0)
            // Asks for two items on that page, so at most two related advices come back.
            AppApolloClient.apolloClient
                .query(
                    AdvicesQuery
                        .builder()
                        .page_size(2)
                        .page(randomPage)
                        .tag_id(tag.id()!!)
                        .build()
                )
                .enqueue(object : ApolloCall.Callback<AdvicesQuery.Data>() {

                    override fun onFailure(e: ApolloException) {
                        GlobalScope.launch(Dispatchers.Main) {
                            Log.i("TAG", e.localizedMessage)
                            hideActivityIndicator()
                            // On failure the main advice is still shown, just without related
                            // items.
                            loadGridView(adviceFragment, null)
                            Toast.makeText(
                                this@SuggestionDetailsActivity,
                                getString(R.string.network_error),
                                Toast.LENGTH_SHORT,
                            ).show()
                        }
                    }

                    override fun onResponse(response: Response<AdvicesQuery.Data>) {
                        GlobalScope.launch(Dispatchers.Main) {

                            // Hidden before the grid is built, so the indicator goes away even
                            // when results are null.
                            hideActivityIndicator()

                            val relatedSuggestions = response.data()?.advices()?.results()

                            // relatedSuggestions can be null here, for example if data or advices
                            // is missing. It is passed through as null.
                            loadGridView(adviceFragment, relatedSuggestions)
                        }
                    }
                })
        } else {
            // Without tags no second request is made, and the advice is shown alone.
            hideActivityIndicator()
            loadGridView(adviceFragment, null)
        }
    }

    fun hideActivityIndicator() {
        binding.activityIndicator.root.visibility = View.GONE

    }

    /**
     * Loads a grid view on the main thread with suggestion details and related suggestions.
     */
    fun loadGridView(
        suggestionDetails: AdviceExtended?,
        relatedSuggestions: List<AdvicesQuery.Result>?
    ) {

        // Each call builds a fresh adapter and lookup, so a later call fully replaces what an
        // earlier call showed.
        val recyclerView = binding.suggestionList

        suggestionDetailsAdapter = SuggestionDetailsAdapter(
            suggestionDetails,
            relatedSuggestions,
            this,
            recyclerView,
            this
        )

        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {

            override fun getSpanSize(position: Int): Int {
                // Related items take one of the two spans, so two of them sit side by side. Every
                // other content type spans both columns. typeList must line up with the adapter's
                // positions.
                return when (suggestionDetailsAdapter.typeList[position]) {
                    SuggestionDetailsAdapter.ContentTypes.RELATED_ITEM_TYPE -> {
                        return 1
                    }
                    else -> {
                        return 2
                    }
                }
            }
        }
        // The adapter is attached after the span lookup is set, so the first layout already uses
        // the new lookup.
        binding.suggestionList.adapter = suggestionDetailsAdapter
    }

    override fun onAdviceItemClicked(item: AdviceDetails) {

        // Items without an id are ignored.
        item.id()?.let { adviceId ->
            var tagTitle: String? = null

            // The first tag's title, if any, becomes the title of the next screen. With no tags it
            // stays null.
            item.tags()?.getOrNull(0)?.let {
                tagTitle = it.title()
            }

            // Opens a new instance of this same activity on top of the current one.
            newInstance(this, adviceId, tagTitle)
        }
    }

    override fun onInfoPageItemClicked(item: AdviceExtended.Infopage) {
        // Builds the id string by prefixing "1_" to company_id. For example, company_id 42 gives
        // "1_42".
        val companyId = "1_${item.company_id()}"
        // Only the id, the name, 0 and the full address are filled in; every other constructor
        // argument is null.
        val profileItem = Item(
            companyId,
            item.name(),
            0,
            item.address()?.full(),
            null,
            null,
            null,
            null,
            null,
            null,
            null
        )
        CompanyProfileActivity.newInstance(this, profileItem, "1", false)
    }

    companion object {

        private const val EXTRA_ADVICE_ID = "lv.1188.EXTRA_ADVICE_ID"
        private const val EXTRA_TAG_TITLE = "lv.1188.EXTRA_TAG_TITLE"

        /**
         * Starts the activity rather than returning it. A null tagTitle leaves the extra null, so
         * onCreate keeps the default title.
         */
        fun newInstance(activity: Activity, adviceId: Int, tagTitle: String?) {
            val intent = Intent(activity, SuggestionDetailsActivity::class.java)
            intent.putExtra(EXTRA_ADVICE_ID, adviceId)
            intent.putExtra(EXTRA_TAG_TITLE, tagTitle)
            activity.startActivity(intent)
        }
    }

    //region ad manager
    private val adListener = object : AdListener() {
        // Each callback in this listener only writes its own event name to the log under the
        // "adManagerAdView" tag.
        override fun onAdClicked() {
            Log.i("adManagerAdView", "onAdClicked")
        }

        override fun onAdClosed() {
            Log.i("adManagerAdView", "onAdClosed")
        }

        override fun onAdFailedToLoad(adError: LoadAdError) {
            Log.i("adManagerAdView", "onAdFailedToLoad")
        }

        override fun onAdImpression() {
            Log.i("adManagerAdView", "onAdImpression")
        }

        override fun onAdLoaded() {
            Log.i("adManagerAdView", "onAdLoaded")
        }

        override fun onAdOpened() {
            Log.i("adManagerAdView", "onAdOpened")
        }
    }
//endregion

}
