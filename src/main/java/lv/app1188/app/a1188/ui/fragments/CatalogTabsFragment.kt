/*
 * Hosts the catalog tabs: a pager filled by CatalogTabsAdapter, with a TabLayout that follows its
 * pages. onAttach stores the host activity, and onCreateView later hands it to the adapter.
 */
package lv.app1188.app.a1188.ui.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import lv.app1188.app.a1188.databinding.TabsAndViewpagerBinding
import lv.app1188.app.a1188.ui.adapters.CatalogTabsAdapter

class CatalogTabsFragment : Fragment() {

    private var _binding: TabsAndViewpagerBinding? = null
    private val binding get() = _binding!!
    private lateinit var pagerAdapter: CatalogTabsAdapter
    private lateinit var myContext: Context

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = TabsAndViewpagerBinding.inflate(inflater, container, false)

        // myContext is already set here, because the lifecycle runs onAttach before onCreateView.
        pagerAdapter = CatalogTabsAdapter(childFragmentManager, myContext)
        binding.viewpagerMain.adapter = pagerAdapter
        // Keeps up to three pages on each side of the current one alive, so switching between
        // nearby tabs does not rebuild their views.
        binding.viewpagerMain.offscreenPageLimit = 3
        binding.tabsMain.setupWithViewPager(binding.viewpagerMain)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onAttach(context: Context) {
        // The host must be a FragmentActivity, or this cast throws; the context parameter is not
        // used.
        myContext = activity as FragmentActivity
        super.onAttach(context)
    }
}
