/*
 * Lists transport categories for selection. onCreateView sets up a vertical RecyclerView and an
 * adapter that reports taps back to this fragment, starts loading the categories and tells the
 * external listener that the view has appeared. The adapter is attached to the list only once the
 * loaded categories arrive. A selected category is passed straight on to the external listener.
 */
package lv.app1188.app.a1188.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import lv.app1188.app.a1188.MainActivity
import lv.app1188.app.a1188.R
import lv.app1188.app.a1188.app.server.models.TransportType
import lv.app1188.app.a1188.app.server.requests.getTransportCategories
import lv.app1188.app.a1188.ui.Interfaces.OnTransportTypeSelectedListener
import lv.app1188.app.a1188.ui.Interfaces.OnTransportsCallback
import lv.app1188.app.a1188.ui.Interfaces.TransportTypesListener
import lv.app1188.app.a1188.ui.adapters.TransportListAdapter
import lv.app1188.app.a1188.utils.extensions.setActionBar

class TransportTypesFragment : Fragment(),
    OnTransportTypeSelectedListener<TransportType> {

    /**
     * Must be set before the view is created, or the "view appeared" notification in onCreateView
     * is missed.
     */
    private var mExternalListener: TransportTypesListener? = null
    private lateinit var mRecyclerView: RecyclerView
    /**
     * Public and lateinit, so reading it before onCreateView throws.
     */
    lateinit var transportAdapter: TransportListAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        val view = inflater.inflate(R.layout.fragment_transport_search_view, container, false)

        mRecyclerView = view.findViewById(R.id.mRecyclerView)
        mRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        transportAdapter =
            TransportListAdapter(requireContext(), mRecyclerView, this)

        // Loading is asynchronous, so the list is still empty when the view is returned.
        getListOfTransports()

        mExternalListener?.onTransportTypeViewAppeared()

        return view
    }

    override fun onResume() {
        super.onResume()
        (activity as MainActivity).setActionBar(getString(R.string.title_trafic), false)
    }

    private fun getListOfTransports() {

        getTransportCategories(
            object : OnTransportsCallback {
                override fun onData(item: List<TransportType>) {
                    transportAdapter.setItems(item)
                    // The adapter is attached only here, so the list has no adapter until the
                    // first result arrives; each new result refills and reattaches the same
                    // adapter.
                    mRecyclerView.adapter = transportAdapter
                }
            }
        )
    }

    /**
     * Called by the adapter when a row is tapped; without an external listener the tap has no
     * effect.
     */
    override fun onTransportTypeSelected(item: TransportType) {
        mExternalListener?.onTransportTypeSelected(item)
    }

    fun setOnTransportListener(listener: TransportTypesListener) {
        this.mExternalListener = listener
    }

    companion object{
        const val TAG = "TransportTypesFragment"
    }
}
