/*
 * Tests the traffic route screen and the accident-prone-area screen, with Geocoder replaced by a
 * shadow that returns one fixed address, or none at 0,0. traffic() saves a position, builds the
 * screen and idles. Tests then pick spinner entries, type a search or press the traffic button,
 * and check the maps URL that starts. The accident test loads a route from the test server and
 * checks both the rows cached in SQLite and the markers the map screen lists. It then removes the
 * server to show that the same route comes back from the cache.
 */
package com.tree.admin.meriyatra;

import static com.tree.admin.meriyatra.TestSupport.count;
import static com.tree.admin.meriyatra.TestSupport.idle;
import static com.tree.admin.meriyatra.TestSupport.login;
import static com.tree.admin.meriyatra.TestSupport.nextStarted;
import static com.tree.admin.meriyatra.TestSupport.row;
import static com.tree.admin.meriyatra.TestSupport.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tree.admin.meriyatra.chardham_service.Traffic_VIew_Activity;
import com.tree.admin.meriyatra.details_activity.AccidentProneArea;
import com.tree.admin.meriyatra.maps.MarkerDemoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The Config shadow applies to every test in this class, so address lookups never reach a real
 * geocoder.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MapsTest.GeocoderAtRishikesh.class)
public class MapsTest {

    /** The device's geocoder, knowing one address, and none at 0,0. */
    @Implements(Geocoder.class)
    public static class GeocoderAtRishikesh {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // Only the exact point 0,0 yields an empty list;
            // withoutAnAddressTheRouteStartsAtTheCoordinates relies on this to reach the
            // coordinate fallback.
            if (latitude == 0 && longitude == 0) {
                return Collections.emptyList();
            }
            Address address = new Address(Locale.US);
            address.setAddressLine(0, "Rishikesh, Uttarakhand 249201");
            return Collections.singletonList(address);
        }
    }

    /**
     * Saves lat and lng as the session position, builds the screen, then idles so the address
     * lookup and the spinners' first selections are handled before the test acts.
     */
    static Traffic_VIew_Activity traffic(String lat, String lng) {
        login(lat, lng);
        Traffic_VIew_Activity activity = Robolectric.buildActivity(Traffic_VIew_Activity.class).setup().get();
        idle();
        return activity;
    }

    @Test
    public void trafficOpensDirectionsFromTheSavedPosition() {
        Traffic_VIew_Activity activity = traffic("30.0869", "78.2676");
        assertEquals("Rishikesh, Uttarakhand 249201", ((TextView) activity.findViewById(R.id.input_your_locaion)).getText().toString());
        // the placeholders of both spinners open nothing
        assertNull(nextStarted());

        ((Spinner) activity.findViewById(R.id.spin_destination)).setSelection(4);
        // Destination index 4 is expected to be Chamoli, with Gopeshwar as the end point and the
        // quoted saved position as the start.
        idle();
        Intent chamoli = nextStarted();
        assertEquals("https://www.google.com/maps/dir/'30.0869,78.2676'/Gopeshwar,+Chamoli", chamoli.getDataString());
        assertEquals("com.google.android.maps.MapsActivity", chamoli.getComponent().getClassName());
        ((Spinner) activity.findViewById(R.id.spin_destination2)).setSelection(2);
        idle();
        assertEquals("https://www.google.com/maps/dir/'30.0869,78.2676'/Badrinath", nextStarted().getDataString());

        // The autocomplete fragment's view is driven as an EditText: a search action on it is
        // expected to copy the typed place into txtView.
        EditText search = (EditText) activity.getSupportFragmentManager().findFragmentById(R.id.autocomplete_fragment).getView();
        search.setText("Har Ki Pauri");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("Har Ki Pauri", ((TextView) activity.findViewById(R.id.txtView)).getText().toString());
        activity.findViewById(R.id.btn_viewtraffic).performClick();
        // With an address known, the route starts at the address text with its spaces kept, and
        // the destination is lowercased.
        assertEquals("https://www.google.com/maps/dir/Rishikesh, Uttarakhand 249201/har ki pauri", nextStarted().getDataString());
    }

    @Test
    public void withoutAnAddressTheRouteStartsAtTheCoordinates() {
        Traffic_VIew_Activity activity = traffic("0", "0");
        ((TextView) activity.findViewById(R.id.txtView)).setText("Kedarnath");
        activity.findViewById(R.id.btn_viewtraffic).performClick();
        // With no address, the start falls back to the coordinates printed as doubles, 0.0,0.0,
        // without quotes; the destination is again lowercased.
        assertEquals("https://www.google.com/maps/dir/0.0,0.0/kedarnath", nextStarted().getDataString());
    }

    @Test
    public void anEmptyDestinationIsRefused() {
        Traffic_VIew_Activity activity = traffic("30.0869", "78.2676");
        activity.findViewById(R.id.btn_viewtraffic).performClick();
        // An empty txtView sets this error text, spelled as shown, and starts nothing.
        assertEquals("plese enter your destination.", ((TextView) activity.findViewById(R.id.txtView)).getError().toString());
        assertNull(nextStarted());
    }

    @Test
    public void accidentProneAreasOfARouteAreListedCachedAndMapped() throws IOException {
        TestSupport.server();
        AccidentProneArea activity = Robolectric.buildActivity(AccidentProneArea.class).setup().get();
        ((Spinner) activity.findViewById(R.id.route)).setSelection(1);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals(5, rows(list));
        assertEquals("Kund Bridge Bend", ((TextView) row(list, 0).findViewById(R.id.location_name)).getText().toString());
        assertEquals("NH-107", ((TextView) row(list, 0).findViewById(R.id.road_type)).getText().toString());
        assertEquals(5, count("SELECT COUNT(*) FROM accident_prone_rea WHERE city = ?", "kedarnath"));

        activity.findViewById(R.id.btn_map).performClick();
        Intent intent = nextStarted();
        // key carries the route name and title carries the starting point, Gaurikund.
        assertEquals("Kedarnath", intent.getStringExtra("key"));
        assertEquals("Gaurikund", intent.getStringExtra("title"));
        MarkerDemoActivity map = Robolectric.buildActivity(MarkerDemoActivity.class, intent).setup().get();
        // The map view holds a TextView that describes the centre, the zoom and the markers. The
        // centre is Gaurikund at zoom 9.0, and the 6 markers are Gaurikund plus the five areas.
        String shown = ((TextView) TestSupport.find(map.findViewById(R.id.map), TextView.class)).getText().toString();
        assertTrue(shown, shown.startsWith("Centre (30.63746, 79.00961), zoom 9.0"));
        assertTrue(shown, shown.contains("6 markers"));
        assertTrue(shown, shown.contains("Gaurikund  (30.63746, 79.00961)"));
        assertTrue(shown, shown.contains("Kund Bridge Bend  (30.51987, 79.05942)"));

        // the route again: from SQLite, without the server
        TestSupport.serverGone();
        AccidentProneArea again = Robolectric.buildActivity(AccidentProneArea.class).setup().get();
        ((Spinner) again.findViewById(R.id.route)).setSelection(1);
        // idle lets the load queued by the selection finish before the adapter is read.
        idle();
        assertEquals(5, ((RecyclerView) again.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        // The whole table still holds five rows, so reading the route from the cache stored
        // nothing a second time.
        assertEquals(5, count("SELECT COUNT(*) FROM accident_prone_rea"));
    }
}
