/*
 * Shows a two- or three-row choice screen for one conference setting, chosen by the setting type
 * in the intent, and saves the picked row to the server. readExtras turns the server value into a
 * row index with toStoredValue. initView fills the title and row texts for that type and checks
 * the current row through showOption, and row taps record selectedIndex. Saving maps the index
 * back with the same toStoredValue, sends it in an UpdateSettingTask and, on success, returns the
 * type and stored value as the activity result. share_video is handled as video_control, which
 * keeps its own server value and picks rows by 2 and 1.
 */
package com.sellelor.uc.activity.settings;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellelor.common.baselib_tmp.ui.TitleBar;
import com.sellelor.uc.R;
import com.sellelor.uc.activity.BaseActivity;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.ExecutorUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ConfSettingDetailActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = ConfSettingDetailActivity.class.getSimpleName();

    private TitleBar titleBar;                      //标题
    private TextView firstText;                     //第一项内容
    private TextView secondText;                    //第二项内容
    private TextView thirdText;                    //第三项内容
    private ImageView firstImage;                   //第一项内容勾选图标
    private ImageView secondImage;                  //第二项内容勾选图标
    private ImageView thirdImage;                  //第三项内容勾选图标
    private RelativeLayout bottomTipLayout;         //底部提示
    private TextView tipText;                       //底部提示
    private ImageView compErrImage;                    //底部感叹号
    private LinearLayout firstLayout;               //第一项内容
    private LinearLayout secondLayout;              //第二项内容
    private LinearLayout thirdLayout;              //第三项内容

    /**
     * After readExtras this holds the row index of the current value, not the server value it was
     * read as.
     */
    private int settingValue;                       //设置数值
    /**
     * Stays a server value (1 or 2 when set, -1 when absent) and is compared directly against
     * selectedIndex for video_control.
     */
    private int videoControlValue;                  //视频管理设置数值
    private String settingType;                     //设置条目
    private long hostPass;
    private long attendPass;
    /**
     * -1 means no row has been tapped, and save then just finishes without sending anything.
     */
    private int selectedIndex = -1;
    /**
     * Set to null in onDestroy so the save callback can tell the activity is gone.
     */
    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_conf_detail);
        LogUtil.info(TAG, "onCreate");
        context = this;
        readExtras();
        initView();
    }

    @Override
    protected void onDestroy() {
        // Clearing the context here is what makes the save callback skip setResult and finish once
        // the activity is destroyed.
        context = null;
        super.onDestroy();
    }

    /**
     * 界面选项序号与服务器数值之间的映射
     *
     * @param selectedCode：界面选项的序号，界面的第一项，序号为0，第二项序号为1，第三项序号为2
     * @return int 转换后的值传给服务端
     */
    private int toStoredValue(int selectedCode) {
        // The same mapping is used in both directions, server value to row index in readExtras and
        // row index to server value in save. Each branch swaps a pair of values, so applying it
        // twice gives back the starting value for 0 and 1 (and 0 and 3, or 0 and 2, in the
        // swapping branches).
        LogUtil.info("ConfSettingActivity", "selectedCode-->" + selectedCode);
        //刚好是服务器需要的值
        if ("video_conf_mode_set".equals(settingType) || "pass_type".equals(settingType) || "share_video".equals(settingType) || "video_control".equals(settingType)
                || "water_mark".equals(settingType)) {
            // For these types the row index already equals the server value, so a missing value of
            // -1 stays -1 and showOption checks no row.
            return selectedCode;
        } else if ("email_lang".equals(settingType)) {
            LogUtil.debug(TAG, "type: " + settingType);
            // Only 0 and 3 swap, so server 3 becomes row 0 (the first row, lang_3 text), and 1 and
            // 2 keep their rows.
            return (selectedCode == 3 ? 0 : (selectedCode == 0 ? 3 : selectedCode));
        } else if ("enable_doc".equals(settingType)) {
            // Only 0 and 2 swap, so the first row (allowed) is stored as 2 and the third row
            // (forbidden) as 0, while 1 stays 1.
            return (selectedCode == 2 ? 0 : (selectedCode == 0 ? 2 : selectedCode));
        } else {//其他0或1与服务器相反
            // Any value other than 1 maps to 1, so server 0 shows the second row, server 1 shows
            // the first row, and a missing -1 also lands on the second row.
            return (selectedCode == 1 ? 0 : 1);
        }
    }


    /**
     * 根据界面选项序号，自动勾选界面
     *
     * @param index
     */
    private void showOption(int index) {//此index为当前界面选项的序号
        // Only updates check icons and tips. selectedIndex is changed here solely for
        // video_control, where the tapped row is remapped to that setting's server value.
        if (index == 0) {
            if ("pass_type".equals(settingType)) {
                bottomTipLayout.setVisibility(View.VISIBLE);
                // Fills the tip with the host and attendee passwords read from the intent. Only
                // this branch makes the tip layout visible.
                tipText.setText(getString(R.string.conf_code_setting_fixed_pass_tip, hostPass, attendPass));
            } else if ("video_control".equals(settingType)) {
                // For video_control the first row means server value 2, so the index of 0 set by
                // onClick is overwritten with 2 before save compares it with videoControlValue.
                selectedIndex = 2;
            }
            firstImage.setVisibility(View.VISIBLE);
            secondImage.setVisibility(View.GONE);
            thirdImage.setVisibility(View.GONE);
        } else if (index == 1) {
            if ("pass_type".equals(settingType)) {
                // Only the text changes here; the tip layout keeps whatever visibility it had
                // before.
                tipText.setText(R.string.conf_code_setting_auto_pass_tip);
            } else if ("video_control".equals(settingType)) {
                // The second row maps to server value 1 for video_control.
                selectedIndex = 1;
            }
            firstImage.setVisibility(View.GONE);
            secondImage.setVisibility(View.VISIBLE);
            thirdImage.setVisibility(View.GONE);
        } else if (index == 2) {
            firstImage.setVisibility(View.GONE);
            secondImage.setVisibility(View.GONE);
            thirdImage.setVisibility(View.VISIBLE);
        }
    }

    private void initView() {
        firstLayout = findViewById(R.id.rl_first);
        secondLayout = findViewById(R.id.rl_second);
        thirdLayout = findViewById(R.id.rl_third);
        firstText = findViewById(R.id.tv_first);
        secondText = findViewById(R.id.tv_second);
        thirdText = findViewById(R.id.tv_third);
        firstImage = findViewById(R.id.common_right_imgone);
        secondImage = findViewById(R.id.common_right_imgtwo);
        thirdImage = findViewById(R.id.common_right_imgthree);
        tipText = findViewById(R.id.tv_str);
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        compErrImage = (ImageView) findViewById(R.id.conf_setting_alert_comp_err);
        bottomTipLayout = findViewById(R.id.bottom_tip_rl);
        bottomTipLayout.setVisibility(View.GONE);

        firstLayout.setOnClickListener(this);
        secondLayout.setOnClickListener(this);
        thirdLayout.setOnClickListener(this);
        titleBar.setTvRight(R.string.uc_common_save, this);

        // Types not listed here keep the layout's default texts and still get their current row
        // checked at the end.
        switch (settingType) {
            case "video_conf_mode_set":
                titleBar.setTitle(R.string.conf_video_conference_title);
                firstText.setText(R.string.uc_setting_join_no_video_default);
                secondText.setText(R.string.uc_setting_join_has_video_default);
                break;

            case "pass_type":
                titleBar.setTitle(R.string.conf_code);
                firstText.setText(R.string.conf_fixed_code);
                secondText.setText(R.string.conf_security_code);
                break;

            case "chat":
                titleBar.setTitle(R.string.conf_chat);
                firstText.setText(R.string.conf_chat_freedom);
                secondText.setText(R.string.conf_setting_chat_with_host);
                break;

            case "document":
                titleBar.setTitle(R.string.conf_save_share);
                firstText.setText(R.string.conf_save_share_on);
                secondText.setText(R.string.conf_save_share_off);
                break;

            case "comment":
                titleBar.setTitle(R.string.conf_comment);
                firstText.setText(R.string.conf_comment_on);
                secondText.setText(R.string.conf_comment_off);
                break;

            case "turn_page":
                titleBar.setTitle(R.string.conf_turn_page);
                firstText.setText(R.string.conf_turn_page_on);
                secondText.setText(R.string.conf_turn_page_off);
                break;

            case "water_mark":
                titleBar.setTitle(R.string.conf_look_share_desktop);
                firstText.setText(R.string.conf_share_desktop_no_watermark);
                secondText.setText(R.string.conf_share_desktop_has_watermark);
                break;

            case "share_doc":
                titleBar.setTitle(R.string.conf_setting_upload_file);
                firstText.setText(R.string.conf_setting_allow_upload_file);
                secondText.setText(R.string.conf_setting_forbidden_upload_file);
                break;
            case "conf_tips":
                titleBar.setTitle(R.string.conf_setting_toast);
                firstText.setText(R.string.conf_setting_show_toast);
                secondText.setText(R.string.conf_setting_hidden_toast);
                break;
            case "view_user_list":
                titleBar.setTitle(R.string.conf_setting_user_list);
                firstText.setText(R.string.conf_setting_show_user_list);
                secondText.setText(R.string.conf_setting_hidden_user_list);
                break;
            case "email_lang":
                titleBar.setTitle(R.string.conf_invite_email_lang_tip);
                firstText.setText(R.string.conf_invite_email_lang_3);
                secondText.setText(R.string.conf_invite_email_lang_1);
                thirdText.setText(R.string.conf_invite_email_lang_2);
                // The third row and its divider are hidden by default and shown only for the
                // three-choice types.
                thirdLayout.setVisibility(View.VISIBLE);
                findViewById(R.id.line).setVisibility(View.VISIBLE);
                break;
            case "relieve_mute":
                titleBar.setTitle(R.string.conf_relieve_mute);
                firstText.setText(R.string.conf_audio_permission_not_allow_attendee);
                secondText.setText(R.string.conf_audio_permission_only_master_release);
                break;
            case "mute_sound_msg":
                titleBar.setTitle(getString(R.string.conf_setting_voice_prompt));
                firstText.setText(R.string.conf_setting_voice_prompt_allowed);
                secondText.setText(R.string.conf_setting_voice_prompt_forbidden);
                break;
            case "share_video"://共享视频，按视频管理处理
                titleBar.setTitle(R.string.conf_video_permission);
                firstText.setText(R.string.uc_setting_permission_attende_control);
                secondText.setText(R.string.uc_setting_permission_host_control);
                // Switching the type makes save, showOption and the result intent treat this
                // screen as video_control from here on.
                settingType = "video_control";
                // settingValue is already a row index here, and it equals the server value because
                // share_video is in the identity branch of toStoredValue.
                if (settingValue == 0) {
                    //兼容模式：显示不可选的第三项及提示
                    thirdLayout.setVisibility(View.VISIBLE);
                    // The third row is dimmed and disabled and only shows the current compatible
                    // mode as checked.
                    thirdLayout.setAlpha(0.3f);
                    thirdLayout.setEnabled(false);
                    findViewById(R.id.line).setVisibility(View.VISIBLE);
                    thirdText.setText(R.string.conf_video_permission_not_allow_attendee);
                    thirdImage.setVisibility(View.VISIBLE);
                    bottomTipLayout.setVisibility(View.VISIBLE);
                    compErrImage.setVisibility(View.VISIBLE);
                    tipText.setText(getString(R.string.uc_conf_video_mode_compatible_tip));
                    tipText.setAlpha(0.5f);
                } else if (settingValue == 1) {
                    //按视频管理数值勾选
                    if (videoControlValue == 1) {
                        // videoControlValue 1 checks the second row, matching the remap in
                        // showOption.
                        firstImage.setVisibility(View.GONE);
                        secondImage.setVisibility(View.VISIBLE);
                    } else if (videoControlValue == 2) {
                        // videoControlValue 2 checks the first row. Any other value leaves both
                        // icons as the layout sets them.
                        firstImage.setVisibility(View.VISIBLE);
                        secondImage.setVisibility(View.GONE);
                    }
                }
                // Returning skips showOption(settingValue) below, so the checks set here are not
                // overwritten and selectedIndex stays -1 until a row is tapped.
                return;
            case "allow_mobile":
                titleBar.setTitle(R.string.uc_cloud_join_conf_by_tel);
                firstText.setText(R.string.uc_setting_allow_join_conf_by_mobile);
                secondText.setText(R.string.uc_setting_not_allow_join_conf_by_mobile);
                break;
            case "enable_doc":
                titleBar.setTitle(getString(R.string.conf_setting_share_doc));
                firstText.setText(R.string.conf_setting_share_doc_allowed);
                secondText.setText(R.string.conf_setting_share_doc_only_hoster_allowed);
                thirdText.setText(R.string.conf_setting_share_doc_forbidden);
                thirdLayout.setVisibility(View.VISIBLE);
                findViewById(R.id.line).setVisibility(View.VISIBLE);
                break;
            case "enable_whiteboard":
                titleBar.setTitle(getString(R.string.conf_setting_share_whiteboard));
                firstText.setText(R.string.conf_setting_share_whiteboard_allowed);
                secondText.setText(R.string.conf_setting_share_whiteboard_forbidden);
                break;
        }
        // Shows the current value without touching selectedIndex, so opening and saving without a
        // tap still finishes without a request.
        showOption(settingValue);
    }

    /**
     * 接收Intent传值
     */
    private void readExtras() {
        //以服务器定义的数值形式
        settingValue = getIntent().getIntExtra("extra_conf_setting_value", -1);
        videoControlValue = getIntent().getIntExtra("extra_conf_video_control", -1);
        // Read before the conversion below because toStoredValue picks its branch by settingType.
        settingType = getIntent().getStringExtra("extra_conf_setting_type");
        hostPass = getIntent().getLongExtra("host_pass", 0);
        attendPass = getIntent().getLongExtra("attend_pass", 0);
        //转换为界面选项的序号
        settingValue = toStoredValue(settingValue);
        LogUtil.info("ConfSettingActivity", "index-->" + settingValue);
    }

    /**
     * 保存设置
     */
    public void save() {
        // video_control compares against its own server value because selectedIndex was already
        // remapped to 1 or 2 by showOption.
        if ("video_control".equals(settingType)) {
            if (selectedIndex == videoControlValue || selectedIndex == -1) {
                finish();
                return;
            }
        } else if (settingValue == selectedIndex || selectedIndex == -1) {
            finish();
            return;
        }
        // The key is the setting type itself, so the server field has the same name as the type
        // string.
        ContentValues values = new ContentValues();
        // Turns the row index back into the server value, for example row 0 of a two-choice type
        // such as chat becomes 1.
        int value = toStoredValue(selectedIndex);
        values.put(settingType, value);
        if ("video_control".equals(settingType)) {//视频管理同时提交共享视频项
            // Saving video management also sends share_video as 1, matching the screen state in
            // which the video_control rows are selectable.
            values.put("share_video", 1);
        }
        UpdateSettingTask task = new UpdateSettingTask(0, result -> {
            // The task can finish after the user has left, and the null context set in onDestroy
            // stops setResult and finish in that case.
            if (context == null) {
                LogUtil.error(TAG, "activity is destroy");
                return;
            }
            ReturnMessage returnMessage = (ReturnMessage) result;
            // On failure nothing happens, and the screen stays open with the tapped row checked.
            if (returnMessage.isSuccess()) {
                Intent intent = new Intent();
                intent.putExtra("extra_conf_setting_type", settingType);
                // The caller reads video_control results under the video control key and all
                // others under the setting value key, each holding the server value.
                if ("video_control".equals(settingType)) {
                    intent.putExtra("extra_conf_video_control", value);
                } else {
                    intent.putExtra("extra_conf_setting_value", value);
                }
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // Runs the update on the shared default executor rather than the serial AsyncTask queue.
        task.executeOnExecutor(ExecutorUtil.DEFAULT_EXECUTOR, values);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        // tv_right is the save text installed on the title bar by setTvRight.
        if (id == R.id.tv_right) {
            save();
        } else if (id == R.id.rl_first) {
            // showOption may replace this index for video_control, so it must run after the
            // assignment.
            selectedIndex = 0;
            showOption(selectedIndex);
        } else if (id == R.id.rl_second) {
            selectedIndex = 1;
            showOption(selectedIndex);
        } else if (id == R.id.rl_third) {
            selectedIndex = 2;
            showOption(selectedIndex);
        }
        // Reports every click, including save, to the Sensors Data tracker after handling it.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
