// Stand-in for Google Analytics (play-services-analytics; the served 8.4.0 does not run beside
// play-services 18): trackers that write their hits to the log and send nothing.
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {
    private static GoogleAnalytics instance;

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) instance = new GoogleAnalytics();
        return instance;
    }

    public Tracker newTracker(String trackingId) { return new Tracker(trackingId); }

    public void setLocalDispatchPeriod(int seconds) {}
}
