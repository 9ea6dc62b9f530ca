/*
 * Shows the newspaper list from SqliteDatabase.getNewsPapers as a two-column grid and opens the
 * tapped paper's site through an ACTION_VIEW intent. Layout, refresh and tap handling follow the
 * same path as the e-paper screen. The adapter's list is refilled in onResume, and every second
 * tap shows a loaded interstitial whose close callback opens the stored url. It also carries the
 * usual fragment factory, which keeps two string arguments in a Bundle, and a callback interface
 * for the host.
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

/**
 * Fragment listing the newspapers.
 * Use the {@link Home#newInstance} factory method to
 * create an instance of this fragment.
 */
public class Home extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;
    private RecyclerView recyclerView;
    /**
     * This field is static, so all Home instances share one list, and each onCreateView replaces
     * it.
     */
    public static List<NewsPaper> mList;
    private AdapterNewsPaper obj_adapter;
    SqliteDatabase sqliteDatabase;
    String url;
    int clickCount = 0;
    private InterstitialAd mInterstitialAdmob;

    public Home() {
        // Required empty public constructor
    }


    /**
     * The arguments go into the Bundle given to setArguments, which the framework keeps when it
     * recreates the fragment, so onCreate reads them back from there.
     */
    public static Home newInstance(String param1, String param2) {
        Home fragment = new Home();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is null when the fragment was built with the bare constructor, and then
        // both params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.frag_home, container, false);

        sqliteDatabase = new SqliteDatabase(getActivity());
        mList = new ArrayList<>();
        recyclerView = v.findViewById(R.id.recycler_view);
        obj_adapter = new AdapterNewsPaper(mList, getActivity());
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView.setAdapter(obj_adapter);
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), recyclerView, new PaperClickListener()));

        //load banner ads
        LinearLayout adContainer = v.findViewById(R.id.adView);
        Util.loadBannerMain(getActivity(), adContainer);

        mInterstitialAdmob = new InterstitialAd(getContext());
        mInterstitialAdmob.setAdUnitId(getString(R.string.interstitial_full_screen));
        mInterstitialAdmob.loadAd(new AdRequest.Builder().build());
        mInterstitialAdmob.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // The next ad is requested right after this one closes, so a later even tap can
                // find it loaded.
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
        // The list is refilled in place so the adapter keeps drawing the same list instance. Items
        // here keep the main site url, unlike the e-paper screen.
        mList.clear();
        mList.addAll(sqliteDatabase.getNewsPapers());
        obj_adapter.notifyDataSetChanged();
    }

    public void onButtonPressed(Uri uri) {
        // Does nothing while no listener has been assigned to mListener.
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }


    /**
     * Callback for passing interaction events from this fragment to its host.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    //handle onclick functionality of recycler view items
    class PaperClickListener implements RecyclerTouchListener.ClickListener {

        @Override
        public void onClick(View view, int position) {
            clickCount++;
            // Example: with the counter at 3, this tap makes it 4, so the ad shows if it has
            // loaded and the site opens from onAdClosed; otherwise the site opens at once.
            url = mList.get(position).getUrl();
            // show the interstitial on every second click when it is ready
            if (clickCount % 2 == 0 && mInterstitialAdmob.isLoaded()) {
                mInterstitialAdmob.show();
            } else {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                getActivity().startActivity(intent);
            }
        }

        @Override
        public void onLongClick(View view, int position) {
        }
    }
}
