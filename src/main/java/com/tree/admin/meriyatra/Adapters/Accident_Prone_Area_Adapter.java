/*
 * Fills a RecyclerView with accident-prone locations, one row per AccidentProneItems entry,
 * showing its name, police station and road type. The constructor stores the list and an inflater
 * made from the given context. onCreateViewHolder inflates the row layout and MyViewHolder looks
 * up its four views once, then onBindViewHolder copies the entry at the position into them. Rows
 * alternate their background tint by position parity.
 */
package com.tree.admin.meriyatra.Adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tree.admin.meriyatra.R;
import com.tree.admin.meriyatra.model_items.AccidentProneItems;

import java.util.ArrayList;

public class Accident_Prone_Area_Adapter extends RecyclerView.Adapter<Accident_Prone_Area_Adapter.MyViewHolder> {

    private LayoutInflater inflater;
    /**
     * Static, so every adapter of this class reads whichever list the latest constructor stored;
     * getItemCount and onBindViewHolder both read it.
     */
    public static ArrayList<AccidentProneItems> items;
    private Context ctx;


    public Accident_Prone_Area_Adapter(Context context, ArrayList<AccidentProneItems> items1) {
        inflater = LayoutInflater.from(context);
        this.items = items1;
        this.ctx = context;
    }
    @NonNull
    @Override
    public Accident_Prone_Area_Adapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.accident_prone_area_items, parent, false);

        return new Accident_Prone_Area_Adapter.MyViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {

            // Even positions (0, 2, ...) get the tinted background and odd ones white; both
            // branches set a color so a recycled row never keeps its previous tint.
            if (position % 2 == 1) {
                holder.ll_items.setBackgroundColor(Color.parseColor("#FFFFFF"));
            } else {
                holder.ll_items.setBackgroundColor(Color.parseColor("#EBF5F7"));
            }
        holder.name.setText(items.get(position).getName());
        holder.police_station.setText(items.get(position).getPolice_station());
        holder.roadtype.setText(items.get(position).getRoad_type());

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView name;
        private TextView roadtype;
        private TextView police_station;
        private LinearLayout ll_items;



        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            name  = (TextView)itemView.findViewById(R.id.location_name);
            roadtype = (TextView)itemView.findViewById(R.id.road_type);
            police_station = (TextView)itemView.findViewById(R.id.police_station);
            ll_items = (LinearLayout)itemView.findViewById(R.id.ll_items);

        }
    }
}
