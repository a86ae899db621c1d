/*
 * Keeps a local SQLite copy of the app's content in eleven tables and converts rows to and from
 * model objects. Each AddTo method is an upsert. It looks the row up by its ID and inserts it with
 * that ID when absent. Otherwise it updates every other column in place, then closes the database.
 * The Get methods and the lowercase gallery and text methods read rows back into new model
 * objects, either one by ID or as a list filtered by a group or parent ID. Child tables (galleries
 * and conversation texts) point to their parent only through a plain ID column, so parents and
 * children are stored by separate calls and children are queried by the parent's ID.
 */
package Models;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * SQLiteOpenHelper opens the file lazily. Creating or upgrading happens on the first
 * getWritableDatabase call, not in the constructor.
 */
public class DBHelper extends SQLiteOpenHelper {
    /**
     * File name inside the app's private database directory. Renaming it would start a new empty
     * database and leave the old file in place.
     */
    private static final String Database_Name = "arbaeen.db";
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on devices that hold an older
     * file, and here that wipes all content. Lowering it below the stored version makes opening
     * fail, because onDowngrade is not overridden.
     */
    private static final int Database_Version = 3;

    /**
     * The null factory means every query returns the default Cursor type.
     */
    public DBHelper(Context context) {
        super(context, Database_Name, null, Database_Version);
    }

