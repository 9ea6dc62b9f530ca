/*
 * Checks Util's ad counter, stored in the "mypref" preferences under "keycounts", and its two ad
 * helpers. loadBannerMain adds a banner with the footer unit id, whose background appears once the
 * main looper runs. loadInAd shows an interstitial once its load completes on the main looper.
 */
package telvevo.punjabinews.punjabinewspaper.punjabilivetv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void adCountIsKeptInMyprefAndCycles() {
        // A fresh install reads 0, and at 0 an ad should show.
        assertEquals(0, Util.getCount(context));
        assertTrue(Util.shouldAdShow(context));

        // Trace from -2: setAdCount gives -1 (no ad), then 0 (ad); another call leaves it at 0.
        Util.saveCount(context, -2);
        assertEquals(-2, context.getSharedPreferences("mypref", Context.MODE_PRIVATE).getInt("keycounts", 0));
        assertFalse(Util.shouldAdShow(context));
        Util.setAdCount(context);
        assertEquals(-1, Util.getCount(context));
        assertFalse(Util.shouldAdShow(context));
        Util.setAdCount(context);
        assertEquals(0, Util.getCount(context));
        assertTrue(Util.shouldAdShow(context));
        // above AD_COUNT (-1) the count resets to 0
        Util.setAdCount(context);
        assertEquals(0, Util.getCount(context));
    }

    @Test
    public void loadBannerMainAddsALoadingBanner() {
        LinearLayout layout = new LinearLayout(context);
        Util.loadBannerMain(context, layout);
        Screens.idle();
        AdView banner = (AdView) layout.getChildAt(0);
        assertEquals(context.getString(R.string.banner_home_footer), banner.getAdUnitId());
        assertNotNull(banner.getBackground());
    }

    @Test
    public void loadInAdShowsTheInterstitialOnceLoaded() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Util.loadInAd(activity);
        // Nothing is shown until the posted load runs. Idling delivers the load, and the count
        // becomes 1.
        assertEquals(0, Screens.interstitialsShown());
        Screens.idle();
        assertEquals(1, Screens.interstitialsShown());
    }
}
