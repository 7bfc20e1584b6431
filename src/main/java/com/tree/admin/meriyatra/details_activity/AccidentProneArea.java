/*
 * Lets the user pick one of four routes and lists the accident-prone areas for it from a local
 * SQLite table, downloading them from the server once per route while online. Choosing a route
 * sets the map coordinates and the map button, then reads the status table. A stored "1" means the
 * route's rows are already cached, so ShowSQLiteDBdata reads them. Otherwise storeDateInSqlite
 * fetches the areas through Retrofit, inserts each item and a status row, then shows the cache.
 * Offline, the cached rows are shown directly. Both paths share the sqLiteDatabase and cursor
 * fields and the progress dialog.
 */
package com.tree.admin.meriyatra.details_activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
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

import com.tree.admin.meriyatra.Adapters.Accident_Prone_Area_Adapter;
import com.tree.admin.meriyatra.R;
import com.tree.admin.meriyatra.SQLiteHelper;
import com.tree.admin.meriyatra.api.APIService;
import com.tree.admin.meriyatra.api.ApiClient;
import com.tree.admin.meriyatra.maps.MarkerDemoActivity;
import com.tree.admin.meriyatra.model_items.AccidentProneItems;
import com.tree.admin.meriyatra.models.AccidentProneAreaModel;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AccidentProneArea extends AppCompatActivity {

    Spinner spiRoute;
    private ImageView imageView;
    LinearLayout linearLayout;
    /**
     * Index 0 is a placeholder. Picking it hides the results panel and loads nothing. The other
     * four labels are the keys used for the status rows and the server request, and they pick the
     * map coordinates.
     */
    String[] routeArray ={"Select Route", "Kedarnath","Badrinath","Gangotri","Yamunotri" };

    ProgressDialog pDialog;
    SQLiteHelper sqLiteHelper;
    SQLiteDatabase sqLiteDatabase;
    Cursor cursor;
    RecyclerView recyclerView;
    NetworkInfo activeNetworkInfo;
    ConnectivityManager connectivityManager;
    /**
     * Written as the status value once a route's rows are stored. The cache check compares against
     * the same "1".
     */
    String status="1";
    /**
     * Coordinates and marker title for the selected route, handed to the map screen as strings.
     * They are overwritten on every real selection, so a click sends whatever route was chosen
     * last.
     */
    String _lat,_long,title;
    /**
     * The route fetch still pending. A new selection cancels it, so a late reply neither shows
     * another route's areas nor stores them twice.
     */
    Call<AccidentProneAreaModel> call;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accident_prone_area);
        connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        // Network state is read here, and again at every route selection.
        activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        initDialog();
        sqLiteHelper = new SQLiteHelper(this);
        spiRoute = (Spinner) findViewById(R.id.route);
        linearLayout = (LinearLayout) findViewById(R.id.ll);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        imageView = (ImageView) findViewById(R.id.btn_map);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this
                , android.R.layout.simple_spinner_dropdown_item, routeArray);
        spiRoute.setAdapter(adapter);
        spiRoute.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @SuppressLint("Range")
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The list stays hidden until ShowSQLiteDBdata fills it. An old route's rows are
                // never shown while a new load is pending.
                recyclerView.setVisibility(View.GONE);
                String selected_Items = spiRoute.getSelectedItem().toString().trim();
                // The spinner also reports its initial position 0 when it is first shown, so this
                // branch runs at startup and leaves the panel hidden.
                if (selected_Items.equalsIgnoreCase("Select Route")) {
                    linearLayout.setVisibility(View.GONE);
                } else {

                    // The four checks do not overlap, so exactly one sets the coordinates. For
                    // example, "Kedarnath" gives 30.637457, 79.009610 with the title "Gaurikund".
                    if (selected_Items.equalsIgnoreCase("Kedarnath")) {
                        _lat = "30.637457";
                        _long = "79.009610";
                        title = "Gaurikund";
                    }
                    if (selected_Items.equalsIgnoreCase("Badrinath")) {
                        _lat = "30.7447828";
                        _long = "79.4888892";
                        title = "Badrinath";
                    }
                    if (selected_Items.equalsIgnoreCase("Gangotri")) {
                        _lat = "30.9943881";
                        _long = "78.9391658";
                        title = "Gangotri";
                    }
                    if (selected_Items.equalsIgnoreCase("Yamunotri")) {
                        _lat = "31.0141155";
                        _long = "78.4553246";
                        title = "Yamunotri";
                    }

                    // The listener is attached only after a real route is picked, and it is
                    // replaced on each selection. selected_Items is captured per listener, while
                    // the three coordinate fields are read at click time.
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(AccidentProneArea.this, MarkerDemoActivity.class);
                            intent.putExtra("key", selected_Items);
                            intent.putExtra("lat", _lat);
                            intent.putExtra("long", _long);
                            intent.putExtra("title", title);
                            startActivity(intent);
                        }
                    });


                    if (call != null) {
                        call.cancel();
                    }
                    activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                    // Online: the dialog stays up until ShowSQLiteDBdata or a callback in
                    // storeDateInSqlite hides it.
                    if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                        showpDialog();
                        linearLayout.setVisibility(View.VISIBLE);
                        // This field also serves storeDateInSqlite's callback, which inserts
                        // through it later. It must be opened here, before the fetch starts.
                        sqLiteDatabase = sqLiteHelper.getWritableDatabase();
                        // The route name fills both district and service_type, matching how
                        // storeDateInSqlite writes the status row.
                        cursor = sqLiteDatabase.rawQuery("SELECT * FROM status WHERE district = ?  AND service_type = ? ", new String[]{selected_Items, selected_Items});
                        String api_status = "";
                        // If several rows match, the loop keeps the last one's status. With no
                        // row, api_status stays "", which leads to a fetch.
                        if (cursor.moveToFirst()) {
                            do {
                                api_status = cursor.getString(cursor.getColumnIndex("status"));
                            } while (cursor.moveToNext());
                        }
                        cursor.close();


                        // Only "1" counts as cached. Any other value, or no row at all, triggers a
                        // server fetch.
                        if (api_status.equalsIgnoreCase("1")) {
                            ShowSQLiteDBdata(selected_Items);
                        } else {
                            storeDateInSqlite(selected_Items);
                        }

                    } else {
                        // Offline, the cache is shown as is. A route never fetched simply gives an
                        // empty list, and no dialog is shown on this path.
                        Toast.makeText(AccidentProneArea.this, "No internet Connection", Toast.LENGTH_SHORT).show();
                        linearLayout.setVisibility(View.VISIBLE);
                        ShowSQLiteDBdata(selected_Items);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    /**
     * Fetches the route's areas and copies them into SQLite, then displays them from the table. It
     * relies on sqLiteDatabase having been opened by onItemSelected. The call is stored in the
     * field so the next selection can cancel it.
     */
    public void storeDateInSqlite(String key) {
        APIService apiService = ApiClient.getClient().create(APIService.class);
        call = apiService.getAccidentProneArea(key);
        Log.e("url service chardham", "" + call.request().url());

        // Retrofit on Android delivers these callbacks on the main thread. That is why the UI and
        // toast calls inside are allowed here.
        call.enqueue(new Callback<AccidentProneAreaModel>() {
            @Override
            public void onResponse(Call<AccidentProneAreaModel> call, Response<AccidentProneAreaModel> response) {

                if (response.code() == 200) {
                    Log.e("success code", String.valueOf(response.code()));
                    // The body's success flag decides the outcome: "1" stores the data, "0" or
                    // anything else shows the server's message.
                    if (response.body().getSuccess().equalsIgnoreCase("1")) {
                        hidepDialog();

                        Log.e("message", response.body().getMessage());
                        for (int i = 0; i < response.body().getItems().size(); i++) {
                            Log.e("data", "saved");

                            // A null value stays null through String.valueOf below and is stored
                            // as the text "null". Non-null values have single quotes removed.
                            String police_station = response.body().getItems().get(i).getPolice_station();
                            if (police_station == null) {
                                Log.e("value", "null");
                            } else {
                                police_station = police_station.replaceAll("'", "");
                            }


                            String name=response.body().getItems().get(i).getName();
                            String road_type = response.body().getItems().get(i).getRoad_type();

                            if (road_type == null) {
                                Log.e("value", "null");
                            } else {
                                road_type = road_type.replaceAll("'", "");
                            }



                            // The values are bound as arguments, so each item becomes one row in
                            // the table, and its city is what ShowSQLiteDBdata later matches on.
                            String qry = "INSERT INTO accident_prone_rea (police_station,road_type,name,latitude,longitude,city) VALUES(?, ?,?,?,?,?);";
                            sqLiteDatabase.execSQL(qry, new Object[]{String.valueOf(police_station), String.valueOf(road_type), String.valueOf(name),
                                    String.valueOf(response.body().getItems().get(i).getLatitude()),
                                    String.valueOf(response.body().getItems().get(i).getLongitude()),
                                    String.valueOf(response.body().getItems().get(i).getCity())});

                        }
                        // The status row is written only after all items have been inserted. The
                        // next selection of this route then reads from the cache instead of
                        // calling the server.
                        String _status = "INSERT INTO status (district,service_type,status) VALUES(?, ?,?);";
                        sqLiteDatabase.execSQL(_status, new Object[]{String.valueOf(key), String.valueOf(key), String.valueOf(status)});
                        // The list is drawn from the freshly filled table rather than from the
                        // response, so online and offline both display through the same code.
                        ShowSQLiteDBdata(key);


                    } else if (response.body().getSuccess().equalsIgnoreCase("0")) {
                        hidepDialog();

                        Toast.makeText(AccidentProneArea.this,response.body().getMessage(),Toast.LENGTH_SHORT).show();

                    } else {
                        hidepDialog();
                        Log.e("else 200", response.body().getMessage());
                        Toast.makeText(AccidentProneArea.this,response.body().getMessage(),Toast.LENGTH_SHORT).show();

                    }

                } else {
                    // Any HTTP code other than 200 ends the load with a generic toast and nothing
                    // cached.
                    hidepDialog();

                    Toast.makeText(AccidentProneArea.this, "wrong", Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFailure(Call<AccidentProneAreaModel> call, Throwable t) {
                // A cancelled call was replaced by a newer selection, which owns the dialog.
                if (call.isCanceled()) {
                    return;
                }
                hidepDialog();
                Toast.makeText(AccidentProneArea.this, "Unable to connect to server", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Reads every cached row whose city equals the lowercased route name and binds them to a new
     * adapter. It then hides the dialog, which ends the online cached path and the fetch path
     * alike.
     */
    @SuppressLint("Range")
    private void ShowSQLiteDBdata(String name) {

        Log.e("name ", name);
        // For example, "Badrinath" is queried as "badrinath". Rows are found only if their stored
        // city is lowercase text.
        String city_name = name.toLowerCase();

        recyclerView.setVisibility(View.VISIBLE);
        ArrayList<AccidentProneItems> arrayList = new ArrayList<>();
        sqLiteDatabase = sqLiteHelper.getWritableDatabase();
        cursor = sqLiteDatabase.rawQuery("SELECT * FROM accident_prone_rea WHERE city = ?", new String[]{city_name});
        Log.e("cursor",cursor.toString());
        if (cursor.moveToFirst()) {
            do {

                String id = cursor.getString(cursor.getColumnIndex("id"));
                String police_station = cursor.getString(cursor.getColumnIndex("police_station"));
                String road_type = cursor.getString(cursor.getColumnIndex("road_type"));
                String road_name = cursor.getString(cursor.getColumnIndex("name"));
                String city = cursor.getString(cursor.getColumnIndex("city"));
                String latitude = cursor.getString(cursor.getColumnIndex("latitude"));
                String longitude = cursor.getString(cursor.getColumnIndex("longitude"));


                // Each column is trimmed before it goes into the item, in the constructor's
                // argument order: id, police station, name, road type, latitude, longitude, city.
                AccidentProneItems item = new AccidentProneItems(id.trim(), police_station.trim(), road_name.trim() ,road_type.trim(),  latitude.trim(),longitude.trim(), city.trim());
                arrayList.add(item);
                Log.e("data",item.toString());

            } while (cursor.moveToNext());

        }
        Log.e("list",arrayList.toString());

        // A new adapter and layout manager are set on every call, so the list always reflects only
        // the current route's query.
        Accident_Prone_Area_Adapter adapter = new Accident_Prone_Area_Adapter(this, arrayList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        cursor.close();
        hidepDialog();
    }

    /**
     * Makes the toolbar's up arrow behave like the back key.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Must run before any showpDialog or hidepDialog call, since both use pDialog. Because the
     * dialog is cancelable, back can dismiss it while the request keeps running.
     */
    protected void initDialog() {
        pDialog = new ProgressDialog(AccidentProneArea.this);
        pDialog.setMessage(getString(R.string.msg_loading));
        pDialog.setCancelable(true);
    }

    protected void showpDialog() {

        // The isShowing checks on show and hide make repeated calls harmless, such as the hide in
        // the fetch callback followed by the one in ShowSQLiteDBdata.
        if (!pDialog.isShowing()) pDialog.show();
    }

    protected void hidepDialog() {
        if (pDialog.isShowing()) pDialog.dismiss();
    }

}
