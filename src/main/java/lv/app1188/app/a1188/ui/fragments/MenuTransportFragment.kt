/*
 * Runs the transport search screen: a pair of from/to fields above a child fragment container that
 * switches between a transport-type list, type detail screens and a schedule overview. Typing in
 * either field sends the text to getTransportAutocomplete and shows the hits in a list. Picking a
 * hit, or pressing search, fixes the from and to items and then opens or reloads
 * TransportOverviewFragment. State shared by these paths (the chosen type, the two chosen items,
 * the active field and a flag that mutes text-change reactions) is set by callbacks from child
 * fragments, the text fields and the list adapter. The last searched titles are stored in default
 * shared preferences per transit type and restored into the fields later.
 */
package lv.app1188.app.a1188.ui.fragments

import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.SpannableStringBuilder
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import lv.app1188.app.a1188.MainActivity
import lv.app1188.app.a1188.R
import lv.app1188.app.a1188.app.server.models.TransportAutocomplete
import lv.app1188.app.a1188.app.server.models.TransportType
import lv.app1188.app.a1188.app.server.requests.TransitType
import lv.app1188.app.a1188.app.server.requests.getTransportAutocomplete
import lv.app1188.app.a1188.ui.Interfaces.GetTransportAutocompleteListCallback
import lv.app1188.app.a1188.ui.Interfaces.OnAutocompleteClickListener
import lv.app1188.app.a1188.ui.Interfaces.TransportParentListener
import lv.app1188.app.a1188.ui.Interfaces.TransportTypesListener
import lv.app1188.app.a1188.ui.activities.CatalogTabsActivity
import lv.app1188.app.a1188.ui.adapters.TransportSearchAdapter
import lv.app1188.app.a1188.utils.custom.AnalyticsHelper
import lv.app1188.app.a1188.utils.custom.EditTextBackEvent
import lv.app1188.app.a1188.utils.extensions.hide
import lv.app1188.app.a1188.utils.extensions.onChange
import lv.app1188.app.a1188.utils.extensions.setActionBar

/**
 * Acts as the listener for the type list, the child screens, the autocomplete adapter and the back
 * key of both text fields, so each of those reports back here.
 */
class MenuTransportFragment : Fragment(), TransportTypesListener, TransportParentListener, OnAutocompleteClickListener<TransportAutocomplete>, EditTextBackEvent.EditTextImeBackListener {
    companion object {
        /**
         * Also used as the back stack name for every transaction this fragment adds to the back
         * stack.
         */
        const val TAG = "MenuTrafficFragment"
    }

    private lateinit var searchRecyclerView: RecyclerView
    private lateinit var searchBar: RelativeLayout

    /**
     * Created in onViewCreated with this fragment as its click listener, so it is not ready before
     * that point.
     */
    lateinit var transportSearchAdapter: TransportSearchAdapter
    private lateinit var fromEditText: EditTextBackEvent
    private lateinit var toEditText: EditTextBackEvent
    private lateinit var switchButton: Button

    /**
     * Active field: 1 is from, 2 is to, 0 until either field gains focus. onAutocompleteClick
     * treats any value other than 1 as the to field, and getListOfAvailableTransports queries the
     * from text for any value other than 2.
     */
    private var selectedEditText:Int = 0
    /**
     * Resolved origin item. It is cleared by getListOfAvailableTransports once the field text
     * stops matching its title.
     */
    private var fromTransportAutocomplete: TransportAutocomplete? = null
    private var toTransportAutocomplete: TransportAutocomplete? = null
    /**
     * Null until a type is picked and again after the type list reappears; null, and any type
     * other than TRAIN or BUS, maps to TransitType.BOTH.
     */
    private var selectedTransportType: TransportType? = null
    /**
     * 0 lets text changes run autocomplete and clear stale selections; 1 mutes them. It is set to
     * 1 before code writes into the fields and back to 0 when either field gains focus.
     */
    private var stopOnInputChange: Int = 0

    /**
     * Only logs banner ad events; none of them changes the screen.
     */
    private val adListener: AdListener = object : AdListener() {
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

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_transport, container, false)
        fromEditText = view.findViewById(R.id.fromEditText)
        toEditText = view.findViewById(R.id.toEditText)
        switchButton = view.findViewById(R.id.switchButton)
        searchBar = view.findViewById(R.id.search_bar)
        val adManagerAdView = view.findViewById<AdManagerAdView>(R.id.adManagerAdView)
        AnalyticsHelper.reportScreenView("Transport Home")

