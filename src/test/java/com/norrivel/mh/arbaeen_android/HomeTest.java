/*
 * Robolectric tests of the home screen, MainActivity. Each of its nine tiles and the search button
 * must start the expected activity with the expected "Type" extra. The side menu must hold four
 * items that open a share chooser, Contact and About. Leaving must take two back presses within
 * two seconds, which also releases the splash player started by MyApp.
 */
package com.norrivel.mh.arbaeen_android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.norrivel.mh.arbaeenandroid.R;
import com.special.ResideMenu.ResideMenu;
import com.special.ResideMenu.ResideMenuItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * getNextStartedActivity removes the intent it returns, so each click is paired with exactly
     * one call.
     */
    static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * A depth-first walk of the view tree that collects ResideMenuItem views in child order, the
     * order the menu test indexes them by; it does not look inside a ResideMenuItem.
     */
    static java.util.List<ResideMenuItem> menuItems(View view) {
        java.util.List<ResideMenuItem> items = new ArrayList<>();
        if (view instanceof ResideMenuItem)
            items.add((ResideMenuItem) view);
        else if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                items.addAll(menuItems(((ViewGroup) view).getChildAt(i)));
        return items;
    }

    @Test
    public void tilesAndSearchOpenTheirScreens() {
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        RelativeLayout all = (RelativeLayout) home.findViewById(R.id.all);
        View[] tiles = {home.h1, home.h2, home.h3, home.h4, home.h5, home.h6, home.h7, home.h8, home.h9};
        // Parallel to tiles: index i gives the activity and "Type" extra expected from tile i.
        // List and Amaken here are this package's activities, which is why java.util.List is
        // written out in full in this class.
        Class<?>[] screens = {Maaref.class, Map.class, PreTeravel.class, List.class, Amaken.class, List.class,
                List.class, About.class, Contact.class};
        // null means the tile sends no "Type" extra, because getStringExtra returns null when the
        // extra is absent.
        String[] types = {null, null, null, "Conversation", null, "Ziarat", "Maddahi", null, null};
        for (int i = 0; i < tiles.length; i++) {
            // Every tile must sit directly inside the "all" layout.
            assertEquals(all, tiles[i].getParent());
            tiles[i].performClick();
            Intent intent = next();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            assertEquals(types[i], intent.getStringExtra("Type"));
            // the screen itself starts
            assertFalse(Robolectric.buildActivity(screens[i].asSubclass(Activity.class), intent).setup().get().isFinishing());
        }
        home.findViewById(R.id.search).performClick();
        assertEquals(Search.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void menuOpensWithFourItemsThatOpenTheirScreens() {
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        View decor = home.getWindow().getDecorView();
        java.util.List<ResideMenuItem> items = menuItems(decor);
        assertEquals(4, items.size());
        // The menu is the first item's grandparent in the view tree.
        ResideMenu menu = (ResideMenu) items.get(0).getParent().getParent();
        assertFalse(menu.isShown());

        home.findViewById(R.id.mmm).performClick();
        assertTrue(menu.isOpened());
        assertTrue(items.get(0).isShown());

        // Item 1 must start a chooser that wraps an intent typed as an Android package archive.
        items.get(1).performClick();
        Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/vnd.android.package-archive", share.getType());
        items.get(2).performClick();
        assertEquals(Contact.class.getName(), next().getComponent().getClassName());
        items.get(3).performClick();
        assertEquals(About.class.getName(), next().getComponent().getClassName());

        // back closes the open menu and does not count toward leaving
        home.onBackPressed();
        assertFalse(menu.isOpened());
        assertFalse(home.isFinishing());
    }

    @Test
    public void secondBackWithinTwoSecondsLeavesAndStopsTheSplashSound() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity home = controller.get();
        MediaPlayer splash = MyApp.getSplashPlayer();
        // MyApp started this player when the application was created, before the activity.
        assertTrue(splash.isPlaying());

        home.onBackPressed();
        assertFalse(home.isFinishing());
        // Moves the main looper clock 2.1 seconds forward, past the two-second window, so the next
        // press counts as a first press again.
        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS);
        home.onBackPressed();
        assertFalse("the first press expired after two seconds", home.isFinishing());

        home.onBackPressed();
        assertTrue(home.isFinishing());
        // END is the MediaPlayer state after release, so leaving must release the splash player.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(splash).getState());
    }
}
