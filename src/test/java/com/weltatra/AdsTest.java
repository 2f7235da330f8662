/*
 * Exercises the app's promotional dialogs, interstitial ads and rating prompt with Robolectric
 * against the local games server. Each test edits catalogue keys with catalogue(), starts the grid
 * or taps into a game, then checks the latest dialog, the "Ads" log lines written by
 * InterstitialAd, the started intents and the shared preferences. Throttling is checked by
 * starting again within one test: if the latest dialog is still the first one, no new dialog
 * appeared. The rating tests use the GamesPlayed and Voted preferences instead of catalogue keys.
 */
package com.weltatra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

public class AdsTest extends WeltatraTest {
    /**
     * Path the new-app dialog opens. Tests prefix it with server.base() and compare it with the
     * data of the started VIEW intent.
     */
    static final String NEW_APP_URL_PATH = "/mobile/weltatra/games/new_app.html";

    @Test
    public void newAppDialogOnGridAtMostOncePerInterval() throws Exception {
        // The test expects the second startGrid at the end to fall inside ads_interval 40.
        // pointAppAtServer resets AdManager.timeoutTime to 0 before each test, so the first start
        // may show the dialog.
        catalogue("{\"new_app_grid_on\": true, \"ads_interval\": 40}");
        MainActivity grid = startGrid().get();
        // getLatestDialog returns whichever dialog was created last, so this is the new-app dialog
        // only because this start shows nothing else.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(shadowOf(dialog).isCancelable());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.btn_close).getVisibility());

        // The image is new_app_img url-decoded, loaded from the server when the dialog is drawn
        drawUntil(dialog.getWindow().getDecorView(), () -> server.served.contains("/mobile/weltatra/games/new_app.png"));

        // click idles the main looper after performClick, so the dismissal and the startActivity
        // the button posted have run before the asserts.
        click(dialog.findViewById(R.id.btn_accept));
        assertFalse(dialog.isShowing());
        Intent promoted = shadowOf(grid).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, promoted.getAction());
        assertEquals(server.base() + NEW_APP_URL_PATH, promoted.getDataString());

        // A second start inside the interval must not create a dialog; assertSame proves that
        // nothing newer was added.
        startGrid();
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void newAppDialogThatCannotCloseShowsNoButtonsAndImageOpensApp() throws Exception {
        // With new_app_can_close false, the dialog cannot be cancelled and both buttons are
        // hidden, so only the image is left to tap.
        catalogue("{\"new_app_grid_on\": true, \"new_app_can_close\": false}");
        MainActivity grid = startGrid().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals(View.GONE, dialog.findViewById(R.id.btn_close).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.btn_accept).getVisibility());

