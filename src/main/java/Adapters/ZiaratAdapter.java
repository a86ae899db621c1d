/*
 * Binds Models.Ziarat items to ItemAdapter rows under Type "Ziarat": each row shows Title and Pic,
 * and a tap sends ZiaratID as the "ID" extra.
 */
package Adapters;

import Models.Ziarat;

import android.app.Activity;
import android.content.Context;

import java.util.List;

public class ZiaratAdapter extends ItemAdapter<Ziarat> {
    public ZiaratAdapter(Context context, Activity activity, List<Ziarat> items) {
        super(context, activity, items, "Ziarat");
    }

    @Override
    int getID(Ziarat item) {
        return item.getZiaratID();
    }

    @Override
    String getTitle(Ziarat item) {
        return item.getTitle();
    }

    @Override
    String getPic(Ziarat item) {
        return item.getPic();
    }
}
