/*
 * Listener through which a web view reports page-load progress and completion.
 */
package com.weltatra;

public interface WebViewCallbacks {
    void onPageFinished();

    void onPageProgressChanged(int progress);
}
