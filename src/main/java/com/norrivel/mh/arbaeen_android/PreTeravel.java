/*
 * Builds two lists. The advices come from DBHelper.GetAdvices into AdviceAdapter, and the pack
 * items are read straight from the Packs table into PackAdapter. The one DBHelper, conn, serves
 * both.
 */
package com.norrivel.mh.arbaeen_android;

import Adapters.AdviceAdapter;
import Adapters.PackAdapter;

import Models.DBHelper;
import Models.Pack;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Window;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * The pre-travel section: the advices, each opening Item, and the packing checklist, whose ticks
 * PackAdapter stores in the Packs table.
 */
public class PreTeravel extends AppCompatActivity {
    DBHelper conn;
    RecyclerView advices, packs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pre_teravel);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.black));
        }

        conn = new DBHelper(getApplicationContext());
        advices = (RecyclerView) findViewById(R.id.advices);
        advices.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        advices.setAdapter(new AdviceAdapter(conn.GetAdvices(), this));

        // Opened only for the Packs read and closed once the rows are copied into list.
        SQLiteDatabase db = conn.getReadableDatabase();
        List<Pack> list = new ArrayList<>();
        Cursor cursor = db.rawQuery("SELECT * FROM Packs", null);
        // A do-while reads before it checks, so an empty table must skip the loop; on an empty
        // cursor moveToFirst leaves no row to read.
        if (cursor.getCount() != 0) {
            cursor.moveToFirst();
            do {
                // Columns are found by name, so their order in the table does not matter. State
                // counts as ticked only when it holds 1; 0 or any other value is unticked.
                list.add(new Pack(cursor.getInt(cursor.getColumnIndex("PackID")),
                        cursor.getString(cursor.getColumnIndex("Title")),
                        cursor.getString(cursor.getColumnIndex("Pic")),
                        cursor.getInt(cursor.getColumnIndex("State")) == 1));
            } while (cursor.moveToNext());
        }
        // Both are closed before the adapters run, so list holds copied values and no cursor stays
        // open.
        cursor.close();
        db.close();
        packs = (RecyclerView) findViewById(R.id.packs);
        packs.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        packs.setAdapter(new PackAdapter(this, list));
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
