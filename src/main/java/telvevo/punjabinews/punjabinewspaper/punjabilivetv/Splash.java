/*
 * Shows a full-screen splash layout, waits about 2.5 seconds on a background thread, then opens
 * MenuActivity if a network is connected; otherwise it shows a dialog offering Retry or Exit.
 * MainLauncher does the wait in doInBackground and the network check and navigation in
 * onPostExecute on the main thread. onDestroy cancels the task. Retry recreates the activity,
 * which runs onCreate again and starts a new task.
 */
package telvevo.punjabinews.punjabinewspaper.punjabilivetv;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

public class Splash extends AppCompatActivity  {
    Context context;
    MainLauncher launcher;

    public static final int MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 123;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must be called before any content is set, so it runs first, even
        // ahead of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        context= this;
        // A new task is created on every onCreate because an AsyncTask instance can be executed
        // only once.
        launcher = new MainLauncher();
        launcher.execute();


    }




    @Override
    public void onDestroy() {

        super.onDestroy();
        // A splash that is gone must not open the menu or show the dialog when the pause ends.
        launcher.cancel(true);

        View rootView = findViewById(R.id.splash_root_view);

        // Clears the root view's background drawable, but only if the layout contains that view.
        if (rootView != null)
            rootView.setBackgroundDrawable(null);
    }

    private class MainLauncher extends AsyncTask<Void, Void, Boolean> {


        @Override
        protected Boolean doInBackground(Void... params) {
            keepSplashVisible();
            return true;
        }

        @Override
        protected final void onPostExecute(Boolean result) {

            if (isNetworkConnected()) {

                startActivity(new Intent(Splash.this, MenuActivity.class));
                // finish() removes the splash from the back stack, so pressing Back from the menu
                // does not return here.
                finish();
            } else {
                exitdialog();

            }
        }

        // Keeps the splash screen visible for a moment.
        private void keepSplashVisible() {
            try {


                // The 2500 ms pause runs off the main thread, so the splash stays drawn and the UI
                // responds. An interrupt, such as one from cancel(true), ends the wait early.
                Thread.sleep(2500);


            } catch (InterruptedException e) {

                e.printStackTrace();
            }

        }
    }

    private boolean isNetworkConnected() {

        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        // Returns true only when an active network exists and reports itself both available and
        // connected. With no active network, the null check returns false before any method is
        // called on it.
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isAvailable() && cm.getActiveNetworkInfo().isConnected();

    }



    public void exitdialog() {
        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        recreate();
                        break;

                    case DialogInterface.BUTTON_NEGATIVE:
                        System.exit(0);
                        break;


                }
            }
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Please Turn On Internet !!").setPositiveButton("Retry", dialogClickListener)
                .setNegativeButton("Exit", dialogClickListener).show();
    }


}
