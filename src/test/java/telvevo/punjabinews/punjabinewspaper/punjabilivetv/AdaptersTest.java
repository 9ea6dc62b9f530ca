/*
 * Binds rows through AdapterNewsPaper and AdapterNews under Robolectric and reads the bound views
 * back. The newspaper test reuses one view holder for six rows, so a bind that shows the new
 * marker but never hides it again would fail on the next row. The news test checks one row's title
 * and url.
 */
package telvevo.punjabinews.punjabinewspaper.punjabilivetv;

import static org.junit.Assert.assertEquals;

import telvevo.punjabinews.punjabinewspaper.punjabilivetv.adapters.AdapterNews;
import telvevo.punjabinews.punjabinewspaper.punjabilivetv.adapters.AdapterNewsPaper;
import telvevo.punjabinews.punjabinewspaper.punjabilivetv.models.News;
import telvevo.punjabinews.punjabinewspaper.punjabilivetv.models.NewsPaper;

import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {

    /**
     * A single parent is shared by every holder the tests create.
     */
    private final FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());

    @Test
    public void newMarkerShowsOnlyForYInEitherCase() {
        List<NewsPaper> papers = new ArrayList<>();
        // The six is_new values are listed in the same order as the expected array below: "Y" and
        // "y" show the marker; "N", null, "NA" and "" hide it.
        for (String isNew : new String[]{"Y", "N", "y", null, "NA", ""}) {
            papers.add(new NewsPaper("Paper", "http://paper/", "N", "", "A", isNew));
        }
        AdapterNewsPaper adapter = new AdapterNewsPaper(papers, RuntimeEnvironment.getApplication());
        AdapterNewsPaper.MyViewHolder holder = adapter.onCreateViewHolder(parent, 0);
        int[] expected = {View.VISIBLE, View.GONE, View.VISIBLE, View.GONE, View.GONE, View.GONE};
        // one holder for every row, as when rows are recycled
        for (int i = 0; i < papers.size(); i++) {
            // Binding row i into the holder last used for row i-1 checks that GONE is set again
            // after a VISIBLE row. For example, row 1 ("N") follows row 0 ("Y").
            adapter.onBindViewHolder(holder, i);
            assertEquals("row " + i, expected[i], holder.imgIsNew.getVisibility());
            assertEquals("Paper", holder.tvNewsPaper.getText().toString());
        }
    }

    @Test
    public void newsRowShowsTitleAndUrl() {
        AdapterNews adapter = new AdapterNews(Arrays.asList(new News("Headline", "http://news/1", "N")),
                RuntimeEnvironment.getApplication());
        AdapterNews.MyViewHolder holder = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(holder, 0);
        assertEquals(1, adapter.getItemCount());
        assertEquals("Headline", holder.tvTitle.getText().toString());
        assertEquals("http://news/1", holder.tvUrl.getText().toString());
    }
}
