/*
 * Adapts an array of Emergency_service_Data to a RecyclerView. Each cell is inflated from
 * emergency_service_item and shows the item's image resource and number. A tap finds the fragment
 * that owns the tapped view, casts it to HomeFragment and passes the item's number to its
 * method_call. The adapter therefore works only inside a HomeFragment:
 * FragmentManager.findFragment throws IllegalStateException for a view outside any fragment, and
 * the cast fails under any other fragment.
 */
package com.tree.admin.meriyatra.Adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tree.admin.meriyatra.Fragments.HomeFragment;
import com.tree.admin.meriyatra.R;
import com.tree.admin.meriyatra.model_items.Emergency_service_Data;

/**
 * Grid of emergency services: each cell shows the service's image and number, and a tap calls the
 * number through the HomeFragment that holds the grid.
 */
public class Emergency_service_adapter extends RecyclerView.Adapter<Emergency_service_adapter.ViewHolder> {

    /**
     * Kept by reference as given; its length is the item count, and a null array makes
     * getItemCount throw.
     */
    private Emergency_service_Data[] listdata;

    public Emergency_service_adapter(Emergency_service_Data[] listdata) {
        this.listdata = listdata;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the cell itself.
        View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.emergency_service_item, parent, false);
        return new ViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.image.setImageResource(listdata[position].getImage());
        holder.number.setText(listdata[position].getNumber());
        // The listener is set again on every bind, so a recycled cell sends the number of the item
        // it now shows rather than the one it first showed.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((HomeFragment) FragmentManager.findFragment(view)).method_call(listdata[position].getNumber());
            }
        });
    }

    @Override
    public int getItemCount() {
        return listdata.length;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView number;

        public ViewHolder(View itemView) {
            super(itemView);
            // The item layout must contain an ImageView with id image and a TextView with id
            // number, or these fields stay null and binding throws.
            this.image = (ImageView) itemView.findViewById(R.id.image);
            this.number = (TextView) itemView.findViewById(R.id.number);
        }
    }
}
