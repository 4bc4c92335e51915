/*
 * Shows a guide for joining through a hardware video box. It sets the title, then fills one text
 * line with the box password passed in the intent and the current user's first configured module
 * name.
 */
package com.sellelor.uc.activity.conf;

import android.os.Bundle;
import android.widget.TextView;

import com.sellelor.common.baselib_tmp.ui.TitleBar;
import com.sellelor.uc.R;
import com.sellelor.uc.activity.BaseActivity;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.biz.settings.UserInfo;

/**
 * 硬件接入引导界面
 */
public class ConfHardwareVideoGuideActivity extends BaseActivity {
    private TitleBar titleBar;
    private TextView guideText;

    /**
     * 硬件接入密码
     */
    private String hardwarePassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.conf_hardware_init_layout);
        initView();
        initData();
    }

    private void initView() {
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        guideText = (TextView) findViewById(R.id.uc_conf_guide_txt2);
        titleBar.setTitle(R.string.conf_hardware_video_label);
    }

    /**
     * The password stays null when there is no intent. ip falls back to the empty string when
     * there is no user info, no config or no module names.
     */
    private void initData() {
        if (null != getIntent()) {
            hardwarePassword = getIntent().getStringExtra("extra_hardware_box_pass");
        }

        String ip = "";
        UserInfo userInfo = SessionManager3.getInstance().getUserInfo();
        if (null != userInfo && null != userInfo.config && userInfo.config.moduleNames.size() > 0) {
            ip = userInfo.config.moduleNames.get(0);
        }

        // The resource string is filled with the password first and the ip second, so its
        // placeholders must follow that order.
        String format = getString(R.string.conf_input_hardware_password_and_ip);
        String result = String.format(format, hardwarePassword, ip);
        guideText.setText(result);
    }
}
