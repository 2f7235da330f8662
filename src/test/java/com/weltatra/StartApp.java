package com.weltatra;

import android.app.Dialog;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app the way the Android host does: the games server replacement on 127.0.0.1,
 * the Play services package on the device, then the launcher activity; prints what the screen shows.
 * Run: mvn -q test -Dtest=StartApp
 */
public class StartApp extends WeltatraTest {
    @Test
    public void start() throws Exception {
        System.out.println("Weltatra: catalogue at " + Settings.GAMES_LIST_URL);

        GridView grid = (GridView) startGrid().get().findViewById(R.id.grid);
        // Waits until every game's thumbnail has been served, so the printout shows a loaded grid.
        drawUntil(grid, () -> thumbnailsServed() == Settings.GAME_LIST.size());

        System.out.println("Weltatra: grid of " + grid.getAdapter().getCount() + " games, thumbnails loaded");
        for (Game game : Settings.GAME_LIST) {
            System.out.println("  [" + game.type + "] " + game.name + "  thumb " + game.thumb);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        // No dialog may have been created; only a showing one is printed.
        if (dialog != null && dialog.isShowing()) {
            // The dialog may have no title view, then an empty title is printed.
            TextView title = (TextView) dialog.findViewById(android.R.id.title);
            System.out.println("Weltatra: dialog showing " + (title != null ? title.getText() : ""));
        }
    }
}
