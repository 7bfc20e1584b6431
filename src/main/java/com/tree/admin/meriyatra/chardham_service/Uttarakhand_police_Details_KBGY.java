/*
 * Shows police station and officer contacts for one district named in the launching intent, with
 * no spinner. onCreate reads the "distric" extra, hides the ll1 section of the shared
 * police_details_contant layout, shows the progress dialog and runs both loaders in turn.
 * ShowSQLiteDBdata fills recyclerView from tbl_officer_details, and ShowSQLiteDBdata1 fills
 * recyclerView_police_details from officer_details. Both queries match on district alone. The
 * loaders share the cursor and database fields, and each closes its cursor before the next query
 * reassigns it.
 */
package com.tree.admin.meriyatra.chardham_service;

import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tree.admin.meriyatra.Adapters.Police_Details_Adapter;
import com.tree.admin.meriyatra.Adapters.Police_Officer_Details_Adapter;
import com.tree.admin.meriyatra.R;
import com.tree.admin.meriyatra.SQLiteHelper;
import com.tree.admin.meriyatra.model_items.OfficersData;
import com.tree.admin.meriyatra.model_items.Police_Details_Items;

import java.util.ArrayList;

public class Uttarakhand_police_Details_KBGY extends AppCompatActivity {

    /*SQLITE Database View*/
    Cursor cursor;
    SQLiteDatabase sqLiteDatabase;
    SQLiteHelper sqLiteHelper;
    Intent intent;
    String district_name,name;

    Spinner spin_district;

    ProgressDialog pDialog;
    RecyclerView recyclerView,recyclerView_police_details;
    LinearLayout linearLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.police_details_contant);
        intent = getIntent();
        // The extra key is spelled "distric"; a caller using any other key leaves district_name
        // null.
        district_name = intent.getStringExtra("distric");
        name = intent.getStringExtra("name");

        linearLayout = findViewById(R.id.ll1);
        linearLayout.setVisibility(View.GONE);

        sqLiteHelper = new SQLiteHelper(this);
        // Must run before showpDialog below, which uses pDialog.
        initDialog();
        recyclerView_police_details = findViewById(R.id.recycler_plice_details);
        recyclerView = findViewById(R.id.recycler);

        // Loading runs synchronously right after the dialog appears, and the first loader's
        // hidepDialog dismisses it.
        showpDialog();
        ShowSQLiteDBdata(district_name);
        ShowSQLiteDBdata1(district_name);

    }

    /**
     * This query has no ORDER BY, so station rows appear in the database's own order rather than
     * sorted by thana_name.
     */
    private void ShowSQLiteDBdata(String istr) {

        recyclerView.setVisibility(View.VISIBLE);
        sqLiteDatabase = sqLiteHelper.getWritableDatabase();
        // a missing district is matched as the text "null"
        cursor = sqLiteDatabase.rawQuery("SELECT * FROM tbl_officer_details WHERE district = ?",
                new String[]{String.valueOf(istr)});

        ArrayList<Police_Details_Items> list = new ArrayList<>();
        Log.e("cursor", cursor.toString());
        // No rows skips the loop, and an adapter over an empty list is still installed.
        if (cursor.moveToFirst()) {
            do {
                String thana_name = cursor.getString(cursor.getColumnIndex("thana_name"));
                String thana_phone = cursor.getString(cursor.getColumnIndex("thana_phone"));
                String chowki_phone = cursor.getString(cursor.getColumnIndex("chowki_phone"));
                String address = cursor.getString(cursor.getColumnIndex("address"));
                String chowki_name = cursor.getString(cursor.getColumnIndex("chowki_name"));
                String district = cursor.getString(cursor.getColumnIndex("district"));

                // The constructor takes chowki_name before chowki_phone and district before
                // address, unlike the read order.
                list.add(new Police_Details_Items(thana_name, thana_phone, chowki_name, chowki_phone, district, address));

            } while (cursor.moveToNext());

        }
        Log.e("list", list.toString());

        Police_Details_Adapter adapter = new Police_Details_Adapter(this, list);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        hidepDialog();
        // Closed before ShowSQLiteDBdata1 reassigns the shared cursor field.
        cursor.close();
    }

    /**
     * Matches only on district, so officers of every officer_type are listed, not just police.
     */
    private void ShowSQLiteDBdata1(String istr) {

        recyclerView_police_details.setVisibility(View.VISIBLE);
        sqLiteDatabase = sqLiteHelper.getWritableDatabase();
        cursor = sqLiteDatabase.rawQuery("SELECT * FROM officer_details WHERE " +
                "district = ? ", new String[]{String.valueOf(istr)});

        ArrayList<OfficersData> list1 = new ArrayList<>();
        Log.e("cursor", cursor.toString());
        if (cursor.moveToFirst()) {
            do {
                String designation = cursor.getString(cursor.getColumnIndex("designation"));
                String officer_name = cursor.getString(cursor.getColumnIndex("officer_name"));
                String phone = cursor.getString(cursor.getColumnIndex("phone"));
                String district = cursor.getString(cursor.getColumnIndex("district"));
                String officer_type = cursor.getString(cursor.getColumnIndex("officer_type"));

                list1.add(new OfficersData(designation, officer_name, phone, district,officer_type));

            } while (cursor.moveToNext());

        }
        Log.e("list", list1.toString());

        Police_Officer_Details_Adapter adapter = new Police_Officer_Details_Adapter(this, list1);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView_police_details.setLayoutManager(manager);
        recyclerView_police_details.setAdapter(adapter);
        hidepDialog();
        cursor.close();
    }

    protected void initDialog() {
        pDialog = new ProgressDialog(this);
        pDialog.setMessage(getString(R.string.msg_loading));
        // Cancelable, so Back can dismiss the dialog.
        pDialog.setCancelable(true);
    }

    protected void showpDialog() {
        // The isShowing guards keep repeated show or hide calls from acting twice.
        if (!pDialog.isShowing()) pDialog.show();
    }

    protected void hidepDialog() {
        if (pDialog.isShowing()) pDialog.dismiss();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Routes the Back key through onBackPressed and consumes it; other keys fall through to
        // the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up in the action bar acts as Back; true marks it handled.
        onBackPressed();
        return true;
    }
}
