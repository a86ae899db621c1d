/*
 * Tests the group, list and conversation screens and provides helpers that other test classes
 * import. open builds any activity from an Intent, and header reads its title bar. rowText reads a
 * field of a laid-out RecyclerView row. openGroup taps a group and opens the List that the tap
 * starts. Each test seeds rows, follows the screens as taps would, and checks the Type and ID
 * extras handed on. readsCloseTheirCursors calls every DBHelper read and fails on any unclosed
 * Cursor that Robolectric's CloseGuard reports.
 */
package com.norrivel.mh.arbaeen_android;

import static com.norrivel.mh.arbaeen_android.HomeTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import Models.Amaken;
import Models.Conversation;
import Models.ConversationText;
import Models.DBHelper;
import Models.Maaref;
import Models.Maddahi;
import Models.Ziarat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norrivel.mh.arbaeenandroid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCloseGuard;

@RunWith(RobolectricTestRunner.class)
public class SectionsTest {
    DBHelper db = new DBHelper(RuntimeEnvironment.getApplication());

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setClass replaces the component already in the Intent, so an Intent captured from a tap
        // can be reopened as the given class. setup runs the activity through create, start and
        // resume and makes it visible.
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    static String header(Activity activity) {
        return ((TextView) activity.findViewById(R.id.header_title)).getText().toString();
    }

