// Stand-in for the Mobile Ads SDK (no ad service is reachable here): only the members this app calls.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    /** Nothing to start: the stand-in talks to no ad service. */
    public static void initialize(Context context, String applicationCode) {
    }
}
