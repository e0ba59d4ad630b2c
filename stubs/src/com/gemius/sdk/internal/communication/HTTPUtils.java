// Stand-in for the Gemius SDK's HTTP helper (the SDK is not served here): it sends nothing, and
// every request fails.
package com.gemius.sdk.internal.communication;

import java.io.IOException;
import java.net.URL;

public final class HTTPUtils {
    private HTTPUtils() {}

    public static URL makeRequest(URL url, String userAgent, String uid, String body) { return url; }

    public static void doRequest(URL request, String userAgent, String uid, String body, Object headers)
            throws IOException {
        throw new IOException("No audience service in this build");
    }
}
