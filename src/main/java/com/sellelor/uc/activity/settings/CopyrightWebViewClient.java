package com.sellelor.uc.activity.settings;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * CopyrightWebViewClient
 * CopyrightAndPrivacy的WebViewClient &nbsp;&nbsp;<br>
 */
class CopyrightWebViewClient extends WebViewClient {
    final CopyrightAndPrivacyActivity activity;

    /**
     * 构造函数, 默认使用Activity
     *
     * @param activity activity
     */
    CopyrightWebViewClient(CopyrightAndPrivacyActivity activity) {
        this.activity = activity;
    }

    /**
     * 重载父类方法
     *
     * @param view 控件
     * @param url  url
     * @return 布尔值
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Loading the link in this same WebView and returning true keeps navigation inside the
        // page, so no external browser is asked to open it.
        view.loadUrl(url);
        return true;
    }

}
