// Stand-in for the ads SDK (play-services-ads is not served here): a plain view that serves no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

/**
 * A banner: it takes its size in dp and, once loaded, shows a plain grey placeholder.
 */
public class AdView extends View {

    private AdSize adSize;
    private String adUnitId;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
        float density = getResources().getDisplayMetrics().density;
        setMinimumWidth((int) (adSize.width * density));
        setMinimumHeight((int) (adSize.height * density));
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    /** Loads asynchronously, as the real banner does. */
    public void loadAd(AdRequest request) {
        Log.i("Ads", "banner load " + adUnitId);
        handler.post(new Runnable() {
            @Override
            public void run() {
                // This stub only turns grey; the real banner fetches and draws an ad.
                setBackgroundColor(Color.LTGRAY);
            }
        });
    }

    /** Releases the banner: a load still pending no longer shows. */
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
