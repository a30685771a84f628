/*
 * Shows a fixed, HTML-formatted text page with a toolbar, a banner ad and an interstitial, and
 * reuses the menu, Up and back handling of the item screen. Nothing is read from the database or
 * the intent: the body is a literal string built in onCreate, and the title comes from a string
 * resource. setContentView must run before txtItemDetail is bound and before LoadAdView, because
 * both look up views in the inflated layout.
 */
package com.dalsato.papayabenefits.Acitivity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.dalsato.papayabenefits.Modals.Item;
import com.dalsato.papayabenefits.R;
import com.dalsato.papayabenefits.Utils.DatabaseHandler;
import com.dalsato.papayabenefits.Utils.Utils;

/**
 * Of the view fields, only txtItemDetail and mAdView are assigned here, together with the toolbar
 * that onCreate looks up.
 */
public class OurAimActivity extends AppCompatActivity {

    private Context context = this;
    DatabaseHandler DB;

    private TextView txtShareOther, txtShareCard, txtCopyText, txtItemTitle, txtItemDetail;
    private ImageView imgItemPic;
    private RelativeLayout layAppURL, FacePackLayout;
    private int ItemID;

    private AdView mAdView;
    /**
     * Each OurAimActivity keeps its own interstitial, separate from ItemsActivity's.
     */
    public InterstitialAd mInterstitialAd;
    private int adCounter = 1;
    Item dbItem;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.FullScreencall(OurAimActivity.this);
        // This layout must provide txtItemDetail, my_toolbar and adView, because the lookups
        // below and LoadAdView use those ids.
        setContentView(R.layout.activity_our_aim);

        txtItemDetail = findViewById(R.id.txtItemDetail);
        txtItemDetail.setTypeface(Utils.typeFaceNormal);


