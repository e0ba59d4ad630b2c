// Stand-in for the Gemius SDK's audience helpers (the SDK is not served here): no hit address.
package com.gemius.sdk.audience.internal;

import com.gemius.sdk.audience.NetpanelEvent;

final class UtilsAudience {
    private UtilsAudience() {}

    static String getUri(NetpanelEvent event) { return ""; }

    static String getUserAgentSuffix() { return ""; }
}
