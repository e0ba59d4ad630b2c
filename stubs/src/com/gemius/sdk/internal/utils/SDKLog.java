// Stand-in for the Gemius SDK's log (the SDK is not served here): writes to the Android log.
package com.gemius.sdk.internal.utils;

import android.util.Log;

public final class SDKLog {
    private static final String TAG = "GemiusSDK";

    private SDKLog() {}

    public static void d(String message) { Log.d(TAG, message); }

    public static void w(String message) { Log.w(TAG, message); }

    public static void e(String message, Throwable error) { Log.e(TAG, message, error); }
}
