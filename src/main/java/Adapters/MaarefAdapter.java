/*
 * Binds Models.Maaref items to ItemAdapter rows under Type "Maaref": each row shows Title and Pic,
 * and a tap sends MaarefID as the "ID" extra.
 */
package Adapters;

import Models.Maaref;

import android.app.Activity;
import android.content.Context;

import java.util.List;

public class MaarefAdapter extends ItemAdapter<Maaref> {
    public MaarefAdapter(Context context, Activity activity, List<Maaref> items) {
        super(context, activity, items, "Maaref");
    }

    @Override
    int getID(Maaref item) {
        return item.getMaarefID();
    }

    @Override
    String getTitle(Maaref item) {
        return item.getTitle();
    }

    @Override
    String getPic(Maaref item) {
        return item.getPic();
    }
}