    /**
     * Runs when the database is first created, and again from onUpgrade. Every ID column is
     * declared integer primary key, which in SQLite makes it the rowid, so inserting a second row
     * with an existing ID fails instead of duplicating it. The AddTo methods avoid that by
     * checking first. No foreign keys tie galleries or texts to their parents, so child rows can
     * exist without a matching parent.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Maarefs is the only table with both Video and Audio columns. GroupID is the column
        // GetMaarefs filters on.
        db.execSQL("CREATE TABLE IF NOT EXISTS Maarefs " +
                "(MaarefID integer primary key," +
                "GroupID integer," +
                "Title text," +
                "Detail text," +
                "Text text," +
                "Pic text," +
                "Video text," +
                "Audio text," +
                "LastModify integer);");
        // Images of a Maaref, linked only through the MaarefID value. One Maaref can have any
        // number of rows here.
        db.execSQL("CREATE TABLE IF NOT EXISTS MaarefGalleries " +
                "(MaarefGalleryID integer primary key," +
                "MaarefID integer," +
                "Pic text," +
                "LastModify integer);");
        // Same shape as Maarefs but without Video and Audio.
        db.execSQL("CREATE TABLE IF NOT EXISTS Amakens " +
                "(AmakenID integer primary key," +
                "GroupID integer," +
                "Title text," +
                "Detail text," +
                "Text text," +
                "Pic text," +
                "LastModify integer);");
        // Images of an Amaken, linked through AmakenID.
        db.execSQL("CREATE TABLE IF NOT EXISTS AmakenGalleries " +
                "(AmakenGalleryID integer primary key," +
                "AmakenID integer," +
                "Pic text," +
                "LastModify integer);");
        // Ziarats and Maddahis share one column set and have no GroupID, so their list methods
        // return whole tables.
        db.execSQL("CREATE TABLE IF NOT EXISTS Ziarats " +
                "(ZiaratID integer primary key," +
                "Title text," +
                "Detail text," +
                "Text text," +
                "Pic text," +
                "Audio text," +
                "LastModify integer);");
        db.execSQL("CREATE TABLE IF NOT EXISTS Maddahis " +
                "(MaddahiID integer primary key," +
                "Title text," +
                "Detail text," +
                "Text text," +
                "Pic text," +
                "Audio text," +
                "LastModify integer);");
        // Packs has no LastModify column. State is declared integer, and no method in this class
        // reads Packs back.
        db.execSQL("CREATE TABLE IF NOT EXISTS Packs " +
                "(PackID integer primary key," +
                "Title text," +
                "Pic text," +
                "State integer);");
        // Advices carries text fields and a single Pic, with no grouping column.
        db.execSQL("CREATE TABLE IF NOT EXISTS Advices " +
                "(AdviceID integer primary key," +
                "Title text," +
                "Detail text," +
                "Text text," +
                "Pic text," +
                "LastModify integer);");
        // Images of an Advice, linked through AdviceID.
        db.execSQL("CREATE TABLE IF NOT EXISTS AdviceGalleries " +
                "(AdviceGalleryID integer primary key," +
                "AdviceID integer," +
                "Pic text," +
                "LastModify integer);");
        // Conversations hold only a title and picture. Their content lives in ConversationTexts.
        db.execSQL("CREATE TABLE IF NOT EXISTS Conversations " +
                "(ConversationID integer primary key," +
                "Title text," +
                "Pic text," +
                "LastModify integer);");
        // Each ConversationTexts row belongs to one Conversation through ConversationID. A1, F1,
        // A2 and F2 are plain text columns read back by conversationTexts.
        db.execSQL("CREATE TABLE IF NOT EXISTS ConversationTexts " +
                "(ConversationTextID integer primary key," +
                "ConversationID integer," +
                "A1 text," +
                "F1 text," +
                "A2 text," +
                "F2 text," +
                "LastModify integer);");
    }

    /**
     * Ignores oldVersion and newVersion. Upgrading from 1 or from 2 to 3 has the same effect: all
     * eleven tables are dropped and recreated empty, so content has to be stored again after an
     * upgrade.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS Maarefs");
        db.execSQL("DROP TABLE IF EXISTS MaarefGalleries");
        db.execSQL("DROP TABLE IF EXISTS Amakens");
        db.execSQL("DROP TABLE IF EXISTS AmakenGalleries");
        db.execSQL("DROP TABLE IF EXISTS Ziarats");
        db.execSQL("DROP TABLE IF EXISTS Maddahis");
        db.execSQL("DROP TABLE IF EXISTS Packs");
        db.execSQL("DROP TABLE IF EXISTS Advices");
        db.execSQL("DROP TABLE IF EXISTS AdviceGalleries");
        db.execSQL("DROP TABLE IF EXISTS Conversations");
        db.execSQL("DROP TABLE IF EXISTS ConversationTexts");
        // Recreation must come after every drop. Because the tables are already gone, the IF NOT
        // EXISTS guards all pass and new empty tables are built.
        onCreate(db);
    }

    /**
     * Upsert keyed by MaarefID. Example: a first call with ID 7 finds no row and inserts one with
     * ID 7. A later call with ID 7 and a new Title finds one row and updates Title and the other
     * columns where MaarefID is 7, so there is still one row. Each call opens and closes the
     * database.
     */
    public void AddToMaaref(Maaref maaref) {
        SQLiteDatabase db = this.getWritableDatabase();
        // The ID is concatenated into the SQL as a number. Only this cursor's row count is used,
        // never its columns.
        Cursor cursor = db.rawQuery("SELECT * FROM Maarefs WHERE MaarefID="+maaref.getMaarefID(),null);
        // getCount does not depend on the cursor position, so this move has no effect on the check
        // below.
        cursor.moveToFirst();
        // Because MaarefID is the primary key, the count can only be zero or one, and zero means
        // insert.
        if (cursor.getCount() == 0) {
            ContentValues values = new ContentValues();
            values.put("MaarefID", maaref.getMaarefID());
            values.put("GroupID", maaref.getGroupID());
            values.put("Title", maaref.getTitle());
            values.put("Detail", maaref.getDetail());
            values.put("Text", maaref.getText());
            values.put("Pic", maaref.getPic());
            values.put("Video", maaref.getVideo());
            values.put("Audio", maaref.getAudio());
            values.put("LastModify", maaref.getLastModify());
            // The insert supplies MaarefID explicitly, so the stored key equals the ID the Maaref
            // object carries rather than a generated rowid.
            db.insert("Maarefs", null, values);
        } else {
            // The update values leave MaarefID out, so the key itself never changes. The ID
            // reaches the WHERE clause as a bound argument.
            String WhereClause = "MaarefID=?";
            String[] WhereArgs = {String.valueOf(maaref.getMaarefID())};
            ContentValues values = new ContentValues();
            values.put("GroupID", maaref.getGroupID());
            values.put("Title", maaref.getTitle());
            values.put("Detail", maaref.getDetail());
            values.put("Text", maaref.getText());
            values.put("Pic", maaref.getPic());
            values.put("Video", maaref.getVideo());
            values.put("Audio", maaref.getAudio());
            values.put("LastModify", maaref.getLastModify());
            // The number of rows changed is ignored. With a primary key match it is one.
            db.update("Maarefs",values,WhereClause,WhereArgs);
        }
        // The cursor is closed before the database it came from.
        cursor.close();
        // Closes this helper's connection. The next method call reopens it through
        // getWritableDatabase.
        db.close();
    }

    /**
     * Upsert keyed by MaarefGalleryID. MaarefID is an ordinary column that is rewritten on update,
     * so an update can move an image to a different Maaref.
     */
    public void AddToMaarefGallery(MaarefGallery maarefGallery) {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM MaarefGalleries WHERE MaarefGalleryID="+maarefGallery.getMaarefGalleryID(),null);
        cursor.moveToFirst();
        // Zero rows with this gallery ID means the image is new and is inserted with its own ID.
        if (cursor.getCount() == 0) {
            ContentValues values = new ContentValues();
            values.put("MaarefGalleryID", maarefGallery.getMaarefGalleryID());
            values.put("MaarefID", maarefGallery.getMaarefID());
            values.put("Pic", maarefGallery.getPic());
            values.put("LastModify", maarefGallery.getLastModify());
            db.insert("MaarefGalleries", null, values);
        }
        else {
            String WhereClause = "MaarefGalleryID=?";
            String[] WhereArgs = {String.valueOf(maarefGallery.getMaarefGalleryID())};
            ContentValues values = new ContentValues();
            values.put("MaarefID", maarefGallery.getMaarefID());
            values.put("Pic", maarefGallery.getPic());
            values.put("LastModify", maarefGallery.getLastModify());
            db.update("MaarefGalleries",values,WhereClause,WhereArgs);
        }
        cursor.close();
        db.close();
    }

