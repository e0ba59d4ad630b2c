/*
 * Pager adapter with exactly three catalog tabs: suggested, nearest and map. getItem and
 * getPageTitle use the same position order, so changing one means changing the other. Any position
 * past 1 falls to the map tab.
 */
package lv.app1188.app.a1188.ui.adapters

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import lv.app1188.app.a1188.R
import lv.app1188.app.a1188.ui.fragments.CatalogTabClosestFragment
import lv.app1188.app.a1188.ui.fragments.CatalogTabMapFragment
import lv.app1188.app.a1188.ui.fragments.CatalogTabSuggestionFragment

class CatalogTabsAdapter(fm: FragmentManager, val mContext: Context) : FragmentPagerAdapter(fm) {
    /**
     * FragmentPagerAdapter asks for a fragment only when none exists yet for a position, so the
     * fresh instance made here becomes that page's fragment.
     */
    override fun getItem(position: Int): Fragment {
        when (position) {
            0 -> return CatalogTabSuggestionFragment()
            1 -> return CatalogTabClosestFragment()
            else -> return CatalogTabMapFragment()
        }
    }

    override fun getCount(): Int {
        return 3
    }

    override fun getPageTitle(position: Int): CharSequence {
        return when (position) {
            0 -> mContext.getString(R.string.catalog_suggested_tab)
            1 -> mContext.getString(R.string.catalog_nearest_tab)
            else -> return mContext.getString(R.string.catalog_onmap_tab)
        }
    }


}