        fromEditText.setOnEditTextImeBackListener(this)
        toEditText.setOnEditTextImeBackListener(this)
        searchRecyclerView = view.findViewById(R.id.searchRecyclerView)
        // Puts the transport-type list into the child container as the first screen.
        loadTrafficSearchFragment()
        // Swaps both the resolved items and the texts. Muting input first stops the onChange
        // handlers from nulling the swapped items because their text no longer matches their old
        // title.
        switchButton.setOnClickListener {
            stopOnInputChange = 1
            val previousFrom = fromTransportAutocomplete
            fromTransportAutocomplete = toTransportAutocomplete
            toTransportAutocomplete = previousFrom

            val previousFromText = fromEditText.text
            fromEditText.setText(toEditText.text)
            toEditText.setText(previousFromText)

            val fragmentManager = fragmentManager!!
            val fragment = fragmentManager.findFragmentByTag(TransportOverviewFragment.TAG)
            // An overview that is already shown is reloaded with the reversed ids on its current
            // page. With either id missing, only the fields change.
            if (fragment != null && fragment.isVisible && fromTransportAutocomplete != null && toTransportAutocomplete != null)
                (fragment as TransportOverviewFragment).reloadDataKeepingThePage(fromTransportAutocomplete!!.id, toTransportAutocomplete!!.id)
        }


        // The banner request is built with default settings and loaded on every view creation.
        val adRequest = AdManagerAdRequest.Builder().build()
        adManagerAdView.setAdListener(adListener)
        adManagerAdView.loadAd(adRequest)

