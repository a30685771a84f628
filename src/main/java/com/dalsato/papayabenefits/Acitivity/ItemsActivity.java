/*
 * Shows one database item, chosen by the "id" int extra, with its HTML caption and description,
 * and offers three actions: share it as plain text, copy it to the clipboard, or share it as a
 * JPEG card. onCreate loads dbItem before anything else, because the toolbar title, FillList and
 * every click listener read it. For the card, ShareButtonClick briefly shows layAppURL and a frame
 * background on FacePackLayout. ShareTip then draws that layout into a bitmap, saves it under the
 * cache directory and sends it through a FileProvider content URI, after which the styling is
 * undone. LoadAdView loads a banner and an interstitial.
 */
package com.dalsato.papayabenefits.Acitivity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.dalsato.papayabenefits.Modals.Item;
import com.dalsato.papayabenefits.R;
import com.dalsato.papayabenefits.Utils.DatabaseHandler;
import com.dalsato.papayabenefits.Utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Every view field and dbItem are assigned in onCreate, so the private helpers below only work
 * after onCreate has run.
 */
public class ItemsActivity extends AppCompatActivity {

    private Context context = this;
    DatabaseHandler DB;

    private TextView txtShareOther, txtShareCard, txtCopyText, txtItemTitle, txtItemDetail;
    private ImageView imgItemPic;
    private RelativeLayout layAppURL, FacePackLayout;
    private int ItemID;

    private AdView mAdView;
    /**
     * Each ItemsActivity keeps its own interstitial; OurAimActivity keeps its own separate field.
     */
    public InterstitialAd mInterstitialAd;
    private int adCounter = 1;
    /**
     * Loaded once in onCreate and never refreshed; the display, the copy action and both share
     * paths all read this same object.
     */
    Item dbItem;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.FullScreencall(ItemsActivity.this);
        setContentView(R.layout.activity_item);

        DB = new DatabaseHandler(this);

        // If the "id" extra is absent, getInt returns 0, and item 0 is then requested from
        // DatabaseHandler.
        Bundle bextras = new Bundle(getIntent().getExtras());
        int id = bextras.getInt("id");
        // This must come before the toolbar title and FillList, which both dereference dbItem.
        dbItem = DB.GetItemByID(id);

        txtShareCard = findViewById(R.id.txtShareCard);
        txtCopyText = findViewById(R.id.txtCopy);
        txtShareOther = findViewById(R.id.txtShareOther);
        txtItemTitle = findViewById(R.id.txtItemTitle);
        txtItemDetail = findViewById(R.id.txtItemDetail);
        FacePackLayout = findViewById(R.id.FacePackLayout);
        layAppURL = findViewById(R.id.layAppURL);

        txtItemTitle.setTypeface(Utils.typeFaceBold);
        txtShareCard.setTypeface(Utils.typeFaceBold);
        txtCopyText.setTypeface(Utils.typeFaceBold);
        txtShareOther.setTypeface(Utils.typeFaceBold);
        txtItemDetail.setTypeface(Utils.typeFaceNormal);


