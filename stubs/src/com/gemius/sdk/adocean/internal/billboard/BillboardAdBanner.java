// Stand-in for the Gemius SDK's billboard banner (the SDK is not served here): it only takes the
// touch notice of its web view.
package com.gemius.sdk.adocean.internal.billboard;

public class BillboardAdBanner {
    /** Notes a touch on the banner's web view. */
    static void access$3700(BillboardAdBanner banner) {}
}
