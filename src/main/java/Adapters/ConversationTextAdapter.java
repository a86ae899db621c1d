/*
 * Shows the lines of one conversation. Each row is inflated from conversation_item and holds four
 * text views, filled from the matching A1, F1, A2 and F2 getters of the ConversationText at that
 * position. There are no click handlers and no image loading; the adapter only mirrors the list it
 * was given, and that list's size sets the row count.
 */
package Adapters;

import Models.ConversationText;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norrivel.mh.arbaeenandroid.R;

import java.util.List;

public class ConversationTextAdapter extends RecyclerView.Adapter<ConversationTextAdapter.Holder> {
    List<ConversationText> conversationTexts;

    public ConversationTextAdapter(List<ConversationText> conversationTexts) {
        this.conversationTexts = conversationTexts;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent,int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.conversation_item,parent,false);
        return (new Holder(view));
    }

    @Override
    public void onBindViewHolder(Holder holder,final int position) {
        // Each getter is called on the same list element, so all four views in a row show parts of
        // one ConversationText.
        holder.A1.setText(conversationTexts.get(position).getA1());
        holder.F1.setText(conversationTexts.get(position).getF1());
        holder.A2.setText(conversationTexts.get(position).getA2());
        holder.F2.setText(conversationTexts.get(position).getF2());

    }

    @Override
    public int getItemCount() {
        return conversationTexts.size();
    }

    public class Holder extends RecyclerView.ViewHolder {
        /**
         * Views are found once per holder by their ids, so binding only sets text on views that
         * are already located.
         */
        TextView A1,F1,A2,F2;
        public Holder(View itemView) {
            super(itemView);
            A1=(TextView) itemView.findViewById(R.id.A1);
            F1=(TextView) itemView.findViewById(R.id.F1);
            A2=(TextView) itemView.findViewById(R.id.A2);
            F2=(TextView) itemView.findViewById(R.id.F2);
        }
    }
}
