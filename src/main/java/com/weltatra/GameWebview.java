/*
 * Hosts a web game in a full-size child of a RelativeLayout, preferring a Crosswalk XWalkView and
 * falling back to a platform WebView. The constructor picks the engine, and every later call
 * branches on whether mXWalkView is non-null, so one of the two views is used per instance.
 * loadUrl configures that view, keeps it hidden until the page has finished loading, then shows it
 * and notifies WebViewCallbacks. onPause, onResume and onDestroy forward lifecycle events to the
 * chosen engine.
 */
package com.weltatra;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import org.xwalk.core.XWalkResourceClient;
import org.xwalk.core.XWalkView;

public class GameWebview {
    WebView mWebView;
    XWalkView mXWalkView;
    Activity mActivity;

    public GameWebview(Activity activity, RelativeLayout content) {
        mActivity = activity;

        // XWalkView is only attempted from Ice Cream Sandwich up; older devices go straight to
        // WebView.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            int cnt = 0;

            // Up to three construction attempts; the first success breaks out, and only when all
            // three throw (cnt reaches 3) is a WebView created. Catching Throwable also catches
            // Errors, not just exceptions.
            for (int i = 0; i < 3; i++) {
                try {
                    mXWalkView = new XWalkView(mActivity, mActivity);
                    break;
                } catch (Throwable e) {
                    cnt++;

                    if (cnt == 3) {
                        mWebView = new WebView(activity);
                    }
                }
            }
        } else {
            mWebView = new WebView(activity);
        }

        // The null checks guarantee a WebView exists whenever XWalkView construction did not
        // succeed, so a view is always added.
        View view = mXWalkView;

        if (mXWalkView == null) {
            if (mWebView == null) {
                mWebView = new WebView(activity);
            }

            view = mWebView;
        }

        content.addView(view, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
    }

    public void loadUrl(String id, String url, final WebViewCallbacks webViewCallbacks) {
        if (mXWalkView != null) {
            initializeXWalkView(id, url, webViewCallbacks);
        } else {
            initializeWebView(id, url, webViewCallbacks);
        }
    }

    /**
     * Set up the XWalkView and load the game
     */
    @SuppressLint("JavascriptInterface")
    private void initializeXWalkView(String id, String url, final WebViewCallbacks webViewCallbacks) {
        // Stays hidden until GameXWalkResourceClient.onLoadFinished makes it visible, so a partly
        // loaded page is not shown.
        mXWalkView.setVisibility(View.GONE);

        mXWalkView.setVerticalScrollBarEnabled(false);

        mXWalkView.setResourceClient(new GameXWalkResourceClient(mXWalkView, webViewCallbacks));

        mXWalkView.load(url, null);

        // Starts the view running straight away, the same calls onResume makes later.
        mXWalkView.resumeTimers();
        mXWalkView.onShow();
    }

    /**
     * Use regular WebView if XWalkView is not available
     */
    public void initializeWebView(String id, String url, final WebViewCallbacks webViewCallbacks) {
        // Hidden until onPageFinished below shows it; unlike the XWalk path, no progress updates
        // reach the callbacks.
        mWebView.setVisibility(View.GONE);

        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                webViewCallbacks.onPageFinished();

                view.setVisibility(View.VISIBLE);
            }
        };

        mWebView.setWebViewClient(webViewClient);

        WebChromeClient webChromeClient = new WebChromeClient();

        mWebView.setWebChromeClient(webChromeClient);

        mWebView.setFocusable(true);
        mWebView.setFocusableInTouchMode(true);

        // Scripts, DOM storage, database and app cache are enabled so the game can run and keep
        // local data; database files go in the app's private "databases" directory.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setSupportMultipleWindows(true);

        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setDatabaseEnabled(true);
        mWebView.getSettings().setDatabasePath(mWebView.getContext().getDir("databases", Context.MODE_PRIVATE).getPath());

        mWebView.getSettings().setAppCacheEnabled(true);

        mWebView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);

        mWebView.loadUrl(url);

        // CookieManager is process-wide, so this setting applies to every WebView in the app.
        CookieManager cm = CookieManager.getInstance();
        cm.setAcceptCookie(true);
    }

    /**
     * Pauses the game view.
     */
    public void onPause() {
        if (mXWalkView != null) {
            mXWalkView.pauseTimers();
            mXWalkView.onHide();
        } else if (mWebView != null) {
            // WebView.onPause and onResume exist only from Honeycomb on, so older devices skip
            // them.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                mWebView.onPause();
            }
        }
    }

    /**
     * Resumes the game view.
     */
    public void onResume() {
        if (mXWalkView != null) {
            mXWalkView.resumeTimers();
            mXWalkView.onShow();
        } else if (mWebView != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                mWebView.onResume();
            }
        }
    }

    /**
     * Unloads the game and releases the view.
     */
    public void onDestroy() {
        // about:blank unloads the game before the XWalkView is destroyed; a plain WebView is only
        // blanked.
        if (mXWalkView != null) {
            mXWalkView.load("about:blank", null);
            mXWalkView.onDestroy();
        } else if (mWebView != null) {
            mWebView.loadUrl("about:blank");
        }
    }

    /**
     * Bridges Crosswalk load events to WebViewCallbacks: finishing reveals the view, and progress
     * is passed through as a percentage.
     */
    class GameXWalkResourceClient extends XWalkResourceClient {
        final WebViewCallbacks webViewCallbacks;

        public GameXWalkResourceClient(XWalkView view,
                                       WebViewCallbacks webViewCallbacks) {
            super(view);
            this.webViewCallbacks = webViewCallbacks;
        }

        @Override
        public void onLoadFinished(XWalkView view, String url) {
            webViewCallbacks.onPageFinished();

            view.setVisibility(View.VISIBLE);
        }

        @Override
        public void onProgressChanged(XWalkView view, int progressInPercent) {
            webViewCallbacks.onPageProgressChanged(progressInPercent);
        }
    }
}
