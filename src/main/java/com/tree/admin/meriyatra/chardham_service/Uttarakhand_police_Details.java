/*
 * Shows police station and police officer contacts for a district chosen in a spinner, read from
 * the local SQLite database through SQLiteHelper. A selection shows the progress dialog and hides
 * both lists. It then fills recyclerView from tbl_officer_details and recyclerView_police_details
 * from officer_details, limited to officer_type "police". Each loader builds a fresh list, adapter
 * and layout manager, so a new choice replaces the earlier rows. The two loaders run one after the
 * other and share the cursor and sqLiteDatabase fields; each closes its cursor before the next
 * reassigns it.
 */
package com.tree.admin.meriyatra.chardham_service;

import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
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

public class Uttarakhand_police_Details extends AppCompatActivity {

    /*SQLITE Database View*/
    Cursor cursor;
    SQLiteDatabase sqLiteDatabase;
    SQLiteHelper sqLiteHelper;
    ConnectivityManager connectivityManager;
    NetworkInfo activeNetworkInfo;
    Intent intent;
    String url;

    Spinner spin_district;
    ArrayAdapter<String> district;
    /**
     * There is no prompt entry, so the spinner's initial automatic selection loads Dehradun as
     * soon as the screen opens.
     */
    String[] distt = {"Dehradun", "Almora ", "Bageshwar ", "Chamoli ", "Champawat", "Haridwar ", "Nainital ", "Pauri Garhwal", "Pithoragarh", "Rudraprayag", "Tehri Garhwal ", "Udham Singh Nagar", "Uttarkashi"};

    ProgressDialog pDialog;
    ImageView map;
    String service_type;
    /**
     * Bound as the officer_type argument in ShowSQLiteDBdata1, so only police-type officers are
     * listed.
     */
    String type = "police";
    String status = "1";
    RecyclerView recyclerView,recyclerView_police_details;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.police_details_contant);
        intent = getIntent();
        // Both fields come from the same "name" extra; service_type becomes the action bar title
        // and is logged by the loaders.
        service_type = intent.getStringExtra("name");
        url = intent.getStringExtra("name");
        sqLiteHelper = new SQLiteHelper(this);
        getSupportActionBar().setTitle(service_type);
        // Must come before init(), because every spinner selection calls showpDialog on pDialog.
        initDialog();
        recyclerView_police_details = findViewById(R.id.recycler_plice_details);
        recyclerView = findViewById(R.id.recycler);

        init();

    }

    public void init() {
        Log.e("policeeerrrr","details");
        Log.e("police","details");

        spin_district = (Spinner) findViewById(R.id.spi_dist);
        district = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, distt);
        spin_district.setAdapter(district);
        spin_district.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The trimmed name is bound to both queries, so choosing "Almora " matches rows
                // whose district is exactly "Almora".
                String istr = spin_district.getSelectedItem().toString().trim();
                Log.e("in","details");

                if (istr.equalsIgnoreCase("Select district")) {
                    Log.e("if if","details");
                } else {
                    Log.e("else else","details");
                    // The first loader's hidepDialog dismisses the dialog, so the second loader's
                    // call finds it already hidden.
                    showpDialog();
                    // Both lists are hidden before reloading, and each loader makes its own list
                    // visible again.
                    recyclerView.setVisibility(View.GONE);
                    recyclerView_police_details.setVisibility(View.GONE);
                    ShowSQLiteDBdata(istr);
                    ShowSQLiteDBdata1(istr);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Lists every station row for the district, sorted by thana_name, as Police_Details_Items. An
     * empty result still installs an adapter over an empty list, which clears earlier rows.
     */
    private void ShowSQLiteDBdata(String istr) {

        recyclerView.setVisibility(View.VISIBLE);
        // SQLiteOpenHelper returns its cached open database on repeat calls, so calling this on
        // each selection does not reopen the file.
        sqLiteDatabase = sqLiteHelper.getWritableDatabase();
        Log.e("service_type", service_type);
        cursor = sqLiteDatabase.rawQuery("SELECT * FROM tbl_officer_details WHERE district = ? ORDER BY thana_name",
                new String[]{istr});

        ArrayList<Police_Details_Items> list = new ArrayList<>();
        Log.e("cursor", cursor.toString());
        // moveToFirst returns false when there are no rows, which skips the do-while loop
        // entirely.
        if (cursor.moveToFirst()) {
            do {
                // getColumnIndex returns -1 for an unknown column, and getString(-1) then throws,
                // so these names must match the table's columns.
                String thana_name = cursor.getString(cursor.getColumnIndex("thana_name"));
                String thana_phone = cursor.getString(cursor.getColumnIndex("thana_phone"));
                String chowki_phone = cursor.getString(cursor.getColumnIndex("chowki_phone"));
                String address = cursor.getString(cursor.getColumnIndex("address"));
                String chowki_name = cursor.getString(cursor.getColumnIndex("chowki_name"));
                String district = cursor.getString(cursor.getColumnIndex("district"));

                // The constructor order differs from the read order: chowki_name comes before
                // chowki_phone, and district before address.
                list.add(new Police_Details_Items(thana_name, thana_phone, chowki_name, chowki_phone, district, address));

            } while (cursor.moveToNext());

        }
        Log.e("list", list.toString());

        Police_Details_Adapter adapter = new Police_Details_Adapter(this, list);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        hidepDialog();
        // Closing here releases the cursor before ShowSQLiteDBdata1 reassigns the shared field.
        cursor.close();
    }

    /**
     * Follows ShowSQLiteDBdata's flow but reads officer_details. It filters by both district and
     * officer_type and has no ORDER BY, so rows arrive in the database's own order.
     */
    private void ShowSQLiteDBdata1(String istr) {

        recyclerView_police_details.setVisibility(View.VISIBLE);
        sqLiteDatabase = sqLiteHelper.getWritableDatabase();
        Log.e("service_type", service_type);
        cursor = sqLiteDatabase.rawQuery("SELECT * FROM officer_details WHERE " +
                "district = ? AND officer_type = ? ", new String[]{istr, type});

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
        // Cancelable, so the user can dismiss the dialog with Back while it shows.
        pDialog.setCancelable(true);
    }

    protected void showpDialog() {
        // The isShowing checks make repeated show and hide calls harmless, such as the two
        // back-to-back hides.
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
        // The Back key goes through onBackPressed and is consumed; every other key gets the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
