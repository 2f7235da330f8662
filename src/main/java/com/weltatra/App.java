/*
 * Holds one ad manager, one AdMob manager and one analytics tracker for the whole process; the
 * last two are made on first request, and their getters lock on this object so concurrent callers
 * can't create two.
 */
package com.weltatra;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

public class App extends Application {
    private AdManager adManager = new AdManager();
    private AdmobManager admobManager;
    private Tracker tracker;

    public AdManager getAdManager() {
        return adManager;
    }

    /**
     * Made when first asked for, so it takes the admob_id the catalogue set.
     */
    synchronized public AdmobManager getAdmobManager() {
        if (admobManager == null) {
            admobManager = new AdmobManager(this);
        }

        return admobManager;
    }

    synchronized public Tracker getDefaultTracker() {
        if (tracker == null) {
            // Tracker settings come from the global_tracker XML resource, and later calls return
            // this same tracker.
            tracker = GoogleAnalytics.getInstance(this).newTracker(R.xml.global_tracker);
        }

        return tracker;
    }
}
