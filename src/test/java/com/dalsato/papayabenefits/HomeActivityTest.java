/*
 * Drives the home screen from app start: the App's font and package checks, then the toolbar,
 * drawer, banner and item list with its footer row, the first-launch disclaimer, and what each
 * row, footer link, drawer entry, menu item and back press starts. Some actions wait on the
 * InterstitialAd in use here, whose show() posts onAdClosed to the main looper. Such an action
 * starts nothing until idle() runs that message, so those tests assert null from next() first and
 * read the intent after idling.
 */
package com.dalsato.papayabenefits;

import static com.dalsato.papayabenefits.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalsato.papayabenefits.Acitivity.App;
import com.dalsato.papayabenefits.Acitivity.ExitActivity;
import com.dalsato.papayabenefits.Acitivity.HomeActivity;
import com.dalsato.papayabenefits.Acitivity.ItemsActivity;
import com.dalsato.papayabenefits.Acitivity.LikeActivity;
import com.dalsato.papayabenefits.Acitivity.OurAimActivity;
import com.dalsato.papayabenefits.Utils.Utils;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * Registers a package with the shadow package manager, so that code looking it up by name
     * finds it with this versionCode. Its ApplicationInfo is filled in with the same package name.
     */
    private static void install(String packageName, int versionCode) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionCode = versionCode;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        shadowOf(app().getPackageManager()).installPackage(info);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Runs a drawer entry as if it had been tapped, without opening the drawer.
     */
    private static void drawer(HomeActivity home, int entry) {
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(entry, 0);
    }

    @Test
    public void startLoadsFontsAndShowsToolbarDrawerBannerItemsAndFooter() {
        // The fonts are cleared and the flag is set to the opposite of what is expected, so the
        // asserts after onCreate show values that onCreate set, not ones left over from earlier.
        Utils.typeFaceNormal = null;
        Utils.typeFaceBold = null;
        Utils.WhatsAppInstalled = true;
        ((App) app()).onCreate();
        assertNotNull(Utils.typeFaceNormal);
        assertNotNull(Utils.typeFaceBold);
        assertFalse(Utils.WhatsAppInstalled);
        // After the package is installed, a second onCreate turns the flag true, so the check
        // reads the package manager afresh on each start.
        install("com.whatsapp", 1);
        ((App) app()).onCreate();
        assertTrue(Utils.WhatsAppInstalled);

        HomeActivity home = home();
        assertEquals(string(R.string.app_name), home.getSupportActionBar().getTitle().toString());
        assertTrue(home.findViewById(R.id.drawer_layout) instanceof DrawerLayout);
        assertTrue(home.findViewById(R.id.adView) instanceof AdView);
        RecyclerView list = home.findViewById(R.id.list);
        // Eight adapter rows: seven items numbered 1 to 7, then the share-and-rate footer at
        // position 7.
        assertEquals(8, list.getAdapter().getItemCount());
        View first = row(list, 0);
        assertEquals("1", text(first, R.id.txtNumber));
        assertEquals("पाचन को बनाए बेहतर", text(first, R.id.txtCaption));
        assertEquals("7", text(row(list, 6), R.id.txtNumber));
        View footer = row(list, 7);
        assertEquals(string(R.string.menu_share_caption), text(footer, R.id.txtShareCaption));
        assertEquals(string(R.string.menu_share_text), text(footer, R.id.txtShareText));
        assertEquals(string(R.string.menu_rate_caption), text(footer, R.id.txtRateCaption));
        assertEquals(string(R.string.menu_rate_text), text(footer, R.id.txtRateText));
    }

    @Test
    public void disclaimerShowsOnFirstLaunchOnly() {
        // The first home screen on a fresh install shows the disclaimer and clears the
        // first-launch mark.
        home();
        Dialog first = ShadowDialog.getLatestDialog();
        assertTrue(first.isShowing());
        assertEquals(string(R.string.disclaimer), ((TextView) first.findViewById(android.R.id.message)).getText().toString());
        assertFalse(Utils.isFirstTimeLaunch(app()));

        // A second home screen shows no new dialog, so the latest dialog is still the first one.
        home();
        assertSame(first, ShadowDialog.getLatestDialog());
    }

    @Test
    public void tappingARowOpensThatItem() {
        ItemsActivity item = openItem(home(), 1);
        assertEquals("रोग प्रतिरोधक क्षमता बढ़ाए", item.getSupportActionBar().getTitle().toString());
        assertEquals("रोग प्रतिरोधक क्षमता बढ़ाए", ((TextView) item.findViewById(R.id.txtItemTitle)).getText().toString());
        String detail = ((TextView) item.findViewById(R.id.txtItemDetail)).getText().toString();
        // The detail keeps the line breaks of the stored description, so the check includes the
        // first newline.
        assertTrue(detail.startsWith("पपीता विटामिन सी का अच्छा स्रोत है।\nएक कटोरी"));
    }

    @Test
    public void everyFourthOpenShowsTheInterstitialFirst() {
        HomeActivity home = home();
        View row = row((RecyclerView) home.findViewById(R.id.list), 2);
        // Taps 4 and 8 show the interstitial instead of opening the item, and the item opens only
        // when idle() runs the ad's posted close. The other six taps start the item at once. Every
        // tap, with or without the ad, carries the same id.
        for (int open = 1; open <= 8; open++) {
            row.performClick();
            if (open % 4 != 0) {
                // The row at position 2 carries id 3 in the "id" extra.
                assertEquals(3, next().getIntExtra("id", 0));
            } else {
                assertNull(next());
                idle();
                Intent afterAd = next();
                assertEquals(ItemsActivity.class.getName(), afterAd.getComponent().getClassName());
                assertEquals(3, afterAd.getIntExtra("id", 0));
            }
        }
    }

    @Test
    public void openWithNoInterstitialLoadedGoesStraightAndTheNextOpenTriesAgain() {
        HomeActivity home = home();
        View row = row((RecyclerView) home.findViewById(R.id.list), 0);
        // Three taps that each open the item at once, so the fourth open is the one that would
        // show the ad.
        for (int open = 1; open <= 3; open++) {
            row.performClick();
            next();
        }
        shadowOf(home).clickMenuItem(R.id.action_help); // shows the one loaded interstitial
        // The fourth open finds no ad loaded, because help used the only one, so it goes straight
        // to item 1 instead of waiting.
        row.performClick();
        assertEquals(1, next().getIntExtra("id", 0));
        idle(); // the help's ad closes and a new one loads
        // Help's own action, the publisher's market link, starts only once its ad has closed.
        assertView(Utils.CompanyMarketLink, next());
        // Because the fourth open went straight, the next open tries the ad again; a new one has
        // loaded, so nothing starts yet.
        row.performClick();
        assertNull(next());
    }

    @Test
    public void footerSharesAndRatesTheApp() {
        View footer = row((RecyclerView) home().findViewById(R.id.list), 7);
        // The caption and the text of each footer half each take the tap, so every view is tapped
        // and checked on its own.
        for (int id : new int[]{R.id.txtShareCaption, R.id.txtShareText}) {
            footer.findViewById(id).performClick();
            Intent share = chosen(next());
            assertEquals(Intent.ACTION_SEND, share.getAction());
            assertEquals("text/*", share.getType());
            assertEquals(string(R.string.share_app_subject), share.getStringExtra(Intent.EXTRA_SUBJECT));
            assertEquals(string(R.string.share_app_text), share.getStringExtra(Intent.EXTRA_TEXT));
        }
        for (int id : new int[]{R.id.txtRateCaption, R.id.txtRateText}) {
            footer.findViewById(id).performClick();
            assertView(Utils.RateUsLink, next());
        }
    }

    @Test
    public void drawerEntriesThatActAtOnce() {
        HomeActivity home = home();
        // These five entries start their intent at once, with no interstitial in between, so
        // next() has it right after each tap.
        drawer(home, R.id.nav_share);
        assertEquals(Intent.ACTION_SEND, chosen(next()).getAction());
        // Update and rate both open the same RateUsLink.
        drawer(home, R.id.nav_update_app);
        assertView(Utils.RateUsLink, next());
        drawer(home, R.id.nav_rate);
        assertView(Utils.RateUsLink, next());
        drawer(home, R.id.nav_other_app);
        assertView(Utils.CompanyMarketLink, next());
        drawer(home, R.id.nav_purpose);
        assertEquals(OurAimActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void drawerFeedbackAndDisclaimerActWhenTheInterstitialCloses() {
        HomeActivity home = home();
        // Feedback shows the interstitial first: nothing has started until idle() runs the ad's
        // close.
        drawer(home, R.id.nav_feedback);
        assertNull(next());
        idle();
        Intent mail = chosen(next());
        assertEquals("message/rfc822", mail.getType());
        assertEquals(Utils.FeedbackEmail, mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).startsWith(string(R.string.app_name)));
        String body = mail.getStringExtra(Intent.EXTRA_TEXT);
        // Only the fixed labels and the 1.0 version are checked; the OS version and the model come
        // from the runtime.
        assertTrue(body.contains("App Version: 1.0") && body.contains("Device OS version: ") && body.contains("Device Model: "));

        // The disclaimer from the first launch is still the latest dialog; it is dismissed so that
        // a showing dialog later can only come from the drawer entry.
        Dialog disclaimer = ShadowDialog.getLatestDialog();
        disclaimer.dismiss();
        drawer(home, R.id.nav_disclaimer);
        // Before the ad closes, the drawer entry has shown no new dialog.
        assertSame(disclaimer, ShadowDialog.getLatestDialog());
        idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(string(R.string.disclaimer),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void facebookLinkFollowsTheInstalledAppVersion() {
        HomeActivity home = home();
        drawer(home, R.id.nav_facebook);
        // With no page app installed, the entry opens the page's web URL.
        assertView(Utils.FACEBOK_URL, next());
        install("com.facebook.katana", 3002849);
        drawer(home, R.id.nav_facebook);
        assertView("fb://page/" + Utils.FACEBOK_PAGE_ID, next());
        install("com.facebook.katana", 3002850);
        drawer(home, R.id.nav_facebook);
        assertView("fb://facewebmodal/f?href=" + Utils.FACEBOK_URL, next());
    }

    @Test
    public void facebookOpensLikeActivityWhenNothingTakesTheLink() {
        HomeActivity home = home();
        // With activity checks on and nothing registered for the link, starting the view intent
        // fails, and the app falls back to LikeActivity.
        shadowOf(app()).checkActivities(true);
        drawer(home, R.id.nav_facebook);
        Intent like = next();
        assertEquals(LikeActivity.class.getName(), like.getComponent().getClassName());
        LikeActivity page = Robolectric.buildActivity(LikeActivity.class, like).setup().get();
        // LikeActivity sets a bare WebView as its content view, so the WebView is the first child
        // of the content frame.
        android.webkit.WebView web = (android.webkit.WebView) ((android.view.ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(Utils.FACEBOK_URL, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void helpMenuWaitsForALoadedInterstitialElseOpensAtOnce() {
        HomeActivity home = home();
        // The first help tap shows the loaded interstitial and starts nothing. A second tap while
        // that ad is up finds none loaded, so it opens the link at once.
        shadowOf(home).clickMenuItem(R.id.action_help);
        assertNull(next());
        shadowOf(home).clickMenuItem(R.id.action_help); // the ad is showing: none is loaded
        assertView(Utils.CompanyMarketLink, next());
        // Closing the ad then starts the first tap's link too, so the link starts twice in all.
        idle();
        assertView(Utils.CompanyMarketLink, next());
    }

    @Test
    public void backAtTheRootOpensExitAndFinishesHome() {
        HomeActivity home = home();
        home.onBackPressed();
        Intent exit = next();
        assertEquals(ExitActivity.class.getName(), exit.getComponent().getClassName());
        // Exit must start with exactly these two flags, and home must finish.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, exit.getFlags());
        assertTrue(home.isFinishing());
    }
}
