/*
 * Lists the text lines of one conversation, all in a single pass in onCreate. The launching intent
 * supplies a Title for the header and an ID. The ID selects rows from ConversationTexts through
 * DBHelper, each row becomes a ConversationText, and the finished list goes to a
 * ConversationTextAdapter on a RecyclerView. The database is opened and closed within that same
 * pass.
 */
package com.norrivel.mh.arbaeen_android;

import Adapters.ConversationTextAdapter;

import Models.ConversationText;
import Models.DBHelper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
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

import java.util.ArrayList;
import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class Conversation extends AppCompatActivity {
    /**
     * Used only to open a readable database in onCreate.
     */
    DBHelper conn;
    Bundle extras;
    RecyclerView recyclerView;
    int width,height;
    TextView header_title;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversation);

        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.black));
        }

        Display display = getWindowManager().getDefaultDisplay();
        width = display.getWidth();
        height = display.getHeight();
        header_title=(TextView)findViewById(R.id.header_title);
        // The extras are expected to carry "Title" as a String and "ID" as an int. Bundle.getInt
        // returns 0 when the key is absent, which would select ConversationID=0.
        extras = getIntent().getExtras();
        header_title.setText(extras.getString("Title"));

        conn =new DBHelper(getApplicationContext());
        recyclerView =(RecyclerView)findViewById(R.id.list);
        SQLiteDatabase db = conn.getReadableDatabase();
        List<ConversationText> conversationTexts =new ArrayList<>();
        ConversationText conversationText ;
        // The int is appended to the SQL text, so an ID of 7 yields ...WHERE ConversationID=7.
        Cursor cursor = db.rawQuery("SELECT * FROM ConversationTexts WHERE ConversationID="+extras.getInt("ID"),null);
        // On an empty result, moveToFirst leaves no current row. The count check below keeps the
        // do-while from reading a row that is not there.
        cursor.moveToFirst();
        if(cursor.getCount()!=0) {
            do {
                // Columns are looked up by name, so their order in the table does not matter. The
                // do-while reads the current row before moveToNext, so the first row is not
                // skipped.
                conversationText = new ConversationText(cursor.getInt(cursor.getColumnIndex("ConversationTextID")), cursor.getInt(cursor.getColumnIndex("ConversationID")),
                        cursor.getString(cursor.getColumnIndex("A1")), cursor.getString(cursor.getColumnIndex("F1")), cursor.getString(cursor.getColumnIndex("A2")), cursor.getString(cursor.getColumnIndex("F2")),
                        cursor.getDouble(cursor.getColumnIndex("LastModify")));
                conversationTexts.add(conversationText);
            } while (cursor.moveToNext());
        }
        // The rows are already copied into the list, so the adapter never touches the closed
        // cursor or database.
        cursor.close();
        db.close();
        // The list keeps the order SQLite returned, since no sorting is applied here.
        ConversationTextAdapter adapter = new ConversationTextAdapter(conversationTexts);
        // LinearLayoutManager lays the items out as a vertical list by default.
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
