// Stand-in for the Gemius SDK's ad response (the SDK is not served here); no server gives one.
package com.gemius.sdk.adocean.internal.common;

public class AdResponse {
    private String hitUrlOnLoaded;

    public String getHitUrlOnLoaded() { return hitUrlOnLoaded; }
}
