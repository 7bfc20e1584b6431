package com.tree.admin.meriyatra;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.StubServer;

/**
 * What the tests share: the server stand-in on 127.0.0.1 (ApiClient pointed at it), a session,
 * waiting for Retrofit callbacks on the main looper, and looking into views and the database.
 */
public final class TestSupport {

    private static StubServer server;

    public static StubServer server() throws IOException {
        if (server == null) {
            server = StubServer.start(0);
        }
        System.setProperty("meriyatra.api.url", server.getBaseUrl());
        return server;
    }

    /** Points ApiClient at a port where nothing listens: any call fails. */
    public static void serverGone() {
        System.setProperty("meriyatra.api.url", "http://127.0.0.1:9/sdrf/");
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A user who has logged in before, with the police data stored and the given position. */
    public static SessionManager login(String lat, String lng) {
        SessionManager session = new SessionManager(app());
        session.createLoginSession("9876543210", lng, lat, "1");
        return session;
    }

    public static void offline() {
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Takes the app's calls on a port of its own, to answer them only when a test says so. */
    public static ServerSocket holdingServer() throws IOException {
        ServerSocket server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        server.setSoTimeout(10000);
        System.setProperty("meriyatra.api.url", "http://127.0.0.1:" + server.getLocalPort() + "/sdrf/");
        return server;
    }

    /** The next call made to the holding server, its request read. */
    public static Socket takeCall(ServerSocket server) throws IOException {
        Socket call = server.accept();
        InputStream in = call.getInputStream();
        StringBuilder head = new StringBuilder();
        while (!head.toString().endsWith("\r\n\r\n")) {
            head.append((char) in.read());
        }
        Matcher length = Pattern.compile("(?i)content-length: (\\d+)").matcher(head);
        in.readNBytes(length.find() ? Integer.parseInt(length.group(1)) : 0);
        return call;
    }

    /** Answers a taken call with this JSON. */
    public static void answer(Socket call, String json) throws IOException {
        try (call) {
            call.getOutputStream().write(("HTTP/1.1 200 OK\r\nContent-Type: application/json\r\nContent-Length: "
                    + json.length() + "\r\nConnection: close\r\n\r\n" + json).getBytes());
        }
    }

    /** Waits, without running it, until something is queued for the main thread. */
    public static void waitUntilQueued() {
        long end = System.currentTimeMillis() + 10000;
        while (shadowOf(Looper.getMainLooper()).isIdle()) {
            if (System.currentTimeMillis() > end) {
                fail("nothing queued");
            }
            sleep(20);
        }
    }

    static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until done holds, for up to ten seconds. */
    public static void waitUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            sleep(20);
        }
    }

    /** Waits until the list has rows and returns how many. */
    public static int rows(RecyclerView recyclerView) {
        waitUntil(() -> recyclerView.getAdapter() != null && recyclerView.getAdapter().getItemCount() > 0);
        return recyclerView.getAdapter().getItemCount();
    }

    /** The row at position, created and bound as the list would. */
    @SuppressWarnings("unchecked")
    public static View row(RecyclerView recyclerView, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = recyclerView.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(recyclerView, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    public static Intent nextStarted() {
        return shadowOf(app()).getNextStartedActivity();
    }

    public static int count(String sql, String... args) {
        Cursor cursor = new SQLiteHelper(app()).getReadableDatabase().rawQuery(sql, args);
        cursor.moveToFirst();
        int count = cursor.getInt(0);
        cursor.close();
        return count;
    }

    /** The first view of that type under root. */
    public static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private TestSupport() {
    }
}
