/*
 * Binds police station entries into rows, where a row can show a station header card (thana name
 * and phone) and, below it, a post line (chowki name, icon and phone). A row whose name is the
 * text "null", in any case, is a station-only row. Any other row is a post row, which repeats the
 * header only when its thana differs from the previous row's. Holders are recycled, so each bind
 * sets the visibility of every view it touches rather than relying on the layout defaults.
 */
package com.tree.admin.meriyatra.Adapters;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.tree.admin.meriyatra.R;
import com.tree.admin.meriyatra.model_items.Police_Details_Items;
import com.tree.admin.meriyatra.utils.TitleOrderString;

import java.util.ArrayList;

public class Police_Details_Adapter extends RecyclerView.Adapter<Police_Details_Adapter.MyViewHolder> {

    private LayoutInflater inflater;
    private Context ctx;
    /**
     * Static, so building another adapter replaces the list that every instance binds and counts.
     */
    public static ArrayList<Police_Details_Items> items;
    /**
     * Holds the thana of the row above the one being bound, which decides whether that row starts
     * a new station group.
     */
    String name ="";
    /**
     * Keeps the caller's list itself, not a copy, so changes to it show once the adapter is
     * notified.
     */
    public Police_Details_Adapter(Context ctx, ArrayList<Police_Details_Items> list) {
        inflater = LayoutInflater.from(ctx);
        this.items = list;
        this.ctx = ctx;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets the RecyclerView add the row itself, while the
        // parent still supplies the layout params.
        View view = inflater.inflate(R.layout.police_daitels_items, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        // Station-only row: the header is shown and the post views are hidden, since a recycled
        // holder may still show them from a post row.
        if (items.get(position).getName().equalsIgnoreCase("null")) {
            Log.e("test", "test");
            name = items.get(position).getThana();
            holder.cardView.setVisibility(View.VISIBLE);
            holder.cardView.setCardBackgroundColor(Color.parseColor("#EBF5F7"));
            holder.thana.setVisibility(View.VISIBLE);
            holder.thana_phone.setVisibility(View.VISIBLE);
            holder.thana.setText(new TitleOrderString().toTitleCase(items.get(position).getThana() + "  "));
            holder.thana_phone.setText(items.get(position).getThana_phone());
            holder.image_chowki.setVisibility(View.GONE);
            holder.chauki.setVisibility(View.GONE);
            holder.chauki_phone.setVisibility(View.GONE);
        }
        else{
            Log.e("test1", "test1");
            // The header shows only when this thana differs, ignoring case, from the row above,
            // so rows of one thana must sit next to each other. For rows A, A, B the header
            // appears on the first A and on B, in whatever order the rows are bound.
            name = position == 0 ? "" : items.get(position - 1).getThana();
            if (!name.equalsIgnoreCase(items.get(position).getThana())) {
                name = items.get(position).getThana();
                holder.cardView.setVisibility(View.VISIBLE);
                holder.cardView.setCardBackgroundColor(Color.parseColor("#EBF5F7"));
                holder.thana.setVisibility(View.VISIBLE);
                holder.thana_phone.setVisibility(View.VISIBLE);
                holder.thana.setText(new TitleOrderString().toTitleCase(items.get(position).getThana() + "  "));
                holder.thana_phone.setText(items.get(position).getThana_phone());
            } else {
                // Same thana as the row above, so the whole header card is hidden and the post
                // reads as part of the previous group.
                holder.cardView.setVisibility(View.GONE);
                holder.thana_phone.setVisibility(View.GONE);
                holder.thana.setVisibility(View.GONE);
            }
            // Post views are shown on every post row, because this holder may last have held a
            // station-only row that hid them.
            holder.image_chowki.setVisibility(View.VISIBLE);
            holder.chauki.setVisibility(View.VISIBLE);
            holder.chauki_phone.setVisibility(View.VISIBLE);
            holder.chauki.setText(new TitleOrderString().toTitleCase(items.get(position).getName() + "  "));
            holder.chauki_phone.setText(items.get(position).getChowki_phone());
        }
    }


    @Override
    public int getItemCount() {
        // Counts the static list, so it follows whichever list was passed to the latest adapter.
        return items.size();
    }

    /**
     * Finds each view once when the row is inflated, so binding does no lookups.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView thana,thana_phone,chauki,chauki_phone;
        private CardView cardView;
        private ImageView image_chowki;

        public MyViewHolder(View itemView) {
            super(itemView);
            thana = (TextView) itemView.findViewById(R.id.thana);
            thana_phone = (TextView) itemView.findViewById(R.id.thana_phone);
            chauki = (TextView) itemView.findViewById(R.id.chauki);
            chauki_phone = (TextView) itemView.findViewById(R.id.chauki_phone);
            // This card wraps the station header and is shown or hidden together with the thana
            // views.
            cardView = (CardView) itemView.findViewById(R.id.ll1);
            image_chowki =(ImageView)itemView.findViewById(R.id.image);

        }
    }

}
