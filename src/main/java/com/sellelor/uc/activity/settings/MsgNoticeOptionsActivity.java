/*
 * Shows the message notification options: a vibrate switch, a sound switch and, while sound is on,
 * a row naming the selected ringtone. initView reads the saved values from SessionManager2.
 * Tapping the ringtone row opens MsgNoticePromptActivity with request code 7, and its result
 * updates the label and Constants2.soundResId. Switch changes go to NoticeCheckedListener and
 * OptionCheckedListener.
 */
package com.sellelor.uc.activity.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.sellelor.common.baselib_tmp.ui.TitleBar;
import com.sellelor.uc.R;
import com.sellelor.uc.activity.BaseActivity;
import com.sellelor.uc.base.common.Constants2;
import com.sellelor.uc.base.common.SessionManager2;
import com.sellelor.uc.base.log.LogUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 消息提示选项设置
 */
public class MsgNoticeOptionsActivity extends BaseActivity implements View.OnClickListener {

    final static String TAG = MsgNoticeOptionsActivity.class.getSimpleName();

    RelativeLayout promptLayout;

    // 铃声提示名称
    TextView voiceNameView;

    // 震动开关
    Switch vibrateSwitch;

    /**
     * 声音开关
     */
    Switch soundSwitch;

    /**
     * Selected ringtone value, seeded from the saved "msgnotice_sound" and replaced by each result
     * from the picker.
     */
    public int selectedVoice;

    /**
     * 默认选中铃声
     */
    int soundIndex;

    /**
     * 此处空行view 间隔声音选项
     */
    View hideLine;

    private TitleBar titleBar;

    // 获取选中铃声的名称
    private String getVoiceName(int index) {
        String[] voiceNames = getResources().getStringArray(R.array.sound_name);
        // Index 0 maps to the eleventh name, and any other index maps to the name before it; for
        // example, index 3 gives voiceNames[2]. sound_name must have at least 11 entries for index
        // 0 to resolve.
        return index == 0 ? voiceNames[10] : voiceNames[index - 1];
    }

    private void initView() {

        promptLayout = (RelativeLayout) findViewById(R.id.prompt_voice_RL);
        voiceNameView = (TextView) findViewById(R.id.away_right);
        vibrateSwitch = (Switch) findViewById(R.id.switch_shake);
        soundSwitch = (Switch) findViewById(R.id.switch_voice);
        hideLine = findViewById(R.id.hide_line);
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setTitle(R.string.setting_base_notice_message);
        soundIndex = SessionManager2.getInstance().getIntValue("msgnotice_sound", true);
        // 设置当前选中的铃声
        selectedVoice = soundIndex;
        voiceNameView.setText(this.getVoiceName(this.selectedVoice));
        vibrateSwitch.setChecked(SessionManager2.getInstance().getBoolean("msgnotice_vibrate_switch"));
        soundSwitch.setChecked(SessionManager2.getInstance().getBoolean("msgnotice_sound_switch"));
        // 设置提示铃声的显示和隐藏
        if (SessionManager2.getInstance().getBoolean("msgnotice_sound_switch")) {
            promptLayout.setVisibility(View.VISIBLE);
        } else {
            promptLayout.setVisibility(View.GONE);
        }

        // 设置监听器
        promptLayout.setOnClickListener(this);
        // The listeners are attached after setChecked, so restoring the saved states does not
        // trigger them.
        vibrateSwitch.setOnCheckedChangeListener(new NoticeCheckedListener(this));
        soundSwitch.setOnCheckedChangeListener(new OptionCheckedListener(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or empty result leaves the current selection unchanged.
        if (data == null || resultCode != Activity.RESULT_OK) {
            LogUtil.warn(TAG, "invalid resultCode or empty data from activity result");
            return;
        }

        LogUtil.debug(TAG, "onActivityResult->requestCode = %d, resultCode = %d, data = %s",
                requestCode, resultCode, data);

        // Request 7 is the code onClick uses to open the picker.
        switch (requestCode) {
            case 7:
                selectedVoice = data.getIntExtra("extra_voice", 0);
                voiceNameView.setText(getVoiceName(selectedVoice));
                // getSoundResId receives selectedVoice - 1, the same one-based offset getVoiceName
                // uses for indices above 0.
                Constants2.soundResId = Constants2.getSoundResId(selectedVoice - 1);
                break;
        }
    }

    /**
     * @see View.OnClickListener#onClick(android.view.View)
     **/
    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.prompt_voice_RL) {// 铃声提示
            Intent i = new Intent(this, MsgNoticePromptActivity.class);
            // The current value is passed so the picker can mark it.
            i.putExtra("extra_voice", selectedVoice);
            startActivityForResult(i, 7);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * @see BaseActivity#onCreate(Bundle)
     **/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_notice_message);
        initView();
    }

    @Override
    protected void onDestroy() {
        LogUtil.info(TAG, "onDestroy");
        super.onDestroy();
    }

    /**
     * @see Activity#onStart()
     **/
    @Override
    protected void onStart() {
        // The spacer is only hidden here, when sound is off; nothing in this class makes it
        // visible again.
        if (!soundSwitch.isChecked()) {
            hideLine.setVisibility(View.GONE);
        }
        super.onStart();
    }

}
