/*
 * Lets the user open directions in the Google Maps app, starting from a position stored in the
 * session. onCreate reads the saved latitude and longitude from SessionManager and
 * reverse-geocodes them into loc_name. It then sets up two spinners and a Places autocomplete box.
 * Choosing a real entry in either spinner opens Maps at once, using the raw session coordinates as
 * the origin. The button instead uses loc_name as the origin and the autocomplete's chosen name,
 * held in txtView, as the destination.
 */
package com.tree.admin.meriyatra.chardham_service;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.AutocompleteSupportFragment;
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener;
import com.tree.admin.meriyatra.R;
import com.tree.admin.meriyatra.SessionManager;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class Traffic_VIew_Activity extends AppCompatActivity {

    private Spinner spin_destination1;
    private Spinner spin_destination2;
    private Button view_traffic;
    private TextView txt_location;
    ArrayAdapter<String> district;
    ArrayAdapter<String> chardhamList;
    /**
     * Index 0 is a prompt entry that the listener only logs. Several names carry trailing spaces,
     * which trim() removes before the text reaches the URL, so "Almora " is sent as "Almora".
     */
    String[] distt = {"Select District", "Dehradun", "Almora ", "Bageshwar ", "Chamoli ", "Champawat", "Haridwar ", "Nainital ", "Pauri Garhwal", "Pithoragarh", "Rudraprayag", "Tehri Garhwal ", "Udham Singh Nagar", "Uttarkashi"};
    String[] chardham = {"Select Chardham", "Kedarnath ", "Badrinath ", "Gangotri ", "Yamunotri"};
    SessionManager session;
    /**
     * Origin for viewTraffic. It holds the geocoded first address line, or "lat,lng" when no
     * address is found, and is null until getAddress runs.
     */
    String loc_name;

    /**
     * Raw coordinate strings from the session; the spinner routes put them into URLs unparsed,
     * wrapped in single quotes.
     */
    String _lat, _long;
    /**
     * Receives the place name picked in the autocomplete box; viewTraffic reads its text as the
     * destination.
     */
    TextView txtView;

    // Places API key, split into parts
    private String key = "YOUR_PLACES_API_KEY";
    private String key1 = "";
    private String key2 = "";
    private String key4 = "";
    private String key5 = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_traffic__view_);

        session = new SessionManager(getApplicationContext());
        HashMap<String, String> user = session.getUserDetails();

        // The session keys are not symmetric: latitude is stored under "lat" but longitude under
        // "longitude".
        _lat = user.get("lat");
        _long = user.get("longitude");

        txt_location = (TextView) findViewById(R.id.input_your_locaion);
        view_traffic = (Button) findViewById(R.id.btn_viewtraffic);

        spin_destination1 = (Spinner) findViewById(R.id.spin_destination);
        spin_destination2 = (Spinner) findViewById(R.id.spin_destination2);

        // init() needs the spinner fields assigned just above, because it attaches adapters and
        // listeners to them.
        init();

        // The session must hold numeric text here. Double.valueOf throws on null or unparsable
        // input, and the exception leaves onCreate before the button and Places setup run.
        Double lat = Double.valueOf(_lat);
        Double lng = Double.valueOf(_long);

        // Runs synchronously, so loc_name is set before the button listener below can fire.
        getAddress(lat,lng);

        view_traffic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewTraffic();
            }
        });

        txtView = findViewById(R.id.txtView); // reference of textView

        // Initialize Places.
        Places.initialize(Traffic_VIew_Activity.this, key+key1+key2+key4+key5);
        // Create a new Places client instance.
        Places.createClient(this);

        AutocompleteSupportFragment autocompleteFragment = (AutocompleteSupportFragment)
                getSupportFragmentManager().findFragmentById(R.id.autocomplete_fragment);

        // Specify the types of place data to return.
        autocompleteFragment.setPlaceFields(Arrays.asList(Place.Field.ID, Place.Field.NAME));
        // Restricts autocomplete predictions to places in India.
        autocompleteFragment.setCountry("IN");

        // Set up a PlaceSelectionListener to handle the response.
        autocompleteFragment.setOnPlaceSelectedListener(new PlaceSelectionListener() {
            @Override
            public void onPlaceSelected(Place place) {
                // The place name becomes the destination text that viewTraffic appends to the
                // directions URL; no address or coordinates are used.
                txtView.setText(place.getName().toString());
                Log.e("Place: " + place.getName(), ", " + place.getId());
            }

            @Override
            public void onError(Status status) {
                Log.e("An error occurred: ", status.toString());
            }
        });
    }

    /**
     * Reverse-geocodes the coordinates and keeps the first address line as loc_name. Without an
     * address, or when the geocoder fails, loc_name keeps the coordinates themselves.
     */
    public void getAddress(double lat, double lng) {
        // Seeded first so loc_name always has an origin, even when the lookup returns nothing or
        // throws. For example, lat 30.3 and lng 78.03 give "30.3,78.03".
        loc_name = lat + "," + lng;
        Geocoder geocoder = new Geocoder(Traffic_VIew_Activity.this, Locale.getDefault());
        try {
            // Asks for at most one result; the call blocks while the geocoder does its lookup.
            List<Address> addresses = geocoder.getFromLocation(lat, lng, 1);
            if (addresses == null || addresses.isEmpty()) {
                return;
            }
            Address obj = addresses.get(0);
            String add = obj.getAddressLine(0);
            loc_name = add;
            // txt_location changes only on success; otherwise it keeps its layout text while
            // loc_name holds the coordinates.
            txt_location.setText(loc_name);
            Log.e("IGA", "Address" + add);

        } catch (IOException e) {
            e.printStackTrace();
            // The user sees the IOException message, and loc_name stays as the coordinates.
            Toast.makeText(Traffic_VIew_Activity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

   public void viewTraffic(){

        String destination = txtView.getText().toString().toLowerCase();
        if (destination.isEmpty()){
            // An empty destination only flags the field, and no intent is sent.
            txtView.setError("plese enter your destination.");
        }else {
            Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                    Uri.parse("https://www.google.com/maps/dir/" + loc_name + "/" + destination));
            // Naming the Maps package and activity sends the URL to that app rather than a
            // browser; startActivity throws ActivityNotFoundException if the activity is absent.
            intent.setClassName("com.google.android.apps.maps",
                    "com.google.android.maps.MapsActivity");
            startActivity(intent);
        }
   }

    /**
     * Android reports the spinner's initial selection to onItemSelected once the adapter is set.
     * That is why each list starts with a prompt entry that only logs.
     */
    public void init() {


        /*start district list*/
        district = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, distt);
        spin_destination1.setAdapter(district);
        spin_destination1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // trim() strips the trailing spaces in the arrays, so the name comparisons and the
                // URL see the bare name.
                String istr = spin_destination1.getSelectedItem().toString().trim();
                Log.e("selected Item", istr);
                if(istr.equalsIgnoreCase("Select District")) {
                    Log.e("value", istr);
                } else if (istr.equalsIgnoreCase("Chamoli")) {
                    Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                            Uri.parse("https://www.google.com/maps/dir/'" + _lat + "," + _long + "'/Gopeshwar,+" + istr));
                    intent.setClassName("com.google.android.apps.maps",
                            "com.google.android.maps.MapsActivity");
                    startActivity(intent);
                }else {
                    // Other districts use the name directly, for example /dir/'30.3,78.03'/Pauri
                    // Garhwal. The origin is the session strings, not loc_name.
                    Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                            Uri.parse("https://www.google.com/maps/dir/'" + _lat + "," + _long + "'/" + istr));
                    intent.setClassName("com.google.android.apps.maps",
                            "com.google.android.maps.MapsActivity");
                    startActivity(intent);
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });/*end district list*/

        /*start chardham list*/
        chardhamList = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, chardham);
        spin_destination2.setAdapter(chardhamList);
        spin_destination2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Follows the district pattern: the prompt is ignored, and any other entry opens
                // directions. For example, "Gangotri " becomes /dir/'30.3,78.03'/Gangotri.
                String istr = spin_destination2.getSelectedItem().toString().trim();
                if(istr.equalsIgnoreCase("Select Chardham")) {
                    Log.e("value", istr);
                } else {
                    Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                            Uri.parse("https://www.google.com/maps/dir/'" + _lat + "," + _long + "'/" + istr));
                    intent.setClassName("com.google.android.apps.maps",
                            "com.google.android.maps.MapsActivity");
                    startActivity(intent);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });/*end chardham list*/
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Treats the action bar's Up button as Back; returning true marks the navigation as
        // handled.
        onBackPressed();
        return true;
    }

}
