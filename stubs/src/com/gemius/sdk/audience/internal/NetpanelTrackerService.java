// Stand-in for the Gemius SDK's Netpanel sender (the SDK is not served here), with the fields and
// synthetic accessors its send loop uses: its queue is always empty, so it sends nothing.
package com.gemius.sdk.audience.internal;

final class NetpanelTrackerService {
    static volatile boolean sendingStopped;
    static volatile boolean isConnected;
    static boolean isDebug;
    static int retryDelay = 5;

    private NetpanelTrackerService() {}

    static boolean hasEvents() { return false; }

    static TrackerQueue.QueueEntry nextEvent() { return null; }

    static void removeSentEvent() {}

    static void sendEvents() {}

    // The two steps the send loop runs on exit.
    static void access$3400() {}

    static void access$3800() {}

    // Run after a sent event, and before the wait after a failed one.
    static void access$5200() {}

    static void access$5400() {}
}
