/*
 * Drives the Item detail screen after seeding rows through DBHelper. openItem passes the "Type"
 * and "ID" extras that pick the section and row. shown reads a control's visibility, so each test
 * can check which of the video, audio and gallery controls the row enables. After a gallery tap,
 * HomeTest.next returns the started Intent and Gallery is opened with it. Its picture count checks
 * that only gallery rows owned by that item are loaded.
 */
package com.norrivel.mh.arbaeen_android;

import static com.norrivel.mh.arbaeen_android.HomeTest.next;
import static com.norrivel.mh.arbaeen_android.SectionsTest.header;
import static com.norrivel.mh.arbaeen_android.SectionsTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import Models.Advice;
import Models.AdviceGallery;
import Models.Amaken;
import Models.AmakenGallery;
import Models.DBHelper;
import Models.Maaref;
import Models.MaarefGallery;
import Models.Ziarat;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norrivel.mh.arbaeenandroid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class ItemTest {
    /**
     * Rows added through this helper are what the screens opened later in the same test read.
     */
    DBHelper db = new DBHelper(RuntimeEnvironment.getApplication());

    /**
     * Type names the section, for example "Maaref" or "Ziarat", and ID the row key. open sets Item
     * as the Intent's class and runs setup, so the returned screen has already bound its views.
     */
    static Item openItem(String type, int id) {
        return open(Item.class, new Intent().putExtra("Type", type).putExtra("ID", id));
    }

    /**
     * Returns View.VISIBLE, INVISIBLE or GONE. It throws NullPointerException if the id is not in
     * Item's layout.
     */
    static int shown(Item item, int id) {
        return item.findViewById(id).getVisibility();
    }

    @Test
    public void maarefShowsTitleTextVideoAndGalleryWithItsPictures() {
        // The content field is HTML with a styled span. The assertion on R.id.content expects only
        // the plain text of it.
        db.AddToMaaref(new Maaref(3, 1, "تاریخ اربعین", "", "<p>متن <span style=\"color:#f00\">سرخ</span></p>", "p.jpg", "v.mp4", "null", 0));
        db.AddToMaarefGallery(new MaarefGallery(1, 3, "g1.jpg", 0));
        db.AddToMaarefGallery(new MaarefGallery(2, 3, "g2.jpg", 0));
        // This gallery row belongs to item 4, not item 3. The Gallery opened below must therefore
        // count 2 pictures, not 3.
        db.AddToMaarefGallery(new MaarefGallery(3, 4, "other.jpg", 0));
        Item item = openItem("Maaref", 3);
        assertEquals("تاریخ اربعین", header(item));
        // trim absorbs the trailing line breaks that rendering a <p> block adds.
        assertEquals("متن سرخ", ((TextView) item.findViewById(R.id.content)).getText().toString().trim());
        assertEquals(View.VISIBLE, shown(item, R.id.video));
        assertEquals(View.GONE, shown(item, R.id.audio));
        assertEquals(View.VISIBLE, shown(item, R.id.gallery));

        // The gallery control starts a new activity rather than showing pictures in place. next
        // returns that Intent, and open runs Gallery with it.
        item.findViewById(R.id.gallery).performClick();
        Gallery gallery = open(Gallery.class, next());
        assertEquals(2, ((ViewGroup) gallery.findViewById(R.id.pictures)).getChildCount());
    }

    @Test
    public void ziaratShowsAudioAndNoGallery() {
        db.AddToZiarat(new Ziarat(4, "زیارت عاشورا", "", "متن", "z.jpg", "z.mp3", 0));
        Item item = openItem("Ziarat", 4);
        assertEquals("زیارت عاشورا", header(item));
        assertEquals(View.VISIBLE, shown(item, R.id.audio));
        assertEquals(View.GONE, shown(item, R.id.video));
        assertEquals(View.GONE, shown(item, R.id.gallery));
    }

    @Test
    public void galleryShowsOnlyWhenTheItemHasPictures() {
        // Both places are in group 2, but only place 2 gets a gallery row below. Place 1 checks
        // the GONE case, and place 2 checks VISIBLE with exactly one picture.
        db.AddToAmaken(new Amaken(1, 2, "حرم امیرالمؤمنین", "", "متن", "a.jpg", 0));
        db.AddToAmaken(new Amaken(2, 2, "مسجد کوفه", "", "متن", "b.jpg", 0));
        db.AddToAmakenGallery(new AmakenGallery(1, 2, "k.jpg", 0));
        db.AddToAdvice(new Advice(1, "همراه داشتن مدارک", "", "متن", "d.jpg", 0));
        db.AddToAdviceGallery(new AdviceGallery(1, 1, "d1.jpg", 0));
        assertEquals(View.GONE, shown(openItem("Amaken", 1), R.id.gallery));
        Item amaken = openItem("Amaken", 2);
        assertEquals(View.VISIBLE, shown(amaken, R.id.gallery));
        amaken.findViewById(R.id.gallery).performClick();
        Gallery gallery = open(Gallery.class, next());
        assertEquals(1, ((ViewGroup) gallery.findViewById(R.id.pictures)).getChildCount());

        // Advice row 1 owns one gallery row. The Intent it starts must carry Type "Advice", so
        // Gallery reads the advice gallery and no other section's.
        Item advice = openItem("Advice", 1);
        assertEquals(View.GONE, shown(advice, R.id.audio));
        advice.findViewById(R.id.gallery).performClick();
        Intent intent = next();
        assertEquals("Advice", intent.getStringExtra("Type"));
        assertEquals(1, ((ViewGroup) open(Gallery.class, intent).findViewById(R.id.pictures)).getChildCount());
    }

    @Test
    public void audioThatCannotBeDecodedIsNotPlayed() throws Exception {
        db.AddToZiarat(new Ziarat(5, "زیارت وارث", "", "متن", "z.jpg", "half.mp3", 0));
        // downloaded maps the name into the app's folder on external storage. An empty file there
        // gives the play tap a local file to open instead of a download to start.
        File file = ServedContentTest.downloaded("half.mp3");
        file.getParentFile().mkdirs();
        file.createNewFile();
        // From now on ShadowMediaPlayer throws this IOException whenever setDataSource gets this
        // path.
        ShadowMediaPlayer.addException(DataSource.toDataSource(file.getPath()), new IOException("half a file"));
        Item item = openItem("Ziarat", 5);
        item.play.performClick();
        // After the failed load, Item must leave mediaPlayer null and report the failure in a
        // toast.
        assertNull(item.mediaPlayer);
        assertEquals("فایل صوتی قابل پخش نیست", ShadowToast.getTextOfLatestToast());
    }
}
