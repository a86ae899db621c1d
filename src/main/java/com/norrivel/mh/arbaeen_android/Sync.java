/*
 * Runs off the main thread. doInBackground downloads each table in a fixed order through rows,
 * which calls get, and stores each JSON object as a model through the matching DBHelper AddTo
 * method. get reads the whole response body before returning, so each table is parsed only once it
 * is fully received. All the work shares one DBHelper and one try block, so the shared-preference
 * texts are written only after every table has succeeded. MyApp starts it only when isInternetOn
 * reports a connection.
 */
package com.norrivel.mh.arbaeen_android;

import Models.Advice;
import Models.AdviceGallery;
import Models.Amaken;
import Models.AmakenGallery;
import Models.Conversation;
import Models.ConversationText;
import Models.DBHelper;
import Models.Maaref;
import Models.MaarefGallery;
import Models.Maddahi;
import Models.Pack;
import Models.Ziarat;

import android.content.Context;
import android.os.AsyncTask;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches every table from the content server, one JSON array per table whose keys are the column
 * names, and hands each row to its AddTo method; then the About and Contact texts into "MyShared".
 * A fetch that fails stops the sync and leaves the rows stored so far.
 */
public class Sync extends AsyncTask<Void, Void, Void> {
    /**
     * Base URL; get appends a file name such as "Maarefs.json".
     */
    static final String Server = "http://arbaeen.example/";
    Context context;

    public Sync(Context context) {
        this.context = context;
    }

    /**
     * Reads at most 1024 bytes per read call until read returns -1 at the end of the stream,
     * buffering everything.
     */
    static String get(String name) throws Exception {
        HttpURLConnection con = (HttpURLConnection) new URL(Server + name).openConnection();
        InputStream is = con.getInputStream();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte data[] = new byte[1024];
        int count;
        while ((count = is.read(data)) != -1)
            bytes.write(data, 0, count);
        is.close();
        // Decodes the whole buffer at once, so a multi-byte UTF-8 character split across two reads
        // still decodes correctly.
        return bytes.toString("UTF-8");
    }

    /**
     * The file name is the table name plus ".json"; a response that is not a JSON array throws
     * JSONException.
     */
    static JSONArray rows(String table) throws Exception {
        return new JSONArray(get(table + ".json"));
    }

    @Override
    protected Void doInBackground(Void... params) {
        DBHelper db = new DBHelper(context);
        try {
            // Each getInt, getString or getDouble throws if its key is missing or has the wrong
            // type, which ends the sync at that row.
            JSONArray rows = rows("Maarefs");
            for (int i = 0; i < rows.length(); i++) {
                JSONObject r = rows.getJSONObject(i);
                db.AddToMaaref(new Maaref(r.getInt("MaarefID"), r.getInt("GroupID"), r.getString("Title"), r.getString("Detail"),
                        r.getString("Text"), r.getString("Pic"), r.getString("Video"), r.getString("Audio"), r.getDouble("LastModify")));
            }
            // Each gallery row links to its Maaref through MaarefID.
            rows = rows("MaarefGalleries");
            for (int i = 0; i < rows.length(); i++) {
                JSONObject r = rows.getJSONObject(i);
                db.AddToMaarefGallery(new MaarefGallery(r.getInt("MaarefGalleryID"), r.getInt("MaarefID"), r.getString("Pic"), r.getDouble("LastModify")));
            }
            rows = rows("Amakens");
            for (int i = 0; i < rows.length(); i++) {
                JSONObject r = rows.getJSONObject(i);
                db.AddToAmaken(new Amaken(r.getInt("AmakenID"), r.getInt("GroupID"), r.getString("Title"), r.getString("Detail"),
                        r.getString("Text"), r.getString("Pic"), r.getDouble("LastModify")));
            }
            rows = rows("AmakenGalleries");
            for (int i = 0; i < rows.length(); i++) {
                JSONObject r = rows.getJSONObject(i);
                db.AddToAmakenGallery(new AmakenGallery(r.getInt("AmakenGalleryID"), r.getInt("AmakenID"), r.getString("Pic"), r.getDouble("LastModify")));
            }
            rows = rows("Ziarats");
            for (int i = 0; i < rows.length(); i++) {
                JSONObject r = rows.getJSONObject(i);
                db.AddToZiarat(new Ziarat(r.getInt("ZiaratID"), r.getString("Title"), r.getString("Detail"), r.getString("Text"),
                        r.getString("Pic"), r.getString("Audio"), r.getDouble("LastModify")));
            }
            rows = rows("Maddahis");
            for (int i = 0; i < rows.length(); i++) {
                JSONObject r = rows.getJSONObject(i);
                db.AddToMaddahi(new Maddahi(r.getInt("MaddahiID"), r.getString("Title"), r.getString("Detail"), r.getString("Text"),
                        r.getString("Pic"), r.getString("Audio"), r.getDouble("LastModify")));
            }
            rows = rows("Packs");
            for (int i = 0; i < rows.length(); i++) {
                JSONObject r = rows.getJSONObject(i);
                // State arrives as a JSON boolean; getBoolean also accepts the strings "true" and
                // "false".
                db.AddToPack(new Pack(r.getInt("PackID"), r.getString("Title"), r.getString("Pic"), r.getBoolean("State")));
            }
            rows = rows("Advices");
            for (int i = 0; i < rows.length(); i++) {
                JSONObject r = rows.getJSONObject(i);
                db.AddToAdvice(new Advice(r.getInt("AdviceID"), r.getString("Title"), r.getString("Detail"), r.getString("Text"),
                        r.getString("Pic"), r.getDouble("LastModify")));
            }
            rows = rows("AdviceGalleries");
            for (int i = 0; i < rows.length(); i++) {
                JSONObject r = rows.getJSONObject(i);
                db.AddToAdviceGallery(new AdviceGallery(r.getInt("AdviceGalleryID"), r.getInt("AdviceID"), r.getString("Pic"), r.getDouble("LastModify")));
            }
            rows = rows("Conversations");
            for (int i = 0; i < rows.length(); i++) {
                JSONObject r = rows.getJSONObject(i);
                db.AddToConversation(new Conversation(r.getInt("ConversationID"), r.getString("Title"), r.getString("Pic"), r.getDouble("LastModify")));
            }
            rows = rows("ConversationTexts");
            for (int i = 0; i < rows.length(); i++) {
                JSONObject r = rows.getJSONObject(i);
                db.AddToConversationText(new ConversationText(r.getInt("ConversationTextID"), r.getInt("ConversationID"),
                        r.getString("A1"), r.getString("F1"), r.getString("A2"), r.getString("F2"), r.getDouble("LastModify")));
            }
            // Texts.json holds one object, not an array, with the About and Contact strings.
            JSONObject texts = new JSONObject(get("Texts.json"));
            // apply writes asynchronously; Contact falls back to its default text until this has
            // run.
            context.getSharedPreferences("MyShared", Context.MODE_PRIVATE).edit()
                    .putString("About", texts.getString("About"))
                    .putString("Contact", texts.getString("Contact"))
                    .apply();
        } catch (Exception e) {
            // The error is only logged; there is no retry, and no result reaches the caller.
            e.printStackTrace();
        }
        // The result is Void, and no onPostExecute is defined.
        return null;
    }
}
