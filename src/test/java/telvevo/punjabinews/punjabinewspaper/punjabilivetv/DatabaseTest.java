/*
 * Opens SqliteDatabase on the Robolectric application and checks three things: the seeded
 * contents, the favourite and new-flag updates, and what onUpgrade keeps. Each test gets its own
 * helper from the field initialiser, and close() shuts it afterwards. The new-flag test also binds
 * the newspaper adapter to see the marker follow the stored flag.
 */
package telvevo.punjabinews.punjabinewspaper.punjabilivetv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import telvevo.punjabinews.punjabinewspaper.punjabilivetv.adapters.AdapterNewsPaper;
import telvevo.punjabinews.punjabinewspaper.punjabilivetv.database.SqliteDatabase;
import telvevo.punjabinews.punjabinewspaper.punjabilivetv.models.News;
import telvevo.punjabinews.punjabinewspaper.punjabilivetv.models.NewsPaper;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    private final SqliteDatabase database = new SqliteDatabase(RuntimeEnvironment.getApplication());

    @After
    public void close() {
        // Releases whatever database the test opened through getReadableDatabase or
        // getWritableDatabase.
        database.close();
    }

    private long rows(String table) {
        // queryNumEntries returns the row count of the whole table.
        return DatabaseUtils.queryNumEntries(database.getReadableDatabase(), table);
    }

    @Test
    public void firstOpenCreatesAndSeedsTheThreeTables() {
        // The first read creates the tables. The newspapers table holds 14 rows, livenews holds 7,
        // and news starts empty.
        assertEquals(14, rows("newspapers"));
        assertEquals(0, rows("news"));
        assertEquals(7, rows("livenews"));
        NewsPaper first = database.getNewsPapers().get(0);
        assertEquals("Aj Di Awaaz", first.getName());
        assertEquals("http://ajdiawaaz.in/", first.getUrl());
        assertEquals("N", first.getStatus());
        assertEquals("http://epaper.ajdiawaaz.in/", first.getEpaperurl());
        // The seeded is_new is the empty string, not null, and the list treats it as not new.
        assertEquals("", first.getIs_new());
        assertEquals("PTC News", database.getLiveNews().get(6).getName());
    }

    @Test
    public void favouritesAndAddedNewsAreKeptUntilAnUpgradeRebuilds() {
        // addFavourite takes the row id: id 2 is read back at index 1. Status becomes "F", and
        // removeFavourite then sets it to "", not back to the seeded "N".
        database.addFavourite(2);
        assertEquals("F", database.getNewsPapers().get(1).getStatus());
        database.removeFavourite(2);
        assertEquals("", database.getNewsPapers().get(1).getStatus());
        database.addFavourite(3);
        // Id 99 matches no seeded row; the test only needs the call to complete without an
        // exception.
        database.addFavourite(99);

        database.addNews(new News("Headline", "http://news/1", "N"));
        try (Cursor news = database.getReadableDatabase().rawQuery("select title, url, status from news", null)) {
            news.moveToFirst();
            assertEquals("Headline|http://news/1|N", news.getString(0) + "|" + news.getString(1) + "|" + news.getString(2));
        }

        SQLiteDatabase db = database.getWritableDatabase();
        // Calling onUpgrade directly rebuilds the tables. news is emptied, livenews again has 7
        // rows, and the favourite set on id 3 (index 2) reads "N" again.
        database.onUpgrade(db, 3, 4);
        assertEquals(0, rows("news"));
        assertEquals(7, rows("livenews"));
        List<NewsPaper> papers = database.getNewsPapers();
        assertEquals(14, papers.size());
        assertEquals("N", papers.get(2).getStatus());
    }

    /** The marker's visibility on the Ajit Jalandhar row (the seventh), as the list shows it. */
    private int ajitMarker() {
        // A new adapter is built on each call, so the marker reflects the flag as it is stored at
        // that moment.
        AdapterNewsPaper adapter = new AdapterNewsPaper(database.getNewsPapers(), RuntimeEnvironment.getApplication());
        AdapterNewsPaper.MyViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        // Position 6 is the seventh row, and the name check confirms the seed order still puts
        // Ajit Jalandhar there.
        adapter.onBindViewHolder(holder, 6);
        assertEquals("Ajit Jalandhar", holder.tvNewsPaper.getText().toString());
        return holder.imgIsNew.getVisibility();
    }

    @Test
    public void newFlagFollowsTheSlugAndShowsTheMarker() {
        // setNewFlag and setRemoveNewFlag select rows by slug, so the test first gives Ajit
        // Jalandhar the slug "ajit".
        database.getWritableDatabase().execSQL("update newspapers set slug = ? where name = ?",
                new Object[]{"ajit", "Ajit Jalandhar"});

        database.setNewFlag("ajit");
        assertEquals("Y", database.getNewsPapers().get(6).getIs_new());
        assertEquals(View.VISIBLE, ajitMarker());

        database.setRemoveNewFlag("ajit");
        // Removing the flag writes "N", not the seeded empty string, and either value hides the
        // marker.
        assertEquals("N", database.getNewsPapers().get(6).getIs_new());
        assertEquals(View.GONE, ajitMarker());

        // An unknown slug must change nothing, so afterwards no row may read "Y".
        database.setNewFlag("no-such-paper");
        for (NewsPaper paper : database.getNewsPapers()) {
            assertNotEquals("Y", paper.getIs_new());
        }
    }
}
