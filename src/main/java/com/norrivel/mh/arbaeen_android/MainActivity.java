/*
 * Builds the home screen: a right-side slide-in menu plus a grid of nine image tiles and a search
 * button, each of which opens another activity with a fade transition. onCreate reads the display
 * size before initmenu() and inititems(), because both use width and height for sizing. Tile sizes
 * and margins are scaled from a 720×1280 reference layout, so the grid keeps its proportions on
 * other screens. Three tiles open List with a "Type" extra, and the others open dedicated
 * activities. Back first closes the menu if it is open. Otherwise leaving takes two presses within
 * two seconds, and the second press also stops the splash sound player held by MyApp.
 */
package com.norrivel.mh.arbaeen_android;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.special.ResideMenu.ResideMenu;
import com.special.ResideMenu.ResideMenuItem;

import java.io.File;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class MainActivity extends AppCompatActivity {
    /**
     * The nine image tiles are built in code by inititems(), while the search button comes from
     * the layout.
     */
    ImageView   h1,h2,h3,h4,h5,h6,h7,h8,h9,search;
    /**
     * Screen size in pixels, read once in onCreate and used by the menu and the tile geometry.
     */
    int width,height;
    private ResideMenu resideMenu;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must run before initmenu() and inititems(), which both read width and height.
        Display display = getWindowManager().getDefaultDisplay();
        width = display.getWidth();
        height = display.getHeight();
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.black));
        }
        initmenu();
        inititems();

    }
    /**
     * Creates the slide-in menu, attaches it to this activity and adds four items on its right
     * side. Items are wired by their index in the loop.
     */
    public void initmenu() {

        resideMenu = new ResideMenu(this);
        // View.setLayoutDirection exists only from API 17, so older devices keep the default
        // direction.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
            resideMenu.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        resideMenu.setMinimumWidth(width);
        resideMenu.setBackground(R.drawable.menu_back);
        resideMenu.attachToActivity(this);
        // titles and icon are parallel arrays, so entry i of each forms one menu item. Adding a
        // title without an icon would overrun icon[i].
        String[] titles = {"صفحه اصلی", "ارسال برنامه", "ارتباط با ما", "درباره ما",};
        int[] icon = new int[]
                {R.drawable.home, R.drawable.share, R.drawable.contact, R.drawable.website};
        for (int i = 0; i < titles.length; i++) {
            final ResideMenuItem item = new ResideMenuItem(MainActivity.this, icon[i], titles[i]);
            item.setHovered(true);
            item.setMinimumWidth(width);
            item.setGravity(Gravity.CENTER);
            resideMenu.setMinimumWidth(width);
            resideMenu.addMenuItem(item, ResideMenu.DIRECTION_RIGHT);
            // Index 0, the first entry, gets no click listener. Indexes 1 to 3 get share, contact
            // and about actions.
            switch (i) {
                case 1:
                    item.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Shares the installed APK itself: publicSourceDir gives the package's
                            // file path, which is sent as a file Uri with the APK MIME type
                            // through a chooser. Any exception is only logged under the tag
                            // "ShareApp".
                            try {
                                PackageManager pm = getPackageManager();
                                ApplicationInfo ai = pm.getApplicationInfo(getPackageName(), 0);
                                File srcFile = new File(ai.publicSourceDir);
                                Intent share = new Intent();
                                share.setAction(Intent.ACTION_SEND);
                                share.setType("application/vnd.android.package-archive");
                                share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(srcFile));
                                startActivity(Intent.createChooser(share, "اشتراک برنامه"));
                            }catch (Exception e){
                                Log.e("ShareApp",e.getMessage());
                            }
                        }
                    });
                    break;
                case 2:
                    item.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            v.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.image_click));
                            // The menu's contact and about items open the same activities as tiles
                            // h9 and h8.
                            Intent intent=new Intent(getApplicationContext(),Contact.class);
                            startActivity(intent);
                            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        }
                    });
                    break;
                case 3:
                    item.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            v.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.image_click));
                            Intent intent=new Intent(getApplicationContext(),About.class);
                            startActivity(intent);
                            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                        }
                    });
                    break;
            }
        }
        // The layout view with id mmm is the only control shown here that opens the menu, sliding
        // it in from the right to match the side its items were added to.
        findViewById(R.id.mmm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resideMenu.openMenu(ResideMenu.DIRECTION_RIGHT);
            }
        });
    }
    /**
     * Adds nine ImageViews to the RelativeLayout all. Each is sized 183×187 in the reference units
     * and placed by its left, top and right margins. On a 1080×1920 screen each tile is
     * 1080*183/720 = 274 by 1920*187/1280 = 280 pixels, since integer division drops the fraction.
     * Multiplying before dividing keeps that precision.
     */
    public void inititems(){
        RelativeLayout all=(RelativeLayout)findViewById(R.id.all);
        h1=new ImageView(getApplicationContext());
        h1.setBackgroundResource(R.drawable.h1);
        RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(width * 183 / 720, height * 187 / 1280);
        // For h1, the left and right margins are both 267/720 of the width, which centres it in
        // the top row, with its top at 267/1280 of the height.
        params.setMargins(width*267/720, height*267/1280, width*267/720, 0);
        h1.setLayoutParams(params);
        all.addView(h1);
        h1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.image_click));
                Intent intent = new Intent(getApplicationContext(), Maaref.class);
                startActivity(intent);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });


        h2=new ImageView(getApplicationContext());
        RelativeLayout.LayoutParams params2=new RelativeLayout.LayoutParams( width*183/720, height*187/1280);
        // The second row starts at 472/1280 of the height, with h2 on the right (left margin 380)
        // and h3 on the left (left margin 150).
        params2.setMargins(width*380/720, height*472/1280, width*158/720,0);
        h2.setLayoutParams(params2);
        h2.setBackgroundResource(R.drawable.h2);
        all.addView(h2);
        h2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.image_click));
                Intent intent = new Intent(getApplicationContext(), Map.class);
                startActivity(intent);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });

        h3=new ImageView(getApplicationContext());
        RelativeLayout.LayoutParams params3=new RelativeLayout.LayoutParams(width*183/720, height*187/1280);
        params3.setMargins( width*150/720, height*472/1280,width*380/720, 0);
        h3.setLayoutParams(params3);
        h3.setBackgroundResource(R.drawable.h3);
        all.addView(h3);
        h3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.image_click));
                Intent intent = new Intent(getApplicationContext(), PreTeravel.class);
                startActivity(intent);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });


        h4=new ImageView(getApplicationContext());
        RelativeLayout.LayoutParams params4=new RelativeLayout.LayoutParams( width*183/720, height*187/1280);
        // The third row at 674/1280 has three columns by left margin: 500 on the right (h4), 267
        // in the centre (h5) and 29 on the left (h6). The fourth row at 885/1280 repeats these
        // columns for h7, h8 and h9.
        params4.setMargins(width*500/720, height*674/1280, width*38/720, 0);
        h4.setLayoutParams(params4);
        h4.setBackgroundResource(R.drawable.h4);
        all.addView(h4);
        h4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.image_click));
                Intent intent = new Intent(getApplicationContext(), List.class);
                // List needs the "Type" extra to pick its content. "Conversation", "Ziarat" and
                // "Maddahi" are branches there that do not read a GroupID, so none is passed.
                intent.putExtra("Type", "Conversation");
                startActivity(intent);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });


        h5=new ImageView(getApplicationContext());
        RelativeLayout.LayoutParams params5=new RelativeLayout.LayoutParams(width*183/720, height*187/1280);
        params5.setMargins( width*267/720, height*674/1280,width*268/720, 0);
        h5.setLayoutParams(params5);
        h5.setBackgroundResource(R.drawable.h5);
        all.addView(h5);
        h5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.image_click));
                Intent intent = new Intent(getApplicationContext(), Amaken.class);
                startActivity(intent);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });


        h6=new ImageView(getApplicationContext());
        RelativeLayout.LayoutParams params6=new RelativeLayout.LayoutParams( width*183/720, height*187/1280);
        params6.setMargins(width*29/720, height*674/1280, width*510/720, 0);
        h6.setLayoutParams(params6);
        h6.setBackgroundResource(R.drawable.h6);
        all.addView(h6);
        h6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.image_click));
                Intent intent = new Intent(getApplicationContext(), List.class);
                intent.putExtra("Type", "Ziarat");
                startActivity(intent);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });


        h7=new ImageView(getApplicationContext());
        RelativeLayout.LayoutParams params7=new RelativeLayout.LayoutParams(width*183/720, height*187/1280);
        params7.setMargins( width*500/720, height*885/1280,width*38/720, 0);
        h7.setLayoutParams(params7);
        h7.setBackgroundResource(R.drawable.h7);
        all.addView(h7);
        h7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.image_click));
                Intent intent = new Intent(getApplicationContext(), List.class);
                intent.putExtra("Type", "Maddahi");
                startActivity(intent);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });


        h8=new ImageView(getApplicationContext());
        RelativeLayout.LayoutParams params8=new RelativeLayout.LayoutParams( width*183/720, height*187/1280);
        params8.setMargins(width*267/720, height*885/1280, width*268/720,0);
        h8.setLayoutParams(params8);
        h8.setBackgroundResource(R.drawable.h8);
        all.addView(h8);
        h8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.image_click));
                Intent intent = new Intent(getApplicationContext(), About.class);
                startActivity(intent);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });


        h9=new ImageView(getApplicationContext());
        RelativeLayout.LayoutParams params9=new RelativeLayout.LayoutParams( width*183/720, height*187/1280);
        params9.setMargins(width*29/720, height*885/1280, width*510/720, 0);
        h9.setLayoutParams(params9);
        h9.setBackgroundResource(R.drawable.h9);
        all.addView(h9);
        h9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.image_click));
                Intent intent = new Intent(getApplicationContext(), Contact.class);
                startActivity(intent);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });


        // Unlike the tiles, search is inflated from the layout, so it keeps the position and size
        // the XML gives it.
        search=(ImageView)findViewById(R.id.search);
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.image_click));
                Intent intent = new Intent(getApplicationContext(), Search.class);
                startActivity(intent);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });
    }
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * Set by the first back press and cleared by a Handler 2000 ms later. A second press while it
     * is true takes the exit path.
     */
    boolean doubleBackToExitPressedOnce = false;

    @Override
    public void onBackPressed() {
        // An open menu consumes the back press, so closing the menu never counts toward the
        // double-press exit.
        if (resideMenu.isOpened())
            resideMenu.closeMenu();
        else {
            if (doubleBackToExitPressedOnce) {
                // The shared splash player is paused, stopped and released only if it is still
                // playing, so sound started at launch ends when the app is left.
                if (MyApp.getSplashPlayer().isPlaying()) {
                    MyApp.getSplashPlayer().pause();
                    MyApp.getSplashPlayer().stop();
                    MyApp.getSplashPlayer().release();
                }
                super.onBackPressed();
            }
            this.doubleBackToExitPressedOnce = true;
            Snackbar.make(findViewById(android.R.id.content), "جهت خروج دوباره کلیک کنید", Snackbar.LENGTH_LONG).show();
            // Resets the flag after 2000 ms, so two presses more than two seconds apart each count
            // as a first press.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    doubleBackToExitPressedOnce = false;
                }
            }, 2000);
        }
    }
}
