/*
 * Follows the device position from the location service into the saved session, and from there
 * into the directions the Explore grid opens. location() builds a current GPS fix. The first test
 * grants location permission and starts the service that DashBoard asks for. It shows that a
 * broadcast sent while another tab is up changes nothing, then feeds a simulated fix and checks
 * the saved position and the URL a row opens. The second test begins with a saved position and
 * expects the grid to be filled at once.
 */
package com.tree.admin.meriyatra;

import static com.tree.admin.meriyatra.TestSupport.idle;
import static com.tree.admin.meriyatra.TestSupport.login;
import static com.tree.admin.meriyatra.TestSupport.nextStarted;
import static com.tree.admin.meriyatra.TestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.tree.admin.meriyatra.services.LocationMonitoringService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class PositionTest {

    /**
     * Builds a GPS fix at the given point, stamped with the current time, for simulateLocation to
     * deliver.
     */
    static Location location(double lat, double lng) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    @Test
    public void aLocationIsSavedAndUsedInTheExploreDirections() {
        // The returned session is used below to read what gets saved; a position of 0,0 leaves the
        // Explore grid without an adapter.
        SessionManager session = login("0", "0");
        shadowOf(TestSupport.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        DashBoard activity = Robolectric.buildActivity(DashBoard.class).setup().get();
        RecyclerView explore = activity.findViewById(R.id.recyclerView);
        // no position yet: the Explore grid waits
        assertNull(explore.getAdapter());

        // The service intent DashBoard started is run by hand, since Robolectric does not start
        // services by itself; the flags are 0 and the startId is 1.
        Intent service = shadowOf(activity).getNextStartedService();
        Robolectric.buildService(LocationMonitoringService.class, service).create().startCommand(0, 1);
        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);

        // Home's view is gone while another tab shows: its receiver is gone with it
        BottomNavigationView navigation = activity.findViewById(R.id.navigation);
        // idle lets the tab's fragment swap complete before the broadcast is sent.
        navigation.setSelectedItemId(R.id.navigation_emergency);
        idle();
        // sendBroadcastSync delivers immediately, so the saved lat still reading "0" shows that no
        // receiver handled it.
        LocalBroadcastManager.getInstance(activity).sendBroadcastSync(new Intent(LocationMonitoringService.ACTION_LOCATION_BROADCAST)
                .putExtra("extra_latitude", "29.0").putExtra("extra_longitude", "79.0"));
        assertEquals("0", session.getUserDetails().get("lat"));
        navigation.setSelectedItemId(R.id.navigation_home);
        idle();
        // The grid is looked up again because returning to Home builds a new view.
        explore = activity.findViewById(R.id.recyclerView);
        // simulateLocation hands the fix to listeners registered with this LocationManager, such
        // as the started service.
        shadowOf(locationManager).simulateLocation(location(30.0869, 78.2676));
        idle();

        HashMap<String, String> user = session.getUserDetails();
        // The position is saved as strings under lat and longitude, and the phone saved by login
        // stays as it was.
        assertEquals("30.0869", user.get("lat"));
        assertEquals("78.2676", user.get("longitude"));
        assertEquals("9876543210", user.get("phone"));
        row(explore, 0).performClick();
        // Row 0 opens a screen whose url extra holds the directions from the new fix, written
        // '30.0869,78.2676' with quotes.
        assertEquals("https://www.google.com/maps/dir/'30.0869,78.2676'/Sri+Neelkantha+Mahadeva+Temple",
                nextStarted().getStringExtra("url"));
    }

    @Test
    public void aSavedPositionFillsTheExploreGridAtOnce() {
        login("30.1", "78.3");
        DashBoard activity = Robolectric.buildActivity(DashBoard.class).setup().get();
        RecyclerView explore = activity.findViewById(R.id.recyclerView);
        // A saved position fills the grid during setup with 54 entries; the last, index 53, is Adi
        // Kailash.
        assertEquals(54, explore.getAdapter().getItemCount());
        row(explore, 53).performClick();
        assertEquals("https://www.google.com/maps/dir/'30.1,78.3'/Adi+Kailash,+Pithoragarh,+Uttarakhand", nextStarted().getStringExtra("url"));
    }
}
