/*
 * Shows the static national parks layout, with the toolbar up arrow acting as back; returning true
 * marks the up press handled.
 */
package com.tree.admin.meriyatra.chardham_service;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.tree.admin.meriyatra.R;

public class NationalParks extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_national_parks);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
