/*
 * Builds a two-tab travel guide: it inflates layout_tabs, sets the activity title and fills a
 * ViewPagerAdapter with the two inner pages. It then binds the TabLayout, whose tab texts come
 * from the adapter's page titles.
 */
package com.tree.admin.meriyatra.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.tree.admin.meriyatra.Adapters.ViewPagerAdapter;
import com.tree.admin.meriyatra.R;

/**
 * Travel guide with two tabs: the Char Dham guide and the travel tips.
 */
public class TravelGuide_Fragment extends Fragment {

    ViewPager viewPager;
    TabLayout tabLayout;

    public TravelGuide_Fragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_tabs, container, false);
        // DashBoard sets the title back to the app name when HomeFragment returns.
        getActivity().setTitle("Travel Guide");
        viewPager = (ViewPager) view.findViewById(R.id.viewpager);
        tabLayout = (TabLayout) view.findViewById(R.id.tabs);
        // The child fragment manager is used because the pages live inside this fragment's view,
        // not directly in the activity.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        adapter.addFragment(new TravelGuide_Inner_Fragment(), "Char Dham Guide");
        adapter.addFragment(new TravelGuide_Travel_Tips_Fragment(), "Travel Tips");
        viewPager.setAdapter(adapter);
        // Called after setAdapter so the tabs are built from the adapter's two titles.
        tabLayout.setupWithViewPager(viewPager);
        return view;
    }
}
