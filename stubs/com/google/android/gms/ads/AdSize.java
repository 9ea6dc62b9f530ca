// Stand-in for the ads SDK (play-services-ads is not served here): the members this app calls.
package com.google.android.gms.ads;

/**
 * The size of a banner in dp.
 */
public class AdSize {

    public static final AdSize BANNER = new AdSize(320, 50);

    final int width;
    final int height;

    AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
