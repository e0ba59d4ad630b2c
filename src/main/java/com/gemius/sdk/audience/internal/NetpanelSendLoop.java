/*
 * Drains the Netpanel queue on a worker thread. While events remain and sending is not stopped,
 * each connected pass takes the next event, turns it into a URI and sends an HTTP request with its
 * user agent and the Netpanel UID. A success resets retryDelay to 5 and removes the event. A
 * failure calls access$5400 and sleeps retryDelay seconds before the next pass. Losing the
 * connection sets sendingStopped, so the next check calls access$3400 and access$3800 and returns,
 * which is the only way out of the loop.
 */
package com.gemius.sdk.audience.internal;

import android.util.Log;

import com.gemius.sdk.audience.NetpanelConfig;
import com.gemius.sdk.audience.NetpanelEvent;
import com.gemius.sdk.internal.communication.HTTPUtils;
import com.gemius.sdk.internal.communication.UserAgentBuilder;

import java.net.URL;

final class NetpanelSendLoop implements Runnable {
    public final void run() {
        // Cleared first so that a stop left by an earlier run does not end this one at the first
        // check.
        NetpanelTrackerService.sendingStopped = false;
        do {
            boolean sent;
            do {
                if (!NetpanelTrackerService.hasEvents() || NetpanelTrackerService.sendingStopped) {
                    NetpanelTrackerService.access$3400();
                    NetpanelTrackerService.access$3800();
                    return;
                }
                if (NetpanelTrackerService.isConnected) {
                    TrackerQueue.QueueEntry entry = NetpanelTrackerService.nextEvent();
                    sent = true;
                    // Entries without a NetpanelEvent payload get no request, and removeSentEvent
                    // is not called for them.
                    if (entry == null || entry.payload == null || !(entry.payload instanceof NetpanelEvent))
                        continue;
                    NetpanelEvent event = (NetpanelEvent) entry.payload;
                    String uri = UtilsAudience.getUri(event);
                    if (NetpanelTrackerService.isDebug)
                        Log.d("DEV_TEST", "Netpanel final uri : " + uri);
                    try {
                        URL url = new URL(uri);
                        String userAgent = event.getCustomUserAgent();
                        if (userAgent == null)
                            userAgent = UserAgentBuilder.getUserAgent();
                        // From here userAgent holds the user agent, custom or default, plus the
                        // suffix.
                        userAgent = userAgent + UtilsAudience.getUserAgentSuffix();
                        // The Netpanel UID is null when none is set.
                        String uid;
                        if (NetpanelConfig.getSingleton().getNetPanelUID() != null) {
                            uid = NetpanelConfig.getSingleton().getNetPanelUID();
                        } else {
                            uid = null;
                        }
                        HTTPUtils.doRequest(HTTPUtils.makeRequest(url, userAgent, uid, null), userAgent, uid, null, null);
                    } catch (Throwable throwable) {
                        // A bad URI or a failed request lands here, so the removal below is
                        // skipped.
                        sent = false;
                    }
                    if (sent) {
                        NetpanelTrackerService.retryDelay = 5;
                        NetpanelTrackerService.access$5200();
                        NetpanelTrackerService.removeSentEvent();
                    }
                    if (NetpanelTrackerService.sendingStopped || sent)
                        continue;
                    try {
                        NetpanelTrackerService.access$5400();
                        // Waits retryDelay seconds, e.g. a delay of 5 gives 5000 ms; an interrupt
                        // is ignored and the loop retries.
                        Thread.sleep(NetpanelTrackerService.retryDelay * 1000);
                        continue;
                    } catch (Exception exception) {
                    }
                    continue;
                }
                break;
            } while (true);
            if (NetpanelTrackerService.isDebug)
                Log.d("DEV_TEST", "no connection");
            NetpanelTrackerService.sendingStopped = true;
        } while (true);
    }
}
