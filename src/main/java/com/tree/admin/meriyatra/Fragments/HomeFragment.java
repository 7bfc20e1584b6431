/*
 * Builds the app's home screen: it inflates the layout, reads the stored session details, and
 * turns every tile into a button handled by one shared click method. That method sends each tile
 * to a detail activity, to the shared service list with a "name" extra, or swaps in another
 * fragment in the host's frame_container. A spinner opens a nearby search in the maps app. Three
 * grids are filled: the sports and emergency grids right away, and the explore grid only once a
 * position is known. If the stored position is "0","0", a local broadcast receiver waits for the
 * location service, saves what it sends and builds the explore grid; onDestroyView unregisters
 * that receiver.
 */
package com.tree.admin.meriyatra.Fragments;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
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
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tree.admin.meriyatra.Adapters.Emergency_service_adapter;
import com.tree.admin.meriyatra.Adapters.Uttarakhand_explore_adapter;
import com.tree.admin.meriyatra.R;
import com.tree.admin.meriyatra.SessionManager;
import com.tree.admin.meriyatra.chardham_service.CharDhamServices;
import com.tree.admin.meriyatra.chardham_service.HelicopterService;
import com.tree.admin.meriyatra.chardham_service.Hospital_Details;
import com.tree.admin.meriyatra.chardham_service.Traffic_VIew_Activity;
import com.tree.admin.meriyatra.chardham_service.Uttarakhand_police_Details;
import com.tree.admin.meriyatra.details_activity.AccidentProneArea;
import com.tree.admin.meriyatra.details_activity.Badrinath_InfoActivity;
import com.tree.admin.meriyatra.details_activity.Gangotri_InfoActivity;
import com.tree.admin.meriyatra.details_activity.Hemkund_InfoActivity;
import com.tree.admin.meriyatra.details_activity.Kailash_InfoActivity;
import com.tree.admin.meriyatra.details_activity.Kedarnath_InfoActivity;
import com.tree.admin.meriyatra.details_activity.StuckInJam;
import com.tree.admin.meriyatra.details_activity.Yamunotri_InfoActivity;
import com.tree.admin.meriyatra.model_items.Emergency_service_Data;
import com.tree.admin.meriyatra.model_items.UttaraKhandData;
import com.tree.admin.meriyatra.services.LocationMonitoringService;
import com.tree.admin.meriyatra.weather.WeatherForecast;

import java.util.HashMap;

/**
 * Implements View.OnClickListener so every tile registered in onCreateView shares the single
 * onClick below, which tells them apart by view id.
 */
public class HomeFragment extends Fragment  implements View.OnClickListener{

    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    /**
     * Request code passed with the CALL_PHONE permission request and matched again in
     * onRequestPermissionsResult; the two must stay equal.
     */
    private static final int MAKE_CALL_PERMISSION_REQUEST_CODE=1;
    /**
     * Created in onCreateView and also used later by the location receiver to write the received
     * position back, so it must exist before that receiver is registered.
     */
    SessionManager session;

    private RelativeLayout stuck_in_jam,view_traffic,accidentProne_area;
    private ImageView btn_kedarnath, btn_badrinath, btn_gangotri, btn_ymunotri, btn_mansarovar, btn_hemkund, helicopterService, btn_traveltips, btn_trekkingtips;
    LinearLayout linearLayout_petrol, linearLayout_police, linearLayout_hospital, linearLayout_hotel, linearLayout_restauren, linearLayout_atm, linearLayout_fire, linearLayout_dhaba, linearLayout_guesthouse, linearLayout_GMVN, linearLayout_KMVN, linearLayout_weather, linearLayout_travelGuide, linearLayout_helpMe, linearLayout_emergency, linearLayout_disaster, linearLayout_homestay;
    RecyclerView recyclerView,recyclerView1,recyclerView_sports;
    /**
     * Latitude and longitude kept as strings, exactly as the session map returns them; the pair
     * "0","0" means no position has been stored yet, and explore_Uttarakhand overwrites both when
     * it runs.
     */
    String _lat,_long;
    /**
     * Session map read once per view creation; the keys used are "lat", "longitude", "phone" and
     * "db_status".
     */
    HashMap<String,String> user;
    /** Waits for the first position; unregistered when the view goes. */
    BroadcastReceiver locationReceiver;
    /**
     * One shared Intent field reused by onClick and by most spinner branches; each branch assigns
     * a fresh Intent before starting it, so nothing carries over between taps.
     */
    Intent intent;
    TextView user_name,user_contact;
    CardView card_link;
    TextView how_to_register;
    Spinner spin_nearMe;
    /**
     * Spinner entries, each with a leading space that the selection handler trims away before
     * comparing. Index 0 is a prompt that matches no branch, so choosing it opens nothing; each of
     * the other twelve entries has its own branch in near_Me.
     */
    String[] array_nearme={" Find Near Me"," Police Station"," Hospitals"," Petrol Pump"," ATM"," Restaurant"," Taxi Service"," Bus Service"," Hotels"," Fire Station"," GMVN"," KMVN"," Traffic Status"};
    /**
     * Returns a new fragment with an empty arguments Bundle attached; both String parameters are
     * accepted but go unread in this method.
     */
    public static HomeFragment newInstance(String param1, String param2) {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The framework needs a public no-argument constructor to recreate the fragment after
     * configuration changes or process death.
     */
    public HomeFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Asks for CALL_PHONE through the host activity each time the view is created. method_call
        // checks the grant again at call time, so a refusal here only shows up later as a toast.
        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, MAKE_CALL_PERMISSION_REQUEST_CODE);
        user_name=view.findViewById(R.id.user_name);
        user_contact=view.findViewById(R.id.user_contact);
        spin_nearMe = view.findViewById(R.id.near_me);
        session = new SessionManager(getContext());
        user = session.getUserDetails();
        // The position comes from the session as strings; the "0" comparisons below assume both
        // keys are present.
        _lat= user.get("lat");
        _long= user.get("longitude");
        // Phone and status are captured as effectively-final locals so the anonymous receiver can
        // pass them back unchanged when it rewrites the session.
        String usercontact=user.get("phone");
        String dbStatus=user.get("db_status");
        btn_kedarnath = (ImageView) view.findViewById(R.id.img_Kedarnath);
        btn_badrinath = (ImageView) view.findViewById(R.id.btn_badrinath);
        btn_gangotri = (ImageView) view.findViewById(R.id.btn_gangotri);
        btn_ymunotri = (ImageView) view.findViewById(R.id.btn_yamunotri);
        btn_mansarovar = (ImageView) view.findViewById(R.id.btn_mansrovar);
        btn_hemkund = (ImageView) view.findViewById(R.id.btn_hem_Kund);
        helicopterService = (ImageView) view.findViewById(R.id.helicopter_service);
        btn_traveltips = (ImageView) view.findViewById(R.id.img_travelTips);
        btn_trekkingtips = (ImageView) view.findViewById(R.id.img_trekkingTips);
        stuck_in_jam = view.findViewById(R.id.reJamm);
        view_traffic=view.findViewById(R.id.reTrafficStatus);
        accidentProne_area=view.findViewById(R.id.reAccidentProneArea);