        LoadAdView();
        Toolbar my_toolbar = findViewById(R.id.my_toolbar);
        setSupportActionBar(my_toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The title comes from a string resource and is passed through Utils.fromHtml, the same
        // path the item screen uses for its caption.
        getSupportActionBar().setTitle(Utils.fromHtml(getString(R.string.our_aim_title)));


         // The body is a single compile-time concatenation of escaped literals with <b> and <br>
         // tags, rendered through Utils.fromHtml. When editing it, keep the trailing space or tag
         // at the end of each piece so the sentences do not run together where the pieces join.
         txtItemDetail.setText(Utils.fromHtml("\u092d\u093e\u0930\u0924\u0940\u092f \u092a\u0930\u092e\u094d\u092a\u0930\u093e \u092e\u0947\u0902 \u0939\u092e\u0947\u0936\u093e \u0938\u0947 \u0939\u0940 <b>\u0938\u094d\u0935\u0926\u0947\u0936\u0940 \u091a\u093f\u0915\u093f\u0924\u094d\u0938\u093e</b> \u0915\u093e \u092c\u095c\u093e \u092f\u094b\u0917\u0926\u093e\u0928 \u0930\u0939\u093e \u0939\u0948 " +
                 "\u0906\u091c \u092d\u0940 \u0939\u092e\u093e\u0930\u0947 \u092c\u095c\u0947 \u092c\u0941\u091c\u0941\u0930\u094d\u0917 \u0916\u093e\u0928-\u092a\u093e\u0928 \u0915\u0940 \u0938\u0932\u093e\u0939 \u0926\u0947\u0924\u0947 \u0928\u091c\u0930 \u0906 \u091c\u093e\u090f\u0902\u0917\u0947 \u0915\u092f\u094b\u0902\u0915\u093f \u0909\u0928\u094d\u0939\u0947\u0902 \u092a\u0924\u093e \u0925\u093e \u0915\u093f \u0915\u093f\u0938 \u091a\u0940\u091c \u0915\u0947 \u0916\u093e\u0928\u0947 \u0938\u0947 \u0915\u094d\u092f\u093e \u095e\u093e\u092f\u0926\u0947 \u0939\u0948 \u0914\u0930 \u0915\u094d\u092f\u093e \u0928\u0941\u0915\u0938\u093e\u0928 \u0939\u0948\u0964 \u092a\u0930\u0928\u094d\u0924\u0941 \u0906\u091c\u0915\u0932 \u0915\u0940 \u092d\u093e\u0917\u0926\u094c\u095c \u092d\u0930\u0940 \u091c\u093f\u0902\u0926\u0917\u0940 \u092e\u0947\u0902 \u0939\u092e \u0938\u092c \u0907\u0928 \u091a\u0940\u091c\u094b\u0902 \u0915\u094b \u092d\u0941\u0932\u0924\u0947 \u091c\u093e \u0930\u0939\u0947 \u0939\u0948 \u0914\u0930 <b>\u0907\u0902\u0917\u094d\u0932\u093f\u0936 \u0926\u0935\u093e\u0907\u092f\u094b\u0902</b> \u0914\u0930 <b>\u0938\u092a\u094d\u0932\u0940\u092e\u0947\u0902\u091f\u094d\u0938</b> \u0915\u094b \u091c\u094d\u092f\u093e\u0926\u093e \u092e\u0939\u0924\u094d\u0935 \u0926\u0947 \u0930\u0939\u0947 \u0939\u0948\u0964 " +
                 "<br><br>\u0905\u0917\u0930 \u0939\u092e \u0907\u0928 <b>\u092b\u0932/\u0938\u092c\u094d\u091c\u093f\u092f\u094b\u0902/\u092e\u0938\u093e\u0932\u094b\u0902/\u0914\u0937\u0927\u0940\u092f \u092a\u094c\u0927\u0947</b> \u0915\u0947 \u092b\u093e\u092f\u0926\u094b\u0902 \u0938\u0947 \u0905\u0935\u0917\u0924 \u0939\u094b \u091c\u093e\u090f\u0901 \u0924\u094b \u0905\u0935\u0936\u094d\u092f \u0939\u0940 \u0939\u092e\u0947\u0902 <b>\u0938\u094d\u0935\u0938\u094d\u0925</b> \u0914\u0930 <b>\u0938\u0941\u0916\u0940</b> \u091c\u0940\u0935\u0928 \u091c\u0940\u0928\u0947 \u0915\u093e \u0924\u0930\u0940\u0915\u093e \u092e\u093f\u0932 \u091c\u093e\u092f\u0947\u0917\u093e\u0964" +
                 "<br><br>\u0939\u092e\u093e\u0930\u0940 \u091f\u0940\u092e \u0928\u0947 \u0915\u0908\u0902 \u092e\u0939\u0940\u0928\u094b\u0902 \u0915\u0940 \u092e\u0947\u0939\u0928\u0924 \u0938\u0947 \u0907\u0928 <b>\u092c\u0947\u0939\u0924\u0930\u0940\u0928 \u090d\u092a\u094d\u0938</b> \u0915\u094b \u0924\u0948\u092f\u093e\u0930 \u0915\u093f\u092f\u093e \u0939\u0948 \u0914\u0930 \u0915\u093e\u092b\u0940 \u091f\u0947\u0938\u094d\u091f\u093f\u0902\u0917 \u0915\u0947 \u092c\u093e\u0926 \u0939\u092e \u0907\u0928 \u090d\u092a\u094d\u0938 \u0915\u094b \u090f\u0915 \u0936\u094d\u0930\u0943\u0902\u0916\u0932\u093e \u092e\u0947\u0902 \u0930\u093f\u0932\u0940\u095b \u0915\u0930 \u0930\u0939\u0947 \u0939\u0948\u0964 " +
                 "<br><br>\u0939\u092e\u093e\u0930\u093e <b>\u0909\u0926\u094d\u0926\u0947\u0936\u094d\u092f</b> \u0939\u0948 \u0915\u093f \u0939\u092e\u093e\u0930\u0947 \u0918\u0930 \u092e\u0947\u0902 \u0909\u092a\u0932\u092c\u094d\u0927 \u0907\u0928 \u0938\u093e\u0930\u0940 \u091a\u0940\u091c\u094b\u0902 (<b>\u092b\u0932/\u0938\u092c\u094d\u091c\u093f\u092f\u094b\u0902/\u092e\u0938\u093e\u0932\u094b\u0902/\u0914\u0937\u0927\u0940\u092f \u092a\u094c\u0927\u0947</b> ) \u0915\u0940 \u092a\u0942\u0930\u094d\u0923 \u091c\u093e\u0928\u0915\u093e\u0930\u0940 <b>\u0938\u0939\u091c</b> \u0914\u0930 <b>\u0938\u0930\u0932</b> \u092d\u093e\u0937\u093e \u092e\u0947\u0902 \u0906\u092a \u0938\u092c \u0924\u0915 \u092a\u0939\u0941\u0901\u091a\u093e \u0938\u0915\u0947\u0902 \u0914\u0930 \u092f\u0947 \u092a\u094d\u0930\u093e\u091a\u0940\u0928 \u092d\u093e\u0930\u0924\u0940\u092f \u0914\u0937\u0927\u0940\u092f \u091c\u094d\u091e\u093e\u0928 \u092a\u0940\u095d\u0940 \u0926\u0930 \u092a\u0940\u095d\u0940 \u0906\u0917\u0947 \u092c\u095d\u0924\u093e \u0930\u0939\u0947\u0964 " +
                 "<br><br>\u0939\u092e \u092f\u0947 \u0915\u093e\u092e\u0928\u093e \u0915\u0930\u0924\u0947 \u0939\u0948 \u0915\u093f \u092f\u0947 \u090d\u092a\u094d\u0938 \u0906\u092a\u0915\u0947 \u0932\u093f\u090f \u092c\u0939\u0941\u0924 <b>\u0909\u092a\u092f\u094b\u0917\u0940</b> \u0914\u0930 <b>\u091c\u094d\u091e\u093e\u0928\u0935\u0930\u094d\u0926\u0915</b> \u0930\u0939\u0947\u0917\u0940 \u0914\u0930 \u0906\u092a\u0915\u094b \u0938\u094d\u0935\u0938\u094d\u0925 \u0930\u0939\u0928\u0947 \u092e\u0947\u0902 \u092e\u0926\u0926 \u0915\u0930\u0947\u0917\u0940\u0964 <br><br>" +
                 "\u0939\u092e\u093e\u0930\u093e \u0906\u092a\u0938\u0947 \u0935\u093f\u0928\u092e\u094d\u0930 \u0928\u093f\u0935\u0947\u0926\u0928 \u0939\u0948 \u0915\u0940 \u0905\u0917\u0930 \u0907\u0928 \u090d\u092a\u094d\u0938 \u0915\u0947 \u0938\u092e\u094d\u092c\u0928\u094d\u0927 \u092e\u0947\u0902 \u0915\u094b\u0908 \u092d\u0940 <b>\u0938\u0941\u091d\u093e\u0935/\u0936\u093f\u0915\u093e\u092f\u0924</b> \u0939\u094b \u0924\u094b \u0939\u092e\u0947\u0902 \u0905\u0935\u0936\u094d\u092f \u0905\u0935\u0917\u0924 \u0915\u0930\u093e\u090f\u0902 \u0939\u092e\u093e\u0930\u0940 \u091f\u0940\u092e \u0907\u0938\u0915\u093e \u0930\u093f\u092a\u094d\u0932\u093e\u0908 \u0936\u0940\u0918\u094d\u0930 \u0915\u0930\u0947\u0917\u0940\u0964 \u0907\u0928 \u090d\u092a\u094d\u0938 \u0915\u094b \u0905\u092a\u0928\u0947 \u0926\u094b\u0938\u094d\u0924\u094b\u0902 \u0914\u0930 \u092a\u0930\u093f\u0935\u093e\u0930 \u0915\u0947 \u0938\u093e\u0925 <b>\u0936\u0947\u092f\u0930</b> \u0915\u0930\u0928\u093e \u0928\u093e \u092d\u0942\u0932\u0947\u0902 \u0924\u093e\u0915\u093f \u0935\u0947 \u092d\u0940 \u0907\u0938 \u092e\u0939\u0924\u094d\u0935\u092a\u0942\u0930\u094d\u0923 \u091c\u093e\u0928\u0915\u093e\u0930\u0940 \u0938\u0947 \u0932\u093e\u092d\u093e\u0928\u094d\u0935\u093f\u0924 \u0939\u094b \u0938\u0915\u0947\u0964 " +
                 "<br><br>\u0905\u0917\u0930 \u0906\u092a\u0915\u093e \u0938\u0939\u092f\u094b\u0917 \u0930\u0939\u093e \u0924\u094b \u0928\u093f\u0938\u0902\u0926\u0947\u0939 \u0939\u092e \u0907\u0928 \u090d\u092a\u094d\u0938 \u0915\u094b <b>\u0939\u093f\u0902\u0926\u0940</b> \u0915\u0947 \u0905\u0932\u093e\u0935\u093e \u0905\u0928\u094d\u092f \u092d\u093e\u0930\u0924\u0940\u092f \u092d\u093e\u0937\u093e\u0913\u0902 \u092e\u0947\u0902 \u092d\u0940 <b>\u0905\u0928\u0941\u0935\u093e\u0926</b> \u0915\u0930\u0928\u0947 \u0915\u093e \u092a\u094d\u0930\u092f\u0924\u094d\u0928 \u0915\u0930\u0947\u0902\u0917\u0947\u0964 <br><br><b>\u091c\u092f \u0939\u093f\u0928\u094d\u0926 \u091c\u092f \u092d\u093e\u0930\u0924!<br>Example Apps Crew</b>"));


    }



