/*
 * Shows a list of helipad service contacts from a local SQLite cache that is filled from the
 * server once. onCreateView reads the network state one time and calls init. init looks up this
 * service type's flag in the status table. When the device is online and no "1" flag is stored,
 * init calls storeDateInSqlite, which fetches rows, inserts them into tbl_services, writes the
 * flag and then calls getData1. In every other case getData1 renders whatever the cache holds. The
 * database handle and cursor are fields shared by these methods, and storeDateInSqlite relies on
 * init having opened the database first.
 */
package com.tree.admin.meriyatra.Fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tree.admin.meriyatra.Adapters.Heli_service_Adapter;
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

public class HelipadFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    RecyclerView recyclerView;
    ProgressDialog pDialog;
    NetworkInfo activeNetworkInfo;
    ConnectivityManager connectivityManager;
    SQLiteDatabase sqLiteDatabase;
    SQLiteHelper sqLiteHelper;
    /**
     * Value written to the status table after a successful download; init treats a stored "1" as
     * meaning the cache is already filled, so the two values must match.
     */
    String status = "1";
    /**
     * District sent with the request and stored in the status row; this value asks for every
     * district.
     */
    String district = "all";
    Cursor cursor;
    ImageView map;
    /**
     * Serves as the service_type key in the status table and as the department value that getData1
     * filters tbl_services by.
     */
    String service_type="Helipad Service";

    public HelipadFragment() {
        // Required empty public constructor
    }

    /**
     * Puts both strings in the argument bundle so they survive re-creation of the fragment;
     * onCreate reads them back.
     */
    public static HelipadFragment newInstance(String param1, String param2) {
        HelipadFragment fragment = new HelipadFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.helipad_service, container, false);
        // Network state is captured once here, so init decides between online and offline from the
        // moment the view was built, not from the moment of its own call.
        connectivityManager = (ConnectivityManager) view.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        sqLiteHelper = new SQLiteHelper(getContext());
        recyclerView = view.findViewById(R.id.recycler);
        init();
        return view;
    }

    public void init(){
        if(activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            // This local status starts empty and hides the field of the same name; with no
            // matching row it stays empty and the download path runs.
            String status="";
            sqLiteDatabase=sqLiteHelper.getWritableDatabase();
           cursor=sqLiteDatabase.rawQuery("SELECT * FROM status WHERE service_type = '"+service_type+"' ", null);
            // Each row overwrites status, so the last row returned decides: rows holding "0" then
            // "1" end with "1" and load the cache.
            if (cursor.moveToFirst()) {
                do {
                    status=cursor.getString (cursor.getColumnIndex("status"));
                } while(cursor.moveToNext());
            }
            cursor.close();
            // Any flag other than "1", including no row at all, starts a fresh download.
            if(status.equalsIgnoreCase("1")){
            getData1();
            }
            else{
                storeDateInSqlite();
            }
        }
        else{
            // Offline, the cached rows are shown even if the cache was never filled, which gives
            // an empty list.
            Toast.makeText(getContext(),"No internet Connection",Toast.LENGTH_SHORT).show();
            getData1();
        }
    }

    /**
     * Must run after init has opened sqLiteDatabase, because the callback writes through that same
     * handle.
     */
    public void storeDateInSqlite() {
        APIService apiService = ApiClient.getClient().create(APIService.class);
        Call<Chardham_Services_Model> call = apiService.getHelicopterServiceData(service_type,district);
        Log.e("url service chardham", "" + call.request().url());
        call.enqueue(new Callback<Chardham_Services_Model>() {
            @Override
            public void onResponse(Call<Chardham_Services_Model> call, Response<Chardham_Services_Model> response) {
                // The user has left the screen: there is no context to show anything in.
                if (getContext() == null) {
                    return;
                }
                if (response.code() == 200) {
                    Log.e("success code", String.valueOf(response.code()));
                    // A success value of "1" means rows were returned; "0" or any other value
                    // shows the server's message and writes nothing, so the next visit downloads
                    // again.
                    String success = response.body().getSuccess();
                    if (success.equalsIgnoreCase("1")) {
                        Log.e("message", response.body().getMessage());
                        for (int row = 0; row < response.body().getItems().size(); row++) {
                            Log.e("data", "saved");
                            String department = response.body().getItems().get(row).getDepartment();
                            // Apostrophes are removed from department, name and address before
                            // storing; category and mobile are stored as received.
                            if(department==null)
                            {
                                Log.e("value","null");
                            }else{
                                department = department.replaceAll("'", "");
                            }
                            String category = response.body().getItems().get(row).getCategory();
                            String name = response.body().getItems().get(row).getName();
                            if (name != null)
                                name = name.replaceAll("'", "");
                            String mobile = response.body().getItems().get(row).getContact();
                            String address = response.body().getItems().get(row).getAddress();
                            if (address != null)
                                address = address.replaceAll("'", "");
                            String tbl_services = "INSERT INTO tbl_services (department,category,name,mobile,district,address) VALUES(?, ?, ?, ?, ?, ?);";
                            // Values are bound as arguments; String.valueOf turns a null field
                            // into the text "null", so a missing value is stored as that word
                            // rather than as SQL NULL.
                            sqLiteDatabase.execSQL(tbl_services, new Object[]{String.valueOf(department), String.valueOf(category),
                                    String.valueOf(name), String.valueOf(mobile),
                                    String.valueOf(response.body().getItems().get(row).getDistrict()), String.valueOf(address)});
                        }
                        // Written only after every row has been inserted, so a response that stops
                        // part way leaves no "1" flag and a later visit downloads again; the row
                        // takes the field status, not the local variable used in init.
                        String status = "INSERT INTO status (district,service_type,status) VALUES('" + district + "', '" +
                                service_type + "','" + HelipadFragment.this.status + "');";
                        sqLiteDatabase.execSQL(status);
                        // Renders the rows that were just stored.
                        getData1();
                    } else if (success.equalsIgnoreCase("0")) {
                        Toast.makeText(getContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();

                    } else {
                        Log.e("else 200", response.body().getMessage());
                        Toast.makeText(getContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else
                    Toast.makeText(getContext(), "wrong", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Call<Chardham_Services_Model> call, Throwable t) {
                if (getContext() == null) {
                    return;
                }
                Toast.makeText(getContext(), "Unable to connect to server", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Reads every cached row whose department equals service_type, and on each call replaces the
     * list's adapter and layout manager with new ones.
     */
    public void getData1(){
        Log.e("helipadservice","helip[ad service");
        sqLiteDatabase=sqLiteHelper.getWritableDatabase();
        cursor=sqLiteDatabase.rawQuery("SELECT * FROM tbl_services WHERE department = '"+service_type+"' ", null);
        ArrayList<Chardham_Service_Items> list=new ArrayList<>();
        Log.e("cursor",cursor.toString());
        if (cursor.moveToFirst()) {
            do {
                String id = cursor.getString(cursor.getColumnIndex("id"));
                String name = cursor.getString(cursor.getColumnIndex("name"));
                String mobile = cursor.getString(cursor.getColumnIndex("mobile"));
                String address = cursor.getString(cursor.getColumnIndex("address"));
                String department = cursor.getString(cursor.getColumnIndex("department"));
                String category = cursor.getString(cursor.getColumnIndex("category"));
                String district = cursor.getString(cursor.getColumnIndex("district"));
                // The fifth constructor argument is given an empty string; every other value comes
                // from the row's columns.
                Chardham_Service_Items obj=new Chardham_Service_Items(id,name,mobile,address,"",department,category,district);
                list.add(obj);
            } while(cursor.moveToNext());
        }
        Log.e("list",list.toString());
        Heli_service_Adapter mAdapter = new Heli_service_Adapter(getContext(),list);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(mAdapter);
        // Closed only after the list is built; the items already hold the string values, so the
        // adapter never reads the cursor.
        cursor.close();
    }
}
