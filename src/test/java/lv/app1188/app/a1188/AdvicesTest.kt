/*
 * Robolectric tests of the advice screens: the paged feed on the main screen's suggestions tab,
 * pull-to-refresh, and the details screen with its image, description page, videos and company
 * rows. Each test drives real activities and uses waitUntil to wait for the asynchronous loads to
 * reach the RecyclerView adapters before it checks the rows. row() scrolls and then idles the main
 * looper, so the requested position has a view holder.
 */
package lv.app1188.app.a1188

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import lv.app1188.app.a1188.app.server.models.Item
import lv.app1188.app.a1188.fragment.AdviceExtended
import lv.app1188.app.a1188.type.AdviceVideoSourceEnum
import lv.app1188.app.a1188.ui.activities.CompanyProfileActivity
import lv.app1188.app.a1188.ui.activities.SuggestionDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AdvicesTest {

    /**
     * JUnit runs this before each test.
     */
    @Before
    fun server() = startReplacementServer()

    /**
     * Waits for exactly 20 items, the size of the feed's first page as these tests see it.
     */
    private fun openFeed(): Pair<MainActivity, RecyclerView> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.suggestions
        waitUntil { main.findViewById<RecyclerView?>(R.id.suggestionsList)?.adapter?.itemCount == 20 }
        return main to main.findViewById(R.id.suggestionsList)
    }

    private fun text(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()

    /** Scrolls the list to the row and returns its view. */
    private fun row(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        ShadowLooper.idleMainLooper()
        // The !! fails the test if the position still has no holder after the scroll, for example
        // when it is past the adapter's end.
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun openDetails(adviceId: Int, tagTitle: String?): Pair<AppCompatActivity, RecyclerView> {
        val intent = Intent().putExtra("lv.1188.EXTRA_ADVICE_ID", adviceId).putExtra("lv.1188.EXTRA_TAG_TITLE", tagTitle)
        val activity = Robolectric.buildActivity(SuggestionDetailsActivity::class.java, intent).setup().get()
        // The details screen counts as loaded once its activity indicator is gone.
        waitUntil { activity.findViewById<View>(R.id.activityIndicator).visibility == View.GONE }
        return activity to activity.findViewById(R.id.suggestionList)
    }

    @Test
    fun feedListsAdvicesAppendsTheNextPageAtTheEndAndATapOpensTheDetails() {
        val (main, list) = openFeed()
        assertEquals(main.getString(R.string.title_suggestion), main.supportActionBar!!.title)
        val first = row(list, 0)
        assertEquals("Kā izvēlēties taksometru lidostā", text(first, R.id.suggestionTitle))
        assertEquals("Ceļošana", text(first, R.id.suggestionTags))
        val spans = (list.layoutManager as GridLayoutManager).spanSizeLookup
        // The first row spans both grid columns, and the next rows take one column each.
        assertEquals(listOf(2, 1, 1), (0..2).map { spans.getSpanSize(it) })

        row(list, 19)
        list.smoothScrollBy(0, 50) // a scroll at the bottom of the list asks for the next page
        // A count of 30 means one page of 10 was added after the first 20, and row 20 is the first
        // item of that page.
        waitUntil { list.adapter!!.itemCount == 30 }
        assertEquals("Viesnīcas izvēle pilsētā", text(row(list, 20), R.id.suggestionTitle))

        row(list, 0).performClick()
        // nextStartedActivity returns the intent that the tap started, so the details screen
        // itself is never built here.
        val next = shadowOf(main).nextStartedActivity
        assertEquals(SuggestionDetailsActivity::class.java.name, next.component!!.className)
        assertEquals(501, next.getIntExtra("lv.1188.EXTRA_ADVICE_ID", 0))
        assertEquals("Ceļošana", next.getStringExtra("lv.1188.EXTRA_TAG_TITLE"))
    }

    @Test
    fun pullToRefreshReloadsTheFirstPageWithoutDuplicates() {
        val (_, list) = openFeed()
        // The refresh layout is the list's direct parent in the layout.
        val swipe = list.parent as SwipeRefreshLayout
        // A pull ends by calling the layout's refresh listener once its spinner animation has run.
        val pull = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        swipe.isRefreshing = true
        (pull.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitUntil { !swipe.isRefreshing }
        // The count is still 20 after the reload, so the first page replaced the rows instead of
        // being added to them.
        assertEquals(20, list.adapter!!.itemCount)
        assertEquals("Kā izvēlēties taksometru lidostā", text(row(list, 0), R.id.suggestionTitle))
    }

    @Test
    fun detailsShowTitleDateDescriptionAndCompanies_andACompanyOpensItsProfile() {
        val (activity, list) = openDetails(501, "Ceļošana")
        assertEquals("Ceļošana", activity.supportActionBar!!.title)
        val image = row(list, 0)
        assertEquals("Kā izvēlēties taksometru lidostā", text(image, R.id.suggestionTitleTextView))
        assertEquals("piektdiena, 28.jūnijs, 2024", text(image, R.id.suggestionDateTextView))
        // Row 1 is a WebView that holds the description as HTML, loaded against the listings base
        // URL.
        val page = shadowOf(row(list, 1) as WebView).lastLoadDataWithBaseURL
        assertEquals("https://www.listings.example/", page.baseUrl)
        assertTrue(page.data.contains("<p>Pirms brauciena noskaidro cenu un izvēlies licencētu pārvadātāju.</p>"))
        assertTrue(row(list, 2) is YouTubePlayerView)
        assertEquals(listOf("Rīgas Taksometru parks" to "Brīvības iela 100, Rīga", "Baltijas Taksis" to "Krasta iela 52, Rīga"),
            (3..4).map { row(list, it).let { r -> text(r, R.id.infoPageCompanyTextView) to text(r, R.id.infoPageAddressTextView) } })

        // Row 4 is the second company, and its click carries that company's Item, id 1_43, to the
        // profile screen.
        row(list, 4).performClick()
        val profile = shadowOf(activity).nextStartedActivity
        assertEquals(CompanyProfileActivity::class.java.name, profile.component!!.className)
        assertEquals("1_43", (profile.getSerializableExtra("COMPANY_ID") as Item).id)
    }

    @Test
    fun aYouTubeVideoGetsThePlayerAndOtherVideosAWebViewAtTheirUrl() {
        val (activity, list) = openDetails(504, null)
        // Advice 504 has a YouTube video at row 2 and, at row 3, a video from another source whose
        // URL loads into a WebView.
        assertTrue(row(list, 2) is YouTubePlayerView)
        val web = row(list, 3).findViewById<WebView>(R.id.suggestionWebVideoView)
        assertEquals("https://tvplay.example/embed/77120", shadowOf(web).lastLoadedUrl)

        // An advice without a description still loads its video.
        val video = AdviceExtended.All_video("AdviceVideo", 1, null, AdviceVideoSourceEnum.XTV, "https://xtv.example/embed/4411")
        (activity as SuggestionDetailsActivity).loadGridView(AdviceExtended("Advice", 502, "Sigulda", null, null, null, null,
            listOf(video), null, null, "2024-06-25", null, null, null), null)
        // With no description row, the only video moves up to row 1.
        val bare = row(list, 1).findViewById<WebView>(R.id.suggestionWebVideoView)
        assertEquals("https://xtv.example/embed/4411", shadowOf(bare).lastLoadedUrl)
    }
}
