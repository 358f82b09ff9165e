// Stand-in for the Mobile Ads SDK (no ad service is reachable here): only the members this app calls.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        /**
         * An empty request; the SDK's Builder also takes targeting options.
         */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
