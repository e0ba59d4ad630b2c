/*
 * Logs the uncaught exception and calls the same two NetpanelTrackerService steps that
 * NetpanelSendLoop runs when it stops, then calls sendEvents.
 */
package com.gemius.sdk.audience.internal;

import com.gemius.sdk.internal.utils.SDKLog;

final class NetpanelExceptionHandler implements Thread.UncaughtExceptionHandler {
    public final void uncaughtException(Thread thread, Throwable throwable) {
        SDKLog.w("Exception " + throwable.toString());
        NetpanelTrackerService.access$3400();
        NetpanelTrackerService.access$3800();
        NetpanelTrackerService.sendEvents();
    }
}
