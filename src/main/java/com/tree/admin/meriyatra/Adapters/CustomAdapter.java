/*
 * Backs an AdapterView with two parallel string arrays, putting countryList[i] and flags[i] into
 * the two text views of each inflated row. getCount uses countryList's length, so flags must have
 * at least as many entries or getView throws ArrayIndexOutOfBoundsException. getItem returns null
 * and getItemId returns 0 for every position, so callers cannot look items up through the adapter.
 */
package com.tree.admin.meriyatra.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tree.admin.meriyatra.R;

public class CustomAdapter extends BaseAdapter {
    Context context;
    String[] countryList;

    String[] flags;
    LayoutInflater inflter;

    public CustomAdapter(Context applicationContext, String[] countryList, String[] flags) {
        this.context = applicationContext;
        this.countryList = countryList;
        this.flags = flags;
        inflter = (LayoutInflater.from(applicationContext));
    }

    @Override
    public int getCount() {
        return countryList.length;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        // A new row is inflated on each call and convertView is overwritten, so no row view is
        // reused.
        convertView = inflter.inflate(R.layout.emergency_items, null);
        TextView countryText = (TextView) convertView.findViewById(R.id.textView);
        TextView flagText = (TextView) convertView.findViewById(R.id.textView2);
        countryText.setText(countryList[i]);
        flagText.setText(flags[i]);
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        return convertView;
    }
}
