/*
 * Shows catalog categories as a three-column grid next to a banner ad, but only when hosted by
 * MainActivity. onCreateView inflates the binding, starts the ad load and launches a main-thread
 * coroutine that fetches categories through a callback. On success the list is sorted and handed
 * to the inner Adapter, whose view holders bind a title, an icon looked up by drawable name and a
 * click handler. A tap opens CatalogTabsActivity for that category, and the binding and activity
 * references are cleared when the view and the fragment go away.
 */
package lv.app1188.app.a1188.ui.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager

import com.google.android.gms.ads.admanager.AdManagerAdRequest

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import lv.app1188.app.a1188.MainActivity
import lv.app1188.app.a1188.R
import lv.app1188.app.a1188.app.server.models.Categories
import lv.app1188.app.a1188.app.server.requests.getCategoriesList
import lv.app1188.app.a1188.databinding.FragmentCatalogListBinding
import lv.app1188.app.a1188.databinding.RowCategoriesBinding
import lv.app1188.app.a1188.ui.Interfaces.GetCategoriesListCallback
import lv.app1188.app.a1188.ui.activities.CatalogTabsActivity
import lv.app1188.app.a1188.utils.ImageUtils
import lv.app1188.app.a1188.utils.custom.animation.AnimationHelpers
import lv.app1188.app.a1188.utils.genericadapter.BaseViewHolder
import lv.app1188.app.a1188.utils.genericadapter.GenericRecyclerViewAdapter
import lv.app1188.app.a1188.utils.genericadapter.OnEntityClickListener

class MenuCatalogFragment :
        Fragment(),
        OnEntityClickListener<Categories> {

    /**
     * Set only when the host is MainActivity; while null, onCreateView skips all list, ad and menu
     * setup, and category taps do nothing.
     */
    private var mActivity: MainActivity? = null

    private var _binding: FragmentCatalogListBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; callbacks that can arrive later go
     * through _binding instead.
     */
    private val binding: FragmentCatalogListBinding
        get() = _binding!!

    private val adListener = MenuCatalogAdListener()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is MainActivity) mActivity = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentCatalogListBinding.inflate(inflater, container, false)
        mActivity?.let {
            it.setActionBarTitle(getString(R.string.title_catalog))

            binding.categoriesList.layoutManager = GridLayoutManager(requireContext(), 3)

            val adapter = Adapter(requireContext(), this)

            val adRequest = AdManagerAdRequest.Builder().build()

            binding.adManagerAdView.adListener = adListener
            binding.adManagerAdView.loadAd(adRequest)

            // Runs in Main (UI) Thread
            GlobalScope.launch (Dispatchers.Main) {
                getCategoriesList(object : GetCategoriesListCallback {
                    override fun onSuccess(items: ArrayList<Categories>) {
                        // The fetch can finish after the view is gone, so the binding is checked
                        // before any view is touched.
                        if (isAdded && _binding != null) {
                            // Highest order comes first, e.g. orders 1, 5, 3 show as 5, 3, 1; the
                            // adapter is attached only here, so the grid stays empty until data
                            // arrives.
                            adapter.setItems(items.sortedByDescending { it.order })
                            binding.categoriesList.adapter = adapter
                            _binding?.progressBar?.root?.visibility = View.GONE
                        }
                    }

                    // On failure no adapter is attached, leaving the grid empty; the null-checked
                    // chain covers a view that was already destroyed.
                    override fun onError() {
                        _binding?.progressBar?.root?.visibility = View.GONE
                    }
                })
            }
            // Needed for onCreateOptionsMenu to be called.
            setHasOptionsMenu(true)
        }
        return binding.root
    }

    override fun onDestroyView() {
        // Must run before _binding is cleared, since binding throws once it is null.
        binding.adManagerAdView.destroy()
        super.onDestroyView()
        _binding = null
    }

    override fun onDetach() {
        super.onDetach()
        mActivity = null
    }

    override fun onItemClicked(item: Categories) {
        mActivity?.let {
            // The numeric category id is passed on as a string.
            CatalogTabsActivity.newInstance(it, item.id.toString())
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.option_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    inner class CategoryViewHolder (private val itemBinding: RowCategoriesBinding, listener: OnEntityClickListener<Categories>) : BaseViewHolder<Categories, OnEntityClickListener<Categories>>(itemBinding.root, listener) {

        override lateinit var listener: OnEntityClickListener<Categories>

        private val mTitle = itemBinding.title
        private val mImage = itemBinding.image

        override fun onBind(item: Categories) {

            mTitle.text = item.title

            listener.run {
                itemView.setOnClickListener {
                    onItemClicked(item)
                }
            }

            // Icon
            val context = this@MenuCatalogFragment.context!!
            val drawableName = item.icon
            // Hyphens are stripped before lookup, e.g. "car-repair" becomes "carrepair";
            // getIdentifier returns 0 when no drawable has that name.
            val resID = context.resources.getIdentifier(drawableName?.replace("-", ""), "drawable", context.packageName)
            // With no match the image view is left unchanged.
            if (resID != 0) ImageUtils.displayImageFromResource(context, resID, mImage)
        }
    }

    inner class Adapter(context: Context, listener: OnEntityClickListener<Categories>) : GenericRecyclerViewAdapter<Categories, OnEntityClickListener<Categories>, CategoryViewHolder>(context, listener) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
            val binding = RowCategoriesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // Runs once for each created row view, not on every rebind; the two numbers are passed
            // through as given.
            AnimationHelpers.addAnimation(this@MenuCatalogFragment.binding.categoriesList, binding.root, 85, 15)
            return CategoryViewHolder(binding, listener!!)
        }

    }

}
