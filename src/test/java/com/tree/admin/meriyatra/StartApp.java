/*
 * Runs one scripted session from launch to a saved position and draws PNGs along the way. Each
 * step waits on state that the one before produces, so the order cannot change. The positive
 * button must be pressed before the session's DB status turns "1". The permission result must
 * arrive before a location service is queued. That service must run before a simulated fix can be
 * stored. NATIVE graphics mode and the fixed screen qualifier make the screenshots real pixels at
 * a known size.
 */
package com.tree.admin.meriyatra;

import static com.tree.admin.meriyatra.TestSupport.find;
import static com.tree.admin.meriyatra.TestSupport.waitUntil;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.tree.admin.meriyatra.services.LocationMonitoringService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import stubserver.StubServer;

/**
 * Starts the app as a user does (README): the server stand-in on 127.0.0.1, then the launcher
 * DashBoard; types the mobile number given as -Dphone into the first-launch prompt, allows the
 * location and reports a position, and leaves screenshots in target/screenshots. Not part of the
 * test run: mvn test -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws IOException {
        StubServer server = TestSupport.server();
        System.out.println("Server stand-in on " + server.getBaseUrl());
        DashBoard activity = Robolectric.buildActivity(DashBoard.class).setup().get();

        // The first-launch prompt is the latest dialog, and find walks its decor view for the
        // first EditText. -Dphone overrides the number typed into it, which defaults to
        // "9876543210".
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        find(dialog.getWindow().getDecorView(), EditText.class).setText(System.getProperty("phone", "9876543210"));
        screenshot(activity.getWindow().getDecorView(), dialog.getWindow().getDecorView(), "1-mobile-number.png");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        SessionManager session = new SessionManager(activity);
        // waitUntil pumps the main looper until KEY_DB_Status reads "1", the same value
        // TestSupport.login stores for a returning user.
        waitUntil(() -> "1".equals(session.getUserDetails().get(SessionManager.KEY_DB_Status)));
        System.out.println("Logged in as " + session.getUserDetails().get(SessionManager.KEY_Phone) + ", police data stored");
        screenshot(activity.getWindow().getDecorView(), null, "2-home.png");

        // the user allows the calls, then the location; the device reports a position (Rishikesh)
        shadowOf(TestSupport.app()).grantPermissions(Manifest.permission.CALL_PHONE);
        // Robolectric does not deliver permission results on its own, so the grant is set on the
        // shadow and the callback is invoked by hand with DashBoard's matching request code.
        activity.onRequestPermissionsResult(DashBoard.CALL_PERMISSION_REQUEST_CODE,
                new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(TestSupport.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        activity.onRequestPermissionsResult(DashBoard.LOCATION_PERMISSION_REQUEST_CODE,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_GRANTED});
        // Robolectric queues started services without running them, so the one DashBoard started
        // is built from its queued Intent and run with create and startCommand. The simulated fix
        // can then reach it, and idle delivers the pending work so the session holds the position.
        Robolectric.buildService(LocationMonitoringService.class, shadowOf(activity).getNextStartedService()).create().startCommand(0, 1);
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(PositionTest.location(30.0869, 78.2676));
        TestSupport.idle();
        System.out.println("Position saved: " + session.getUserDetails().get(SessionManager.KEY_LATITUDE) + ", "
                + session.getUserDetails().get(SessionManager.KEY_LONGITUDE));
        // the whole home screen as it scrolls
        ViewGroup home = (ViewGroup) activity.getSupportFragmentManager().findFragmentById(R.id.frame_container).getView();
        screenshot(home.getChildAt(0), null, "3-home-scrolled.png");
    }

    /** Draws the window, and the dialog's window over it, into target/screenshots/name. */
    private static void screenshot(View window, View dialog, String name) throws IOException {
        // The bitmap takes the window's laid-out size, so the view must already be measured; a
        // zero width or height would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        window.draw(canvas);
        if (dialog != null) {
            // A translucent black fill dims the window before the dialog is drawn centered on it.
            // For example, an 822-pixel-wide window and a 700-pixel dialog shift it right by 61.
            canvas.drawColor(0x99000000);
            canvas.translate((window.getWidth() - dialog.getWidth()) / 2f, (window.getHeight() - dialog.getHeight()) / 2f);
            dialog.draw(canvas);
        }
        // The path is relative to the working directory, and mkdirs creates the folder on first
        // use.
        File file = new File("target/screenshots", name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot " + file.getAbsolutePath());
    }
}
