// Stand-in for the ads SDK (play-services-ads is not served here): the members this app calls.
package com.google.android.gms.ads;

/**
 * Receives ad events; every event does nothing unless overridden.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
