/*
 * Lists the pictures of one item. onCreate maps the Type extra to a DBHelper gallery query for the
 * ID extra and collects each row's picture file name in order. It then adds one gallery_item
 * ImageView per name to the pictures layout and loads its image from the server.
 */
package com.norrivel.mh.arbaeen_android;

import Models.AdviceGallery;
import Models.AmakenGallery;
import Models.DBHelper;
import Models.MaarefGallery;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;
import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * The pictures of one item. The "Type" extra (Maaref, Amaken or Advice) picks the gallery table
 * and "ID" the item.
 */
public class Gallery extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.black));
        }

        Bundle extra = getIntent().getExtras();
        DBHelper db = new DBHelper(getApplicationContext());
        // Stays empty when Type matches none of the three names, which leaves the layout with no
        // pictures.
        List<String> pics = new ArrayList<>();
        // The ID extra is read with getInt, so the caller must put it in as an int.
        if (extra.getString("Type").equals("Maaref")) {
            for (MaarefGallery maarefGallery : db.maarefGalleries(extra.getInt("ID")))
                pics.add(maarefGallery.getPic());
        } else if (extra.getString("Type").equals("Amaken")) {
            for (AmakenGallery amakenGallery : db.amakenGalleries(extra.getInt("ID")))
                pics.add(amakenGallery.getPic());
        } else if (extra.getString("Type").equals("Advice")) {
            for (AdviceGallery adviceGallery : db.adviceGalleries(extra.getInt("ID")))
                pics.add(adviceGallery.getPic());
        }

        LinearLayout pictures = (LinearLayout) findViewById(R.id.pictures);
        ImageLoader image_loader = ImageLoader.getInstance();
        // ImageLoader must be initialised before displayImage; the same cache options serve every
        // picture.
        image_loader.init(ImageLoaderConfiguration.createDefault(getApplicationContext()));
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
        for (String pic : pics) {
            // Because attachToRoot is false, inflate returns the ImageView itself rather than the
            // parent, which the cast and displayImage need.
            ImageView picture = (ImageView) getLayoutInflater().inflate(R.layout.gallery_item, pictures, false);
            pictures.addView(picture);
            // The view is added before its image arrives because displayImage loads
            // asynchronously; for example, pic "a.jpg" is fetched as Files/a.jpg.
            image_loader.displayImage("http://arbaeen.example/Files/" + pic, picture, options);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context so Calligraphy can apply its fonts to inflated views.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
