/*
 * Reads the key, coordinates and title from the launching intent, then asks the map fragment for
 * its map. onMapReady adds a marker for the route point and one for each accident_prone_rea row
 * whose city equals the key in lower case. It then centres the camera on the route point.
 */
package com.tree.admin.meriyatra.maps;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.tree.admin.meriyatra.R;
import com.tree.admin.meriyatra.SQLiteHelper;

/**
 * Map of one route's accident-prone places: a marker for the route ("lat", "long", "title") and
 * one per accident_prone_rea row of the route ("key").
 */
public class MarkerDemoActivity extends AppCompatActivity implements OnMapReadyCallback {

    /**
     * key is both the screen title and the city looked up in the table; _lat and _long are decimal
     * text.
     */
    String key, _lat, _long, title;
    SQLiteHelper sqLiteHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_marker_demo);
        Intent intent = getIntent();
        key = intent.getStringExtra("key");
        _lat = intent.getStringExtra("lat");
        _long = intent.getStringExtra("long");
        title = intent.getStringExtra("title");
        getSupportActionBar().setTitle(key);
        sqLiteHelper = new SQLiteHelper(this);
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // onMapReady is called later, once the map is ready; no markers exist before then.
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Both extras must hold decimal text; a missing or non-numeric value makes parseDouble
        // throw.
        LatLng route = new LatLng(Double.parseDouble(_lat), Double.parseDouble(_long));
        googleMap.addMarker(new MarkerOptions().position(route).title(title));
        // Cities are stored in lower case; coordinates are stored as text.
        Cursor cursor = sqLiteHelper.getReadableDatabase().rawQuery("SELECT * FROM accident_prone_rea WHERE city = ?", new String[]{key.toLowerCase()});
        // With no matching rows moveToFirst is false, and only the route marker is shown.
        if (cursor.moveToFirst()) {
            do {
                // The table must have latitude, longitude and name columns holding parseable text;
                // getColumnIndex gives -1 for a missing column.
                LatLng place = new LatLng(Double.parseDouble(cursor.getString(cursor.getColumnIndex("latitude"))),
                        Double.parseDouble(cursor.getString(cursor.getColumnIndex("longitude"))));
                googleMap.addMarker(new MarkerOptions().position(place).title(cursor.getString(cursor.getColumnIndex("name"))));
            } while (cursor.moveToNext());
        }
        cursor.close();
        // Zoom 9 shows a wide area around the route point rather than fitting all the markers.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(route, 9));
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
