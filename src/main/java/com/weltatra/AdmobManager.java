/*
 * Keeps one AdMob interstitial in static fields, so building a new manager replaces the ad that
 * every instance's getAd returns. adAvailable throttles how often that ad may be shown.
 */
package com.weltatra;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AdmobManager {
    private static InterstitialAd interstitialAd = null;
    private static long timeoutTime = 0;

    public AdmobManager(Context context) {
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(Settings.ADMOB_INTERSTITIAL_ID);
        // Starts loading at once so the ad may be ready by the time getAd is first used.
        requestNewInterstitial();
    }

    public void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        interstitialAd.loadAd(adRequest);
    }

    public InterstitialAd getAd() {
        return interstitialAd;
    }

    public boolean adAvailable() {
        /**
         * Is AdMob ad available?
         */
        long uptime = System.currentTimeMillis();

        boolean show = false;
        // The deadline starts at zero, so the first call passes; each pass defers the next by
        // INTERSTITIAL_ADS_INTERVAL seconds.
        if (uptime >= timeoutTime) {
            timeoutTime = uptime + Settings.INTERSTITIAL_ADS_INTERVAL * 1000;
            show = true;
        }

        return show;
    }
}
