/*
 * Covers three Splash outcomes. With a network, it starts MenuActivity and finishes. A back press
 * during its pause starts nothing. Offline, it shows a dialog whose positive button recreates the
 * activity. waitOutPause assumes the pause is queued on AsyncTask's serial executor.
 */
package telvevo.punjabinews.punjabinewspaper.punjabilivetv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.FutureTask;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    /** Starts Splash as the launcher does and waits out its pause. */
    static ActivityController<Splash> launch() throws Exception {
        ActivityController<Splash> controller = Robolectric.buildActivity(Splash.class).setup();
        waitOutPause();
        return controller;
    }

    static void waitOutPause() throws Exception {
        // The marker task does nothing. Because the serial executor runs tasks one at a time in
        // order, marker.get() returns only after every earlier task, the pause included, has
        // finished.
        FutureTask<Void> marker = new FutureTask<>(() -> null);
        AsyncTask.SERIAL_EXECUTOR.execute(marker);
        marker.get();
        // Idling the main looper then delivers what the background task posted there.
        Screens.idle();
    }

    @Test
    public void withNetworkOpensMenuAndFinishes() throws Exception {
        Splash splash = launch().get();
        assertNotNull(splash.findViewById(R.id.splash_root_view));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MenuActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void backDuringPauseOpensNothing() throws Exception {
        ActivityController<Splash> controller = Robolectric.buildActivity(Splash.class).setup();
        // Back is pressed and the activity torn down before the pause ends, so the pause's later
        // result must not start MenuActivity.
        controller.get().onBackPressed();
        controller.pause().stop().destroy();
        waitOutPause();
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void offlineAsksToTurnOnInternetAndRetryRecreates() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Setting a null active network makes the device look offline before Splash starts.
        shadowOf(cm).setActiveNetworkInfo(null);
        ActivityController<Splash> controller = launch();
        Splash first = controller.get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Please Turn On Internet !!",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertNull(shadowOf(first).getNextStartedActivity());

        // Clicking retry and idling lets the recreation run. After that, the controller holds a
        // new Splash instance and the first one is destroyed.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle();
        assertTrue(first.isDestroyed());
        assertNotSame(first, controller.get());
    }
}
