// Stand-in for the Gemius SDK's hit sender (the SDK is not served here): it sends nothing.
package com.gemius.sdk.adocean.internal.communication;

public final class TrackerService {
    private TrackerService() {}

    public static void sendHit(String url) {}
}
