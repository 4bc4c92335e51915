/*
 * Shows a web page from the "intent_url" extra in a ProgressWebView under an AppBar whose title
 * follows the page title, and lets that page call back into the activity through the "nativeObj"
 * JavaScript bridge. Links are routed three ways: tel: links go to the dialer, links on the start
 * page's host load in the view, and other hosts open in the browser. Page downloads are handed to
 * the system DownloadManager. Bridge calls can close the screen, read the product id, switch off
 * history-based Back, open more instances of this screen or the browser, and start a payment
 * through a lazily created PayHandler.
 */
package com.cydelix.tangmeeting.market;

import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.gyf.immersionbar.ImmersionBar;
import com.cydelix.TangSdkApp;
import com.cydelix.core.base.BaseToolbarActivity;
import com.cydelix.net.utils.LogUtil;
import com.cydelix.sdk.TangInterface;
import com.cydelix.tangmeeting.R;
import com.cydelix.tangmeeting.components.AppBar;
import com.cydelix.tangmeeting.components.EndMeetingDialog;
import com.cydelix.tangmeeting.rxbus.event.EndMeetingEvent;
import com.cydelix.tangmeeting.rxbus.event.FinishMeetingEvent;
import com.cydelix.tangmeeting.util.AndroidBug5497Workaround;
import com.cydelix.tangmeeting.util.DownloadUtils;
import com.cydelix.tangmeeting.util.SystemUtils;
import com.cydelix.tangmeeting.widget.ProgressWebView;

import java.net.URLDecoder;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.c;
import org.greenrobot.eventbus.l;

public class EmptyMarketActivity extends BaseToolbarActivity {
    private static final String TAG = "EmptyMarketActivity";
    private static final String INTENT_PARAM_URL = "intent_url";
    private ProgressWebView webView;
    private AppBar appBar;
    /**
     * Set only by the page through canGoBack(). While true, Back walks WebView history; once
     * false, Back closes the screen at once.
     */
    private boolean canGoBackFromJs = true;
    /**
     * Created on the first pay() bridge call and released in onDestroy; stays null if the page
     * never pays.
     */
    private volatile PayHandler payHandler;

    @Override
    protected int getContentLayoutID() {
        return R.layout.gnet_layout_empty_market;
    }

    @Override
    protected void initViewsAndEvents() {
        initView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidBug5497Workaround.assistActivity(this);
        ImmersionBar.with(this).navigationBarColor(R.color.gnet_white).navigationBarDarkIcon(true).init();
        c.a().a(this);
    }

