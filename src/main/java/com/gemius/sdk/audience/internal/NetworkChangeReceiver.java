/*
 * Hands each received broadcast to manager.onConnectivityChanged unless the static
 * AudienceEventManager.access$3800 returns true, in which case the broadcast is dropped.
 */
package com.gemius.sdk.audience.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Notifies the event manager of a received broadcast.
 */
final class NetworkChangeReceiver extends BroadcastReceiver {
    final AudienceEventManager manager;

    NetworkChangeReceiver(AudienceEventManager manager) {
        this.manager = manager;
    }

    public final void onReceive(Context context, Intent intent) {
        if (!AudienceEventManager.access$3800()) {
            manager.onConnectivityChanged();
        }
    }
}