        // Tapping the image dismisses the dialog and opens the same promoted URL as the accept
        // button.
        click(dialog.findViewById(R.id.ad));
        assertFalse(dialog.isShowing());
        assertEquals(server.base() + NEW_APP_URL_PATH, shadowOf(grid).getNextStartedActivity().getDataString());
    }

    @Test
    public void newAppDialogBeforeGame() throws Exception {
        // new_app_game_on makes the dialog appear when the game screen starts, so it is looked up
        // after WebviewActivity is set up.
        catalogue("{\"new_app_game_on\": true}");
        Intent started = GameTest.tap(startGrid().get(), 0);
        WebviewActivity game = Robolectric.buildActivity(WebviewActivity.class, started).setup().get();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        click(dialog.findViewById(R.id.btn_close));
        assertFalse(dialog.isShowing());
        // Closing the dialog must leave the game loaded at the URL of LAST_PLAYED, which the tap
        // set.
        assertEquals(Settings.LAST_PLAYED.url, GameTest.gameView(game).getUrl());
    }

    @Test
    public void interstitialOnReturnToGridAtMostOncePerInterval() throws Exception {
        // admob_id becomes the unit id that InterstitialAd puts in its log line, which ties the
        // shown ad to the catalogue.
        catalogue("{\"admob_grid_on\": true, \"admob_id\": \"unit-1\", \"admob_ads_interval\": 40}");
        // Started marks a return from a game, which is what brings up the interstitial on this
        // start.
        preferences().edit().putBoolean("Started", true).commit();
        startGrid();

        assertEquals(Collections.singletonList("interstitial shown unit-1"), logs("Ads"));
        // The default is true, so this passes only if the grid stored false, not if it merely left
        // the key unset.
        assertFalse(preferences().getBoolean("Started", true));
        // InterstitialAd.show clears loaded before calling onAdClosed, so isLoaded being true
        // means a new ad was loaded after the close.
        assertTrue(((App) RuntimeEnvironment.getApplication()).getAdmobManager().getAd().isLoaded());

        preferences().edit().putBoolean("Started", true).commit();
        startGrid();
        // Still one line: the second return falls inside admob_ads_interval, so no second
        // interstitial is shown.
        assertEquals(1, logs("Ads").size());
    }

    @Test
    public void gridGoesOnWhenNoInterstitialLoaded() throws Exception {
        // An empty admob_id makes InterstitialAd.loadAd report onAdFailedToLoad, so nothing can be
        // shown. startGrid returning shows that the grid still filled its adapter.
        catalogue("{\"admob_grid_on\": true, \"admob_id\": \"\"}");
        preferences().edit().putBoolean("Started", true).commit();
        startGrid();

        assertTrue(logs("Ads").isEmpty());
    }

    @Test
    public void interstitialBeforeGame() throws Exception {
        catalogue("{\"admob_game_on\": true, \"admob_id\": \"unit-2\"}");
        Intent started = GameTest.tap(startGrid().get(), 0);
        WebviewActivity game = Robolectric.buildActivity(WebviewActivity.class, started).setup().get();

        // show() logs and closes at once, so the game page loads right after the ad.
        assertEquals(Collections.singletonList("interstitial shown unit-2"), logs("Ads"));
        assertEquals(Settings.LAST_PLAYED.url, GameTest.gameView(game).getUrl());
    }

    @Test
    public void rateAfterThirdGameStoresVoteAndOpensMarket() throws Exception {
        // With GamesPlayed at 3 and Voted unset, the grid asks for a rating on start.
        preferences().edit().putInt("GamesPlayed", 3).commit();
        MainActivity grid = startGrid().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Rate us!", shadowOf(dialog).getTitle().toString());

        // The positive button both stores Voted and opens APP_MARKET_URL.
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(preferences().getBoolean("Voted", false));
        assertEquals(Settings.APP_MARKET_URL, shadowOf(grid).getNextStartedActivity().getDataString());

        startGrid();
        // Once Voted is stored, later starts no longer ask.
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void rateOpensAppUrlWhenNoStoreAnswers() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // With checkActivities on, startActivity fails when no activity resolves the intent. The
        // market intent therefore fails, and only the browser registered below answers the APP_URL
        // fallback.
        shadowOf(app).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(Settings.APP_URL)), browser);
        // 6 is the next multiple of three, so the dialog appears here as well.
        preferences().edit().putInt("GamesPlayed", 6).commit();
        Activity grid = startGrid().get();

        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(Settings.APP_URL, shadowOf(grid).getNextStartedActivity().getDataString());
    }

    @Test
    public void notNowDismissesAndOnlyEveryThirdGameAsks() throws Exception {
        preferences().edit().putInt("GamesPlayed", 3).commit();
        startGrid();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Not now dismisses the dialog without writing Voted.
        click(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertFalse(dialog.isShowing());
        assertFalse(preferences().getBoolean("Voted", false));

        // 4 is not a multiple of three, so this start must not ask; assertSame shows the latest
        // dialog is still the dismissed one.
        preferences().edit().putInt("GamesPlayed", 4).commit();
        startGrid();
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
    }
}
