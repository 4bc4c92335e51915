package com.sellelor.uc.activity.settings;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * CopyrightWebChromeClient
 * CopyrightAndPrivacy的WebChromeClient &nbsp;&nbsp;<br>
 */
class CopyrightWebChromeClient extends WebChromeClient {
    final CopyrightAndPrivacyActivity activity;

    /**
     * 构造函数, 默认使用Activity
     *
     * @param activity activity
     */
    CopyrightWebChromeClient(CopyrightAndPrivacyActivity activity) {
        this.activity = activity;
    }

    /**
     * 重载父类方法
     *
     * @param view     视图
     * @param progress 进度
     */
    @Override
    public void onProgressChanged(WebView view, int progress) {
        super.onProgressChanged(view, progress);
        activity.progressBar.setProgress(progress);
        // Only exactly 100 hides the bar, and this client never makes it visible again.
        if (progress == 100) {
            activity.progressBar.setVisibility(View.GONE);
        }
    }

}
