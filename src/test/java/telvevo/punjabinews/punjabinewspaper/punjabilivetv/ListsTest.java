/*
 * Opens each menu tile as a user would, then checks the list MainActivity shows: row count, first
 * names, the footer banner and the URL that a tapped row opens. assertTapsOpen also checks ad
 * pacing: the first tap opens with no interstitial, and the second shows one and opens after it
 * closes.
 */
package telvevo.punjabinews.punjabinewspaper.punjabilivetv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import telvevo.punjabinews.punjabinewspaper.punjabilivetv.fragments.FragEPaper;
import telvevo.punjabinews.punjabinewspaper.punjabilivetv.models.NewsPaper;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {

    private static String name(RecyclerView list, int position) {
        // findViewByPosition only finds rows the layout manager has already laid out. The name
        // text sits in the view with id imgNewsPaper.
        return ((TextView) list.getLayoutManager().findViewByPosition(position)
                .findViewById(R.id.imgNewsPaper)).getText().toString();
    }

    private static void assertOpens(String url, Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }

    /** First tap opens at once; the second, with the interstitial loaded, opens after it closes. */
    private static void assertTapsOpen(RecyclerView list, String first, String second) {
        long ads = Screens.interstitialsShown();
        // Screens.tap idles the main looper after the first tap, which lets the pending
        // interstitial load finish before the second tap.
        assertOpens(first, Screens.tap(list, 0));
        assertEquals(ads, Screens.interstitialsShown());
        assertOpens(second, Screens.tap(list, 1));
        assertEquals(ads + 1, Screens.interstitialsShown());
    }

    private static void assertBanner(MainActivity main) {
        // The banner is the first child added to the adView container.
        AdView banner = (AdView) ((LinearLayout) main.findViewById(R.id.adView)).getChildAt(0);
        assertEquals(main.getString(R.string.banner_home_footer), banner.getAdUnitId());
    }

    @Test
    public void newsTileShowsTheNewspapersAndOpensTheTappedOne() {
        MainActivity main = Screens.openTile(R.id.news);
        RecyclerView list = Screens.list(main);
        assertEquals(14, list.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        assertEquals("Aj Di Awaaz", name(list, 0));
        assertBanner(main);
        // Taps on rows 0 and 1 open the site URLs of the first two seeded newspapers.
        assertTapsOpen(list, "http://ajdiawaaz.in/", "http://dailypehredar.com/UserEnd/Home");
    }

    @Test
    public void liveTvTileShowsTheChannelsAndOpensTheTappedOne() {
        RecyclerView list = Screens.list(Screens.openTile(R.id.livetv));
        // The live TV list shows the 7 livenews rows, and a tap opens the channel's url directly.
        assertEquals(7, list.getAdapter().getItemCount());
        assertEquals("News18 Punjabi", name(list, 0));
        assertEquals("ABP Sanjha", name(list, 1));
        assertOpens("https://www.youtube.com/user/abpsanjha", Screens.tap(list, 1));
    }

    @Test
    public void ePaperTileShowsPapersWithALinkAndOpensTheTappedEPaper() {
        MainActivity main = Screens.openTile(R.id.epaper);
        RecyclerView list = Screens.list(main);
        // The e-paper list holds 13 rows, 1 fewer than the newspapers table, and Punjab Infoline
        // is not among them.
        assertEquals(13, list.getAdapter().getItemCount());
        // FragEPaper.mList is static, so the test reads it directly after the activity has filled
        // it.
        for (NewsPaper paper : FragEPaper.mList) {
            assertNotEquals("Punjab Infoline", paper.getName());
        }
        assertEquals("Aj Di Awaaz", name(list, 0));
        assertBanner(main);
        assertTapsOpen(list, "http://epaper.ajdiawaaz.in/", "http://epaper.dailypehredar.com/");
    }
}