    /**Start Option Menu Code**/
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // The menu_main layout is shared with ItemsActivity, so a change to it affects both
        // screens.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean retBool;

        int id = item.getItemId();
        switch (id) {

            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                // Up finishes this screen directly with a slide animation, so it behaves the same
                // as the back key.
                finish();
                overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                retBool = true;
                break;
            case R.id.action_help:
                // The help item is handed to Utils.MoreAppPlayStoreLink with this activity as the
                // context; the item is consumed by returning true.
                Utils.MoreAppPlayStoreLink(context);
                retBool = true;
                break;

            default:
                // Ids not handled here go to the superclass, which decides whether the item was
                // consumed.
                retBool = super.onOptionsItemSelected(item);
                break;
        }
        return retBool;
    }




    /**
     * The banner and the interstitial share one AdRequest built by Utils.NewAdRequest.
     */
    private void LoadAdView() {
        mAdView = findViewById(R.id.adView);
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial));
        final AdRequest adRequest = Utils.NewAdRequest();
        // The first interstitial load starts before the listener is attached, so the onAdLoaded
        // callback only runs if loading finishes afterwards.
        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // After each close, reloads with the same request so a new interstitial starts
                // loading at once.
                mInterstitialAd.loadAd(adRequest);
            }

        });

        // The banner loads independently of the interstitial; a failure in one does not stop the
        // other.
        mAdView.loadAd(adRequest);
    }




    /**
     * Plays the same slide-out animation as the Up button.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

}
