/*
 * Robolectric tests of the company profile screen. Each test opens a profile through openProfile:
 * it builds the favourites screen as a host, takes the intent that newInstance starts from it,
 * builds the profile from that intent, and waits until the company block shows. setUp pauses
 * frames, so layout happens only when frames() advances the clock, and every read of a laid-out
 * row calls frames() first. The tests then read views and adapters directly, and check the intents
 * the profile starts, the permissions it requests and its toasts.
 */
package lv.app1188.app.a1188

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import lv.app1188.app.a1188.app.server.models.Day
import lv.app1188.app.a1188.app.server.models.Item
import lv.app1188.app.a1188.ui.activities.CompanyProfileActivity
import lv.app1188.app.a1188.ui.activities.FavoritesActivity
import lv.app1188.app.a1188.ui.activities.ImageViewActivity
import lv.app1188.app.a1188.utils.PermissionUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * The profile's app-bar offset listener invalidates the options menu on every layout, and the new
 * menu lays the toolbar out again: one layout a frame for as long as the profile shows. Paused,
 * frames run only as the clock advances, so idling ends.
 */
fun pauseFrames() {
    // Once paused, frame callbacks follow the looper clock, so this must run before any activity
    // is built; setUp calls it after the server starts.
    ShadowChoreographer.setPaused(true)
    // At 16 ms a frame, each frames() call of 200 ms lets about 12 frames run (200 / 16 = 12.5).
    ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
}

/** Lets a few frames run, for layout. */
fun frames() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

