// Stand-in for the Gemius SDK's event queue (the SDK is not served here): only its entry type.
package com.gemius.sdk.audience.internal;

final class TrackerQueue {
    private TrackerQueue() {}

    static final class QueueEntry {
        Object payload;
    }
}
