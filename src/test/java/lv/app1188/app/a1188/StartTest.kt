/*
 * Robolectric tests of SplashActivity as the entry point. A plain launch forwards to MainActivity
 * and finishes. A launch whose intent carries a google.message_id extra starts nothing and only
 * finishes.
 */
package lv.app1188.app.a1188

import android.content.Intent
import com.google.android.material.bottomnavigation.BottomNavigationView
import lv.app1188.app.a1188.ui.activities.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun launcherOpensTheMainScreenWithItsFourTabs() {
        // Only the plain launch needs the server; the push case starts no screen.
        startReplacementServer()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        // The splash finishes as soon as it forwards.
        assertTrue(splash.isFinishing)

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        val menu = main.findViewById<BottomNavigationView>(R.id.navigation).menu
        assertEquals(4, menu.size())
        // The catalog tab is selected at start.
        assertTrue(menu.findItem(R.id.catalog).isChecked)
    }

    @Test
    fun aPushNotificationLaunchOnlyCloses() {
        // A message id extra is enough to mark the launch as coming from a push notification.
        val intent = Intent().putExtra("google.message_id", "1")
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        assertNull(shadowOf(splash).nextStartedActivity)
        assertTrue(splash.isFinishing)
    }
}
