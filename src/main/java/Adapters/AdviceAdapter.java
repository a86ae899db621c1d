/*
 * Shows a list of Advice entries in a RecyclerView, each row with a title and a circular picture
 * loaded over HTTP, and opens the Item screen for an entry when its row is tapped.
 * onCreateViewHolder inflates list_item, and Holder looks up its two views once. onBindViewHolder
 * then fills those views for the list position and attaches the tap handler. The list and activity
 * passed to the constructor are kept for the adapter's lifetime, and getItemCount reads the list's
 * current size.
 */
package Adapters;

import Models.Advice;

import android.app.Activity;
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

import java.util.ArrayList;
import java.util.List;

public class AdviceAdapter extends RecyclerView.Adapter<AdviceAdapter.Holder> {
    /**
     * The initial empty list is replaced by the constructor's argument, so rows always come from
     * the caller's list.
     */
    List<Advice> advices=new ArrayList<>();
    Activity activity;

    public AdviceAdapter(List<Advice> advices, Activity activity) {
        this.advices = advices;
        this.activity=activity;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent,int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item,parent,false);
        return (new Holder(view));
    }

    @Override
    public void onBindViewHolder(Holder holder,final int position) {
        holder.Title.setText(advices.get(position).getTitle());
        // The shared image loader must be initialized before displayImage is called, so every bind
        // passes it a default configuration built from the application context.
        ImageLoader image_loader = ImageLoader.getInstance();
        image_loader.init(ImageLoaderConfiguration.createDefault(activity.getApplicationContext()));
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)

                .build();
        // The picture's file name is appended to the fixed Files base URL, and the options cache
        // the downloaded image in memory and on disk.
        image_loader.displayImage("http://media.example/Files/"+advices.get(position).getPic(), holder.Pic, options);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent
                        =new Intent(activity.getApplicationContext(), Item.class);
                intent.putExtra("Type","Advice");
                // The ID comes from the item at the position captured when this row was bound, and
                // the "Advice" type is sent alongside it.
                intent.putExtra("ID",advices.get(position).getAdviceID());
                // Starting an activity from the application context rather than from an activity
                // requires the new-task flag.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.getApplicationContext().startActivity(intent);
                activity.overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
            }
        });
    }

    @Override
    public int getItemCount() {
        return advices.size();
    }

    public class Holder extends RecyclerView.ViewHolder {
        private TextView Title;
        private CircleImageView Pic;
        public Holder(View itemView) {
            super(itemView);
            Title=(TextView) itemView.findViewById(R.id.Title);
            Pic=(CircleImageView) itemView.findViewById(R.id.Pic);
        }
    }
}
