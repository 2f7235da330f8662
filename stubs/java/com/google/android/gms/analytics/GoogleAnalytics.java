// Stand-in for Google Analytics (not rebuilt): trackers are made from the app's XML config
// (ga_trackingId); activity starts and stops are logged under the tag "GAv4".
package com.google.android.gms.analytics;

import android.app.Activity;
import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.Log;

public class GoogleAnalytics {
    private static final String TAG = "GAv4";
    private final Context context;

    private GoogleAnalytics(Context context) {
        this.context = context;
    }

    public static GoogleAnalytics getInstance(Context context) {
        // Here each call makes a new object, whereas the real getInstance returns one shared
        // instance.
        return new GoogleAnalytics(context.getApplicationContext());
    }

    public Tracker newTracker(int configResId) {
        String trackingId = null;

        try (XmlResourceParser parser = context.getResources().getXml(configResId)) {
            while (parser.next() != XmlResourceParser.END_DOCUMENT) {
                if (parser.getEventType() == XmlResourceParser.START_TAG
                        && "ga_trackingId".equals(parser.getAttributeValue(null, "name"))) {
                    trackingId = parser.nextText();
                }
            }
        } catch (Exception e) {
            Log.w(TAG, "Cannot read tracker config", e);
        }

        return new Tracker(trackingId);
    }

    /**
     * Here this only logs, whereas the real call feeds automatic activity reporting.
     */
    public void reportActivityStart(Activity activity) {
        Log.i(TAG, "activity start " + activity.getClass().getSimpleName());
    }

    public void reportActivityStop(Activity activity) {
        Log.i(TAG, "activity stop " + activity.getClass().getSimpleName());
    }
}
