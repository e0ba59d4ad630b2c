/*
 * Robolectric tests of the favourites screen. Favourites are added by opening profiles through
 * openProfile and clicking their favourite option, and a fresh FavoritesActivity then reads them
 * back. When nothing is stored, the screen has no favoritesList view at all, and the tests treat
 * that as the no-data screen. deleteRow confirms the delete dialog and runs frames, so the list
 * lays out again before the next row is read.
 */
package lv.app1188.app.a1188

import android.app.AlertDialog
import android.content.DialogInterface
import android.widget.ImageButton
import androidx.recyclerview.widget.RecyclerView
import lv.app1188.app.a1188.app.server.models.Categories
import lv.app1188.app.a1188.app.server.models.Item
import lv.app1188.app.a1188.ui.activities.CompanyProfileActivity
import lv.app1188.app.a1188.ui.activities.FavoritesActivity
import lv.app1188.app.a1188.ui.adapters.CatalogSingleTabAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class FavoritesTest {

    @Before
    fun setUp() {
        startReplacementServer()
        pauseFrames()
    }

    /**
     * A new activity on each call, so it shows what was stored rather than an earlier screen's
     * state.
     */
    private fun favourites() = Robolectric.buildActivity(FavoritesActivity::class.java).setup().get()

    private fun deleteRow(list: RecyclerView, position: Int) {
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<ImageButton>(R.id.fav_delete).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        frames()
    }

    @Test
    fun favouritesAddedOnProfilesAreListedOpenedAndDeletedDownToTheNoDataScreen() {
        val empty = favourites()
        assertNull(empty.findViewById(R.id.favoritesList))
        assertEquals(empty.getString(R.string.favorites_title), empty.supportActionBar!!.title)

        for (id in listOf("1_42", "1_44"))
            // The favourites are added in this order, and the list shows them in that order.
            openProfile(Item(id, categories = listOf(Categories(icon = "icon-taxi")))).favoriteOption.performClick()

        val activity = favourites()
        val list = activity.findViewById<RecyclerView>(R.id.favoritesList)
        val rows = (list.adapter as CatalogSingleTabAdapter).items
        assertEquals(listOf("Rīgas Taksometru parks", "Jūrmalas Taksis"), rows.map { it.name })
        // The category icon icon-taxi is stored without its dash.
        assertEquals("icontaxi", rows[0].icon)
        assertEquals(56.9688, rows[1].coordinates!!.lat, 1e-9)

        frames()
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(CompanyProfileActivity::class.java.name, next.component!!.className)
        // The row's click passes the stored Item on as COMPANY_ID, keeping its id.
        assertEquals("1_44", (next.getSerializableExtra("COMPANY_ID") as Item).id)

        deleteRow(list, 0)
        // rows is the adapter's own list, so it shrinks in place after a delete.
        assertEquals(listOf("Jūrmalas Taksis"), rows.map { it.name })
        assertNotNull(activity.findViewById(R.id.favoritesList))
        frames()
        // frames() before the second delete lays out the row that moved up to position 0.
        deleteRow(list, 0)
        assertNull(activity.findViewById(R.id.favoritesList))
        assertEquals(activity.getString(R.string.favorites_title), activity.supportActionBar!!.title)
        // A new screen confirms the empty state was stored, not only shown.
        assertNull(favourites().findViewById(R.id.favoritesList))
    }

    @Test
    fun aCompanyWithNoCategoriesIsSavedWithTheGenericIcon() {
        // With no categories, the saved icon falls back to iconother.
        openProfile(Item("1_63", categories = emptyList())).favoriteOption.performClick()
        val list = favourites().findViewById<RecyclerView>(R.id.favoritesList)
        assertEquals(listOf("iconother"), (list.adapter as CatalogSingleTabAdapter).items.map { it.icon })
    }
}
