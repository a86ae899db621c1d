/*
 * Shows items of one kind as title-and-picture rows in a RecyclerView. A subclass fixes the kind
 * by passing a Type string and by saying how to read an item's ID, title and picture name.
 * onBindViewHolder uses those three hooks to fill each row and to build the Intent that a tap
 * sends.
 */
package Adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norrivel.mh.arbaeen_android.Item;
import com.norrivel.mh.arbaeenandroid.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * A list_item row (title and picture) per item, like AdviceAdapter. A tap opens Item with this
 * adapter's Type and the item's ID.
 */
abstract class ItemAdapter<T> extends RecyclerView.Adapter<ItemAdapter.Holder> {
    Context context;
    Activity activity;
    List<T> items;
    String Type;

    ItemAdapter(Context context, Activity activity, List<T> items, String Type) {
        this.context = context;
        this.activity = activity;
        this.items = items;
        this.Type = Type;
    }

    /**
     * The value sent as the "ID" extra when the row is tapped.
     */
    abstract int getID(T item);
    abstract String getTitle(T item);
    /**
     * This is the file name only; onBindViewHolder prefixes the server's Files path to make the
     * image URL.
     */
    abstract String getPic(T item);

    @Override
    public Holder onCreateViewHolder(ViewGroup parent,int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item,parent,false);
        return (new Holder(view));
    }

    @Override
    public void onBindViewHolder(Holder holder,final int position) {
        holder.Title.setText(getTitle(items.get(position)));
        ImageLoader image_loader = ImageLoader.getInstance();
        // This runs on every bind; the ImageLoader singleton must be initialised before
        // displayImage is called.
        image_loader.init(ImageLoaderConfiguration.createDefault(context));
        // Memory and disk caching let a recycled row show the same picture again without another
        // download.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
        image_loader.displayImage("http://media.example/Files/"+getPic(items.get(position)), holder.Pic, options);
        // The listener is replaced on each bind, so a recycled row opens the item it now shows,
        // using the position from this bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent
                        =new Intent(context, Item.class);
                intent.putExtra("Type",Type);
                intent.putExtra("ID",getID(items.get(position)));
                // Needed because context may not be an Activity, and starting an activity from a
                // non-Activity context requires a new task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                // Called on the Activity because only an Activity can override its transition
                // animation.
                activity.overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Holds the row's two views, looked up once per inflated row rather than on every bind.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        private TextView Title;
        private CircleImageView Pic;
        public Holder(View itemView) {
            super(itemView);
            Title=(TextView) itemView.findViewById(R.id.Title);
            Pic=(CircleImageView) itemView.findViewById(R.id.Pic);
        }
    }
}
