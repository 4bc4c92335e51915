/*
 * Keeps link navigation inside the same WebView: each requested URL is loaded in place, and true
 * is returned so the system does not open it elsewhere.
 */
package com.sellelor.uc.activity.chat;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class FileWebviewUrlClient extends WebViewClient {

    final FileWebviewActivity activity;

    FileWebviewUrlClient(FileWebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
