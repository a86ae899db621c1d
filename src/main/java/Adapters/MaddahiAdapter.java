/*
 * Binds Models.Maddahi items to ItemAdapter rows under Type "Maddahi": each row shows Title and
 * Pic, and a tap sends MaddahiID as the "ID" extra.
 */
package Adapters;

import Models.Maddahi;

import android.app.Activity;
import android.content.Context;

import java.util.List;

public class MaddahiAdapter extends ItemAdapter<Maddahi> {
    public MaddahiAdapter(Context context, Activity activity, List<Maddahi> items) {
        super(context, activity, items, "Maddahi");
    }

    @Override
    int getID(Maddahi item) {
        return item.getMaddahiID();
    }

    @Override
    String getTitle(Maddahi item) {
        return item.getTitle();
    }

    @Override
    String getPic(Maddahi item) {
        return item.getPic();
    }
}
