/*
 * Drives the home screen under Robolectric and checks what each click on its grids, tiles, spinner
 * and fragment tiles starts. setUp saves the position 30.1, 78.3 and builds a fresh DashBoard
 * before every test. It then empties the queue of started activities, so each nextStarted call
 * sees only intents caused by that test's own clicks. Where a click opens a details screen, the
 * test builds that screen from the captured intent. This ties the home click to the text, image
 * and directions the opened screen shows.
 */
package com.tree.admin.meriyatra;

import static com.tree.admin.meriyatra.TestSupport.idle;
import static com.tree.admin.meriyatra.TestSupport.login;
import static com.tree.admin.meriyatra.TestSupport.nextStarted;
import static com.tree.admin.meriyatra.TestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tree.admin.meriyatra.Fragments.Emergency_Fragment;
import com.tree.admin.meriyatra.Fragments.HelpSafe_Fragment;
import com.tree.admin.meriyatra.Fragments.TravelGuide_Fragment;
import com.tree.admin.meriyatra.chardham_service.CharDhamServices;
import com.tree.admin.meriyatra.chardham_service.HelicopterService;
import com.tree.admin.meriyatra.chardham_service.Hospital_Details;
import com.tree.admin.meriyatra.chardham_service.Traffic_VIew_Activity;
import com.tree.admin.meriyatra.chardham_service.Uttarakhand_police_Details;
import com.tree.admin.meriyatra.details_activity.AccidentProneArea;
import com.tree.admin.meriyatra.details_activity.Badrinath_InfoActivity;
import com.tree.admin.meriyatra.details_activity.Gangotri_InfoActivity;
import com.tree.admin.meriyatra.details_activity.Hemkund_InfoActivity;
import com.tree.admin.meriyatra.details_activity.Kailash_InfoActivity;
import com.tree.admin.meriyatra.details_activity.Kedarnath_InfoActivity;
import com.tree.admin.meriyatra.details_activity.StuckInJam;
import com.tree.admin.meriyatra.details_activity.WebView_Explore_Uttarakhand;
import com.tree.admin.meriyatra.details_activity.Yamunotri_InfoActivity;
import com.tree.admin.meriyatra.weather.WeatherForecast;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * The home screen under test, built again by setUp before each test method.
     */
    DashBoard activity;

    @Before
    public void setUp() {
        // Every directions URL expected below starts at this saved position, written into the URL
        // as '30.1,78.3' with quotes.
        login("30.1", "78.3");
        // setup() runs create, start and resume, so the lists, adapters and click listeners exist
        // before any test clicks.
        activity = Robolectric.buildActivity(DashBoard.class).setup().get();
        // the permission requests
        shadowOf(TestSupport.app()).clearNextStartedActivities();
    }

    @Test
    public void exploreTileShowsItsTextImageAndDirections() {
        // Row 5 of the Explore grid is expected to be Auli; its details extra names the string
        // resource that the details screen loads.
        row((RecyclerView) activity.findViewById(R.id.recyclerView), 5).performClick();
        Intent intent = nextStarted();
        assertEquals("details_auli", intent.getStringExtra("details"));
        // Building the details screen from the captured intent gives it exactly the extras the
        // click passed.
        WebView_Explore_Uttarakhand details = Robolectric.buildActivity(WebView_Explore_Uttarakhand.class, intent).setup().get();

        assertEquals("Auli", details.getSupportActionBar().getTitle());
        WebView text = details.findViewById(R.id.webDetails);
        // The WebView is checked through its last loadData call, so the string resource text
        // itself must be what was loaded, not a URL to it.
        assertEquals(details.getString(R.string.details_auli), shadowOf(text).getLastLoadData().data);
        ImageView image = details.findViewById(R.id.image_view_explore);
        assertEquals(R.mipmap.auli1, shadowOf(image.getDrawable()).getCreatedFromResId());
        // Explore entries show the directions row; the adventure test below expects the same row
        // GONE.
        assertEquals(View.VISIBLE, details.findViewById(R.id.re).getVisibility());
        details.findViewById(R.id.dir).performClick();
        Intent maps = nextStarted();
        assertEquals(Intent.ACTION_VIEW, maps.getAction());
        // The place name has its spaces turned into plus signs, while the start keeps the quoted
        // saved position.
        assertEquals("https://www.google.com/maps/dir/'30.1,78.3'/Auli+Laga+Joshimath,+Uttarakhand", maps.getDataString());
        // The intent names the maps app's package, so it does not open a chooser.
        assertEquals("com.google.android.apps.maps", maps.getComponent().getPackageName());
    }

    @Test
    public void adventureTileHasNoDirections() {
        // Row 3 of the sports grid goes through the same details screen, here with the paragliding
        // text.
        row((RecyclerView) activity.findViewById(R.id.recyclerView_sports), 3).performClick();
        WebView_Explore_Uttarakhand details = Robolectric.buildActivity(WebView_Explore_Uttarakhand.class, nextStarted()).setup().get();
        assertEquals(details.getString(R.string.details_paragliding), shadowOf((WebView) details.findViewById(R.id.webDetails)).getLastLoadData().data);
        // With the directions row GONE, an adventure entry offers no dir button to press.
        assertEquals(View.GONE, details.findViewById(R.id.re).getVisibility());
    }

    @Test
    public void emergencyGridShowsItsNumbersAndCallsThemThroughHome() {
        RecyclerView grid = activity.findViewById(R.id.recyclerView1);
        // The grid holds ten emergency numbers, and position 0 is 108 with its own drawable.
        assertEquals(10, grid.getAdapter().getItemCount());
        View cell = grid.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(R.drawable.emergency_one_zero_eight, shadowOf(((ImageView) cell.findViewById(R.id.image)).getDrawable()).getCreatedFromResId());
        assertEquals("108", ((TextView) cell.findViewById(R.id.number)).getText().toString());
        // The first click happens without CALL_PHONE, so no intent is started and a denial toast
        // appears instead. Once the permission is granted, the same click starts ACTION_CALL to
        // tel:108.
        cell.performClick();
        assertEquals(null, nextStarted());
        assertEquals("Permission Call Phone denied", ShadowToast.getTextOfLatestToast());
        // Granting on the application shadow makes the next permission check pass with no dialog.
        shadowOf(TestSupport.app()).grantPermissions(Manifest.permission.CALL_PHONE);
        cell.performClick();
        Intent call = nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:108", call.getDataString());
    }

    @Test
    public void findNearMeOpensMapsSearches() {
        Spinner nearMe = activity.findViewById(R.id.near_me);
        // idle() runs queued main-looper work, so the spinner's first selection has been handled;
        // that selection, position 0, must start nothing.
        idle();
        assertEquals(null, nextStarted());
        // Each setSelection is followed by idle(), so the selection listener has fired before
        // nextStarted is read.
        nearMe.setSelection(1);
        idle();
        assertEquals("https://www.google.com/maps/search/policestation+near+me/", nextStarted().getDataString());
        // Position 12 is the traffic search. Unlike position 1, it uses maps/place rather than
        // maps/search and names the maps activity class.
        nearMe.setSelection(12);
        idle();
        Intent traffic = nextStarted();
        assertEquals("https://www.google.com/maps/place/traffic+near+me/", traffic.getDataString());
        assertEquals("com.google.android.maps.MapsActivity", traffic.getComponent().getClassName());
    }

    @Test
    public void tilesOpenTheirScreens() {
        // tiles and screens are paired by index. A tile added without its screen at the same index
        // throws when the loop reaches it, and extra screens go unchecked.
        int[] tiles = {R.id.img_Kedarnath, R.id.btn_badrinath, R.id.btn_gangotri, R.id.btn_yamunotri, R.id.btn_mansrovar,
                R.id.btn_hem_Kund, R.id.helicopter_service, R.id.reJamm, R.id.reTrafficStatus, R.id.reAccidentProneArea,
                R.id.ll_police, R.id.ll_hospital, R.id.ll_weather};
        Class<?>[] screens = {Kedarnath_InfoActivity.class, Badrinath_InfoActivity.class, Gangotri_InfoActivity.class,
                Yamunotri_InfoActivity.class, Kailash_InfoActivity.class, Hemkund_InfoActivity.class, HelicopterService.class,
                StuckInJam.class, Traffic_VIew_Activity.class, AccidentProneArea.class, Uttarakhand_police_Details.class,
                Hospital_Details.class, WeatherForecast.class};
        for (int i = 0; i < tiles.length; i++) {
            activity.findViewById(tiles[i]).performClick();
            assertEquals(screens[i].getName(), nextStarted().getComponent().getClassName());
        }
        // These twelve tiles all open CharDhamServices, told apart only by the name extra; names
        // pairs with services by index.
        int[] services = {R.id.img_travelTips, R.id.img_trekkingTips, R.id.ll_petrolPump, R.id.ll_Fire, R.id.ll_Atm,
                R.id.ll_Hotels, R.id.ll_restaurent, R.id.ll_Dhaba, R.id.ll_guesthouse, R.id.ll_homestay, R.id.ll_GMVN, R.id.ll_KMVN};
        String[] names = {"Taxi Service", "Bus Service", "Petrol Pump", "Fire Station", "ATM", "Hotel", "Restaurant",
                "Trekking Agency", "Guest House", "Home Stay", "GMVN", "KMVN"};
        for (int i = 0; i < services.length; i++) {
            activity.findViewById(services[i]).performClick();
            Intent intent = nextStarted();
            assertEquals(CharDhamServices.class.getName(), intent.getComponent().getClassName());
            assertEquals(names[i], intent.getStringExtra("name"));
        }
        // These tiles sit inside the fragment currently held by frame_container, so they are
        // looked up in that fragment's view, not on the activity.
        int[] fragmentTiles = {R.id.ll_help_me, R.id.ll_emergency, R.id.ll_travel_guide};
        Class<?>[] fragments = {HelpSafe_Fragment.class, Emergency_Fragment.class, TravelGuide_Fragment.class};
        for (int i = 0; i < fragmentTiles.length; i++) {
            activity.getSupportFragmentManager().findFragmentById(R.id.frame_container).getView().findViewById(fragmentTiles[i]).performClick();
            // The fragment swap is committed asynchronously, so idle() runs it before the
            // container is checked.
            idle();
            assertTrue(fragments[i].isInstance(activity.getSupportFragmentManager().findFragmentById(R.id.frame_container)));
            // The next iteration finds its tile only if this pop brings back the fragment that
            // holds the tiles.
            activity.getSupportFragmentManager().popBackStackImmediate();
        }
    }
}
