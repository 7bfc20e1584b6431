/*
 * Shows a fixed array of entries as rows with a name and an image. Tapping a row opens
 * WebView_Explore_Uttarakhand and passes that entry's details id, name, explore image and url as
 * extras under the keys "details", "name", "image" and "url". The array is stored once in the
 * constructor and never replaced.
 */
package com.tree.admin.meriyatra.Adapters;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tree.admin.meriyatra.R;
import com.tree.admin.meriyatra.details_activity.WebView_Explore_Uttarakhand;
import com.tree.admin.meriyatra.model_items.UttaraKhandData;

public class Uttarakhand_explore_adapter extends RecyclerView.Adapter<Uttarakhand_explore_adapter.ViewHolder> {

    private UttaraKhandData[] listdata;

    public Uttarakhand_explore_adapter(UttaraKhandData[] listdata) {
        this.listdata = listdata;
    }

    @NonNull
    @Override
    public Uttarakhand_explore_adapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View listItem= layoutInflater.inflate(R.layout.uttarakhand_explore_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(listItem);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(Uttarakhand_explore_adapter.ViewHolder holder, final int position) {
        holder.textView.setText(listdata[position].getName());
        // getImage is used here as a drawable resource id, while the click sends getImage_explore
        // as the image extra instead.
        holder.image.setImageResource(listdata[position].getImage());
        // A new listener is attached on each bind and reads the array at the captured position
        // only when tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(view.getContext(), WebView_Explore_Uttarakhand.class);
                intent.putExtra("details", listdata[position].getDetailsId());
                intent.putExtra("name", listdata[position].getName());
                intent.putExtra("image", listdata[position].getImage_explore());
                // Logs the url at error level under the tag "url" just before it goes into the
                // intent.
                Log.e("url", listdata[position].getUrl());
                intent.putExtra("url", listdata[position].getUrl());
                view.getContext().startActivity(intent);

            }
        });

    }


    @Override
    public int getItemCount() {
        // The row count is the array length, fixed for the adapter's life because the field is
        // assigned only in the constructor.
        return listdata.length;
    }


    /**
     * Static nested holder that looks up the name and image views once per inflated row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;
        public ImageView image;

        public ViewHolder(View itemView) {
            super(itemView);
            this.textView = (TextView) itemView.findViewById(R.id.tv_explore_name);
            this.image = (ImageView) itemView.findViewById(R.id._img_explore);
        }
    }
}