        linearLayout_petrol = (LinearLayout) view.findViewById(R.id.ll_petrolPump);
        linearLayout_police = (LinearLayout) view.findViewById(R.id.ll_police);
        linearLayout_hospital = (LinearLayout) view.findViewById(R.id.ll_hospital);
        linearLayout_hotel = (LinearLayout) view.findViewById(R.id.ll_Hotels);
        linearLayout_restauren = (LinearLayout) view.findViewById(R.id.ll_restaurent);
        linearLayout_atm = (LinearLayout) view.findViewById(R.id.ll_Atm);
        linearLayout_fire = (LinearLayout) view.findViewById(R.id.ll_Fire);
        linearLayout_dhaba = (LinearLayout) view.findViewById(R.id.ll_Dhaba);
        linearLayout_guesthouse = (LinearLayout) view.findViewById(R.id.ll_guesthouse);
        linearLayout_GMVN = (LinearLayout) view.findViewById(R.id.ll_GMVN);
        linearLayout_KMVN = (LinearLayout) view.findViewById(R.id.ll_KMVN);
        linearLayout_weather = (LinearLayout) view.findViewById(R.id.ll_weather);
        linearLayout_travelGuide=(LinearLayout)view.findViewById(R.id.ll_travel_guide);
        linearLayout_helpMe=(LinearLayout)view.findViewById(R.id.ll_help_me);
        linearLayout_emergency=(LinearLayout)view.findViewById(R.id.ll_emergency);
        linearLayout_homestay=(LinearLayout)view.findViewById(R.id.ll_homestay);

        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        recyclerView1 = (RecyclerView) view.findViewById(R.id.recyclerView1);
        recyclerView_sports = (RecyclerView) view.findViewById(R.id.recyclerView_sports);
        ImageView chhardhamLinkCard=view.findViewById(R.id.chardham_from_dun);

        // The banner image is set here in code instead of through the layout.
        chhardhamLinkCard.setImageResource(R.mipmap.chardham_from_dun);

        // Every clickable view found above is given this fragment as its listener; a view left out
        // of these calls would never reach onClick even if it has a case there.
        btn_kedarnath.setOnClickListener(this);
        btn_gangotri.setOnClickListener(this);
        btn_badrinath.setOnClickListener(this);
        btn_ymunotri.setOnClickListener(this);
        btn_mansarovar.setOnClickListener(this);
        btn_hemkund.setOnClickListener(this);
        helicopterService.setOnClickListener(this);
        btn_traveltips.setOnClickListener(this);
        btn_trekkingtips.setOnClickListener(this);

        stuck_in_jam.setOnClickListener(this);
        view_traffic.setOnClickListener(this);
        accidentProne_area.setOnClickListener(this);

        linearLayout_hospital.setOnClickListener(this);
        linearLayout_police.setOnClickListener(this);
        linearLayout_petrol.setOnClickListener(this);
        linearLayout_fire.setOnClickListener(this);
        linearLayout_atm.setOnClickListener(this);
        linearLayout_hotel.setOnClickListener(this);
        linearLayout_restauren.setOnClickListener(this);
        linearLayout_dhaba.setOnClickListener(this);
        linearLayout_guesthouse.setOnClickListener(this);
        linearLayout_GMVN.setOnClickListener(this);
        linearLayout_KMVN.setOnClickListener(this);
        linearLayout_weather.setOnClickListener(this);
        linearLayout_travelGuide.setOnClickListener(this);
        linearLayout_helpMe.setOnClickListener(this);
        linearLayout_emergency.setOnClickListener(this);
        linearLayout_homestay.setOnClickListener(this);

