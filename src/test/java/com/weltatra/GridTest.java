/*
 * Checks how MainActivity starts from the catalogue. Online, it fills the grid and copies ad and
 * notification settings into Settings and preferences. A failed catalogue request still hides the
 * loading icon, and an offline start shows a No Wifi alert whose button closes the app. Each test
 * edits catalogue keys with catalogue() before startGrid, which waits until the grid has an
 * adapter.
 */
package com.weltatra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.GridView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

public class GridTest extends WeltatraTest {
    @Test
    public void onlineStartFillsGridAndAppliesSettings() throws Exception {
        // Each key is checked below. ads_interval feeds CUSTOM_ADS_INTERVAL, and admob_id and
        // admob_ads_interval feed the interstitial settings.
        catalogue("{\"auto_notifications\": true, \"ads_interval\": 12, \"admob_id\": \"unit-7\", \"admob_ads_interval\": 9}");
        MainActivity activity = startGrid().get();
        GridView grid = (GridView) activity.findViewById(R.id.grid);

        // The shipped catalogue lists three games; GameTest relies on position 1 being hexa-fever.
        assertEquals(3, grid.getAdapter().getCount());
        assertEquals("hexa-fever", Settings.GAME_LIST.get(1).id);
        assertEquals(12, Settings.CUSTOM_ADS_INTERVAL);
        assertEquals("unit-7", Settings.ADMOB_INTERSTITIAL_ID);
        assertEquals(9, Settings.INTERSTITIAL_ADS_INTERVAL);
        assertTrue(preferences().getBoolean("autoNotifications", false));
        // The loading icon is hidden once the grid is filled.
        assertEquals(View.GONE, activity.findViewById(R.id.icon).getVisibility());

        // The screen draws the grid, and Ion loads one thumbnail per game from the server
        drawUntil(grid, () -> thumbnailsServed() == 3);
    }

    @Test
    public void catalogueWithoutAutoNotificationsTurnsThemOff() throws Exception {
        preferences().edit().putBoolean("autoNotifications", true).commit();
        // null removes the key from the served catalogue. A missing key must turn notifications
        // off rather than keep the stored true.
        catalogue("{\"auto_notifications\": null}");

        startGrid();

        assertFalse(preferences().getBoolean("autoNotifications", true));
    }

    @Test
    public void failedCatalogueRequestStillEndsLoadingAndShowsGrid() throws Exception {
        // The server has no such file, so the request fails. startGrid still returns, meaning the
        // adapter was set, and the icon must be hidden anyway.
        Settings.GAMES_LIST_URL = server.base() + "/missing.json";
        MainActivity activity = startGrid().get();
        assertEquals(View.GONE, activity.findViewById(R.id.icon).getVisibility());
    }

    @Test
    public void offlineStartShowsNoWifiAndCloseFinishes() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app treat the device as offline. No grid is filled, so
        // startGrid is not used.
        shadowOf(cm).setActiveNetworkInfo(null);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("No Wifi", shadowOf(dialog).getTitle().toString());
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(activity.isFinishing());
    }
}
