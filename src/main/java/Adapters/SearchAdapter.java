/*
 * Shows mixed search results, each row with a title, a type label and a circular picture, and
 * sends a tap to a screen chosen by the result's type. onBindViewHolder fills the row from the
 * Search.SearchObj at the position and attaches a click handler that compares getType against
 * fixed strings. Results typed "Advice", "Amaken", "Maddahi", "Ziarat" or "Maaref" open Item with
 * the type and ID, and any other type opens Conversation with the ID and title.
 */
package Adapters;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norrivel.mh.arbaeen_android.Conversation;
import com.norrivel.mh.arbaeen_android.Item;
import com.norrivel.mh.arbaeen_android.Search;
import com.norrivel.mh.arbaeenandroid.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.Holder> {

    Activity activity;
    List<Search.SearchObj> list;

    public SearchAdapter(Activity activity, List<Search.SearchObj> list) {

        this.activity = activity;
        this.list = list;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent,int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.search_item,parent,false);
        return (new Holder(view));
    }

    @Override
    public void onBindViewHolder(Holder holder,final int position) {
        holder.Title.setText(list.get(position).getTitle());
        // The label shows getTypeName, while the click routing below compares getType.
        holder.Type.setText(list.get(position).getTypeName());
        ImageLoader image_loader = ImageLoader.getInstance();
        // The loader singleton is initialized with a default configuration on every bind before
        // displayImage uses it. The picture name is appended to the Files base URL and cached in
        // memory and on disk.
        image_loader.init(ImageLoaderConfiguration.createDefault(activity.getApplicationContext()));
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
        image_loader.displayImage("http://media.example/Files/"+list.get(position).getPic(), holder.Pic, options);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The constant is on the left of each equals, so a null type matches none of the
                // names and falls through to the Conversation branch instead of throwing.
                if("Advice".equals(list.get(position).getType())||"Amaken".equals(list.get(position).getType())||"Maddahi".equals(list.get(position).getType())||"Ziarat".equals(list.get(position).getType())) {
                    Intent intent
                            = new Intent(activity.getApplicationContext(), Item.class);
                    // The type is sent with the ID because the same Item class is the target for
                    // all four of these names.
                    intent.putExtra("Type", list.get(position).getType());
                    intent.putExtra("ID", list.get(position).getID());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.getApplicationContext().startActivity(intent);
                    activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                }
                else if("Maaref".equals(list.get(position).getType()))
                {
                    Intent intent
                            = new Intent(activity.getApplicationContext(), Item.class);
                    // This branch, for "Maaref", sends the same extras, flag and fade transition
                    // as the branch above.
                    intent.putExtra("Type", list.get(position).getType());
                    intent.putExtra("ID", list.get(position).getID());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.getApplicationContext().startActivity(intent);
                    activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                }
                else
                {
                    Intent intent
                            = new Intent(activity.getApplicationContext(), Conversation.class);
                    // Every type not named above, including an empty or null one, opens
                    // Conversation with the result's ID and title.
                    intent.putExtra("ID", list.get(position).getID());
                    intent.putExtra("Title", list.get(position).getTitle());
                    // The new-task flag is needed because each branch starts the activity from the
                    // application context rather than from the activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.getApplicationContext().startActivity(intent);
                    activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count is the size of the list passed in, so an empty result list shows no rows.
        return list.size();
    }
    public class Holder extends RecyclerView.ViewHolder {
        TextView Title,Type;
        CircleImageView Pic;
        public Holder(View itemView) {
            super(itemView);
            Title=(TextView) itemView.findViewById(R.id.Title);
            Type=(TextView) itemView.findViewById(R.id.Type);
            Pic=(CircleImageView) itemView.findViewById(R.id.Pic);
        }
    }
}
