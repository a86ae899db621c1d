/*
 * Provides a search screen that looks for the entered text in several database tables and lists
 * every hit together. onCreate sets the status bar colour, binds the views, creates a DBHelper and
 * installs a click handler on the search image, and all searching happens inside that handler. On
 * each click the handler picks a column from the radio buttons and runs one LIKE query per table.
 * It wraps each row in a SearchObj tagged with its section, then shows a count toast and hands the
 * combined list to a SearchAdapter in the RecyclerView.
 */
package com.norrivel.mh.arbaeen_android;

import Adapters.SearchAdapter;

import Models.DBHelper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class Search extends AppCompatActivity {

    /**
     * Created once in onCreate and reused by every search, while db is reopened from it at the
     * start of each click and closed at the end of that click.
     */
    DBHelper conn;
    SQLiteDatabase db;
    ImageView search_bt;
    EditText search_et;
    RecyclerView list;

    /**
     * When T1 is checked the Title column is searched, otherwise the Text column is.
     */
    RadioButton T1;
    RadioButton T2;

    //Model
    public class SearchObj{

        /**
         * Leaves ID at 0 and every string at null until the setters are called.
         */
        public SearchObj() {
        }

        /**
         * ID holds the value of the row's table-specific key column, such as MaarefID or AdviceID,
         * so an ID alone does not tell which table it came from; Type and TypeName carry that.
         */
        int ID;
        String Title;
        String Pic;
        String Type;
        String TypeName;

        public SearchObj(int ID, String title, String pic, String type, String type_name) {
            this.ID = ID;
            Title = title;
            Pic = pic;
            Type = type;
            TypeName = type_name;
        }

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String title) {
            Title = title;
        }

        public String getPic() {
            return Pic;
        }

        public void setPic(String pic) {
            Pic = pic;
        }

        public String getType() {
            return Type;
        }

        public void setType(String type) {
            Type = type;
        }

        public String getTypeName() {
            return TypeName;
        }

        public void setTypeName(String typeName) {
            TypeName = typeName;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        Window window = this.getWindow();
        // Drawing the system bar background and clearing translucent status are both needed for
        // setStatusBarColor below to take visible effect.
        window.addFlags(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // setStatusBarColor exists only from API 21, so older devices keep their default status
        // bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.black));
        }

        search_bt = (ImageView)findViewById(R.id.search_bt);
        search_et = (EditText)findViewById(R.id.search_et);
        list = (RecyclerView)findViewById(R.id.list);
        T1 = (RadioButton) findViewById(R.id.T1);
        T2 = (RadioButton) findViewById(R.id.T2);
        // Built on the application context rather than the activity.
        conn = new DBHelper(getApplicationContext());

        search_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only an exactly empty string is rejected; text made of spaces passes and is
                // searched as entered.
                if(search_et.getText().toString().equals(""))
                    Snackbar.make(findViewById(android.R.id.content),"لطفا متنی جهت جستجو وارد نمایید", Snackbar.LENGTH_LONG).show();
                else {

                    // A fresh list on every click, so each search replaces the previous results
                    // instead of adding to them.
                    List<SearchObj> li = new ArrayList<SearchObj>();
                    // T is spliced into the SQL as a column name, so it must only ever hold one of
                    // these two literals; the user's text goes in separately as a bound parameter.
                    String T = "Text";
                    if(T1.isChecked())
                        T = "Title";

                    // Opened per click and closed at the end of the handler, after all queries
                    // have run.
                    db = conn.getWritableDatabase();
                    Cursor cursor;

                    //Search in Maaref
                    cursor = db.rawQuery("SELECT * FROM " + "Maarefs" + " WHERE " + T + " LIKE ?", new String[]{"%" + search_et.getText().toString() + "%"});
                    // The count check guards the moveToFirst then do/while pattern, which would
                    // otherwise try to read a row from an empty cursor; the pattern %text% matches
                    // anywhere, so entering ab matches a title such as cabin.
                    if (cursor.getCount() != 0) {
                        cursor.moveToFirst();
                        do {
                            // Column indexes are looked up by name for each row, and rows are
                            // appended table by table, so the list shows Maarefs, Advices,
                            // Conversations, Amakens, Ziarats and then Maddahis hits in that
                            // order.
                            li.add(new SearchObj(cursor.getInt(cursor.getColumnIndex("MaarefID")),
                                    cursor.getString(cursor.getColumnIndex("Title")),
                                    cursor.getString(cursor.getColumnIndex("Pic")),
                                    "Maaref", "بخش معارف"));
                        } while (cursor.moveToNext());
                    }
                    // Each cursor is closed before the variable is reused for the next table's
                    // query.
                    cursor.close();

                    //Search in Advices
                    cursor = db.rawQuery("SELECT * FROM " + "Advices" + " WHERE " + T + " LIKE ?", new String[]{"%" + search_et.getText().toString() + "%"});
                    if (cursor.getCount() != 0) {
                        cursor.moveToFirst();
                        do {
                            li.add(new SearchObj(cursor.getInt(cursor.getColumnIndex("AdviceID")),
                                    cursor.getString(cursor.getColumnIndex("Title")),
                                    cursor.getString(cursor.getColumnIndex("Pic")),
                                    "Advice", "بخش توصیه ها"));
                        } while (cursor.moveToNext());
                    }
                    cursor.close();

                    //Search in Conversations
                    if(T == "Title"){
                        // Conversations are queried only when searching by title; in text mode
                        // this table is skipped, so the results come from the other five tables.
                        cursor = db.rawQuery("SELECT * FROM " + "Conversations" + " WHERE " + T + " LIKE ?", new String[]{"%" + search_et.getText().toString() + "%"});
                        if (cursor.getCount() != 0) {
                            cursor.moveToFirst();
                            do {
                                li.add(new SearchObj(cursor.getInt(cursor.getColumnIndex("ConversationID")),
                                        cursor.getString(cursor.getColumnIndex("Title")),
                                        cursor.getString(cursor.getColumnIndex("Pic")),
                                        "Conversation", "بخش گفت و گوی زبان عراقی"));
                            } while (cursor.moveToNext());
                        }
                        cursor.close();
                    }

                    //Search in Amakens
                    cursor = db.rawQuery("SELECT * FROM " + "Amakens" + " WHERE " + T + " LIKE ?", new String[]{"%" + search_et.getText().toString() + "%"});
                    if (cursor.getCount() != 0) {
                        cursor.moveToFirst();
                        do {
                            li.add(new SearchObj(cursor.getInt(cursor.getColumnIndex("AmakenID")),
                                    cursor.getString(cursor.getColumnIndex("Title")),
                                    cursor.getString(cursor.getColumnIndex("Pic")),
                                    "Amaken", "بخش اماکن زیارتی"));
                        } while (cursor.moveToNext());
                    }
                    cursor.close();

                    //Search in Ziarats
                    cursor = db.rawQuery("SELECT * FROM " + "Ziarats" + " WHERE " + T + " LIKE ?", new String[]{"%" + search_et.getText().toString() + "%"});
                    if (cursor.getCount() != 0) {
                        cursor.moveToFirst();
                        do {
                            li.add(new SearchObj(cursor.getInt(cursor.getColumnIndex("ZiaratID")),
                                    cursor.getString(cursor.getColumnIndex("Title")),
                                    cursor.getString(cursor.getColumnIndex("Pic")),
                                    "Ziarat", "بخش منتخب ادعیه و زیارات"));
                        } while (cursor.moveToNext());
                    }
                    cursor.close();


                    //Search in Maddahis
                    cursor = db.rawQuery("SELECT * FROM " + "Maddahis" + " WHERE " + T + " LIKE ?", new String[]{"%" + search_et.getText().toString() + "%"});
                    if (cursor.getCount() != 0) {
                        cursor.moveToFirst();
                        do {
                            li.add(new SearchObj(cursor.getInt(cursor.getColumnIndex("MaddahiID")),
                                    cursor.getString(cursor.getColumnIndex("Title")),
                                    cursor.getString(cursor.getColumnIndex("Pic")),
                                    "Maddahi", "بخش منتخب روضه و مداحی"));
                        } while (cursor.moveToNext());
                    }
                    cursor.close();

                    // Closing here is possible because each SearchObj holds plain copied values,
                    // and the adapter below reads no cursor.
                    db.close();

                    // For example, 3 Maarefs hits plus 2 Advices hits give a list of 5, and the
                    // toast shows 5 followed by the found message.
                    if(li.size() == 0)
                        Toast.makeText(getApplicationContext(), "موردی یافت نشد", Toast.LENGTH_LONG).show();
                    else
                        Toast.makeText(getApplicationContext(), String.valueOf(li.size()) + " مورد یافت شد", Toast.LENGTH_LONG).show();

                    //Adapter
                    SearchAdapter adapter = new SearchAdapter(Search.this, li);
                    // A new layout manager and adapter are set on every search, replacing whatever
                    // the list showed before.
                    list.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                    list.setAdapter(adapter);
                }
            }
        });
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply its font handling to the views this
        // activity inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
