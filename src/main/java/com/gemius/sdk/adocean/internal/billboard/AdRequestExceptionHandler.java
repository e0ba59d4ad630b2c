package com.gemius.sdk.adocean.internal.billboard;

import com.gemius.sdk.internal.utils.SDKLog;

/**
 * Handles failure of the ad request thread.
 */
final class AdRequestExceptionHandler implements Thread.UncaughtExceptionHandler {
    final BillboardAd ad;

    /**
     * Creates BillboardAd request exceptions handler.
     */
    AdRequestExceptionHandler(BillboardAd ad) {
        this.ad = ad;
    }

    /**
     * Logs request exception.
     */
    public final void uncaughtException(Thread thread, Throwable throwable) {
        // Only a Throwable that escapes run() lands here. access$5200 is still called, as at the
        // end of AdRequestTask.run.
        SDKLog.e("BillboardAd Exception in request thread", throwable);
        BillboardAd.access$5200(ad);
    }
}
