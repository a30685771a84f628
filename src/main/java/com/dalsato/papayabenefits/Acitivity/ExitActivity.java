/*
 * Exit screen reached when the user backs out of the home screen. It offers to quit, return home,
 * share the app or rate it, shows a banner ad, and lists more apps from the local database in a
 * two-column grid. onCreate wires the buttons, then LoadMoreApps sets up the grid and loadItems
 * attaches the adapter over the database list.
 */
package com.dalsato.papayabenefits.Acitivity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.dalsato.papayabenefits.Adapter.DashboardAdapter;
import com.dalsato.papayabenefits.Modals.MoreApp;
import com.dalsato.papayabenefits.R;
import com.dalsato.papayabenefits.Utils.DatabaseHandler;
import com.dalsato.papayabenefits.Utils.GridSpacingItemDecoration;
import com.dalsato.papayabenefits.Utils.Utils;

import java.util.List;

public class ExitActivity extends FragmentActivity {

    public static final String ARG_APPLINK = "applink";
    private TextView txtExitCaption;
    private TextView txtExitNo;
    private TextView txtExitRate;
    private TextView txtExitShare;
    private TextView txtExitYes;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * These two settings feed both the GridLayoutManager and GridSpacingItemDecoration, so the
     * column count and the edge spacing stay in step.
     */
    private final int numberOfColumns = 2;
    private final boolean includeEdge = true;
    private int spacingInPixels;
    private Context context = this;
    private AdView mAdView;
    private InterstitialAd mInterstitialAd;
    private RecyclerView mGridView;
    DatabaseHandler DB;
    private boolean _areCategoriesLoaded;
    List<MoreApp> MoreApps;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.FullScreencall(this);
        setContentView(R.layout.activity_exit);
        setupGoogleAds();
        txtExitCaption = findViewById(R.id.txtExitCaption);
        txtExitYes = findViewById(R.id.txtExitYes);
        txtExitNo = findViewById(R.id.txtExitNo);
        txtExitRate = findViewById(R.id.txtExitRate);
        txtExitShare = findViewById(R.id.txtExitShare);
        txtExitYes.setTypeface(Utils.typeFaceBold);
        txtExitNo.setTypeface(Utils.typeFaceBold);
        txtExitCaption.setTypeface(Utils.typeFaceNormal);
        txtExitRate.setTypeface(Utils.typeFaceNormal);
        txtExitYes.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // HomeActivity finished itself before opening this screen, so closing it here
                // leaves the app.
                ExitActivity.this.finish();
            }
        });
        txtExitNo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                // NEW_TASK with CLEAR_TOP starts HomeActivity afresh and this screen then
                // finishes, the same way HomeActivity opened it.
                Intent intent = new Intent(ExitActivity.this, HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                ExitActivity.this.finish();
            }
        });
        txtExitShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.ShareApp(context);
            }
        });
        txtExitRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the rating link from Utils in whatever app handles ACTION_VIEW.
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse(Utils.RateUsLink)));
            }
        });
        context = this;
        LoadMoreApps();
    }

    private void setupGoogleAds() {
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = Utils.NewAdRequest();
        mAdView.loadAd(adRequest);
    }

    /**
     * This must run after setContentView because it looks up the grid view. It adds the spacing
     * decoration once, reads the more-app rows from DatabaseHandler and then binds them.
     */
    private void LoadMoreApps(){

        mGridView = findViewById(R.id.list);
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.column_spacing);
        mGridView.setHasFixedSize(true);
        layoutManager = new GridLayoutManager(context, numberOfColumns);
        // getDimensionPixelSize already scales the dp resource by display density; for example,
        // 8dp at density 2.0 gives 16 pixels.
        mGridView.addItemDecoration(new GridSpacingItemDecoration(numberOfColumns, spacingInPixels, includeEdge));
        mGridView.setLayoutManager(layoutManager);
        DB = new DatabaseHandler(this);
        MoreApps = DB.GetMoreAppList();
        loadItems();
    }

    private void loadItems() {
        // An empty list from the database just leaves the grid empty.
        mGridView.setAdapter(new DashboardAdapter(context, MoreApps));
        mGridView.setLayoutManager(layoutManager);
    }

    /**
     * Converts dp to whole pixels with Math.round, so 3 dp at density 1.5 (4.5 px) becomes 5.
     */
    private int dpToPx(int dp) {
        Resources r = getResources();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }
}