    /**
     * Same upsert as AddToMaaref, for Amakens: it writes GroupID, the text fields, Pic and
     * LastModify, keyed by AmakenID.
     */
    public void AddToAmaken(Amaken amaken) {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM Amakens WHERE AmakenID="+amaken.getAmakenID(),null);
        cursor.moveToFirst();
        if (cursor.getCount() == 0) {
            ContentValues values = new ContentValues();
            values.put("AmakenID", amaken.getAmakenID());
            values.put("GroupID", amaken.getGroupID());
            values.put("Title", amaken.getTitle());
            values.put("Detail", amaken.getDetail());
            values.put("Text", amaken.getText());
            values.put("Pic", amaken.getPic());
            values.put("LastModify", amaken.getLastModify());
            db.insert("Amakens", null, values);
        } else {
            // On update AmakenID stays in the WHERE clause only, so the key is never rewritten.
            String WhereClause = "AmakenID=?";
            String[] WhereArgs = {String.valueOf(amaken.getAmakenID())};
            ContentValues values = new ContentValues();
            values.put("GroupID", amaken.getGroupID());
            values.put("Title", amaken.getTitle());
            values.put("Detail", amaken.getDetail());
            values.put("Text", amaken.getText());
            values.put("Pic", amaken.getPic());
            values.put("LastModify", amaken.getLastModify());
            db.update("Amakens",values,WhereClause,WhereArgs);
        }
        cursor.close();
        db.close();
    }

    /**
     * Upsert for Amaken images keyed by AmakenGalleryID. AmakenID is rewritten on update like any
     * other column.
     */
    public void AddToAmakenGallery(AmakenGallery amakenGallery) {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM AmakenGalleries WHERE AmakenGalleryID="+amakenGallery.getAmakenGalleryID(),null);
        cursor.moveToFirst();
        if (cursor.getCount() == 0) {
            ContentValues values = new ContentValues();
            values.put("AmakenGalleryID", amakenGallery.getAmakenGalleryID());
            values.put("AmakenID", amakenGallery.getAmakenID());
            values.put("Pic", amakenGallery.getPic());
            values.put("LastModify", amakenGallery.getLastModify());
            db.insert("AmakenGalleries", null, values);
        }
        else {
            String WhereClause = "AmakenGalleryID=?";
            String[] WhereArgs = {String.valueOf(amakenGallery.getAmakenGalleryID())};
            ContentValues values = new ContentValues();
            values.put("AmakenID", amakenGallery.getAmakenID());
            values.put("Pic", amakenGallery.getPic());
            values.put("LastModify", amakenGallery.getLastModify());
            db.update("AmakenGalleries",values,WhereClause,WhereArgs);
        }
        cursor.close();
        db.close();
    }

    /**
     * Ziarat upsert. Ziarats has no GroupID, so every Ziarat stored here comes back from
     * GetZiarats.
     */
    public void AddToZiarat(Ziarat ziarat) {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM Ziarats WHERE ZiaratID="+ziarat.getZiaratID(),null);
        cursor.moveToFirst();
        if (cursor.getCount() == 0) {
            ContentValues values = new ContentValues();
            values.put("ZiaratID", ziarat.getZiaratID());
            values.put("Title", ziarat.getTitle());
            values.put("Detail", ziarat.getDetail());
            values.put("Text", ziarat.getText());
            values.put("Pic", ziarat.getPic());
            values.put("Audio", ziarat.getAudio());
            values.put("LastModify", ziarat.getLastModify());
            db.insert("Ziarats", null, values);
        } else {
            String WhereClause = "ZiaratID=?";
            String[] WhereArgs = {String.valueOf(ziarat.getZiaratID())};
            ContentValues values = new ContentValues();
            values.put("Title", ziarat.getTitle());
            values.put("Detail", ziarat.getDetail());
            values.put("Text", ziarat.getText());
            values.put("Pic", ziarat.getPic());
            values.put("Audio", ziarat.getAudio());
            values.put("LastModify", ziarat.getLastModify());
            db.update("Ziarats",values,WhereClause,WhereArgs);
        }
        cursor.close();
        db.close();
    }