/** Opens a company's profile as the favourites list does, and waits until it has loaded. */
fun openProfile(item: Item, askedForLocation: Boolean = true, useMap: Boolean = false): CompanyProfileActivity {
    // The favourites activity serves only as the launching context, so the next activity started
    // on its shadow is the profile.
    val host = Robolectric.buildActivity(FavoritesActivity::class.java).setup().get()
    // With askedForLocation false this step is skipped; the second test then finds
    // ACCESS_FINE_LOCATION as the profile's own last requested permission.
    if (askedForLocation) PermissionUtils.requestPermission(host)
    // newInstance is used only for the intent it starts on host, so the profile is built from the
    // same extras the app sends.
    CompanyProfileActivity.newInstance(host, item, "1", useMap)
    val profile = Robolectric.buildActivity(CompanyProfileActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
    // The pending layout's barrier holds the answer back until a frame runs.
    waitUntil { frames(); profile.companyInternalView.visibility == View.VISIBLE }
    // The company block being visible marks the end of the load; callers read the views straight
    // away.
    return profile
}

@RunWith(RobolectricTestRunner::class)
class CompanyProfileTest {

    @Before
    fun setUp() {
        // The server starts first, so the profile's requests reach its port; frames are paused
        // before any activity exists.
        startReplacementServer()
        pauseFrames()
    }

    /**
     * Turns the TextView's CharSequence into a String, so asserts can compare it with plain
     * literals.
     */
    private fun CompanyProfileActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun theProfileShowsTheCompanyItsOptionsHoursAndPhotosAndTogglesAFavourite() {
        // Company 1_42 is the full record: title, address, distance, logo, seven days of hours and
        // a three-photo gallery.
        val p = openProfile(Item("1_42"))
        assertEquals("Rīgas Taksometru parks", p.text(R.id.title))
        assertEquals("Brīvības iela 100, Rīga", p.text(R.id.address))
        assertEquals("2.6 km", p.text(R.id.distance))
        assertEquals(View.VISIBLE, p.appBarLogoContainer.visibility)
        assertEquals(7, p.workingHoursAdapter.itemCount)
        // The adapter keeps each day's raw time range; shorter formatting appears only in bound
        // rows, as the second test shows.
        assertEquals(Day("Pirmdiena", "00:00-23:59", ""), p.workingHoursAdapter.items[0])

        p.bookNowOption.performClick()
        // nextStartedActivity removes the intent from the queue, so each click's intent is read
        // right after that click.
        assertEquals("https://booking.example/taxi/42", shadowOf(p).nextStartedActivity.dataString)
        p.directionsOption.performClick()
        assertEquals("http://maps.google.com/maps?q=loc:56.9631,24.1342 (spice home)", shadowOf(p).nextStartedActivity.dataString)
        // Calling needs CALL_PHONE: it is asked for, and nothing is dialled meanwhile.
        p.callOption.performClick()
        assertTrue(Manifest.permission.CALL_PHONE in shadowOf(p).lastRequestedPermission.requestedPermissions)
        // generateSequence drains every queued intent until null, so an ACTION_CALL cannot hide
        // behind an earlier intent.
        assertTrue(generateSequence { shadowOf(p).nextStartedActivity }.none { it.action == Intent.ACTION_CALL })

        // The same option toggles: the first click adds the company and flips the label to remove;
        // the second click reverses both the label and the toast.
        p.favoriteOption.performClick()
        assertEquals(p.getString(R.string.catalog_remove_fav), p.text(R.id.catalog_favorite_buttontext))
        assertEquals(p.getString(R.string.catalog_has_been_added_to_fav), ShadowToast.getTextOfLatestToast())
        p.favoriteOption.performClick()
        assertEquals(p.getString(R.string.catalog_add_to_fav), p.text(R.id.catalog_favorite_buttontext))
        assertEquals(p.getString(R.string.catalog_has_been_removed_from_fav), ShadowToast.getTextOfLatestToast())

        val gallery = p.galleryRecyclerView
        // Gallery rows exist only after layout; without frames() here
        // findViewHolderForAdapterPosition returns null.
        frames()
        gallery.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The viewer is built from the intent started by the tap on photo 1, and opens on that
        // photo out of 3.
        val photos = Robolectric.buildActivity(ImageViewActivity::class.java, shadowOf(p).nextStartedActivity).setup().get()
        val pager = photos.findViewById<ViewPager>(R.id.cviewpager)
        assertEquals(3, pager.adapter!!.count)
        assertEquals(1, pager.currentItem)
        assertEquals(photos.getString(R.string.catalog_photos), photos.supportActionBar!!.title)
    }

    @Test
    fun whatACompanyLacksIsHiddenAndHoursAndDistancesAreFormatted() {
        // Company 1_63 lacks a phone, a booking link, hours and photos; with no location request
        // made first, the distance stays empty.
        val bare = openProfile(Item("1_63"), askedForLocation = false)
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(bare).lastRequestedPermission.requestedPermissions[0])
        assertEquals("", bare.text(R.id.distance))
        // Each missing part is GONE, not just empty, while directions still show.
        for (gone in listOf(bare.callOption, bare.bookNowOption, bare.rwWorkingHours, bare.photoTitle))
            assertEquals(View.GONE, gone.visibility)
        assertEquals(View.VISIBLE, bare.directionsOption.visibility)

        val near = openProfile(Item("1_55"))
        // The pattern accepts 140.0 to 149.9 m; the actual text is passed as the failure message.
        assertTrue(near.text(R.id.distance), Regex("14\\d\\.\\d m").matches(near.text(R.id.distance)))
        val hours = near.workingHoursAdapter
        // formatTime drops a leading zero in the hour and a :00 minutes part on each side, so
        // 09:00-18:30 becomes 9 - 18:30 and 08:05-17:00 becomes 8:05 - 17.
        assertEquals("9 - 18:30", hours.formatTime("09:00-18:30"))
        assertEquals("8:05 - 17", hours.formatTime("08:05-17:00"))
        val list = near.rwWorkingHours
        frames()
        // Position 0 is laid out, so its bound text shows the server's hours after formatting.
        assertEquals("9 - 18", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.time).text)
        // Scrolling to the last day lays out the later rows; the day at position 5 has no hours
        // and shows the closed text.
        list.scrollToPosition(6)
        frames()
        assertEquals(near.getString(R.string.catalog_company_closed), list.findViewHolderForAdapterPosition(5)!!.itemView.findViewById<TextView>(R.id.time).text)
    }

    @Test
    fun theMapProfileShowsTheCompanyBeforeTheMapIsReadyAndAMissingPageSaysSo() {
        // The map never becomes ready here; the company goes below it.
        val map = openProfile(Item("1_42"), useMap = true)
        // On the map profile the app bar is gone and the title moves into the extra info block.
        assertEquals(View.GONE, map.appBarWrap.visibility)
        assertEquals("Rīgas Taksometru parks", map.text(R.id.extraInfoBlockTitle))

        // Built by hand to open an id the server has no page for.
        val intent = Intent(RuntimeEnvironment.getApplication(), CompanyProfileActivity::class.java)
            .putExtra("COMPANY_ID", Item("1_999")).putExtra("TYPE", "1").putExtra("USE_MAP", false)
        val missing = Robolectric.buildActivity(CompanyProfileActivity::class.java, intent).setup().get()
        // The progress bar hiding marks the end of the failed load; the error then shows only as a
        // toast.
        waitUntil { frames(); missing.binding.progressBar.visibility == View.GONE }
        assertEquals(missing.getString(R.string.network_error), ShadowToast.getTextOfLatestToast())
    }
}
