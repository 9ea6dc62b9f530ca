/*
 * Reads the "field" string extra from the launching intent and puts one list fragment into
 * frame_container: FragLiveTV for "1", FragEPaper for "3", and Home for anything else, including a
 * missing extra.
 */
package telvevo.punjabinews.punjabinewspaper.punjabilivetv;

import telvevo.punjabinews.punjabinewspaper.punjabilivetv.fragments.FragEPaper;
import telvevo.punjabinews.punjabinewspaper.punjabilivetv.fragments.FragLiveTV;
import telvevo.punjabinews.punjabinewspaper.punjabilivetv.fragments.Home;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

/**
 * Shows the list that the menu asked for in the "field" extra: "1" live TV, "3" e-papers, and
 * otherwise ("2") the newspapers.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // getStringExtra returns null when the extra is absent. Writing the comparisons as
        // "1".equals(field) lets a null field fall through to Home instead of throwing.
        String field = getIntent().getStringExtra("field");
        Fragment fragment;
        if ("1".equals(field)) {
            fragment = new FragLiveTV();
        } else if ("3".equals(field)) {
            fragment = new FragEPaper();
        } else {
            fragment = new Home();
        }
        // replace removes any fragment the container already holds, such as one restored after
        // recreation, so only the new fragment shows.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, fragment).commit();
    }
}
