package com.sellelor.uc.activity.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sellelor.common.baselib_tmp.ui.TitleBar;
import com.sellelor.uc.R;
import com.sellelor.uc.activity.BaseActivity;
import com.sellelor.uc.base.log.LogUtil;

public class CopyrightAndPrivacyActivity extends BaseActivity {
    private TitleBar titleBar;
    private WebView webView;
    private TextView versionText;
    ProgressBar progressBar;
    /**
     * Intent key shared by start and processExtra, so both must use this same constant.
     */
    private static final String EXTRA = "DESCRIPTION:";

    private void showAgreement() {
        titleBar = (TitleBar) this.findViewById(R.id.title_bar);
        titleBar.setTitle(R.string.setting_base_about_cydelix_version_agreement);
        webView = (WebView) findViewById(R.id.show);
        progressBar = (ProgressBar) findViewById(R.id.load_pbar);
        webView.setBackgroundColor(getResources().getColor(R.color.base_bg_dark_grey));
        webView.setWebViewClient(new CopyrightWebViewClient(this));
        webView.setWebChromeClient(new CopyrightWebChromeClient(this));
        // Loads the page from the app's assets folder, and the two clients receive loading
        // callbacks for the page and progress bar.
        webView.loadUrl("file:///android_asset/gnet.htm");
    }

    private void showCopyright() {
        titleBar = (TitleBar) this.findViewById(R.id.title_bar);
        titleBar.setTitle(R.string.setting_base_about_cydelix_version_copyright);
        versionText = (TextView) findViewById(R.id.version);

        versionText.setText(String.format(getString(R.string.uc_copyright_desc), getString(R.string.app_version)));
    }

    private void processExtra() {
        // A missing extra reads as 0, which no case matches, so the activity opens with no layout.
        int extraCode = getIntent().getIntExtra(EXTRA, 0);
        LogUtil.debug(CopyrightAndPrivacyActivity.class.getSimpleName(), "processExtra -> extra code = %d", extraCode);
        // Each case sets its own layout before the show method because those methods look up views
        // that exist only in that layout.
        switch (extraCode) {
            case 1:
                setContentView(R.layout.setting_about_gnet_copyright);
                showCopyright();
                break;
            case 2:
                setContentView(R.layout.setting_about_gnet_agreement);
                showAgreement();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        processExtra();
    }

    public static void start(Context ctx, int type) {
        Intent intent = new Intent(ctx, CopyrightAndPrivacyActivity.class);
        intent.putExtra(EXTRA, type);
        ctx.startActivity(intent);
    }
}
