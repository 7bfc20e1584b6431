/*
 * Backs an ExpandableListView with a list of header strings and a map from each header to its
 * child strings. Group order follows _listDataHeader, and children are found by using the header
 * text as the map key. Group rows come from list_group with bold text; child rows use the
 * platform's simple_list_item_1. Both reuse convertView when the list passes one.
 */
package com.tree.admin.meriyatra.Adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.tree.admin.meriyatra.R;

import java.util.HashMap;
import java.util.List;

/**
 * Expandable list of headers, each opening onto the texts that listDataChild keeps under it.
 */
public class ExpandableListAdapter extends BaseExpandableListAdapter {

    private Context _context;
    private List<String> _listDataHeader;
    /**
     * Keys must equal the header strings exactly. A header with no entry makes get return null, so
     * getChildrenCount and getChild throw NullPointerException.
     */
    private HashMap<String, List<String>> _listDataChild;

    public ExpandableListAdapter(Context context, List<String> listDataHeader, HashMap<String, List<String>> listChildData) {
        this._context = context;
        this._listDataHeader = listDataHeader;
        this._listDataChild = listChildData;
    }

    @Override
    public int getGroupCount() {
        return _listDataHeader.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Example: with headers ["A","B"] and B mapped to three texts, groupPosition 1 looks up
        // "B" and returns 3.
        return _listDataChild.get(_listDataHeader.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return _listDataHeader.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return _listDataChild.get(_listDataHeader.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are just positions, so a child id is unique only within its group; hasStableIds
        // returns false so the list does not treat these ids as fixed across data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A recycled row keeps its inflated layout, and only its text is replaced below.
        if (convertView == null) {
            convertView = LayoutInflater.from(_context).inflate(R.layout.list_group, parent, false);
        }
        // list_group must hold a TextView with the platform id text1, since the lookup uses
        // android.R.id.text1 rather than an app id.
        TextView lblListHeader = (TextView) convertView.findViewById(android.R.id.text1);
        lblListHeader.setTypeface(null, Typeface.BOLD);
        lblListHeader.setText((String) getGroup(groupPosition));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(_context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        TextView txtListChild = (TextView) convertView.findViewById(android.R.id.text1);
        txtListChild.setText((String) getChild(groupPosition, childPosition));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets child rows be selected, so a child click listener on the list
        // receives taps.
        return true;
    }
}
