/*
 * Opens the aim screen through the home drawer's purpose entry, builds it from the intent that
 * entry started, and checks its title, the start and end of the aim text, and its help, up and
 * back actions.
 */
package com.dalsato.papayabenefits;

import static com.dalsato.papayabenefits.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.NavigationView;
import android.widget.TextView;

import com.dalsato.papayabenefits.Acitivity.OurAimActivity;
import com.dalsato.papayabenefits.Utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OurAimActivityTest {

    /**
     * The purpose entry starts its screen at once, so next() holds the intent without an idle.
     */
    private static OurAimActivity ourAim() {
        ((NavigationView) home().findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_purpose, 0);
        return Robolectric.buildActivity(OurAimActivity.class, next()).setup().get();
    }

    @Test
    public void showsTheTitleAndTheAim() {
        OurAimActivity ourAim = ourAim();
        assertEquals(string(R.string.our_aim_title), ourAim.getSupportActionBar().getTitle().toString());
        String aim = ((TextView) ourAim.findViewById(R.id.txtItemDetail)).getText().toString();
        // Only the opening words and the closing two lines, joined by a line break, are compared;
        // the text between them is not checked.
        assertTrue(aim.startsWith("भारतीय परम्परा में हमेशा से ही स्वदेशी चिकित्सा का"));
        assertTrue(aim.endsWith("जय हिन्द जय भारत!\nExample Apps Crew"));
    }

    @Test
    public void upAndBackCloseAndHelpOpensThePublishersPage() {
        OurAimActivity ourAim = ourAim();
        shadowOf(ourAim).clickMenuItem(R.id.action_help);
        assertView(Utils.CompanyMarketLink, next());
        shadowOf(ourAim).clickMenuItem(android.R.id.home);
        assertTrue(ourAim.isFinishing());
        // Back needs a fresh screen because up has already finished the first one.
        OurAimActivity again = ourAim();
        again.onBackPressed();
        assertTrue(again.isFinishing());
    }
}
