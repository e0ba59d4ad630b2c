// Stand-in for the Gemius SDK's Netpanel settings (the SDK is not served here): no UID is set.
package com.gemius.sdk.audience;

public final class NetpanelConfig {
    private static final NetpanelConfig SINGLETON = new NetpanelConfig();

    private NetpanelConfig() {}

    public static NetpanelConfig getSingleton() { return SINGLETON; }

    public String getNetPanelUID() { return null; }
}
