/*
 * Declared in onCreate: the title callback, then the bottom navigation, then a branch on the
 * stored login to start() or askMobileNumber(). start() starts the location service only if
 * permission is already held, then either downloads the police data through storePoliceDetails or
 * shows HomeFragment straight away. The download writes rows to SQLite and sets db_status to "1"
 * through SessionManager. Permission results come back through onRequestPermissionsResult, which
 * uses askLocation to chain the location request after the call request. The options menu opens
 * other activities and passes extras to choose their content.
 */
package com.tree.admin.meriyatra;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;
import com.tree.admin.meriyatra.Fragments.Emergency_Fragment;
import com.tree.admin.meriyatra.Fragments.HelpSafe_Fragment;
import com.tree.admin.meriyatra.Fragments.HomeFragment;
import com.tree.admin.meriyatra.Fragments.TravelGuide_Fragment;
import com.tree.admin.meriyatra.api.APIService;
import com.tree.admin.meriyatra.api.ApiClient;
import com.tree.admin.meriyatra.chardham_service.NationalParks;
import com.tree.admin.meriyatra.details_activity.Disaster_Activity;
import com.tree.admin.meriyatra.model_items.OfficersData;
import com.tree.admin.meriyatra.model_items.Police_Details_Items;
import com.tree.admin.meriyatra.models.PoliceDetailsModel;
import com.tree.admin.meriyatra.services.LocationMonitoringService;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Launcher screen. On the first launch it asks the mobile number and opens the session; then it
 * downloads the police data once, starts the location service and shows HomeFragment in
 * frame_container, which the bottom navigation switches. HomeFragment is shown only once the
 * download has ended, because it keeps the db_status that it reads and writes it back with every
 * position, and the location is asked once HomeFragment's call-phone request has been answered,
 * since Android answers one permission request at a time.
 */
public class DashBoard extends AppCompatActivity {

