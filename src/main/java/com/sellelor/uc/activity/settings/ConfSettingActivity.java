/*
 * Shows a conference settings screen and lets the user change each setting through a detail
 * screen. Setting values live in the shared ContentValues map confValues, keyed by strings such as
 * "chat" or "share_video". initData starts a background LoadTask whose result goes to
 * ConfSettingResultCallback. Tapping a row opens a detail screen with request code 1, or the
 * local-number screen with request code 2. onActivityResult writes the returned value back into
 * confValues and calls updateViews, which turns each value into row text and visibility. The
 * layout must be inflated, then views bound, then listeners set, before any data is shown.
 */
package com.sellelor.uc.activity.settings;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellelor.common.baselib_tmp.ui.TitleBar;
import com.sellelor.uc.R;
import com.sellelor.uc.activity.BaseActivity;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.ExecutorUtil;
import com.sellelor.uc.biz.settings.UserConfig;
import com.sellelor.uc.biz.settings.UserInfo;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ConfSettingActivity extends BaseActivity
        implements View.OnClickListener {
    /**
     * Log tag used by every LogUtil call in this class.
     */
    static final String TAG = "ConfSettingActivity";

    private TitleBar titleBar;
    /**
     * Set to this activity in onCreate and cleared in onDestroy; onClick uses it as the source of
     * the detail-screen intent.
     */
    Context context;
    /**
     * Current setting values keyed by setting type. It stays null until something assigns it, and
     * onActivityResult and the pass-type click do nothing while it is null.
     */
    ContentValues confValues;

    private RelativeLayout passTypeLayout;
    private TextView passTypeText;
    /**
     * The int fields below hold the values last rendered by updateViews; each is overwritten on
     * every call.
     */
    private int securityPass;
    private int passType;
    private RelativeLayout relieveMuteLayout;
    private TextView relieveMuteText;
    private int relieveMute;
    private RelativeLayout shareVideoLayout;
    private TextView shareVideoText;
    private TextView videoConfSwitchText;

    /**
     * Hidden only when the video-mode row is hidden; updateViews never makes it visible.
     */
    private TextView videoModeExceedLabel;

    private RelativeLayout chatLayout;
    private TextView chatText;
    private int chatSetting;
    private RelativeLayout documentLayout;
    private TextView documentText;
    private int documentSetting;
    private RelativeLayout commentLayout;
    private TextView commentText;
    private int commentSetting;
    private RelativeLayout turnPageLayout;
    private TextView turnPageText;
    private int turnPageSetting;

    private RelativeLayout shareDesktopLayout;
    private TextView shareDesktopText;
    private int waterMarkSetting;

    private RelativeLayout videoModeLayout;

    private RelativeLayout shareDocRowLayout;
    private TextView shareDocRowText;

    private RelativeLayout confTipsLayout;
    private TextView confTipsText;

    private RelativeLayout viewUserListLayout;
    private TextView viewUserListText;

    private RelativeLayout cloudDialLayout;
    private RelativeLayout joinByTelLayout;

    private TextView joinConfConfirmText;
    TextView dialNumConfirmText;

    private RelativeLayout shareDocLayout;
    private TextView shareDocText;

    private RelativeLayout shareWhiteboardLayout;
    private TextView shareWhiteboardText;

    private RelativeLayout voicePromptLayout;
    private TextView voicePromptText;

    private int shareVideo;
    private int videoConfMode;
    private int videoControl;
    private int confTipsSetting;
    private int viewUserListSetting;
    private int shareDocSetting;
    private int enableDoc;
    private int enableWhiteboard;
    private int muteSoundMsg;

    /**
     * Container whose visibility initView sets from the user's mail setting.
     */
    private View permissionLayout;
    private ImageView videoPermissionAlert;

    /**
     * Every row registered here routes to onClick, which tells them apart by view id. It must run
     * after initView, because each field is still null until findViewById has assigned it.
     */
    private void initListener() {
        passTypeLayout.setOnClickListener(this);
        relieveMuteLayout.setOnClickListener(this);
        shareVideoLayout.setOnClickListener(this);

        chatLayout.setOnClickListener(this);
        documentLayout.setOnClickListener(this);
        commentLayout.setOnClickListener(this);
        turnPageLayout.setOnClickListener(this);
        shareDesktopLayout.setOnClickListener(this);
        shareDocRowLayout.setOnClickListener(this);
        confTipsLayout.setOnClickListener(this);
        viewUserListLayout.setOnClickListener(this);

        videoModeLayout.setOnClickListener(this);
        // This row is the only one handled by the local-number screen rather than the detail
        // screen.
        cloudDialLayout.setOnClickListener(this);
        joinByTelLayout.setOnClickListener(this);

        shareDocLayout.setOnClickListener(this);
        shareWhiteboardLayout.setOnClickListener(this);

        voicePromptLayout.setOnClickListener(this);
    }

    /**
     * Binds every view field from the layout set in onCreate, so it must run after setContentView
     * or each lookup finds nothing.
     */
    private void initView() {
        passTypeLayout = (RelativeLayout) findViewById(R.id.rl_pass_type);
        passTypeText = (TextView) findViewById(R.id.tv_pass_type);
        relieveMuteLayout = (RelativeLayout) findViewById(R.id.rl_relieve_mute);
        relieveMuteText = (TextView) findViewById(R.id.tv_relieve_mute);
        shareVideoLayout = (RelativeLayout) findViewById(R.id.rl_share_video);
        shareVideoText = (TextView) findViewById(R.id.tv_share_video);
        videoConfSwitchText = (TextView) findViewById(R.id.tv_video_conf_switch_tv);

        videoModeExceedLabel = (TextView) findViewById(R.id.video_mode_exceed_label);

        chatLayout = (RelativeLayout) findViewById(R.id.rl_chat);
        chatText = (TextView) findViewById(R.id.tv_chat);
        documentLayout = (RelativeLayout) findViewById(R.id.rl_document);
        documentText = (TextView) findViewById(R.id.tv_document);
        commentLayout = (RelativeLayout) findViewById(R.id.rl_comment);
        commentText = (TextView) findViewById(R.id.tv_comment);
        turnPageLayout = (RelativeLayout) findViewById(R.id.rl_turn_page);
        turnPageText = (TextView) findViewById(R.id.tv_turn_page);
        shareDesktopLayout = (RelativeLayout) findViewById(R.id.rl_share_desktop);
        shareDesktopText = (TextView) findViewById(R.id.tv_share_desktop);

        permissionLayout = findViewById(R.id.permission_ll);
        videoPermissionAlert = (ImageView) findViewById(R.id.video_permission_old_alert);

        videoModeLayout = (RelativeLayout) findViewById(R.id.rl_video_mode);

        cloudDialLayout = (RelativeLayout) findViewById(R.id.rl_cloud_dial_number_by_meeting);
        joinByTelLayout = (RelativeLayout) findViewById(R.id.rl_join_conf_by_tel);

        shareDocRowLayout = (RelativeLayout) findViewById(R.id.id_share_doc_rl);
        shareDocRowText = (TextView) findViewById(R.id.id_share_doc_tv);

        confTipsLayout = (RelativeLayout) findViewById(R.id.id_conf_tips_rl);
        confTipsText = (TextView) findViewById(R.id.id_conf_tips_tv);

        viewUserListLayout = (RelativeLayout) findViewById(R.id.id_view_user_list_rl);
        viewUserListText = (TextView) findViewById(R.id.id_view_user_list_tv);

        joinConfConfirmText = (TextView) findViewById(R.id.tv_join_conf_confirm);
        dialNumConfirmText = (TextView) findViewById(R.id.tv_dial_num_confirm);

        titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setTitle(R.string.uc_setting_cloud_meeting_label);

        // The permission block is hidden only when user info and its config both exist and mail is
        // disabled; if either is null, the layout's own visibility stays.
        UserInfo userInfo = SessionManager3.getInstance().getUserInfo();
        if (userInfo != null) {
            UserConfig config = userInfo.config;
            if (config != null && config.isMailEnabled() == false) {
                permissionLayout.setVisibility(View.GONE);
            }
        }

        shareDocLayout = (RelativeLayout) findViewById(R.id.rl_share_doc);
        shareDocText = (TextView) findViewById(R.id.tv_share_doc);

        shareWhiteboardLayout = (RelativeLayout) findViewById(R.id.rl_share_whiteboard);
        shareWhiteboardText = (TextView) findViewById(R.id.tv_share_whiteboard);

        voicePromptLayout = (RelativeLayout) findViewById(R.id.rl_voice_prompt);
        voicePromptText = (TextView) findViewById(R.id.tv_voice_prompt);

    }

    /**
     * Loading runs off the main thread on the shared default executor, and its result is delivered
     * to the callback, which holds this activity.
     */
    public void initData() {
        LoadTask task = new LoadTask(0);
        task.setCallback(new ConfSettingResultCallback(this));
        task.executeOnExecutor(ExecutorUtil.defaultExecutor);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are ignored if the user cancelled, no intent came back, or settings were never
        // loaded, so confValues is never written while null.
        if (resultCode == RESULT_OK && data != null && confValues != null) {
            switch (requestCode) {
                // Request code 1 comes from the detail screen that onClick starts for a setting
                // row.
                case 1:
                    String settingType = data.getStringExtra("extra_conf_setting_type");
                    // If the result intent lacks the extra, the setting is stored as 0.
                    int value = 0;

                    // A video_control result comes from the share_video row. Its value is read
                    // from a separate extra, and share_video is forced to 1 so the row shows the
                    // chosen control mode.
                    if ("video_control".equals(settingType)) {
                        //选择了视频控制，分享视频也要设置为开启。
                        confValues.put("share_video", 1);
                        value = data.getIntExtra("extra_conf_video_control", 0);
                    } else {
                        value = data.getIntExtra("extra_conf_setting_value", 0);
                    }
                    // The returned type string is used as the key, so the detail screen must send
                    // back one of the keys updateViews reads.
                    confValues.put(settingType, value);
                    // 更新界面
                    updateViews(confValues);
                    break;
                // Request code 2 comes from the local-number screen. Only the label is updated and
                // nothing is stored in confValues.
                case 2:
                    String localNumberValue = data.getStringExtra("extra_local_number_value");
                    dialNumConfirmText.setText(localNumberValue);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Each branch ends by reporting the click to the analytics helper, including the early return
     * for the pass-type row.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.rl_cloud_dial_number_by_meeting) {
            // The cloud-dial row is handled apart from the map below, and its result arrives with
            // request code 2.
            Intent intent = new Intent(ConfSettingActivity.this, LocalNumberComfirmActivity.class);
            startActivityForResult(intent, 2);
        } else {
            Intent intent = new Intent(context, ConfSettingDetailActivity.class);
            // Stays null for any view id not matched below, and then no screen is opened.
            String type = null;

            // The pass-type row needs loaded settings because it also sends both passwords.
            // Without them the click is only tracked.
            if (vId == R.id.rl_pass_type) {
                if (confValues == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                type = "pass_type";
                // A missing password is sent as 0L.
                long hostPass = confValues.getAsLong("host_pass") == null ? 0 : confValues.getAsLong("host_pass");
                long attendPass = confValues.getAsLong("attend_pass") == null ? 0 : confValues.getAsLong("attend_pass");
                intent.putExtra("host_pass", hostPass);
                intent.putExtra("attend_pass", attendPass);
            } else if (vId == R.id.rl_video_mode) {
                type = "video_conf_mode_set";
            } else if (vId == R.id.rl_relieve_mute) {
                type = "relieve_mute";
            } else if (vId == R.id.rl_share_video) {
                type = "share_video";
            } else if (vId == R.id.rl_chat) {
                type = "chat";
            } else if (vId == R.id.rl_document) {
                type = "document";
            } else if (vId == R.id.rl_comment) {
                type = "comment";
            } else if (vId == R.id.rl_turn_page) {
                type = "turn_page";
            } else if (vId == R.id.rl_share_desktop) {
                type = "water_mark";
            } else if (vId == R.id.email_setting_rl) {
                type = "email_lang";
            } else if (vId == R.id.id_share_doc_rl) {
                type = "share_doc";
            } else if (vId == R.id.id_conf_tips_rl) {
                type = "conf_tips";
            } else if (vId == R.id.id_view_user_list_rl) {
                type = "view_user_list";
            } else if (vId == R.id.rl_join_conf_by_tel) {
                type = "allow_mobile";
            } else if (vId == R.id.rl_share_doc) {
                type = "enable_doc";
            } else if (vId == R.id.rl_share_whiteboard) {
                type = "enable_whiteboard";
            } else if (vId == R.id.rl_voice_prompt) {
                type = "mute_sound_msg";
            }
            if (type != null) {
                // -1 tells the detail screen there is no current value, either because settings
                // are not loaded or because the key is missing.
                int value = -1;
                if (confValues != null && confValues.getAsInteger(type) != null) {
                    value = confValues.getAsInteger(type);
                }
                intent.putExtra("extra_conf_setting_type", type);
                intent.putExtra("extra_conf_setting_value", value);
                // Only when sharing video is on does the current control mode go along too,
                // defaulting to 1 if absent. For example, share_video 1 with no video_control
                // sends extra_conf_video_control 1.
                if ("share_video".equals(type) && 1 == value) {
                    int videoControl = confValues.getAsInteger("video_control") == null ? 1 : confValues
                            .getAsInteger("video_control");
                    intent.putExtra("extra_conf_video_control", videoControl);
                }
                LogUtil.info(TAG, "type-->" + type + " value-->" + value);
                // Every detail result returns through onActivityResult with request code 1.
                startActivityForResult(intent, 1);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before initView looks up its views.
        setContentView(R.layout.setting_conf);

        LogUtil.info(TAG, "onCreate");
        this.context = this;

        // The order matters: views are bound, then listeners attached, then the asynchronous load
        // started, so a fast result never meets unbound fields.
        initView();
        initListener();
        initData();
    }

    @Override
    protected void onDestroy() {
        LogUtil.info(TAG, "onDestroy");
        // Clearing context drops this activity's self-reference once it is destroyed.
        context = null;
        super.onDestroy();
    }

    /**
     * Renders every row from the settings map. security_pass is read from confValues and every
     * other key from the values argument. Keys read without a null check (video_conf_mode,
     * share_video, pass_type, chat and others) must be present, or unboxing the null Integer
     * throws.
     */
    final void updateViews(ContentValues values) {
        securityPass = confValues.getAsInteger("security_pass") == null ? 0 : confValues.getAsInteger("security_pass");
        // The pass-type row appears only when security_pass equals 2; a missing security_pass
        // counts as 0 and hides it.
        passTypeLayout.setVisibility(securityPass == 2 ? View.VISIBLE : View.GONE);

        videoConfMode = values.getAsInteger("video_conf_mode");
        // A video_conf_mode of 1 shows the video-mode row. Its label then depends on
        // video_conf_mode_set, which is read in every case and must be present.
        boolean videoModeAccess = videoConfMode == 1;

        boolean showVideoMode = values.getAsInteger("video_conf_mode_set") == 1;
        if(videoModeAccess) {
            videoModeLayout.setVisibility(View.VISIBLE);
            if (showVideoMode) {
                videoConfSwitchText.setText(getString(R.string.uc_setting_join_has_video_default));
            } else {
                videoConfSwitchText.setText(getString(R.string.uc_setting_join_no_video_default));
            }
        }else{
            videoModeLayout.setVisibility(View.GONE);
            videoModeExceedLabel.setVisibility(View.GONE);
        }

        shareVideo = values.getAsInteger("share_video");
        // 0 means attendees may not share video. The row text is dimmed to half opacity and the
        // alert icon is shown; any other value restores full opacity and hides the icon.
        if (shareVideo == 0) {
            shareVideoText.setText(R.string.conf_video_permission_not_allow_attendee);
            shareVideoText.setAlpha(0.5f);
            videoPermissionAlert.setVisibility(View.VISIBLE);
        } else {
            shareVideoText.setAlpha(1.0f);
            videoPermissionAlert.setVisibility(View.GONE);
            // A missing video_control counts as 2, attendee control. A value other than 1 or 2
            // leaves the text from the previous render.
            videoControl = values.getAsInteger("video_control") == null ? 2 : confValues.getAsInteger("video_control");
            if (1 == videoControl) {
                shareVideoText.setText(R.string.uc_setting_permission_host_control);
            } else if (2 == videoControl) {
                shareVideoText.setText(R.string.uc_setting_permission_attende_control);
            }
        }

        passType = values.getAsInteger("pass_type");
        // 0 shows the fixed-code label; any other value shows the security-code label.
        passTypeText.setText(passType == 0 ? R.string.conf_fixed_code : R.string.conf_security_code);

        relieveMute = values.getAsInteger("relieve_mute");
        // 0 means only the host may release mute; any non-zero value shows the not-allowed label.
        relieveMuteText.setText(relieveMute == 0 ? R.string.conf_audio_permission_only_master_release
                : R.string.conf_audio_permission_not_allow_attendee);

        chatSetting = values.getAsInteger("chat");
        chatText.setText(chatSetting == 0 ? R.string.conf_setting_chat_with_host : R.string.conf_chat_freedom);

        documentSetting = values.getAsInteger("document");
        documentText.setText(documentSetting == 0 ? R.string.conf_save_share_off : R.string.conf_save_share_on);

        commentSetting = values.getAsInteger("comment");
        commentText.setText(commentSetting == 0 ? R.string.conf_comment_off : R.string.conf_comment_on);

        turnPageSetting = values.getAsInteger("turn_page");
        turnPageText.setText(turnPageSetting == 0 ? R.string.conf_turn_page_off : R.string.conf_turn_page_on);

        // water_mark is the only key in this block with a null default, 0, so a missing value
        // shows the no-watermark label.
        waterMarkSetting = values.getAsInteger("water_mark") == null ? 0 : values.getAsInteger("water_mark");
        shareDesktopText.setText(waterMarkSetting == 0 ? R.string.conf_share_desktop_no_watermark
                : R.string.conf_share_desktop_has_watermark);

        shareDocSetting = values.getAsInteger("share_doc");
        shareDocRowText.setText(shareDocSetting == 0 ? R.string.conf_setting_forbidden_upload_file : R.string.conf_setting_allow_upload_file);

        confTipsSetting = values.getAsInteger("conf_tips");
        confTipsText.setText(confTipsSetting == 0 ? R.string.conf_setting_hidden_toast : R.string.conf_setting_show_toast);

        viewUserListSetting = values.getAsInteger("view_user_list");
        viewUserListText.setText(viewUserListSetting == 0 ? R.string.conf_setting_hidden_user_list : R.string.conf_setting_show_user_list);

        // Kept local because no other method reads it.
        int allowMobile = values.getAsInteger("allow_mobile");
        joinConfConfirmText.setText(allowMobile == 0 ? R.string.uc_setting_not_allow_join_conf_by_mobile : R.string.uc_setting_allow_join_conf_by_mobile);

        enableDoc = values.getAsInteger("enable_doc");
        // Document sharing has three levels: 0 forbidden, 1 host only, 2 allowed. Any other value
        // keeps the previous text.
        if (enableDoc == 0) {
            shareDocText.setText(R.string.conf_setting_share_doc_forbidden);
        } else if (enableDoc == 1) {
            shareDocText.setText(R.string.conf_setting_share_doc_only_hoster_allowed);
        } else if (enableDoc == 2) {
            shareDocText.setText(R.string.conf_setting_share_doc_allowed);
        }

        enableWhiteboard = values.getAsInteger("enable_whiteboard");
        // Whiteboard and voice-prompt rows are on/off: 0 shows the forbidden label and any other
        // value the allowed one.
        shareWhiteboardText.setText(enableWhiteboard == 0 ? R.string.conf_setting_share_whiteboard_forbidden : R.string.conf_setting_share_whiteboard_allowed);

        muteSoundMsg = values.getAsInteger("mute_sound_msg");
        voicePromptText.setText(muteSoundMsg == 0 ? R.string.conf_setting_voice_prompt_forbidden : R.string.conf_setting_voice_prompt_allowed);

        // Each render also starts a background LocalNumberLoader, which receives this activity.
        ExecutorUtil.execute(new LocalNumberLoader(this));

    }

}
