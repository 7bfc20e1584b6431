/*
 * Shows one text row per WeatherDate, taken from the item's name. A tap starts
 * WebView_For_Forecaste with the item's URL, using the tapped view's context to launch it.
 */
package com.tree.admin.meriyatra.Adapters;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tree.admin.meriyatra.model_items.WeatherDate;
import com.tree.admin.meriyatra.weather.WebView_For_Forecaste;

/**
 * One row per district; a tap opens the district's forecast page.
 */
public class Weather_adapter extends RecyclerView.Adapter<Weather_adapter.ViewHolder> {

    /**
     * Kept by reference; the row count is its length.
     */
    private WeatherDate[] listdata;

    public Weather_adapter(WeatherDate[] listdata) {
        this.listdata = listdata;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The platform's simple_list_item_1 supplies one TextView with id text1, which ViewHolder
        // looks up.
        View listItem = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        return new ViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.textView.setText(listdata[position].getName());
        // The listener is set again on each bind, so a recycled row opens the page of the district
        // it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(view.getContext(), WebView_For_Forecaste.class);
                // The page address travels under the extra key "url".
                intent.putExtra("url", listdata[position].getUrl());
                view.getContext().startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return listdata.length;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);
            this.textView = (TextView) itemView.findViewById(android.R.id.text1);
        }
    }
}
