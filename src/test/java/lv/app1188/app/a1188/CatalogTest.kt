/*
 * Robolectric tests of the business catalog: the category grid on the main screen, the three
 * result tabs of a category or a search, the search screen with its company and city suggestions,
 * location updates, and what happens when requests fail. items() reads results straight from the
 * adapters, which works only for lists whose adapter extends GenericRecyclerViewAdapter. offline()
 * makes requests fail by pointing the default ProxySelector at a closed local port for one block
 * and then restoring the previous selector. started() consumes each started intent, so the next
 * call sees the next launch.
 */
package lv.app1188.app.a1188

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.gms.location.LocationResult
import com.google.android.gms.maps.model.LatLng
import lv.app1188.app.a1188.app.server.models.Categories
import lv.app1188.app.a1188.app.server.models.City
import lv.app1188.app.a1188.app.server.models.Item
import lv.app1188.app.a1188.ui.activities.CatalogSearchViewActivity
import lv.app1188.app.a1188.ui.activities.CatalogTabsActivity
import lv.app1188.app.a1188.ui.activities.CompanyProfileActivity
import lv.app1188.app.a1188.ui.activities.FavoritesActivity
import lv.app1188.app.a1188.ui.adapters.CatalogSingleTabAdapter
import lv.app1188.app.a1188.ui.adapters.CitiesAdapter
import lv.app1188.app.a1188.ui.fragments.MenuCatalogFragment
import lv.app1188.app.a1188.utils.custom.MapHelpers
import lv.app1188.app.a1188.utils.extensions.LocationListenerCallback
import lv.app1188.app.a1188.utils.extensions.getLocationUpdates
import lv.app1188.app.a1188.utils.genericadapter.GenericRecyclerViewAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CatalogTest {

    @Before
    fun server() = startReplacementServer()

    /**
     * Throws ClassCastException if the list's adapter is not a GenericRecyclerViewAdapter.
     */
    private fun RecyclerView.items(): List<Any?> = (adapter as GenericRecyclerViewAdapter<*, *, *>).items
    private fun RecyclerView.names() = items().map { (it as Item).name }
    /**
     * Moves the main looper's clock forward two seconds and runs everything posted in that span,
     * so delayed layout and animation work finishes before rows are clicked.
     */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    private fun CatalogTabsActivity.tab(index: Int): View {
        val pager = findViewById<ViewPager>(R.id.viewpager_main)
        // instantiateItem returns the fragment for that page position, and requireView throws if
        // the fragment has no view yet.
        return (pager.adapter!!.instantiateItem(pager, index) as Fragment).requireView()
    }

    private fun CatalogTabsActivity.tabList(index: Int): RecyclerView = tab(index).findViewById(R.id.categoriesList)

    private fun results(what: String, at: LatLng) = Robolectric.buildActivity(CatalogTabsActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), CatalogTabsActivity::class.java)
            .putExtra("WHAT", what).putExtra("LOCATION", at)).setup().get()

    /**
     * Takes the oldest intent off the started queue, so calls in a row return launches in order.
     */
    private fun Activity.started(): Intent = shadowOf(this).nextStartedActivity

    /** Runs [block] with no connection possible, so the requests it starts fail. */
    private fun <T> offline(block: () -> T): T {
        val online = ProxySelector.getDefault()
        ProxySelector.setDefault(object : ProxySelector() {
            // Every URI gets port 1 on the local host as its proxy, so each connection attempt
            // through the default selector fails.
            override fun select(uri: URI) = listOf(Proxy(Proxy.Type.HTTP, InetSocketAddress("127.0.0.1", 1)))
            override fun connectFailed(uri: URI, address: SocketAddress, e: IOException) {}
        })
        // The finally block restores the previous selector even when the block throws, so later
        // code can connect again.
        try { return block() } finally { ProxySelector.setDefault(online) }
    }

    /** A finger dragging up the list, as at its bottom. */
    private fun RecyclerView.drag() = listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP)
        .forEachIndexed { i, action -> dispatchTouchEvent(MotionEvent.obtain(0, i * 100L, action, 50f, 300f - i * 150f, 0)) }

    @Test
    fun catalogTabShowsTheCatalogCategoriesHighestOrderFirstAndItsActionsOpenTheirScreens() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(main.supportFragmentManager.fragments.single() is MenuCatalogFragment)
        val grid = main.findViewById<RecyclerView>(R.id.categoriesList)
        waitUntil { (grid.adapter?.itemCount ?: 0) > 0 }
        // Inactive, deleted, not-in-catalog and iconless categories and ids 844, 1002, 1025 are left out.
        assertEquals(listOf(250, 240, 230, 220, 210, 200, 190, 180, 170, 160, 150, 140, 130, 120, 781),
            grid.items().map { (it as Categories).id })

        // Lets the grid finish laying out before its first row is clicked.
        settle()
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val next = main.started()
        assertEquals(CatalogTabsActivity::class.java.name, next.component!!.className)
        // The category id is passed as a String extra, not an Int.
        assertEquals("250", next.getStringExtra("CATEGORY_ID"))

        shadowOf(main).clickMenuItem(R.id.action_search)
        assertEquals(CatalogSearchViewActivity::class.java.name, main.started().component!!.className)
        shadowOf(main).clickMenuItem(R.id.action_favorites)
        assertEquals(FavoritesActivity::class.java.name, main.started().component!!.className)
    }

    @Test
    fun aCategoryShowsItsCompaniesInThreeTabsAndAsksForLocationOnce() {
        val intent = Intent(RuntimeEnvironment.getApplication(), CatalogTabsActivity::class.java).putExtra("CATEGORY_ID", "781")
        val activity = Robolectric.buildActivity(CatalogTabsActivity::class.java, intent).setup().get()
        val request = shadowOf(activity).lastRequestedPermission
        // A later grant must answer with request code 400 to rebuild the tabs.
        assertEquals(400, request.requestCode)
        assertTrue(Manifest.permission.ACCESS_FINE_LOCATION in request.requestedPermissions)

        // Unanswered, every tab falls back to Riga.
        val suggested = activity.tabList(0)
        val nearest = activity.tabList(1)
        val mapProgress = activity.tab(2).findViewById<View>(R.id.progressBar)
        waitUntil { suggested.items().size == 3 && nearest.items().size == 3 && mapProgress.visibility == View.GONE }
        assertEquals(listOf("Rīgas Taksometru parks", "Baltijas Taksis", "Jūrmalas Taksis"), suggested.names())
        // The distance is read already formatted from the item's distance_formatted field.
        assertEquals("2.6 km", (nearest.items()[0] as Item).distance_formatted)

        settle()
        // A highlighted row's view bound again to an ordinary company loses the highlight.
        val highlighted = suggested.findViewHolderForAdapterPosition(0) as CatalogSingleTabAdapter.ItemViewHolder
        // Row 0 is bound highlighted with background #ffffe6. Rebinding that same holder to
        // position 1 checks that the adapter resets the background instead of only ever setting
        // it.
        assertEquals(Color.parseColor("#ffffe6"), (highlighted.itemView.background as ColorDrawable).color)
        (suggested.adapter as CatalogSingleTabAdapter).bindViewHolder(highlighted, 1)
        assertEquals(Color.WHITE, (highlighted.itemView.background as ColorDrawable).color)

        nearest.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val profile = activity.started()
        assertEquals(CompanyProfileActivity::class.java.name, profile.component!!.className)
        assertEquals("1_43", (profile.getSerializableExtra("COMPANY_ID") as Item).id)
        // The nearest tab also sends TYPE 4 along with the company.
        assertEquals("4", profile.getStringExtra("TYPE"))

        // A grant (code 400) rebuilds the tabs; a later results screen does not ask again.
        val pagerAdapter = activity.findViewById<ViewPager>(R.id.viewpager_main).adapter
        activity.onRequestPermissionsResult(400, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED))
        // A different adapter instance shows that the pager got fresh pages.
        assertNotSame(pagerAdapter, activity.findViewById<ViewPager>(R.id.viewpager_main).adapter)
        // A new activity built from the same intent records no permission request at all.
        assertNull(shadowOf(Robolectric.buildActivity(CatalogTabsActivity::class.java, intent).setup().get()).lastRequestedPermission)
    }

    @Test
    fun locationUpdatesDeliverAFixOnceItIsTheGivenMilesFromTheOneBefore() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val delivered = mutableListOf<LatLng>()
        // 0.01 is a distance in miles, which is about 16 m.
        val updates = activity.getLocationUpdates(5000, 0.01, object : LocationListenerCallback {
            override fun onLocation(data: LatLng) { delivered.add(data) }
        })!!
        // Each fix keeps latitude 56.9496 and moves only in longitude, where 0.001 degrees is
        // about 60 m.
        fun fix(lon: Double) = updates.onLocationResult(LocationResult.create(listOf(Location("gps").apply { latitude = 56.9496; longitude = lon })))
        fix(24.1052) // nothing to measure from yet
        fix(24.1062) // about 60 m on
        fix(24.1063) // about 6 m on, under 0.01 miles
        // Only the second fix is delivered: the first has no earlier fix to measure from, and the
        // third moves 6 m, below the 16 m threshold.
        assertEquals(listOf(LatLng(56.9496, 24.1062)), delivered)
    }

    @Test
    fun aTextSearchPagesOnScrollAndTheNearestTabUsesTheGivenLocation() {
        val activity = results("a", MapHelpers.riga())
        val suggested = activity.tabList(0)
        // A search for "a" returns 15 items on its first page. Scrolling to the last row asks for
        // the next page, which brings the total to 23.
        waitUntil { suggested.items().size == 15 }
        suggested.smoothScrollToPosition(14)
        settle()
        waitUntil { suggested.items().size == 23 }

        val jurmala = results("taksis", LatLng(56.968, 23.77))
        val nearest = jurmala.tabList(1)
        waitUntil { nearest.items().size == 2 }
        // From the Jūrmala coordinates the Jūrmala company sorts first, so the nearest tab
        // measures distance from the LOCATION extra, not from Riga.
        assertEquals(listOf("Jūrmalas Taksis", "Baltijas Taksis"), nearest.names())

        val none = results("zzzz", MapHelpers.riga())
        // A search with no hits reports through a toast instead of rows.
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(none.getString(R.string.catalog_nothing_found), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun searchSuggestsCompaniesAndCitiesAndOpensResultsForMyLocationACityOrTypedText() {
        val first = Robolectric.buildActivity(CatalogSearchViewActivity::class.java).setup().get()
        // The first search screen requests location with code 400 and, with no answer given,
        // leaves the where field empty.
        assertEquals(400, shadowOf(first).lastRequestedPermission.requestCode)
        assertEquals("", first.findViewById<EditText>(R.id.etNavigation).text.toString())

        // Asked before and not granted: "where" is my location, at Riga.
        val search = Robolectric.buildActivity(CatalogSearchViewActivity::class.java).setup().get()
        val what = search.findViewById<EditText>(R.id.etSearchPlace)
        val where = search.findViewById<EditText>(R.id.etNavigation)
        val list = search.findViewById<RecyclerView>(R.id.categoriesList)
        assertEquals(search.getString(R.string.catalog_my_location), where.text.toString())
        what.setText("taks")
        // Typing in the what field fills the list with company suggestions through
        // CatalogSingleTabAdapter, and three of them match "taks".
        waitUntil { list.adapter is CatalogSingleTabAdapter && list.items().size == 3 }
        what.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        var next = search.started()
        assertEquals("taks", next.getStringExtra("WHAT"))
        assertEquals(MapHelpers.riga(), next.getParcelableExtra<LatLng>("LOCATION"))
        // With my location chosen, the results get the LOCATION extra and no VZDID city id.
        assertNull(next.getStringExtra("VZDID"))

        settle()
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        // Clicking a suggested company opens its profile directly, and row 2 is the company with
        // id 1_44.
        assertEquals("1_44", (search.started().getSerializableExtra("COMPANY_ID") as Item).id)

        where.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        where.requestFocus()
        where.setText("Jūrm")
        // Text typed into the focused where field switches the same list to CitiesAdapter, which
        // shows matching cities.
        waitUntil { list.adapter is CitiesAdapter && list.items().isNotEmpty() }
        assertEquals("1002", (list.items()[0] as City).id)
        settle()
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        where.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // A city picked from the list is sent as its VZDID, here 1002.
        assertEquals("1002", search.started().getStringExtra("VZDID"))

        where.setText("Jelg")
        where.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // Text that was typed but not picked from the list is looked up first, so the launch comes
        // later. Peeking waits for it without taking it off the queue.
        waitUntil { shadowOf(search).peekNextStartedActivity() != null }
        next = search.started()
        assertEquals(CatalogTabsActivity::class.java.name, next.component!!.className)
        // The lookup resolves "Jelg" to city 1003.
        assertEquals("1003", next.getStringExtra("VZDID"))
    }

    @Test
    fun aCityLookupThatFailsStopsTheSpinnerAndSaysSo() {
        val search = Robolectric.buildActivity(CatalogSearchViewActivity::class.java).setup().get()
        val where = search.findViewById<EditText>(R.id.etNavigation)
        where.setText("Jelg")
        // Only the lookup started inside the block runs without a connection.
        offline { where.onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(search.getString(R.string.network_error), ShadowToast.getTextOfLatestToast())
        // The failed lookup must also hide the spinner, not only show the toast.
        assertEquals(View.GONE, search.findViewById<View>(R.id.progressBar).visibility)
    }

    @Test
    fun touchingTheEmptyListWhileTheFirstFixIsPendingAsksForNoPage() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Permission is granted and the GPS provider is enabled, so the tabs wait for a first fix,
        // and no fix is ever supplied here.
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val tabs = Robolectric.buildActivity(CatalogTabsActivity::class.java,
            Intent(app, CatalogTabsActivity::class.java).putExtra("CATEGORY_ID", "781")).setup()
        val suggested = tabs.get().tabList(0)
        settle()
        suggested.drag()
        settle()
        // The drag must not fetch a page while no fix has arrived, so the list stays empty.
        assertEquals(0, suggested.items().size)
        tabs.pause().stop().destroy() // no location request outlives the test
    }

    @Test
    fun aFailedPageHidesTheSpinnerSaysSoAndIsAskedForAgainAtTheBottom() {
        // No connection can be made while the tabs ask for their first page.
        val activity = offline { results("taksis", MapHelpers.riga()).also { ShadowLooper.idleMainLooper() } }
        val nearest = activity.tabList(1)
        // The hidden spinner marks the failed first page as finished.
        waitUntil { activity.tab(1).findViewById<View>(R.id.progressBar).visibility == View.GONE }
        assertEquals(activity.getString(R.string.network_error), ShadowToast.getTextOfLatestToast())
        nearest.drag()
        // The connection works again after offline(), so the drag at the bottom requests the page
        // again and the list fills with 2 companies.
        waitUntil { nearest.items().size == 2 }
    }
}