    /**
     * Maddahi upsert, mirroring AddToZiarat column for column.
     */
    public void AddToMaddahi(Maddahi maddahi) {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM Maddahis WHERE MaddahiID="+maddahi.getMaddahiID(),null);
        cursor.moveToFirst();
        if (cursor.getCount() == 0) {
            ContentValues values = new ContentValues();
            values.put("MaddahiID", maddahi.getMaddahiID());
            values.put("Title", maddahi.getTitle());
            values.put("Detail", maddahi.getDetail());
            values.put("Text", maddahi.getText());
            values.put("Pic", maddahi.getPic());
            values.put("Audio", maddahi.getAudio());
            values.put("LastModify", maddahi.getLastModify());
            db.insert("Maddahis", null, values);
        } else {
            String WhereClause = "MaddahiID=?";
            String[] WhereArgs = {String.valueOf(maddahi.getMaddahiID())};
            ContentValues values = new ContentValues();
            values.put("Title", maddahi.getTitle());
            values.put("Detail", maddahi.getDetail());
            values.put("Text", maddahi.getText());
            values.put("Pic", maddahi.getPic());
            values.put("Audio", maddahi.getAudio());
            values.put("LastModify", maddahi.getLastModify());
            db.update("Maddahis",values,WhereClause,WhereArgs);
        }
        cursor.close();
        db.close();
    }

    /**
     * Returns every Maaref whose GroupID equals the argument as new objects. There is no ORDER BY,
     * so the order is whatever SQLite returns. An unknown group gives an empty list, never null.
     * Example: for stored rows with GroupID 2, 2 and 5, an argument of 2 yields a list of two.
     */
    public List<Maaref> GetMaarefs(int GroupID) {
        List<Maaref> maarefs = new ArrayList<>();
        // A writable handle is opened only to read. This method closes the cursor but not the
        // database.
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM Maarefs WHERE GroupID="+GroupID,null);
        // Checking the count first keeps the do-while from reading columns off an empty cursor.
        if (cursor.getCount() != 0) {
            cursor.moveToFirst();
            // Runs once per row. moveToNext returns false after the last row, which ends the loop.
            do {
                Maaref maaref = new Maaref();
                // Each column is found by name, so the reads do not depend on the column order in
                // the CREATE statement.
                maaref.setMaarefID(cursor.getInt(cursor.getColumnIndex("MaarefID")));
                maaref.setGroupID(cursor.getInt(cursor.getColumnIndex("GroupID")));
                maaref.setTitle(cursor.getString(cursor.getColumnIndex("Title")));
                maaref.setDetail(cursor.getString(cursor.getColumnIndex("Detail")));
                maaref.setText(cursor.getString(cursor.getColumnIndex("Text")));
                maaref.setPic(cursor.getString(cursor.getColumnIndex("Pic")));
                maaref.setAudio(cursor.getString(cursor.getColumnIndex("Audio")));
                maaref.setVideo(cursor.getString(cursor.getColumnIndex("Video")));
                // LastModify is read with getInt here, so the model receives it as a whole number.
                maaref.setLastModify(cursor.getInt(cursor.getColumnIndex("LastModify")));
                maarefs.add(maaref);
            } while (cursor.moveToNext());
        }
        // The list is returned even when empty.
        cursor.close();
        return maarefs;
    }

    /**
     * Looks up one Maaref by ID. The result is never null: when no row matches, it is a new Maaref
     * on which no setter was called.
     */
    public Maaref GetMaaref(int MaarefID) {
        Maaref maaref = new Maaref();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM Maarefs WHERE MaarefID="+MaarefID,null);
        // Here the cursor moves before the count check. moveToFirst on an empty cursor just
        // returns false, so this order reads nothing wrongly.
        cursor.moveToFirst();
        if (cursor.getCount() != 0) {

            maaref.setMaarefID(cursor.getInt(cursor.getColumnIndex("MaarefID")));
            maaref.setGroupID(cursor.getInt(cursor.getColumnIndex("GroupID")));
            maaref.setTitle(cursor.getString(cursor.getColumnIndex("Title")));
            maaref.setDetail(cursor.getString(cursor.getColumnIndex("Detail")));
            maaref.setText(cursor.getString(cursor.getColumnIndex("Text")));
            maaref.setPic(cursor.getString(cursor.getColumnIndex("Pic")));
            maaref.setAudio(cursor.getString(cursor.getColumnIndex("Audio")));
            maaref.setVideo(cursor.getString(cursor.getColumnIndex("Video")));
            maaref.setLastModify(cursor.getInt(cursor.getColumnIndex("LastModify")));
        }
        cursor.close();
        return maaref;
    }

