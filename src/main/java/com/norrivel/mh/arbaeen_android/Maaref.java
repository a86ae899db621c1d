/*
 * Lists content groups as tappable rows: onCreate sets the header from Title, inflates one
 * group_item per entry in titles, and each tap starts List. Type, Title and titles are plain
 * instance fields so that Amaken, which extends this class, can replace them in an instance
 * initializer. That initializer runs during construction, before onCreate reads the fields.
 */
package com.norrivel.mh.arbaeen_android;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * The Maaref groups, titled as List titles them. A tap opens List with this screen's Type and the
 * group's GroupID, which is its position plus one.
 */
public class Maaref extends AppCompatActivity {
    String Type = "Maaref";
    String Title = "معارف زیارت";
    String[] titles = {"مباحث تاریخی زیارت", "زیارت در آیات و روایات", "آداب زیارت", "احکام زیارت",
            "آثار و برکات زیارت", "پاسخ به شبهات"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maaref);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.black));
        }
        ((TextView) findViewById(R.id.header_title)).setText(Title);
        LinearLayout groups = (LinearLayout) findViewById(R.id.groups);
        for (int i = 0; i < titles.length; i++) {
            // A final per-iteration copy that the click listener can capture; for i = 0 it is 1.
            final int GroupID = i + 1;
            // attachToRoot false returns the TextView itself; addView below attaches it.
            TextView group = (TextView) getLayoutInflater().inflate(R.layout.group_item, groups, false);
            group.setText(titles[i]);
            group.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A click animation plays on the tapped row while List starts.
                    v.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.image_click));
                    // List here is this package's activity, not java.util.List.
                    Intent intent = new Intent(getApplicationContext(), List.class);
                    // This reads the field, so a subclass's Type, such as "Amaken", is what List
                    // receives.
                    intent.putExtra("Type", Type);
                    intent.putExtra("GroupID", GroupID);
                    startActivity(intent);
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                }
            });
            groups.addView(group);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
