/*
 * Shows the game stored in Settings.LAST_PLAYED in a GameWebview, and closes at once if no game is
 * set. onCreate may first show a loaded AdMob interstitial; in that case startGame runs only after
 * the ad closes or fails, and otherwise it runs directly. startGame counts the play in the
 * package's private SharedPreferences, may show a promotion dialog and builds the webview. The
 * webview's pause, resume and destroy calls follow the activity lifecycle, and Back returns to
 * MainActivity unless a fixed game URL is set.
 */
package com.weltatra;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.koushikdutta.ion.Ion;

public class WebviewActivity extends Activity
{
    /**
     * Stays null until startGame runs, so the lifecycle methods check it before use: while an
     * interstitial is showing, or after the early finish, no webview exists yet.
     */
    private GameWebview webview;
    private SharedPreferences.Editor editor;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);

        // Returning here skips all ad and webview setup, which leaves webview null.
        if (Settings.LAST_PLAYED == null) {
            finish();
            return;
        }

        if (Settings.ADMOB_GAMES_ON) {
            final AdmobManager admobManager = ((App)getApplication()).getAdmobManager();

            if (admobManager != null && admobManager.adAvailable()) {
                final InterstitialAd interstitialAd = admobManager.getAd();
                // When the manager reports an ad that has not finished loading, the game starts at
                // once and no new interstitial is requested.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {}
                        @Override
                        public void onAdClosed() {
                            // The closed and failed paths both start the game and then ask the
                            // manager for the next interstitial, so a later launch can show one.
                            startGame();
                            admobManager.requestNewInterstitial();
                        }
                        @Override
                        public void onAdFailedToLoad(int errorCode) {
                            startGame();
                            admobManager.requestNewInterstitial();
                        }
                    });
                    interstitialAd.show();
                } else {
                    startGame();
                }
            } else {
                startGame();
            }
        } else {
            startGame();
        }
    }

    private void startGame()
    {
        editor = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE).edit();
        final AdManager adManager = ((App)getApplication()).getAdManager();

        // The dialog only overlays the activity; the webview is still built and loaded below it,
        // so game start is not held up.
        if (Settings.NEW_APP_GAMES_ON && adManager.adAvailable())
            showNewAppAd();

        // Reads, increments and writes the counter: a stored 4 becomes 5, and a missing key
        // defaults to 0, so the first game stores 1.
        int games_played = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE).getInt("GamesPlayed", 0);
        ++games_played;
        editor.putInt("GamesPlayed", games_played).apply();
        editor.putBoolean("Started", true).apply();

        RelativeLayout webviewContainer = (RelativeLayout) findViewById(R.id.webview);
        // Both callbacks are empty, so page progress and completion trigger nothing here.
        WebViewCallbacks webviewCallbacks = new WebViewCallbacks() {
            @Override
            public void onPageFinished() {
            }

            @Override
            public void onPageProgressChanged(int progress) {
            }
        };
        webview = new GameWebview(this, webviewContainer);
        webview.loadUrl(Settings.LAST_PLAYED.id, Settings.LAST_PLAYED.url, webviewCallbacks);
    }

    @Override
    public void onPause()
    {
        if (webview != null)
            webview.onPause();

        super.onPause();
    }

    @Override
    public void onResume()
    {
        super.onResume();

        if (webview != null)
            webview.onResume();
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // Analytics start and stop reports are paired with onStart and onStop so each visible
        // period is recorded.
        GoogleAnalytics.getInstance(this).reportActivityStart(this);
    }

    @Override
    public void onStop()
    {
        super.onStop();
        GoogleAnalytics.getInstance(this).reportActivityStop(this);
    }

    @Override
    public void onDestroy()
    {
        if (webview != null)
            webview.onDestroy();

        super.onDestroy();
    }

    @Override
    public void onBackPressed()
    {
        //Open the main screen when no fixed game URL is set
        if (Settings.GAME_URL.isEmpty()) {
            Intent intent = new Intent(WebviewActivity.this, MainActivity.class);
            startActivity(intent);
        }

        // The activity finishes on both paths; with a fixed GAME_URL, Back just leaves the game
        // without opening MainActivity.
        this.finish();
        super.onBackPressed();
    }

    private void showNewAppAd()
    {
        final Activity activity = this;
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // When closing is not allowed, Back and outside taps do not dismiss the dialog, and the
        // close and accept buttons are not made visible in the code below, so in code only a tap
        // on the image dismisses it.
        if (Settings.NEW_APP_CAN_CLOSE)
            dialog.setCancelable(true);
        else
            dialog.setCancelable(false);

        dialog.setContentView(R.layout.dialog_new_app);

        ImageView ad = (ImageView)dialog.findViewById(R.id.ad);
        ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(Settings.NEW_APP_URL));
                // The view intent is started from a listener and gets FLAG_ACTIVITY_NEW_TASK, so
                // the link opens in its own task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
                dialog.dismiss();
            }
        });

        // The configured image URL is URL-decoded before Ion loads it into the ImageView.
        Ion.with(ad).load(Strings.urlDecode(Settings.NEW_APP_IMAGE_URL));

        if (Settings.NEW_APP_CAN_CLOSE) {

            final Button deny_btn = (Button) dialog.findViewById(R.id.btn_close);
            deny_btn.setVisibility(View.VISIBLE);
            deny_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            final Button accept_btn = (Button) dialog.findViewById(R.id.btn_accept);
            accept_btn.setVisibility(View.VISIBLE);
            // The accept button opens the same link as a tap on the image and then dismisses the
            // dialog.
            accept_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(Settings.NEW_APP_URL));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                    dialog.dismiss();
                }
            });
        }

        dialog.show();
    }
}
