/*
 * Shows services of one type for a district passed in the intent, reading them from the local
 * SQLite cache. When no status row marks the district as stored and the device is online, it
 * fetches them from the server first. onCreate checks the network and the status table, then
 * either lists cached rows or calls storeDateInSqlite. That callback inserts the reply into
 * tbl_services, adds the status row and redraws from SQLite. A tappable header opens the intent's
 * url in a maps app; the database opened in onCreate's online branch is the one the callback
 * inserts into.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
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

public class KBGY_Services extends AppCompatActivity {

    ProgressDialog pDialog;
    NetworkInfo activeNetworkInfo;
    ConnectivityManager connectivityManager;
    Intent intent;
    /**
     * Location link opened by the header.
     */
    String url;
    /**
     * Trimmed in onCreate; service_type keys the status rows and filters tbl_services.
     */
    String name,service_type;
    /**
     * Written into the status row after a successful store.
     */
    String status = "1";
    RelativeLayout relativeLayout;
    /**
     * District from the "distric" extra, used untrimmed as the database key.
     */
    String distt;
    ImageView map;

    RecyclerView recyclerView;
    SQLiteHelper sqLiteHelper;
    /**
     * Shared by every query; each query reassigns them.
     */
    Cursor cursor;
    SQLiteDatabase sqLiteDatabase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chardham_services);
        connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        intent = getIntent();
        name = intent.getStringExtra("name");
        // The "name" and "service" extras must both be present, since each is trimmed without a
        // null check.
        name = name.trim();
        service_type = intent .getStringExtra("service");
        // Trimming lets an extra such as "Hospital " match rows stored as "Hospital".
        service_type = service_type.trim();
        url = intent.getStringExtra("url");
        distt = intent.getStringExtra("distric");

        sqLiteHelper = new SQLiteHelper(this);

        getSupportActionBar().setTitle(service_type);
        initDialog();
        recyclerView = (RecyclerView)findViewById(R.id.recycler);
        relativeLayout = findViewById(R.id.relatiove_new);
        relativeLayout.setVisibility(View.VISIBLE);
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse(url));
                // Targets the maps activity by class name, so opening the link needs that app
                // installed.
                intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
                startActivity(intent);
            }
        });
        // Shown before the branch; ShowSQLiteDBdata or an unsuccessful reply hides it.
        showpDialog();

        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            // Also opens the database that the callback inserts into.
            sqLiteDatabase = sqLiteHelper.getWritableDatabase();
            String selectQuery1 = "SELECT * FROM status WHERE district = ?  AND service_type = ? ";
            cursor = sqLiteDatabase.rawQuery(selectQuery1, new String[]{String.valueOf(distt), service_type});
            String abc ="";
            // The last matching row wins; with no row, abc stays unequal to "1" and the district
            // is fetched.
            if (cursor.moveToFirst()) {
                do {
                    abc = cursor.getString(cursor.getColumnIndex("status"));

                } while (cursor.moveToNext());
            }
            cursor.close();
            // Status "1" means the services of this district are already stored locally
            if (abc.equalsIgnoreCase("1")){
                ShowSQLiteDBdata(distt);
            }else {
                storeDateInSqlite(distt);
            }

        } else {
            Toast.makeText(this, "No internet Connection", Toast.LENGTH_SHORT).show();
            // Offline, only rows cached earlier are shown, possibly none.
            ShowSQLiteDBdata(distt);
        }

    }

    /**
     * Fetches rows for the district and service type. On success it stores them, marks the
     * district stored and lists from SQLite, not from the reply. The call is held locally, so
     * nothing cancels it.
     */
    public void storeDateInSqlite(final String districtName) {
        APIService service = ApiClient.getClient().create(APIService.class);
        Call<Chardham_Services_Model> userCall = service.getHelicopterServiceData(service_type,districtName);
        Log.e("url service chardham", "" + userCall.request().url());
        userCall.enqueue(new Callback<Chardham_Services_Model>() {
            @Override
            public void onResponse(Call<Chardham_Services_Model> call, Response<Chardham_Services_Model> response) {

                int statusCode = response.code();
                // Codes other than 200 end the load with a generic toast and store nothing.
                if (statusCode == 200) {
                    Log.e("success code", String.valueOf(response.code()));
                    // Only success "1" stores data; "0" or any other value shows the server
                    // message.
                    if (response.body().getSuccess().equalsIgnoreCase("1")) {
                        Log.e("message", response.body().getMessage());

                        for (int i = 0; i < response.body().getItems().size(); i++) {
                            Log.e("data", "saved");
                            String department = response.body().getItems().get(i).getDepartment();
                            if(department == null){
                                Log.e("value","null");
                            }else {
                                // Apostrophes are removed from department, name and address;
                                // category, mobile and district are stored as received.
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
                        // Written after the items so later visits read this district from the
                        // cache; an empty item list still marks it stored.
                        String insertSQL = "INSERT INTO status (district,service_type,status) VALUES(?, ?, ?);";

                        sqLiteDatabase.execSQL(insertSQL, new Object[]{String.valueOf(districtName), String.valueOf(service_type), String.valueOf(status)});
                        // Redraws from SQLite, which also hides the dialog.
                        ShowSQLiteDBdata(districtName);
                    } else if (response.body().getSuccess().equalsIgnoreCase("0")) {
                        hidepDialog();
                        Toast.makeText(KBGY_Services.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    } else {
                        hidepDialog();
                        Log.e("else 200", response.body().getMessage());
                        Toast.makeText(KBGY_Services.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    hidepDialog();
                    Toast.makeText(KBGY_Services.this, "wrong", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<Chardham_Services_Model> call, Throwable t) {
                // Nothing is stored, so the next online visit tries the server again.
                hidepDialog();
                Toast.makeText(KBGY_Services.this, "Unable to connect to server", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Lists a district's tbl_services rows whose department or category equals service_type. With
     * service_type "Hospital", a row with department "Hospital" is listed whatever its category.
     */
    private void ShowSQLiteDBdata(String distt) {
        recyclerView.setVisibility(View.VISIBLE);
        // Hiding here ends the loading state on every path that reaches the cached list.
        hidepDialog();

        sqLiteDatabase = sqLiteHelper.getWritableDatabase();
        String selectQuery1 = "SELECT * FROM tbl_services WHERE district = ?  AND " +
                "(department = ?  OR category = ?) ";
        cursor = sqLiteDatabase.rawQuery(selectQuery1, new String[]{String.valueOf(distt), service_type, service_type});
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
        // A new adapter replaces the old one, so only this query's rows are shown.
        Chardham_service_Adapter adapter = new Chardham_service_Adapter(KBGY_Services.this,servicesitem);
        LinearLayoutManager recyce  = new LinearLayoutManager(KBGY_Services.this);
        recyclerView.setLayoutManager(recyce);
        recyclerView.setAdapter(adapter);
        cursor.close();
    }

    /**
     * Created before any load; setCancelable(true) lets back dismiss it while a fetch continues.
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
        // The back key is consumed and routed to onBackPressed, whose default handling finishes
        // the activity.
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