        return view
    }

    override fun onDestroyView() {
        // Tears down the banner before the view hierarchy goes away; the lookup yields nothing
        // when the view is already null.
        view?.findViewById<AdManagerAdView>(R.id.adManagerAdView)?.destroy()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val context = requireContext()
        searchRecyclerView.layoutManager = LinearLayoutManager(context)
        transportSearchAdapter = TransportSearchAdapter(context, searchRecyclerView, this)
        // Gaining focus marks which field autocomplete hits belong to and unmutes input, so typing
        // after a programmatic fill queries again.
        fromEditText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                stopOnInputChange = 0
                selectedEditText = 1
            }
        }
        toEditText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                stopOnInputChange = 0
                selectedEditText = 2
            }
        }
        // The search key on the to field has three outcomes: both items are already resolved, so
        // results open at once; both fields have text, so the texts are resolved first; otherwise
        // a toast is shown. The action counts as handled in all three.
        toEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideKeyboard()

                if (fromTransportAutocomplete != null && toTransportAutocomplete != null) {
                    loadSearchResultFragment()
                } else if (fromEditText.text.length > 0 && toEditText.text.length > 0) {
                    getAutocompleteAndSearchForSchedules()
                } else {
                    Toast.makeText(activity!!, getString(R.string.empty_text_fields_erorr), Toast.LENGTH_SHORT).show()
                }
                return@setOnEditorActionListener true
            }
            false
        }
        // Every text change in either field goes through getListOfAvailableTransports, which
        // itself checks the mute flag.
        fromEditText.onChange {
            getListOfAvailableTransports()
        }
        toEditText.onChange {
            getListOfAvailableTransports()
        }
    }

    /**
     * Resolves typed text when the user searches without picking from the list. Each unresolved
     * field takes the first autocomplete hit, origin first and then destination, and the chain
     * always ends in loadSearchResultFragment even after empty results or errors.
     */
    private fun getAutocompleteAndSearchForSchedules() {
        val transitType = when (selectedTransportType) {
            TransportType.TRAIN -> {
                TransitType.TRAIN
            }
            TransportType.BUS -> {
                TransitType.BUS
            }
            else -> {
                TransitType.BOTH
            }
        }
        if (fromTransportAutocomplete == null) {
            // The request passes no origin id for the from field; its outcome only decides which
            // origin id the destination lookup gets.
            getTransportAutocomplete(transitType.transitId, fromEditText.text.toString(), null, object : GetTransportAutocompleteListCallback {
                override fun onSuccess(items: List<TransportAutocomplete>) {
                    if (items.isNotEmpty()) {
                        fromTransportAutocomplete = items[0]
                        getAutocompleteForFinalDestination(transitType, fromTransportAutocomplete!!.id)
                    } else {
                        getAutocompleteForFinalDestination(transitType, null)
                    }
                }

                override fun onError() {
                    getAutocompleteForFinalDestination(transitType, null)
                }
            })
        } else {
            getAutocompleteForFinalDestination(transitType, fromTransportAutocomplete!!.id)
        }
    }

    /**
     * fromId is the resolved origin id or null, and it is passed on with the destination text. An
     * unresolved destination stays null and later becomes 0 in the overview arguments.
     */
    private fun getAutocompleteForFinalDestination(transitType: TransitType, fromId: Int?) {
        if (toTransportAutocomplete == null) {
            getTransportAutocomplete(transitType.transitId, toEditText.text.toString(), fromId, object : GetTransportAutocompleteListCallback {
                override fun onSuccess(items: List<TransportAutocomplete>) {
                    if (items.isNotEmpty()) {
                        toTransportAutocomplete = items[0]
                    }
                    loadSearchResultFragment()
                }

                override fun onError() {
                    loadSearchResultFragment()
                }
            })
        } else {
            loadSearchResultFragment()
        }
    }

    /**
     * Runs on each text change. It drops selections whose titles no longer match the text, queries
     * autocomplete for the active field and refreshes the switch button.
     */
    private fun getListOfAvailableTransports() {
        val transitType = when (selectedTransportType) {
            TransportType.TRAIN -> {
                TransitType.TRAIN
            }
            TransportType.BUS -> {
                TransitType.BUS
            }
            else -> {
                TransitType.BOTH
            }
        }

        // Skipped while muted, so text set by the switch, a list pick or a reset neither clears
        // selections nor sends a request.
        if (stopOnInputChange == 0) {
            // Example: after choosing an item titled "Central", deleting one letter leaves text
            // that differs from the title, so the item is dropped and must be chosen again.
            if (fromEditText.text.toString() != fromTransportAutocomplete?.title) {
                fromTransportAutocomplete = null
            }
            if (toEditText.text.toString() != toTransportAutocomplete?.title) {
                toTransportAutocomplete = null
            }


            getTransportAutocomplete(transitType.transitId,
                    if (selectedEditText == 2) {
                        toEditText.text.toString()
                    } else {
                        fromEditText.text.toString()
                    },
                    if (selectedEditText == 2) {
                        // A query from the to field sends the resolved origin id along with the
                        // typed text; a query from the from field sends null.
                        fromTransportAutocomplete?.id
                    } else {
                        null
                    },
                    object : GetTransportAutocompleteListCallback {
                        override fun onSuccess(items: List<TransportAutocomplete>) {
                            // The adapter is reattached and the list shown on every success;
                            // errors leave the current list unchanged.
                            transportSearchAdapter.setItems(items)
                            searchRecyclerView.adapter = transportSearchAdapter
                            searchRecyclerView.visibility = View.VISIBLE
                        }

                        override fun onError() {}
                    })
            // The switch is enabled only while both fields hold text.
            switchButton.isEnabled = (fromEditText.text.length > 0 && toEditText.text.length > 0)
        }
    }

    /**
     * Applies a list pick to the active field. Input is muted first so setText does not run a new
     * query or clear the pick. Picking the origin moves focus to the to field, whose focus
     * listener unmutes input and sets the active field to 2, and the list is emptied.
     */
    override fun onAutocompleteClick(item: TransportAutocomplete) {
        stopOnInputChange = 1
        val title = SpannableStringBuilder(item.title)
        if (selectedEditText == 1) {
            fromTransportAutocomplete = item
            fromEditText.setText(title)
            toEditText.requestFocus()
            transportSearchAdapter.clear()

        } else {
            toTransportAutocomplete = item
            toEditText.setText(title)
        }
        // The results screen opens only once both ends are resolved, so picking the destination
        // before the origin just fills the field.
        if (fromTransportAutocomplete != null && toTransportAutocomplete != null) {
            hideKeyboard()
            loadSearchResultFragment()
            (activity as MainActivity).setActionBar(getString(R.string.title_trafic), true)
        }
    }

    /**
     * Clears focus from both fields and hides the list before closing the soft keyboard. It falls
     * back to a fresh View when the activity has nothing focused.
     */
    private fun hideKeyboard() {
        fromEditText.clearFocus()
        toEditText.clearFocus()
        searchRecyclerView.hide()
        val imm = (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        imm.hideSoftInputFromWindow((activity?.currentFocus ?: View(activity)).windowToken, 0)
    }

    private fun loadTrafficSearchFragment() {
        // Without a fragment manager no screen is loaded.
        if (fragmentManager == null) return
        val fragmentManager = fragmentManager!!
        val transaction = fragmentManager.beginTransaction()
        val fragment = TransportTypesFragment()
        fragment.setOnTransportListener(this)
        transaction.replace(R.id.traffic_fragment_container, fragment, TransportTypesFragment.TAG)
        transaction.commit()
    }

    /**
     * Opens the screen for selectedTransportType, which must be set before the call. TAXI leaves
     * this screen. TRAIN gets a train fragment that also receives both text fields, and every
     * other type gets a details fragment bound to that type. Saved titles for the type are
     * restored into the fields first.
     */
    private fun loadTransportTypeFragment() {

        // Taxi opens the catalog instead of a transport screen
        if (selectedTransportType == TransportType.TAXI) {
            CatalogTabsActivity.newInstance(activity as MainActivity, "781")
            return
        }

        val fragment = when (selectedTransportType) {
            TransportType.TRAIN -> {
                val fragment = TransportTypeTrainFragment()
                updateSearchFieldsWithLastSavedData()
                fragment.setListener(this)
                fragment.setSearchEditTexts(fromEditText, toEditText)
                fragment
            }
            else -> {
                val fragment = TransportTypeDetailsFragment()
                fragment.setTransportType(selectedTransportType!!)
                updateSearchFieldsWithLastSavedData()
                fragment.setListener(this)
                fragment
            }
        }
        // Types that do not offer search slide the search bar away.
        if (selectedTransportType!!.searchAvailable.not()) hideSearchBar()
        if (fragmentManager == null) {
            print("fragmentManager is null")
            return
        }
        val fragmentManager = fragmentManager!!
        val transaction = fragmentManager.beginTransaction()

        transaction.setCustomAnimations(
                R.anim.right_in,
                R.anim.left_out,
                R.anim.in_from_left,
                R.anim.out_to_right
        )
        transaction.replace(R.id.traffic_fragment_container, fragment)
        // Added to the back stack, so the back key returns to the previous child screen.
        transaction.addToBackStack(TAG)
        transaction.commit()
    }

    /**
     * Saves the current field texts under keys for the transit type and reports a screen view. It
     * then either reloads a visible overview in place or pushes a new one whose arguments carry
     * the ids, using 0 for an unresolved end.
     */
    private fun loadSearchResultFragment() {
        if (fragmentManager == null) return
        val fragmentManager = fragmentManager!!
        val transitType = when (selectedTransportType) {
            TransportType.TRAIN -> {
                TransitType.TRAIN
            }
            TransportType.BUS -> {
                TransitType.BUS
            }
            else -> {
                TransitType.BOTH
            }
        }

        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        // Each transit type has its own pair of keys, so train and bus searches do not overwrite
        // each other; every type other than TRAIN or BUS is saved under the both keys.
        if (transitType == TransitType.BOTH) {
            prefs.edit().putString("bothFromPlaceTitle", fromEditText.text.toString()).apply()
            prefs.edit().putString("bothToPlaceTitle", toEditText.text.toString()).apply()
            AnalyticsHelper.reportScreenView("TransportBoth: ${fromEditText.text} - ${toEditText.text}")
        }
        if (transitType == TransitType.TRAIN) {
            prefs.edit().putString("trainFromPlaceTitle", fromEditText.text.toString()).apply()
            prefs.edit().putString("trainToPlaceTitle", toEditText.text.toString()).apply()
            AnalyticsHelper.reportScreenView("Trains: ${fromEditText.text} - ${toEditText.text}")
        }
        if (transitType == TransitType.BUS) {
            prefs.edit().putString("busFromPlaceTitle", fromEditText.text.toString()).apply()
            prefs.edit().putString("busToPlaceTitle", toEditText.text.toString()).apply()
            AnalyticsHelper.reportScreenView("Buses: ${fromEditText.text} - ${toEditText.text}")
        }
        val fragment = fragmentManager.findFragmentByTag(TransportOverviewFragment.TAG)
        // Reloading in place is used only when an overview is already visible and both ids are
        // known; in every other case a new overview is created.
        if (fragment != null && fragment.isVisible && fromTransportAutocomplete != null && toTransportAutocomplete != null) {
            (fragment as TransportOverviewFragment).reloadData(fromTransportAutocomplete!!.id, toTransportAutocomplete!!.id)
        } else {
            val transaction = fragmentManager.beginTransaction()
            transaction.setCustomAnimations(
                    R.anim.right_in,
                    R.anim.left_out,
                    R.anim.in_from_left,
                    R.anim.out_to_right
            )
            val fragmentSearchResult = TransportOverviewFragment()
            val args = Bundle()
            if (fromTransportAutocomplete != null) {
                args.putInt(TransportOverviewFragment.FROM_ID_EXTRA, fromTransportAutocomplete!!.id)

            } else {
                args.putInt(TransportOverviewFragment.FROM_ID_EXTRA, 0)
            }
            if (toTransportAutocomplete != null) {
                args.putInt(TransportOverviewFragment.TO_ID_EXTRA, toTransportAutocomplete!!.id)
            } else {
                args.putInt(TransportOverviewFragment.TO_ID_EXTRA, 0)
            }
            args.putInt(TransportOverviewFragment.TRANSIT_TYPE, transitType.transitId)
            fragmentSearchResult.arguments = args
            fragmentSearchResult.setListener(this)
            transaction.replace(R.id.traffic_fragment_container, fragmentSearchResult, TransportOverviewFragment.TAG)
            transaction.addToBackStack(TAG)
            transaction.commit()
        }
    }

    /**
     * Slides the bar in by animating its top margin from minus its height to 0 over 300 ms. It
     * only runs while the bar is GONE, and the cast requires the bar's parent to be a
     * LinearLayout.
     */
    private fun showSearchBar() {
        if (searchBar.visibility == View.GONE) {
            searchBar.visibility = View.VISIBLE
            val animator = ValueAnimator.ofInt(-searchBar.height, 0)
            animator.addUpdateListener { animation ->
                val params = searchBar.layoutParams as LinearLayout.LayoutParams
                params.setMargins(0, animation.animatedValue as Int, 0, 0)
                searchBar.layoutParams = params
            }
            animator.duration = 300
            animator.start()
        }
    }

    /**
     * The reverse slide: with a height of 120 px the margin runs from 0 to -120, and the bar is
     * set GONE only when the final value is reached. Unlike showSearchBar, this runs whatever the
     * current visibility is.
     */
    private fun hideSearchBar() {
        val animator = ValueAnimator.ofInt(0, -searchBar.height)
        animator.addUpdateListener { animation ->
            val params = searchBar.layoutParams as LinearLayout.LayoutParams
            params.setMargins(0, animation.animatedValue as Int, 0, 0)
            searchBar.layoutParams = params
            if (animation.animatedValue as Int <= -searchBar.height) {
                searchBar.visibility = View.GONE
            }
        }
        animator.duration = 300
        animator.start()
    }


    /**
     * The type must be stored before loadTransportTypeFragment, which branches on it and restores
     * the saved titles for it.
     */
    override fun onTransportTypeSelected(item: TransportType) {
        selectedTransportType = item
        loadTransportTypeFragment()
        (activity as MainActivity).setActionBar(activity!!.getString(item.title), true)
    }

    /**
     * Resets the screen to its initial state when the type list is shown again. Muting input
     * before clearing the fields stops the clears from sending queries. With the type now null,
     * the shared titles are restored afterwards.
     */
    override fun onTransportTypeViewAppeared() {
        showSearchBar()
        stopOnInputChange = 1
        fromEditText.clearFocus()
        toEditText.clearFocus()
        fromEditText.text.clear()
        toEditText.text.clear()
        switchButton.isEnabled = false
        selectedTransportType = null
        fromTransportAutocomplete = null
        toTransportAutocomplete = null
        searchRecyclerView.hide()
        updateSearchFieldsWithLastSavedData()
    }

    /**
     * Goes back one child screen; nothing happens when the fragment manager is absent.
     */
    override fun onCloseClick() {
        val fragmentManager = fragmentManager
        if (fragmentManager != null) {
            fragmentManager.popBackStack()
        }
    }

    /**
     * Opens a new overview at the given list position and passes -1 for SELECTED_ROUTE instead of
     * a route id.
     */
    override fun onAllRoutesClicked(fromId: Int, toId: Int, transitId:Int, itemPosition: Int) {
        val fragmentManager = fragmentManager!!
        val transaction = fragmentManager.beginTransaction()
        transaction.setCustomAnimations(
                R.anim.right_in,
                R.anim.left_out,
                R.anim.in_from_left,
                R.anim.out_to_right
        )
        val fragmentSearchResult = TransportOverviewFragment()
        val args = Bundle()
        args.putInt(TransportOverviewFragment.FROM_ID_EXTRA, fromId)
        args.putInt(TransportOverviewFragment.TO_ID_EXTRA, toId)
        args.putInt(TransportOverviewFragment.TRANSIT_TYPE, transitId)
        args.putInt(TransportOverviewFragment.START_POSITION, itemPosition)
        args.putInt(TransportOverviewFragment.SELECTED_ROUTE, -1)
        fragmentSearchResult.arguments = args
        fragmentSearchResult.setListener(this)
        transaction.replace(R.id.traffic_fragment_container, fragmentSearchResult, TransportOverviewFragment.TAG)
        transaction.addToBackStack(TAG)
        transaction.commit()
    }

    /**
     * Same as onAllRoutesClicked, but it passes the clicked route id as the selected route.
     */
    override fun onOverviewItemClicked(fromId: Int, toId: Int, transitId:Int, routeId:Int, position: Int) {
        val fragmentManager = fragmentManager!!
        val transaction = fragmentManager.beginTransaction()
        transaction.setCustomAnimations(
                R.anim.right_in,
                R.anim.left_out,
                R.anim.in_from_left,
                R.anim.out_to_right
        )
        val fragmentSearchResult = TransportOverviewFragment()
        val args = Bundle()
        args.putInt(TransportOverviewFragment.FROM_ID_EXTRA, fromId)
        args.putInt(TransportOverviewFragment.TO_ID_EXTRA, toId)
        args.putInt(TransportOverviewFragment.TRANSIT_TYPE, transitId)
        args.putInt(TransportOverviewFragment.START_POSITION, position)
        args.putInt(TransportOverviewFragment.SELECTED_ROUTE, routeId)
        fragmentSearchResult.arguments = args
        fragmentSearchResult.setListener(this)
        transaction.replace(R.id.traffic_fragment_container, fragmentSearchResult, TransportOverviewFragment.TAG)
        transaction.addToBackStack(TAG)
        transaction.commit()
    }

    /**
     * The back key while the keyboard is up drops focus from that field and hides the list.
     */
    override fun onImeBack(ctrl: EditTextBackEvent?, text: String?) {
        ctrl?.clearFocus()
        searchRecyclerView.hide()
    }

    /**
     * Refills the fields with the titles last saved for the current type. A null type reads the
     * both keys, TRAIN and BUS read their own keys, and any other type restores nothing. A missing
     * value leaves its field unchanged, and the switch is enabled only when both titles are
     * present. It returns early when the fragment has no context.
     */
    fun updateSearchFieldsWithLastSavedData() {
        val context = context ?: return
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        if (selectedTransportType == null) {
            var fromTransport: String? = prefs.getString("bothFromPlaceTitle", null)
            var toTransport: String? = prefs.getString("bothToPlaceTitle", null)

            if (fromTransport != null) {
                fromEditText.setText(SpannableStringBuilder(fromTransport))
            }
            if (toTransport != null) {
                toEditText.setText(SpannableStringBuilder(toTransport))
            }
            if (fromTransport != null && toTransport != null) {
                switchButton.isEnabled = true
            }
        }
        if (selectedTransportType == TransportType.TRAIN) {
            var fromTransport: String? = prefs.getString("trainFromPlaceTitle", null)
            var toTransport: String? = prefs.getString("trainToPlaceTitle", null)

            if (fromTransport != null) {
                fromEditText.setText(SpannableStringBuilder(fromTransport))
            }
            if (toTransport != null) {
                toEditText.setText(SpannableStringBuilder(toTransport))
            }
            if (fromTransport != null && toTransport != null) {
                switchButton.isEnabled = true
            }
        }
        if (selectedTransportType == TransportType.BUS) {
            var fromTransport: String? = prefs.getString("busFromPlaceTitle", null)
            var toTransport: String? = prefs.getString("busToPlaceTitle", null)

            if (fromTransport != null) {
                fromEditText.setText(SpannableStringBuilder(fromTransport))
            }
            if (toTransport != null) {
                toEditText.setText(SpannableStringBuilder(toTransport))
            }
            if (fromTransport != null && toTransport != null) {
                switchButton.isEnabled = true
            }
        }
    }
}
