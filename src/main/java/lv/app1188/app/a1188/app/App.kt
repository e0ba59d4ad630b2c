/*
 * Publishes the application context through a companion property; it is set in onCreate and is
 * null before then.
 */
package lv.app1188.app.a1188.app

import android.app.Application
import android.content.Context

class App : Application() {

    companion object {
        var context: Context? = null
    }

    override fun onCreate() {
        super.onCreate()
        context = applicationContext
    }
}
