package com.gemius.sdk.audience.internal;

import com.gemius.sdk.internal.utils.SDKLog;

/**
 * Handles crash of a thread flushing event buffers.
 */
final class EventFlushExceptionHandler implements Thread.UncaughtExceptionHandler {
    final AudienceEventManager manager;
    private final boolean forceSend;

    /**
     * Creates EventFlush crash handler.
     *
     * @param manager manager for which buffers are flushed
     */
    EventFlushExceptionHandler(AudienceEventManager manager, boolean forceSend) {
        this.manager = manager;
        this.forceSend = forceSend;
    }

    /**
     * Logs exception and sends the buffer again.
     */
    public final void uncaughtException(Thread thread, Throwable throwable) {
        // Runs the same two steps as the end of EventFlushTask.run, then sends the buffer with the
        // same forceSend, so a crash still ends in a send.
        SDKLog.w("Exception " + throwable.toString());
        AudienceEventManager.access$3900(manager);
        AudienceEventManager.access$4400(manager);
        manager.sendBuffer(forceSend);
    }
}
