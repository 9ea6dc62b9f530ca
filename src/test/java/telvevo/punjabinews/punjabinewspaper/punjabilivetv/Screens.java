package telvevo.punjabinews.punjabinewspaper.punjabilivetv;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

/** Drives the app's screens the way a user does. */
final class Screens {

    private Screens() {
    }

    static void idle() {
        // Runs everything posted to the main looper, such as ad loads and their callbacks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a menu tile and starts the MainActivity that the tile asks for. */
    static MainActivity openTile(int tile) {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        menu.findViewById(tile).performClick();
        Intent intent = shadowOf(menu).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.recycler_view);
    }

    /** Taps a row (DOWN and UP) and returns the Intent it started, or null. */
    static Intent tap(RecyclerView recyclerView, int position) {
        View row = recyclerView.getLayoutManager().findViewByPosition(position);
        // Row left and top are in the list's coordinates, as the touch events need.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        recyclerView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // UP 50 ms after DOWN stays well under the long-press timeout, so it counts as a tap.
        recyclerView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
        // This takes the intent off the queue; a second call returns null.
        return shadowOf((Activity) recyclerView.getContext()).getNextStartedActivity();
    }

    /** How many interstitials the ad stand-in has shown so far. */
    static long interstitialsShown() {
        // Banner loads log "banner load" under the same tag and are not counted.
        return ShadowLog.getLogsForTag("Ads").stream().filter(l -> l.msg.startsWith("interstitial")).count();
    }
}
