package com.tree.admin.meriyatra.Adapters;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.tree.admin.meriyatra.R;
import com.tree.admin.meriyatra.model_items.Emergency_service_Data;

/**
 * Grid of emergency services: each cell shows the service's image and a tap calls its number.
 */
public class Emergency_service_adapter extends RecyclerView.Adapter<Emergency_service_adapter.ViewHolder> {

    private Emergency_service_Data[] listdata;

    public Emergency_service_adapter(Emergency_service_Data[] listdata) {
        this.listdata = listdata;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.emergency_service_item, parent, false);
        return new ViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.image.setImageResource(listdata[position].getImage());
        // ACTION_CALL dials at once and needs the CALL_PHONE permission.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                view.getContext().startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + listdata[position].getNumber())));
            }
        });
    }

    @Override
    public int getItemCount() {
        return listdata.length;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public ViewHolder(View itemView) {
            super(itemView);
            this.image = (ImageView) itemView.findViewById(R.id.image);
        }
    }
}
