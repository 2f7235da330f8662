// Stand-in for Crosswalk (a web renderer, not rebuilt): a plain view that renders nothing. It keeps
// the URL it was asked to load, reports progress and load finished to its XWalkResourceClient
// on the main looper, and logs its lifecycle calls under the tag "XWalkView".
package org.xwalk.core;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.FrameLayout;

public class XWalkView extends FrameLayout {
    private static final String TAG = "XWalkView";
    private XWalkResourceClient resourceClient;
    private String url;

    public XWalkView(Context context, Activity activity) {
        super(context);
    }

    public String getUrl() {
        return url;
    }

    public void setResourceClient(XWalkResourceClient client) {
        resourceClient = client;
    }

    public void load(final String url, String content) {
        this.url = url;
        Log.i(TAG, "load " + url);

        final XWalkResourceClient client = resourceClient;
        if (client != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    client.onProgressChanged(XWalkView.this, 100);
                    client.onLoadFinished(XWalkView.this, url);
                }
            });
        }
    }

    public void resumeTimers() {
        Log.i(TAG, "resumeTimers");
    }

    public void pauseTimers() {
        Log.i(TAG, "pauseTimers");
    }

    public void onShow() {
        Log.i(TAG, "onShow");
    }

    public void onHide() {
        Log.i(TAG, "onHide");
    }

    public void onDestroy() {
        Log.i(TAG, "onDestroy");
    }
}
