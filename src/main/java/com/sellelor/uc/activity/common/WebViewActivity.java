/*
 * Shows one web page whose title, address and cache choice come from the starting intent's extras.
 * onCreate sets the layout and then calls initWebView, which shows the header back button, applies
 * the WebView settings and loads the address, or closes the activity at once when no address was
 * given. onClick sends the back button to onBackPressed and then reports the click to the
 * analytics helper.
 */
package com.sellelor.uc.activity.common;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.BaseActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class WebViewActivity extends BaseActivity implements View.OnClickListener {
    private String url;
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_webview);
        initWebView();
    }

    private void initWebView() {
        String title = getIntent().getStringExtra("extra_title");
        url = getIntent().getStringExtra("extra_data");
        // Caching stays on unless the caller passes false for this extra.
        boolean enableCache = getIntent().getBooleanExtra("extra_enable_webview_cache", true);
        View backButton = this.findViewById(R.id.common_back_btn);
        TextView titleLabel = (TextView) findViewById(R.id.common_title_tv);
        backButton.setVisibility(View.VISIBLE);
        titleLabel.setText(title);
        backButton.setOnClickListener(this);

        webView = (WebView) findViewById(R.id.webview);
        WebSettings webSettings = webView.getSettings();
        webSettings.setBuiltInZoomControls(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setSaveFormData(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.setWebChromeClient(new WebChromeClient());
        // With caching on, cached pages are used before the network is tried; with it off, every
        // load goes to the network.
        if (enableCache) {
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            webView.getSettings().setAppCacheEnabled(true);
        }
        else {
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        }

        // A null or empty address leaves nothing to show, so the activity finishes instead of
        // loading.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
        else {
            finish();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_back_btn:
                onBackPressed();
                break;
        }
        // Runs for every clicked view after the switch, so a click on any other id is only
        // tracked.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
