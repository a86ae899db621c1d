/*
 * Binds Models.Amaken items to ItemAdapter rows under Type "Amaken", supplying AmakenID, Title and
 * Pic; unlike the sibling adapters, its constructor takes the item list first.
 */
package Adapters;

import Models.Amaken;

import android.app.Activity;
import android.content.Context;

import java.util.List;

public class AmakenAdapter extends ItemAdapter<Amaken> {
    public AmakenAdapter(List<Amaken> items, Context context, Activity activity) {
        super(context, activity, items, "Amaken");
    }

    @Override
    int getID(Amaken item) {
        return item.getAmakenID();
    }

    @Override
    String getTitle(Amaken item) {
        return item.getTitle();
    }

    @Override
    String getPic(Amaken item) {
        return item.getPic();
    }
}
