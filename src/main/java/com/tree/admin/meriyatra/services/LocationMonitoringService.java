/*
 * A started service that, each time it is started, subscribes itself to every enabled provider. It
 * turns each fix into a local broadcast that carries the coordinates as strings, so only receivers
 * in this process hear it. onDestroy unsubscribes the listener, and binding is not offered because
 * onBind returns null.
 */
package com.tree.admin.meriyatra.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Listens to the platform location providers and sends each position inside the app as a local
 * broadcast with the String extras "extra_latitude" and "extra_longitude".
 */
public class LocationMonitoringService extends Service implements LocationListener {

    /**
     * Receivers must register for this exact string: the class's full name followed directly by
     * LocationBroadcast.
     */
    public static final String ACTION_LOCATION_BROADCAST = LocationMonitoringService.class.getName() + "LocationBroadcast";
    public static final String EXTRA_LATITUDE = "extra_latitude";
    public static final String EXTRA_LONGITUDE = "extra_longitude";

    LocationManager locationManager;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        try {
            // getProviders(true) lists only the enabled providers this app may use.
            for (String provider : locationManager.getProviders(true)) {
                // Asks each provider for fixes with a 10000 ms interval and a 10 m minimum
                // distance.
                locationManager.requestLocationUpdates(provider, 10000, 10, this);
            }
        } catch (SecurityException e) {
            // Without location permission a request throws. Providers registered before the throw
            // stay registered, and the service keeps running.
            Log.e("location", e.toString());
        }
        // START_STICKY lets the system recreate the service after killing it; onStartCommand never
        // reads the intent.
        return START_STICKY;
    }

    @Override
    public void onLocationChanged(Location location) {
        Intent intent = new Intent(ACTION_LOCATION_BROADCAST);
        intent.putExtra(EXTRA_LATITUDE, String.valueOf(location.getLatitude()));
        intent.putExtra(EXTRA_LONGITUDE, String.valueOf(location.getLongitude()));
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onDestroy() {
        // Null when the service is destroyed before it was ever started.
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
