/*
 * Lets the user choose which extra ways parties may join a conference, and returns those choices
 * to the caller. onCreate runs four steps in a set order: bind views, read the starting flags from
 * the launching Intent, apply them to the views, then attach listeners. Attaching listeners last
 * means the setChecked calls made during setup do not fire onCheckedChanged. Switch changes update
 * the boolean fields, and the video join-mode value can be edited in ConfSettingDetailActivity
 * under request code 0. Pressing back always hands every flag and settingConfig back with
 * RESULT_OK.
 */
package com.sellelor.uc.activity.conf;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.sellelor.common.baselib_tmp.ui.TitleBar;
import com.sellelor.uc.R;
import com.sellelor.uc.activity.BaseActivity;
import com.sellelor.uc.activity.settings.ConfSettingDetailActivity;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.util.DateTimeUtil;
import com.sellelor.uc.biz.settings.UserInfo;
import com.sellelor.uc.config.AppConfig;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 多方通话进会设置activity
 */
public class ConfAllowMultipleInConfActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private TitleBar titleBar;

    /**
     * Master switch state. While it is false, updateMeetingTypeVisibility clears the hardware, box
     * and Lync flags, so all three come back false.
     */
    private boolean gnetCheckStatus;
    private boolean allowHardwareVideo;
    private boolean allowBox;
    private boolean allowLync;
    /**
     * Missing extras default these two to true. When either is false, refreshAllowPermissions
     * keeps its row hidden and forces the matching allow flag to false.
     */
    private boolean showHardwareVideo;
    private boolean showLync;
    private boolean isRecurrent;
    private long confStartTime;
    /**
     * When greater than zero, refreshJoinMethodTip shows the alternate tip text and hides
     * joinMethod2Text.
     */
    private int shareId;

    /**
     * confStartTime is compared in the same unit as currentTimeSeconds. If the start-time extra
     * was absent it stays 0, so any positive current time counts as started.
     */
    private boolean isConfStarted() {
        return DateTimeUtil.currentTimeSeconds() > confStartTime;
    }

    private boolean remoteVideoRoomStatus;

    private RelativeLayout cloudConferenceLayout;
    private FrameLayout allowHardwareLayout;
    private View allowHardwareOnlyReadBg;
    private RelativeLayout boxPermissionLayout;
    private RelativeLayout allowLyncLayout;
    private LinearLayout selectMoreJoinConfLayout;

    private Switch gnetCheckSwitch;
    private Switch allowHardwareSwitch;
    private Switch allowBoxSwitch;
    private Switch allowLyncSwitch;

    private TextView allowHardwareTv;

    private LinearLayout joinMethodTipLayout;
    private TextView joinMethodTipText;
    private TextView joinMethod2Text;

    /**
     * Stays null when the Intent lacks the extra, in which case refreshJoinMethodTip does nothing.
     * It is also the object returned from onBackPressed.
     */
    private ContentValues settingConfig;
    /**
     * When true, refreshJoinMethodTip greys out and disables joinMethod2Text, so the detail screen
     * cannot be opened.
     */
    private boolean currentMode;//是否是当前进会方式

    private boolean createMode; //true创建会议，false编辑会议

    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_in_conf_method_layout);

        // readIntent must run before initData, which reads the fields it fills, and initView must
        // run first because initData writes to the bound views.
        initView();
        readIntent();
        initData();
        initListener();
    }

    private void initData() {
        refreshJoinMethodTip();
        titleBar.setTitle(title);
        // For a remote video room the cloud conference block is hidden and the permissions are
        // shown without applying the master switch. gnetCheckStatus is then returned unchanged.
        if (remoteVideoRoomStatus) {
            cloudConferenceLayout.setVisibility(View.GONE);
            refreshAllowPermissions();

            // 已开始的周期性会议不允许修改硬件视频进会标记
            if (isRecurrent && isConfStarted()) {
                // Example: a recurring conference whose start time has passed shows the read-only
                // overlay, greys the label and locks the hardware switch. allowHardwareVideo is
                // still returned with whatever value it held.
                allowHardwareOnlyReadBg.setVisibility(View.VISIBLE);
                allowHardwareTv.setTextColor(getResources().getColor(R.color.gnet_base_text_color_grey));
                allowHardwareSwitch.setEnabled(false);
            }
        } else {
            // Runs before initListener, so this setChecked does not trigger
            // updateMeetingTypeVisibility a second time.
            gnetCheckSwitch.setChecked(gnetCheckStatus);
            updateMeetingTypeVisibility();
            refreshAllowPermissions();

            // 已开始的周期性会议不允许修改硬件视频进会标记
            if (isRecurrent && isConfStarted()) {
                allowHardwareOnlyReadBg.setVisibility(View.VISIBLE);
                allowHardwareTv.setTextColor(getResources().getColor(R.color.gnet_base_text_color_grey));
                allowHardwareSwitch.setEnabled(false);
            }
        }
    }

    private void initListener() {
        gnetCheckSwitch.setOnCheckedChangeListener(this);
        allowHardwareSwitch.setOnCheckedChangeListener(this);
        allowBoxSwitch.setOnCheckedChangeListener(this);
        allowLyncSwitch.setOnCheckedChangeListener(this);
        joinMethod2Text.setOnClickListener(this);
    }

    private void initView() {
        cloudConferenceLayout = (RelativeLayout) findViewById(R.id.cloud_conference_layout);
        selectMoreJoinConfLayout = (LinearLayout) findViewById(R.id.select_more_join_conf_layout);
        allowHardwareLayout = (FrameLayout) findViewById(R.id.cloud_conference_allow_hardware_ly);
        allowHardwareOnlyReadBg = findViewById(R.id.cloud_conference_allow_hardware_onlyread_bg);
        boxPermissionLayout = (RelativeLayout) findViewById(R.id.cloud_conference_box_permission_ly);
        allowLyncLayout = (RelativeLayout) findViewById(R.id.cloud_conference_allow_lync_layout);

        gnetCheckSwitch = (Switch) findViewById(R.id.conf_gnet_cb);
        allowHardwareSwitch = (Switch) findViewById(R.id.add_conf_gnet_allow_hardware_switch);
        allowBoxSwitch = (Switch) findViewById(R.id.add_conf_is_allow_box_switch);
        allowLyncSwitch = (Switch) findViewById(R.id.add_conf_gnet_allow_lync_switch);

        allowHardwareTv = (TextView) findViewById(R.id.add_cloud_allow_hardware_tv);

        joinMethodTipLayout = (LinearLayout) findViewById(R.id.conf_join_method_tip_ll);
        joinMethodTipText = (TextView) findViewById(R.id.conf_join_method_tip_tv);
        joinMethod2Text = (TextView) findViewById(R.id.conf_join_method_2_tv);
        titleBar = (TitleBar) findViewById(R.id.title_bar);
    }

    private void readIntent() {
        Intent intent = getIntent();
        // With no Intent every field keeps its Java default. showHardwareVideo and showLync then
        // end up false, whereas a missing extra would make them true.
        if (intent == null) {
            return;
        }

        settingConfig = intent.getParcelableExtra("extra_setting_config_value");
        remoteVideoRoomStatus = intent.getBooleanExtra("extra_remote_video_room_status", false);
        gnetCheckStatus = intent.getBooleanExtra("extra_gnet_check_status", false);
        allowHardwareVideo = intent.getBooleanExtra("extra_is_allow_hardware_video", false);
        allowBox = intent.getBooleanExtra("extra_is_allow_box", false);
        allowLync = intent.getBooleanExtra("extra_is_allow_lync", false);
        showHardwareVideo = intent.getBooleanExtra("extra_show_hardware_video", true);
        showLync = intent.getBooleanExtra("extra_show_lync", true);
        isRecurrent = intent.getBooleanExtra("extra_is_recurrent", false);
        confStartTime = intent.getLongExtra("extra_conf_start_time", 0);
        shareId = intent.getIntExtra("extra_share_id", 0);
        currentMode = intent.getBooleanExtra("extra_conf_current_mode", false);
        createMode = intent.getBooleanExtra("extra_conf_create_mode", false);
        title = intent.getStringExtra("extra_title");
    }

    /**
     * Turning the master switch off clears the three flags but leaves their switches in their old
     * checked state. Turning it on rechecks user support through refreshAllowPermissions.
     */
    private void updateMeetingTypeVisibility() {
        if(gnetCheckStatus){
            refreshAllowPermissions();
        }else {
            allowLync = false;
            allowBox = false;
            allowHardwareVideo = false;
        }
        // On a custom client the extra join options appear only when other meeting types are
        // enabled and the master switch is on. Otherwise visibility simply follows the master
        // switch.
        if (getResources().getBoolean(R.bool.custom_client)) {
            if (AppConfig.INSTANCE.get().getOtherMeetingTypeEnable()) {
                selectMoreJoinConfLayout.setVisibility(gnetCheckStatus ? View.VISIBLE : View.GONE);
            } else {
                selectMoreJoinConfLayout.setVisibility(View.GONE);
            }
        } else {
            selectMoreJoinConfLayout.setVisibility(gnetCheckStatus ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Without a current user or user config, the method returns before touching any view or flag.
     * Rows are only ever made visible here, never hidden again.
     */
    private void refreshAllowPermissions() {
        UserInfo userInfo = SessionManager3.getInstance().getCurrentUser();
        if (userInfo == null || userInfo.config == null) {
            return;
        }

        // The box row is shown unless this is a custom client with other meeting types disabled.
        // Its switch is synced either way.
        if (!getResources().getBoolean(R.bool.custom_client) || AppConfig.INSTANCE.get().getOtherMeetingTypeEnable()) {
            boxPermissionLayout.setVisibility(View.VISIBLE);
        }
        allowBoxSwitch.setChecked(allowBox);

        // Example: the user config supports hardware video but the caller passed showHardwareVideo
        // false. The row stays as laid out and allowHardwareVideo becomes false, even if the
        // caller passed it as true.
        if (userInfo.config.supportsHardwareVideo() && showHardwareVideo) {
            allowHardwareLayout.setVisibility(View.VISIBLE);
            allowHardwareSwitch.setChecked(allowHardwareVideo);
        } else {
            allowHardwareVideo = false;
        }

        if (userInfo.config.supportsLync() && showLync) {
            allowLyncLayout.setVisibility(View.VISIBLE);
            allowLyncSwitch.setChecked(allowLync);
        } else {
            allowLync = false;
        }
    }

    /**
     * The tip is shown only when video_conf_mode is 1. A video_conf_mode_set of 0 picks the
     * no-video text and 1 picks the open-video text; any other value leaves the text unchanged.
     */
    private void refreshJoinMethodTip() {

        if (null == settingConfig)
            return;

        // 根据视频会议进会模式设置多方进会方式提示
        int videoConfMode = settingConfig.getAsInteger("video_conf_mode").intValue();
        if (videoConfMode == 1) {
            joinMethodTipLayout.setVisibility(View.VISIBLE);

            // 1、设置提示内容
            int videoConfModeSet = settingConfig.getAsInteger("video_conf_mode_set").intValue();
            if (videoConfModeSet == 0) {
                joinMethodTipText.setText(R.string.uc_conf_multi_no_video_default_2);
                // A positive shareId swaps in the variant text and hides the link to the detail
                // screen.
                if (shareId > 0) {
                    joinMethod2Text.setVisibility(View.GONE);
                    joinMethodTipText.setText(R.string.uc_conf_multi_no_video_default);
                }
            } else if (videoConfModeSet == 1) {
                joinMethodTipText.setText(R.string.uc_conf_multi_open_video_default_2);
                if (shareId > 0) {
                    joinMethod2Text.setVisibility(View.GONE);
                    joinMethodTipText.setText(R.string.uc_conf_multi_open_video_default);
                }
            }

            // 2、根据当前模式设置是否可点击
            if (currentMode) {
                joinMethod2Text.setTextColor(getResources().getColor(R.color.black_40));
                joinMethod2Text.setEnabled(false);
            }
        } else {
            // 3、隐藏提示
            joinMethodTipLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Accepts only RESULT_OK with data. A missing value arrives as -1 and is still stored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }

        // Request code 0 matches the one used by onClick when it opens ConfSettingDetailActivity.
        // Only the video_conf_mode_set type is applied: it is written into settingConfig and the
        // tip is redrawn to match.
        if (requestCode == 0) {
            int videoMode;
            String settingType = data.getStringExtra("extra_conf_setting_type");
            int newValue = data.getIntExtra("extra_conf_setting_value", -1);
            if ("video_conf_mode_set".equals(settingType)) {
                videoMode = newValue;
                settingConfig.put("video_conf_mode_set", videoMode);
                refreshJoinMethodTip();
            }
        }
    }

    /**
     * Back acts as save. Every exit path returns RESULT_OK with the current flags and the possibly
     * edited settingConfig.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("extra_gnet_check_status", gnetCheckStatus);
        intent.putExtra("extra_is_allow_hardware_video", allowHardwareVideo);
        intent.putExtra("extra_is_allow_box", allowBox);
        intent.putExtra("extra_is_allow_lync", allowLync);
        intent.putExtra("extra_conf_setting_value", settingConfig);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    @SensorsDataInstrumented
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the master switch triggers a recalculation of visibility and flags. The other three
        // switches just record their state. Each change is then reported to the analytics helper.
        int viewID = buttonView.getId();
        if (viewID == R.id.conf_gnet_cb) {
            gnetCheckStatus = isChecked;
            updateMeetingTypeVisibility();
        } else if (viewID == R.id.add_conf_gnet_allow_hardware_switch) {
            allowHardwareVideo = isChecked;
        } else if (viewID == R.id.add_conf_is_allow_box_switch) {
            allowBox = isChecked;
        } else if (viewID == R.id.add_conf_gnet_allow_lync_switch) {
            allowLync = isChecked;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int viewID = v.getId();
        // The iv_back id is routed through onBackPressed, so it returns the same result as the
        // system back key.
        if (viewID == R.id.iv_back) {
            onBackPressed();
        } else if (viewID == R.id.conf_join_method_2_tv) {
            // 1、多方通话视频进会方式
            Intent intent = new Intent(this, ConfSettingDetailActivity.class);
            intent.putExtra("extra_conf_setting_type", "video_conf_mode_set");
            if (null != settingConfig) {
                // Passes the current join-mode value so the detail screen can show it. When
                // settingConfig is null, no value extra is sent.
                intent.putExtra("extra_conf_setting_value", settingConfig.getAsInteger("video_conf_mode_set"));
            }
            startActivityForResult(intent, 0);

        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
