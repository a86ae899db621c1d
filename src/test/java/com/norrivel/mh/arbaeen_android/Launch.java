/*
 * Prints rather than asserts. It waits for the tasks the application starts, then builds the
 * activity that the manifest's launch Intent names. It prints one line per child of R.id.all and
 * one per side-menu item. opens turns each tap into a label built from the Intent it fires. When
 * that Intent has a "Type" extra, opens also opens List with it to count the rows. The mmm child
 * is labelled "menu" instead of being tapped, and is clicked afterwards so its menu items can be
 * listed.
 */
package com.norrivel.mh.arbaeen_android;

import static com.norrivel.mh.arbaeen_android.HomeTest.menuItems;
import static com.norrivel.mh.arbaeen_android.HomeTest.next;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.special.ResideMenu.ResideMenuItem;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app: the content server's stand-in, then MyApp and the launcher activity under
 * Robolectric, and prints what the home screen shows and where each part of it leads.
 * Run: mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @BeforeClass
    public static void startServer() throws Exception {
        ServedContentTest.startServer();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        ServedContentTest.stopServer();
    }

    /**
     * Every tapped view is expected to fire an Intent.
     */
    static String opens(View view) {
        view.performClick();
        Intent intent = next();
        // An explicit Intent is named by its short class name, an implicit one by its action.
        String screen = intent.getComponent() == null ? intent.getAction() : intent.getComponent().getShortClassName();
        if (!intent.hasExtra("Type"))
            return screen;
        // List is the app's List activity, since java.util.List is not imported.
        List list = Robolectric.buildActivity(List.class, intent).setup().get();
        return screen + " (" + intent.getStringExtra("Type") + "): " + list.recyclerView.getAdapter().getItemCount() + " rows";
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Waits so that the home screen shows what the first sync stored.
        ServedContentTest.awaitTasks();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class is loaded by name, so the walk follows whichever activity the manifest marks
        // as launcher.
        Activity home = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        System.out.println("== " + launch.getComponent().getClassName() + ", splash sound playing: " + MyApp.getSplashPlayer().isPlaying());
        ViewGroup all = (ViewGroup) home.findViewById(com.norrivel.mh.arbaeenandroid.R.id.all);
        for (int i = 0; i < all.getChildCount(); i++) {
            View view = all.getChildAt(i);
            // A TextView child is named by its text, and any other child with an id by its
            // resource entry name. Any remaining child is cast to ImageView and named by the
            // drawable its background was created from.
            String name = view instanceof TextView ? "button '" + ((TextView) view).getText() + "'"
                    : view.getId() != View.NO_ID ? app.getResources().getResourceEntryName(view.getId()) + " button"
                    : "tile " + app.getResources().getResourceEntryName(shadowOf(((ImageView) view).getBackground()).getCreatedFromResId());
            System.out.println(name + " -> " + (view.getId() == com.norrivel.mh.arbaeenandroid.R.id.mmm ? "menu" : opens(view)));
        }
        home.findViewById(com.norrivel.mh.arbaeenandroid.R.id.mmm).performClick();
        // Child 1 of each menu item is taken as its title TextView. Items with no click listener
        // print "-" and are not tapped.
        for (ResideMenuItem item : menuItems(home.getWindow().getDecorView())) {
            String title = ((TextView) item.getChildAt(1)).getText().toString();
            System.out.println("menu '" + title + "' -> " + (item.hasOnClickListeners() ? opens(item) : "-"));
        }
    }
}
