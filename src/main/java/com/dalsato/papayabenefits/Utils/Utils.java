/*
 * Static helpers and app-wide constants shared across the app's screens. Several methods use one
 * SharedPreferences file named by the preference_file_key string resource. setFirstTimeLaunch and
 * isFirstTimeLaunch share the IS_FIRST_TIME_LAUNCH key, and SaveAdImage writes the adurl key. The
 * other helpers wrap system services and intents: clipboard copy, connectivity and package checks,
 * store and share launches, full-screen window setup, HTML parsing across API levels, and building
 * a default ad request. The public static non-final fields are process-wide state that any caller
 * can read or reassign, with no synchronization.
 */
package com.dalsato.papayabenefits.Utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.gms.ads.AdRequest;
import com.dalsato.papayabenefits.R;

import java.io.File;

public class Utils {

    /**
     * Process-wide flags that start as false on every process start, because they live only in
     * memory and are not persisted to preferences.
     */
    public static boolean WhatsAppInstalled=false;
    public static boolean RefreshList=false;

    public static final int OtherAppID=46;
    public static final int NATIVE_EXPRESS_AD_HEIGHT = 150;
    public static final String FOLDER_NAME="images";
    /**
     * All four typefaces are null until some caller assigns them, since nothing in this class
     * loads a font.
     */
    public static Typeface typeFaceBoldList;
    public static Typeface typeFaceNormalList;
    public static Typeface typeFaceBold;
    public static Typeface typeFaceNormal;
    public static final int ITEMS_PER_AD = 8;
    /**
     * The text contains b and br tags, so it only shows as formatted text after it goes through
     * fromHtml below. Set as plain text, the tags would appear literally.
     */
    public static final String OUR_AIM_TEXT=
    "\u092d\u093e\u0930\u0924\u0940\u092f \u092a\u0930\u092e\u094d\u092a\u0930\u093e \u092e\u0947\u0902 \u0939\u092e\u0947\u0936\u093e \u0938\u0947 \u0939\u0940 <b>\u0938\u094d\u0935\u0926\u0947\u0936\u0940 \u091a\u093f\u0915\u093f\u0924\u094d\u0938\u093e</b> \u0915\u093e \u092c\u095c\u093e \u092f\u094b\u0917\u0926\u093e\u0928 \u0930\u0939\u093e \u0939\u0948 \u0906\u091c \u092d\u0940 \u0939\u092e\u093e\u0930\u0947 \u092c\u095c\u0947 \u092c\u0941\u091c\u0941\u0930\u094d\u0917 \u0916\u093e\u0928-\u092a\u093e\u0928 \u0915\u0940 \u0938\u0932\u093e\u0939 \u0926\u0947\u0924\u0947 \u0928\u091c\u0930 \u0906 \u091c\u093e\u090f\u0902\u0917\u0947 \u0915\u092f\u094b\u0902\u0915\u093f \u0909\u0928\u094d\u0939\u0947\u0902 \u092a\u0924\u093e \u0925\u093e \u0915\u093f \u0915\u093f\u0938 \u091a\u0940\u091c \u0915\u0947 \u0916\u093e\u0928\u0947 \u0938\u0947 \u0915\u094d\u092f\u093e \u095e\u093e\u092f\u0926\u0947 \u0939\u0948 \u0914\u0930 \u0915\u094d\u092f\u093e \u0928\u0941\u0915\u0938\u093e\u0928 \u0939\u0948\u0964 \u092a\u0930\u0928\u094d\u0924\u0941 \u0906\u091c\u0915\u0932 \u0915\u0940 \u092d\u093e\u0917\u0926\u094c\u095c \u092d\u0930\u0940 \u091c\u093f\u0902\u0926\u0917\u0940 \u092e\u0947\u0902 \u0939\u092e \u0938\u092c \u0907\u0928 \u091a\u0940\u091c\u094b\u0902 \u0915\u094b \u092d\u0941\u0932\u0924\u0947 \u091c\u093e \u0930\u0939\u0947 \u0939\u0948 \u0914\u0930 <b>\u0907\u0902\u0917\u094d\u0932\u093f\u0936 \u0926\u0935\u093e\u0907\u092f\u094b\u0902</b> \u0914\u0930 <b>\u0938\u092a\u094d\u0932\u0940\u092e\u0947\u0902\u091f\u094d\u0938</b> \u0915\u094b \u091c\u094d\u092f\u093e\u0926\u093e \u092e\u0939\u0924\u094d\u0935 \u0926\u0947 \u0930\u0939\u0947 \u0939\u0948\u0964 <br><br>\u0905\u0917\u0930 \u0939\u092e \u0907\u0928 <b>\u092b\u0932/\u0938\u092c\u094d\u091c\u093f\u092f\u094b\u0902/\u092e\u0938\u093e\u0932\u094b\u0902/\u0914\u0937\u0927\u0940\u092f \u092a\u094c\u0927\u0947</b> \u0915\u0947 \u092b\u093e\u092f\u0926\u094b\u0902 \u0938\u0947 \u0905\u0935\u0917\u0924 \u0939\u094b \u091c\u093e\u090f\u0901 \u0924\u094b \u0905\u0935\u0936\u094d\u092f \u0939\u0940 \u0939\u092e\u0947\u0902 <b>\u0938\u094d\u0935\u0938\u094d\u0925</b> \u0914\u0930 <b>\u0938\u0941\u0916\u0940</b> \u091c\u0940\u0935\u0928 \u091c\u0940\u0928\u0947 \u0915\u093e \u0924\u0930\u0940\u0915\u093e \u092e\u093f\u0932 \u091c\u093e\u092f\u0947\u0917\u093e\u0964<br><br>\u0939\u092e\u093e\u0930\u0940 \u091f\u0940\u092e \u0928\u0947 \u0915\u0908\u0902 \u092e\u0939\u0940\u0928\u094b\u0902 \u0915\u0940 \u092e\u0947\u0939\u0928\u0924 \u0938\u0947 \u0907\u0928 <b>\u092c\u0947\u0939\u0924\u0930\u0940\u0928 \u090d\u092a\u094d\u0938</b> \u0915\u094b \u0924\u0948\u092f\u093e\u0930 \u0915\u093f\u092f\u093e \u0939\u0948 \u0914\u0930 \u0915\u093e\u092b\u0940 \u091f\u0947\u0938\u094d\u091f\u093f\u0902\u0917 \u0915\u0947 \u092c\u093e\u0926 \u0939\u092e \u0907\u0928 \u090d\u092a\u094d\u0938 \u0915\u094b \u090f\u0915 \u0936\u094d\u0930\u0943\u0902\u0916\u0932\u093e \u092e\u0947\u0902 \u0930\u093f\u0932\u0940\u095b \u0915\u0930 \u0930\u0939\u0947 \u0939\u0948\u0964 </br></br>\u0939\u092e\u093e\u0930\u093e <b>\u0909\u0926\u094d\u0926\u0947\u0936\u094d\u092f</b> \u0939\u0948 \u0915\u093f \u0939\u092e\u093e\u0930\u0947 \u0918\u0930 \u092e\u0947\u0902 \u0909\u092a\u0932\u092c\u094d\u0927 \u0907\u0928 \u0938\u093e\u0930\u0940 \u091a\u0940\u091c\u094b\u0902 (<b>\u092b\u0932/\u0938\u092c\u094d\u091c\u093f\u092f\u094b\u0902/\u092e\u0938\u093e\u0932\u094b\u0902/\u0914\u0937\u0927\u0940\u092f \u092a\u094c\u0927\u0947</b> ) \u0915\u0940 \u092a\u0942\u0930\u094d\u0923 \u091c\u093e\u0928\u0915\u093e\u0930\u0940 <b>\u0938\u0939\u091c</b> \u0914\u0930 <b>\u0938\u0930\u0932</b> \u092d\u093e\u0937\u093e \u092e\u0947\u0902 \u0906\u092a \u0938\u092c \u0924\u0915 \u092a\u0939\u0941\u0901\u091a\u093e \u0938\u0915\u0947\u0902 \u0914\u0930 \u092f\u0947 \u092a\u094d\u0930\u093e\u091a\u0940\u0928 \u092d\u093e\u0930\u0924\u0940\u092f \u0914\u0937\u0927\u0940\u092f \u091c\u094d\u091e\u093e\u0928 \u092a\u0940\u095d\u0940 \u0926\u0930 \u092a\u0940\u095d\u0940 \u0906\u0917\u0947 \u092c\u095d\u0924\u093e \u0930\u0939\u0947\u0964 <br><br>\u0939\u092e \u092f\u0947 \u0915\u093e\u092e\u0928\u093e \u0915\u0930\u0924\u0947 \u0939\u0948 \u0915\u093f \u092f\u0947 \u090d\u092a\u094d\u0938 \u0906\u092a\u0915\u0947 \u0932\u093f\u090f \u092c\u0939\u0941\u0924 <b>\u0909\u092a\u092f\u094b\u0917\u0940</b> \u0914\u0930 <b>\u091c\u094d\u091e\u093e\u0928\u0935\u0930\u094d\u0926\u0915</b> \u0930\u0939\u0947\u0917\u0940 \u0914\u0930 \u0906\u092a\u0915\u094b \u0938\u094d\u0935\u0938\u094d\u0925 \u0930\u0939\u0928\u0947 \u092e\u0947\u0902 \u092e\u0926\u0926 \u0915\u0930\u0947\u0917\u0940\u0964 <br><br>\u0939\u092e\u093e\u0930\u093e \u0906\u092a\u0938\u0947 \u0935\u093f\u0928\u092e\u094d\u0930 \u0928\u093f\u0935\u0947\u0926\u0928 \u0939\u0948 \u0915\u0940 \u0905\u0917\u0930 \u0907\u0928 \u090d\u092a\u094d\u0938 \u0915\u0947 \u0938\u092e\u094d\u092c\u0928\u094d\u0927 \u092e\u0947\u0902 \u0915\u094b\u0908 \u092d\u0940 <b>\u0938\u0941\u091d\u093e\u0935/\u0936\u093f\u0915\u093e\u092f\u0924</b> \u0939\u094b \u0924\u094b \u0939\u092e\u0947\u0902 \u0905\u0935\u0936\u094d\u092f \u0905\u0935\u0917\u0924 \u0915\u0930\u093e\u090f\u0902 \u0939\u092e\u093e\u0930\u0940 \u091f\u0940\u092e \u0907\u0938\u0915\u093e \u0930\u093f\u092a\u094d\u0932\u093e\u0908 \u0936\u0940\u0918\u094d\u0930 \u0915\u0930\u0947\u0917\u0940\u0964 \u0907\u0928 \u090d\u092a\u094d\u0938 \u0915\u094b \u0905\u092a\u0928\u0947 \u0926\u094b\u0938\u094d\u0924\u094b\u0902 \u0914\u0930 \u092a\u0930\u093f\u0935\u093e\u0930 \u0915\u0947 \u0938\u093e\u0925 <b>\u0936\u0947\u092f\u0930</b> \u0915\u0930\u0928\u093e \u0928\u093e \u092d\u0942\u0932\u0947\u0902 \u0924\u093e\u0915\u093f \u0935\u0947 \u092d\u0940 \u0907\u0938 \u092e\u0939\u0924\u094d\u0935\u092a\u0942\u0930\u094d\u0923 \u091c\u093e\u0928\u0915\u093e\u0930\u0940 \u0938\u0947 \u0932\u093e\u092d\u093e\u0928\u094d\u0935\u093f\u0924 \u0939\u094b \u0938\u0915\u0947\u0964 <br><br>\u0905\u0917\u0930 \u0906\u092a\u0915\u093e \u0938\u0939\u092f\u094b\u0917 \u0930\u0939\u093e \u0924\u094b \u0928\u093f\u0938\u0902\u0926\u0947\u0939 \u0939\u092e \u0907\u0928 \u090d\u092a\u094d\u0938 \u0915\u094b <b>\u0939\u093f\u0902\u0926\u0940</b> \u0915\u0947 \u0905\u0932\u093e\u0935\u093e \u0905\u0928\u094d\u092f \u092d\u093e\u0930\u0924\u0940\u092f \u092d\u093e\u0937\u093e\u0913\u0902 \u092e\u0947\u0902 \u092d\u0940 <b>\u0905\u0928\u0941\u0935\u093e\u0926</b> \u0915\u0930\u0928\u0947 \u0915\u093e \u092a\u094d\u0930\u092f\u0924\u094d\u0928 \u0915\u0930\u0947\u0902\u0917\u0947\u0964 <br><br><b>\u091c\u092f \u0939\u093f\u0928\u094d\u0926 \u091c\u092f \u092d\u093e\u0930\u0924!<br>Bright Leaf Team</b>";
public static String FACEBOK_URL = "https://www.facebook.com/BrightLeafApps";
public static String FACEBOK_PAGE_ID = "YOUR_FACEBOOK_PAGE_ID";
public static String RateUsLink="https://play.google.com/store/apps/details?id=com.dalsato.papayabenefits";
/**
 * The market scheme is handled only by a store app. MoreAppPlayStoreLink falls back to the http
 * link on the next line when no activity accepts it.
 */
public static String CompanyMarketLink="market://search?q=pub:BrightLeafApps";
public static String CompanyMarketLink2="http://play.google.com/store/apps/developer?id=BrightLeafApps";
/**
 * A FileProvider authority has to equal the android:authorities value of the provider declared in
 * the manifest, or content URIs built with it fail to resolve.
 */
public static final String AUTHORITIES_NAME="com.dalsato.papayabenefits.fileprovider";
public static String FeedbackEmail="feedback@brightleaf.example";

