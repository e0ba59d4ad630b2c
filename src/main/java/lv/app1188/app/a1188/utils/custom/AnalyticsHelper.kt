/*
 * Sends Google Analytics screen-view hits through one tracker, which is created lazily and held in
 * this singleton. Each report first creates the tracker if it is missing, then copies any custom
 * dimensions into the hit and sends it.
 */
package lv.app1188.app.a1188.utils.custom

import android.util.SparseArray
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.Tracker
import lv.app1188.app.a1188.app.App

object AnalyticsHelper {

    /**
     * Stays null until initTracker finds a non-null App.context; hits reported while it is still
     * null are dropped without error by the safe call below.
     */
    private var tracker: Tracker? = null

    fun reportScreenView(screenName: String) {
        reportScreenView(screenName, SparseArray())
    }

    fun reportScreenView(screenName: String, hitDimensions: SparseArray<String>) {
        if (tracker == null) {
            initTracker()
        }

        val screenViewBuilder = HitBuilders.ScreenViewBuilder()
        // Each key is used as the custom dimension index and its value as the dimension value; the
        // empty array from the one-argument overload adds no dimensions.
        for (i in 0 until hitDimensions.size()) {
            screenViewBuilder.setCustomDimension(hitDimensions.keyAt(i), hitDimensions.valueAt(i))
        }
        tracker?.let {
            it.setScreenName(screenName)
            it.send(screenViewBuilder.build())
        }
    }

    fun initTracker() {
        val context = App.context ?: return
        tracker = GoogleAnalytics.getInstance(context).newTracker("UA-XXXXXXXX-X")
        // The local dispatch period is in seconds, so queued hits go out about every 30 seconds.
        GoogleAnalytics.getInstance(context).setLocalDispatchPeriod(30)
    }
}
