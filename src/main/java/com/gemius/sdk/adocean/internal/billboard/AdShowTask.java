package com.gemius.sdk.adocean.internal.billboard;

/**
 * Runs the ad's display step and hands any exception back to the ad.
 */
final class AdShowTask implements Runnable {
    final BillboardAd ad;

    AdShowTask(BillboardAd ad) {
        this.ad = ad;
    }

    /**
     * Any Exception from the display step is passed to the ad through access$3800 rather than
     * escaping run().
     */
    public final void run() {
        try {
            BillboardAd.access$3400(ad);
        } catch (Exception e) {
            BillboardAd.access$3800(ad, e);
        }
    }
}
