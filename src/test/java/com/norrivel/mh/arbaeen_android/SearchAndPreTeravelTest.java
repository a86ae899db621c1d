/*
 * Tests the Search and PreTeravel screens. search types a word, taps the button and lays the list
 * out by hand, because findViewHolderForAdapterPosition finds holders only for laid-out rows.
 * showsText walks the window's view tree for a message that no field exposes. The pack test
 * changes ticks through both the CheckBox and the row, then reopens the screen. That checks the
 * ticks were stored, not just drawn.
 */
package com.norrivel.mh.arbaeen_android;

import static com.norrivel.mh.arbaeen_android.HomeTest.next;
import static com.norrivel.mh.arbaeen_android.SectionsTest.rowText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import Models.Advice;
import Models.Conversation;
import Models.DBHelper;
import Models.Maaref;
import Models.Pack;
import Models.Ziarat;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.norrivel.mh.arbaeenandroid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchAndPreTeravelTest {
    DBHelper db = new DBHelper(RuntimeEnvironment.getApplication());

    /**
     * Depth-first, and stops at the first match. It compares the whole text, so a TextView that
     * merely contains the text does not count.
     */
    static boolean showsText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()))
            return true;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                if (showsText(((ViewGroup) view).getChildAt(i), text))
                    return true;
        return false;
    }

    static RecyclerView search(Search search, String word) {
        search.search_et.setText(word);
        search.search_bt.performClick();
        // Specs of 0 mean UNSPECIFIED. Laying out into 1000 by 2000 binds the visible rows;
        // without it the holder lookups below return null.
        search.list.measure(0, 0);
        search.list.layout(0, 0, 1000, 2000);
        return search.list;
    }

    static boolean ticked(PreTeravel screen, int position) {
        // Throws NullPointerException if the row at this position has not been laid out.
        return ((CheckBox) screen.packs.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.check)).isChecked();
    }

    @Test
    public void searchFindsTitlesOrWithTextOptionTexts() {
        // The search word is in the Maaref title, only in the Ziarat text, and in the Conversation
        // title. Title search should find 2 rows, with the Conversation at position 1.
        db.AddToMaaref(new Maaref(1, 1, "تاریخ کربلا", "", "متن اول", "a.jpg", "", "", 0));
        db.AddToZiarat(new Ziarat(2, "زیارت وارث", "", "در کربلا خوانده می شود", "z.jpg", "z.mp3", 0));
        db.AddToConversation(new Conversation(3, "در کربلا", "c.jpg", 0));
        Search screen = Robolectric.setupActivity(Search.class);

        RecyclerView list = search(screen, "کربلا");
        assertEquals(2, list.getAdapter().getItemCount());
        // The toast reports the number of matches.
        assertEquals("2 مورد یافت شد", ShadowToast.getTextOfLatestToast());
        assertEquals("تاریخ کربلا", rowText(list, 0, R.id.Title));
        assertEquals("بخش معارف", rowText(list, 0, R.id.Type));
        // A conversation row starts the Conversation activity with just an ID, not Item with a
        // Type.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent conversation = next();
        assertEquals(com.norrivel.mh.arbaeen_android.Conversation.class.getName(), conversation.getComponent().getClassName());
        assertEquals(3, conversation.getIntExtra("ID", 0));

        // With T2 checked the search matches texts: only the Ziarat matches, and the two title
        // matches drop out.
        screen.T2.setChecked(true);
        list = search(screen, "کربلا");
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("زیارت وارث", rowText(list, 0, R.id.Title));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent item = next();
        assertEquals("Ziarat", item.getStringExtra("Type"));
        assertEquals(2, item.getIntExtra("ID", 0));

        // A word found in no row leaves an empty adapter and shows the not-found toast.
        assertEquals(0, search(screen, "نجف").getAdapter().getItemCount());
        assertEquals("موردی یافت نشد", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptySearchShowsItsMessage() {
        Search screen = Robolectric.setupActivity(Search.class);
        // With an empty field the adapter stays null. idleMainLooper runs pending main-thread work
        // so the message is in the window before the tree is searched.
        screen.search_bt.performClick();
        ShadowLooper.idleMainLooper();
        assertNull(screen.list.getAdapter());
        assertTrue(showsText(screen.getWindow().getDecorView(), "لطفا متنی جهت جستجو وارد نمایید"));
    }

    @Test
    public void preTeravelShowsAdvicesAndStoresPackTicks() {
        db.AddToAdvice(new Advice(4, "گذرنامه", "", "متن", "p.jpg", 0));
        // The last argument is the stored tick: pack 1 starts ticked and pack 2 unticked.
        db.AddToPack(new Pack(1, "کیسه خواب", "k.jpg", true));
        db.AddToPack(new Pack(2, "چراغ قوه", "c.jpg", false));
        PreTeravel screen = Robolectric.setupActivity(PreTeravel.class);
        assertEquals("گذرنامه", rowText(screen.advices, 0, R.id.Title));
        screen.advices.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent advice = next();
        assertEquals("Advice", advice.getStringExtra("Type"));
        assertEquals(4, advice.getIntExtra("ID", 0));

        assertEquals("چراغ قوه", rowText(screen.packs, 1, R.id.title));
        CheckBox first = (CheckBox) screen.packs.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.check);
        CheckBox second = (CheckBox) screen.packs.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.check);
        assertTrue(first.isChecked());
        assertFalse(second.isChecked());
        // Pack 2 is toggled through its CheckBox and pack 1 through a tap on its whole row, so
        // both paths must change the tick.
        second.performClick();
        screen.packs.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Rebinding and a new layout make ticked read the state the adapter binds, not the
        // CheckBox the click changed.
        screen.packs.getAdapter().notifyDataSetChanged();
        screen.packs.measure(0, 0);
        screen.packs.layout(0, 0, 1000, 2000);
        assertFalse(ticked(screen, 0));
        assertTrue(ticked(screen, 1));

        // A new activity reads the packs again, so the expected ticks can only come from what was
        // written to the database.
        screen = Robolectric.setupActivity(PreTeravel.class);
        assertFalse(ticked(screen, 0));
        assertTrue(ticked(screen, 1));
    }
}
