package com.sellelor.uc.activity.settings;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellelor.common.baselib_tmp.ui.TitleBar;
import com.sellelor.uc.R;
import com.sellelor.uc.activity.BaseActivity;
import com.sellelor.uc.base.common.Constants2;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.biz.settings.AppBootstrap;
import com.sellelor.uc.view.PrivacyApproveDialog;
import com.cydelix.tangmeeting.util.SystemUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class AboutGnetActivity extends BaseActivity implements View.OnClickListener {
    private TitleBar titleBar;
    private RelativeLayout copyrightArea;
    private RelativeLayout privacyArea;
    private RelativeLayout newVersionArea;
    private TextView newVersionText;
    private TextView versionText;

    private void initData() {
        String version = getString(R.string.app_version);

        // 设置版本号
        versionText.setText(getString(R.string.setting_base_about_cydelix_version,
                version));

        // needUpgrade on the stored version info decides whether the prompt row shows. When it
        // does, its text is the new-version notice followed by the update-now string.
        if (true == AppBootstrap.needUpgrade(
                Constants2.versionInfo, false)) {
            newVersionArea.setVisibility(View.VISIBLE);
            SpannableString styledText = new SpannableString(
                    getString(R.string.setting_new_version_exist)
                            + getString(R.string.setting_app_update_now));
            // The color span starts one character past the end of the notice text and ends one
            // before the end. With a 10-character notice and 16 characters in all, the span runs
            // from 11 up to 15 exclusive, covering indices 11 to 14.
            styledText
                    .setSpan(
                            new ForegroundColorSpan(getResources().getColor(
                                    R.color.soft_blue)),
                            getString(R.string.setting_new_version_exist)
                                    .length() + 1,
                            styledText.length() - 1, 17);
            newVersionText.setText(styledText);
        } else {
            newVersionArea.setVisibility(View.GONE);
        }

        /*定制版隐藏版本记录*/
        if (getResources().getBoolean(R.bool.custom_client)) {
            findViewById(R.id.copyright_zh).setOnClickListener(this);
        } else {
            /* 版本记录文字点击监听 */
            titleBar.setTvRight(R.string.setting_version_record, new VersionRecordClickListener(this));
        }
    }

    private void initView() {
        versionText = (TextView) findViewById(R.id.version_number);
        titleBar = findViewById(R.id.title_bar);
        titleBar.setTitle(R.string.setting_base_about_cydelix);

        copyrightArea = (RelativeLayout) findViewById(R.id.copyright);
        privacyArea = findViewById(R.id.privacy);
        newVersionArea = (RelativeLayout) findViewById(R.id.new_version_prompt_area);
        newVersionText = (TextView) findViewById(R.id.new_version_prompt_tv);
        copyrightArea.setOnClickListener(this);
        privacyArea.setOnClickListener(this);
        newVersionText.setOnClickListener(this);
        findViewById(R.id.terms).setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int viewId = v.getId();

        if (viewId == R.id.copyright) {
            CopyrightAndPrivacyActivity.start(this, 1);

        } else if (viewId == R.id.privacy) {
            PrivacyApproveDialog.INSTANCE.openPrivacy(this);

        } else if (viewId == R.id.terms) {
            PrivacyApproveDialog.INSTANCE.openTerms(this);

        } else if (viewId == R.id.new_version_prompt_tv) {
            LogUtil.info("AboutGnetActivity", "start update");
            // Starts the upgrade flow directly from the highlighted prompt text.
            AppBootstrap.tryUpgradeWithIgnoreCheck(this,
                    true, false);

        } else if (viewId == R.id.common_back_btn) {
            onBackPressed();

        } else if (viewId == R.id.copyright_zh) {
            // Opens a fixed website in the browser. This is only reachable when initData has wired
            // this view, which happens in custom builds.
            SystemUtils.goBrowser(this, "https://www.company.example");

        }

        // Every click, whether or not a branch matched, is reported to analytics after its branch
        // runs.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_about_gnet);

        // initView must run first, because initData writes to the views and title bar that it
        // looks up.
        initView();
        initData();
    }
}
