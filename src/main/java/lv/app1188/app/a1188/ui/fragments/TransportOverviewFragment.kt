/*
 * Shows transport results for one origin and destination as a horizontal pager of date pages,
 * configured from its arguments. onCreateView reads the ids, transit type, start page and optional
 * route, builds a DatePagerAdapter with this fragment as its page listener, and opens the pager on
 * the requested page. Arrow callbacks from the pages move the pager by one, and item and "all
 * routes" clicks are forwarded to the parent listener. reloadData swaps in a fresh adapter for new
 * ids, optionally restoring the current page.
 */
package lv.app1188.app.a1188.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import lv.app1188.app.a1188.R
import lv.app1188.app.a1188.app.server.requests.getTransitTypeBy
import lv.app1188.app.a1188.ui.Interfaces.TransportDatePagerListener
import lv.app1188.app.a1188.ui.Interfaces.TransportParentListener
import lv.app1188.app.a1188.ui.adapters.DatePagerAdapter

class TransportOverviewFragment : Fragment(), TransportDatePagerListener {

    /**
     * Set through setListener; while it is null, back and page clicks are silently dropped.
     */
    private var parentListener: TransportParentListener? = null

    private lateinit var viewPager: ViewPager

    private lateinit var mPagerAdapter: DatePagerAdapter

    /**
     * Kept so reloadData can rebuild the adapter with the same transit type.
     */
    private var transitId: Int? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(R.layout.fragment_transport_date_pager, container, false)

        // Bundle.getInt yields 0 for an absent key, so these ids are null only when the arguments
        // bundle itself is missing.
        val fromId = arguments?.getInt(FROM_ID_EXTRA)
        val toId = arguments?.getInt(TO_ID_EXTRA)
        transitId = arguments?.getInt(TRANSIT_TYPE)
        // A missing START_POSITION opens the first page; a missing SELECTED_ROUTE is -1, no route.
        val position = arguments?.getInt(START_POSITION, 0)
        val routeId = arguments?.getInt(SELECTED_ROUTE, -1)

        viewPager = view.findViewById(R.id.viewPager)
        // getTransitTypeBy must resolve the stored transit id, or the non-null assertion throws
        // while the view is being created.
        mPagerAdapter =
            DatePagerAdapter(
                getTransitTypeBy(transitId!!)!!, fromId!!, toId!!, routeId,
                position, childFragmentManager, this
            )

        viewPager.adapter = mPagerAdapter
        if (position != null) {
            // Jumps straight to the start page without a scroll animation, so the first page is
            // never shown on the way.
            viewPager.setCurrentItem(position, false)
        }

        // Required so the home arrow reaches onOptionsItemSelected below.
        setHasOptionsMenu(true)

        return view

    }

    override fun onResume() {
        super.onResume()
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackClick()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The new adapter gets no route and no start position, so a previously selected route is not
     * carried over.
     */
    fun reloadData(fromId: Int, toId: Int) {
        mPagerAdapter =
            DatePagerAdapter(
                getTransitTypeBy(transitId!!)!!, fromId, toId, null, null, childFragmentManager,
                this
            )
        viewPager.adapter = mPagerAdapter
    }

    fun reloadDataKeepingThePage(fromId: Int, toId: Int) {
        // Read before the reload replaces the adapter; afterwards the same index is re-applied,
        // e.g. page 3 stays on page 3 if the new adapter still has it.
        val selectedPage = viewPager.currentItem
        reloadData(fromId, toId)
        viewPager.setCurrentItem(selectedPage, false)
    }

    private fun onBackClick() {
        parentListener?.onCloseClick()
    }

    fun setListener(listener: TransportParentListener){
        this.parentListener = listener
    }

    override fun onLeftButtonClick(position: Int) {
        // ViewPager clamps the index to its page range, so a left click on page 0 stays on page 0.
        viewPager.setCurrentItem(position - 1)
    }

    override fun onRightButtonClick(position: Int) {
        viewPager.setCurrentItem(position + 1)
    }

    /**
     * Argument keys read in onCreateView; callers must put these into the fragment's arguments.
     */
    companion object {
        const val FROM_ID_EXTRA = "lv.1188.transport.FROM_ID_EXTRA"
        const val TO_ID_EXTRA = "lv.1188.transport.TO_ID_EXTRA"
        const val TRANSIT_TYPE = "lv.1188.transport.TRANSIT_TYPE"
        const val SELECTED_ROUTE = "lv.1188.transport.SELECTED_ROUTE"
        const val START_POSITION = "lv.1188.transport.START_POSITION"
        const val TAG = "TransportOverviewFragment"
    }

    /**
     * Relays the page's request upward, keeping the page index so the parent can come back to it.
     */
    override fun onAllRoutesClicked(fromId: Int, toId: Int, transitId: Int, selectedPage: Int) {
        parentListener?.onAllRoutesClicked(fromId, toId, transitId, selectedPage)
    }

    override fun onOverviewItemClicked(fromId: Int, toId: Int, transitId: Int, routeId: Int, selectedPage: Int) {
        parentListener?.onOverviewItemClicked(fromId, toId, transitId, routeId, selectedPage)
    }
}
