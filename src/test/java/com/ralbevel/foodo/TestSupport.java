package com.ralbevel.foodo;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.widget.DrawerLayout;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;
import com.ralbevel.foodo.helper.SharedPrefs;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;

import backend.BackendServer;

/**
 * What the tests share: the backend replacement on this machine (the base-URL setting points at
 * it), the seeded user's login, a local SMTP server, and waiting for answers on the main looper.
 */
public final class TestSupport {
    public static final String SEEDED_TOKEN = "token-asha";
    private static BackendServer backend;
    private static GreenMail mail;

    private TestSupport() {
    }

    /** Starts the backend replacement once (then reseeds it) and points foodo.base_url at it. */
    public static BackendServer backend() throws IOException {
        if (backend == null) {
            backend = BackendServer.start(0, Paths.get("stubs/backend-seed.json"));
            System.setProperty("foodo.base_url", backend.url());
        } else {
            backend.reset();
        }
        return backend;
    }

    /** Stores the seeded, logged-in user with a delivery address, as after the first login. */
    public static SharedPrefs loginSeededUser() {
        SharedPrefs prefs = new SharedPrefs(RuntimeEnvironment.getApplication());
        prefs.setAccessToken(SEEDED_TOKEN);
        prefs.setName("Asha");
        prefs.setMobile("9876543210");
        prefs.setHouseNumber("12");
        prefs.setLocality("Station Road");
        prefs.setColonyName("Bank More");
        prefs.setCity("Dhanbad");
        return prefs;
    }

    /** A local SMTP server; foodo.smtp.host and foodo.smtp.port point at it. */
    public static GreenMail mail() throws Exception {
        if (mail == null) {
            int port;
            try (ServerSocket socket = new ServerSocket(0)) {
                port = socket.getLocalPort();
            }
            mail = new GreenMail(new ServerSetup(port, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
            mail.start();
            System.setProperty("foodo.smtp.host", "127.0.0.1");
            System.setProperty("foodo.smtp.port", String.valueOf(port));
        }
        mail.purgeEmailFromAllMailboxes();
        return mail;
    }

    /** How many listeners the database replacement holds under this top-level key. */
    public static int databaseListeners(String key) throws Exception {
        Field references = FirebaseDatabase.class.getDeclaredField("listenedPaths");
        Field path = DatabaseReference.class.getDeclaredField("path");
        references.setAccessible(true);
        path.setAccessible(true);
        int count = 0;
        for (Object reference : (List<?>) references.get(FirebaseDatabase.getInstance())) {
            if (key.equals(((List<?>) path.get(reference)).get(0))) {
                count++;
            }
        }
        return count;
    }

    /** Retrofit answers arrive on the main looper, which Robolectric keeps paused. */
    public static void idleMainUntil(Callable<Boolean> done, long timeoutMs) throws Exception {
        long deadline = System.currentTimeMillis() + timeoutMs;
        while (!done.call() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The drawer slides only in computeScroll(). */
    public static void settleDrawer(DrawerLayout drawer) {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
    }
}