        // Spinner, emergency grid and sports grid are filled before the position check because
        // none of them depends on latitude or longitude.
        near_Me();
        emergency_Service();
        sports_uttarakhand();
        // no stored position yet: wait for the location service broadcast, then save it and fill the list
        if (_lat.equalsIgnoreCase("0") && _long.equalsIgnoreCase("0")){
            // The receiver is assigned to the field inside the call so onDestroyView can
            // unregister that same instance. LocalBroadcastManager only delivers broadcasts sent
            // inside this app.
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(
                    locationReceiver = new BroadcastReceiver() {
                        @Override
                        public void onReceive(Context context, Intent intent) {
                            String la= intent.getStringExtra("extra_latitude");
                            String lo= intent.getStringExtra("extra_longitude");
                            // A broadcast missing either extra is ignored and the receiver keeps
                            // waiting. The receiver is never unregistered here, so every later
                            // broadcast that carries both extras saves the position and rebuilds
                            // the grid again until the view is destroyed.
                            if (la!=null && lo!=null) {
                                // Writes the new position into the session with the phone and
                                // status read earlier, so the stored details keep their other
                                // values.
                                session.createLoginSession(usercontact, lo, la, dbStatus);
                                // Builds the explore grid from the broadcast strings directly,
                                // without reading the session again.
                                explore_Uttarakhand(la, lo);
                                Log.e("la fraggg",la + ";;;" + lo);
                            }
                        }
                    }, new IntentFilter(LocationMonitoringService.ACTION_LOCATION_BROADCAST)
            );
        }
        else {
            // A stored position exists, so the grid is built at once and no receiver is
            // registered.
            explore_Uttarakhand(_lat,_long);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The field is set only on the "0","0" path, so it may be null here. Clearing it after
        // unregistering keeps a second pass through this method from unregistering the same
        // receiver twice.
        if (locationReceiver != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(locationReceiver);
            locationReceiver = null;
        }
    }

