/*
 * Shows emergency contacts in two parts: eight fixed numbers that dial on tap, and a list of
 * services for the district picked in a spinner. Each selection looks up the local status table
 * for that district and the "Emergency" service type. If a "1" row exists, or there is no
 * connection, the list is read from tbl_services. Otherwise storeDateInSqlite fetches the items
 * over Retrofit, inserts them with a status row, and then reads them back through getData. The
 * selection listener and the async callback share the call1, sqLiteDatabase and pDialog fields.
 */
package com.tree.admin.meriyatra.Fragments;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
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

public class Emergency_Fragment extends Fragment {
    private static final int MAKE_CALL_PERMISSION_REQUEST_CODE = 1;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    TextView tv_no1,tv_no2,tv_no3,tv_no4,tv_no5,tv_no6,tv_no7,tv_no8;
    String url;
    /**
     * Each entry is shown in the spinner and, once trimmed at selection, used as the district key
     * for both the API and the local tables, so "Almora " is stored and queried as "Almora".
     */
    String [ ] distt = {"Dehradun" ,"Tehri Garhwal " ,"Almora " ,"Bageshwar " ,"Chamoli " ,"Haridwar " ,"Nainital " ,"Pauri Garhwal" ,"Champawat" ,"Pithoragarh","Rudraprayag ","Udham Singh Nagar","Uttarkashi"};

    Spinner spin_district;
    String contactNO;
    LinearLayout linearLayoutRe1, linearLayout_map_btn;
    ImageView map;
    Intent intent;
    RecyclerView recyclerView, recyclerView1;
    RelativeLayout relativeLayout;
    ProgressDialog pDialog;
    SQLiteHelper sqLiteHelper;
    Cursor cursor;
    ConnectivityManager connectivityManager;
    NetworkInfo activeNetworkInfo;
    String service_type;
    /**
     * Written into the status table after a successful fetch; the selection listener compares
     * against this same value to decide whether it can skip the network.
     */
    String status="1";
    SQLiteDatabase sqLiteDatabase;
    /**
     * The district fetch still pending. A new selection cancels it, so a late reply neither shows
     * another district's services nor stores them twice.
     */
    Call<Chardham_Services_Model> call1;


