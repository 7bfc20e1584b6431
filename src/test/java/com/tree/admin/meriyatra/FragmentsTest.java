/*
 * Robolectric tests for the screens reached from DashBoard's bottom navigation and for
 * HelicopterService, run against the stub server after a login and with its submission list
 * emptied. Helpers open a tab, find a shown fragment by type, fill the Track Me form, check that
 * no dialog stays open, and close a screen while its server calls are still unanswered. The tests
 * cover list sizes, the call buttons with and without permission, Track Me validation and the
 * fields it posts, failed downloads, late answers after leaving, and the travel guide and FAQ
 * lists.
 */
package com.tree.admin.meriyatra;

import static com.tree.admin.meriyatra.TestSupport.answer;
import static com.tree.admin.meriyatra.TestSupport.holdingServer;
import static com.tree.admin.meriyatra.TestSupport.idle;
import static com.tree.admin.meriyatra.TestSupport.login;
import static com.tree.admin.meriyatra.TestSupport.nextStarted;
import static com.tree.admin.meriyatra.TestSupport.rows;
import static com.tree.admin.meriyatra.TestSupport.takeCall;
import static com.tree.admin.meriyatra.TestSupport.waitUntil;
import static com.tree.admin.meriyatra.TestSupport.waitUntilQueued;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.tree.admin.meriyatra.Fragments.Heli_ServiceFragment;
import com.tree.admin.meriyatra.Fragments.HelipadFragment;
import com.tree.admin.meriyatra.Fragments.TravelGuide_Inner_Fragment;
import com.tree.admin.meriyatra.Fragments.TravelGuide_Travel_Tips_Fragment;
import com.tree.admin.meriyatra.chardham_service.HelicopterService;
import com.tree.admin.meriyatra.details_activity.FAQs;
import com.tree.admin.meriyatra.details_activity.Kailash_mansarovar_FAQs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FragmentsTest {

    StubServer server;

    @Before
    public void setUp() throws IOException {
        server = TestSupport.server();
        // Cleared so that forms posted in earlier tests are not counted.
        server.submissions.clear();
        login("30.1", "78.3");
    }

    /**
     * Builds a fresh DashBoard, selects the navigation item and idles, so the fragment transaction
     * has run before the caller looks up views.
     */
    static DashBoard open(int navigationItem) {
        DashBoard activity = Robolectric.buildActivity(DashBoard.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.navigation)).setSelectedItemId(navigationItem);
        idle();
        return activity;
    }

    /**
     * Searches only the given manager's direct fragments, so nested fragments need their parent's
     * child manager, as travelGuideTabsAndFaqsExpand does. Fails the test when nothing matches.
     */
    static Fragment fragment(FragmentManager manager, Class<?> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
        }
        throw new AssertionError(type + " not shown");
    }

    @Test
    public void helicopterServicesAndHelipadsAreTwoTabs() {
        HelicopterService activity = Robolectric.buildActivity(HelicopterService.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tabs);
        assertEquals("Helicopter Service", tabs.getTabAt(0).getText());
        assertEquals("Helipad", tabs.getTabAt(1).getText());
        // every district's helicopter services and helipads
        RecyclerView helicopters = fragment(activity.getSupportFragmentManager(), Heli_ServiceFragment.class).getView().findViewById(R.id.recycler);
        // Both tab fragments exist at the same time, so each list is reached through its own
        // fragment rather than the visible page.
        assertEquals(5, rows(helicopters));
        RecyclerView helipads = fragment(activity.getSupportFragmentManager(), HelipadFragment.class).getView().findViewById(R.id.recycler);
        assertEquals(5, rows(helipads));
    }

    @Test
    public void emergencyShowsFixedNumbersAndTheDistrictsServices() {
        DashBoard activity = open(R.id.navigation_emergency);
        assertEquals("Emergency", activity.getTitle());
        // The emergency tab's title and its list of four rows are both checked after open has
        // idled.
        assertEquals(4, rows((RecyclerView) activity.findViewById(R.id.recycler)));

        activity.findViewById(R.id.no1).performClick();
        // Without CALL_PHONE, a number button only shows a toast and places no call.
        assertEquals("Permission Call Phone denied", ShadowToast.getTextOfLatestToast());
        shadowOf(TestSupport.app()).grantPermissions(Manifest.permission.CALL_PHONE);
        // Activities started earlier are cleared so that nextStarted returns the call intent from
        // the next click.
        shadowOf(TestSupport.app()).clearNextStartedActivities();
        activity.findViewById(R.id.no5).performClick();
        Intent call = nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:1090", call.getDataString());
    }

    static void fillTrackMe(DashBoard activity) {
        ((EditText) activity.findViewById(R.id.txt_name)).setText("Asha Rawat");
        ((EditText) activity.findViewById(R.id.input_mobile)).setText("9000099999");
        activity.findViewById(R.id.btn_signup).performClick();
    }

    /**
     * Checks every dialog shown during the test, not only the latest, since more than one may have
     * been opened.
     */
    static boolean noDialogShowing() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                return false;
            }
        }
        return true;
    }

    @Test
    public void failedDownloadsCloseTheDialogAndSaySo() {
        // With the server gone, each download must end with the toast and leave no dialog open.
        // The check polls because the failure arrives later.
        TestSupport.serverGone();
        Robolectric.buildActivity(HelicopterService.class).setup();
        waitUntil(() -> "Unable to connect to server".equals(ShadowToast.getTextOfLatestToast()) && noDialogShowing());
    }

    /** The user leaves the screen while its calls are open; each answer then arrives. */
    static void answerAfterLeaving(ServerSocket server, int calls, ActivityController<?> screen, String answer) throws IOException {
        // Every call is accepted before the screen goes away, so all requests are still open when
        // the user leaves.
        List<Socket> open = new ArrayList<>();
        for (int i = 0; i < calls; i++) {
            open.add(takeCall(server));
        }
        // Full lifecycle teardown, then idle, so the destroy callbacks have finished before any
        // answer arrives.
        screen.pause().stop().destroy();
        idle();
        for (Socket call : open) {
            // Answers are sent one at a time, and each callback is drained. The test has no
            // assertion, so it passes only if no late callback throws against the destroyed
            // screen.
            answer(call, answer);
            waitUntilQueued();
            idle();
        }
    }

    @Test
    public void answersArrivingAfterTheUserLeftAreDropped() throws IOException {
        // A successful but empty list is enough to make the screens' callbacks run.
        String services = "{\"success\":\"1\",\"message\":\"ok\",\"items\":[]}";
        try (ServerSocket server = holdingServer()) {
            // HelicopterService leaves two calls open and the emergency and Track Me screens one
            // each, matching the counts passed here.
            answerAfterLeaving(server, 2, Robolectric.buildActivity(HelicopterService.class).setup(), services);

            ActivityController<DashBoard> emergency = Robolectric.buildActivity(DashBoard.class).setup();
            ((BottomNavigationView) emergency.get().findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_emergency);
            idle();
            answerAfterLeaving(server, 1, emergency, services);

            ActivityController<DashBoard> trackMe = Robolectric.buildActivity(DashBoard.class).setup();
            ((BottomNavigationView) trackMe.get().findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_track_me);
            idle();
            // Submitting the filled form opens the single save call that is answered below.
            fillTrackMe(trackMe.get());
            answerAfterLeaving(server, 1, trackMe, "{\"success\":\"1\",\"message\":\"saved\"}");
        }
    }

    @Test
    public void trackMeNeedsNameAndMobileThenSavesTheJourney() {
        DashBoard activity = open(R.id.navigation_track_me);
        assertEquals("Track Me", activity.getTitle());
        EditText name = activity.findViewById(R.id.txt_name);
        EditText mobile = activity.findViewById(R.id.input_mobile);

        // With the form empty, a toast appears and the name field shows its hint. With only a
        // name, the mobile hint appears instead.
        activity.findViewById(R.id.btn_signup).performClick();
        assertEquals("Please fill Mobile Number Or Name", ShadowToast.getTextOfLatestToast());
        assertEquals("Name is Required", name.getHint().toString());
        name.setText("Asha Rawat");
        activity.findViewById(R.id.btn_signup).performClick();
        assertEquals("Number is Required", mobile.getHint().toString());
        idle();
        // Idles first so that any request started by the clicks has run before the check that
        // nothing was posted.
        assertTrue(server.submissions.isEmpty());

        mobile.setText("9000099999");
        ((EditText) activity.findViewById(R.id.travel_from)).setText("Rishikesh");
        ((EditText) activity.findViewById(R.id.travel_to)).setText("Kedarnath");
        ((EditText) activity.findViewById(R.id.input_adults)).setText("2");
        activity.findViewById(R.id.date_picker).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate months count from zero, so 4 means May. The date is shown as 07-05-2030 and
        // posted as 2030/05/07.
        picker.updateDate(2030, 4, 7);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("07-05-2030", ((TextView) activity.findViewById(R.id.date_from)).getText().toString());

        activity.findViewById(R.id.btn_signup).performClick();
        waitUntil(() -> server.submissions.size() == 1);
        Map<String, String> saved = server.submissions.get(0);
        // user_id is 9876543210, not the 9000099999 typed into the form's mobile field.
        assertEquals("9876543210", saved.get("user_id"));
        assertEquals("Asha Rawat", saved.get("name"));
        assertEquals("Kedarnath", saved.get("travel_to"));
        assertEquals("2030/05/07", saved.get("journey_date"));
        // Waits until a dialog other than the date picker is the latest one, then requires that it
        // is showing.
        waitUntil(() -> ShadowAlertDialog.getLatestDialog() != picker);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Native graphics mode lays out real text, so the measured row heights below depend on how the
     * text wraps.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void travelGuideTabsAndFaqsExpand() {
        DashBoard activity = open(R.id.navigation_travel_guide);
        assertEquals("Travel Guide", activity.getTitle());
        ViewPager pager = activity.findViewById(R.id.viewpager);
        assertEquals("Char Dham Guide", pager.getAdapter().getPageTitle(0));
        assertEquals("Travel Tips", pager.getAdapter().getPageTitle(1));
        // The guide tabs live in the travel guide fragment's child manager, so that manager is
        // searched.
        ExpandableListView guide = fragment(activity.getSupportFragmentManager().findFragmentById(R.id.frame_container).getChildFragmentManager(),
                TravelGuide_Inner_Fragment.class).getView().findViewById(R.id.lvExp);
        // The guide has eleven groups and the tips three. Group 1's first child starts the
        // best-time answer.
        assertEquals(11, guide.getExpandableListAdapter().getGroupCount());
        assertTrue(guide.expandGroup(1));
        assertTrue(((String) guide.getExpandableListAdapter().getChild(1, 0)).startsWith("The best time to visit Char Dham"));
        ExpandableListView tips = fragment(activity.getSupportFragmentManager().findFragmentById(R.id.frame_container).getChildFragmentManager(),
                TravelGuide_Travel_Tips_Fragment.class).getView().findViewById(R.id.lvExp);
        assertEquals(3, tips.getExpandableListAdapter().getGroupCount());

        ExpandableListView faqs = null;
        // Both FAQ screens use the same lvExp list id. After the loop, faqs holds the Kailash
        // Mansarovar list used below.
        for (Class<? extends AppCompatActivity> screen : Arrays.asList(FAQs.class, Kailash_mansarovar_FAQs.class)) {
            faqs = Robolectric.buildActivity(screen).setup().get().findViewById(R.id.lvExp);
            int before = faqs.getCount();
            faqs.expandGroup(0);
            // Expanding group 0 adds exactly its children to the visible count; for example, 5
            // rows and 2 answers give 7.
            assertEquals(before + faqs.getExpandableListAdapter().getChildrenCount(0), faqs.getCount());
            // The answer row must show the same text the adapter returns for that child.
            TextView answer = (TextView) faqs.getExpandableListAdapter().getChildView(0, 0, true, null, faqs);
            assertEquals(faqs.getExpandableListAdapter().getChild(0, 0), answer.getText().toString());
        }
        // Kailash Mansarovar's long fourth question grows its row beyond a one-line question's
        View shortRow = faqs.getExpandableListAdapter().getGroupView(1, false, null, faqs);
        View longRow = faqs.getExpandableListAdapter().getGroupView(3, false, null, faqs);
        for (View row : Arrays.asList(shortRow, longRow)) {
            // Both rows get exactly the list's width and unlimited height, so a longer question
            // can wrap onto more lines and measure taller.
            row.measure(View.MeasureSpec.makeMeasureSpec(faqs.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        }
        assertTrue(longRow.getMeasuredHeight() > shortRow.getMeasuredHeight());
    }
}
