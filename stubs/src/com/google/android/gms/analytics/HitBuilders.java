// Stand-in for Google Analytics' HitBuilders (see GoogleAnalytics.java).
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {
    public static class ScreenViewBuilder {
        private final Map<String, String> hit = new HashMap<>();

        public ScreenViewBuilder setCustomDimension(int index, String dimension) {
            // The library keys this as &cd plus the index.
            hit.put("cd" + index, dimension);
            return this;
        }

        public Map<String, String> build() { return new HashMap<>(hit); }
    }
}
