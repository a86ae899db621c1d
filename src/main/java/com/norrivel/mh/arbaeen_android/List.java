/*
 * Shows one scrollable list screen whose contents depend on the "Type" string extra in the
 * launching intent. init() reads that extra and picks one branch. Each branch sets the header
 * text, loads rows from DBHelper and attaches the matching adapter to the RecyclerView. The
 * "Maaref" and "Amaken" branches also read an int "GroupID" to choose both the header and the
 * database group. The other three branches load a full table and ignore GroupID. Layout inflation
 * in onCreate must come before init(), because init() looks up views by id.
 */
package com.norrivel.mh.arbaeen_android;

import Adapters.AmakenAdapter;
import Adapters.ConversationAdapter;
import Adapters.MaarefAdapter;
import Adapters.MaddahiAdapter;
import Adapters.ZiaratAdapter;

import Models.DBHelper;
import Models.Maddahi;
import Models.Ziarat;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class List extends AppCompatActivity {
    RecyclerView recyclerView;
    Bundle extras;
    DBHelper db;
    TextView header_title;
    int width,height;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        Window window = getWindow();
        // Lets the window draw its own status bar background and drops translucency, so the colour
        // set below is the one shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Window.setStatusBarColor exists only from API 21, so older devices keep the theme's
        // status bar.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.black));
        }
        Display display = getWindowManager().getDefaultDisplay();
        width = display.getWidth();
        height = display.getHeight();
        // Runs after setContentView, because init() needs header_title and the RecyclerView to be
        // found by id.
        init();
    }

    public void init() {
        // The launching intent must carry extras with a "Type" string, because getExtras() and
        // getString("Type") are dereferenced with no null check.
        extras = getIntent().getExtras();
        header_title = (TextView) findViewById(R.id.header_title);
        recyclerView = (RecyclerView) findViewById(R.id.List);
        // A vertical LinearLayoutManager is required: a RecyclerView with no layout manager lays
        // out no rows.
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        db = new DBHelper(getApplicationContext());
        // "Type" is compared against fixed names in order. A value that matches none leaves the
        // header as the layout sets it and attaches no adapter.
        if (extras.getString("Type").equals("Maaref")){
            // Bundle.getInt returns 0 when "GroupID" is absent. No case then matches, the header
            // stays unchanged, and group 0 is still queried below.
            switch (extras.getInt("GroupID")){
                case 1:
                    header_title.setText("مباحث تاریخی زیارت");
                    break;
                case 2:
                    header_title.setText("زیارت در آیات و روایات");
                    break;
                case 3:
                    header_title.setText("آداب زیارت");
                    break;
                case 4:
                    header_title.setText("احکام زیارت");
                    break;
                case 5:
                    header_title.setText("آثار و برکات زیارت");
                    break;
                case 6:
                    header_title.setText("پاسخ به شبهات");
                    break;
            }
            // The same GroupID that picked the header filters the rows, so header and list stay in
            // step; for example, GroupID 3 gives the third title and group 3's rows.
            java.util.List<Models.Maaref> maarefs = db.GetMaarefs(extras.getInt("GroupID"));
            MaarefAdapter maarefAdapter = new MaarefAdapter(getApplicationContext(),this, maarefs);
            recyclerView.setAdapter(maarefAdapter);
        }
        else if (extras.getString("Type").equals("Amaken")){
            // Same pattern as the Maaref branch, with cases 1 to 8; an id outside that range
            // leaves the header unchanged.
            switch (extras.getInt("GroupID")){
                case 1:
                    header_title.setText("کشور عراق در یک نگاه");
                    break;
                case 2:
                    header_title.setText("نجف");
                    break;
                case 3:
                    header_title.setText("کوفه");
                    break;
                case 4:
                    header_title.setText("کربلا");
                    break;
                case 5:
                    header_title.setText("کاظمین");
                    break;
                case 6:
                    header_title.setText("بغداد");
                    break;
                case 7:
                    header_title.setText("کاظمین");
                    break;
                case 8:
                    header_title.setText("سایر شهرها");
                    break;
            }
            java.util.List<Models.Amaken> amakens =db.GetAmakens(extras.getInt("GroupID"));
            AmakenAdapter amakenAdapter = new AmakenAdapter( amakens,getApplicationContext(),this);
            recyclerView.setAdapter(amakenAdapter);
        }
        else if (extras.getString("Type").equals("Ziarat")){
                // The Ziarat, Maddahi and Conversation branches have a fixed title and load every
                // row. MainActivity launches them with "Type" alone and no GroupID.
                header_title.setText("متخب ادعیه و زیارات");
            java.util.List<Ziarat> ziarats = db.GetZiarats();
            ZiaratAdapter ziaratAdapter = new ZiaratAdapter(getApplicationContext(),this, ziarats);
            recyclerView.setAdapter(ziaratAdapter);
        }

        else if (extras.getString("Type").equals("Maddahi")){
            header_title.setText("منتخب روضه و مداحی");
            java.util.List<Maddahi> maddahis = db.GetMaddahis();
            MaddahiAdapter maddahiAdapter = new MaddahiAdapter(getApplicationContext(),this, maddahis);
            recyclerView.setAdapter(maddahiAdapter);
        }
        else if (extras.getString("Type").equals("Conversation")){
            header_title.setText("گفت و گوی زبان عربی");
            java.util.List<Models.Conversation> conversations = db.GetConversations();
            // Unlike the other adapters, this one receives only the list and the activity, with no
            // application context.
            ConversationAdapter conversationAdapter = new ConversationAdapter(conversations,this);
            recyclerView.setAdapter(conversationAdapter);
        }

    }

    /**
     * Wraps the base context with Calligraphy so that the font settings it applies reach this
     * activity's views.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }


}
