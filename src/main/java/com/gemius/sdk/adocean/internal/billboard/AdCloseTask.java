package com.gemius.sdk.adocean.internal.billboard;

import android.view.View;

/**
 * Removes the ad view, hides the ad and notifies its listener that it was closed.
 */
final class AdCloseTask implements Runnable {
    final BillboardAd ad;

    AdCloseTask(BillboardAd ad) {
        this.ad = ad;
    }

    public final void run() {
        // adView may be null, and removal is skipped then.
        if (ad.adView != null) {
            ad.removeView(ad.adView);
        }
        BillboardAd.access$5500(ad);
        // The closed ad takes no layout space.
        ad.setVisibility(View.GONE);
        // The listener is optional. Without one, only afterAdClosed runs.
        if (ad.adListener != null) {
            ad.adListener.onClosed();
            ad.adListener.setIsAdVisible(false);
        }
        ad.afterAdClosed();
    }
}
