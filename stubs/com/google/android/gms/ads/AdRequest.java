// Stand-in for the ads SDK (play-services-ads is not served here): the members this app calls.
package com.google.android.gms.ads;

/**
 * A request for an ad; it carries no targeting.
 */
public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
