// Stand-in for the Gemius SDK's audience event manager (the SDK is not served here), with the
// members and synthetic accessors its tasks use: it holds no events and sends nothing.
package com.gemius.sdk.audience.internal;

final class AudienceEventManager {
    void sendBuffer(boolean forceSend) {}

    void onConnectivityChanged() {}

    // The three steps of a flush.
    static void access$3700(AudienceEventManager manager, boolean forceSend) {}

    static void access$3900(AudienceEventManager manager) {}

    static void access$4400(AudienceEventManager manager) {}

    // Whether connectivity changes are ignored: with nothing to send, they are.
    static boolean access$3800() { return true; }
}
