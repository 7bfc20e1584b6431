/*
 * Shows contact entries for one service type in a chosen district, loading each district's list
 * once from a web API and caching it in SQLite. The service type arrives in the launching intent's
 * "name" extra and decides which district list fills the spinner. Each spinner selection cancels
 * any pending fetch and looks up a cache marker in the status table. If the marker is "1" it reads
 * rows from tbl_services; otherwise it fetches, inserts the rows and marker, then reads them back.
 * Without a connection it goes straight to the cached rows, and the progress dialog stays up until
 * a display or error path hides it.
 */
package com.tree.admin.meriyatra.chardham_service;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tree.admin.meriyatra.Adapters.Chardham_service_Adapter;
import com.tree.admin.meriyatra.R;
import com.tree.admin.meriyatra.SQLiteHelper;
import com.tree.admin.meriyatra.api.APIService;
import com.tree.admin.meriyatra.api.ApiClient;
import com.tree.admin.meriyatra.model_items.Chardham_Service_Items;
import com.tree.admin.meriyatra.models.Chardham_Services_Model;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//Chrdham district wise services

public class CharDhamServices extends AppCompatActivity {

    NetworkInfo activeNetworkInfo;
    ConnectivityManager connectivityManager;
    ImageView  map;
    Spinner spin_district;
    ArrayAdapter<String> district;
    RecyclerView recyclerView;
    /**
     * Used when the service type matches neither "GMVN" nor "KMVN"; several entries carry a
     * trailing space that the selection handler trims off before any query or request.
     */
    String[] distt = {"Dehradun", "Almora ", "Bageshwar ", "Chamoli ", "Champawat", "Haridwar ", "Nainital ", "Pauri Garhwal", "Pithoragarh", "Rudraprayag", "Tehri Garhwal ", "Udham Singh Nagar", "Uttarkashi" };
    String[] disttGMVN = {"Chamoli ","Dehradun", "Haridwar ", "Pauri Garhwal","Rudraprayag", "Tehri Garhwal ","Uttarkashi" };
    String[] disttKMVN = {"Almora ","Bageshwar ","Champawat", "Nainital ","Pithoragarh", "Udham Singh Nagar" };
    Cursor cursor;
    SQLiteHelper sqLiteHelper;
    SQLiteDatabase sqLiteDatabase;
    ProgressDialog pDialog;
    Intent intent;
    /**
     * status is the value written to the status table after a successful fetch, and the selection
     * handler reads a stored "1" as "already cached"; service_type and url both hold the "name"
     * extra.
     */
    String service_type, url,status="1";
    LinearLayout linearLayout_map_btn;
    /**
     * The district fetch still pending. A new selection cancels it, so a late reply neither shows
     * another district's services nor stores them twice.
     */
    Call<Chardham_Services_Model> serCall;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chardham_services);
        connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // The connection state is read again at every spinner selection.
        activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        intent=getIntent();
        // The same extra titles the action bar and filters the spinner list, the API request and
        // both SQLite queries.
        service_type=intent.getStringExtra("name");
        url=intent.getStringExtra("name");
        getSupportActionBar().setTitle(service_type);
        sqLiteHelper = new SQLiteHelper(this);
        initDialog();
        recyclerView=findViewById(R.id.recycler);
        linearLayout_map_btn=findViewById(R.id.ll1);
        linearLayout_map_btn.setVisibility(View.VISIBLE);
        // Runs last because setting the spinner adapter can fire onItemSelected for the first
        // district, which needs sqLiteHelper and the dialog already built.
        init();
    }
    public void init() {
        spin_district = findViewById(R.id.spi_dist);
        map = findViewById(R.id.mapBtn);
        // The match ignores case, so "gmvn" also gets the GMVN district subset.
        if (service_type.equalsIgnoreCase("GMVN")) {
            district = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, disttGMVN);
        } else if (service_type.equalsIgnoreCase("KMVN")) {
            district = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, disttKMVN);
        } else {
            district = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, distt);
        }
        spin_district.setAdapter(district);
        spin_district.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Trimming turns "Almora " into "Almora", so the request, the status key and the
                // list query all use the name without spaces.
                final String name = spin_district.getSelectedItem().toString().trim();
                if (!name.equalsIgnoreCase("Select district")) {
                    // Rebound on every selection so the button searches the current district plus
                    // the type, e.g. "Chamoli" with "GMVN" gives maps/search/Chamoli+GMVN, opened
                    // in the Google Maps app.
                    map.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent mapIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.com/maps/search/" + name+"+"+service_type));
                            mapIntent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
                            startActivity(mapIntent);
                        }
                    });
                    // Dialog up and list hidden until either the display method or an error branch
                    // of the fetch hides the dialog again.
                    showpDialog();
                    recyclerView.setVisibility(View.GONE);
                    if (serCall != null) {
                        serCall.cancel();
                    }
                    // Checked again here because the connection may have changed since onCreate.
                    activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                    if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                        sqLiteDatabase = sqLiteHelper.getWritableDatabase();
                        // Reads every marker row for this district and type; the loop keeps the
                        // last row's status, and with no row status1 stays "", which leads to a
                        // fetch.
                        cursor = sqLiteDatabase.rawQuery("SELECT * FROM status WHERE district = ?  AND service_type = ? ", new String[]{name, service_type});
                        String status1 = "";
                        if (cursor.moveToFirst()) {
                            do {
                                status1 = cursor.getString(cursor.getColumnIndex("status"));
                            } while (cursor.moveToNext());
                        }
                        cursor.close();
                        // data for this district is already cached locally
                        if (status1.equalsIgnoreCase("1")) {
                            ShowSQLiteDBdata(name);
                        } else {
                            storeDateInSqlite(name);
                        }

                    } else {
                        // Offline, whatever is cached is shown, which is an empty list for a
                        // district never fetched.
                        Toast.makeText(CharDhamServices.this, "No internet Connection", Toast.LENGTH_SHORT).show();
                        ShowSQLiteDBdata(name);
                    }
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Fetches entries for service_type and the given district, saves them with bind arguments and
     * then shows them from the cache. It writes through sqLiteDatabase, which the selection
     * handler opened before calling here.
     */
    public void storeDateInSqlite(final String district) {
        APIService service = ApiClient.getClient().create(APIService.class);
        serCall = service.getHelicopterServiceData(service_type, district);
        Log.e("url service chardham", "" + serCall.request().url());
        serCall.enqueue(new Callback<Chardham_Services_Model>() {

            @Override
            public void onResponse(Call<Chardham_Services_Model> call, Response<Chardham_Services_Model> response) {
                if (response.code() == 200) {
                    Log.e("success code", String.valueOf(response.code()));
                    // Only success "1" stores data; "0" and any other value just show the server
                    // message.
                    if (response.body().getSuccess().equalsIgnoreCase("1")) {
                        Log.e("message", response.body().getMessage());
                        // Apostrophes are removed from department, name and address; the other
                        // fields are stored as received.
                        for (int i = 0; i < response.body().getItems().size(); i++) {
                            Log.e("data", "saved");
                            String department = response.body().getItems().get(i).getDepartment();
                            if (department==null){
                                Log.e("value", "null");
                            }
                            else {
                                 department=department.replaceAll("'","");
                            }
                            String category = response.body().getItems().get(i).getCategory();
                            String name = response.body().getItems().get(i).getName();
                            if (name != null){
                                name=name.replaceAll("'","");
                            }
                            String contact = response.body().getItems().get(i).getContact();
                            String address = response.body().getItems().get(i).getAddress();
                            if (address != null){
                                address=address.replaceAll("'","");
                            }
                            String district = response.body().getItems().get(i).getDistrict();
                            String insertTableQuery = "INSERT INTO tbl_services (department,category,name,mobile,district,address) VALUES(?, ?, ?, ?, ?, ?);";
                            // String.valueOf turns a missing field into the text "null" instead of
                            // SQL NULL, so such rows never match the department or category filter
                            // unless the type itself is "null".
                            sqLiteDatabase.execSQL(insertTableQuery, new Object[]{String.valueOf(department), String.valueOf(category), String.valueOf(name), String.valueOf(contact), String.valueOf(district), String.valueOf(address)});
                        }
                        // The marker goes in after all items, keyed by the requested district name
                        // rather than each item's own district, so the next online selection of
                        // this district reads the cache.
                        String insertTableQuery = "INSERT INTO status (district,service_type,status) VALUES(?, ?, ?);";
                        sqLiteDatabase.execSQL(insertTableQuery, new Object[]{district, service_type, status});
                        ShowSQLiteDBdata(district);
                    } else if (response.body().getSuccess().equalsIgnoreCase("0")) {
                        hidepDialog();
                        Toast.makeText(CharDhamServices.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    } else {
                        hidepDialog();
                        Log.e("else 200", response.body().getMessage());
                        Toast.makeText(CharDhamServices.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Any status other than 200 ends the wait with a short toast and leaves the
                    // list hidden.
                    hidepDialog();
                    Toast.makeText(CharDhamServices.this, "wrong", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<Chardham_Services_Model> call, Throwable t) {
                // A cancelled call was replaced by a newer selection, which owns the dialog.
                if (call.isCanceled()) {
                    return;
                }
                hidepDialog();
                Toast.makeText(CharDhamServices.this, "Unable to connect to server", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Lists the cached rows for a district whose department or category equals the service type,
     * sorted by name. It hides the dialog first, so the display ends the wait on both the cached
     * and freshly fetched paths. Each call builds a new list, adapter and layout manager; an empty
     * result shows an empty list.
     */
    private void ShowSQLiteDBdata(String district) {
        recyclerView.setVisibility(View.VISIBLE);
        hidepDialog();
        sqLiteDatabase = sqLiteHelper.getWritableDatabase();
        cursor = sqLiteDatabase.rawQuery("SELECT * FROM tbl_services WHERE district = ?  AND (department = ?  OR category = ?) ORDER BY name ASC  ", new String[]{district, service_type, service_type});
        ArrayList<Chardham_Service_Items> DataTravelArrayList = new ArrayList<Chardham_Service_Items>();
        Log.e("cursor",cursor.toString());
        if (cursor.moveToFirst()) {
            do {
                String ID = cursor.getString(cursor.getColumnIndex("id"));
                String name = cursor.getString(cursor.getColumnIndex("name"));
                String mobile = cursor.getString(cursor.getColumnIndex("mobile"));
                String address = cursor.getString(cursor.getColumnIndex("address"));
                String department = cursor.getString(cursor.getColumnIndex("department"));
                String category = cursor.getString(cursor.getColumnIndex("category"));
                String dist = cursor.getString(cursor.getColumnIndex("district"));
                // The fifth constructor argument is always passed as an empty string here.
                Chardham_Service_Items item = new Chardham_Service_Items(ID, name, mobile, address,"", department, category, dist);
                DataTravelArrayList.add(item);
            } while (cursor.moveToNext());
        }
        Log.e("list",DataTravelArrayList.toString());
        Chardham_service_Adapter adapter = new Chardham_service_Adapter(CharDhamServices.this, DataTravelArrayList);
        RecyclerView.LayoutManager linearLayoutManager = new LinearLayoutManager(CharDhamServices.this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        cursor.close();
    }

    /**
     * Cancelable lets back dismiss the dialog while loading; dismissing it does not cancel the
     * pending call.
     */
    protected void initDialog() {
        pDialog = new ProgressDialog(this);
        pDialog.setMessage(getString(R.string.msg_loading));
        pDialog.setCancelable(true);
    }

    /**
     * The isShowing guards make repeated show or hide calls from overlapping paths harmless.
     */
    protected void showpDialog() {
        if (!pDialog.isShowing()) pDialog.show();
    }

    protected void hidepDialog() {
        if (pDialog.isShowing()) pDialog.dismiss();
    }
    @Override
    public void onBackPressed() {
            super.onBackPressed();

    }
    /**
     * The back key is consumed here and sent through onBackPressed, which just finishes the screen
     * as usual.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The action bar up arrow behaves like the back key.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
