// Stand-in for the Google Maps SDK (needs Google Play services, which can't run here): keeps the
// markers and the camera, and writes them into a TextView instead of drawing a map.
package com.google.android.gms.maps;

import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class GoogleMap {

    private final TextView view;
    private final List<MarkerOptions> markers = new ArrayList<>();
    private CameraUpdate camera;

    GoogleMap(TextView view) {
        this.view = view;
    }

    public void addMarker(MarkerOptions options) {
        markers.add(options);
        show();
    }

    public void moveCamera(CameraUpdate update) {
        camera = update;
        show();
    }

    private void show() {
        StringBuilder text = new StringBuilder();
        if (camera != null) {
            text.append("Centre ").append(format(camera.target)).append(", zoom ").append(camera.zoom).append("\n\n");
        }
        text.append(markers.size()).append(" markers\n");
        for (MarkerOptions marker : markers) {
            text.append("\u25CF ").append(marker.getTitle()).append("  ").append(format(marker.getPosition())).append("\n");
        }
        view.setText(text);
    }

    private static String format(LatLng latLng) {
        return String.format(Locale.US, "(%.5f, %.5f)", latLng.latitude, latLng.longitude);
    }
}
