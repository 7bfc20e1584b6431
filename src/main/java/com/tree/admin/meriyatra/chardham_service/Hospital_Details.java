/*
 * Shows hospital contacts for a district from a local SQLite cache. The cache is filled from the
 * server the first time a district and service type are seen while online. Two lists are drawn:
 * officer rows of type "Hospital" from officer_details, and service rows from tbl_services whose
 * department or category equals the service type. With from equal to "KBGY" the district comes
 * from the intent; otherwise each spinner selection drives a load. A status row per district and
 * service type records that server data is stored, and storeDateInSqlite inserts through the
 * shared sqLiteDatabase field that the calling branch opened.
 */
package com.tree.admin.meriyatra.chardham_service;

import android.app.ProgressDialog;
import android.content.Context;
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
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tree.admin.meriyatra.Adapters.Chardham_service_Adapter;
import com.tree.admin.meriyatra.Adapters.Police_Officer_Details_Adapter;
import com.tree.admin.meriyatra.R;
import com.tree.admin.meriyatra.SQLiteHelper;
import com.tree.admin.meriyatra.api.APIService;
import com.tree.admin.meriyatra.api.ApiClient;
import com.tree.admin.meriyatra.model_items.Chardham_Service_Items;
import com.tree.admin.meriyatra.model_items.OfficersData;
import com.tree.admin.meriyatra.models.Chardham_Services_Model;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Hospital_Details extends AppCompatActivity {

    /**
     * Loading dialog for a district load; either list loader hides it, as does any failed or
     * unsuccessful reply.
     */
    ProgressDialog pDialog;
    /**
     * Network state at the last check; null means no active network and is treated as offline.
     */
    NetworkInfo activeNetworkInfo;
    ConnectivityManager connectivityManager;
    Intent intent;
    /**
     * from picks the flow in onCreate; service_type keys the status rows and filters tbl_services;
     * name, read from the same "city" extra as city, is the district for the KBGY flow.
     */
    String from,city,name,service_type;
    ImageView map;
    Spinner spin_district;
     /**
      * District choices for the spinner; some carry a trailing space that onItemSelected trims, so
      * "Almora " is looked up as "Almora".
      */
     String [] distt =  {"Dehradun","Almora ","Bageshwar ","Chamoli ","Champawat","Haridwar ","Nainital ",
                "Pauri Garhwal","Pithoragarh","Rudraprayag","Tehri Garhwal ","Udham Singh Nagar","Uttarkashi"};

    ArrayAdapter<String> district;

    RecyclerView recyclerView,recyclerView_police_details;
    SQLiteHelper sqLiteHelper;
    /**
     * Shared by every query method; each query reassigns them, and the server callback inserts
     * through whatever database sqLiteDatabase holds when the reply arrives.
     */
    Cursor cursor;
    SQLiteDatabase sqLiteDatabase;
    RelativeLayout distrc;
    /**
     * Officer type matched in officer_details for the officer list.
     */
    String type = "Hospital";
    /**
     * Value written into the status row once a district's services are stored.
     */
    String status = "1";
    /**
     * The district fetch still pending. A new selection cancels it, so a late reply neither shows
     * another district's services nor stores them twice.
     */
    Call<Chardham_Services_Model> userCall;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.police_details_contant);
        connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // Network state is sampled here, and again at every spinner selection.
        activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        intent = getIntent();
        // Every query below matches this value exactly against stored columns, so its spelling
        // must equal the stored one.
        service_type = intent .getStringExtra("service type");
        city = intent.getStringExtra("city");
        name = intent.getStringExtra("city");
        from = intent.getStringExtra("from");
        sqLiteHelper = new SQLiteHelper(this);
        getSupportActionBar().setTitle(service_type);
        initDialog();
        distrc = findViewById(R.id.relative_distt);
        spin_district = findViewById(R.id.spi_dist);
        recyclerView_police_details = (RecyclerView)findViewById(R.id.recycler_plice_details);
        recyclerView = (RecyclerView)findViewById(R.id.recycler);
        // KBGY flow: the district is fixed by the intent, so the spinner area is hidden and that
        // district loads at once.
        if(from.equalsIgnoreCase("KBGY")){
            distrc.setVisibility(View.GONE);
            spin_district.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            recyclerView_police_details.setVisibility(View.GONE);
            // The officer list is drawn first because ShowSQLiteDBdata1 hides the dialog; showing
            // it afterwards keeps it up until the services list or a server reply ends the load.
            ShowSQLiteDBdata1(name);
            showpDialog();
            recyclerView.setVisibility(View.GONE);

            if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                // Also leaves sqLiteDatabase set for the inserts in storeDateInSqlite's callback.
                sqLiteDatabase = sqLiteHelper.getWritableDatabase();
                String selectQuery1 = "SELECT * FROM status WHERE district = ?  AND service_type = ? ";
                cursor = sqLiteDatabase.rawQuery(selectQuery1, new String[]{String.valueOf(name), String.valueOf(service_type)});
                String abc ="";
                // The last matching row wins; with no row, abc stays unequal to "1" and the
                // district is fetched.
                if (cursor.moveToFirst()) {
                    do {
                        abc = cursor.getString(cursor.getColumnIndex("status"));

                    } while (cursor.moveToNext());
                }
                cursor.close();
                // Status "1" means the services of this district are already stored locally
                if (abc.equalsIgnoreCase("1")){
                    ShowSQLiteDBdata(name);
                }else {
                    storeDateInSqlite(name);
                }

            } else {
                Toast.makeText(this, "No internet Connection", Toast.LENGTH_SHORT).show();
                // Offline, only rows cached earlier are shown; a district never fetched gives an
                // empty list.
                ShowSQLiteDBdata(name);
            }
        }else {
            init();
        }
    }

    /**
     * Fills the spinner and loads a district on each selection. Android reports the spinner's
     * first item as selected once it is laid out, so Dehradun loads without user action.
     */
    public void init(){
        district = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, distt );
        spin_district.setAdapter(district);
        spin_district.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String  spin_dist = spin_district.getSelectedItem().toString().trim();

                if (!spin_dist.equalsIgnoreCase("Select district")) {
                    // Retrofit hands a cancelled call to onFailure, where the isCanceled check
                    // drops it without touching the dialog.
                    if (userCall != null) {
                        userCall.cancel();
                    }
                    // Re-read on each selection so a connection gained or lost after onCreate is
                    // honoured.
                    activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                    ShowSQLiteDBdata1(spin_dist);
                    showpDialog();
                    recyclerView.setVisibility(View.GONE);

                    if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                        sqLiteDatabase = sqLiteHelper.getWritableDatabase();
                        String selectQuery1 = "SELECT * FROM status WHERE district = ?  AND service_type = ? ";
                        cursor = sqLiteDatabase.rawQuery(selectQuery1, new String[]{spin_dist, String.valueOf(service_type)});
                        String abc ="";
                        if (cursor.moveToFirst()) {
                            do {
                                abc = cursor.getString(cursor.getColumnIndex("status"));

                            } while (cursor.moveToNext());
                        }
                        cursor.close();
                        if (abc.equalsIgnoreCase("1")){
                            ShowSQLiteDBdata(spin_dist);
                        }else {
                            storeDateInSqlite(spin_dist);
                        }

                    } else {
                        Toast.makeText(Hospital_Details.this, "No internet Connection", Toast.LENGTH_SHORT).show();
                        // Offline the officer list is drawn again, then the cached services;
                        // ShowSQLiteDBdata hides the dialog shown above.
                        ShowSQLiteDBdata1(spin_dist);
                        ShowSQLiteDBdata(spin_dist);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Fetches service rows for the district and current service type. On success it stores them
     * plus a status row, then lists from SQLite rather than from the reply. Each call replaces
     * userCall so a later selection can cancel it.
     */
    public void storeDateInSqlite(final String districtName) {
        APIService service = ApiClient.getClient().create(APIService.class);
        userCall = service.getHelicopterServiceData(service_type,districtName);
        Log.e("url service chardham", "" + userCall.request().url());
        userCall.enqueue(new Callback<Chardham_Services_Model>() {
            @Override
            public void onResponse(Call<Chardham_Services_Model> call, Response<Chardham_Services_Model> response) {

                int statusCode = response.code();
                // Any code other than 200 ends the load with a generic toast and stores nothing.
                if (statusCode == 200) {
                    Log.e("success code", String.valueOf(response.code()));
                    // Only success "1" stores data; "0" or any other value just shows the server
                    // message.
                    if (response.body().getSuccess().equalsIgnoreCase("1")) {
                        Log.e("message", response.body().getMessage());

                        for (int i = 0; i < response.body().getItems().size(); i++) {
                            Log.e("data", "saved");
                            String department = response.body().getItems().get(i).getDepartment();
                            if(department == null){
                                Log.e("value","null");
                            }else {
                                // Apostrophes are removed from department, name and address before
                                // storing; category, mobile and district are stored as received.
                                department = department.replaceAll("'", "");
                            }
                            String category = response.body().getItems().get(i).getCategory();
                            String name = response.body().getItems().get(i).getName();
                            if (name != null) {
                                name = name.replaceAll("'", "");
                            }
                            String mobile = response.body().getItems().get(i).getContact();
                            String address = response.body().getItems().get(i).getAddress();
                            if (address != null) {
                                address = address.replaceAll("'", "");
                            }
                            String name_dis = response.body().getItems().get(i).getDistrict();
                            // Values are bound as text, so missing ones are stored as "null"
                            String insertSQL = "INSERT INTO tbl_services (department,category,name,mobile,district,address) VALUES(?, ?, ?, ?, ?, ?);";

                            sqLiteDatabase.execSQL(insertSQL, new Object[]{String.valueOf(department), String.valueOf(category),
                                    String.valueOf(name), String.valueOf(mobile), String.valueOf(name_dis), String.valueOf(address)});
                        }
                        // Written after all items so later visits read this district from the
                        // cache; a reply with zero items still marks the district as stored.
                        String insertSQL = "INSERT INTO status (district,service_type,status) VALUES(?, ?, ?);";

                        sqLiteDatabase.execSQL(insertSQL, new Object[]{String.valueOf(districtName), String.valueOf(service_type), String.valueOf(status)});
                        // Redraws from SQLite, which also hides the dialog.
                        ShowSQLiteDBdata(districtName);
                    } else if (response.body().getSuccess().equalsIgnoreCase("0")) {
                        hidepDialog();
                        Toast.makeText(Hospital_Details.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    } else {
                        hidepDialog();
                        Log.e("else 200", response.body().getMessage());
                        Toast.makeText(Hospital_Details.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    hidepDialog();
                    Toast.makeText(Hospital_Details.this, "wrong", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Chardham_Services_Model> call, Throwable t) {
                // A cancelled call was replaced by a newer selection, which owns the dialog.
                if (call.isCanceled()) {
                    return;
                }
                // Network or conversion errors end the load with a toast; nothing is stored, so
                // the next online visit fetches again.
                hidepDialog();
                Toast.makeText(Hospital_Details.this, "Unable to connect to server", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Lists a district's rows from tbl_services whose department or category equals service_type.
     * With service_type "Hospital", a row with category "Hospital" is listed whatever its
     * department.
     */
    private void ShowSQLiteDBdata(String distt) {
        recyclerView.setVisibility(View.VISIBLE);
        // Hiding here ends the loading state on every path that reaches the cached list.
        hidepDialog();

        sqLiteDatabase = sqLiteHelper.getWritableDatabase();
        String selectQuery1 = "SELECT * FROM tbl_services WHERE district = ?  AND " +
                "(department = ?  OR category = ?) ";
        cursor = sqLiteDatabase.rawQuery(selectQuery1, new String[]{String.valueOf(distt), String.valueOf(service_type), String.valueOf(service_type)});
        ArrayList<Chardham_Service_Items> servicesitem = new ArrayList<>();
        Log.e("cursor", cursor.toString());
        if (cursor.moveToFirst()) {
            do {
                String column1 = cursor.getString(cursor.getColumnIndex("id"));
                String column2 = cursor.getString(cursor.getColumnIndex("name"));
                String column3 = cursor.getString(cursor.getColumnIndex("mobile"));
                String column4 = cursor.getString(cursor.getColumnIndex("address"));
                String column5 = cursor.getString(cursor.getColumnIndex("department"));
                String column6 = cursor.getString(cursor.getColumnIndex("category"));
                String column7 = cursor.getString(cursor.getColumnIndex("district"));
                // Passes an empty fifth value to the item constructor; the rest come from the row.
                Chardham_Service_Items items = new Chardham_Service_Items(column1,column2,column3,column4,"",column5,column6,column7);
                servicesitem.add(items);
            } while (cursor.moveToNext());
        }
        Log.e("list",servicesitem.toString());
        // A new adapter and layout manager replace the old ones on each call, so only this
        // district's rows remain.
        Chardham_service_Adapter adapter = new Chardham_service_Adapter(Hospital_Details.this,servicesitem);
        LinearLayoutManager recyce  = new LinearLayoutManager(Hospital_Details.this);
        recyclerView.setLayoutManager(recyce);
        recyclerView.setAdapter(adapter);
        cursor.close();
    }

    /**
     * Lists a district's officer_details rows whose officer_type equals the type field, then hides
     * the dialog.
     */
    private void ShowSQLiteDBdata1(String distt) {
        recyclerView_police_details.setVisibility(View.VISIBLE);

        sqLiteDatabase = sqLiteHelper.getWritableDatabase();
        Log.e("service_type",service_type);
        String selectQuery1 = "SELECT * FROM officer_details WHERE district = ? AND officer_type = ? ";
        cursor = sqLiteDatabase.rawQuery(selectQuery1, new String[]{String.valueOf(distt), String.valueOf(type)});
        ArrayList<OfficersData> servicesitem = new ArrayList<>();
        Log.e("cursor", cursor.toString());
        if (cursor.moveToFirst()) {
            do {
                String column2 = cursor.getString(cursor.getColumnIndex("designation"));
                String column3 = cursor.getString(cursor.getColumnIndex("officer_name"));
                String column4 = cursor.getString(cursor.getColumnIndex("phone"));
                String column7 = cursor.getString(cursor.getColumnIndex("district"));
                String column8 = cursor.getString(cursor.getColumnIndex("officer_type"));
                OfficersData items = new OfficersData(column2,column3,column4,column7,column8);
                servicesitem.add(items);
            } while (cursor.moveToNext());
        }
        Log.e("list",servicesitem.toString());
        Police_Officer_Details_Adapter adapter = new Police_Officer_Details_Adapter(Hospital_Details.this,servicesitem);
        LinearLayoutManager recyce  = new LinearLayoutManager(Hospital_Details.this);
        recyclerView_police_details.setLayoutManager(recyce);
        recyclerView_police_details.setAdapter(adapter);
        // Callers still waiting for the server show the dialog again after this returns.
        hidepDialog();
        cursor.close();
    }

    /**
     * Created once in onCreate before any load; setCancelable(true) lets back dismiss it while a
     * fetch continues.
     */
    protected void initDialog() {
        pDialog = new ProgressDialog(this);
        pDialog.setMessage(this.getString(R.string.msg_loading));
        pDialog.setCancelable(true);
    }

    /**
     * The isShowing checks make repeated show and hide calls harmless.
     */
    protected void showpDialog() {
        if (!pDialog.isShowing())
            pDialog.show();
    }

    protected void hidepDialog() {
        if (pDialog.isShowing())
            pDialog.dismiss();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here and routed to onBackPressed, whose default handling
        // finishes the activity.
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