    @Override
    public void onClick(View view) {

        // Each case matches one id registered in onCreateView; an id with no case falls through
        // and does nothing.
        switch (view.getId()){
            case R.id.img_Kedarnath:
                intent=new Intent(getContext(),Kedarnath_InfoActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_gangotri:
                intent=new Intent(getContext(),Gangotri_InfoActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_badrinath:
                intent=new Intent(getContext(),Badrinath_InfoActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_yamunotri:
                intent=new Intent(getContext(),Yamunotri_InfoActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_mansrovar:
                intent=new Intent(getContext(),Kailash_InfoActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_hem_Kund:
                intent=new Intent(getContext(),Hemkund_InfoActivity.class);
                startActivity(intent);
                break;

            case R.id.helicopter_service:
                intent=new Intent(getContext(),HelicopterService.class);
                startActivity(intent);
                break;
            // The travel-tips tile opens the shared service screen with the name "Taxi Service".
            // That screen is the same class several tiles below reuse, each with a different
            // "name" extra.
            case R.id.img_travelTips:
                intent=new Intent(getContext(),CharDhamServices.class);
                intent.putExtra("name","Taxi Service");
                startActivity(intent);
                break;
            // The trekking-tips tile sends "Bus Service" to the same screen.
            case R.id.img_trekkingTips:
                intent=new Intent(getContext(),CharDhamServices.class);
                intent.putExtra("name","Bus Service");
                startActivity(intent);
                break;

            case R.id.reJamm:
                intent=new Intent(getContext(), StuckInJam.class);
                startActivity(intent);
                break;
            case R.id.reTrafficStatus:
                intent=new Intent(getContext(), Traffic_VIew_Activity.class);
                startActivity(intent);
                break;
            case R.id.reAccidentProneArea:
                intent=new Intent(getContext(), AccidentProneArea.class);
                startActivity(intent);
                break;
            // The hospital screen takes three extras, and the "city" extra is the literal string
            // "city"; the keys must match what Hospital_Details reads, including the space in
            // "service type".
            case R.id.ll_hospital:
                intent=new Intent(getContext(), Hospital_Details.class);
                intent.putExtra("city", "city");
                intent.putExtra("service type", "Hospital");
                intent.putExtra("from", "Home");
                startActivity(intent);
                break;
            case R.id.ll_police:
                intent=new Intent(getContext(), Uttarakhand_police_Details.class);
                intent.putExtra("name", "Police Station");
                startActivity(intent);
                break;
            // From here to the KMVN case every tile starts CharDhamServices and differs only in
            // the "name" extra value.
            case R.id.ll_petrolPump:
                intent=new Intent(getContext(),CharDhamServices.class);
                intent.putExtra("name", "Petrol Pump");
                startActivity(intent);
                break;
            case R.id.ll_Fire:
                intent=new Intent(getContext(),CharDhamServices.class);
                intent.putExtra("name", "Fire Station");
                startActivity(intent);
        break;
            case R.id.ll_Atm:
                intent=new Intent(getContext(),CharDhamServices.class);
                intent.putExtra("name", "ATM");
                startActivity(intent);
        break;

            case R.id.ll_Hotels:
                intent=new Intent(getContext(),CharDhamServices.class);
                intent.putExtra("name", "Hotel");
                startActivity(intent);
        break;

            case R.id.ll_restaurent:
                intent=new Intent(getContext(),CharDhamServices.class);
                intent.putExtra("name", "Restaurant");
                startActivity(intent);
        break;

            // The ll_Dhaba tile sends "Trekking Agency" as its name, not a dhaba label.
            case R.id.ll_Dhaba:
                intent=new Intent(getContext(),CharDhamServices.class);
                intent.putExtra("name", "Trekking Agency");
                startActivity(intent);
        break;

            case R.id.ll_guesthouse:
                intent=new Intent(getContext(),CharDhamServices.class);
                intent.putExtra("name", "Guest House");
                startActivity(intent);
        break;
            case R.id.ll_homestay:
                intent=new Intent(getContext(),CharDhamServices.class);
                intent.putExtra("name", "Home Stay");
                startActivity(intent);
                break;

            case R.id.ll_GMVN:
                intent=new Intent(getContext(),CharDhamServices.class);
                intent.putExtra("name", "GMVN");
                startActivity(intent);
    break;

            case R.id.ll_KMVN:
                intent=new Intent(getContext(),CharDhamServices.class);
                intent.putExtra("name", "KMVN");
                startActivity(intent);
    break;

            case R.id.ll_weather:
                intent=new Intent(getContext(), WeatherForecast.class);
                // Started through the fragment's context instead of the fragment's own
                // startActivity.
                getContext().startActivity(intent);
                break;

            case R.id.ll_help_me:
                // Replacing the container removes this fragment's view, which runs onDestroyView
                // and unregisters any pending location receiver. addToBackStack lets Back bring
                // the home screen back, and onCreateView then runs again.
                Fragment fragment_help = new HelpSafe_Fragment();
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.frame_container, fragment_help);
                transaction.addToBackStack(null);
                transaction.commit();
                break;
            case R.id.ll_emergency:
                Fragment fragment = new Emergency_Fragment();
                FragmentTransaction transactions = getActivity().getSupportFragmentManager().beginTransaction();
                transactions.replace(R.id.frame_container, fragment);
                // This entry is the only one given the back-stack name "Home"; the help and guide
                // transactions use null.
                transactions.addToBackStack("Home");
                transactions.commit();
                break;


            case R.id.ll_travel_guide:
                Fragment fragment_guide = new TravelGuide_Fragment();
                FragmentTransaction transactionss = getActivity().getSupportFragmentManager().beginTransaction();
                transactionss.replace(R.id.frame_container, fragment_guide);
                transactionss.addToBackStack(null);
                transactionss.commit();
                break;
        }

    }

    /**
     * Attaches array_nearme to the spinner and acts on each selection by opening a search URL in
     * the maps app. Branches set the target in one of two ways: setPackage lets any activity in
     * that package handle the URL, while setClassName names one exact activity. Either way the
     * maps app has to be installed, or startActivity throws ActivityNotFoundException.
     */
    public void near_Me(){
        ArrayAdapter arrayAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, array_nearme);
        spin_nearMe.setAdapter(arrayAdapter);
        spin_nearMe.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The selected text is read back from the spinner and trimmed, so " Hotels"
                // becomes "Hotels" and then matches equalsIgnoreCase("Hotels"). The comparison
                // ignores case, so "Police Station" matches the lowercase literal "police
                // station".
                String s = spin_nearMe.getSelectedItem().toString().trim();
                if (s.equalsIgnoreCase("police station")) {
                    Uri gmmIntentUri = Uri.parse("https://www.google.com/maps/search/policestation+near+me/");
                    Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                    mapIntent.setPackage("com.google.android.apps.maps");
                    startActivity(mapIntent);
                } else if (s.equalsIgnoreCase("petrol pump")) {
                    intent = new Intent(android.content.Intent.ACTION_VIEW,
                            Uri.parse("https://www.google.com/maps/search/petrol+pump+near+me/"));
                    intent.setClassName("com.google.android.apps.maps",
                            "com.google.android.maps.MapsActivity");
                    startActivity(intent);
                } else if (s.equalsIgnoreCase("hospitals")) {
                    intent = new Intent(android.content.Intent.ACTION_VIEW,
                            Uri.parse("https://www.google.com/maps/search/hospital+near+me/"));
                    intent.setClassName("com.google.android.apps.maps",
                            "com.google.android.maps.MapsActivity");
                    startActivity(intent);
                } else if (s.equalsIgnoreCase("Fire Station")) {
                    intent = new Intent(android.content.Intent.ACTION_VIEW,
                            Uri.parse("https://www.google.com/maps/search/fire+station+near+me/"));
                    intent.setClassName("com.google.android.apps.maps",
                            "com.google.android.maps.MapsActivity");
                    startActivity(intent);
                } else if (s.equalsIgnoreCase("Hotels")) {
                    Uri gmmIntentUri = Uri.parse("https://www.google.com/maps/search/hotels+near+me/");
                    Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                    mapIntent.setPackage("com.google.android.apps.maps");
                    startActivity(mapIntent);
                } else if (s.equalsIgnoreCase("bus service")) {
                    intent = new Intent(android.content.Intent.ACTION_VIEW,
                            Uri.parse("https://www.google.com/maps/search/bus+service+near+me/"));
                    intent.setClassName("com.google.android.apps.maps",
                            "com.google.android.maps.MapsActivity");
                    startActivity(intent);
                } else if (s.equalsIgnoreCase("Restaurant")) {
                    Uri gmmIntentUri = Uri.parse("https://www.google.com/maps/search/restaurants+near+me/");
                    Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                    mapIntent.setPackage("com.google.android.apps.maps");
                    startActivity(mapIntent);
                } else if (s.equalsIgnoreCase("atm")) {
                    intent = new Intent(android.content.Intent.ACTION_VIEW,
                            Uri.parse("https://www.google.com/maps/search/atm+near+me/"));
                    intent.setClassName("com.google.android.apps.maps",
                            "com.google.android.maps.MapsActivity");
                    startActivity(intent);
                } else if (s.equalsIgnoreCase("taxi service")) {
                    intent = new Intent(android.content.Intent.ACTION_VIEW,
                            Uri.parse("https://www.google.com/maps/search/taxi+service+near+me/"));
                    intent.setClassName("com.google.android.apps.maps",
                            "com.google.android.maps.MapsActivity");
                    startActivity(intent);

                } else if (s.equalsIgnoreCase("KMVN")) {
                    intent = new Intent(android.content.Intent.ACTION_VIEW,
                            Uri.parse("https://www.google.com/maps/search/KMVN+near+me/"));
                    intent.setClassName("com.google.android.apps.maps",
                            "com.google.android.maps.MapsActivity");
                    startActivity(intent);

                } else if (s.equalsIgnoreCase("GMVN")) {
                    intent = new Intent(android.content.Intent.ACTION_VIEW,
                            Uri.parse("https://www.google.com/maps/search/GMVN+near+me/"));
                    intent.setClassName("com.google.android.apps.maps",
                            "com.google.android.maps.MapsActivity");
                    startActivity(intent);
                } else if (s.equalsIgnoreCase("Traffic Status")) {
                    // Traffic uses a maps "place" path instead of the "search" path used by every
                    // other branch.
                    intent = new Intent(android.content.Intent.ACTION_VIEW,
                            Uri.parse("https://www.google.com/maps/place/traffic+near+me/"));
                    intent.setClassName("com.google.android.apps.maps",
                            "com.google.android.maps.MapsActivity");
                    startActivity(intent);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    @SuppressLint("WrongConstant")
    public void explore_Uttarakhand(String lat, String longitude){

        // Overwrites the fields so that, on the broadcast path, they hold the received position
        // instead of the stored "0" values.
        _lat=lat;
        _long=longitude;
        Log.e("long  lat",_lat+".. "+_long);
        // Each entry passes a display name, a drawable, a second image resource, a key string and
        // a directions URL, in that order. The position is concatenated in when the array is
        // built, so the URLs do not change if the fields change later.
        UttaraKhandData[] data={
                new UttaraKhandData("Neelkanth Mahadev", R.drawable.neelkanth_mahadev, R.mipmap.neelkanth_temple1, "details_neelkanth_mahadev", "https://www.google.com/maps/dir/'"+_lat+","+_long+"'/Sri+Neelkantha+Mahadeva+Temple"),
                new UttaraKhandData("Corbett National Park", R.drawable.jim_corbett, R.mipmap.corbett_national_park, "details_corbett_national_park", "https://www.google.com/maps/dir/'"+_lat+","+_long+"'/Jim+Corbett+National+Park,+Ramnagar,+Uttarakhand"),
                new UttaraKhandData("Rajaji National Park", R.drawable.rajaji, R.mipmap.rajaji_national_park1, "details_rajaji_national_park", "https://www.google.com/maps/dir/'"+_lat+","+_long+"'/Rajaji+National+Park,+5%2F1,+Ansari+Road,+Mohand+Range,+Dehradun,+Uttarakhand+248001"),
                new UttaraKhandData("Ranikhet", R.drawable.ranikhet, R.mipmap.ranikhet_banner1, "details_ranikhet", "https://www.google.com/maps/dir/'"+_lat+","+_long+"'/Ranikhet,+Uttarakhand"),
                new UttaraKhandData("Kausani", R.drawable.kausani, R.mipmap.kausani1, "details_kausani", "https://www.google.com/maps/dir/'"+_lat+","+_long+"'/Kausani,+Uttarakhand+263639"),
                new UttaraKhandData("Auli", R.drawable.auli, R.mipmap.auli1, "details_auli", "https://www.google.com/maps/dir/'"+_lat+","+_long+"'/Auli+Laga+Joshimath,+Uttarakhand"),
                new UttaraKhandData("Joshimath", R.drawable.joshimath, R.mipmap.joshimath1, "details_joshimath", "https://www.google.com/maps/dir/'"+_lat+","+_long+"'/Joshimath,+Uttarakhand+246443"),
                new UttaraKhandData("Chaukori", R.drawable.chaukori, R.mipmap.chaukori, "details_chaukori", "https://www.google.com/maps/dir/'"+_lat+","+_long+"'/Chaukori,+Uttarakhand+262531"),
                new UttaraKhandData("Jageshwar", R.drawable.jageshwar, R.mipmap.jageshwar_temple1, "details_jageshwar", "https://www.google.com/maps/dir/'"+_lat+","+_long+"'/Jageshwar+Dham,+Uttarakhand+263623"),
                new UttaraKhandData("Binsar", R.drawable.binsar, R.mipmap.binsar, "details_binsar", "https://www.google.com/maps/dir/'"+_lat+","+_long+"'/Binsar,+Uttarakhand+263628"),
                new UttaraKhandData("Almora", R.drawable.almora, R.mipmap.almora1, "details_almora", "https://www.google.com/maps/dir/'"+_lat+","+_long+"'/Almora,+Uttarakhand"),
                new UttaraKhandData("Pithoragarh", R.drawable.pithoragarh, R.mipmap.pithoaragarh1, "details_pithauragarh", "https://www.google.com/maps/dir/'"+_lat+","+_long+"'/Pithoragarh,+Uttarakhand"),
                new UttaraKhandData("Purnagiri", R.drawable.purnagiri, R.mipmap.purnagiri_temple1, "details_purnagiri", "https://www.google.com/maps/dir/'"+_lat+","+_long+"'/Purnagiri+Temple,+NH9,+Kutari,+Uttarakhand+"),
                new UttaraKhandData("Champawat", R.drawable.champawat, R.mipmap.champawat, "details_champawat", "https://www.google.com/maps/dir/'"+_lat+","+_long+"'/Champawat,+Uttarakhand"),
                new UttaraKhandData("Piran Kaliyar", R.drawable.piran_kaliyar, R.mipmap.piran_kaliyar1, "details_piran_kaliyar", "https://www.google.com/maps/dir/'"+_lat+","+_long+"'/Piran+Kaliyar,+Uttarakhand+247667"),
                new UttaraKhandData("Gwaldam", R.drawable.gwaldam, R.mipmap.gwaldam1, "details_gwaldam", "https://www.google.com/maps/dir/'"+_lat+","+_long+"'/Gwaldam,+Uttarakhand"),
                new UttaraKhandData("Pauri", R.drawable.pauri, R.mipmap.pauri1, "details_pauri", "https://www.google.com/maps/dir/'"+_lat+","+_long+"'/Pauri,+Uttarakhand+246001"),
                new UttaraKhandData("Khirsu", R.drawable.khirsu, R.mipmap.khirsu1, "details_khirsu", "https://www.google.com/maps/dir/'"+_lat+","+_long+"'/Khirsu,+Uttarakhand+246147"),
                new UttaraKhandData("Lansdowne", R.drawable.lansdon, R.mipmap.lansdowne1, "details_lansdowne", "https://www.google.com/maps/dir/'"+_lat+","+_long+"'/Lansdowne,+Uttarakhand+246155"),
                new UttaraKhandData("Nanak Matta", R.drawable.nanakmatta_sahib, R.mipmap.nanak_matta1, "details_nanakmatta", "https://www.google.com/maps/dir/'"+_lat+","+_long+"'/Nanakmatta,+Uttarakhand+262311"),
                new UttaraKhandData("Reetha Sahib", R.drawable.reetha_sahib, R.mipmap.reetha_sahib1, "details_reetha_sahib", "https://www.google.com/maps/dir/'"+_lat+","+_long+"'/Gurudwara+Shri+Reetha+Sahib,+Ritha+Sahib+Rd,+Reetha+Shahib,+Uttarakhand+262528"),
                new UttaraKhandData("Bedni Bugyal", R.drawable.bedni_bugyal, R.mipmap.bedni_bugyal, "details_bedni_bugyal", "https://www.google.com/maps/dir/'"+_lat+","+_long+"'/Bedni+bugyal,+Chamoli,+Uttarakhand+246435"),
                new UttaraKhandData("Nanda Devi", R.drawable.nanda_devi_peak, R.mipmap.nanda_devi1, "details_nandadevi", "https://www.google.com/maps/dir/'"+_lat+","+_long+"'/Nanda+Devi+National+Park,+Uttarakhand"),
                new UttaraKhandData("Katarmal", R.drawable.katarmal, R.mipmap.katarmal1, "details_katarmal", "https://www.google.com/maps/dir/'"+_lat+","+_long+"'/Katarmal,+Uttarakhand+263656"),
                new UttaraKhandData("Panch Badri", R.drawable.panchbadri, R.mipmap.panchbadri1, "details_panch_badri", "https://www.google.com/maps/dir/'"+_lat+","+_long+"'/%E0%A4%B5%E0%A5%83%E0%A4%A6%E0%A5%8D%E0%A4%A7+%E0%A4%AC%E0%A4%A6%E0%A4%B0%E0%A5%80+%E0%A4%AE%E0%A4%82%E0%A4%A6%E0%A4%BF%E0%A4%B0,+NH+7,+Paini,+Uttarakhand+246443"),
                new UttaraKhandData("Mussoorie", R.drawable.mussoorie, R.mipmap.mussoorie1, "details_mussoorie", "https://www.google.com/maps/dir/'"+_lat+","+_long+"'/Mussoorie,+Uttarakhand"),
                new UttaraKhandData("Rishikesh", R.drawable.rishikesh, R.mipmap.rishikesh1, "details_rishikesh", "https://www.google.com/maps/dir/'"+_lat+","+_long+"'/Rishikesh,+Uttarakhand"),
                new UttaraKhandData("Chakrata", R.drawable.chakrata, R.mipmap.chakrata, "details_chakrata", "https://www.google.com/maps/dir/'"+_lat+","+_long+"'/Chakrata,+Uttarakhand+248123"),
                new UttaraKhandData("Nainital", R.drawable.nainital, R.mipmap.nainital1, "details_nainital", "https://www.google.com/maps/dir/'"+_lat+","+_long+"'/Nainital,+Uttarakhand"),
                new UttaraKhandData("Tungnath", R.drawable.tungnath, R.mipmap.tungnath_temple1, "details_tungnath", "https://www.google.com/maps/dir/'"+_lat+","+_long+"'/Tungnath,+Rudraprayag,+Uttarakhand+246419"),
                new UttaraKhandData("Chopta", R.drawable.chopta, R.mipmap.chopta, "details_chopta", "https://www.google.com/maps/dir/'"+_lat+","+_long+"'/Chopta,+Uttarakhand+246495"),
                new UttaraKhandData("Panch Kedar", R.drawable.panchkedar, R.mipmap.panch_kedar1, "details_panch_kedar", "https://www.google.com/maps/dir/'"+_lat+","+_long+"'/Kedarnath,+Uttarakhand"),
                new UttaraKhandData("Valley Of Flower", R.drawable.valley_of_flowers, R.mipmap.valley_of_flowers1, "details_valley_of_flower", "https://www.google.com/maps/dir/'"+_lat+","+_long+"'/Valley+of+Flowers+National+Park,+Uttarakhand+246443"),
                new UttaraKhandData("Haridwar", R.drawable.haridwar, R.mipmap.haridwar1, "details_haridwar", "https://www.google.com/maps/dir/'"+_lat+","+_long+"'/Haridwar,+Uttarakhand"),
                new UttaraKhandData("Dehradun", R.drawable.dehradun, R.mipmap.dehradun1, "details_dehradun", "https://www.google.com/maps/dir/'"+_lat+","+_long+"'/Dehradun,+Uttarakhand"),
                new UttaraKhandData("Dhanaulti", R.drawable.dhanaulti, R.mipmap.dhanaulti1, "details_dhanaulti", "https://www.google.com/maps/dir/'"+_lat+","+_long+"'/Dhanaulti,+Uttarakhand"),
                new UttaraKhandData("Kanatal", R.drawable.kanatal, R.mipmap.kanatal1, "details_kanatal", "https://www.google.com/maps/dir/'"+_lat+","+_long+"'/Kanatal,+Kaudia+Range,+Uttarakhand+249130"),
                new UttaraKhandData("Sattal", R.drawable.sattal, R.mipmap.sattal1, "details_sattal", "https://www.google.com/maps/dir/'"+_lat+","+_long+"'/Sattal,+Uttarakhand+263136"),
                new UttaraKhandData("Tehri Garhwal", R.drawable.tehri_garhwal, R.mipmap.tehri_garhwal1, "details_tehri_garhwal", "https://www.google.com/maps/dir/'"+_lat+","+_long+"'/Tehri+Garhwal,+Uttarakhand"),
                new UttaraKhandData("Mukteshwar", R.drawable.mukteshwar, R.mipmap.mukteswar1, "details_mukteshwar", "https://www.google.com/maps/dir/'"+_lat+","+_long+"'/Mukteshwar,+Uttarakhand"),
                new UttaraKhandData("Naukuchiatal", R.drawable.naukuchiatal, R.mipmap.naukuchiatal1, "details_naukuchiatal", "https://www.google.com/maps/dir/'"+_lat+","+_long+"'/Bohra+Gaon,+Nainital,+Naukuchiatal,+Uttarakhand+263136"),
                new UttaraKhandData("Madhyamaheshwar", R.drawable.madhmaheshwar, R.mipmap.madhyamaheshwar1, "details_madhyamaheshwar", "https://www.google.com/maps/dir/'"+_lat+","+_long+"'/Madhyamaheshwar+Mandir,+Madhyamaheshwar+Temple+Trek,+Uttarakhand+246469"),
                new UttaraKhandData("Bageshwar", R.drawable.bageshwar, R.mipmap.bageshwar1, "details_bageshwar", "https://www.google.com/maps/dir/'"+_lat+","+_long+"'/Bageshwar"),
                new UttaraKhandData("Munsiyari", R.drawable.munisyari, R.mipmap.munsiyari1, "details_munsiyari", "https://www.google.com/maps/dir/'"+_lat+","+_long+"'/Munsyari,+Uttarakhand+262554"),
                new UttaraKhandData("Rudraprayag", R.drawable.rudraprayag, R.mipmap.rudraprayag1, "details_rudraprayag", "https://www.google.com/maps/dir/'"+_lat+","+_long+"'/Rudraprayag,+Uttarakhand+246171"),
                new UttaraKhandData("Uttarkashi", R.drawable.uttarkashi, R.mipmap.uttarkashi1, "details_uttarkashi", "https://www.google.com/maps/dir/'"+_lat+","+_long+"'/Uttarkashi,+Uttarakhand"),
                new UttaraKhandData("Dharchula", R.drawable.dharchula, R.mipmap.dharchula1, "details_dharchula", "https://www.google.com/maps/dir/'"+_lat+","+_long+"'/Dharchula,+Uttarakhand"),
                new UttaraKhandData("Patal Bhuvaneshwar", R.drawable.patal_bhuvaneshwar, R.mipmap.patal_bhuvneshwar1, "details_patal_bhuvaneshwar", "https://www.google.com/maps/dir/'"+_lat+","+_long+"'/Patal+Bhuvaneshwar,+Uttarakhand+262522"),
                new UttaraKhandData("Bhowali", R.drawable.bhowali, R.mipmap.bhowali1, "details_bhowali", "https://www.google.com/maps/dir/'"+_lat+","+_long+"'/Bhowali,+Sukha,+Uttarakhand"),
                new UttaraKhandData("Harshil", R.drawable.harshil, R.mipmap.harshil1, "details_harshil", "https://www.google.com/maps/dir/'"+_lat+","+_long+"'/Harsil,+Uttarakhand+249135"),
                new UttaraKhandData("Kasar Devi", R.drawable.kasar_devi, R.mipmap.kasar_devi1, "details_kasar_Devi", "https://www.google.com/maps/dir/'"+_lat+","+_long+"'/Kasar+Devi+Temple,+Binsar,+Almora+Rd,+Khatyari,+Almora,+Uttarakhand+263601"),
                new UttaraKhandData("Kartik Swami", R.drawable.kartik_swami, R.mipmap.kartik_swami_temple, "details_kartik_Swami", "https://www.google.com/maps/dir/'"+_lat+","+_long+"'/Kartik+Swami+Temple,+Malkhi,+Uttarakhand+246425"),
                new UttaraKhandData("Bhimtal", R.drawable.bhimtal, R.mipmap.bhimtal, "details_bhimmtal", "https://www.google.com/maps/dir/'"+_lat+","+_long+"'/Bhimtal,+Uttarakhand+263136"),
                new UttaraKhandData("Chota Kailash", R.drawable.adi_kailash, R.drawable.adi_kailash, "details_chhota_kailash", "https://www.google.com/maps/dir/'"+_lat+","+_long+"'/Adi+Kailash,+Pithoragarh,+Uttarakhand"),
        };

        Uttarakhand_explore_adapter uttarakhand_explore_adapter=new Uttarakhand_explore_adapter(data);
        // Tells RecyclerView that adapter changes do not resize the list view itself, which spares
        // it a full layout pass on each update.
        recyclerView.setHasFixedSize(true);
        // Two columns: with the entries above, items are placed left to right in rows of two.
        GridLayoutManager manager=new GridLayoutManager(getContext(),2);
        // Vertical is already a grid's default orientation; this keeps rows stacked top to bottom
        // and scrolling vertically.
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(uttarakhand_explore_adapter);
    }


    /**
     * Fills the sports grid with a fixed list that needs no position, so onCreateView calls it
     * right away.
     */
    @SuppressLint("WrongConstant")
    public void sports_uttarakhand(){

        // Each activity entry passes an empty string where explore entries pass a directions URL.
        UttaraKhandData[] data={
                new UttaraKhandData("White Water Rafting", R.drawable.rafting, R.mipmap.white_water_rafting, "details_rafting", ""),
                new UttaraKhandData("Kayaking", R.drawable.kayaking, R.mipmap.kayaking, "details_kayaking", ""),
                new UttaraKhandData("Trekking", R.drawable.trekking, R.mipmap.treking, "details_trekking", ""),
                new UttaraKhandData("Paragliding", R.drawable.paragliding, R.mipmap.paragliding, "details_paragliding", ""),
                new UttaraKhandData("Skiing", R.drawable.skiing, R.mipmap.skiing, "details_skiing", ""),
                new UttaraKhandData("Rock Climbing", R.drawable.rock_climbing, R.mipmap.rock_climbing, "details_rock_climbing", ""),
                new UttaraKhandData("Mountain Biking/ Cycling", R.drawable.mountain_biking, R.mipmap.mountain_biking, "details_biking", ""),
                new UttaraKhandData("Bungee jumping/ Flying Fox", R.drawable.bungee_jumping, R.mipmap.bunjee_jumping, "details_cbungy_jump", ""),
                new UttaraKhandData("Camping", R.drawable.camping, R.mipmap.camping, "details_camping", ""),
        };

        Uttarakhand_explore_adapter uttarakhand_explore_adapter=new Uttarakhand_explore_adapter(data);
        recyclerView_sports.setHasFixedSize(true);
        // Same two-column vertical grid as the explore list, set on its own RecyclerView.
        GridLayoutManager manager=new GridLayoutManager(getContext(),2);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView_sports.setLayoutManager(manager);
        recyclerView_sports.setAdapter(uttarakhand_explore_adapter);
    }

    /**
     * Fills the emergency grid with ten icon and number pairs, each number held as a string.
     */
    @SuppressLint("WrongConstant")
    public void emergency_Service(){

        Emergency_service_Data[] data={
                new Emergency_service_Data(R.drawable.emergency_one_zero_eight,"108"),
                new Emergency_service_Data(R.drawable.state_disaster,"1070"),
                new Emergency_service_Data(R.drawable.women_help,"1090"),
                new Emergency_service_Data(R.drawable.child_care,"1098"),
                new Emergency_service_Data(R.drawable.emergency_112,"112"),
                new Emergency_service_Data(R.drawable.fire_101,"101"),
                new Emergency_service_Data(R.drawable.whats_app,"8859966001"),
                new Emergency_service_Data(R.drawable.sdrf_contact,"9456596190"),
                new Emergency_service_Data(R.drawable.chardham_controlroom,"01352559898"),
                new Emergency_service_Data(R.drawable.sdrf_tollfree,"18001804375"),
                };

        Emergency_service_adapter emergency_service_adapter=new Emergency_service_adapter(data);
        recyclerView1.setHasFixedSize(true);
        // Four columns: the ten entries lay out as rows of 4, 4 and 2.
        GridLayoutManager manager=new GridLayoutManager(getContext(),4);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView1.setLayoutManager(manager);
        recyclerView1.setAdapter(emergency_service_adapter);
    }

    /**
     * Places a call only if CALL_PHONE is granted at that moment; otherwise it shows a toast and
     * dials nothing.
     */
    public void method_call(String phoneNumber){
        if (checkPermission(Manifest.permission.CALL_PHONE)){

            // ACTION_CALL dials at once, without showing the dialer first. The number is appended
            // as given, so "12345" becomes the URI tel:12345.
            Intent objIntent=new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+phoneNumber));

            startActivity(objIntent);

        }else{

            Toast.makeText(getContext(), "Permission Call Phone denied", Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Checks the grant against this fragment's context and returns true only for
     * PERMISSION_GRANTED.
     */
    private boolean checkPermission(String permission){

        int result=ContextCompat.checkSelfPermission(getContext(),permission);

        return result==PackageManager.PERMISSION_GRANTED;

    }

    /**
     * Handles the answer to the CALL_PHONE request by matching the request code; any other code
     * falls through the switch.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        switch (requestCode){

            case MAKE_CALL_PERMISSION_REQUEST_CODE:
                // An empty result array comes back when the request was interrupted, so the length
                // check comes before reading index 0.
                if (grantResults.length>0){

                    int callPermission= grantResults[0];

                }
                break;

        }
    }
}
