/*
 * Shows the current meeting's title, time, host name and passcodes, and copies an invitation text
 * to the clipboard. onCreate reads a MeetingInfoResp from the launching intent and then builds the
 * views. The fill path depends on TangInterface.extraInfoList. When it is null, initView shows
 * rows from the meeting data and the command line. Otherwise initCustomView hides the host and
 * passcode rows and appends extra-info rows. Each path attaches a copy handler whose text tracks
 * the rows it shows, and EventBus events either close the screen or show the end-meeting dialog.
 */
package com.cydelix.tangmeeting.meeting.info;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydelix.TangSdkApp;
import com.cydelix.core.base.BaseToolbarActivity;
import com.cydelix.net.http.resp.bean.MeetingInfoResp;
import com.cydelix.sdk.ExtraInfo;
import com.cydelix.sdk.TangInterface;
import com.cydelix.tangmeeting.R;
import com.cydelix.tangmeeting.components.AppBar;
import com.cydelix.tangmeeting.components.EndMeetingDialog;
import com.cydelix.tangmeeting.dialog.AlertManager;
import com.cydelix.tangmeeting.rxbus.event.EndMeetingEvent;
import com.cydelix.tangmeeting.rxbus.event.FinishMeetingEvent;
import com.cydelix.tangmeeting.util.ActivityManager;
import com.cydelix.tangmeeting.util.NumberSplitUtil;
import com.cydelix.tangmeeting.util.StatUtil;
import com.cydelix.tangmeeting.util.SystemUtils;
import com.cydelix.tangmeeting.util.Util;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConferenceInfoActivity extends BaseToolbarActivity {


    /**
     * Set once in onCreate from the "meetingInfo" extra and may be null. When null, initView
     * changes no rows and attaches no copy listener, while initCustomView still attaches one that
     * returns early.
     */
    private MeetingInfoResp meetingInfoData;
    /**
     * Parent to which initCustomView appends one inflated row per shown extra-info entry.
     */
    private LinearLayout mInfoContainer;

    private View copyInfoBtn;
    private AppBar appBar;
    private LinearLayout titleLayout;
    private LinearLayout hostNameLayout;
    private LinearLayout timeLayout;
    private LinearLayout pwdLayout;
    private LinearLayout attendeePwdLayout;
    private TextView mTitle;
    private TextView mConfHost;
    private TextView mConfTime;
    private TextView mHostPwd;
    private TextView mAttendeePwd;

    @Override
    protected int getContentLayoutID() {
        return R.layout.gnet_layout_confer_info;
    }

    @Override
    protected void initViewsAndEvents() {
        appBar = (AppBar) findViewById(R.id.gnet_confer_info_toolbar);
        appBar.setAppBarActionListener(new AppBar.AppBarActionListener() {
            @Override
            public void onUpButtonClicked() {
                finish();
            }
        });

        mInfoContainer = (LinearLayout) findViewById(R.id.info_container);
        titleLayout = (LinearLayout) findViewById(R.id.conference_info_title);
        hostNameLayout = (LinearLayout) findViewById(R.id.conference_info_host_name);
        timeLayout = (LinearLayout) findViewById(R.id.conference_info_time);
        pwdLayout = (LinearLayout) findViewById(R.id.conference_info_host_pwd);
        attendeePwdLayout = (LinearLayout) findViewById(R.id.conference_info_attendee_pwd);

        // The title row's text is its first child, but every other row's value text is its second
        // child. These indexes must match each layout's child order, or the cast fails or the
        // wrong view is written.
        mTitle = (TextView) titleLayout.getChildAt(0);
        mConfHost = (TextView) hostNameLayout.getChildAt(1);
        mConfTime = (TextView) timeLayout.getChildAt(1);
        mHostPwd = (TextView) pwdLayout.getChildAt(1);
        mAttendeePwd = (TextView) attendeePwdLayout.getChildAt(1);

        copyInfoBtn = findViewById(R.id.gnet_btn_copy_meeting_info);
        // A non-null list takes the custom path even if it is empty, so an empty list still hides
        // the host and passcode rows.
        if (TangInterface.extraInfoList != null) {

            initCustomView();
        } else {
            initView();
        }
        initEvents();
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //禁止自动锁屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Read before initViewsAndEvents because both fill paths and their copy handlers depend on
        // this field.
        meetingInfoData = (MeetingInfoResp) getIntent().getSerializableExtra("meetingInfo");

        initViewsAndEvents();
    }

    private void initView() {
        if (meetingInfoData != null) {
            if (TextUtils.isEmpty(meetingInfoData.getConferenceTitle())) {
                titleLayout.setVisibility(View.GONE);
            } else {
                mTitle.setText(meetingInfoData.getConferenceTitle());
            }
            if (TextUtils.isEmpty(meetingInfoData.getConfHostName())) {

                hostNameLayout.setVisibility(View.GONE);
            } else {
                mConfHost.setText(getString(R.string.gnet_meeting_conf_info_host, meetingInfoData.getConfHostName()));
            }
            // The host passcode appears only when passcodes are not hidden, the meeting is the
            // user's own, and the command-line pcode is non-empty. If any of these fails, the
            // whole row is hidden.
            if (!TangSdkApp.getmCmdLine().isHidePCode() && TangSdkApp.getmCmdLine().isMyConf() && !TextUtils.isEmpty(TangSdkApp.getmCmdLine().getPcode())) {

                mHostPwd.setText(getString(R.string.gnet_meeting_conf_info_host_pwd, NumberSplitUtil.format(TangSdkApp.getmCmdLine().getPcode())));
            } else {

                pwdLayout.setVisibility(View.GONE);
            }
            // The attendee passcode comes from the meeting data rather than the command line. It
            // is hidden when passcodes are hidden or pcode2 is empty.
            if (!TangSdkApp.getmCmdLine().isHidePCode() && !TextUtils.isEmpty(meetingInfoData.getPcode2())) {
                mAttendeePwd.setText(getString(R.string.gnet_meeting_conf_info_attendee, NumberSplitUtil.format(meetingInfoData.getPcode2())));
            } else {
                attendeePwdLayout.setVisibility(View.GONE);
            }
            // Both timestamps must be positive. For example, start 0 with a positive end still
            // hides the row. The copy handler relies on this row's visibility instead of checking
            // the timestamps again.
            if (meetingInfoData.getMeetingStartTimeUnix() > 0l && meetingInfoData.getMeetingEndTimeUnix() > 0l) {
                String str = Util.getMeetingTimeString(this, meetingInfoData.getMeetingStartTimeUnix(), meetingInfoData.getMeetingEndTimeUnix());
                mConfTime.setText(getString(R.string.gnet_meeting_conf_info_time, str));
            } else {
                timeLayout.setVisibility(View.GONE);
            }
            // Hiding passcodes hides the whole copy button, not only the passcode lines in the
            // copied text.
            if (TangSdkApp.getmCmdLine().isHidePCode()) {
                copyInfoBtn.setVisibility(View.GONE);
            }
            copyInfoBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    StringBuffer content = new StringBuffer();
                    // The host name always goes into the share title, even when the host row was
                    // hidden because the name is empty. Each later part prepends "\n", so the text
                    // has no trailing newline.
                    content.append(String.format(getString(R.string.gnet_meeting_invitation_share_title), meetingInfoData.getConfHostName()));
                    if (!TextUtils.isEmpty(meetingInfoData.getConferenceTitle())) {
                        content.append("\n");
                        content.append(getString(R.string.gnet_meeting_conf_info_theme, meetingInfoData.getConferenceTitle()));
                    }
                    // Testing the row's visibility keeps the copied time in step with what the
                    // screen shows.
                    if (timeLayout.getVisibility() == View.VISIBLE) {
                        content.append("\n");
                        String confTime = Util.getMeetingTimeString(ConferenceInfoActivity.this, meetingInfoData.getMeetingStartTimeUnix(), meetingInfoData.getMeetingEndTimeUnix());
                        content.append(getString(R.string.gnet_meeting_conf_info_copy_time, confTime));
                    }
                    // The join URL appears only in the copied text and has no row on screen.
                    if (!TextUtils.isEmpty(meetingInfoData.getConferenceJoinUrl())) {
                        content.append("\n");
                        content.append(getString(R.string.gnet_meeting_conf_info_join_url, meetingInfoData.getConferenceJoinUrl()));
                    }
                    // Uses the same condition as the attendee passcode row, so the copied passcode
                    // matches the displayed one.
                    if (!TangSdkApp.getmCmdLine().isHidePCode() && !TextUtils.isEmpty(meetingInfoData.getPcode2())) {
                        content.append("\n");
                        content.append(getString(R.string.gnet_meeting_conf_info_copy_pwd, NumberSplitUtil.format(meetingInfoData.getPcode2())));
                    }
                    SystemUtils.copyText(ConferenceInfoActivity.this, content.toString());
                    AlertManager.getInstance().showToast(getString(R.string.gnet_meeting_conf_info_copied));
                    StatUtil.trackCopyInvitationMeeting("复制邀请信息-会中");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });


        }
    }

    /**
     * Hides the host and both passcode rows before checking for null, so they stay hidden even
     * without meeting data.
     */
    private void initCustomView() {
        hostNameLayout.setVisibility(View.GONE);
        pwdLayout.setVisibility(View.GONE);
        attendeePwdLayout.setVisibility(View.GONE);
        if (meetingInfoData != null) {

            if (TextUtils.isEmpty(meetingInfoData.getConferenceTitle())) {
                titleLayout.setVisibility(View.GONE);
            } else {
                mTitle.setText(meetingInfoData.getConferenceTitle());
            }
            if (meetingInfoData.getMeetingStartTimeUnix() > 0l && meetingInfoData.getMeetingEndTimeUnix() > 0l) {
                String str = Util.getMeetingTimeString(this, meetingInfoData.getMeetingStartTimeUnix(), meetingInfoData.getMeetingEndTimeUnix());
                mConfTime.setText(getString(R.string.gnet_meeting_conf_info_time, str));
            } else {
                timeLayout.setVisibility(View.GONE);
            }
            if (TangSdkApp.getmCmdLine().isHidePCode()) {
                copyInfoBtn.setVisibility(View.GONE);
            }

            // Show at most five visible extra info entries
            if (TangInterface.extraInfoList != null && TangInterface.extraInfoList.size() > 0) {
                int index = 0;
                for (int i = 0; i < TangInterface.extraInfoList.size(); i++) {
                    final ExtraInfo extraInfo = TangInterface.extraInfoList.get(i);
                    // index counts rows added, not list positions. For example, with entries [V1,
                    // hidden, V2, V3, V4, V5, V6], rows V1 to V5 are added and V6 is skipped once
                    // index reaches 5.
                    if (extraInfo.isVisible() && index < 5) {
                        LinearLayout linearLayout = (LinearLayout) View.inflate(this, R.layout.gnet_layout_confer_info_extra, null);
                        TextView mTitle = (TextView) linearLayout.getChildAt(1);
                        mTitle.setText(String.format("%s: %s", extraInfo.getPropertyName(), extraInfo.getPropertyValue()));
                        // Rows are appended after the layout's existing children, in list order.
                        mInfoContainer.addView(linearLayout);
                        index++;
                    }
                }
            }
        }

        // Attached whether or not meetingInfoData is null, which is why the handler checks for
        // null first.
        copyInfoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (meetingInfoData == null) {
                    return;
                }
                StringBuffer content = new StringBuffer();
                // The host name is copied even though this path never shows the host row.
                content.append(String.format(getString(R.string.gnet_meeting_invitation_share_title), meetingInfoData.getConfHostName()));
                if (!TextUtils.isEmpty(meetingInfoData.getConferenceTitle())) {
                    content.append("\n");
                    content.append(getString(R.string.gnet_meeting_conf_info_theme, meetingInfoData.getConferenceTitle()));
                }
                if (timeLayout.getVisibility()==View.VISIBLE) {
                    content.append("\n");
                    String confTime = Util.getMeetingTimeString(ConferenceInfoActivity.this, meetingInfoData.getMeetingStartTimeUnix(), meetingInfoData.getMeetingEndTimeUnix());
                    content.append(getString(R.string.gnet_meeting_conf_info_copy_time, confTime));
                }
                // Copy at most five visible entries, plus every hidden link entry
                if (TangInterface.extraInfoList != null && TangInterface.extraInfoList.size() > 0) {
                    int index = 0;
                    for (int i = 0; i < TangInterface.extraInfoList.size(); i++) {
                        final ExtraInfo extraInfo = TangInterface.extraInfoList.get(i);
                        // A visible entry past the first five is left out of the copied text.
                        if (extraInfo.isVisible() && index < 5) {
                            content.append("\n");
                            content.append(String.format("%s: %s", extraInfo.getPropertyName(), extraInfo.getPropertyValue()));
                            index++;
                        }
                        // Hidden LINK entries skip the cap and keep their list position. For
                        // example, [V1, V2, hidden link L, V3, V4, V5, V6] copies V1, V2, L, V3,
                        // V4, V5.
                        if (!extraInfo.isVisible() && extraInfo.getType() == ExtraInfo.TYPE.LINK) {
                            content.append("\n");
                            content.append(String.format("%s: %s", extraInfo.getPropertyName(), extraInfo.getPropertyValue()));
                        }
                    }
                }
                SystemUtils.copyText(ConferenceInfoActivity.this, content.toString());
                AlertManager.getInstance().showToast(getString(R.string.gnet_meeting_conf_info_copied));
                StatUtil.trackCopyInvitationMeeting("复制邀请信息-会中");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }

    /**
     * Delivered on the main thread, so the shared EndMeetingDialog can be shown over this screen
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void endMeeting(EndMeetingEvent endMeetingEvent) {
        if (endMeetingEvent != null) {
            EndMeetingDialog.getInstance().showDialog(this, endMeetingEvent);

        }
    }
    /**
     * Any finish-meeting event closes this screen. The null check guards only against a null event
     * object.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishMeeting(FinishMeetingEvent finishMeetingEventEvent) {
        if (finishMeetingEventEvent != null) {
            finish();
        }
    }

    /**
     * Unregistering here stops endMeeting and finishMeeting from reaching a destroyed activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();

        // The activity is removed from ActivityManager only when it is finishing. A pause caused
        // by another screen opening on top keeps it tracked.
        if (isFinishing()) {
            ActivityManager.getInstance().removeActivity(this);
        }
    }

    @Override
    public void onBackPressed() {
        // Back behaves like the toolbar up button and simply finishes this screen.
        finish();
    }

    private void initEvents() {

    }
}
