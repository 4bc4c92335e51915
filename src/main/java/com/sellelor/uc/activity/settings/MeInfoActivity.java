/*
 * Builds the personal Me page. initData binds the views, fills in the user's avatar, name and
 * account from SessionManager3, and hides entries based on AppConfig flags, resources and the
 * user's config. initListener routes every entry to onClick, which opens the matching screen. A
 * local receiver for the upgrade and feature-version actions is registered at creation and
 * unregistered in onDestroy, and the two refresh methods recompute the new-version and feature
 * badges from AppBootstrap.
 */
package com.sellelor.uc.activity.settings;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellelor.common.baselib_tmp.ui.TitleBar;
import com.sellelor.settings.SettingsApi;
import com.sellelor.uc.MeetingSessionHelper;
import com.sellelor.uc.R;
import com.sellelor.uc.activity.BaseActivity;
import com.sellelor.uc.activity.appcenter.AppListActivity;
import com.sellelor.uc.activity.contact.ContacterCardActivity;
import com.sellelor.uc.base.common.Constants2;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.AvatarUtil;
import com.sellelor.uc.base.util.BroadcastHelper;
import com.sellelor.uc.base.widget.CircleImageView;
import com.sellelor.uc.biz.settings.AppBootstrap;
import com.sellelor.uc.biz.settings.UserConfig;
import com.sellelor.uc.biz.settings.UserInfo;
import com.sellelor.uc.config.AppConfig;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;
import java.util.concurrent.TimeUnit;

import com.jakewharton.rxbinding.view.RxView;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * and reason: 新Me信息页面<br/>
 */
