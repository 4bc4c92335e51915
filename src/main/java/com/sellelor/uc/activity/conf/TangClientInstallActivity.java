/*
 * Shows a prompt to install the Tang client. onCreate inflates the layout, looks up the buttons,
 * reads the Conference from the extra_conference extra, and wires the install and close buttons to
 * onClick. Install opens the download URL from CommonArrays through DeviceInfoUtil.openUri and
 * sets downloadStarted; close goes back. The lifecycle callbacks only log, and onDestroy drops the
 * conference reference.
 */
package com.sellelor.uc.activity.conf;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.BaseActivity;
import com.sellelor.uc.base.common.CommonArrays;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.DeviceInfoUtil;
import com.sellelor.uc.biz.conf.Conference;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * @ClassName: TangClientInstallActivity
 */

public class TangClientInstallActivity extends BaseActivity implements View.OnClickListener {
    private Conference conference;
    /**
     * Set to true once the download URL has been opened, and never reset.
     */
    private boolean downloadStarted;

    private ImageView closeBtn;
    private Button installBtn, usePhoneBtn;

    private void initData() {
        Intent intent = getIntent();
        // The cast expects a Conference; a missing extra leaves conference null.
        conference = (Conference) intent.getSerializableExtra("extra_conference");
    }

    private void initListener() {
        // Requires initView to have run first, since both buttons are looked up there.
        installBtn.setOnClickListener(this);
        closeBtn.setOnClickListener(this);
    }

    private void initView() {
        closeBtn = (ImageView) findViewById(R.id.common_close_btn);
        installBtn = (Button) findViewById(R.id.common_install_btn);
        usePhoneBtn = (Button) findViewById(R.id.tang_usephone_btn);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        LogUtil.info("TangClientInstallActivity", "onclick->v.id = %d", v.getId());
        int id = v.getId();
        if (id == R.id.common_install_btn) {
            // The URL is logged only after openUri has been called.
            String url = CommonArrays.getTangClientDownloadUrl();
            DeviceInfoUtil.openUri(Uri.parse(url), this);
            downloadStarted = true;
            LogUtil.info("TangClientInstallActivity", "onClick->start download tangclient from url: %s", url);
        } else if (id == R.id.common_close_btn) {
            onBackPressed();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_tangclient_install);
        // initView must run before initListener, which sets listeners on the views that initView
        // finds.
        initView();
        initData();
        initListener();
        LogUtil.info("TangClientInstallActivity", "onCreate");
    }

    @Override
    protected void onDestroy() {
        LogUtil.info("TangClientInstallActivity", "onDestroy");
        // Drops this screen's reference to the conference before the superclass teardown runs.
        this.conference = null;
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        LogUtil.debug("TangClientInstallActivity", "onStart");
        super.onStart();
    }

    @Override
    protected void onStop() {
        LogUtil.debug("TangClientInstallActivity", "onStop");
        super.onStop();
    }

}
