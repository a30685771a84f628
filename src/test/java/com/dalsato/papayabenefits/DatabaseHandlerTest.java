/*
 * Checks DatabaseHandler's search: a term found in an item's tag or caption returns that item, an
 * unmatched term returns an empty list, and a search leaves no cursor unclosed.
 */
package com.dalsato.papayabenefits;

import static com.dalsato.papayabenefits.Screens.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalsato.papayabenefits.Modals.Item;
import com.dalsato.papayabenefits.Utils.DatabaseHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCloseGuard;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHandlerTest {

    @Test
    public void searchFindsItemsByTagOrCaption() {
        DatabaseHandler db = new DatabaseHandler(app());
        List<Item> byTag = db.GetItemsByName("कब्ज");
        assertEquals(1, byTag.size());
        assertEquals(1, byTag.get(0).Id);
        List<Item> byCaption = db.GetItemsByName("फायदेमंद");
        assertEquals(1, byCaption.size());
        assertEquals(3, byCaption.get(0).Id);
        assertTrue(db.GetItemsByName("पपेन").isEmpty());
    }

    @Test
    public void searchLeavesNoCursorOpen() {
        DatabaseHandler db = new DatabaseHandler(app());
        // Opening the database first keeps any close-guard errors from the open itself out of the
        // baseline count.
        db.getWritableDatabase();
        int open = ShadowCloseGuard.getErrors().size();
        db.GetItemsByName("पपीता");
        // Any cursor the search left unclosed would add an error and raise the count above the
        // baseline.
        assertEquals(open, ShadowCloseGuard.getErrors().size());
    }
}
