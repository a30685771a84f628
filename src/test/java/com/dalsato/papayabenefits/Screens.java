package com.dalsato.papayabenefits;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalsato.papayabenefits.Acitivity.HomeActivity;
import com.dalsato.papayabenefits.Acitivity.ItemsActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Helpers for the tests: start screens the way the app does and read what they started. */
final class Screens {

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static String string(int id) {
        return app().getString(id);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The launcher activity, started and drawn. */
    static HomeActivity home() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        return home;
    }

    /** The next activity that the app started, or null. */
    static Intent next() {
        return shadowOf(app()).getNextStartedActivity();
    }

    /** The intent that a chooser offers. */
    static Intent chosen(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    static void assertView(String url, Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse(url), intent.getData());
    }

    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the home row at position and opens the item screen that the tap started. */
    static ItemsActivity openItem(HomeActivity home, int position) {
        row((RecyclerView) home.findViewById(R.id.list), position).performClick();
        ItemsActivity item = Robolectric.buildActivity(ItemsActivity.class, next()).setup().get();
        idle();
        return item;
    }

    /** Only links of the given scheme or URL resolve; any other view intent finds no activity. */
    static void onlyResolves(String url) {
        shadowOf(app()).checkActivities(true);
        ResolveInfo handler = new ResolveInfo();
        handler.activityInfo = new ActivityInfo();
        handler.activityInfo.packageName = "handler";
        handler.activityInfo.name = "Handler";
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), handler);
    }
}
