/*
 * Calls AudienceEventManager.access$3700 with the stored forceSend flag, then access$3900 and
 * access$4400. EventFlushExceptionHandler runs that same pair before it resends after a crashed
 * flush.
 */
package com.gemius.sdk.audience.internal;

/**
 * Task that flushes the event manager's buffers.
 */
final class EventFlushTask implements Runnable {
    final AudienceEventManager manager;
    private final boolean forceSend;

    EventFlushTask(AudienceEventManager manager, boolean forceSend) {
        this.manager = manager;
        this.forceSend = forceSend;
    }

    public final void run() {
        AudienceEventManager.access$3700(manager, forceSend);
        AudienceEventManager.access$3900(manager);
        AudienceEventManager.access$4400(manager);
    }
}