    /**
     * Lists all image rows whose MaarefID matches. The list is empty when the Maaref has no images
     * or does not exist.
     */
    public List<MaarefGallery> maarefGalleries(int MaarefID) {
        List<MaarefGallery> items = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM MaarefGalleries WHERE MaarefID="+MaarefID,null);
        if (cursor.getCount() != 0) {
            cursor.moveToFirst();
            do {
                MaarefGallery maarefGallery = new MaarefGallery();
                maarefGallery.setMaarefGalleryID(cursor.getInt(cursor.getColumnIndex("MaarefGalleryID")));
                maarefGallery.setMaarefID(cursor.getInt(cursor.getColumnIndex("MaarefID")));
                maarefGallery.setPic(cursor.getString(cursor.getColumnIndex("Pic")));
                // Gallery readers use getDouble for LastModify, while the parent-table readers use
                // getInt.
                maarefGallery.setLastModify(cursor.getDouble(cursor.getColumnIndex("LastModify")));
                items.add(maarefGallery);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return items;
    }

    /**
     * Amakens filtered by GroupID, built the same way as GetMaarefs. An unmatched group returns an
     * empty list.
     */
    public List<Amaken> GetAmakens(int GroupID) {
        List<Amaken> amakens = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM Amakens WHERE GroupID="+GroupID,null);
        // Moving first and then testing the count gives the same result as the reverse order used
        // in GetMaarefs.
        cursor.moveToFirst();
        if (cursor.getCount() != 0) {

            do {
                Amaken amaken = new Amaken();
                amaken.setAmakenID(cursor.getInt(cursor.getColumnIndex("AmakenID")));
                amaken.setGroupID(cursor.getInt(cursor.getColumnIndex("GroupID")));
                amaken.setTitle(cursor.getString(cursor.getColumnIndex("Title")));
                amaken.setDetail(cursor.getString(cursor.getColumnIndex("Detail")));
                amaken.setText(cursor.getString(cursor.getColumnIndex("Text")));
                amaken.setPic(cursor.getString(cursor.getColumnIndex("Pic")));
                amaken.setLastModify(cursor.getInt(cursor.getColumnIndex("LastModify")));
                amakens.add(amaken);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return amakens;
    }

    /**
     * Looks up one Amaken by ID. It is never null: when no row matches, its fields are left as
     * constructed.
     */
    public Amaken GetAmaken(int AmakenID) {
        Amaken amaken = new Amaken();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM Amakens WHERE AmakenID="+AmakenID,null);
        // Only a matched row is read. An empty cursor skips every setter.
        if (cursor.getCount() != 0) {
            cursor.moveToFirst();
            amaken.setAmakenID(cursor.getInt(cursor.getColumnIndex("AmakenID")));
            amaken.setGroupID(cursor.getInt(cursor.getColumnIndex("GroupID")));
            amaken.setTitle(cursor.getString(cursor.getColumnIndex("Title")));
            amaken.setDetail(cursor.getString(cursor.getColumnIndex("Detail")));
            amaken.setText(cursor.getString(cursor.getColumnIndex("Text")));
            amaken.setPic(cursor.getString(cursor.getColumnIndex("Pic")));
            amaken.setLastModify(cursor.getInt(cursor.getColumnIndex("LastModify")));
        }
        cursor.close();
        return amaken;
    }

    /**
     * Images for one AmakenID. The list is empty when none are stored.
     */
    public List<AmakenGallery> amakenGalleries(int AmakenID) {
        List<AmakenGallery> items = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM AmakenGalleries WHERE AmakenID="+AmakenID,null);
        if (cursor.getCount() != 0) {
            cursor.moveToFirst();
            do {
                AmakenGallery amakenGallery = new AmakenGallery();
                amakenGallery.setAmakenGalleryID(cursor.getInt(cursor.getColumnIndex("AmakenGalleryID")));
                amakenGallery.setAmakenID(cursor.getInt(cursor.getColumnIndex("AmakenID")));
                amakenGallery.setPic(cursor.getString(cursor.getColumnIndex("Pic")));
                // LastModify is read as a double, as in the other gallery readers.
                amakenGallery.setLastModify(cursor.getDouble(cursor.getColumnIndex("LastModify")));
                items.add(amakenGallery);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return items;
    }

    /**
     * Reads the whole Ziarats table, since it has no column to filter on.
     */
    public List<Ziarat> GetZiarats() {
        List<Ziarat> ziarats = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM Ziarats",null);
        cursor.moveToFirst();
        // An empty table skips the loop and returns an empty list.
        if (cursor.getCount() != 0) {
            do {
                Ziarat ziarat = new Ziarat();
                ziarat.setZiaratID(cursor.getInt(cursor.getColumnIndex("ZiaratID")));
                ziarat.setTitle(cursor.getString(cursor.getColumnIndex("Title")));
                ziarat.setDetail(cursor.getString(cursor.getColumnIndex("Detail")));
                ziarat.setText(cursor.getString(cursor.getColumnIndex("Text")));
                ziarat.setPic(cursor.getString(cursor.getColumnIndex("Pic")));
                ziarat.setAudio(cursor.getString(cursor.getColumnIndex("Audio")));
                ziarat.setLastModify(cursor.getInt(cursor.getColumnIndex("LastModify")));
                ziarats.add(ziarat);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return ziarats;
    }

    /**
     * Looks up one Ziarat by ID. When absent, it returns a new Ziarat with no setters applied.
     */
    public Ziarat GetZiarat(int ZiaratID) {
        Ziarat ziarat = new Ziarat();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM Ziarats WHERE ZiaratID="+ZiaratID,null);
        if (cursor.getCount() != 0) {
            cursor.moveToFirst();
            ziarat.setZiaratID(cursor.getInt(cursor.getColumnIndex("ZiaratID")));
            ziarat.setTitle(cursor.getString(cursor.getColumnIndex("Title")));
            ziarat.setDetail(cursor.getString(cursor.getColumnIndex("Detail")));
            ziarat.setText(cursor.getString(cursor.getColumnIndex("Text")));
            ziarat.setPic(cursor.getString(cursor.getColumnIndex("Pic")));
            ziarat.setAudio(cursor.getString(cursor.getColumnIndex("Audio")));
            ziarat.setLastModify(cursor.getInt(cursor.getColumnIndex("LastModify")));
        }
        cursor.close();
        return ziarat;
    }

    /**
     * Reads the whole Maddahis table as a list, empty when the table is empty.
     */
    public List<Maddahi> GetMaddahis() {
        List<Maddahi> maddahis = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM Maddahis",null);
        cursor.moveToFirst();
        if (cursor.getCount() != 0) {
            do {
                Maddahi maddahi = new Maddahi();
                maddahi.setMaddahiID(cursor.getInt(cursor.getColumnIndex("MaddahiID")));
                maddahi.setTitle(cursor.getString(cursor.getColumnIndex("Title")));
                maddahi.setDetail(cursor.getString(cursor.getColumnIndex("Detail")));
                maddahi.setText(cursor.getString(cursor.getColumnIndex("Text")));
                maddahi.setPic(cursor.getString(cursor.getColumnIndex("Pic")));
                maddahi.setAudio(cursor.getString(cursor.getColumnIndex("Audio")));
                maddahi.setLastModify(cursor.getInt(cursor.getColumnIndex("LastModify")));
                maddahis.add(maddahi);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return maddahis;
    }

    /**
     * Looks up one Maddahi by ID, with the same empty-object result when none matches.
     */
    public Maddahi GetMaddahi(int MaddahiID) {
        Maddahi maddahi = new Maddahi();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM Maddahis WHERE MaddahiID="+MaddahiID,null);
        if (cursor.getCount() != 0) {
            cursor.moveToFirst();
            maddahi.setMaddahiID(cursor.getInt(cursor.getColumnIndex("MaddahiID")));
            maddahi.setTitle(cursor.getString(cursor.getColumnIndex("Title")));
            maddahi.setDetail(cursor.getString(cursor.getColumnIndex("Detail")));
            maddahi.setText(cursor.getString(cursor.getColumnIndex("Text")));
            maddahi.setPic(cursor.getString(cursor.getColumnIndex("Pic")));
            maddahi.setAudio(cursor.getString(cursor.getColumnIndex("Audio")));
            maddahi.setLastModify(cursor.getInt(cursor.getColumnIndex("LastModify")));
        }
        cursor.close();
        return maddahi;
    }

    /**
     * Upsert keyed by PackID that writes Title, Pic and State. Packs has no LastModify, so nothing
     * here records when a pack changed.
     */
    public  void AddToPack(Pack pack){
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM Packs WHERE PackID="+pack.getPackID(),null);
        cursor.moveToFirst();
        // Zero rows with this PackID means the pack is inserted with its own ID.
        if (cursor.getCount() == 0) {
            ContentValues values = new ContentValues();
            values.put("PackID", pack.getPackID());
            values.put("Title", pack.getTitle());
            values.put("Pic", pack.getPic());
            values.put("State", pack.isState());
            db.insert("Packs", null, values);
        } else {
            // On update PackID appears only in the WHERE clause, so the key is never rewritten.
            String WhereClause = "PackID=?";
            String[] WhereArgs = {String.valueOf(pack.getPackID())};
            ContentValues values = new ContentValues();
            values.put("Title", pack.getTitle());
            values.put("Pic", pack.getPic());
            values.put("State", pack.isState());
            db.update("Packs",values,WhereClause,WhereArgs);
        }
        cursor.close();
        db.close();
    }

    /**
     * Advice upsert in the same pattern, keyed by AdviceID, with Pic as its only media column.
     */
    public void AddToAdvice(Advice advice) {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM Advices WHERE AdviceID="+advice.getAdviceID(),null);
        cursor.moveToFirst();
        if (cursor.getCount() == 0) {
            ContentValues values = new ContentValues();
            values.put("AdviceID", advice.getAdviceID());
            values.put("Title", advice.getTitle());
            values.put("Detail", advice.getDetail());
            values.put("Text", advice.getText());
            values.put("Pic", advice.getPic());
            values.put("LastModify", advice.getLastModify());
            db.insert("Advices", null, values);
        } else {
            String WhereClause = "AdviceID=?";
            String[] WhereArgs = {String.valueOf(advice.getAdviceID())};
            ContentValues values = new ContentValues();
            values.put("Title", advice.getTitle());
            values.put("Detail", advice.getDetail());
            values.put("Text", advice.getText());
            values.put("Pic", advice.getPic());
            values.put("LastModify", advice.getLastModify());
            db.update("Advices",values,WhereClause,WhereArgs);
        }
        cursor.close();
        db.close();
    }

    /**
     * Upsert for Advice images keyed by AdviceGalleryID. AdviceID is rewritten on update, so an
     * image can change parents.
     */
    public void AddToAdviceGallery(AdviceGallery adviceGallery) {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM AdviceGalleries WHERE AdviceGalleryID="+adviceGallery.getAdviceGalleryID(),null);
        cursor.moveToFirst();
        if (cursor.getCount() == 0) {
            ContentValues values = new ContentValues();
            values.put("AdviceGalleryID", adviceGallery.getAdviceGalleryID());
            values.put("AdviceID", adviceGallery.getAdviceID());
            values.put("Pic", adviceGallery.getPic());
            values.put("LastModify", adviceGallery.getLastModify());
            db.insert("AdviceGalleries", null, values);
        }
        else {
            String WhereClause = "AdviceGalleryID=?";
            String[] WhereArgs = {String.valueOf(adviceGallery.getAdviceGalleryID())};
            ContentValues values = new ContentValues();
            values.put("AdviceID", adviceGallery.getAdviceID());
            values.put("Pic", adviceGallery.getPic());
            values.put("LastModify", adviceGallery.getLastModify());
            db.update("AdviceGalleries",values,WhereClause,WhereArgs);
        }
        cursor.close();
        db.close();
    }

    /**
     * Returns all Advices, unfiltered, or an empty list when the table is empty.
     */
    public List<Advice> GetAdvices() {
        List<Advice> advices= new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM Advices",null);
        cursor.moveToFirst();
        if (cursor.getCount() != 0) {

            do {
                Advice advice = new Advice();
                advice.setAdviceID(cursor.getInt(cursor.getColumnIndex("AdviceID")));
                advice.setTitle(cursor.getString(cursor.getColumnIndex("Title")));
                advice.setDetail(cursor.getString(cursor.getColumnIndex("Detail")));
                advice.setText(cursor.getString(cursor.getColumnIndex("Text")));
                advice.setPic(cursor.getString(cursor.getColumnIndex("Pic")));
                advice.setLastModify(cursor.getInt(cursor.getColumnIndex("LastModify")));
                advices.add(advice);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return advices;
    }

    /**
     * Looks up one Advice by ID. When none matches, it returns a new Advice with no setters
     * applied.
     */
    public Advice GetAdvice(int AdviceID) {
        Advice advice = new Advice();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM Advices WHERE AdviceID="+AdviceID,null);
        if (cursor.getCount() != 0) {
            cursor.moveToFirst();
            advice.setAdviceID(cursor.getInt(cursor.getColumnIndex("AdviceID")));
            advice.setTitle(cursor.getString(cursor.getColumnIndex("Title")));
            advice.setDetail(cursor.getString(cursor.getColumnIndex("Detail")));
            advice.setText(cursor.getString(cursor.getColumnIndex("Text")));
            advice.setPic(cursor.getString(cursor.getColumnIndex("Pic")));
            advice.setLastModify(cursor.getInt(cursor.getColumnIndex("LastModify")));
        }
        cursor.close();
        return advice;
    }

    /**
     * Images for one AdviceID, with LastModify read as a double.
     */
    public List<AdviceGallery> adviceGalleries(int AdviceID) {
        List<AdviceGallery> items = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM AdviceGalleries WHERE AdviceID="+AdviceID,null);
        if (cursor.getCount() != 0) {
            cursor.moveToFirst();
            do {
                AdviceGallery adviceGallery = new AdviceGallery();
                adviceGallery.setAdviceGalleryID(cursor.getInt(cursor.getColumnIndex("AdviceGalleryID")));
                adviceGallery.setAdviceID(cursor.getInt(cursor.getColumnIndex("AdviceID")));
                adviceGallery.setPic(cursor.getString(cursor.getColumnIndex("Pic")));
                adviceGallery.setLastModify(cursor.getDouble(cursor.getColumnIndex("LastModify")));
                items.add(adviceGallery);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return items;
    }

    /**
     * Conversation upsert that writes only Title, Pic and LastModify. The conversation's lines are
     * stored separately through AddToConversationText.
     */
    public void AddToConversation(Conversation conversation) {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM Conversations WHERE ConversationID="+conversation.getConversationID(),null);
        cursor.moveToFirst();
        if (cursor.getCount() == 0) {
            ContentValues values = new ContentValues();
            values.put("ConversationID", conversation.getConversationID());
            values.put("Title", conversation.getTitle());
            values.put("Pic", conversation.getPic());
            values.put("LastModify", conversation.getLastModify());
            db.insert("Conversations", null, values);
        } else {
            String WhereClause = "ConversationID=?";
            String[] WhereArgs = {String.valueOf(conversation.getConversationID())};
            ContentValues values = new ContentValues();
            values.put("Title", conversation.getTitle());
            values.put("Pic", conversation.getPic());
            values.put("LastModify", conversation.getLastModify());
            db.update("Conversations",values,WhereClause,WhereArgs);
        }
        cursor.close();
        db.close();
    }

    /**
     * Upsert keyed by ConversationTextID. ConversationID is rewritten on update, so a line can be
     * moved to another Conversation.
     */
    public void AddToConversationText(ConversationText conversationText) {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM ConversationTexts WHERE ConversationTextID="+conversationText.getConversationTextID(),null);
        cursor.moveToFirst();
        // Zero rows with this text ID means the line is inserted with its own ID and parent ID.
        if (cursor.getCount() == 0) {
            ContentValues values = new ContentValues();
            values.put("ConversationTextID", conversationText.getConversationTextID());
            values.put("ConversationID", conversationText.getConversationID());
            values.put("A1", conversationText.getA1());
            values.put("F1", conversationText.getF1());
            values.put("A2", conversationText.getA2());
            values.put("F2", conversationText.getF2());
            values.put("LastModify", conversationText.getLastModify());
            db.insert("ConversationTexts", null, values);
        } else {
            String WhereClause = "ConversationTextID=?";
            String[] WhereArgs = {String.valueOf(conversationText.getConversationTextID())};
            ContentValues values = new ContentValues();
            values.put("ConversationID", conversationText.getConversationID());
            values.put("A1", conversationText.getA1());
            values.put("F1", conversationText.getF1());
            values.put("A2", conversationText.getA2());
            values.put("F2", conversationText.getF2());
            values.put("LastModify", conversationText.getLastModify());
            db.update("ConversationTexts",values,WhereClause,WhereArgs);
        }
        cursor.close();
        db.close();
    }

    /**
     * Returns all Conversations. Their lines are fetched separately through conversationTexts
     * using each ConversationID.
     */
    public List<Conversation> GetConversations() {
        List<Conversation> conversations = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM Conversations",null);
        cursor.moveToFirst();
        if (cursor.getCount() != 0) {
            do {
                Conversation conversation = new Conversation();
                conversation.setConversationID(cursor.getInt(cursor.getColumnIndex("ConversationID")));
                conversation.setTitle(cursor.getString(cursor.getColumnIndex("Title")));
                conversation.setPic(cursor.getString(cursor.getColumnIndex("Pic")));
                conversation.setLastModify(cursor.getInt(cursor.getColumnIndex("LastModify")));
                conversations.add(conversation);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return conversations;
    }
    /**
     * Looks up one Conversation by ID. When none matches, it returns a new Conversation with no
     * setters applied.
     */
    public Conversation GetConversation(int ConversationID) {
        Conversation conversation = new Conversation();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM Conversations WHERE ConversationID="+ConversationID,null);
        if (cursor.getCount() != 0) {
            cursor.moveToFirst();
            conversation.setConversationID(cursor.getInt(cursor.getColumnIndex("ConversationID")));
            conversation.setTitle(cursor.getString(cursor.getColumnIndex("Title")));
            conversation.setPic(cursor.getString(cursor.getColumnIndex("Pic")));
            conversation.setLastModify(cursor.getInt(cursor.getColumnIndex("LastModify")));
        }
        cursor.close();
        return conversation;
    }

    /**
     * Returns the lines of one Conversation, or an empty list when it has none. There is no ORDER
     * BY, so SQL does not guarantee that rows come back in ConversationTextID order.
     */
    public List<ConversationText> conversationTexts(int ConversationID) {
        List<ConversationText> conversationTexts = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM ConversationTexts WHERE ConversationID="+ConversationID,null);
        if (cursor.getCount() != 0) {
            cursor.moveToFirst();
            do {
                ConversationText conversationText = new ConversationText();
                conversationText.setConversationTextID(cursor.getInt(cursor.getColumnIndex("ConversationTextID")));
                conversationText.setConversationID(cursor.getInt(cursor.getColumnIndex("ConversationID")));
                conversationText.setA1(cursor.getString(cursor.getColumnIndex("A1")));
                conversationText.setF1(cursor.getString(cursor.getColumnIndex("F1")));
                conversationText.setA2(cursor.getString(cursor.getColumnIndex("A2")));
                conversationText.setF2(cursor.getString(cursor.getColumnIndex("F2")));
                // LastModify is read as a double, matching the gallery readers rather than the
                // getInt reads in GetConversations.
                conversationText.setLastModify(cursor.getDouble(cursor.getColumnIndex("LastModify")));
                conversationTexts.add(conversationText);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return conversationTexts;
    }
}
