/*
 * Shows the e-paper list as a two-column grid and opens the tapped paper's e-paper address in an
 * outside viewer through an ACTION_VIEW intent. onCreateView builds the adapter over an empty
 * list. onResume refills that same list from SqliteDatabase.getEPapers each time the fragment
 * returns to the foreground. Taps go through PaperClickListener, which shows a loaded interstitial
 * ad first on every second tap; the ad's close callback then opens the stored url and requests the
 * next ad.
 */
package telvevo.punjabinews.punjabinewspaper.punjabilivetv.fragments;

import telvevo.punjabinews.punjabinewspaper.punjabilivetv.R;
import telvevo.punjabinews.punjabinewspaper.punjabilivetv.RecyclerTouchListener;
import telvevo.punjabinews.punjabinewspaper.punjabilivetv.Util;
import telvevo.punjabinews.punjabinewspaper.punjabilivetv.adapters.AdapterNewsPaper;
import telvevo.punjabinews.punjabinewspaper.punjabilivetv.database.SqliteDatabase;
import telvevo.punjabinews.punjabinewspaper.punjabilivetv.models.NewsPaper;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

public class FragEPaper extends Fragment {
    private RecyclerView recyclerView;
    /**
     * This field is static, so all instances share one list, and each onCreateView replaces it
     * with a new ArrayList.
     */
    public static List<NewsPaper> mList;
    private AdapterNewsPaper obj_adapter;
    SqliteDatabase sqliteDatabase;
    /**
     * Holds the last tapped address so that onAdClosed, which runs later, opens the same one.
     */
    String url;
    /**
     * Counts taps for this fragment instance, starting from 0.
     */
    int clickCount = 0;
    private InterstitialAd mInterstitialAdmob;

    public FragEPaper() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // set the layout of fragment
        View v = inflater.inflate(R.layout.frag_home, container, false);
        //get data from the database
        sqliteDatabase = new SqliteDatabase(getActivity());
        mList = new ArrayList<>();
        Log.d("mList", "" + mList.size());

        //initialize RecyclerView
        recyclerView = v.findViewById(R.id.recycler_view);
        //create adapter
        obj_adapter = new AdapterNewsPaper(mList, getActivity());
        //set adapter
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView.setAdapter(obj_adapter);
        //handle click events
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), recyclerView, new PaperClickListener()));
        //load banner ads
        LinearLayout adContainer = v.findViewById(R.id.adView);
        Util.loadBannerMain(getActivity(), adContainer);

        //load full screen ads
        mInterstitialAdmob = new InterstitialAd(getContext());
        mInterstitialAdmob.setAdUnitId(getString(R.string.interstitial_full_screen));
        mInterstitialAdmob.loadAd(new AdRequest.Builder().build());
        mInterstitialAdmob.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // The next ad is requested as soon as this one closes, so isLoaded can be true
                // again on a later even tap.
                mInterstitialAdmob.loadAd(new AdRequest.Builder().build());
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
            }
        });


        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        //refresh the list
        mList.clear();
        mList.addAll(loadPapers());
        obj_adapter.notifyDataSetChanged();
    }

    List<NewsPaper> loadPapers() {
        return sqliteDatabase.getEPapers();
    }

    //handle onclick functionality of recycler view items
    class PaperClickListener implements RecyclerTouchListener.ClickListener {

        @Override
        public void onClick(View view, int position) {
            clickCount++;
            // Items come from getEPapers, whose url field holds the e-paper address. Example: taps
            // 1 and 3 open the address directly, and tap 2 shows the ad if it has loaded,
            // otherwise it also opens directly.
            url = mList.get(position).getUrl();
            // show the interstitial on every second click when it is ready
            if (clickCount % 2 == 0 && mInterstitialAdmob.isLoaded()) {
                mInterstitialAdmob.show();
            } else {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
            }
        }

        @Override
        public void onLongClick(View view, int position) {

        }
    }
}
