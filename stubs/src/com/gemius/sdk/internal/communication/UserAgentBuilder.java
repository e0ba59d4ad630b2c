// Stand-in for the Gemius SDK's user agent builder (the SDK is not served here).
package com.gemius.sdk.internal.communication;

public final class UserAgentBuilder {
    private UserAgentBuilder() {}

    public static String getUserAgent() { return System.getProperty("http.agent", ""); }
}
