/*
 * Covers push and scheduled notifications. deliver() sends a GCM-style intent to the service the
 * manifest resolves and returns the first posted notification. scheduledService() reads which
 * service the next alarm would start. Tests cover token registration through
 * RegistrationIntentService, the Play services check, big-picture and big-text notifications,
 * scheduling on start and on boot, and when NotificationService posts, stops and releases its wake
 * lock. pointAppAtServer installs the Play services package before each test, so one test removes
 * it to take the error path.
 */
package com.weltatra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.PowerManager;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.android.gms.iid.InstanceID;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPowerManager;

import java.util.Arrays;
import java.util.List;

public class PushTest extends WeltatraTest {
    /**
     * Thumbnail path on the test server, used where a notification image must load.
     */
    static final String THUMB = "/mobile/weltatra/games/thumbs/tetra.png";

    /**
     * Returns the notifications posted so far in this test; deliver() and the scheduled test read
     * index 0.
     */
    static List<Notification> notifications() {
        Application app = RuntimeEnvironment.getApplication();
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    static String scheduledService() {
        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        // The alarm's PendingIntent is unwrapped to its saved intent so that only the target class
        // name is compared.
        return shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation).getSavedIntent().getComponent().getClassName();
    }

    /** Delivers a message to the service the manifest routes GCM messages to. */
    static Notification deliver(String title, String message, String image) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(GcmListenerService.ACTION_RECEIVE).setPackage(app.getPackageName());
        List<ResolveInfo> services = app.getPackageManager().queryIntentServices(intent, 0);
        // Asserting the resolved service first makes a manifest change fail here rather than
        // later.
        assertEquals(GcmListenerService.class.getName(), services.get(0).serviceInfo.name);

        // The from extra carries Settings.GCM_ID as the sender; title and message become the
        // notification's title and text.
        intent.setClassName(app, services.get(0).serviceInfo.name)
                .putExtra("from", Settings.GCM_ID).putExtra("title", title).putExtra("message", message);
        // Leaving image out takes the path without a picture.
        if (image != null) {
            intent.putExtra("image", image);
        }
        // Nothing waits after startCommand, so the notification, image included, must already be
        // posted when it returns.
        Robolectric.buildService(GcmListenerService.class, intent).create().startCommand(0, 1);
        return notifications().get(0);
    }

    @Test
    public void startRegistersTokenWithServer() throws Exception {
        startGrid();
        Application app = RuntimeEnvironment.getApplication();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(RegistrationIntentService.class.getName(), started.getComponent().getClassName());

        Robolectric.buildIntentService(RegistrationIntentService.class, started).create().startCommand(0, 1);
        // The service sends the token to the server, which records it in tokens; it is compared
        // with the token InstanceID gives for the same sender and scope.
        waitFor(() -> server.tokens.size() == 1);
        String token = InstanceID.getInstance(app).getToken(Settings.GCM_ID, GoogleCloudMessaging.INSTANCE_ID_SCOPE, null);
        assertEquals(token, server.tokens.get(0));
    }

    @Test
    public void startWithoutPlayServicesShowsTheirErrorAndDoesNotRegister() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Without the package, an error dialog shows and RegistrationIntentService is never
        // started.
        shadowOf(app.getPackageManager()).removePackage("com.google.android.gms");
        startGrid();

        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void messageWithImagePostsBigPictureThatOpensGrid() {
        Notification notification = deliver("New game", "Play Tetra now", server.base() + THUMB);

        assertEquals("New game", shadowOf(notification).getContentTitle().toString());
        assertEquals("Play Tetra now", shadowOf(notification).getContentText().toString());
        assertNotNull(shadowOf(notification).getBigPicture());
        // Tapping the notification must open MainActivity, the grid.
        assertEquals(MainActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void messageWithoutImageOrWithBrokenImagePostsBigText() {
        Notification plain = deliver("Hello", "No picture here", null);
        assertEquals("No picture here", shadowOf(plain).getBigText().toString());
        assertNull(shadowOf(plain).getBigPicture());

        // An image URL the server cannot serve must fall back to big text, as when no image is
        // given.
        Notification broken = deliver("Hello", "Picture is gone", server.base() + "/missing.png");
        assertEquals("Picture is gone", shadowOf(broken).getBigText().toString());
        assertNull(shadowOf(broken).getBigPicture());
    }

    @Test
    public void startAndBootScheduleGameNotifications() throws Exception {
        startGrid();
        assertEquals(NotificationService.class.getName(), scheduledService());

        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // The boot broadcast reaches its receiver only when the main looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(NotificationService.class.getName(), scheduledService());
    }

    @Test
    public void scheduledServicePostsRandomGameAndStops() throws Exception {
        startGrid();
        // Every game image points at the test server, so whichever game is picked at random, its
        // picture loads.
        Arrays.fill(NotificationData.GAMES_IMAGES, server.base() + THUMB);
        ServiceController<NotificationService> service = Robolectric.buildService(NotificationService.class).create().startCommand(0, 1);
        // The service stops itself after posting, so waiting for that stop means the notification
        // exists.
        waitFor(() -> shadowOf(service.get()).isStoppedBySelf());

        Notification notification = notifications().get(0);
        // The pick is random, so the test checks only that the title is one of GAMES_NAMES.
        assertTrue(Arrays.asList(NotificationData.GAMES_NAMES).contains(shadowOf(notification).getContentTitle().toString()));
        assertEquals("Tap to play.", shadowOf(notification).getContentText().toString());
        assertNotNull(shadowOf(notification).getBigPicture());
    }

    @Test
    public void scheduledServiceStartedTwiceReleasesItsWakeLock() throws Exception {
        ServiceController<NotificationService> service = Robolectric.buildService(NotificationService.class).create().startCommand(0, 1);
        PowerManager.WakeLock first = ShadowPowerManager.getLatestWakeLock();
        // A second start command must not leave the first wake lock held once the service is
        // destroyed.
        service.startCommand(0, 2);
        waitFor(() -> shadowOf(service.get()).isStoppedBySelf());
        service.destroy();
        assertFalse(first.isHeld());
    }

    @Test
    public void scheduledServicePostsNothingWhenTurnedOffOrOffline() throws Exception {
        // startGrid stores auto_notifications false into autoNotifications, so this run stops
        // without posting.
        catalogue("{\"auto_notifications\": false}");
        startGrid();
        ServiceController<NotificationService> off = Robolectric.buildService(NotificationService.class).create().startCommand(0, 1);
        waitFor(() -> shadowOf(off.get()).isStoppedBySelf());

        Application app = RuntimeEnvironment.getApplication();
        preferences().edit().putBoolean("autoNotifications", true).commit();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ServiceController<NotificationService> offline = Robolectric.buildService(NotificationService.class).create().startCommand(0, 1);
        // Offline, the service stops at once without waiting, and it posts nothing.
        assertTrue(shadowOf(offline.get()).isStoppedBySelf());

        assertTrue(notifications().isEmpty());
    }
}
