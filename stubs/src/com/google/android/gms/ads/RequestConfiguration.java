// Stand-in for Google Mobile Ads' RequestConfiguration (the ad SDK is not served here).
package com.google.android.gms.ads;

public class RequestConfiguration {
    public static final int TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE = 1;
    public static final int TAG_FOR_UNDER_AGE_OF_CONSENT_TRUE = 1;
    public static final String MAX_AD_CONTENT_RATING_G = "G";

    /**
     * These setters ignore their values, while the library's builder keeps them in the
     * configuration it builds.
     */
    public static class Builder {
        public Builder setTagForChildDirectedTreatment(int tag) { return this; }

        public Builder setTagForUnderAgeOfConsent(int tag) { return this; }

        public Builder setMaxAdContentRating(String rating) { return this; }

        public RequestConfiguration build() { return new RequestConfiguration(); }
    }
}
