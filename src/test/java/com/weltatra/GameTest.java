/*
 * Covers the path from a grid tap to a game and back. tap() clicks a grid item and returns the
 * intent it started, and tests build WebviewActivity from that intent. They then check the loaded
 * URL, the play counters in preferences, the XWalkView lifecycle log and back navigation.
 * Settings.LAST_PLAYED carries the chosen game from the grid to the game screen, so tests read it
 * right after a tap. Further tests cover the fixed game_url mode, the exit confirmation and the
 * analytics lines each activity logs on start and stop.
 */
package com.weltatra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.xwalk.core.XWalkView;

import java.util.Arrays;

public class GameTest extends WeltatraTest {
    /** Taps a game in the grid and returns the activity the tap started. */
    static Intent tap(MainActivity activity, int position) {
        ((GridView) activity.findViewById(R.id.grid)).performItemClick(null, position, position);
        // getNextStartedActivity removes the intent from Robolectric's queue, so a later call
        // returns only intents started after this one.
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * The game view is the first child of the R.id.webview container, and the cast expects an
     * XWalkView there.
     */
    static XWalkView gameView(WebviewActivity activity) {
        return (XWalkView) ((ViewGroup) activity.findViewById(R.id.webview)).getChildAt(0);
    }

    @Test
    public void tappingHtml5GamePlaysItInGameView() throws Exception {
        MainActivity grid = startGrid().get();
        Intent started = tap(grid, 0);
        assertEquals(WebviewActivity.class.getName(), started.getComponent().getClassName());
        // An HTML5 game finishes the grid, which is why back from the game must start MainActivity
        // again.
        assertTrue(grid.isFinishing());
        assertEquals("tetra", Settings.LAST_PLAYED.id);

        ActivityController<WebviewActivity> game = Robolectric.buildActivity(WebviewActivity.class, started).setup();
        // Setting up the game screen counts the play and sets Started. AdsTest relies on Started
        // for the return interstitial.
        assertEquals(1, preferences().getInt("GamesPlayed", 0));
        assertTrue(preferences().getBoolean("Started", false));
        XWalkView view = gameView(game.get());
        // For the game with id tetra, the page is expected under play/tetra/index.html on the test
        // server.
        assertEquals(server.base() + "/mobile/weltatra/games/play/tetra/index.html", view.getUrl());
        // Visibility is waited for, because it changes only after the main looper has run.
        waitFor(() -> view.getVisibility() == View.VISIBLE);

        // Clearing the log first keeps only the lifecycle lines. The expected list reads: pause
        // gives pauseTimers and onHide, resume gives resumeTimers and onShow, stop adds nothing,
        // and destroy loads about:blank before onDestroy.
        ShadowLog.clear();
        game.pause().resume().pause().stop().destroy();
        assertEquals(Arrays.asList("pauseTimers", "onHide", "resumeTimers", "onShow", "pauseTimers", "onHide",
                "load about:blank", "onDestroy"), logs("XWalkView"));
    }

    @Test
    public void highscoreGameOpensGameViewAndWebGameOpensBrowser() throws Exception {
        MainActivity grid = startGrid().get();

        // Position 2 is a web game. It opens the browser at its URL, keeps the grid running and
        // leaves LAST_PLAYED null.
        Intent browser = tap(grid, 2);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(server.base() + "/mobile/weltatra/games/new_app.html", browser.getDataString());
        assertFalse(grid.isFinishing());
        assertNull(Settings.LAST_PLAYED);

        // Position 1 is a highscore game. It also goes to the game view, and its type is recorded
        // in LAST_PLAYED.
        Intent game = tap(grid, 1);
        assertEquals(WebviewActivity.class.getName(), game.getComponent().getClassName());
        assertEquals("hexa-fever", Settings.LAST_PLAYED.id);
        assertEquals("highscore", Settings.LAST_PLAYED.type);
    }

    @Test
    public void backFromGameReturnsToGrid() throws Exception {
        WebviewActivity game = Robolectric.buildActivity(WebviewActivity.class, tap(startGrid().get(), 0)).setup().get();
        game.onBackPressed();

        assertTrue(game.isFinishing());
        // Back from a grid-started game finishes the game and starts MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void gameViewWithNoGamePickedClosesInsteadOfCrashing() {
        // as after the process was killed: the last played game is gone
        WebviewActivity game = Robolectric.buildActivity(WebviewActivity.class).setup().get();
        // LAST_PLAYED is null from pointAppAtServer and the intent has no extras, so setup must
        // end in finish rather than an exception.
        assertTrue(game.isFinishing());
    }

    @Test
    public void fixedGameUrlGoesStraightToGameAndBackLeavesIt() throws Exception {
        String gameUrl = server.base() + "/mobile/weltatra/games/play/tetra";
        // A catalogue game_url makes MainActivity skip the grid and start the game directly.
        // startGrid waits for an adapter, so it is not used here.
        catalogue("{\"game_url\": \"" + gameUrl + "\"}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(main::isFinishing);

        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), started.getComponent().getClassName());
        // The thumbnail is the game_url with /icons/icon.jpg appended.
        assertEquals(gameUrl + "/icons/icon.jpg", Settings.LAST_PLAYED.thumb);

        WebviewActivity game = Robolectric.buildActivity(WebviewActivity.class, started).setup().get();
        assertEquals(gameUrl, gameView(game).getUrl());
        game.onBackPressed();
        assertTrue(game.isFinishing());
        // In this mode back only finishes; no MainActivity is started, since there is no grid to
        // return to.
        assertNull(shadowOf(game).getNextStartedActivity());
    }

    @Test
    public void backOnGridAsksBeforeExit() throws Exception {
        MainActivity grid = startGrid().get();

        grid.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to exit?", shadowOf(dialog).getMessage().toString());
        click(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertFalse(dialog.isShowing());
        // The negative button keeps the app open, and the positive one below finishes it.
        assertFalse(grid.isFinishing());

        grid.onBackPressed();
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(grid.isFinishing());
    }

    @Test
    public void activitiesReportStartAndStopToAnalytics() throws Exception {
        ActivityController<MainActivity> grid = startGrid();
        App app = (App) RuntimeEnvironment.getApplication();
        assertNotNull(app.getDefaultTracker());
        // getDefaultTracker hands out one shared tracker on every call.
        assertSame(app.getDefaultTracker(), app.getDefaultTracker());

        Intent started = tap(grid.get(), 0);
        // The grid is paused and stopped before the game is built, which gives the order of the
        // expected log lines.
        grid.pause().stop();
        Robolectric.buildActivity(WebviewActivity.class, started).setup().pause().stop();

        assertEquals(Arrays.asList("activity start MainActivity", "activity stop MainActivity",
                "activity start WebviewActivity", "activity stop WebviewActivity"), logs("GAv4"));
    }
}