        // LoadAdView looks up adView in the inflated layout, so it depends on setContentView
        // having already run.
        LoadAdView();
        Toolbar my_toolbar = findViewById(R.id.my_toolbar);
        setSupportActionBar(my_toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setTitle(Utils.fromHtml(dbItem.Caption));

        FillList();

        //*************************************************************Share Intent to Text *******************************************************************//

        txtShareOther.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                ShareVia();

            }
        });


        txtCopyText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Copies the raw Caption and Description with any HTML tags left in, unlike
                // ShareVia, which strips them; the parts are separated by blank lines and the app
                // URL string comes last.
                String TextToCopy=dbItem.Caption+"\n\n"+ dbItem.Description+"\n\n"+ getString(R.string.app_url);
                Utils.CopyToClipboard(context,TextToCopy);

                Toast.makeText(context, getString(R.string.msg_text_copied), Toast.LENGTH_SHORT).show();


            }
        });



        // Share the item as an image card
        txtShareCard.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ShareButtonClick();

            }
        });

    }



    /**
     * Sends the item as text only through a chooser; no file or URI is attached.
     */
    private void ShareVia() {

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_SUBJECT, dbItem.Caption);
        // Tags are removed by literal string replacement, so a Description "A<br><b>B</b>" becomes
        // "A\nB"; only those three exact lowercase tags are handled, and any other markup passes
        // through unchanged; the trimmed caption is wrapped in asterisks.
        intent.putExtra(Intent.EXTRA_TEXT,
                "*"+dbItem.Caption.trim()+"*"+"\n\n"
                        + dbItem.Description.trim().replace("<b>","").replace("</b>","").replace("<br>","\n")+"\n\n"
                        +getString(R.string.appsorturl));

        intent.setType("text/*");

        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        ItemsActivity.this.startActivity(Intent.createChooser(intent, getResources().getString(R.string.send_to)));

    }

    /**
     * Renders the cached dbItem rather than querying again, so the screen shows the data as it was
     * read in onCreate.
     */
    private void FillList() {
        txtItemTitle.setText(Utils.fromHtml(dbItem.Caption));

        txtItemDetail.setText(Utils.fromHtml(dbItem.Description));

    }


    /**Start Option Menu Code**/
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean retBool;

        int id = item.getItemId();
        switch (id) {

            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                // Up acts like back: the activity simply finishes and plays the slide-out
                // animation, rather than opening a parent screen.
                finish();
                overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
                retBool = true;
                break;
            case R.id.action_help:
                Utils.MoreAppPlayStoreLink(context);
                retBool = true;
                break;

            default:
                // Any menu id not handled here is passed to the superclass, which supplies the
                // return value.
                retBool = super.onOptionsItemSelected(item);
                break;
        }
        return retBool;
    }


    /**
     * Order matters: the URL strip and frame background are applied before ShareTip draws the
     * layout so that they appear in the captured image, and they are reverted in the same call
     * right afterwards.
     */
    private void ShareButtonClick() {


        layAppURL.setVisibility(View.VISIBLE);
        FacePackLayout.setBackgroundColor(Color.WHITE);
        FacePackLayout.setBackgroundResource(R.drawable.background_frame);

        ShareTip();

        FacePackLayout.setBackgroundColor(0);
        FacePackLayout.setBackgroundResource(0);

        layAppURL.setVisibility(View.INVISIBLE);

    }

    private void ShareTip() {

        // The bitmap takes the layout's current laid-out size; ARGB_8888 uses 4 bytes per pixel,
        // so a 1080x1500 layout needs about 6.5 MB before compression.
        Bitmap bitmap = Bitmap.createBitmap(FacePackLayout.getWidth(), FacePackLayout.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bitmap);
        FacePackLayout.draw(c);
        // The file is named after the item id, so sharing the same item again overwrites one cache
        // file instead of adding copies.
        String ImageName =String.valueOf(dbItem.Id) ;

        File imageFile = getFile(context.getCacheDir(), ImageName + ".jpg");

        try (OutputStream os = new FileOutputStream(imageFile)) {
                // Writes at JPEG quality 90 out of 100; JPEG has no alpha channel, so any
                // transparent pixels are flattened.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, os);
                os.flush();
                // The authority string must match a FileProvider declared by the app, and the
                // cache "images" folder must be among its paths; otherwise getUriForFile throws
                // IllegalArgumentException, which the catch below logs.
                Uri uri = FileProvider.getUriForFile(context, Utils.AUTHORITIES_NAME, imageFile);

                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_SUBJECT, dbItem.Caption);
                intent.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.appsorturl));
                // The receiving app reads the image through this content URI, not a file path.
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                intent.setType("image/jpeg");
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                ItemsActivity.this.startActivity(Intent.createChooser(intent, getResources().getString(R.string.send_to)));

        }
        catch (Exception e) {
            // Any I/O or URI failure is only logged; the user sees no message and no chooser.
            Log.e(this.getClass().getSimpleName(), "Error writing bitmap", e);
        }
    }


    /**
     * A single AdRequest is reused for the banner, the first interstitial load and every later
     * reload.
     */
    private void LoadAdView() {
        mAdView = findViewById(R.id.adView);
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial));
        final AdRequest adRequest = Utils.NewAdRequest();
        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Requests a new interstitial after each one closes, so another is loading for the
                // next display.
                mInterstitialAd.loadAd(adRequest);
            }

        });

        mAdView.loadAd(adRequest);
    }


    /**
     * Creates the "images" subfolder under root when needed; if mkdirs fails, the later
     * FileOutputStream throws, and ShareTip's catch handles it.
     */
    private File getFile(File root, String fileName) {
        File folder = new File(root, Utils.FOLDER_NAME);
        if (!folder.exists()) {
            folder.mkdirs();
        }

        File file = new File(folder, fileName);
        return file;
    }


    /**
     * Plays the same slide-out animation that the Up button uses.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

}
