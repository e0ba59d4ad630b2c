/*
 * Robolectric tests of the settings tab of MainActivity. openSettings builds the main screen,
 * switches the bottom navigation to settings and idles; row and tap then find a settings row by
 * its visible title among the laid-out children. Choosing a language or confirming a clear both
 * end with the app restarting through SplashActivity and exiting the JVM. relaunching blocks that
 * exit with a security manager, catches the SecurityException and checks the restart intent.
 * relaunchedTitles then replays the launch from that intent, so the test can read the titles in
 * the new language.
 */
package lv.app1188.app.a1188

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.ContentValues
import android.content.Intent
import android.database.DatabaseUtils
import android.os.Looper
import android.preference.PreferenceManager
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.security.Permission
import lv.app1188.app.a1188.ui.activities.SplashActivity
import lv.app1188.app.a1188.ui.activities.ThirdPartyLicences
import lv.app1188.app.a1188.utils.LanguageHelper
import lv.app1188.app.a1188.utils.custom.SQLiteHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The settings tab, on a screen tall enough to show all its rows. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class SettingsTest {

    /**
     * Read through main on each use, so it follows main after a relaunch replaces it.
     */
    private val prefs get() = PreferenceManager.getDefaultSharedPreferences(main)
    /**
     * Six keys: both, train and bus, each with a FromPlaceTitle and a ToPlaceTitle.
     */
    private val keptSearches = listOf("both", "train", "bus").flatMap { listOf("${it}FromPlaceTitle", "${it}ToPlaceTitle") }
    private lateinit var main: MainActivity

    private fun openSettings() {
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.settings
        // Idling lets the tab's fragment transaction and the list layout finish before rows are
        // read.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun row(text: String): TextView {
        val list = main.findViewById<RecyclerView>(R.id.settingsList)
        // Only children on screen are searched, which is why the class uses the tall qualifier;
        // single fails if the title is missing or shown twice.
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.settingsTitle) }
            .single { it.text == text }
    }

    /**
     * The click goes to the title's parent view, the whole row.
     */
    private fun tap(text: String) = row(text).let { (it.parent as android.view.View).performClick() }

    /** Runs [action], which must end by relaunching the app, with the JVM's exit refused. */
    private fun relaunching(action: () -> Unit): Intent {
        // Only exitVM permissions are refused, and every other check passes, so the test itself
        // keeps running.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {
                if (perm is RuntimePermission && perm.name.startsWith("exitVM")) throw SecurityException("exit")
            }
            // Both overloads go through one check, so neither path allows the exit.
            override fun checkPermission(perm: Permission, context: Any?) = checkPermission(perm)
        })
        try {
            action()
            // Getting here means action returned without exiting; the catch takes only
            // SecurityException, so this AssertionError fails the test.
            throw AssertionError("the app did not exit")
        } catch (e: SecurityException) {
        } finally {
            // Removed in finally, so later tests run without the manager even if action fails in
            // another way.
            System.setSecurityManager(null)
        }
        val next = shadowOf(main).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, next.component!!.className)
        // Exact equality: the restart intent carries these two flags and no others.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK, next.flags)
        return next
    }

    /** The app relaunched as the launcher starts it: its tab titles and the catalog toolbar, then the settings toolbar. */
    private fun relaunchedTitles(splashIntent: Intent): List<String> {
        // The splash is built from the restart intent and picks the main screen, which is then
        // built from the splash's next intent.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, splashIntent).setup().get()
        main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        val navigation = main.findViewById<BottomNavigationView>(R.id.navigation)
        // The four tab titles, then the toolbar title of the catalog tab shown at start.
        val titles = (0 until navigation.menu.size()).map { navigation.menu.getItem(it).title.toString() } + main.supportActionBar!!.title.toString()
        navigation.selectedItemId = R.id.settings
        shadowOf(Looper.getMainLooper()).idle()
        // The settings toolbar title is added after switching tabs and idling.
        return titles + main.supportActionBar!!.title.toString()
    }

    @Test
    fun choosingALanguageStoresItAndRelaunchesTheAppInThatLanguage() {
        openSettings()
        assertEquals("Iestatījumi", main.supportActionBar!!.title)
        // The chosen language's row has a left drawable; the other rows have none.
        assertNotNull(row("Latviešu").compoundDrawables[0])
        assertNull(row("English").compoundDrawables[0])

        val russian = relaunching { tap("Русский") }
        // Six entries: four tabs, the catalog toolbar, then the settings toolbar, all in Russian.
        assertEquals(listOf("Каталог", "Советы", "Транспорт", "Настройки", "Каталог", "Настройки"), relaunchedTitles(russian))
        assertNotNull(row("Русский").compoundDrawables[0])
        // row throws unless the language header now shows in Russian.
        row("Язык")

        val english = relaunching { tap("English") }
        // The stored choice reads back as en.
        assertEquals("en", LanguageHelper.getLanguage(main))
        assertEquals(listOf("Catalog", "Advices", "Transport", "Settings", "Catalog", "Settings"), relaunchedTitles(english))
        row("Language")
    }

    @Test
    @Config(qualifiers = "w320dp-h320dp")
    fun rowsKeepTheirLookWhenScrolledOutAndBackOnASmallScreen() {
        openSettings()
        val list = main.findViewById<RecyclerView>(R.id.settingsList)
        // Twenty scrolls of 60 px down, then twenty back up, so rows leave the screen, come back
        // and are bound again.
        for (dy in List(20) { 60 } + List(20) { -60 }) {
            list.scrollBy(0, dy)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(main.getColor(R.color.title_dark), row(main.getString(R.string.settings_header_lang)).currentTextColor)
    }

    @Test
    fun aRecreatedViewListsEachRowOnce() {
        openSettings()
        val settings = main.supportFragmentManager.fragments.single()
        // Detaching and attaching rebuild the fragment's view but keep the same fragment instance.
        main.supportFragmentManager.beginTransaction().detach(settings).commitNow()
        main.supportFragmentManager.beginTransaction().attach(settings).commitNow()
        // The rebuilt view lists exactly 11 rows.
        assertEquals(11, main.findViewById<RecyclerView>(R.id.settingsList).adapter!!.itemCount)
    }

    @Test
    fun clearingRemovesFavouritesAndKeptSearchesOnlyAfterConfirming() {
        openSettings()
        // Opens the app's database on each call; use closes it after each query or insert.
        fun db() = SQLiteHelper(main, "localdb", null, 1).writableDatabase
        db().use { it.insert("favorites", null, ContentValues().apply { put("id", "7"); put("company_name", "A") }) }
        // commit writes synchronously, so the keys exist before the dialog is used.
        keptSearches.forEach { prefs.edit().putString(it, "Rīga").commit() }
        fun favourites() = db().use { DatabaseUtils.queryNumEntries(it, "favorites") }

        tap(main.getString(R.string.clear_fav_title))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1L, favourites())

        tap(main.getString(R.string.clear_fav_title))
        // Confirming clears the data and then relaunches the app, so it has to run inside
        // relaunching.
        relaunching {
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(0L, favourites())
        keptSearches.forEach { assertFalse(it, prefs.contains(it)) }
    }

    @Test
    fun linksOpenTheTermsByLanguageThePrivacyPolicyAndTheLicences() {
        openSettings()
        fun opened(row: Int): String {
            tap(main.getString(row))
            // Each tap's intent is taken from the queue and must be an ACTION_VIEW with a URL.
            return shadowOf(main).nextStartedActivity.also { assertEquals(Intent.ACTION_VIEW, it.action) }.dataString!!
        }
        assertEquals("https://www.operator.example/images/docs/lietosanas-noteikumi-lv.pdf", opened(R.string.settings_term_of_use))
        LanguageHelper.setLanguage(main, "en")
        // English still gets the lv terms document; only ru has its own.
        assertEquals("https://www.operator.example/images/docs/lietosanas-noteikumi-lv.pdf", opened(R.string.settings_term_of_use))
        assertEquals("https://www.directory.example/privatuma-politika?lang=en", opened(R.string.settings_privacy))
        LanguageHelper.setLanguage(main, "ru")
        assertEquals("https://www.operator.example/images/docs/lietosanas-noteikumi-ru.pdf", opened(R.string.settings_term_of_use))

        // No consent form can load: the waiting dialog closes again.
        tap(main.getString(R.string.settings_consents))
        // The latest dialog must be a ProgressDialog that is no longer showing.
        assertFalse((ShadowDialog.getLatestDialog() as ProgressDialog).isShowing)

        tap(main.getString(R.string.settings_third_party))
        val next = shadowOf(main).nextStartedActivity
        assertEquals(ThirdPartyLicences::class.java.name, next.component!!.className)
        val licences = Robolectric.buildActivity(ThirdPartyLicences::class.java, next).setup().get()
        assertEquals(licences.getString(R.string.settings_third_party), licences.supportActionBar!!.title)
        // The licences screen shows the licence text for the bundled library.
        assertTrue(licences.findViewById<TextView>(R.id.rxjavaLicense).text.contains("Apache License"))
    }
}