    /**
     * Matched in onRequestPermissionsResult; it must differ from CALL_PERMISSION_REQUEST_CODE.
     */
    static final int LOCATION_PERMISSION_REQUEST_CODE = 2;
    /** HomeFragment's CALL_PHONE request, made through this activity. */
    static final int CALL_PERMISSION_REQUEST_CODE = 1;
    /**
     * True when start() found no location permission. The location request is made only from a
     * CALL_PERMISSION_REQUEST_CODE result, and the flag is cleared then, so one activity instance
     * asks at most once.
     */
    boolean askLocation;
    SessionManager session;
    SQLiteHelper sqLiteHelper;
    BottomNavigationView navigation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dash_board);
        session = new SessionManager(this);
        sqLiteHelper = new SQLiteHelper(this);
        // Non-recursive, so only fragments placed directly in this activity's manager count. The
        // title is reset whenever HomeFragment's view is made, because other screens such as the
        // travel guide set their own titles.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, Bundle savedInstanceState) {
                if (f instanceof HomeFragment) {
                    setTitle(R.string.app_name);
                }
            }
        }, false);

        navigation = (BottomNavigationView) findViewById(R.id.navigation);
        // Each tap builds a new fragment that replaces frame_container. Returning true marks the
        // item selected; an unknown id returns false and leaves the selection unchanged.
        navigation.setOnItemSelectedListener(new NavigationBarView.OnItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.navigation_home:
                        loadFragment(new HomeFragment());
                        return true;
                    case R.id.navigation_emergency:
                        loadFragment(new Emergency_Fragment());
                        return true;
                    case R.id.navigation_track_me:
                        loadFragment(new HelpSafe_Fragment());
                        return true;
                    case R.id.navigation_travel_guide:
                        loadFragment(new TravelGuide_Fragment());
                        return true;
                }
                return false;
            }
        });

        if (session.isLoggedIn()) {
            start();
        } else {
            askMobileNumber();
        }
    }

    /**
     * First launch: the mobile number becomes the session's phone, with no position yet ("0").
     */
    private void askMobileNumber() {
        final EditText input = new EditText(this);
        input.setInputType(InputType.TYPE_CLASS_PHONE);
        input.setHint("Mobile number");
        final AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("Welcome to Meri Yatra")
                .setMessage("Please enter your mobile number")
                .setView(input)
                .setCancelable(false)
                .setPositiveButton("Submit", null)
                .create();
        dialog.show();
        // Set after show() so that an empty number keeps the dialog open.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = input.getText().toString().trim();
                if (phone.isEmpty()) {
                    Toast.makeText(DashBoard.this, "Please enter your mobile number", Toast.LENGTH_SHORT).show();
                } else {
                    // The db_status already stored is passed through unchanged, so a download done
                    // earlier is not repeated.
                    session.createLoginSession(phone, "0", "0", session.getUserDetails().get(SessionManager.KEY_DB_Status));
                    dialog.dismiss();
                    start();
                }
            }
        });
    }

    private void start() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // This is null when no network is active; the check below tests for null before
        // isConnected.
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        askLocation = !hasLocationPermission();
        if (!askLocation) {
            // Without permission the service is started later, from onRequestPermissionsResult,
            // once the location request is granted.
            startService(new Intent(this, LocationMonitoringService.class));
        }
        // The police tables are filled once; db_status "1" marks them as stored.
        if (!session.getUserDetails().get(SessionManager.KEY_DB_Status).equalsIgnoreCase("1")
                && activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            // Runs only when db_status is not "1" and a network is connected. Offline, or once the
            // data is stored, the home screen is shown without a download.
            storePoliceDetails();
        } else {
            loadFragment(new HomeFragment());
        }
    }

    /**
     * Downloads every police station and officer into tbl_officer_details and officer_details,
     * then shows HomeFragment, stored or not.
     */
    public void storePoliceDetails() {
        // A new Retrofit client is built for this one call.
        Call<PoliceDetailsModel> call = ApiClient.getClient().create(APIService.class).getPoliceDetails();
        Log.e("url police details", "" + call.request().url());
        // enqueue runs the request off the main thread. On Android, Retrofit delivers the
        // callbacks on the main thread, so they can show toasts and change fragments.
        call.enqueue(new Callback<PoliceDetailsModel>() {
            @Override
            public void onResponse(Call<PoliceDetailsModel> call, Response<PoliceDetailsModel> response) {
                // Only HTTP 200 is read as an answer; any other code shows a short toast and skips
                // the inserts.
                if (response.code() == 200) {
                    if (response.body().getSuccess().equalsIgnoreCase("1")) {
                        // Rows are only added, never cleared first. Marking db_status "1" below is
                        // what keeps a later start() from inserting the same rows again.
                        SQLiteDatabase sqLiteDatabase = sqLiteHelper.getWritableDatabase();
                        for (Police_Details_Items station : response.body().getStations()) {
                            // Values are bound as arguments, and each is turned to text with
                            // String.valueOf, so a null field is stored as the text "null".
                            sqLiteDatabase.execSQL("INSERT INTO tbl_officer_details (thana_name,chowki_name,thana_phone,chowki_phone,district,address) VALUES(?, ?, ?, ?, ?, ?);",
                                    new Object[]{String.valueOf(station.getThana()), String.valueOf(station.getName()), String.valueOf(station.getThana_phone()),
                                            String.valueOf(station.getChowki_phone()), String.valueOf(station.getDistrict()), String.valueOf(station.getAddress())});
                        }
                        for (OfficersData officer : response.body().getOfficers()) {
                            sqLiteDatabase.execSQL("INSERT INTO officer_details (designation,officer_name,phone,district,officer_type) VALUES(?, ?, ?, ?, ?);",
                                    new Object[]{String.valueOf(officer.getDesignation()), String.valueOf(officer.getOfficer_name()), String.valueOf(officer.getPhone()),
                                            String.valueOf(officer.getDistrict()), String.valueOf(officer.getOfficer_type())});
                        }
                        HashMap<String, String> user = session.getUserDetails();
                        // Rewrites the session with the same phone and position; only db_status
                        // changes, to "1".
                        session.createLoginSession(user.get(SessionManager.KEY_Phone), user.get(SessionManager.KEY_LONGITUDE),
                                user.get(SessionManager.KEY_LATITUDE), "1");
                    } else {
                        Toast.makeText(DashBoard.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(DashBoard.this, "wrong", Toast.LENGTH_SHORT).show();
                }
                // Reached for every HTTP outcome, so the home screen appears whether or not the
                // data was stored.
                loadFragment(new HomeFragment());
            }

            @Override
            public void onFailure(Call<PoliceDetailsModel> call, Throwable t) {
                Log.e("fail", t.toString());
                loadFragment(new HomeFragment());
            }
        });
    }

    private boolean hasLocationPermission() {
        // Either fine or coarse location is enough to start the service.
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The service starts only if at least one of the two location permissions was granted.
        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE && hasLocationPermission()) {
            startService(new Intent(this, LocationMonitoringService.class));
        } else if (requestCode == CALL_PERMISSION_REQUEST_CODE && askLocation) {
            // Cleared before asking, so a later call-permission result does not ask for location
            // again.
            askLocation = false;
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, LOCATION_PERMISSION_REQUEST_CODE);
        }
    }

    private void loadFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frame_container, fragment);
        // This allowing-state-loss commit is used because it can run from a network callback after
        // the state is saved; a plain commit would throw IllegalStateException then.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_dashboard, menu);
        return true;
    }

    /**
     * Opens the screens that no tile opens.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent intent;
        // Each case only builds the intent, and the single startActivity below launches it. Ids
        // not handled here go to the superclass.
        switch (item.getItemId()) {
            case R.id.menu_disaster:
                intent = new Intent(this, Disaster_Activity.class);
                break;
            case R.id.menu_route_map:
                intent = new Intent(this, Route_Map_View_Activity.class);
                // The three map items open the same activity and differ only in the "imagename"
                // extra.
                intent.putExtra("imagename", "chardham_route_map");
                break;
            case R.id.menu_index_map:
                intent = new Intent(this, Route_Map_View_Activity.class);
                intent.putExtra("imagename", "chardham_index_map");
                break;
            case R.id.menu_project_roads:
                intent = new Intent(this, Route_Map_View_Activity.class);
                intent.putExtra("imagename", "seven_project_roads_line_diagram");
                break;
            case R.id.menu_national_parks:
                intent = new Intent(this, NationalParks.class);
                break;
            case R.id.menu_about:
                intent = new Intent(this, About_app.class);
                // Both About and Contact open About_app; the "key" extra tells which text it
                // shows.
                intent.putExtra("key", "About App");
                break;
            case R.id.menu_contact:
                intent = new Intent(this, About_app.class);
                intent.putExtra("key", "Contact Us");
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        startActivity(intent);
        return true;
    }
}