    /**
     * Must run before setContentView, because requestWindowFeature throws once the window content
     * has been created. Call it early in onCreate.
     */
    public static void FullScreencall(Activity context) {
        context.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Hide the status bar.
        context.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Tries the market link first. If no activity handles it, for example on a device without a
     * store app, the ActivityNotFoundException is caught and the web link is opened instead. The
     * fallback call is not wrapped, so a device that handles neither link still throws.
     */
    public static void MoreAppPlayStoreLink(Context context) {
        try
        {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(CompanyMarketLink)));
        }
        catch (ActivityNotFoundException e)
        {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(CompanyMarketLink2)));
        }
    }

    /**
     * Writes the flag that isFirstTimeLaunch reads. Passing false is what makes later launches
     * stop reporting as first.
     */
    public static void setFirstTimeLaunch(boolean isFirstTime, Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences(
                context.getString(R.string.preference_file_key), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean("IS_FIRST_TIME_LAUNCH", isFirstTime);
        // commit writes to disk synchronously before returning, so a read right after this call
        // sees the new value.
        editor.commit();
    }

    public static boolean IsAdDisable(Context context) {
        return false;
    }

    /**
     * The label from share_copy is the clip's description, not its content. The copied text
     * replaces whatever primary clip the clipboard held before.
     */
    public static void CopyToClipboard(Context context,String selectedText) {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText(context.getResources().getString(R.string.share_copy), selectedText);
            clipboard.setPrimaryClip(clip);
    }

    public static boolean isFirstTimeLaunch(Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences(
                context.getString(R.string.preference_file_key), Context.MODE_PRIVATE);
        // Defaults to true, so a fresh install or cleared app data reports a first launch until
        // setFirstTimeLaunch(false) has been stored.
        return sharedPref.getBoolean("IS_FIRST_TIME_LAUNCH",true);
    }

    /**
     * Returns true only when an active network exists and its state is CONNECTED. A CONNECTING
     * network, no network at all, or any exception from the service lookup, such as a
     * SecurityException when network-state permission is missing, all give false.
     */
    public static boolean isNetworkAvailable(Context context){
        try{
            ConnectivityManager cm =
                    (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = cm.getActiveNetworkInfo();
            if (netInfo != null && netInfo.getState()== NetworkInfo.State.CONNECTED) {
                return true;
            }
        }catch (Exception e){
            return false;
        }
        return false;
    }

    /**
     * Looks the package up with GET_ACTIVITIES, which also loads its activity list. It returns
     * false only on NameNotFoundException. On newer Android versions, package visibility rules can
     * make an installed package look absent here.
     */
    public static boolean isPackageExisted(Context context, String targetPackage){
        PackageManager pm=context.getPackageManager();
        try {
            pm.getPackageInfo(targetPackage,PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return true;
    }

    /**
     * Same outcome as isPackageExisted but with a lighter query: getApplicationInfo with flags 0
     * loads no component lists. Only NameNotFoundException maps to false, and other runtime
     * exceptions propagate.
     */
    public static boolean isAppInstalled(Context context,String packageName) {
         boolean app_installed = false;
        try {
            PackageManager pm = context.getPackageManager();
            pm.getApplicationInfo(packageName, 0);
            app_installed = true;
        }
        catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed ;
    }


    /**
     * Overwrites any earlier adurl value in the shared preferences file. Per SharedPreferences
     * rules, a null result removes the key instead of storing null.
     */
    public static void SaveAdImage(Context ctx,String result) {
        SharedPreferences sharedPref = ctx.getSharedPreferences(
                ctx.getString(R.string.preference_file_key), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString("adurl", result);
        editor.commit();
    }

    /**
     * The single-argument Html.fromHtml is deprecated from Android N. FROM_HTML_MODE_LEGACY
     * reproduces its parsing, so both branches render the same markup the same way on every API
     * level.
     */
    public static Spanned fromHtml(String source){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return  Html.fromHtml(source,Html.FROM_HTML_MODE_LEGACY);
        } else {
            return  Html.fromHtml(source);
        }
    }

    /**
     * Builds a plain-text ACTION_SEND with subject and body from string resources and wraps it in
     * a chooser titled by send_to. The chooser lets the user pick the target app even when a
     * default exists.
     */
    public static void ShareApp(Context context) {
        try
        {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.putExtra(Intent.EXTRA_SUBJECT,context.getResources().getString(R.string.share_app_subject));
            share.putExtra(Intent.EXTRA_TEXT, context.getResources().getString(R.string.share_app_text));
            share.setType("text/*");
            // setFlags replaces every flag already on the intent, and this one is set on the inner
            // share intent rather than on the chooser.
            share.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(Intent.createChooser(share, context.getResources().getString(R.string.send_to)));

        }
        catch (Exception e)
        {
            // Any failure, including no app able to receive text, is only logged under the
            // caller's simple class name and not rethrown, so the user sees nothing happen.
            Log.e(context.getClass().getSimpleName(), "Error writing bitmap", e);
        }
    }

    /**
     * Creates the FOLDER_NAME subdirectory under the given directory if it is missing, then
     * returns a File for title inside it. The returned file itself is not created. For example,
     * title "a.png" gives externalFilesDir/images/a.png.
     */
    private static File getFile(File externalFilesDir, String title) {
        File file = new File(externalFilesDir, FOLDER_NAME);
        if (!file.exists()) {
            file.mkdirs();
        }
        return new File(file, title);
    }

    /**
     * Builds a new request with default settings, no extras or targeting, each time it is called.
     * Callers can pass it straight to an ad view's load call.
     */
    public static AdRequest NewAdRequest() {
        AdRequest adRequest = new AdRequest.Builder().build();
        return adRequest;
    }

}
