package com.gemius.sdk.audience.internal;

import android.util.Log;

import com.gemius.sdk.audience.NetpanelConfig;
import com.gemius.sdk.audience.NetpanelEvent;
import com.gemius.sdk.internal.communication.HTTPUtils;
import com.gemius.sdk.internal.communication.UserAgentBuilder;

import java.net.URL;

/**
 * Sends queued Netpanel events one at a time. It stops when the queue is empty, sending is
 * stopped, or the connection is gone.
 */
final class NetpanelSendLoop implements Runnable {
    public final void run() {
        // Cleared on entry so that an earlier stop doesn't end this run at once.
        NetpanelTrackerService.sendingStopped = false;
        do {
            boolean flag;
            do {
                // This is the only exit from run(), and both cleanup steps always come before it.
                if (!NetpanelTrackerService.hasEvents() || NetpanelTrackerService.sendingStopped) {
                    NetpanelTrackerService.access$3400();
                    NetpanelTrackerService.access$3800();
                    return;
                }
                if (NetpanelTrackerService.isConnected) {
                    TrackerQueue.QueueEntry queueentry = NetpanelTrackerService.nextEvent();
                    flag = true;
                    // No request is made for an entry without a NetpanelEvent payload.
                    if (queueentry == null || queueentry.payload == null || !(queueentry.payload instanceof NetpanelEvent))
                        continue;
                    NetpanelEvent netpanelevent = (NetpanelEvent) queueentry.payload;
                    String s = UtilsAudience.getUri(netpanelevent);
                    if (NetpanelTrackerService.isDebug)
                        Log.d("DEV_TEST", (new StringBuilder("Netpanel final uri : ")).append(s).toString());
                    try {
                        java.net.URL url = new URL(s);
                        String s1 = netpanelevent.getCustomUserAgent();
                        if (s1 == null)
                            s1 = UserAgentBuilder.getUserAgent();
                        // s is reused: from here it holds the user agent, custom or default, plus
                        // the suffix.
                        s = (new StringBuilder(String.valueOf(s1))).append(UtilsAudience.getUserAgentSuffix()).toString();
                        // s1 is reused for the Netpanel UID, which is null when none is set.
                        if (NetpanelConfig.getSingleton().getNetPanelUID() != null) {
                            s1 = NetpanelConfig.getSingleton().getNetPanelUID();
                        } else {
                            s1 = null;
                        }
                        HTTPUtils.doRequest(HTTPUtils.makeRequest(url, s, s1, null), s, s1, null, null);
                    } catch (Throwable throwable) {
                        // Any failure, including a malformed URI, leaves the event unsent.
                        flag = false;
                    }
                    if (flag) {
                        // On success the retry delay resets to 5 and the sent event leaves the
                        // queue.
                        NetpanelTrackerService.retryDelay = 5;
                        NetpanelTrackerService.access$5200();
                        NetpanelTrackerService.removeSentEvent();
                    }
                    if (NetpanelTrackerService.sendingStopped || flag)
                        continue;
                    // After a failure, unless sending was stopped, access$5400 runs and the thread
                    // waits retryDelay seconds. For example, 5 gives 5000 ms.
                    try {
                        NetpanelTrackerService.access$5400();
                        Thread.sleep(NetpanelTrackerService.retryDelay * 1000);
                        continue;
                    } catch (Exception exception) {
                    }
                    // An interrupted sleep is ignored, and the loop reads the queue again.
                    continue;
                }
                // With no connection the inner loop breaks, sendingStopped is set, and the check
                // at the top then returns.
                break;
            } while (true);
            if (NetpanelTrackerService.isDebug)
                Log.d("DEV_TEST", "no connection");
            NetpanelTrackerService.sendingStopped = true;
        } while (true);
    }
}
