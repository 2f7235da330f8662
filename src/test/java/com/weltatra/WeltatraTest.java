package com.weltatra;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import games.GamesServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.net.ContentHandler;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.stream.Stream;

/**
 * Runs the app against the games server replacement (stubs/server), serving a copy of stubs/www
 * whose catalogue each test may change.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class WeltatraTest {
    static final String CATALOGUE = "mobile/weltatra/games/data.json";
    static Path root;
    static GamesServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Android's URLConnection.getContent() gives the response stream whatever its type, where
        // the desktop JVM would make an AWT image source of an image: the host does it Android's way.
        try {
            // The factory can be set once per JVM; a second call throws an Error, caught below.
            URLConnection.setContentHandlerFactory(type -> new ContentHandler() {
                @Override
                public Object getContent(URLConnection connection) throws IOException {
                    return connection.getInputStream();
                }
            });
        } catch (Error alreadySet) {
            // set by an earlier test class in this JVM
        }
        Path www = Paths.get("stubs/www");
        root = Files.createTempDirectory("www");
        List<Path> files = new ArrayList<>();
        try (Stream<Path> walk = Files.walk(www)) {
            walk.filter(Files::isRegularFile).forEach(files::add);
        }
        for (Path file : files) {
            Path copy = root.resolve(www.relativize(file).toString());
            Files.createDirectories(copy.getParent());
            Files.copy(file, copy);
        }
        // Tests reach the server only through server.base(), never a fixed port.
        server = new GamesServer(0, root);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void pointAppAtServer() throws Exception {
        // Settings are static and outlive a test, so every field a test may change is reset here.
        Settings.GAMES_LIST_URL = server.base() + "/" + CATALOGUE;
        Settings.GCM_URL = server.base() + GamesServer.REGISTER_PATH;
        Settings.GAME_URL = "";
        Settings.GAME_LIST = new ArrayList<>();
        Settings.LAST_PLAYED = null;
        // A new app process starts with no ad shown yet
        for (Class<?> manager : new Class<?>[] {AdManager.class, AdmobManager.class}) {
            // timeoutTime is a private static field; 0 makes both managers treat no ad as shown
            // yet.
            java.lang.reflect.Field timeout = manager.getDeclaredField("timeoutTime");
            timeout.setAccessible(true);
            timeout.setLong(null, 0);
        }
        // The device has the Play services package
        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(gms);
        server.tokens.clear();
        server.served.clear();
        // Every test starts from the shipped catalogue unchanged.
        catalogue("{}");
    }

    /** Serves the shipped catalogue with the given keys changed (null removes a key). */
    static void catalogue(String changes) throws Exception {
        // Always read from stubs/www, so changes from earlier calls never accumulate.
        JsonObject json = JsonParser.parseString(Files.readString(Paths.get("stubs/www", CATALOGUE))).getAsJsonObject();
        JsonParser.parseString(changes).getAsJsonObject().entrySet().forEach(e -> {
            // Removed first so an existing key is replaced; a JSON null leaves it removed.
            json.remove(e.getKey());
            if (!e.getValue().isJsonNull()) {
                json.add(e.getKey(), e.getValue());
            }
        });
        Files.write(root.resolve(CATALOGUE), json.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** Starts MainActivity and waits until its grid is filled from the catalogue. */
    static ActivityController<MainActivity> startGrid() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        GridView grid = (GridView) controller.get().findViewById(R.id.grid);
        // The adapter is set only after the catalogue request ends, whether it succeeded or
        // failed.
        waitFor(() -> grid.getAdapter() != null);
        return controller;
    }

    /** Clicks a view, then runs what the click posted to the main looper. */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Draws the view as the screen does (Ion loads an image when it is drawn) until the condition holds. */
    static void drawUntil(View view, Callable<Boolean> condition) throws Exception {
        Canvas screen = new Canvas(Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888));
        waitFor(() -> {
            view.draw(screen);
            return condition.call();
        });
    }

    static long thumbnailsServed() {
        // distinct counts each thumbnail once even when it was served more than once.
        return server.served.stream().filter(path -> path.contains("/thumbs/")).distinct().count();
    }

    /** The app's preferences, as MainActivity, WebviewActivity and NotificationService keep them. */
    static SharedPreferences preferences() {
        // Mode 0 is MODE_PRIVATE; the name must match the one the app uses.
        return RuntimeEnvironment.getApplication().getSharedPreferences("com.weltatra", 0);
    }

    static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        ShadowLog.getLogsForTag(tag).forEach(item -> messages.add(item.msg));
        return messages;
    }

    /** Runs the main looper, 20 ms of its clock at a time, until the condition holds, for at most ten seconds. */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        // Ten seconds in nanoseconds: 10 × 1,000,000,000.
        long end = System.nanoTime() + 10_000_000_000L;
        while (System.nanoTime() < end) {
            // Advancing the looper clock runs delayed posts; the sleep gives server and loader
            // threads real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out waiting");
    }
}
