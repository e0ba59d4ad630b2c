// Stand-in for the Gemius SDK's Netpanel event (the SDK is not served here).
package com.gemius.sdk.audience;

public class NetpanelEvent {
    private String customUserAgent;

    public String getCustomUserAgent() { return customUserAgent; }
}
