/*
 * Drives the exit screen that back on the home screen starts: its two-column grid of the
 * publisher's other apps, the offsets the grid's spacing decoration gives each cell, what tapping
 * a cell opens, and its four buttons. Each test reaches the screen the way a user would, through
 * exit(), and reads what the screen started, one intent at a time, with Screens.next().
 */
package com.dalsato.papayabenefits;

import static com.dalsato.papayabenefits.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalsato.papayabenefits.Acitivity.ExitActivity;
import com.dalsato.papayabenefits.Acitivity.HomeActivity;
import com.dalsato.papayabenefits.Utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExitActivityTest {

    /**
     * Back on a fresh home screen starts the exit screen, which is then built from that same
     * intent, so it gets whatever extras and flags the app set.
     */
    private static ExitActivity exit() {
        home().onBackPressed();
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class, next()).setup().get();
        idle();
        return exit;
    }

    /** Waits for Picasso, which loads on its own thread and fades its grey placeholder out, to show the colour. */
    private static void assertIconColour(int colour, ImageView icon) throws InterruptedException {
        Bitmap bitmap = Bitmap.createBitmap(icon.getWidth(), icon.getHeight(), Bitmap.Config.ARGB_8888);
        // At most 500 rounds, each sleeping 10 ms of real time for the loading thread and then
        // running 100 ms of main-looper time for the fade. If the colour never shows, the
        // assertion after the loop fails with the last pixel read.
        for (int wait = 0; wait < 500; wait++) {
            icon.draw(new Canvas(bitmap));
            if (bitmap.getPixel(icon.getWidth() / 2, icon.getHeight() / 2) == colour) {
                return;
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(colour, bitmap.getPixel(icon.getWidth() / 2, icon.getHeight() / 2));
    }

    @Test
    public void showsTheMoreAppsInATwoColumnSpacedGrid() throws Exception {
        RecyclerView grid = exit().findViewById(R.id.list);
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(3, grid.getAdapter().getItemCount());
        View left = row(grid, 0), right = row(grid, 1);
        assertEquals("आँवला के फायदे", ((TextView) left.findViewById(R.id.txtCaption)).getText().toString());
        assertEquals("तुलसी के फायदे", ((TextView) right.findViewById(R.id.txtCaption)).getText().toString());
        assertIconColour(0xFF43A047, (ImageView) left.findViewById(R.id.icon));

        Rect offsets = new Rect();
        grid.getLayoutManager().calculateItemDecorationsForChild(left, offsets);
        // These offsets match two columns, 8 px spacing and outer edges: for column 0, left = 8 -
        // 0*8/2 = 8 and right = 1*8/2 = 4, and a first-row cell gets a top of 8, with every cell a
        // bottom of 8.
        assertEquals(new Rect(8, 8, 4, 8), offsets);
        grid.getLayoutManager().calculateItemDecorationsForChild(right, offsets);
        // Column 1 gives left = 8 - 1*8/2 = 4 and right = 2*8/2 = 8, so the gap between the two
        // columns is 4 + 4 = 8, the same as the outer edges.
        assertEquals(new Rect(4, 8, 8, 8), offsets);
        grid.getLayoutManager().calculateItemDecorationsForChild(row(grid, 2), offsets);
        // Position 2 is column 0 of the second row, so it gets no top offset; the bottom offset of
        // 8 on the row above already separates the two rows.
        assertEquals(new Rect(8, 0, 4, 8), offsets);
    }

    @Test
    public void tappingAnAppOpensItsStorePage() {
        RecyclerView grid = exit().findViewById(R.id.list);
        row(grid, 1).performClick();
        // A listed app opens its store page by package id, while the third cell is expected to
        // open the publisher's market link instead.
        assertView("https://play.google.com/store/apps/details?id=com.example.tulsibenefits", next());
        row(grid, 2).performClick();
        assertView(Utils.CompanyMarketLink, next());
    }

    @Test
    public void buttonsCloseGoHomeShareAndRate() {
        ExitActivity exit = exit();
        exit.findViewById(R.id.txtExitShare).performClick();
        assertEquals(Intent.ACTION_SEND, chosen(next()).getAction());
        exit.findViewById(R.id.txtExitRate).performClick();
        assertView(Utils.RateUsLink, next());
        exit.findViewById(R.id.txtExitNo).performClick();
        Intent home = next();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // No must start home with exactly these two flags and nothing else, and it must finish the
        // exit screen.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags());
        assertTrue(exit.isFinishing());

        // A second exit screen is built because the first one has finished; Yes is expected only
        // to finish it.
        ExitActivity again = exit();
        again.findViewById(R.id.txtExitYes).performClick();
        assertTrue(again.isFinishing());
    }
}
