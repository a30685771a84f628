/*
 * Checks the item screen opened from the first home row: sharing its text, copying it, sharing it
 * as a JPEG card through a content URI, and its up, back and help actions. The copy check builds
 * its expected text from item 1 as DatabaseHandler returns it.
 */
package com.dalsato.papayabenefits;

import static com.dalsato.papayabenefits.Screens.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dalsato.papayabenefits.Acitivity.ItemsActivity;
import com.dalsato.papayabenefits.Modals.Item;
import com.dalsato.papayabenefits.Utils.DatabaseHandler;
import com.dalsato.papayabenefits.Utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ItemsActivityTest {

    /**
     * Read when the test instance is built, before any screen starts. The row at position 0 is
     * expected to show this item, and the card file name uses its id 1.
     */
    private final Item first = new DatabaseHandler(app()).GetItemByID(1);

    @Test
    public void sharesTheItemAsText() {
        openItem(home(), 0).findViewById(R.id.txtShareOther).performClick();
        Intent share = chosen(next());
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/*", share.getType());
        assertEquals("पाचन को बनाए बेहतर", share.getStringExtra(Intent.EXTRA_SUBJECT));
        // The share text wraps the caption in asterisks and ends with the short app URL; the
        // clipboard copy below has no asterisks and ends with app_url.
        assertEquals("*पाचन को बनाए बेहतर*\n\n"
                        + "पपीते में पपेन नाम का एंजाइम होता है जो भोजन के प्रोटीन को पचाने में मदद करता है।\n"
                        + "रोज़ सुबह खाली पेट पका पपीता खाने से कब्ज और गैस की परेशानी में राहत मिलती है।\n\n"
                        + string(R.string.appsorturl),
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void copiesTheItemToTheClipboard() {
        openItem(home(), 0).findViewById(R.id.txtCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(first.Caption + "\n\n" + first.Description + "\n\n" + string(R.string.app_url),
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(string(R.string.msg_text_copied), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharesTheItemAsAJpegCard() throws Exception {
        ItemsActivity item = openItem(home(), 0);
        item.findViewById(R.id.txtShareCard).performClick();
        // The card is written to the cache's images folder under the item's id.
        File card = new File(app().getCacheDir(), "images/1.jpg");
        byte[] head = Arrays.copyOf(Files.readAllBytes(card.toPath()), 2);
        // The bytes 0xFF 0xD8 are the JPEG start-of-image marker, so the file holds JPEG data, not
        // just a .jpg name.
        assertArrayEquals(new byte[]{(byte) 0xFF, (byte) 0xD8}, head);
        Intent share = chosen(next());
        assertEquals("image/jpeg", share.getType());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The image is offered as a content URI under the app's provider authority, not as a file
        // path.
        assertEquals("content", uri.getScheme());
        assertEquals(Utils.AUTHORITIES_NAME, uri.getAuthority());
        assertTrue(uri.getPath().endsWith("/1.jpg"));
        // After the card is made, the app-URL strip is left invisible.
        assertEquals(View.INVISIBLE, item.findViewById(R.id.layAppURL).getVisibility());
    }

    @Test
    public void upAndBackCloseAndHelpOpensThePublishersPage() {
        ItemsActivity item = openItem(home(), 0);
        shadowOf(item).clickMenuItem(R.id.action_help);
        assertView(Utils.CompanyMarketLink, next());
        // android.R.id.home is the toolbar's up button. Back needs a second item screen because up
        // has finished the first.
        shadowOf(item).clickMenuItem(android.R.id.home);
        assertTrue(item.isFinishing());
        ItemsActivity again = openItem(home(), 0);
        again.onBackPressed();
        assertTrue(again.isFinishing());
    }

    @Test
    public void helpFallsBackToTheWebLinkWhenNothingTakesMarket() {
        ItemsActivity item = openItem(home(), 0);
        // Only the web link resolves, so the first link finds no activity and help falls back to
        // CompanyMarketLink2.
        onlyResolves(Utils.CompanyMarketLink2);
        shadowOf(item).clickMenuItem(R.id.action_help);
        assertView(Utils.CompanyMarketLink2, next());
    }
}
