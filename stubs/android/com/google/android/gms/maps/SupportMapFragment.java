// Stand-in for the Google Maps SDK (needs Google Play services, which can't run here): the
// fragment shows its map as plain text, the camera and one line per marker.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class SupportMapFragment extends Fragment {

    private GoogleMap map;
    private OnMapReadyCallback pending;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView text = new TextView(getContext());
        text.setPadding(24, 24, 24, 24);
        map = new GoogleMap(text);
        ScrollView scrollView = new ScrollView(getContext());
        scrollView.addView(text);
        if (pending != null) {
            pending.onMapReady(map);
            pending = null;
        }
        return scrollView;
    }

    // The map is handed over once the fragment's view exists.
    public void getMapAsync(OnMapReadyCallback callback) {
        if (map != null) {
            callback.onMapReady(map);
        } else {
            pending = callback;
        }
    }
}
