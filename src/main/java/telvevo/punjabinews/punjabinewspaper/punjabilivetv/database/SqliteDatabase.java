/*
 * Keeps the app's newspaper and live-channel lists in a local SQLite database and returns them to
 * screens as NewsPaper lists. On first open, onCreate builds three tables and seeds the newspaper
 * and live-channel rows. onUpgrade drops all three tables and reruns onCreate, so favourite and
 * new-flag changes are lost whenever DATABASE_VERSION rises. Readers select a whole table and map
 * each cursor row by column position. The update methods change the status or is_new values of
 * existing rows in place.
 */
package telvevo.punjabinews.punjabinewspaper.punjabilivetv.database;

import telvevo.punjabinews.punjabinewspaper.punjabilivetv.models.News;
import telvevo.punjabinews.punjabinewspaper.punjabilivetv.models.NewsPaper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class SqliteDatabase extends SQLiteOpenHelper {

    //information of database
    private static final int DATABASE_VERSION = 3;
    private static final String DATABASE_NAME = "hindinews";
    /**
     * The newspapers table's column order is _id, name, url, status, epaperurl, epaperstatus,
     * is_new, then slug, because slug is appended by ALTER TABLE; the readers below depend on
     * these positions.
     */
    private static final String TABLE_NEWSPAPERS = "newspapers";
    private static final String COLUMN_ID = "_id";
    private static final String COLUMN_NAME = "name";
    private static final String COLUMN_URL = "url";
    private static final String COLUMN_STATUS = "status";
    private static final String COLUMN_EPAPER_URL = "epaperurl";
    private static final String COLUMN_EPAPER_STATUS = "epaperstatus";
    private static final String COLUMN_IMAGE = "image";
    private static final String COLUMN_SLUG = "slug";
    private static final String COLUMN_ISNEW = "is_new";

    private static final String TABLE_NEWS = "news";
    private static final String NEWS_COLUMN_ID = "_id";
    private static final String NEWS_COLUMN_TITLE = "title";
    private static final String NEWS_COLUMN_URL = "url";
    private static final String NEWS_COLUMN_STATUS = "status";

    /**
     * livenews reuses the news table's column constants, so both tables have the same four
     * columns.
     */
    private static final String TABLE_LIVENEWS = "livenews";

    public SqliteDatabase(Context context) {
        // The database file is not opened here; onCreate or onUpgrade runs only on the first
        // getReadableDatabase or getWritableDatabase call.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        //creating table for newspapers
        String CREATE_TABLE_NEWSPAPERS = "CREATE\t" + "TABLE " +
                TABLE_NEWSPAPERS + "(" +
                COLUMN_ID + " INTEGER PRIMARY KEY," +
                COLUMN_NAME + " TEXT," +
                COLUMN_URL + " TEXT," +
                COLUMN_STATUS + " TEXT," +
                COLUMN_EPAPER_URL + " TEXT," +
                COLUMN_EPAPER_STATUS + " TEXT," +
                COLUMN_ISNEW + " TEXT)";
        db.execSQL(CREATE_TABLE_NEWSPAPERS);
        // slug is added after the table is created, so it lands last at index 7 and is_new keeps
        // index 6, which getNewsPapers and getEPapers read by position.
        db.execSQL("ALTER TABLE " + TABLE_NEWSPAPERS + " ADD COLUMN " + COLUMN_SLUG + " TEXT");

        //creating table for news

        String CREATE_TABLE_NEWS = "CREATE\t" + "TABLE " +
                TABLE_NEWS + "(" +
                NEWS_COLUMN_ID + " INTEGER PRIMARY KEY," +
                NEWS_COLUMN_TITLE + " TEXT," +
                NEWS_COLUMN_URL + " TEXT," +
                NEWS_COLUMN_STATUS + " TEXT)";

        db.execSQL(CREATE_TABLE_NEWS);


        String CREATE_TABLE_LIVENEWS = "CREATE\t" + "TABLE " +
                TABLE_LIVENEWS + "(" +
                NEWS_COLUMN_ID + " INTEGER PRIMARY KEY," +
                NEWS_COLUMN_TITLE + " TEXT," +
                NEWS_COLUMN_URL + " TEXT," +
                NEWS_COLUMN_STATUS + " TEXT)";

        db.execSQL(CREATE_TABLE_LIVENEWS);

        // Seeding uses the db passed to onCreate because calling getWritableDatabase while the
        // helper is still creating the file is a recursive open that SQLiteOpenHelper rejects.
        // Each row gets its _id from the INTEGER PRIMARY KEY, assigned in insert order starting at
        // 1.
        addNewsPaper(db, new NewsPaper("Aj Di Awaaz",
                "http://ajdiawaaz.in/",
        "N",
                "http://epaper.ajdiawaaz.in/",
                "A",
                ""));

        addNewsPaper(db, new NewsPaper("Daily Pehredar",
                "http://dailypehredar.com/UserEnd/Home",
                "N",
                "http://epaper.dailypehredar.com/",
                "A",
                ""));

        addNewsPaper(db, new NewsPaper("Punjabi Jagran",
                "http://punjabi.jagran.com/",
                "N",
                "http://epaper.punjabijagran.com/",
                "A",
                ""));

        addNewsPaper(db, new NewsPaper("Punjab Kesari",
                "http://m.jagbani.punjabkesari.in/",
                "N",
                "http://jagbani.epapr.in/",
                "A",
                ""));

        addNewsPaper(db, new NewsPaper("Nawan Zamana",
                "http://nawanzamana.in/",
                "N",
                "http://nawanzamana.in/e_paper_day.html",
                "A",
                ""));

        addNewsPaper(db, new NewsPaper("Punjabi Tribune Online",
                "http://punjabitribuneonline.com/",
                "N",
                "http://epaper.punjabitribuneonline.com/",
                "A",
                ""));
        addNewsPaper(db, new NewsPaper("Ajit Jalandhar",
                "http://beta.ajitjalandhar.com/", "N",
                "http://epaper.ajitjalandhar.com/", "A", ""));

        addNewsPaper(db, new NewsPaper("Daily Janjagriti",
                "http://www.dailyjanjagriti.com/", "N",
                "http://www.dailyjanjagriti.com/dailyepaper.php", "A",
                ""));

        addNewsPaper(db, new NewsPaper("Rozana Spokesman",
                "https://www.rozanaspokesman.in/", "N",
                "http://rozanaspokesman.com/epaper", "A",
                ""));
        addNewsPaper(db, new NewsPaper("Doaba Headlines",
                "http://www.doabaheadlines.co.in/home/", "N",
                "http://www.readwhere.com/read/m5/1426616/Doaba-Headlines/#page/1/1", "A",
                ""));

        addNewsPaper(db, new NewsPaper("Daily Punjab Times",
                "http://www.dailypunjabtimes.com/", "N",
                "http://epaper.dailypunjabtimes.com/", "A",
                ""));

        addNewsPaper(db, new NewsPaper("Daily Aashiana",
                "https://dailyaashiana.com/", "N",
                "https://dailyaashiana.com/epaper/", "A",
                ""));

        // This row has an empty e-paper URL, so getEPapers leaves it out: of the 14 seeded rows,
        // getEPapers returns 13 and getNewsPapers returns all 14.
        addNewsPaper(db, new NewsPaper("Punjab Infoline", "http://www.punjabinfoline.com/", "N", "", "NA", ""));

        addNewsPaper(db, new NewsPaper("Charhdikala",
                "http://charhdikala.com/",
                "N",
                "http://www.epapercatalog.com/epaper/ePaper.php?url=http://www.readwhere.com/read/756738",
                "A",
                "NA"));


        // Live channels use the three-argument NewsPaper, and the name is stored as title; seven
        // rows are seeded.
        addLiveNews(db, new NewsPaper("News18 Punjabi", "https://www.youtube.com/channel/UC-crZTQNRzZgzyighTKF0nQ", "N"));
        addLiveNews(db, new NewsPaper("ABP Sanjha", "https://www.youtube.com/user/abpsanjha", "N"));

        addLiveNews(db, new NewsPaper("India News Punjab", "https://www.youtube.com/channel/UCaFBF255LGHwqSB35kN7jsA/videos", "N"));

        addLiveNews(db, new NewsPaper("Chak De TV", "https://www.youtube.com/channel/UCaT-WGdJLyEDnxZPAKRTbqQ", "N"));


        addLiveNews(db, new NewsPaper("Global Punjab TV", "https://www.youtube.com/user/GlobalPunjabTV", "N"));


        addLiveNews(db, new NewsPaper("MH One", "https://www.youtube.com/user/mh1newschannel", "N"));

        addLiveNews(db, new NewsPaper("PTC News", "https://www.youtube.com/user/PTCNewsIndia/videos", "N"));


    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
// Drop older table if existed
        Log.d("onUpgrade", "On Upgrade Called. New version : " + newVersion);
        // The tables are dropped first because onCreate's CREATE TABLE statements lack IF NOT
        // EXISTS and would fail on tables that already exist.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NEWSPAPERS);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NEWS);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_LIVENEWS);

// Create tables again
        onCreate(db);
    }

    //method to get data from the database
    public List<NewsPaper> getNewsPapers() {

        // On first use, this open may trigger onCreate or onUpgrade before the query runs.
        SQLiteDatabase dbconn = this.getReadableDatabase();
        List<NewsPaper> list = new ArrayList<>();

        String query = "select * from " +
                TABLE_NEWSPAPERS;
        Cursor data = dbconn.rawQuery(query, null);
        if (data.moveToFirst()) {
            do {
                // Columns are read by position from select *, so indices 0 to 6 follow creation
                // order; _id comes back as text and is parsed to an int.
                int id = Integer.parseInt(data.getString(0));
                String name = data.getString(1);
                String url = data.getString(2);
                String status = data.getString(3);
                String epaperurl = data.getString(4);
                String epaperstatus = data.getString(5);
                String isNew = data.getString(6);
                Log.d("getData", id + ", " + name + ", " + url + ", " + status + ", " + epaperurl + ", " + epaperstatus + ", isNew : " + isNew);
                // Rows whose url is empty or only whitespace are left out of the returned list.
                if (url.trim().length() > 0)
                    list.add(new NewsPaper(id, name, url, status, epaperurl, epaperstatus, isNew));
            } while (data.moveToNext());
        }
        data.close();
        return list;
    }


    public List<NewsPaper> getEPapers() {

        SQLiteDatabase dbconn = this.getReadableDatabase();
        List<NewsPaper> list = new ArrayList<>();

        String query = "select * from " +
                TABLE_NEWSPAPERS;
        Cursor data = dbconn.rawQuery(query, null);
        if (data.moveToFirst()) {
            do {
                // The row mapping matches getNewsPapers; only the filter and the value passed as
                // the url differ.
                int id = Integer.parseInt(data.getString(0));
                String name = data.getString(1);
                String url = data.getString(2);
                String status = data.getString(3);
                String epaperurl = data.getString(4);
                String epaperstatus = data.getString(5);
                String isNew = data.getString(6);


                // e-paper url is passed as the main url of the item
                if (epaperurl.trim().length() > 0)
                    list.add(new NewsPaper(id, name, epaperurl, status, epaperurl, epaperstatus, isNew));
            } while (data.moveToNext());
        }
        data.close();
        return list;
    }


    //method to add news papers to the database
    public void addNewsPaper(SQLiteDatabase db, NewsPaper paper) {
        // Six columns are written: SQLite assigns _id, and slug stays NULL.
        ContentValues values = new ContentValues();
        values.put(COLUMN_NAME, paper.getName());
        values.put(COLUMN_URL, paper.getUrl());
        values.put(COLUMN_STATUS, paper.getStatus());
        values.put(COLUMN_EPAPER_URL, paper.getEpaperurl());
        values.put(COLUMN_EPAPER_STATUS, paper.getEpaperstatus());
        values.put(COLUMN_ISNEW, paper.getIs_new());
        db.insert(TABLE_NEWSPAPERS, null, values);
    }


    /**
     * Takes the database handle for the same reason as addNewsPaper, because it is called from
     * onCreate.
     */
    public void addLiveNews(SQLiteDatabase db, NewsPaper paper) {
        ContentValues values = new ContentValues();
        values.put(NEWS_COLUMN_TITLE, paper.getName());
        values.put(NEWS_COLUMN_URL, paper.getUrl());
        values.put(NEWS_COLUMN_STATUS, paper.getStatus());

        db.insert(TABLE_LIVENEWS, null, values);
    }


    //method to get live news from the database

    public List<NewsPaper> getLiveNews() {
        SQLiteDatabase dbconn = this.getReadableDatabase();
        List<NewsPaper> newsList = new ArrayList<>();
        String query = "select * from " + TABLE_LIVENEWS;
        Cursor data = dbconn.rawQuery(query, null);
        if (data.moveToFirst()) {
            do {
                // Indices 1 to 3 are title, url and status; the row's _id is not carried into the
                // NewsPaper.
                NewsPaper news = new NewsPaper(
                        data.getString(1),
                        data.getString(2),
                        data.getString(3));
                newsList.add(news);
            } while (data.moveToNext());
        }
        data.close();
        return newsList;
    }

    //method to add news to database
    public void addNews(News news) {
        ContentValues values = new ContentValues();
        values.put(NEWS_COLUMN_TITLE, news.getTitle());
        values.put(NEWS_COLUMN_URL, news.getUrl());
        values.put(NEWS_COLUMN_STATUS, news.getStatus());

        // Writes to the news table, which getLiveNews does not read; getLiveNews reads livenews.
        this.getWritableDatabase().insert(TABLE_NEWS, null, values);
    }

    //mark as favourite
    public void addFavourite(int id) {
        ContentValues values = new ContentValues();
        // Favourite state lives in the status column: seeded rows start as "N", this sets "F", and
        // removeFavourite sets an empty string rather than "N". The update matches on _id, so an
        // id with no row changes nothing.
        values.put(COLUMN_STATUS, "F");
        this.getWritableDatabase().update(TABLE_NEWSPAPERS, values, "_id\t= ?", new String[]{String.valueOf(id)});
    }

    //remove favourite
    public void removeFavourite(int id) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_STATUS, "");
        this.getWritableDatabase().update(TABLE_NEWSPAPERS, values, "_id\t= ?", new String[]{String.valueOf(id)});
    }

    //Add New flag
    public void setNewFlag(String slug) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_ISNEW, "Y");
        // Rows are matched by slug, not by _id. addNewsPaper never writes slug, and a NULL slug
        // equals no argument, so only rows whose slug holds exactly this text change.
        this.getWritableDatabase().update(TABLE_NEWSPAPERS, values, "slug\t= ?", new String[]{slug});
    }

    //Remove New flag
    public void setRemoveNewFlag(String slug) {
        ContentValues values = new ContentValues();
        // Seeded rows hold an empty is_new (one holds "NA"), so after this call a matched row
        // holds "N" instead of its seeded value.
        values.put(COLUMN_ISNEW, "N");
        this.getWritableDatabase().update(TABLE_NEWSPAPERS, values, "slug\t= ?", new String[]{slug});
    }
}