    private void initView() {
        appBar = (AppBar) findViewById(R.id.gnet_market_toolbar);
        webView = (ProgressWebView) findViewById(R.id.gnet_market_webview);
        appBar.setAppBarActionListener(new AppBar.AppBarActionListener() {
            @Override
            public void onUpButtonClicked() {
                finish();
            }
        });


        // This is the extra written by launch(), and it may be null when the activity is started
        // without it.
        String url = getIntent().getStringExtra(INTENT_PARAM_URL);
        // URLDecoder.decode throws on a null string or on malformed percent escapes; the catch
        // then logs the raw value, so a bad URL never stops setup.
        try {
            LogUtil.i(TAG, "url:" + URLDecoder.decode(url));
        } catch (RuntimeException e) {
            LogUtil.i(TAG, "url:" + url);
        }
        // Each public method annotated @JavascriptInterface below becomes callable from page
        // scripts as nativeObj.<name>, and such calls arrive on a WebView background thread, not
        // the UI thread.
        webView.addJavascriptInterface(this, "nativeObj");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        // LOAD_NO_CACHE sends every load to the network, so the page always reflects the server
        // state.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
                                        long contentLength) {

                LogUtil.i(TAG, "onDownloadStart -> url = " + url);
                // An empty URL cannot be parsed into a DownloadManager request, so it is dropped
                // after logging.
                if (TextUtils.isEmpty(url)) {
                    return;
                }

                downloadFile(url, contentDisposition);
            }
        });
        webView.loadUrl(url);
        // Only pages of the site the app opened keep the native bridge; links elsewhere open in the browser.
        final String pageHost = TextUtils.isEmpty(url) ? null : Uri.parse(url).getHost();
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The method always returns true, so the WebView never navigates on its own and
                // each branch decides where the link goes.
                if (url.startsWith("tel:")) {
                    try {
                        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        LogUtil.i(TAG, "no dialer for " + url);
                    }
                } else if (pageHost != null && pageHost.equalsIgnoreCase(Uri.parse(url).getHost())) {
                    // The host comparison ignores case, so a link whose host differs from the
                    // start page's host only in letter case still loads here.
                    view.loadUrl(url);
                } else {
                    try {
                        // Links to other hosts open in an external browser started from the
                        // application context; a missing browser is only logged.
                        SystemUtils.goBrowser(TangSdkApp.getAppContext(), url);
                    } catch (ActivityNotFoundException e) {
                        LogUtil.i(TAG, "no browser for " + url);
                    }
                }
                return true;
            }
        });
        webView.setCallback(new ProgressWebView.ChromeClienCallback() {
            @Override
            public void onReceiveTtile(String title) {
                // Each title reported by the page's Chrome client replaces the AppBar title.
                appBar.setTitle(title);
            }
        });
    }

    /**
     * Queues a system download of url into the public Downloads folder, with the file name derived
     * by DownloadUtils from the URL and Content-Disposition. The notification stays visible after
     * completion, and allowScanningByMediaScanner lets media indexes pick up the finished file.
     */
    private void downloadFile(String url, String contentDisposition) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        String fileName = DownloadUtils.guessFileName(url, contentDisposition, null);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        DownloadManager dm = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        // The download id returned by enqueue is not kept, so this screen does not follow
        // progress.
        dm.enqueue(request);
        LogUtil.i(TAG, "downloadFile -> url = " + url + ", fileName = " + fileName);
    }

    @JavascriptInterface
    public void onClose() {
        LogUtil.i(TAG, "web page close");
        finish();
    }

    @JavascriptInterface
    public int getProductId() {
        int productId = TangInterface.getProductId();
        LogUtil.i(TAG, "getProductId -> " + productId);
        return productId;
    }

    @JavascriptInterface
    public void canGoBack(String jsonParams) {
        // Any value other than "false" in any letter case, null included, keeps history navigation
        // on; e.g. "FALSE" gives false, while "true" or "{}" gives true.
        canGoBackFromJs = !"false".equalsIgnoreCase(jsonParams);
        LogUtil.i(TAG, "canGoBack -> " + jsonParams + ", canGoBackFromJs = " + canGoBackFromJs);
    }

    @JavascriptInterface
    public void openWebPage(String jsonParams) {
        launch(this, jsonParams);
    }

    @JavascriptInterface
    public void openWindow(String url) {
        if (!TextUtils.isEmpty(url)) {
            launch(TangSdkApp.getAppContext(), url);
        }
    }

    @JavascriptInterface
    public void openBrowser(String url) {
        if (!TextUtils.isEmpty(url)) {
            SystemUtils.goBrowser(TangSdkApp.getAppContext(), url);
        }

        finish();
    }


    @JavascriptInterface
    public void pay(String payParams) {
        initPayHandler();
        payHandler.pay(payParams);
    }


    private void initPayHandler() {
        if (payHandler == null) {
            PayHandlerConfig config = new PayHandlerConfig();
            config.setWxAppId("YOUR_WX_APP_ID");
            payHandler = new PayHandler(this, webView, config);
        }
    }

    @Override
    public void onBackPressed() {
        // When the page has disabled back navigation, Back closes the screen instead of returning
        // to an earlier page.
        if (!canGoBackFromJs) {
            LogUtil.i(TAG, "onBackPressed -> canGoBackFromJs = false, finish");
            finish();
            return;
        }

        // Otherwise Back steps one page back in WebView history and closes the screen only at the
        // first page.
        if (webView.canGoBack()) {
            webView.goBack();
            LogUtil.i(TAG, "onBackPressed -> webView goBack");
        } else {
            finish();
            LogUtil.i(TAG, "onBackPressed -> webView cannot go back, finish");
        }
    }

    @l(a = ThreadMode.MAIN)
    public void endMeeting(EndMeetingEvent event) {
        // Shows the shared EndMeetingDialog over this screen for each non-null EndMeetingEvent.
        if (event != null) {
            EndMeetingDialog.getInstance().showDialog(this, event);
        }
    }

    @l(a = ThreadMode.MAIN)
    public void finishMeeting(FinishMeetingEvent event) {
        // Any non-null FinishMeetingEvent closes this screen.
        if (event != null) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // The WebView is destroyed before the activity's own teardown, and payHandler is released
        // only if a payment was started.
        webView.destroy();
        super.onDestroy();
        c.a().c(this);
        if (payHandler != null) {
            payHandler.destroy();
        }
    }

    public static void launch(Context context, String urlInfo) {
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-activity
        // context, such as the application context passed by openWindow.
        Intent intent = new Intent(context, EmptyMarketActivity.class);
        intent.putExtra(INTENT_PARAM_URL, urlInfo);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

    }
}
