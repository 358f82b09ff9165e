// Stand-in for the Mobile Ads SDK (no ad service is reachable here): only the members this app calls.
package com.google.android.gms.ads;

/**
 * Only onAdClosed here; the SDK's AdListener also has load, open and failure callbacks.
 */
public abstract class AdListener {

    /** Told when a shown ad has been closed. */
    public void onAdClosed() {
    }
}
