/*
 * Lists packs with a title, a circular picture and a checkbox, and keeps each pack's checked state
 * in step between the in-memory Pack objects and the Packs table. onBindViewHolder restores the
 * checkbox from the model. A check-change listener then writes any change to both the model and
 * the database row matched by PackID. A tap on the row body inverts the stored state in the
 * database and then toggles the checkbox, which fires that listener in turn.
 */
package Adapters;

import Models.DBHelper;
import Models.Pack;

import android.app.Activity;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.norrivel.mh.arbaeenandroid.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class PackAdapter extends RecyclerView.Adapter<PackAdapter.Holder>{
    Activity activity;
    List<Pack> list;

    public PackAdapter(Activity activity, List<Pack> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent,int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.pack_item,parent,false);
        return (new Holder(view));
    }

    @Override
    public void onBindViewHolder(final Holder holder,final int position) {
        // A new helper is created on each bind and shared by both listeners below to open the
        // writable database.
        final DBHelper conn = new DBHelper(activity.getApplicationContext());
        holder.Title.setText(list.get(position).getTitle());
        ImageLoader image_loader = ImageLoader.getInstance();
        image_loader.init(ImageLoaderConfiguration.createDefault(activity.getApplicationContext()));
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
        // The loader is initialized with a default configuration before display, and the pack's
        // pic name is appended to the Files base URL with memory and disk caching.
        image_loader.displayImage("http://media.example/Files/"+list.get(position).getPic(), holder.Pic, options);
        // Detach the listener of a recycled holder so restoring the state doesn't write to the previous row
        holder.Check.setOnCheckedChangeListener(null);
        holder.Check.setChecked(list.get(position).isState());
        holder.Check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The model is updated first so that a later rebind of this position restores the
                // new state; each write opens the database and closes it when done.
                list.get(position).setState(b);
                SQLiteDatabase db = conn.getWritableDatabase();
                ContentValues contentValues = new ContentValues();
                contentValues.put("State", b);
                // Only the row whose PackID equals this pack's ID is updated, with the ID passed
                // as a bound string argument.
                db.update("Packs", contentValues, "PackID=?", new String[]{String.valueOf(list.get(position).getPackID())});
                db.close();
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SQLiteDatabase db = conn.getWritableDatabase();
                ContentValues contentValues = new ContentValues();
                // The inverse of the current check is written before the box changes. The
                // setChecked call below then fires the change listener, which writes the same
                // value again and updates the model. For example, an unchecked row gets State true
                // here and again from the listener.
                contentValues.put("State", !holder.Check.isChecked());
                db.update("Packs", contentValues, "PackID=?", new String[]{String.valueOf(list.get(position).getPackID())});
                db.close();
                holder.Check.setChecked(!holder.Check.isChecked());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    public class Holder extends RecyclerView.ViewHolder {
        TextView Title;
        CircleImageView Pic;
        CheckBox Check;
        public Holder(View itemView) {
            super(itemView);
            Title=(TextView) itemView.findViewById(android.support.design.R.id.title);
            Pic=(CircleImageView) itemView.findViewById(R.id.pic);
            Check=(CheckBox) itemView.findViewById(R.id.check);
        }
    }
}
