/*
 * Routing screen that either closes at once or forwards to MainActivity. An intent carrying the
 * "google.message_id" extra just finishes. Any other launch keeps the screen on, starts
 * MainActivity and finishes, so the splash never stays in the back stack.
 */
package lv.app1188.app.a1188.ui.activities

import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import lv.app1188.app.a1188.MainActivity
import lv.app1188.app.a1188.utils.extensions.callActivity

class SplashActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        super.onCreate(savedInstanceState)

        if (intent.hasExtra("google.message_id")) {
            finish()
        } else {

            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            callActivity(MainActivity::class.java)
            finish()
        }

    }

    override fun onResume() {
        super.onResume()
    }


}
