/*
 * Drives single screens under Robolectric and checks what each one shows and which Intent it
 * fires: the traffic map, a weather district's forecast page, disaster contacts and their calls,
 * pinch zoom on the route map, the contact and about pages, a notification image fetched over
 * HTTP, and the national parks screen. Each test builds its activity with
 * Robolectric.buildActivity(...).setup(), acts on views directly, and reads started activities,
 * toasts and permission requests through shadows. TestSupport supplies the shared steps: login
 * stores the session, server points the API at the StubServer, row binds a list row, and
 * nextStarted pops the next started Intent. nextStarted returns null when nothing was started,
 * which the tests use to prove that a click did nothing.
 */
package com.tree.admin.meriyatra;

import static com.tree.admin.meriyatra.TestSupport.login;
import static com.tree.admin.meriyatra.TestSupport.nextStarted;
import static com.tree.admin.meriyatra.TestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.tree.admin.meriyatra.Adapters.Notification_Adapter;
import com.tree.admin.meriyatra.chardham_service.NationalParks;
import com.tree.admin.meriyatra.details_activity.Disaster_Activity;
import com.tree.admin.meriyatra.details_activity.StuckInJam;
import com.tree.admin.meriyatra.model_items.Notification_Items;
import com.tree.admin.meriyatra.utils.TouchImageView;
import com.tree.admin.meriyatra.weather.WeatherForecast;
import com.tree.admin.meriyatra.weather.WebView_For_Forecaste;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * The saved session position decides the map link. A real position centers a traffic layer at
     * zoom 14 on it, while "0","0" counts as no position and falls back to a plain "traffic near
     * me" place search.
     */
    @Test
    public void stuckInJamShowsTheTrafficAroundTheSavedPosition() {
        // The session is stored before the activity is built, so the screen sees this position.
        login("30.0869", "78.2676");
        StuckInJam activity = Robolectric.buildActivity(StuckInJam.class).setup().get();
        activity.findViewById(R.id.btn_viewtraffic).performClick();
        Intent maps = nextStarted();
        assertEquals("https://www.google.com/maps/@?api=1&map_action=map&center=30.0869,78.2676&zoom=14&layer=traffic", maps.getDataString());
        // The component check shows that the Intent names the Maps activity explicitly instead of
        // leaving the choice to the system.
        assertEquals("com.google.android.maps.MapsActivity", maps.getComponent().getClassName());

        // no position yet
        login("0", "0");
        // A fresh activity is built after the second login, so the new "0","0" position is the one
        // that is read and the click starts the fallback search.
        Robolectric.buildActivity(StuckInJam.class).setup().get().findViewById(R.id.btn_viewtraffic).performClick();
        assertEquals("https://www.google.com/maps/place/traffic+near+me/", nextStarted().getDataString());
    }

    /**
     * The district list holds 13 entries, and position 4 is Chamoli. Clicking it starts
     * WebView_For_Forecaste, whose WebView loads the URL carried in that Intent.
     */
    @Test
    public void aWeatherDistrictOpensItsForecastPage() {
        WeatherForecast activity = Robolectric.buildActivity(WeatherForecast.class).setup().get();
        RecyclerView districts = activity.findViewById(R.id.recyclerView);
        assertEquals(13, districts.getAdapter().getItemCount());
        // row creates and binds a fresh holder for the position instead of reading an on-screen
        // child, so the row exists even if the list has not laid it out.
        View chamoli = row(districts, 4);
        assertEquals("Chamoli", ((TextView) chamoli.findViewById(android.R.id.text1)).getText().toString());
        chamoli.performClick();
        Intent intent = nextStarted();
        assertEquals(WebView_For_Forecaste.class.getName(), intent.getComponent().getClassName());
        // The captured Intent is fed back into a new activity, so the forecast page is tested with
        // exactly the extras the list sent.
        WebView_For_Forecaste page = Robolectric.buildActivity(WebView_For_Forecaste.class, intent).setup().get();
        // The WebView is taken as the first child of the content frame, which matches a page whose
        // whole content view is the WebView.
        WebView webView = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("http://14.139.247.11/citywx/city_weather.php?id=42116", shadowOf(webView).getLastLoadedUrl());
    }

    /**
     * A contact row spreads its numbers over up to four TextViews (tv_no to tv_no4) and hides the
     * block when there are none. Dialing needs CALL_PHONE, which the screen requests as it opens.
     */
    @Test
    public void disasterContactsSplitTheirNumbersAndCallEach() {
        Disaster_Activity activity = Robolectric.buildActivity(Disaster_Activity.class).setup().get();
        RecyclerView contacts = activity.findViewById(R.id.recyclerView);
        View planning = row(contacts, 19);
        // The first field keeps the " , " separator that follows it, so the joining text stays on
        // the earlier number.
        assertEquals("9000000015 , ", ((TextView) planning.findViewById(R.id.tv_no)).getText().toString());
        assertEquals("0135-2000008", ((TextView) planning.findViewById(R.id.tv_no4)).getText().toString());
        assertEquals(View.VISIBLE, planning.findViewById(R.id.tv_no4).getVisibility());
        // asked on opening; no call until it is granted
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // Clearing the queue first means the assertNull below proves that the click started
        // nothing, not just that leftovers were popped.
        shadowOf(TestSupport.app()).clearNextStartedActivities();
        // Robolectric denies CALL_PHONE until grantPermissions, so this click may only show the
        // denial toast.
        planning.findViewById(R.id.tv_no2).performClick();
        assertNull(nextStarted());
        assertEquals("Permission Call Phone denied", ShadowToast.getTextOfLatestToast());
        shadowOf(TestSupport.app()).grantPermissions(Manifest.permission.CALL_PHONE);
        planning.findViewById(R.id.tv_no2).performClick();
        Intent call = nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The dialed URI keeps the field text as shown, including the "(R)" suffix.
        assertEquals("tel:9000000016 (R)", call.getDataString());
        // no number: no number block
        assertEquals(View.GONE, row(contacts, 1).findViewById(R.id.re1).getVisibility());
        // a card recycled from a row of four numbers shows only its own one
        RecyclerView.ViewHolder card = contacts.findViewHolderForAdapterPosition(0);
        // Rebinding one holder from row 19 (four numbers) to row 0 (one number) checks that
        // binding resets the extra fields to GONE. RecyclerView reuses holders, so stale
        // visibility would otherwise carry into the next row.
        contacts.getAdapter().bindViewHolder(card, 19);
        contacts.getAdapter().bindViewHolder(card, 0);
        assertEquals("9000000001", ((TextView) card.itemView.findViewById(R.id.tv_no)).getText().toString());
        for (int id : new int[]{R.id.tv_no2, R.id.tv_no3, R.id.tv_no4}) {
            assertEquals(View.GONE, card.itemView.findViewById(id).getVisibility());
        }
    }

    /**
     * Builds a two-finger event centered on (x, y), with finger 0 at x - spread and finger 1 at x
     * + spread, so the fingers are 2 × spread apart. For example, spread 20 at x 200 puts them at
     * 180 and 220. Every event shares the given down time, so the view reads them as one gesture.
     */
    static MotionEvent pinch(long down, int action, float spread, float x, float y) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
        for (int i = 0; i < 2; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = x + (i == 0 ? -spread : spread);
            coords[i].y = y;
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        // After the pointer arrays come metaState 0, buttonState 0, x and y precision 1, deviceId
        // 0, edgeFlags 0, source 0 and flags 0.
        return MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, 2, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    /**
     * Reads the horizontal scale factor of the view's image matrix; the test divides it by the
     * fitted scale to get the zoom ratio.
     */
    static float scale(TouchImageView view) {
        float[] values = new float[9];
        view.getImageMatrix().getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /**
     * The route map opens with the drawable named in the "imagename" extra, fitted to the view. A
     * pinch widened far past the cap must then stop at four times the fitted scale.
     */
    @Test
    public void routeMapZoomsWithAPinchUpToFourTimes() {
        Route_Map_View_Activity activity = Robolectric.buildActivity(Route_Map_View_Activity.class,
                new Intent().putExtra("imagename", "chardham_index_map")).setup().get();
        TouchImageView map = (TouchImageView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        Drawable image = map.getDrawable();
        assertEquals(R.drawable.chardham_index_map, shadowOf(image).getCreatedFromResId());
        float fitted = scale(map);
        // Fitting takes the smaller of the two ratios. A 400×800 view and a 1000×1000 image give
        // min(0.4, 0.8) = 0.4, so the whole image stays inside the view.
        assertEquals(Math.min(map.getWidth() / (float) image.getIntrinsicWidth(), map.getHeight() / (float) image.getIntrinsicHeight()), fitted, 0.001f);

        float x = map.getWidth() / 2f, y = map.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        // The first finger goes down alone at x - 20, where finger 0 of the following pinch sits,
        // before the second finger joins.
        MotionEvent first = MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x - 20, y, 0);
        map.onTouchEvent(first);
        // Pointer index 1 is shifted into the action's index bits, marking the second pointer as
        // the one that went down.
        map.onTouchEvent(pinch(down, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 20, x, y));
        // Spread climbs from 40 to 1200 in 30 steps. The finger distance grows from 40 to 2400, a
        // 60-fold widening, so the final scale shows the clamp. The sleep moves each event's time
        // forward.
        for (float spread = 40; spread <= 1200; spread += 40) {
            SystemClock.sleep(10);
            map.onTouchEvent(pinch(down, MotionEvent.ACTION_MOVE, spread, x, y));
        }
        assertEquals(4f, scale(map) / fitted, 0.01f);
        // the zoomed image still covers the view
        float[] values = new float[9];
        map.getImageMatrix().getValues(values);
        // A non-positive x translation means the image's left edge sits at or beyond the view's
        // left edge, so the centered zoom left no gap on that side.
        assertTrue(values[Matrix.MTRANS_X] <= 0);
    }

    /**
     * About_app builds its page from the "key" extra. "Contact Us" becomes the title and shows
     * email and mobile, while "About App" shows only the about_app text with both hidden.
     */
    @Test
    public void contactUsShowsTheContactsAndAboutAppOnlyTheText() {
        About_app contact = Robolectric.buildActivity(About_app.class, new Intent().putExtra("key", "Contact Us")).setup().get();
        assertEquals("Contact Us", contact.getSupportActionBar().getTitle());
        assertEquals(View.VISIBLE, contact.findViewById(R.id.email).getVisibility());
        assertEquals(View.VISIBLE, contact.findViewById(R.id.mobile).getVisibility());
        contact.findViewById(R.id.mobile).performClick();
        assertNull(nextStarted());
        assertEquals("Permission Call Phone denied", ShadowToast.getTextOfLatestToast());
        shadowOf(TestSupport.app()).grantPermissions(Manifest.permission.CALL_PHONE);
        contact.findViewById(R.id.mobile).performClick();
        // After the grant, the same click dials the shown number.
        assertEquals("tel:5550100199", nextStarted().getDataString());
        // no mail app here
        shadowOf(TestSupport.app()).checkActivities(true);
        // With checkActivities(true), Robolectric fails startActivity when no activity resolves
        // the Intent, as on a device without a mail app, and the screen answers with a toast.
        contact.findViewById(R.id.tv1).performClick();
        assertEquals("Mail account not configured", ShadowToast.getTextOfLatestToast());

        About_app about = Robolectric.buildActivity(About_app.class, new Intent().putExtra("key", "About App")).setup().get();
        assertEquals(about.getString(R.string.about_app), ((TextView) about.findViewById(R.id.tv1)).getText().toString());
        assertEquals(View.GONE, about.findViewById(R.id.email).getVisibility());
        assertEquals(View.GONE, about.findViewById(R.id.mobile).getVisibility());
    }

    /**
     * A Notification_Items is parsed with Gson and bound through Notification_Adapter, which loads
     * its "image" name from the StubServer. waitUntil pumps the main looper until the drawable
     * arrives, and its width of 64 shows that the downloaded image was decoded.
     */
    @Test
    public void notificationImagesComeFromTheAppsServer() throws IOException {
        TestSupport.server();
        Notification_Items item = new Gson().fromJson("{\"title\":\"Road open\",\"message\":\"NH-7 is open\",\"date\":\"2026-05-01\",\"image\":\"sample.png\"}", Notification_Items.class);
        // Disaster_Activity only serves as a host for its RecyclerView; the next lines replace its
        // adapter.
        Disaster_Activity host = Robolectric.buildActivity(Disaster_Activity.class).setup().get();
        RecyclerView list = host.findViewById(R.id.recyclerView);
        list.setAdapter(new Notification_Adapter(host, new ArrayList<>(Collections.singletonList(item))));
        View row = row(list, 0);
        ImageView image = row.findViewById(R.id.imageView);
        assertEquals("Road open", ((TextView) row.findViewById(R.id.title)).getText().toString());
        TestSupport.waitUntil(() -> image.getDrawable() != null);
        assertEquals(64, image.getDrawable().getIntrinsicWidth());
    }

    /**
     * Checks only that the screen opens with its title and shown content.
     */
    @Test
    public void nationalParksOpens() {
        NationalParks activity = Robolectric.buildActivity(NationalParks.class).setup().get();
        assertEquals("National Parks", activity.getTitle());
        assertTrue(activity.findViewById(android.R.id.content).isShown());
    }
}
