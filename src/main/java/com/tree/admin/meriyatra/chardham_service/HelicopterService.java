/*
 * Fills layout_tabs with two pages, helicopter services and helipads, through ViewPagerAdapter,
 * and binds the tabs to the pager. The Up action goes back like the back button.
 */
package com.tree.admin.meriyatra.chardham_service;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.tree.admin.meriyatra.Adapters.ViewPagerAdapter;
import com.tree.admin.meriyatra.Fragments.Heli_ServiceFragment;
import com.tree.admin.meriyatra.Fragments.HelipadFragment;
import com.tree.admin.meriyatra.R;

/**
 * Helicopter services and helipads, one tab each.
 */
public class HelicopterService extends AppCompatActivity {

    ViewPager viewPager;
    TabLayout tabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_tabs);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        // An activity hosts the pages directly, so its support fragment manager owns them.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new Heli_ServiceFragment(), "Helicopter Service");
        adapter.addFragment(new HelipadFragment(), "Helipad");
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The Up arrow leaves the screen the same way as the back button.
        onBackPressed();
        return true;
    }
}
