/*
 * Reads the saved position from the session once in onCreate. The button then builds a Google Maps
 * URL and sends an ACTION_VIEW intent addressed to the Maps app's MapsActivity.
 */
package com.tree.admin.meriyatra.details_activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.tree.admin.meriyatra.R;
import com.tree.admin.meriyatra.SessionManager;

import java.util.HashMap;

/**
 * Opens Google Maps' traffic layer around the position saved in the session.
 */
public class StuckInJam extends AppCompatActivity {

    SessionManager session;
    /**
     * Captured in onCreate, so a position saved after the screen opens is not seen until it is
     * recreated.
     */
    String _lat, _long;
    Button view_traffic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stuck_in_jam);
        session = new SessionManager(getApplicationContext());
        HashMap<String, String> user = session.getUserDetails();
        // Read with the literal keys "lat" and "longitude" from the session map; both must be
        // present, or viewTraffic throws on the null.
        _lat = user.get("lat");
        _long = user.get("longitude");
        view_traffic = (Button) findViewById(R.id.btn_viewtraffic);
        view_traffic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewTraffic();
            }
        });
    }

    public void viewTraffic() {
        Uri uri;
        // "0" in both means no saved position yet: Maps then looks for the traffic near the user.
        if (_lat.equalsIgnoreCase("0") && _long.equalsIgnoreCase("0")) {
            uri = Uri.parse("https://www.google.com/maps/place/traffic+near+me/");
        } else {
            // Example: latitude 30.1 and longitude 79.0 give center=30.1,79.0 at zoom 14 with the
            // traffic layer on.
            uri = Uri.parse("https://www.google.com/maps/@?api=1&map_action=map&center=" + _lat + "," + _long + "&zoom=14&layer=traffic");
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // The intent names the Maps app's class outright; if that app is not installed,
        // startActivity throws ActivityNotFoundException.
        intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
        startActivity(intent);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
