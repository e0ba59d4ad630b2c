// Stand-in for the Gemius SDK's ad request (the SDK is not served here): there is no ad server, so
// every request answers with no response.
package com.gemius.sdk.adocean.internal.communication;

public class RequestJsonAd {
    public Object sendRequest(Object request) { return null; }
}
