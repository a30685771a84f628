/*
 * Main screen with a drawer, a toolbar, a banner ad and a list of category-1 items from the local
 * database, followed by a share/rate footer row. Tapping an item, the help menu action, or the
 * feedback or disclaimer drawer entries may first show an interstitial ad. The chosen action is
 * stored in navigationPosition and run by ShowAfterAdNavigationOption, either at once or from the
 * ad's onAdClosed callback, which also reloads the ad. Backing out of the root screen replaces it
 * with ExitActivity.
 */
package com.dalsato.papayabenefits.Acitivity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ListView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.dalsato.papayabenefits.Adapter.HomeAdapter;
import com.dalsato.papayabenefits.Modals.BottomMenu;
import com.dalsato.papayabenefits.Modals.Item;
import com.dalsato.papayabenefits.R;
import com.dalsato.papayabenefits.Utils.DatabaseHandler;
import com.dalsato.papayabenefits.Utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    private static final int NATIVE_EXPRESS_AD_HEIGHT = 150;
    /**
     * Rows read once in onCreate. addItems copies them, and addBottomMenu uses their count as the
     * footer index.
     */
    List<Item> items;
    DatabaseHandler DB;
    private ListView mDrawerList;
    private CharSequence mTitle;
    private CharSequence mDrawerTitle;
    private DrawerLayout mDrawerLayout;
    private RecyclerView list;
    private AdView mAdView;
    Toolbar toolbar;
    private InterstitialAd mInterstitialAd;
    ActionBarDrawerToggle mDrawerToggle;
    Context context = this;
    /**
     * Pending action code read by ShowAfterAdNavigationOption: -1 opens the item in ItemID, 0
     * shares, 1 and 2 rate, 3 opens Facebook, 4 opens more apps, 5 opens OurAimActivity, 6 starts
     * a feedback email and 7 shows the disclaimer. It must be set before an ad is shown, because
     * onAdClosed reads it later.
     */
    int navigationPosition = 0;
    private int ItemID;
    public String MOREAPPLINK = "";
    /**
     * Mixed list of Item rows and one trailing BottomMenu that HomeAdapter renders. It starts
     * empty and is filled once.
     */
    private List<Object> mRecyclerViewItems = new ArrayList<>();
    public static final int ITEMS_PER_AD = 8;
    /**
     * Counts item opens since the last interstitial and starts at 1; see LoadItemDetail.
     */
    private int adCounter = 1;
    EditText search;
    private DrawerLayout drawer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.FullScreencall(this);
        setContentView(R.layout.home_activity);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        mTitle = mDrawerTitle = getTitle();
        // Ads are set up first, so mInterstitialAd exists before any tap can reach LoadItemDetail
        // or the menus, and the interstitial can load while the rest of the screen is built.
        setupGoogleAds();
        setupToolbar();
        // The disclaimer appears only on first launch. The flag is cleared right after the dialog
        // is shown, so it is not shown again even if the app closes while it is open.
        if (Utils.isFirstTimeLaunch(context)) {
            LoadDisclaimer();
            Utils.setFirstTimeLaunch(false, context);
        }

        drawer = findViewById(R.id.drawer_layout);
        // The toggle needs the toolbar, so setupToolbar must run first. syncState makes the drawer
        // icon match the closed drawer.
        ActionBarDrawerToggle mDrawerToggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.app_name, R.string.app_name);
        drawer.setDrawerListener(mDrawerToggle);
        mDrawerToggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        DB = new DatabaseHandler(this);
        list = findViewById(R.id.list);
        // Category 1 is loaded once; FillItemList must follow because it reads items.
        items = DB.GetItemByCategory(1);
        FillItemList();
    }

    /**
     * Opens the more-apps store link when a network is available. Otherwise it shows a
     * non-cancelable notice whose one button only dismisses it.
     */
    private void ShowMoreApp() {
        if (Utils.isNetworkAvailable(context)) {
            Utils.MoreAppPlayStoreLink(context);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage(getResources().getString(R.string.app_internet_msg))
                    .setCancelable(false)
                    .setPositiveButton("ठीक है", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                        }
                    });
            AlertDialog alert = builder.create();
            alert.show();
        }
    }
    /**
     * addItems must run before addBottomMenu so the footer index lands at the end. The adapter is
     * then built over the finished list.
     */
    private void FillItemList() {
        list.setHasFixedSize(true);
        list.setLayoutManager(
                new LinearLayoutManager(getApplicationContext()));
        addItems();
        addBottomMenu();
        HomeAdapter adapter = new HomeAdapter(this, mRecyclerViewItems);
        list.setAdapter(adapter);
    }

    private void addItems() {
        // Add each Item to the list container.
        for (int i = 0; i < items.size(); i++) {
            mRecyclerViewItems.add(items.get(i));
        }
    }

    private void addBottomMenu() {
        BottomMenu currentItem = new BottomMenu(getString(R.string.menu_share_caption), getString(R.string.menu_share_text), getString(R.string.menu_rate_caption),
                getString(R.string.menu_rate_text));
        // Inserting at items.size() puts the footer after every item only because
        // mRecyclerViewItems was empty before addItems. With 12 items it lands at index 12, the
        // last slot.
        mRecyclerViewItems.add(items.size(), currentItem);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Stores the id so LoadItem can read it either now or after the ad closes. adCounter starts at
     * 1 and rises on each open, so the first three opens go straight through (1→2, 2→3, 3→4). The
     * fourth open sees 4 > 3; if an interstitial is loaded, it shows the ad, sets
     * navigationPosition to -1 and resets the counter, and the item then opens from onAdClosed.
     * With no ad loaded, the item opens and the counter keeps rising, so the next open tries
     * again.
     */
    public void LoadItemDetail(int id) {
        ItemID = id;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (adCounter > 3) {
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                        navigationPosition = -1;
                        adCounter = 1;
                    } else {
                        LoadItem();
                        adCounter++;
                    }
                } else {
                    adCounter++;
                    LoadItem();
                }
            }
        });
    }

    /**
     * Passes the id stored in ItemID to ItemsActivity as the "id" extra and applies the custom
     * transition animations.
     */
    private void LoadItem() {
        Intent intent = new Intent(this, ItemsActivity.class);
        intent.putExtra("id", ItemID);
        startActivity(intent);
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
    }
    private void LoadOurAimActivity() {
        Intent intent = new Intent(this, OurAimActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
    }
    private void setupGoogleAds() {
        mAdView = findViewById(R.id.adView);
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial));
        final AdRequest adRequest = Utils.NewAdRequest();
        mInterstitialAd.loadAd(adRequest);
        // onAdClosed runs the stored action and then requests a fresh ad with the same request, so
        // an ad can be ready for the next trigger.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                ShowAfterAdNavigationOption();
                mInterstitialAd.loadAd(adRequest);
            }
        });
        mAdView.loadAd(adRequest);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        // When an interstitial is ready, the help action shows it with code 4, so the more-apps
        // link opens after the ad closes. Otherwise it opens the link directly.
        if (i == R.id.action_help) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mInterstitialAd.isLoaded()) {
                        navigationPosition = 4;
                        mInterstitialAd.show();
                    } else {
                        Utils.MoreAppPlayStoreLink(context);
                    }
                }
            });
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setTitle(CharSequence title) {
        mTitle = title;
        // Keeps mTitle and the toolbar title in step.
        getSupportActionBar().setTitle(mTitle);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    void setupToolbar() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
    }

    void setupDrawerToggle() {
        mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, toolbar, R.string.app_name, R.string.app_name);
        mDrawerToggle.syncState();
    }

    /**
     * Runs the action coded in navigationPosition and then closes the drawer, which needs the
     * drawer field set in onCreate. An unknown code does nothing but still closes the drawer.
     */
    private void ShowAfterAdNavigationOption() {
        switch (navigationPosition) {
            case -1:
                LoadItem();
                break;
            case 0:
                Utils.ShareApp(context);
                break;
            case 2:
                RateUs();
                break;
            case 4:
                Utils.MoreAppPlayStoreLink(context);
                break;
            case 1:
                RateUs();
                break;
            case 3:
                // If no app can open the Facebook URL, startActivity throws and LikeActivity opens
                // instead.
                try {
                    Intent facebookIntent = new Intent(Intent.ACTION_VIEW);
                    String facebookUrl = getFacebookPageURL(context);
                    facebookIntent.setData(Uri.parse(facebookUrl));
                    startActivity(facebookIntent);
                } catch (Exception e) {
                    Intent intent = new Intent(this, LikeActivity.class);
                    startActivity(intent);
                }
                break;
            case 5:
                LoadOurAimActivity();
                break;
            case 6:
                // Builds a feedback email to Utils.FeedbackEmail. The body starts with two blank
                // lines for the user's text, followed by OS version, app version and device
                // details, and the message/rfc822 type limits the chooser to email handlers. If
                // reading the package info fails, the error is logged and nothing is sent.
                Intent feedbackIntent = new Intent(Intent.ACTION_SEND);
                feedbackIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{Utils.FeedbackEmail});
                feedbackIntent.putExtra(Intent.EXTRA_CC, "");
                try {
                    PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                    String version = packageInfo.versionName;
                    String subject = getResources().getString(R.string.app_name) + " ऍप के लिए आपका सुझाव";
                    String text = "\n\n"
                            + "----------------------------------" + "\n Device OS: Android "
                            + "\n Device OS version: " + Build.VERSION.RELEASE + "\n App Version: " + version
                            + "\n Device Brand: " + Build.BRAND
                            + "\n Device Model: " + Build.MODEL
                            + "\n Device Manufacturer: " + Build.MANUFACTURER;
                    feedbackIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
                    feedbackIntent.putExtra(Intent.EXTRA_TEXT, text);
                    feedbackIntent.setType("message/rfc822");
                    startActivity(Intent.createChooser(feedbackIntent, "Choose an Email client :"));
                } catch (Exception e) {
                    Log.d("OpenFeedback", e.getMessage());
                }
                break;
            case 7:
                LoadDisclaimer();
                break;

        }
        drawer.closeDrawers();
    }

    /**
     * The dialog is non-cancelable, so the user must press its one button, which only dismisses
     * it.
     */
    private void LoadDisclaimer() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(getResources().getString(R.string.disclaimer))
                .setTitle(getResources().getString(R.string.disclaimer_title))
                .setCancelable(false)
                .setPositiveButton("\u092e\u0948\u0902 \u0938\u0939\u092e\u0924 \u0939\u0942\u0901 \u0906\u0917\u0947 \u092c\u095d\u0947", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    public void RateUs() {
        startActivity(new Intent("android.intent.action.VIEW", Uri.parse(Utils.RateUsLink)));
    }

    /**
     * Chooses a link by the installed Facebook app's version code. At or above 3002850 it wraps
     * the page URL in a facewebmodal link, below that it uses the page-id scheme, and when the app
     * is not installed it returns the plain web URL.
     */
    public String getFacebookPageURL(Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {
            int versionCode = packageManager.getPackageInfo("com.facebook.katana", 0).versionCode;
            return versionCode >= 3002850 ? "fb://facewebmodal/f?href=" + Utils.FACEBOK_URL : "fb://page/" + Utils.FACEBOK_PAGE_ID;
        } catch (PackageManager.NameNotFoundException e) {
            return Utils.FACEBOK_URL; //normal web URL
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes to ExitActivity only when this is the last activity in the task. This screen
        // finishes, so ExitActivity's No button can start it afresh.
        if (isTaskRoot()) {
            Intent intent = new Intent(this, ExitActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        } else
            super.onBackPressed();
    }

    //navigation item start here

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Handle navigation view item clicks here.
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.beginTransaction();
        // Most entries act at once. Feedback and disclaimer first show a loaded interstitial and
        // then act from onAdClosed.
        switch (item.getItemId()) {

            case R.id.nav_share:
                navigationPosition = 0;
                ShowAfterAdNavigationOption();
                break;

            case R.id.nav_update_app:
                navigationPosition = 1;
                ShowAfterAdNavigationOption();
                break;

            case R.id.nav_rate:
                navigationPosition = 2;
                ShowAfterAdNavigationOption();
                break;
            case R.id.nav_facebook:
                navigationPosition = 3;
                ShowAfterAdNavigationOption();
                break;

            case R.id.nav_other_app:
                navigationPosition = 4;
                ShowAfterAdNavigationOption();
                break;
            case R.id.nav_purpose:
                navigationPosition = 5;
                ShowAfterAdNavigationOption();
                break;
            case R.id.nav_feedback:
                navigationPosition = 6;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        } else {
                            ShowAfterAdNavigationOption();
                        }
                    }
                });
                break;
            case R.id.nav_disclaimer:
                navigationPosition = 7;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        } else {
                            ShowAfterAdNavigationOption();
                        }
                    }
                });
                break;
        }
        // Returning false keeps the tapped entry from being shown as selected in the
        // NavigationView.
        return false;
    }
}