    static String rowText(RecyclerView list, int position, int id) {
        // Throws NullPointerException if that row is not laid out or the id is not in it.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /** Opens the group at this position of a groups screen, then the List it asks for. */
    static com.norrivel.mh.arbaeen_android.List openGroup(Class<? extends Activity> screen, int position) {
        // Children of R.id.groups are indexed from 0 in layout order.
        Activity groups = Robolectric.setupActivity(screen);
        ((ViewGroup) groups.findViewById(R.id.groups)).getChildAt(position).performClick();
        return open(com.norrivel.mh.arbaeen_android.List.class, next());
    }

    @Test
    public void maarefGroupOpensListOfThatGroup() {
        // Row 1 is in group 3 and row 2 in group 4. Position 2 must list only row 1, so position p
        // opens group p + 1.
        db.AddToMaaref(new Maaref(1, 3, "آداب سفر", "", "متن", "a.jpg", "", "", 0));
        db.AddToMaaref(new Maaref(2, 4, "حکم نماز", "", "متن", "b.jpg", "", "", 0));
        com.norrivel.mh.arbaeen_android.List list = openGroup(com.norrivel.mh.arbaeen_android.Maaref.class, 2);
        assertEquals("آداب زیارت", header(list));
        assertEquals(1, list.recyclerView.getAdapter().getItemCount());
        assertEquals("آداب سفر", rowText(list.recyclerView, 0, R.id.Title));

        // List rows open Item with the section's Type and the row's ID.
        list.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent item = next();
        assertEquals(Item.class.getName(), item.getComponent().getClassName());
        assertEquals("Maaref", item.getStringExtra("Type"));
        assertEquals(1, item.getIntExtra("ID", 0));
    }

    @Test
    public void amakenGroupOpensListOfThatGroup() {
        // By the same rule, position 7 opens group 8, which holds row 5; row 6 in group 4 must not
        // appear.
        db.AddToAmaken(new Amaken(5, 8, "سامرا", "", "متن", "s.jpg", 0));
        db.AddToAmaken(new Amaken(6, 4, "حرم", "", "متن", "h.jpg", 0));
        com.norrivel.mh.arbaeen_android.List list = openGroup(com.norrivel.mh.arbaeen_android.Amaken.class, 7);
        assertEquals("سایر شهرها", header(list));
        assertEquals(1, list.recyclerView.getAdapter().getItemCount());
        list.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent item = next();
        assertEquals("Amaken", item.getStringExtra("Type"));
        assertEquals(5, item.getIntExtra("ID", 0));
    }

    @Test
    public void ziaratAndMaddahiListsShowTheirRows() {
        db.AddToZiarat(new Ziarat(1, "زیارت اربعین", "", "متن", "z.jpg", "z.mp3", 0));
        db.AddToMaddahi(new Maddahi(2, "روضه", "", "متن", "m.jpg", "m.mp3", 0));
        db.AddToMaddahi(new Maddahi(3, "مداحی", "", "متن", "n.jpg", "n.mp3", 0));
        // Ziarat and Maddahi lists have no groups; List selects their rows by Type alone.
        com.norrivel.mh.arbaeen_android.List ziarats = open(com.norrivel.mh.arbaeen_android.List.class, new Intent().putExtra("Type", "Ziarat"));
        assertEquals(1, ziarats.recyclerView.getAdapter().getItemCount());
        assertEquals("زیارت اربعین", rowText(ziarats.recyclerView, 0, R.id.Title));
        com.norrivel.mh.arbaeen_android.List maddahis = open(com.norrivel.mh.arbaeen_android.List.class, new Intent().putExtra("Type", "Maddahi"));
        assertEquals("منتخب روضه و مداحی", header(maddahis));
        assertEquals(2, maddahis.recyclerView.getAdapter().getItemCount());
        // Position 1 is expected to be row 3, the second one added.
        maddahis.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent item = next();
        assertEquals("Maddahi", item.getStringExtra("Type"));
        assertEquals(3, item.getIntExtra("ID", 0));
    }

    @Test
    public void conversationOpensItsLines() {
        db.AddToConversation(new Conversation(7, "در هتل", "c.jpg", 0));
        db.AddToConversationText(new ConversationText(1, 7, "مرحبا", "سلام", "أهلا", "خوش آمدید", 0));
        // This line belongs to conversation 8, so conversation 7 shows one line.
        db.AddToConversationText(new ConversationText(2, 8, "شكرا", "ممنون", "", "", 0));
        com.norrivel.mh.arbaeen_android.List list = open(com.norrivel.mh.arbaeen_android.List.class, new Intent().putExtra("Type", "Conversation"));
        assertEquals("در هتل", rowText(list.recyclerView, 0, R.id.Title));
        list.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();

        com.norrivel.mh.arbaeen_android.Conversation lines = open(com.norrivel.mh.arbaeen_android.Conversation.class, next());
        assertEquals("در هتل", header(lines));
        assertEquals(1, lines.recyclerView.getAdapter().getItemCount());
        // A1 and F2 show the third and sixth constructor arguments of the line.
        assertEquals("مرحبا", rowText(lines.recyclerView, 0, R.id.A1));
        assertEquals("خوش آمدید", rowText(lines.recyclerView, 0, R.id.F2));
    }

    @Test
    public void readsCloseTheirCursors() {
        db.AddToMaaref(new Maaref(1, 1, "تاریخ", "", "متن", "a.jpg", "", "", 0));
        db.AddToConversation(new Conversation(1, "در هتل", "c.jpg", 0));
        // Clears CloseGuard errors left by earlier work, so only the reads below are judged.
        ShadowCloseGuard.reset();
        // Results are discarded; only unclosed cursors matter. Several calls ask for ids that have
        // no rows, which covers the empty case.
        db.GetMaarefs(1); db.GetMaaref(1); db.maarefGalleries(1);
        db.GetAmakens(1); db.GetAmaken(1); db.amakenGalleries(1);
        db.GetZiarats(); db.GetZiarat(1); db.GetMaddahis(); db.GetMaddahi(1);
        db.GetAdvices(); db.GetAdvice(1); db.adviceGalleries(1);
        db.GetConversations(); db.GetConversation(1); db.conversationTexts(1);
        // Other CloseGuard errors are tolerated; only those whose message mentions Cursor fail.
        for (Throwable open : ShadowCloseGuard.getErrors())
            assertFalse(open.getMessage(), open.getMessage().contains("Cursor"));
    }

    @Test
    public void aboutAndContactShowStoredTextsOrDefaults() {
        Context app = RuntimeEnvironment.getApplication();
        // Nothing is stored for About, so it shows its default text.
        TextView about = (TextView) Robolectric.setupActivity(About.class).findViewById(R.id.text);
        assertEquals("درباره ما", about.getText().toString());
        // apply writes to disk later, but the in-memory value is visible at once, so Contact reads
        // it and renders its HTML as plain text.
        app.getSharedPreferences("MyShared", Context.MODE_PRIVATE).edit()
                .putString("Contact", "تلفن <span style=\"color:#f00\">۱۲۳</span>").apply();
        TextView contact = (TextView) Robolectric.setupActivity(Contact.class).findViewById(R.id.text);
        assertEquals("تلفن ۱۲۳", contact.getText().toString());
    }

    @Test
    public void notificationShowsItsExtras() {
        // Notification puts the "title" extra in its header and "message" in its text view.
        Notification notification = open(Notification.class, new Intent().putExtra("title", "خبر").putExtra("message", "حرکت فردا"));
        assertEquals("خبر", header(notification));
        assertEquals("حرکت فردا", ((TextView) notification.findViewById(R.id.text)).getText().toString());
    }
}