public class MeInfoActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout moreSettingLayout;
    private LinearLayout calendarLayout;
    private LinearLayout cloudMeetingLayout;
    private LinearLayout commonSettingLayout;
    private LinearLayout feedbackLayout;
    private RelativeLayout featureLayout;
    private RelativeLayout aboutLayout;
    private RelativeLayout moreLayout;
    private RelativeLayout detailInfoLayout; // 资料入口布局
    private ImageView newVersionPromptIv;
    private ImageView featureRedDotIv;
    private TitleBar titleBar;
    private CircleImageView avatarIv; // 头像
    private TextView portraitText; // 头像站位
    private TextView nameText; // 用户名
    private TextView emailText; // 企业邮箱
    /**
     * Snapshot of the session user taken in initData. When it is null the header keeps its layout
     * defaults and the detail entry opens nothing.
     */
    private UserInfo userInfo;
    /**
     * Held so onDestroy can unregister the same instance that registerUpgradeReceiver registered.
     */
    private BroadcastReceiver upgradeReceiver;

    /**
     * onCreate
     *
     * @param savedInstanceState 保存的状态
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_info_layout);
        LogUtil.info("MeInfoActivity", "onCreate init");
        // initData must come first, because initListener and the title-bar tap counter use views
        // that initData binds, and an unbound view would throw on setOnClickListener.
        initData();
        initListener();
        registerUpgradeReceiver();
    }

    private void initData() {
        moreSettingLayout = (LinearLayout) findViewById(R.id.me_meeting_setting);
        userInfo = SessionManager3.getInstance().getUserInfo();

        titleBar = (TitleBar) findViewById(R.id.title_bar);
        detailInfoLayout = (RelativeLayout) findViewById(R.id.me_detail_info_rl);
        avatarIv = (CircleImageView) findViewById(R.id.me_avatar_iv);
        portraitText = (TextView) findViewById(R.id.common_portrait_tv);
        nameText = (TextView) findViewById(R.id.me_name_tv);
        emailText = (TextView) findViewById(R.id.me_email_tv);
        calendarLayout = (LinearLayout) findViewById(R.id.me_info_calendar_ly);
        cloudMeetingLayout = (LinearLayout) findViewById(R.id.me_info_cloud_meeting_ly);
        commonSettingLayout = (LinearLayout) findViewById(R.id.me_info_common_setting_ly);
        featureLayout = (RelativeLayout) findViewById(R.id.me_info_feature_ly);
        feedbackLayout = (LinearLayout) findViewById(R.id.me_info_feedback_ly);
        aboutLayout = (RelativeLayout) findViewById(R.id.me_info_about_ly);
        moreLayout = (RelativeLayout) findViewById(R.id.me_info_more_ly);
        newVersionPromptIv = (ImageView) findViewById(R.id.new_version_prompt_iv);
        featureRedDotIv = (ImageView) findViewById(R.id.feature_red_dot_iv);

        // Feedback, about, more apps and email visibility come straight from AppConfig; title-bar
        // taps can still reveal feedback later even when this hides it.
        feedbackLayout.setVisibility(AppConfig.INSTANCE.get().getFeedbackEnabled() ? View.VISIBLE : View.GONE);
        aboutLayout.setVisibility(AppConfig.INSTANCE.get().getAboutEnable() ? View.VISIBLE : View.GONE);
        moreLayout.setVisibility(AppConfig.INSTANCE.get().getMoreAppEnable() ? View.VISIBLE : View.GONE);
        refreshNewVersionPrompt();
        refreshFeatureRedDot();
        emailText.setVisibility(AppConfig.INSTANCE.get().getEmailEnable() ? View.VISIBLE : View.GONE);

        if (userInfo != null) {
            AvatarUtil.setAvatarAndName(avatarIv, userInfo.officePhone, portraitText, userInfo.realName);
            nameText.setText(userInfo.realName);
            emailText.setText(userInfo.accountName);
            UserConfig userConfig = userInfo.config;
            // A missing config leaves the cloud meeting entry visible; only a config that reports
            // the calendar disabled hides it.
            if (userConfig != null && !userConfig.isCalendarEnabled()) {
                cloudMeetingLayout.setVisibility(View.GONE);
            }
        }

        // On custom client builds the feature entry is hidden whatever badge state was set above.
        if (getResources().getBoolean(R.bool.custom_client)) {
            featureLayout.setVisibility(View.GONE);
        }
    }

    private void initListener() {
        setupDomainSwitchListener();
        detailInfoLayout.setOnClickListener(this);
        calendarLayout.setOnClickListener(this);
        cloudMeetingLayout.setOnClickListener(this);
        commonSettingLayout.setOnClickListener(this);
        feedbackLayout.setOnClickListener(this);
        aboutLayout.setOnClickListener(this);
        featureLayout.setOnClickListener(this);
        moreLayout.setOnClickListener(this);
        moreSettingLayout.setOnClickListener(this);
    }

    /**
     * register
     */
    private void registerUpgradeReceiver() {
        upgradeReceiver = new UpgradeReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.sellelor.uc.action.upgrade");
        filter.addAction("com.sellelor.uc.action.featureVersionUpgrade");
        BroadcastHelper.registerLocalReceiver(upgradeReceiver, filter);
    }

    private void setupDomainSwitchListener() {
        // With the app_domain_switch resource false no click stream is set up, so title-bar taps
        // never reveal feedback.
        if (!getResources().getBoolean(R.bool.app_domain_switch)) {
            LogUtil.info("MeInfoActivity", "setOnFiveClickListener->allowDomainSwitch value:false");
            return;
        }
        // 统计标题栏连续点击次数，连续点击5次时显示反馈入口
        Observable<?> observable = RxView.clicks(titleBar).share();
        observable.observeOn(AndroidSchedulers.mainThread())
                .buffer(observable.debounce(500, TimeUnit.MILLISECONDS))
                .map(List::size)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(count-> {
                    LogUtil.debug("MeInfoActivity", "连续点击" + String.valueOf(count) + "次");
                    // For example, five taps each under 500 ms apart give one list of size 5 and
                    // reveal feedback. Six such taps give 6 and do nothing, as do two separate
                    // bursts of three.
                    if (count == 5) {
                        feedbackLayout.setVisibility(View.VISIBLE);
                    }
                });

    }

    /**
     * Package-visible so it can be rerun at any time. The badge follows the stored versionInfo
     * flag, which is read with false as its default.
     */
    final void refreshNewVersionPrompt() {
        if (AppBootstrap.getBoolean(Constants2.versionInfo, false)) {
            newVersionPromptIv.setVisibility(View.VISIBLE);
        } else {
            newVersionPromptIv.setVisibility(View.GONE);
        }
    }

    /**
     * Same pattern for the feature badge, driven by whether AppBootstrap reports a changed feature
     * version.
     */
    final void refreshFeatureRedDot() {
        if (AppBootstrap.isFeatureVersionChanged()) {
            featureRedDotIv.setVisibility(View.VISIBLE);
        } else {
            featureRedDotIv.setVisibility(View.GONE);
        }
    }

    /**
     * 默认实现了OnClickListener接口
     *
     * @param v 视图
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.me_detail_info_rl) {//个人信息 详细资料（进入自己的名片界面）
            Intent intent = new Intent(this, ContacterCardActivity.class);
            // Without a session user, tapping the detail entry opens nothing.
            if (userInfo != null) {
                intent.putExtra("extra_contacter_id", userInfo.userID);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);//保证了当前的ContacterCardActivity只打开一个
                startActivity(intent);
            }
        } else if (id == R.id.me_info_calendar_ly) {
            Intent intent = new Intent(this, CalendarSettingsActivity.class);
            startActivity(intent);
        } else if (id == R.id.me_info_cloud_meeting_ly) {
            Intent intent = new Intent(this, ConfSettingActivity.class);
            startActivity(intent);
        } else if (id == R.id.me_info_common_setting_ly) {
            Intent intent = new Intent(this, SettingsActivity.class);
            startActivity(intent);
        } else if (id == R.id.me_info_feedback_ly) {
            Intent intent = new Intent(this, FeedBackActivity.class);
            startActivity(intent);
        } else if (id == R.id.me_info_about_ly) {
            Intent intent = new Intent(this, AboutGnetActivity.class);
            startActivity(intent);
        } else if (id == R.id.me_info_feature_ly) {
            // User info is re-read at tap time rather than taken from the snapshot, and the intro
            // opens only when an intro URL exists.
            UserInfo userInfo = SessionManager3.getInstance().getUserInfo();
            if (userInfo != null && userInfo.versionConfig != null && userInfo.versionConfig.getTbNewIntroUrl() != null) {
                // The new feature is acknowledged only when the intro is actually about to open.
                AppBootstrap.ackNewFeature();
                FeatureIntroActivity.start(this, userInfo.versionConfig.getTbNewIntroUrl());
            }
        } else if (id == R.id.me_info_more_ly) {
            Intent intent = new Intent(this, AppListActivity.class);
            startActivity(intent);
        }else if(id==R.id.me_meeting_setting){
            // Meeting info is uploaded before the settings screen is launched.
            MeetingSessionHelper.instance.uploadMeetingInfo();
            SettingsApi.INSTANCE.launchSetting(this);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * onDestroy
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver registered in onCreate, through the same BroadcastHelper.
        BroadcastHelper.unregisterReceiver(upgradeReceiver);
    }
}
