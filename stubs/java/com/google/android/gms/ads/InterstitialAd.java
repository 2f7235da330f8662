// Stand-in for the AdMob SDK (an ad service, not rebuilt): an ad loads only when an ad unit id
// is set; a shown ad is logged under the tag "Ads" and then closed to its listener, once.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void loadAd(AdRequest adRequest) {
        loaded = adUnitId != null && !adUnitId.isEmpty();

        if (adListener != null) {
            if (loaded) {
                adListener.onAdLoaded();
            } else {
                adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
            }
        }
    }

    public void show() {
        if (!loaded) {
            return;
        }

        loaded = false;
        Log.i("Ads", "interstitial shown " + adUnitId);

        if (adListener != null) {
            adListener.onAdClosed();
        }
    }
}
