/*
 * Binds a list of Chardham_Service_Items into the char_dham_items card layout, hiding empty fields
 * and opening ListDetails with the tapped entry's fields. The list sits in this class's own static
 * field, separate from any other adapter's, and the context passed in both inflates rows and
 * starts the activity. Each bind first makes the card visible and sets its tint from position
 * parity. It then fills or hides name, contact and address, and finally attaches the click
 * listener.
 */
package com.tree.admin.meriyatra.Adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.tree.admin.meriyatra.R;
import com.tree.admin.meriyatra.details_activity.ListDetails;
import com.tree.admin.meriyatra.model_items.Chardham_Service_Items;

import java.util.ArrayList;

public class Heli_service_Adapter extends RecyclerView.Adapter<Heli_service_Adapter.MyViewHolder> {

    private LayoutInflater inflater;
    /**
     * Static: a later constructor call swaps the list for every instance of this class, and
     * getItemCount reads whatever list was stored last.
     */
    public static ArrayList<Chardham_Service_Items> items;
    private Context ctx;


    public Heli_service_Adapter(Context context, ArrayList<Chardham_Service_Items> items1) {
        inflater = LayoutInflater.from(context);
        this.items = items1;
        this.ctx = context;
    }
    @NonNull
    @Override
    public Heli_service_Adapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.char_dham_items, parent, false);

        return new Heli_service_Adapter.MyViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {

        holder.cardView.setVisibility(View.VISIBLE);
        holder.linearLayout.setVisibility(View.VISIBLE);

        // Odd positions are white and even ones tinted; because both branches set a color, the
        // tint a recycled card carried is always overwritten.
        if (position % 2 == 1) {
            holder.cardView.setCardBackgroundColor(Color.parseColor("#FFFFFF"));
        } else {
            holder.cardView.setCardBackgroundColor(Color.parseColor("#EBF5F7"));
        }
        // An empty name is hidden before substring runs, since substring(0, 1) on an empty string
        // throws. Non-empty names end up entirely uppercase and trimmed, so "abc tours " displays
        // "ABC TOURS".
        if (items.get(position).getName().equalsIgnoreCase("")){
            holder.name.setVisibility(View.GONE);
        }else {
            holder.name.setVisibility(View.VISIBLE);
            String s = items.get(position).getName().substring(0, 1).toUpperCase() + items.get(position).getName().substring(1);
            holder.name.setText(s.toUpperCase().trim());
        }
        // Contact and address follow the same rule: the empty string hides the view, and anything
        // else is trimmed and prefixed with its label.
        if (items.get(position).getContact().equalsIgnoreCase("")){
            holder.contact.setVisibility(View.GONE);
        }else {
            holder.contact.setVisibility(View.VISIBLE);
            holder.contact.setText("Contact  : " +
                    items.get(position).getContact().trim());
        }
        if (items.get(position).getAddress().equalsIgnoreCase("")){
            holder.address.setVisibility(View.GONE);
        }else {
            holder.address.setVisibility(View.VISIBLE);
            holder.address.setText("Address  : " +
                    items.get(position).getAddress().trim());
        }

        // The listener uses the bind-time position and ctx, so ctx must be able to start
        // activities. The extras hold the raw values, including website, which the card itself
        // never shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent i = new Intent(ctx, ListDetails.class);
                i.putExtra("name", items.get(position).getName().toString());
                i.putExtra("address", items.get(position).getAddress().toString());
                i.putExtra("contact", items.get(position).getContact().toString());
                i.putExtra("website", items.get(position).getWebsite().toString());
                ctx.startActivity(i);

            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView name;
        private TextView contact;
        private TextView address;
        private CardView cardView;

        LinearLayout linearLayout;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            name  = (TextView)itemView.findViewById(R.id.name);
            contact = (TextView)itemView.findViewById(R.id.contact1);
            address = (TextView)itemView.findViewById(R.id.address);
            cardView = (CardView)itemView.findViewById(R.id.cardView);
            linearLayout = (LinearLayout)itemView.findViewById(R.id.ll1);


        }
    }
}
