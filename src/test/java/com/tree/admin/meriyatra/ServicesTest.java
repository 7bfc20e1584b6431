/*
 * Checks the service screens CharDhamServices, KBGY_Services, Hospital_Details and ListDetails
 * against the StubServer. It covers which rows a district yields, how results are cached in SQLite
 * and read back with the server gone or the device offline, which map links open, and how contact
 * numbers are shown and dialed. setUp points the API at the server before every test. serverGone
 * then rewrites the same system property and offline clears the active network, so only activities
 * built afterwards see the change. Lists fill from Retrofit callbacks on the main looper, so rows
 * and waitUntil pump the looper until the data lands.
 */
package com.tree.admin.meriyatra;

import static com.tree.admin.meriyatra.TestSupport.count;
import static com.tree.admin.meriyatra.TestSupport.nextStarted;
import static com.tree.admin.meriyatra.TestSupport.row;
import static com.tree.admin.meriyatra.TestSupport.rows;
import static com.tree.admin.meriyatra.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tree.admin.meriyatra.chardham_service.CharDhamServices;
import com.tree.admin.meriyatra.chardham_service.Hospital_Details;
import com.tree.admin.meriyatra.chardham_service.KBGY_Services;
import com.tree.admin.meriyatra.details_activity.ListDetails;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class ServicesTest {

    /**
     * server reuses one StubServer for the whole JVM but resets the API URL property on each call,
     * which undoes a serverGone left by an earlier test.
     */
    @Before
    public void setUp() throws IOException {
        TestSupport.server();
    }

    /**
     * The service name goes in the "name" extra, and the screen's district spinner and list depend
     * on it.
     */
    static CharDhamServices open(String name) {
        return Robolectric.buildActivity(CharDhamServices.class,
                new Intent(TestSupport.app(), CharDhamServices.class).putExtra("name", name)).setup().get();
    }

    static String name(View row) {
        return ((TextView) row.findViewById(R.id.name)).getText().toString();
    }

    /**
     * The first visit fetches Dehradun from the server and writes one status row for that district
     * and service. Later visits read the two rows back from tbl_services, both with the server
     * gone and offline after the "No internet Connection" toast.
     */
    @Test
    public void districtServicesAreFetchedCachedAndReadOfflineFromCache() {
        CharDhamServices first = open("Petrol Pump");
        RecyclerView list = first.findViewById(R.id.recycler);
        // Dehradun, the first district, is fetched at once; department or category may be the type
        assertEquals(2, rows(list));
        assertEquals("BALLIWALA FUEL CENTRE", name(row(list, 0)));
        assertEquals("RAWATS FILLING STATION", name(row(list, 1)));
        // Exactly one status row for the pair shows that the fetch marked the district as done.
        assertEquals(1, count("SELECT COUNT(*) FROM status WHERE district = ? AND service_type = ?", "Dehradun", "Petrol Pump"));

        // next visit: from SQLite, no call (nothing answers any more)
        TestSupport.serverGone();
        // Nothing listens at the new URL, so a count of 2, read here without waiting, can only
        // come from the database.
        RecyclerView cached = open("Petrol Pump").findViewById(R.id.recycler);
        assertEquals(2, cached.getAdapter().getItemCount());

        TestSupport.offline();
        RecyclerView offline = open("Petrol Pump").findViewById(R.id.recycler);
        assertEquals("No internet Connection", ShadowToast.getTextOfLatestToast());
        assertEquals(2, offline.getAdapter().getItemCount());
        // tbl_services still holds exactly two rows, so the repeat visits inserted no duplicates.
        assertEquals(2, count("SELECT COUNT(*) FROM tbl_services"));
    }

    /**
     * Choosing Chamoli (spinner index 3) for Home Stay gets the server's "No record found". No
     * status row is written, so the district is fetched again on a later visit instead of being
     * treated as cached and empty.
     */
    @Test
    public void aDistrictWithoutServicesShowsTheServerMessageAndIsAskedAgainLater() {
        CharDhamServices activity = open("Home Stay");
        Spinner district = activity.findViewById(R.id.spi_dist);
        district.setSelection(3);
        TestSupport.waitUntil(() -> "No record found".equals(ShadowToast.getTextOfLatestToast()));
        // The item text is trimmed before comparing, so padding in the spinner entries does not
        // matter.
        assertEquals("Chamoli", district.getSelectedItem().toString().trim());
        assertEquals(0, count("SELECT COUNT(*) FROM status WHERE district = ?", "Chamoli"));
    }

    /**
     * The district spinner depends on the service: GMVN offers 7 districts and KMVN 6. With the
     * default district the GMVN list has 3 rows, and the map button searches "Chamoli+GMVN".
     */
    @Test
    public void gmvnListsGarhwalDistrictsAndTheMapSearchesTheDistrict() {
        CharDhamServices activity = open("GMVN");
        Spinner district = activity.findViewById(R.id.spi_dist);
        assertEquals(7, district.getAdapter().getCount());
        assertEquals(3, rows((RecyclerView) activity.findViewById(R.id.recycler)));
        activity.findViewById(R.id.mapBtn).performClick();
        assertEquals("https://www.google.com/maps/search/Chamoli+GMVN", nextStarted().getDataString());
        assertEquals(6, open("KMVN").<Spinner>findViewById(R.id.spi_dist).getAdapter().getCount());
    }

    /**
     * KBGY_Services takes the shrine, the district ("distric"), the service and a map URL as
     * extras. It titles the bar with the service, lists the district's rows and hides ll1, and
     * relatiove_new opens the given URL unchanged in the Maps activity.
     */
    @Test
    public void servicesNearAShrineListTheDistrictAndOpenTheMap() {
        Intent intent = new Intent(TestSupport.app(), KBGY_Services.class)
                .putExtra("name", "Kedarnath").putExtra("distric", "Rudraprayag").putExtra("service", "ATM")
                .putExtra("url", "https://www.google.com/maps/search/kedarnath+ATM/@30.7855929,78.8729505,8.46z");
        KBGY_Services activity = Robolectric.buildActivity(KBGY_Services.class, intent).setup().get();
        assertEquals("ATM", activity.getSupportActionBar().getTitle());
        RecyclerView list = activity.findViewById(R.id.recycler);
        assertEquals(2, rows(list));
        assertEquals("SBI ATM RUDRAPRAYAG", name(row(list, 0)));
        assertEquals(View.GONE, activity.findViewById(R.id.ll1).getVisibility());

        activity.findViewById(R.id.relatiove_new).performClick();
        Intent maps = nextStarted();
        assertEquals(intent.getStringExtra("url"), maps.getDataString());
        assertEquals("com.google.android.maps.MapsActivity", maps.getComponent().getClassName());
    }

    /**
     * Waits for both the failure toast and no open dialog, then resets toasts so the next screen's
     * toast cannot be mistaken for this one.
     */
    static void saysSo() {
        waitUntil(() -> "Unable to connect to server".equals(ShadowToast.getTextOfLatestToast()) && FragmentsTest.noDialogShowing());
        ShadowToast.reset();
    }

    /**
     * With the server unreachable, each of the three screens must close its dialog and show the
     * failure toast. Calling saysSo after each one ensures every screen's own failure is seen.
     */
    @Test
    public void failedDownloadsCloseTheDialogAndSaySo() {
        TestSupport.serverGone();
        open("Petrol Pump");
        saysSo();
        Robolectric.buildActivity(KBGY_Services.class, new Intent(TestSupport.app(), KBGY_Services.class)
                .putExtra("name", "Kedarnath").putExtra("distric", "Rudraprayag").putExtra("service", "ATM").putExtra("url", "")).setup();
        saysSo();
        // Hospital_Details reads "city", "service type" and "from". Here "from" is "Home", while
        // the shrine screens send "KBGY".
        Robolectric.buildActivity(Hospital_Details.class, new Intent(TestSupport.app(), Hospital_Details.class)
                .putExtra("city", "city").putExtra("service type", "Hospital").putExtra("from", "Home")).setup();
        saysSo();
    }

    /**
     * A list row passes all its numbers as one comma-joined "contact" extra. ListDetails spreads
     * them over contact1 to contact3, hides the unused fields, and requests CALL_PHONE as it
     * opens.
     */
    @Test
    public void serviceDetailsShowUpToThreeNumbersAndCallWithPermission() {
        CharDhamServices services = open("Bus Service");
        RecyclerView list = services.findViewById(R.id.recycler);
        // Called only to wait until the list has filled; the count is not needed.
        rows(list);
        row(list, 1).performClick();
        Intent intent = nextStarted();
        assertEquals("9000010248,9000010285,0135-2004391", intent.getStringExtra("contact"));
        ListDetails details = Robolectric.buildActivity(ListDetails.class, intent).setup().get();
        // asked on opening
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(details).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(TestSupport.app()).clearNextStartedActivities();

        assertEquals("UTTARAKHAND TRANSPORT CORPORATION - ISBT DEHRADUN", ((TextView) details.findViewById(R.id.name)).getText().toString());
        assertEquals("ISBT, Haridwar Road, Dehradun", ((TextView) details.findViewById(R.id.address1)).getText().toString());
        TextView third = details.findViewById(R.id.contact3);
        assertEquals(View.VISIBLE, third.getVisibility());
        assertEquals("0135-2004391", third.getText().toString());

        // Without the permission the click shows the denial toast and starts nothing.
        third.performClick();
        assertEquals("Permission Call Phone denied", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());

        shadowOf(TestSupport.app()).grantPermissions(Manifest.permission.CALL_PHONE);
        // Once granted, contact2 dials the second entry of the joined string.
        details.findViewById(R.id.contact2).performClick();
        Intent call = nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:9000010285", call.getDataString());

        // one number: one contact
        Intent single = new Intent(TestSupport.app(), ListDetails.class).putExtra("name", "Phata Helipad")
                .putExtra("address", "Phata").putExtra("website", "").putExtra("contact", "9000013652");
        // A single number without commas fills only contact1 and leaves contact2 GONE.
        ListDetails one = Robolectric.buildActivity(ListDetails.class, single).setup().get();
        assertEquals("9000013652", ((TextView) one.findViewById(R.id.contact1)).getText().toString());
        assertEquals(View.GONE, one.findViewById(R.id.contact2).getVisibility());
    }
}
