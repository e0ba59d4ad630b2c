/*
 * Runs on the request thread. The response is stored in the shared ad.adResponse before
 * ad.showAdTask is posted to ad.handler, and the loaded hit is sent after that. A null response or
 * any Throwable goes to BillboardAd.access$3800, and BillboardAd.access$5200 follows either
 * outcome.
 */
package com.gemius.sdk.adocean.internal.billboard;

import com.gemius.sdk.adocean.internal.common.AdResponse;
import com.gemius.sdk.adocean.internal.communication.RequestJsonAd;
import com.gemius.sdk.adocean.internal.communication.TrackerService;
import com.gemius.sdk.internal.utils.SDKLog;

/**
 * Sends the ad request and, once a response arrives, posts the ad's show task to its handler.
 */
final class AdRequestTask implements Runnable {
    final BillboardAd ad;

    AdRequestTask(BillboardAd ad) {
        this.ad = ad;
    }

    public final void run() {
        SDKLog.d("BillboardAd starting request thread");
        RequestJsonAd request = new RequestJsonAd();
        try {
            ad.adResponse = (AdResponse) request.sendRequest(ad.adRequest);
            if (ad.adResponse != null) {
                SDKLog.d("BillboardAd response received");
                ad.handler.post(ad.showAdTask);
                TrackerService.sendHit(ad.adResponse.getHitUrlOnLoaded());
            } else {
                BillboardAd.access$3800(ad, new RuntimeException("Empty server response. Is placementId correct?"));
            }
        } catch (Throwable throwable) {
            // Throwable is caught here, so a failing sendHit also lands in this branch even though
            // the show task was already posted.
            BillboardAd.access$3800(ad, throwable);
        }
        BillboardAd.access$5200(ad);
        SDKLog.d("BillboardAd finishing request thread");
    }
}
