/*
 * Clicks each menu tile and checks the MainActivity intent it starts: the "field" extra is "2" for
 * news, "1" for live TV and "3" for e-paper, and the interstitial count must match. It also checks
 * the developer store link and that the footer banner has loaded with a real height.
 */
package telvevo.punjabinews.punjabinewspaper.punjabilivetv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {

    /**
     * adsBefore and adsAfter are totals of interstitials shown since the test began, read before
     * and after the click.
     */
    private void assertOpens(MenuActivity menu, int tile, String field, long adsBefore, long adsAfter) {
        assertEquals(adsBefore, Screens.interstitialsShown());
        menu.findViewById(tile).performClick();
        assertEquals(adsAfter, Screens.interstitialsShown());
        Intent intent = shadowOf(menu).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(field, intent.getStringExtra("field"));
    }

    @Test
    public void eachTileOpensItsFieldAfterTheInterstitialAndWithoutOne() {
        // One menu activity serves every tile, so the ad state carries from one iteration to the
        // next.
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        int[] tiles = {R.id.news, R.id.livetv, R.id.epaper};
        String[] fields = {"2", "1", "3"};
        // At tile i, i interstitials have been shown. The first click shows one more; the second
        // finds no ad loaded and adds none; Screens.idle then lets the next load finish. For
        // example, the live TV tile (i=1) goes 1→2, then 2→2.
        for (int i = 0; i < tiles.length; i++) {
            // loaded: the ad is shown and the list opens when it closes
            assertOpens(menu, tiles[i], fields[i], i, i + 1);
            // the next ad is still loading: the list opens at once
            assertOpens(menu, tiles[i], fields[i], i + 1, i + 1);
            Screens.idle();
        }
    }

    @Test
    public void moreAppsOpensTheDevelopersStorePage() {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        menu.findViewById(R.id.btnMore).performClick();
        Intent intent = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://play.google.com/store/apps/developer?id=TelveVo", intent.getDataString());
    }

    @Test
    public void footerHoldsALoadedBanner() {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        // The banner is the first child of the adMobView layout.
        AdView banner = (AdView) ((RelativeLayout) menu.findViewById(R.id.adMobView)).getChildAt(0);
        assertEquals(menu.getString(R.string.banner_home_footer), banner.getAdUnitId());
        // A background appears only once the banner's load has run, and a positive height means
        // the banner was measured and laid out.
        assertNotNull(banner.getBackground());
        assertTrue(banner.getHeight() > 0);
    }
}