    /**
     * The two strings travel in the arguments bundle so they are still there when the system
     * re-creates the fragment; onCreate reads them back into mParam1 and mParam2.
     */
    public static Emergency_Fragment newInstance(String param1, String param2) {
        Emergency_Fragment fragment = new Emergency_Fragment();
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
        View view = inflater.inflate(R.layout.activity_chardham_services, container, false);

        // Connectivity is sampled again at every spinner selection.
        connectivityManager = (ConnectivityManager) view.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        getActivity().setTitle("Emergency");
        service_type = "Emergency";
        sqLiteHelper = new SQLiteHelper(getContext());
        // This must run before init, because the spinner listener that init installs calls
        // showpDialog on pDialog.
        initDialog();
        linearLayoutRe1 = view.findViewById(R.id.re1);
        linearLayoutRe1.setVisibility(View.VISIBLE);
        tv_no1 = (TextView) view.findViewById(R.id.no1);
        tv_no2 = (TextView) view.findViewById(R.id.no2);
        tv_no3 = (TextView) view.findViewById(R.id.no3);
        tv_no4 = (TextView) view.findViewById(R.id.no4);
        tv_no5 = (TextView) view.findViewById(R.id.no5);
        tv_no6 = (TextView) view.findViewById(R.id.no6);
        tv_no7 = (TextView) view.findViewById(R.id.no7);
        tv_no8 = (TextView) view.findViewById(R.id.no8);
        recyclerView = view.findViewById(R.id.recycler);
        linearLayout_map_btn = view.findViewById(R.id.ll1);
        linearLayout_map_btn.setVisibility(View.VISIBLE);
        relativeLayout = view.findViewById(R.id.relatiove_map_button);
        relativeLayout.setVisibility(View.GONE);
        spin_district = view.findViewById(R.id.spi_dist);
        init();

        // Each of the eight number views dials its own fixed string through method_call, which
        // places the call only if CALL_PHONE is already granted.
        tv_no1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String dial = "112";
                method_call(dial);
            }
        });
        tv_no2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String dial = "101";
                method_call(dial);
            }
        });
        tv_no3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String dial = "102";
                method_call(dial);
            }
        });
        tv_no4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String dial = "108";
                method_call(dial);
            }
        });
        tv_no5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String dial = "1090";
                method_call(dial);
            }
        });
        tv_no6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String dial = "1098";
                method_call(dial);
            }
        });
        tv_no7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String dial = "104";
                method_call(dial);
            }
        });
        tv_no8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String dial = "9000000000";
                method_call(dial);
            }
        });
        return view;
    }


    /**
     * Android Spinners report their initial selection once they are laid out, so the first entry,
     * Dehradun, is loaded without any tap from the user.
     */
    public void init() {

        ArrayAdapter adapter = new ArrayAdapter(getContext(), android.R.layout.simple_spinner_dropdown_item, distt);
        spin_district.setAdapter(adapter);
        spin_district.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                String district = spin_district.getSelectedItem().toString().trim();
                if (!district.equalsIgnoreCase("Select district")) {

                    // The dialog is shown before the old call is cancelled. The cancelled call's
                    // onFailure then sees isCanceled and returns without hiding the dialog, which
                    // now belongs to this selection.
                    showpDialog();
                    if (call1 != null) {
                        call1.cancel();
                    }
                    activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                    if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) { //internet chlega tbhi
                        // The handle assigned here is the one the async callback later writes the
                        // fetched rows through.
                        sqLiteDatabase = sqLiteHelper.getWritableDatabase();
                        // Every status row for the pair is read, and the last one's status wins.
                        // With no row, getStatus stays "", so the first visit to "Haridwar" falls
                        // to storeDateInSqlite("Haridwar").
                        cursor = sqLiteDatabase.rawQuery("SELECT * FROM status WHERE district = ?  AND service_type = ? ", new String[]{district, service_type});
                        String getStatus = "";
                        if (cursor.moveToFirst()) {
                            do {
                                getStatus = cursor.getString(cursor.getColumnIndex("status"));

                            } while (cursor.moveToNext());
                        }
                        cursor.close();
                        if (getStatus.equalsIgnoreCase("1")) { //present
                            getData(district);
                        } else {
                            storeDateInSqlite(district);
                        }

                    } else {
                        // When offline, the list shows only what tbl_services already holds for
                        // this district, which is an empty list if it was never fetched.
                        Toast.makeText(getContext(), "No internet Connection", Toast.LENGTH_SHORT).show();
                        getData(district);
                    }
                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }


    /**
     * The request is kept in call1 so a later selection can cancel it, then enqueued. On Android,
     * Retrofit delivers the callbacks on the main thread, so they can touch views and the dialog
     * directly.
     */
    public void storeDateInSqlite(String myDistrict) {

        call1 = ApiClient.getClient().create(APIService.class).getHelicopterServiceData(service_type, myDistrict);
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
                    // On success "1", each item goes into tbl_services with single quotes removed
                    // from department, name and address. A null field passes through
                    // String.valueOf(Object) and is stored as the text "null".
                    if (response.body().getSuccess().equalsIgnoreCase("1")) {
                        Log.e("message", response.body().getMessage());
                        for (int i = 0; i < response.body().getItems().size(); i++) {
                            Log.e("data", "saved");
                            String OCategory, Oname, OContact, Odistrict, Oaddress, Odepartment;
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

                        // The status row is written only after every item is inserted. A later
                        // selection of the same district, for example "Dehradun" with type
                        // "Emergency" and status "1", then reads locally instead of refetching.
                        String insertStatus = "INSERT INTO status (district,service_type,status) VALUES(?, ?, ?);";
                        sqLiteDatabase.execSQL(insertStatus, new Object[]{myDistrict, service_type, status});
                        // Reads back the rows just inserted, rebuilds the list and hides the
                        // dialog.
                        getData(myDistrict);
                    } else if (response.body().getSuccess().equalsIgnoreCase("0")) {
                        Toast.makeText(getContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    } else {
                        Log.e("else 200", response.body().getMessage());
                        Toast.makeText(getContext(), response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }

                } else {
                    // Any HTTP code other than 200 shows only this short toast, and the response
                    // body is not read.
                    Toast.makeText(getContext(), "wrong", Toast.LENGTH_SHORT).show();
                }
                // Already done by getData on success; the other branches leave the dialog up.
                hidepDialog();
            }

            @Override
            public void onFailure(Call<Chardham_Services_Model> call, Throwable t) {
                Log.e("fail", t.toString());
                // A cancelled call was replaced by a newer selection, which owns the dialog.
                if (getContext() == null || call.isCanceled()) {
                    return;
                }
                hidepDialog();
                Toast.makeText(getContext(), "Unable to connect to server", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Rebuilds the whole list from tbl_services rows whose department equals service_type and
     * whose district matches. A new adapter and layout manager are set on each call, so the
     * previous district's list is replaced.
     */
    public void getData(String districtt){
        recyclerView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        // hidepDialog checks isShowing, so the later call at the end does nothing when this one
        // has already dismissed the dialog.
        hidepDialog();
        sqLiteDatabase = sqLiteHelper.getWritableDatabase();
        cursor = sqLiteDatabase.rawQuery("SELECT * FROM tbl_services WHERE department = ?  AND district = ? ", new String[]{service_type, districtt});
        ArrayList<Chardham_Service_Items> chardham_service_itemsArrayList = new ArrayList<>();
        Log.e("cursor", cursor.toString());
        if (cursor.moveToFirst()) {
            do {
                // Columns are looked up by name in each row. user_name is not stored in the table,
                // so every item gets "" for it.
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
        Chardham_service_Adapter chardham_service_adapter = new Chardham_service_Adapter(getContext(), chardham_service_itemsArrayList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(chardham_service_adapter);
        cursor.close();

        hidepDialog();
    }

    /**
     * CALL_PHONE is checked on every tap. When it is granted, "112" becomes "tel:112" and
     * ACTION_CALL places the call immediately without a dialer screen. When it is not granted,
     * only a toast is shown.
     */
    public void method_call(String contactNO) {
        if (checkPermission(Manifest.permission.CALL_PHONE)) {
            String dial = "tel:" + contactNO;
            startActivity(new Intent(Intent.ACTION_CALL, Uri.parse(dial)));
        } else {
            Toast.makeText(getContext(), "Permission Call Phone denied", Toast.LENGTH_SHORT).show();
        }
    }
    protected void initDialog() {
        pDialog = new ProgressDialog(getContext());
        pDialog.setMessage(getString(R.string.msg_loading));
        // Cancelable so the user can close it while a fetch is pending.
        pDialog.setCancelable(true);
    }
    /**
     * Both dialog helpers act only when the state would change, so repeated show or hide calls
     * from overlapping paths have no effect.
     */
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

    private boolean checkPermission(String permission) {
        // Returns true only for PERMISSION_GRANTED; any other result from ContextCompat counts as
        // not granted.
        int check = ContextCompat.checkSelfPermission(getContext(), permission);
        return (check == PackageManager.PERMISSION_GRANTED);
    }
    //Handling callback
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case MAKE_CALL_PERMISSION_REQUEST_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                }
                break;
        }
    }
}
