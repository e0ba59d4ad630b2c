/*
 * Runs the main screen: a toolbar, a bottom navigation bar and one container where the chosen
 * tab's fragment is shown. On a fresh start it marks the catalog item as selected and shows the
 * catalog fragment. After that, each bottom-bar selection hands a new fragment for that tab to
 * changeFragment. The toolbar's search and favorites actions open their own screens, and any other
 * menu item gets the default handling.
 */
package lv.app1188.app.a1188

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import lv.app1188.app.a1188.ui.activities.CatalogSearchViewActivity
import lv.app1188.app.a1188.ui.activities.FavoritesActivity
import lv.app1188.app.a1188.ui.fragments.MenuCatalogFragment
import lv.app1188.app.a1188.ui.fragments.MenuSettingsFragment
import lv.app1188.app.a1188.ui.fragments.MenuSuggestionFragment
import lv.app1188.app.a1188.ui.fragments.MenuTransportFragment
import lv.app1188.app.a1188.utils.AdHelper
import lv.app1188.app.a1188.utils.LanguageHelper
import lv.app1188.app.a1188.utils.extensions.callActivity
import lv.app1188.app.a1188.utils.extensions.changeFragment
import lv.app1188.app.a1188.utils.extensions.setActiveMenuPosition

class MainActivity : AppCompatActivity() {

    /**
     * Wraps the base context before the activity uses it, so every resource lookup here goes
     * through the context that LanguageHelper.onAttach returns.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LanguageHelper.onAttach(base))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        setSupportActionBar(findViewById(R.id.my_toolbar))
        AdHelper.initializeAds(this)

        // The lambda's last expression is its result, so the Boolean from changeFragment decides
        // whether the tapped item shows as selected.
        findViewById<BottomNavigationView>(R.id.navigation).setOnItemSelectedListener {
            changeFragment(tabFragment(it.itemId), R.id.fragment_container)
        }
        // Only on a fresh start; after recreation the saved state already restores the shown tab,
        // so it is not replaced again.
        if (savedInstanceState == null) {
            setActiveMenuPosition(R.id.catalog)
            changeFragment(tabFragment(R.id.catalog), R.id.fragment_container)
        }
    }

    /**
     * Gives a new fragment on every call; an id not listed here gives null.
     */
    private fun tabFragment(menuId: Int): Fragment? = when (menuId) {
        R.id.catalog -> MenuCatalogFragment()
        R.id.suggestions -> MenuSuggestionFragment()
        R.id.transport -> MenuTransportFragment()
        R.id.settings -> MenuSettingsFragment()
        else -> null
    }

    /**
     * Does nothing when no support action bar is set.
     */
    fun setActionBarTitle(title: String) {
        supportActionBar?.title = title
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_search -> callActivity(CatalogSearchViewActivity::class.java)
            R.id.action_favorites -> FavoritesActivity.newInstance(this)
            else -> return super.onOptionsItemSelected(item)
        }
        // Both handled actions reach this line and report the item as consumed.
        return true
    }
}
