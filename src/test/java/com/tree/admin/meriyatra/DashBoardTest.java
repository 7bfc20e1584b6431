/*
 * Robolectric tests for the launcher activity DashBoard, run against the stub server that
 * TestSupport starts before each test. They follow the first run from the phone-number dialog,
 * through the police data download into two tables and the permission chain from call to location,
 * to the location service and the positions it broadcasts. Later tests cover a returning user, an
 * offline start, bottom navigation, back from a home tile and the options menu. Results are read
 * from the stored session through SessionManager and from table row counts.
 */
package com.tree.admin.meriyatra;

import static com.tree.admin.meriyatra.TestSupport.count;
import static com.tree.admin.meriyatra.TestSupport.find;
import static com.tree.admin.meriyatra.TestSupport.idle;
import static com.tree.admin.meriyatra.TestSupport.login;
import static com.tree.admin.meriyatra.TestSupport.nextStarted;
import static com.tree.admin.meriyatra.TestSupport.rows;
import static com.tree.admin.meriyatra.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tree.admin.meriyatra.Fragments.Emergency_Fragment;
import com.tree.admin.meriyatra.Fragments.HelpSafe_Fragment;
import com.tree.admin.meriyatra.Fragments.HomeFragment;
import com.tree.admin.meriyatra.Fragments.TravelGuide_Fragment;
import com.tree.admin.meriyatra.chardham_service.NationalParks;
import com.tree.admin.meriyatra.details_activity.Disaster_Activity;
import com.tree.admin.meriyatra.services.LocationMonitoringService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class DashBoardTest {

    @Before
    public void setUp() throws IOException {
        TestSupport.server();
    }

    @Test
    public void launcherIsDashBoard() {
        // Resolves the launcher intent from the package manager, so the check covers the
        // manifest's launcher entry rather than any code path.
        Intent launch = TestSupport.app().getPackageManager().getLaunchIntentForPackage(TestSupport.app().getPackageName());
        assertEquals(DashBoard.class.getName(), launch.getComponent().getClassName());
    }

    @Test
    public void firstLaunchAsksTheNumberDownloadsPoliceDataThenShowsHomeAndAsksBothPermissions() {
        DashBoard activity = Robolectric.buildActivity(DashBoard.class).setup().get();
        // On a first launch, setup alone must leave the number dialog as the latest dialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();

        // Pressing OK with the field empty must show a toast, keep the dialog open and store no
        // login.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("Please enter your mobile number", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertFalse(new SessionManager(activity).isLoggedIn());

        find(dialog.getWindow().getDecorView(), EditText.class).setText("9876543210");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertFalse(dialog.isShowing());
        // Home waits for the download, so that it keeps the stored db_status
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.frame_container));

        SessionManager session = new SessionManager(activity);
        // The download finishes asynchronously, so the test polls until db_status turns "1"
        // instead of asserting at once.
        waitUntil(() -> "1".equals(session.getUserDetails().get(SessionManager.KEY_DB_Status)));
        HashMap<String, String> user = session.getUserDetails();
        assertEquals("9876543210", user.get("phone"));
        // Before any position is reported, the stored latitude and longitude are both "0".
        assertEquals("0", user.get("lat"));
        assertEquals("0", user.get("longitude"));
        // Both tables receive the same 23 rows from the stub's answer. A station without a chowki
        // is stored with the literal text "null", as the PS KEDARNATH row shows.
        assertEquals(23, count("SELECT COUNT(*) FROM tbl_officer_details"));
        assertEquals(1, count("SELECT COUNT(*) FROM tbl_officer_details WHERE thana_name = ? AND chowki_name = ?", "PS KEDARNATH", "null"));
        assertEquals(23, count("SELECT COUNT(*) FROM officer_details"));
        // Home appears only after the download has stored db_status "1".
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frame_container) instanceof HomeFragment);
        // Home asks to call; once that is answered, the location is asked
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // A denied call permission still moves on to the location request, so the chain does not
        // depend on the user's answer.
        activity.onRequestPermissionsResult(DashBoard.CALL_PERMISSION_REQUEST_CODE,
                new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // the location service starts once the user allows the location
        assertNull(shadowOf(activity).getNextStartedService());
        // Granting on the shadow application makes the activity's own permission check succeed,
        // matching the GRANTED result passed next.
        shadowOf(TestSupport.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        activity.onRequestPermissionsResult(DashBoard.LOCATION_PERMISSION_REQUEST_CODE,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(LocationMonitoringService.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());
        // a reported position keeps db_status "1", so a second launch downloads nothing
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent(LocationMonitoringService.ACTION_LOCATION_BROADCAST)
                .putExtra(LocationMonitoringService.EXTRA_LATITUDE, "30.1").putExtra(LocationMonitoringService.EXTRA_LONGITUDE, "78.3"));
        // Local broadcasts are delivered on the main looper, so it is run before the session is
        // read.
        idle();
        assertEquals("30.1", session.getUserDetails().get("lat"));
        assertEquals("1", session.getUserDetails().get(SessionManager.KEY_DB_Status));
        // A second launch on the same storage finds db_status "1" and skips the download, so
        // officer_details still holds 23 rows.
        Robolectric.buildActivity(DashBoard.class).setup();
        idle();
        assertEquals(23, count("SELECT COUNT(*) FROM officer_details"));
    }

    @Test
    public void laterLaunchGoesHomeAndStartsTheLocationService() {
        login("0", "0");
        shadowOf(TestSupport.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // With a stored session and location already granted, setup must skip the dialog and start
        // the service at once.
        DashBoard activity = Robolectric.buildActivity(DashBoard.class).setup().get();

        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(LocationMonitoringService.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frame_container) instanceof HomeFragment);
        // db_status "1": the police data is not downloaded again
        idle();
        // The police table stays empty because no download ran in this test.
        assertEquals(0, count("SELECT COUNT(*) FROM tbl_officer_details"));
    }

    @Test
    public void policeDataWaitsWhileOffline() {
        // Starts from a stored session whose db_status is "0", so a download is due.
        new SessionManager(TestSupport.app()).createLoginSession("9876543210", "0", "0", "0");
        TestSupport.offline();
        Robolectric.buildActivity(DashBoard.class).setup();
        idle();
        // Offline, the download cannot complete, so the status stays "0" and no officer rows are
        // written.
        assertEquals("0", new SessionManager(TestSupport.app()).getUserDetails().get(SessionManager.KEY_DB_Status));
        assertEquals(0, count("SELECT COUNT(*) FROM officer_details"));
    }

    @Test
    public void bottomNavigationSwitchesTheFragments() {
        login("0", "0");
        DashBoard activity = Robolectric.buildActivity(DashBoard.class).setup().get();
        BottomNavigationView navigation = activity.findViewById(R.id.navigation);
        // items and fragments are parallel arrays: selecting item i must show fragments[i]. Home
        // comes last to prove that switching back works.
        int[] items = {R.id.navigation_emergency, R.id.navigation_track_me, R.id.navigation_travel_guide, R.id.navigation_home};
        Class<?>[] fragments = {Emergency_Fragment.class, HelpSafe_Fragment.class, TravelGuide_Fragment.class, HomeFragment.class};
        for (int i = 0; i < items.length; i++) {
            navigation.setSelectedItemId(items[i]);
            idle();
            assertEquals(fragments[i], activity.getSupportFragmentManager().findFragmentById(R.id.frame_container).getClass());
        }
        // Ending on home brings back the app's name as the title, though the other tabs set their
        // own titles.
        assertEquals("Meri Yatra", activity.getTitle());
    }

    @Test
    public void homeShowsTheAppsNameAgainAfterBack() {
        login("0", "0");
        DashBoard activity = Robolectric.buildActivity(DashBoard.class).setup().get();
        // The emergency tile on home opens the emergency view. Its list is waited on before the
        // title is checked.
        activity.findViewById(R.id.ll_emergency).performClick();
        idle();
        rows((RecyclerView) activity.findViewById(R.id.recycler));
        assertEquals("Emergency", activity.getTitle());
        // Back must return to home and restore the app's name as the title.
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frame_container) instanceof HomeFragment);
        assertEquals("Meri Yatra", activity.getTitle());
    }

    @Test
    public void menuOpensTheScreensNothingElseOpens() {
        login("0", "0");
        DashBoard activity = Robolectric.buildActivity(DashBoard.class).setup().get();
        // items, screens and extras are parallel arrays; a null in extras means that screen's
        // extra is not checked.
        int[] items = {R.id.menu_disaster, R.id.menu_route_map, R.id.menu_index_map, R.id.menu_project_roads,
                R.id.menu_national_parks, R.id.menu_about, R.id.menu_contact};
        Class<?>[] screens = {Disaster_Activity.class, Route_Map_View_Activity.class, Route_Map_View_Activity.class,
                Route_Map_View_Activity.class, NationalParks.class, About_app.class, About_app.class};
        String[] extras = {null, "chardham_route_map", "chardham_index_map", "seven_project_roads_line_diagram", null, "About App", "Contact Us"};
        for (int i = 0; i < items.length; i++) {
            // clickMenuItem reports whether the activity handled the item, so an unhandled menu
            // entry fails here.
            assertTrue(shadowOf(activity).clickMenuItem(items[i]));
            Intent intent = nextStarted();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            if (extras[i] != null) {
                // About_app takes its page from "key", while the map screen takes its image from
                // "imagename".
                String extra = screens[i] == About_app.class ? intent.getStringExtra("key") : intent.getStringExtra("imagename");
                assertEquals(extras[i], extra);
            }
        }
    }
}
