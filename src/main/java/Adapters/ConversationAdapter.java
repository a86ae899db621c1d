/*
 * Lists conversations in a RecyclerView with a title and a circular picture per row, and opens the
 * Conversation screen for the tapped one. Rows are inflated from list_item, and Holder caches
 * their Title and Pic views. onBindViewHolder fills those views from the conversation at the bound
 * position and sets a click handler that reads that same position. The caller's list and activity
 * are kept as given, so getItemCount reflects the list's current size.
 */
package Adapters;

import Models.Conversation;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norrivel.mh.arbaeenandroid.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ConversationAdapter extends RecyclerView.Adapter<ConversationAdapter.Holder> {
    List<Conversation> conversations;
    Activity activity;

    public ConversationAdapter(List<Conversation> conversations,Activity activity) {
        this.conversations = conversations;
        this.activity=activity;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent,int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item,parent,false);
        return (new Holder(view));
    }

    @Override
    public void onBindViewHolder(Holder holder,final int position) {
        holder.Title.setText(conversations.get(position).getTitle());
        // Each bind initializes the singleton loader with a default configuration from the
        // application context before asking it to display the image.
        ImageLoader image_loader = ImageLoader.getInstance();
        image_loader.init(ImageLoaderConfiguration.createDefault(activity.getApplicationContext()));
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)

                .build();
        // For a pic value such as "a.jpg", the request goes to the Files folder on the media host
        // with that name appended; downloads are cached in memory and on disk.
        image_loader.displayImage("http://media.example/Files/"+ conversations.get(position).getPic(), holder.Pic, options);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent
                        =new Intent(activity.getApplicationContext(), com.norrivel.mh.arbaeen_android.Conversation.class);
                // The Conversation screen receives the ID and the title, both read from the item
                // at the position captured when the row was bound.
                intent.putExtra("ID",conversations.get(position).getConversationID());
                intent.putExtra("Title",conversations.get(position).getTitle());
                // The flag is required because the intent is started from the application context,
                // not from an activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.getApplicationContext().startActivity(intent);
                activity.overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
            }
        });
    }

    @Override
    public int getItemCount() {
        return conversations.size();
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
