/*
 * Lists helicopter services across all districts without any selection. On view creation it
 * samples connectivity once. If a "1" row for "Helicopter Service" exists in the status table, or
 * there is no connection, it reads tbl_services locally. Otherwise it fetches with district "all",
 * stores the items and a status row, and reads them back through getData. The progress dialog
 * opens in init and closes in getData or the response handlers.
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
import android.widget.Toast;

import androidx.fragment.app.Fragment;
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

public class Heli_ServiceFragment extends Fragment {

    private static final int MAKE_CALL_PERMISSION_REQUEST_CODE = 1;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    RecyclerView recyclerView;
    ProgressDialog pDialog;
    SQLiteHelper sqLiteHelper;
    SQLiteDatabase sqLiteDatabase;
    Cursor cursor;
    ConnectivityManager connectivityManager;
    NetworkInfo activeNetworkInfo;

    /**
     * service_type serves as the API parameter, the status key and the department filter in
     * getData, so rows stored under this department are the ones listed.
     */
    String service_type = "Helicopter Service";
    String status = "1";
    /**
     * Sent to the API as the district value and written into the status row, so one fetch covers
     * the whole table.
     */
    String district = "all";
    private String mParam1;
    private String mParam2;

    public static Heli_ServiceFragment newInstance(String param1, String param2) {
        Heli_ServiceFragment fragment = new Heli_ServiceFragment();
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.helicopter_service, container, false);
        connectivityManager = (ConnectivityManager) view.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        sqLiteHelper = new SQLiteHelper(getContext());
        // This must precede init, which calls showpDialog straight away.
        initDialog();
        recyclerView = view.findViewById(R.id.recycler);
        init();
        return view;
    }
    public void init(){
        showpDialog();
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) { //internet chlega tbhi
            sqLiteDatabase = sqLiteHelper.getWritableDatabase();
            // The lookup filters on service_type alone, so any status row for this type counts
            // regardless of its district. The last row's status wins, and with no row getStatus
            // stays "", which triggers a fetch.
            cursor = sqLiteDatabase.rawQuery("SELECT * FROM status WHERE service_type = ? ", new String[]{service_type});
            String getStatus = "";
            if (cursor.moveToFirst()) {
                do {
                    getStatus = cursor.getString(cursor.getColumnIndex("status"));


                } while (cursor.moveToNext());
            }
            cursor.close();
            if (getStatus.equalsIgnoreCase("1")) { //present
                getData();
            } else {
                storeDateInSqlite();
            }
        } else {
            // When offline, the list shows whatever helicopter rows an earlier fetch stored, or
            // nothing.
            Toast.makeText(getContext(), "No internet Connection", Toast.LENGTH_SHORT).show();
            getData();
        }
    }
    public void storeDateInSqlite() {

        // This call is held only in a local variable and is never cancelled, because this screen
        // issues a single request per view creation.
        Call<Chardham_Services_Model> call1 = ApiClient.getClient().create(APIService.class).getHelicopterServiceData(service_type, district);
        Log.e("url service chardham", "" + call1.request().url());
        call1.enqueue(new Callback<Chardham_Services_Model>() {
            @Override
            public void onResponse(Call<Chardham_Services_Model> call, Response<Chardham_Services_Model> response) {
                // The user has left the screen: there is no context to show anything in.
                if (getContext() == null) {
                    return;
                }
                if (response.code() == 200) {
                    Log.e("success code", String.valueOf(response.code()));
                    if (response.body().getSuccess().equalsIgnoreCase("1")) {
                        Log.e("message", response.body().getMessage());
                        // Each returned item becomes a tbl_services row with single quotes removed
                        // from department, name and address. A null field is written as the text
                        // "null" by String.valueOf.
                        for (int i = 0; i < response.body().getItems().size(); i++) {
                            Log.e("data", "saved");
                            String OCategory, Oname, OContact, Odistrict, Oaddress,Odepartment;
                            Odepartment = response.body().getItems().get(i).getDepartment();
                            if(Odepartment==null){
                                Log.e("value","null");
                            } else {
                                Odepartment = Odepartment.replaceAll("'", "");
                            }

                            OCategory = response.body().getItems().get(i).getCategory();
                            Oname = response.body().getItems().get(i).getName();
                            if(Oname != null)
                            {
                                Oname = Oname.replaceAll("'", "");
                            }
                            OContact = response.body().getItems().get(i).getContact();
                            Oaddress = response.body().getItems().get(i).getAddress();
                            if(Oaddress != null)
                            {
                                Oaddress = Oaddress.replaceAll("'", "");
                            }
                            Odistrict = response.body().getItems().get(i).getDistrict();


                            String insertCharDhamService = "INSERT INTO tbl_services (department,category,name,mobile,district,address) VALUES(?, ?, ?, ?, ?, ?);";
                            sqLiteDatabase.execSQL(insertCharDhamService, new Object[]{String.valueOf(Odepartment), String.valueOf(OCategory), String.valueOf(Oname), String.valueOf(OContact), String.valueOf(Odistrict), String.valueOf(Oaddress)});

                        }

                        String insertStatus = "INSERT INTO status (district,service_type,status) VALUES(?, ?, ?);";
                        // Writes ("all", "Helicopter Service", "1") so that the next time this
                        // screen opens, init reads locally instead of fetching again.
                        sqLiteDatabase.execSQL(insertStatus, new Object[]{district, service_type, status});
                        getData();
                    } else if (response.body().getSuccess().equalsIgnoreCase("0")) {
                        Toast.makeText(getContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    } else {
                        Log.e("else 200", response.body().getMessage());
                        Toast.makeText(getContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }

                } else {
                    // For HTTP codes other than 200, the body is not read and only this toast
                    // appears.
                    Toast.makeText(getContext(), "wrong", Toast.LENGTH_SHORT).show();
                }
                // Already done by getData on success; the other branches leave the dialog up.
                hidepDialog();
            }

            @Override
            public void onFailure(Call<Chardham_Services_Model> call, Throwable t) {
                if (getContext() == null) {
                    return;
                }
                hidepDialog();
                Toast.makeText(getContext(), "Unable to connect to server", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void getData(){
        Log.e("helicopter service","heli service");
        sqLiteDatabase = sqLiteHelper.getWritableDatabase();
        // Unlike the district screen, getData filters by department only, so services from every
        // district appear in one list.
        cursor = sqLiteDatabase.rawQuery("SELECT * FROM tbl_services WHERE department = ? ", new String[]{service_type});
        ArrayList<Chardham_Service_Items> chardham_service_itemsArrayList = new ArrayList<>();
        Log.e("cursor", cursor.toString());
        if (cursor.moveToFirst()) {
            do {
                String id = cursor.getString(cursor.getColumnIndex("id"));
                String name = cursor.getString(cursor.getColumnIndex("name"));
                String mobile = cursor.getString(cursor.getColumnIndex("mobile"));
                String address = cursor.getString(cursor.getColumnIndex("address"));
                String user_name = "";
                String department = cursor.getString(cursor.getColumnIndex("department"));
                String category = cursor.getString(cursor.getColumnIndex("category"));
                String district = cursor.getString(cursor.getColumnIndex("district"));
                chardham_service_itemsArrayList.add(new Chardham_Service_Items(id, name, mobile, address, user_name, department, category, district));
            } while (cursor.moveToNext());
        }
        Log.e("list", chardham_service_itemsArrayList.toString());
        // A fresh adapter and layout manager replace whatever the RecyclerView showed before.
        Chardham_service_Adapter chardham_service_adapter = new Chardham_service_Adapter(getContext(), chardham_service_itemsArrayList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(chardham_service_adapter);
        cursor.close();

        hidepDialog();
    }


    protected void initDialog() {
        pDialog = new ProgressDialog(getContext());
        pDialog.setMessage(getString(R.string.msg_loading));
        // Lets the user close the dialog while the single fetch is still pending.
        pDialog.setCancelable(true);
    }
    protected void showpDialog() {
        if (!pDialog.isShowing()) {
            pDialog.show();
        }
    }
    protected void hidepDialog() {
        if (pDialog.isShowing()) {
            pDialog.dismiss();
        }
    }


}
