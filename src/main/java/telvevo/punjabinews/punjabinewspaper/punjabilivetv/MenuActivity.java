/*
 * Shows a menu of image buttons that open MainActivity with a "field" extra ("2" for news, "1" for
 * live TV, "3" for e-paper), plus a button that opens a developer page in an external viewer. One
 * interstitial ad is loaded in onCreate. When a menu tap finds that ad loaded, the tap records its
 * choice in flg and shows the ad, and the ad's onAdClosed callback reads flg to start the matching
 * MainActivity intent afterwards. A banner ad is created in code, placed in the adMobView
 * container, and released in onDestroy.
 */
package telvevo.punjabinews.punjabinewspaper.punjabilivetv;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MenuActivity extends AppCompatActivity  implements View.OnClickListener {

    /**
     * Records which menu choice is waiting for the interstitial to close: 0 for none, 1 for news,
     * 2 for live TV, 3 for e-paper. onClick sets it just before show(), and onAdClosed reads it.
     */
    int flg = 0;

    private InterstitialAd mInterstitialAdmob;

    private AdView adView;

    @Override
protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menulayout);

        ImageView news = findViewById(R.id.news);
        ImageView livetv = findViewById(R.id.livetv);
        ImageView epaper = findViewById(R.id.epaper);
        ImageView btnMore = findViewById(R.id.btnMore);


        // Each button is null-checked, so a layout without one of these ids still loads; that
        // choice simply has no tap handler.
        if(news != null){
            news.setOnClickListener(this);
        }
        if(livetv != null){
            livetv.setOnClickListener(this);
        }
        if(epaper != null) {
            epaper.setOnClickListener(this);
        }
        if(btnMore != null){
            btnMore.setOnClickListener(this);
        }

        // Loading starts here so the ad may be ready by the first tap. While isLoaded() is false,
        // onClick skips the ad and navigates directly.
        mInterstitialAdmob = new InterstitialAd(this);
        mInterstitialAdmob.setAdUnitId(getString(R.string.interstitial_full_screen));
        mInterstitialAdmob.loadAd(new AdRequest.Builder().build());
        mInterstitialAdmob.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // A fresh ad is requested as soon as this one closes, so a later menu tap can show
                // an ad again.
                mInterstitialAdmob.loadAd(new AdRequest.Builder().build());
                // Maps flg back to the same field value that onClick would send directly; for
                // example, flg 2 (live TV) becomes field "1".
                if(flg==1){
                    Intent in = new Intent(getApplicationContext(), MainActivity.class);
                    in.putExtra("field","2");
                    startActivity(in);
                }
                else if(flg==2){
                    Intent in = new Intent(getApplicationContext(), MainActivity.class);
                    in.putExtra("field","1");
                    startActivity(in);
                }
                else if(flg==3){
                    Intent in = new Intent(getApplicationContext(), MainActivity.class);
                    in.putExtra("field","3");
                    startActivity(in);
                }
            }
        });

        RelativeLayout adContainer = findViewById(R.id.adMobView);


        // The ad size and unit id are set before loadAd is called, since the request uses both.
        adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(getString(R.string.banner_home_footer));

        // Add the AdView to the view hierarchy.
        adContainer.addView(adView);

        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder()
        .build();

        // Start loading the ad in the background.
        adView.loadAd(adRequest);


    }

    @Override
    protected void onDestroy() {
        // Releases the banner so it no longer holds this screen.
        adView.destroy();
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {

        Intent in;

        // Dispatches on the tapped view's id. News, live TV and e-paper follow one pattern: show
        // the interstitial first if it is loaded, otherwise start MainActivity immediately.
        switch(view.getId()){

            case R.id.news:
                if(mInterstitialAdmob.isLoaded()) {
                    flg=1;
                    mInterstitialAdmob.show();
                } else {
                    in = new Intent(getApplicationContext(), MainActivity.class);
                    in.putExtra("field","2");
                    startActivity(in);
                }
                break;

            case R.id.livetv:
                if(mInterstitialAdmob.isLoaded()) {
                    flg=2;
                    mInterstitialAdmob.show();
                } else {
                    in = new Intent(getApplicationContext(), MainActivity.class);
                    in.putExtra("field","1");
                    startActivity(in);
                }
                break;

            case R.id.epaper:
                if(mInterstitialAdmob.isLoaded()) {
                    flg=3;
                    mInterstitialAdmob.show();
                } else {
                    in = new Intent(getApplicationContext(), MainActivity.class);
                    in.putExtra("field","3");
                    startActivity(in);
                }
                break;

            // Leaves the interstitial untouched and opens the URL at once through whichever app
            // handles ACTION_VIEW, with Util.developer appended as the id.
            case R.id.btnMore:
                in = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=" + Util.developer));
                startActivity(in);
                break;
        }

    }
}
