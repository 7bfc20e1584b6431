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
import java.util.function.BooleanSupplier;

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
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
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
