/*
 * Static helpers that keep a counter in private SharedPreferences and load ads. The counter is
 * stored under KEY_COUNT in "mypref". getCount reads it, shouldAdShow compares it with AD_COUNT,
 * and setAdCount either advances it or resets it to 0. loadInAd and loadBannerMain each build an
 * ad from a unit id in string resources and skip the ad when that id is empty.
 */
package telvevo.punjabinews.punjabinewspaper.punjabilivetv;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class Util {

    /**
     * Threshold for the stored count. At -1, any count of 0 or more is above it, so shouldAdShow
     * returns true and setAdCount saves 0 on every call.
     */
    public static int AD_COUNT = -1;
    
    public static String KEY_COUNT = "keycounts";
    
    public static String developer = "TelveVo";

    public static void saveCount(Context mContext, Integer count) {
        SharedPreferences settings = mContext.getSharedPreferences("mypref",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();

        editor.putInt(KEY_COUNT, count);
        editor.commit();
    }

    public static int getCount(Context mContext) {
        SharedPreferences settings = mContext.getSharedPreferences("mypref",
                Context.MODE_PRIVATE);

        // Returns 0 when no count has been saved yet.
        return settings.getInt(KEY_COUNT, 0);
    }

    public static boolean shouldAdShow(Context mContext) {

        Log.d("counter", ": " + getCount(mContext));
        return getCount(mContext) > AD_COUNT;
    }

    public static void setAdCount(Context mContext) {

        // Cycles the counter. For example, with AD_COUNT 3, successive calls store 1, 2, 3, 4 and
        // then 0, because only a count above 3 resets.
        if (getCount(mContext) > AD_COUNT)
            saveCount(mContext, 0);
        else
            saveCount(mContext, getCount(mContext) + 1);

    }

    public static void loadInAd(final Context context) {

        String strInAdUnit = context.getString(R.string.interstitial_full_screen);
        
        Log.d("InterstetialAdUnit",  ""+strInAdUnit);
        if (!strInAdUnit.equalsIgnoreCase("")) {
            AdRequest adRequest = new AdRequest.Builder()
                    .build();

            final InterstitialAd interstitialAd = new InterstitialAd(context);
            interstitialAd.setAdUnitId(strInAdUnit);
            interstitialAd.loadAd(adRequest);

            // The ad is shown the moment it finishes loading, so it appears over whatever screen
            // the given context belongs to when the response arrives.
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    interstitialAd.show();
                }

            });
        }

    }

    public static void loadBannerMain(Context context, LinearLayout llBanner) {

        String strBanner = context.getString(R.string.banner_home_footer);

        Log.d("BannerAdUnit",  ""+strBanner);

        if (!strBanner.equalsIgnoreCase("")) {
            AdRequest adRequest = new AdRequest.Builder()
                    .build();

            AdView ad = new AdView(context);
            ad.setAdSize(AdSize.BANNER);
            ad.setAdUnitId(strBanner);

            // The banner view is added to llBanner even when this check skips loading.
            if (ad.getAdSize() != null && ad.getAdUnitId() != null)
                ad.loadAd(adRequest);
            llBanner.addView(ad);
        }

    }
}
