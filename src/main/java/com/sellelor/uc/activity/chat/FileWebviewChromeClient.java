/*
 * Copies the WebView's page load progress onto the activity's progress bar and hides the bar once
 * loading reaches 100.
 */
package com.sellelor.uc.activity.chat;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class FileWebviewChromeClient extends WebChromeClient {

    final FileWebviewActivity activity;

    FileWebviewChromeClient(FileWebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView webView, int progress) {
        super.onProgressChanged(webView, progress);
        activity.loadProgressBar.setProgress(progress);
        // Only exactly 100 hides the bar; nothing here shows it again for a later load.
        if (progress == 100) {
            activity.loadProgressBar.setVisibility(View.GONE);
        }
    }
}
