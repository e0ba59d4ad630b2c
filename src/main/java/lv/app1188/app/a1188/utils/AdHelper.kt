/*
 * Configures the Google Mobile Ads SDK and sends ad requests to Ad Manager banner views.
 * initializeAds should run before loadAd so that requests carry its content restrictions.
 */
package lv.app1188.app.a1188.utils

import android.content.Context
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView

object AdHelper {

    fun initializeAds(context: Context) {
        // Marks requests as child-directed and under the age of consent, and caps ad content at
        // the G rating.
        val requestConfiguration = RequestConfiguration.Builder()
            .setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE)
            .setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_G)
            .setTagForUnderAgeOfConsent(RequestConfiguration.TAG_FOR_UNDER_AGE_OF_CONSENT_TRUE)
            .build()
        // The configuration is set before initialize so that the first requests already use it.
        MobileAds.setRequestConfiguration(requestConfiguration)
        MobileAds.initialize(context)
    }

    fun loadAd(adView: AdManagerAdView) {
        val adRequest = AdManagerAdRequest.Builder().build()
        adView.loadAd(adRequest)
    }

}
