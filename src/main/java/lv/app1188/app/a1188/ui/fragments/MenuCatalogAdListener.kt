/*
 * Writes each ad lifecycle callback to the Android log at info level under the tag
 * "adManagerAdView" and does nothing else; the catalog fragment attaches one instance to its
 * banner ad view.
 */
package lv.app1188.app.a1188.ui.fragments

import android.util.Log

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class MenuCatalogAdListener: AdListener() {
    override fun onAdClicked() {
        Log.i("adManagerAdView", "onAdClicked")
    }

    override fun onAdClosed() {
        Log.i("adManagerAdView", "onAdClosed")
    }

    /**
     * Only the event name is logged; the details in adError are not used.
     */
    override fun onAdFailedToLoad(adError: LoadAdError) {
        Log.i("adManagerAdView", "onAdFailedToLoad")
    }

    override fun onAdImpression() {
        Log.i("adManagerAdView", "onAdImpression")
    }

    override fun onAdLoaded() {
        Log.i("adManagerAdView", "onAdLoaded")
    }

    override fun onAdOpened() {
        Log.i("adManagerAdView", "onAdOpened")
    }
}
