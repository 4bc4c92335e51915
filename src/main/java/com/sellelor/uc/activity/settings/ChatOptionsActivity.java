/*
 * Shows the chat settings screen: initData reads the stored font size, earphone flag, auto-reply
 * flag and auto-reply text from SessionManager2 and fills the views that initView looked up, so
 * onCreate must call initView first. The font size and the auto-reply text are edited in child
 * screens started with request codes 7 and 333, and onActivityResult writes their results back
 * into the labels. Switch changes go to listener objects built with this activity, and
 * saveChatSetting runs an AutoResponseTask off the main thread. The whole chat section is hidden
 * when the signed-in user's config has chat turned off.
 */
package com.sellelor.uc.activity.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.sellelor.common.baselib_tmp.ui.TitleBar;
import com.sellelor.uc.R;
import com.sellelor.uc.activity.BaseActivity;
import com.sellelor.uc.activity.msgmgr.MsgItemUtil;
import com.sellelor.uc.base.common.Constants2;
import com.sellelor.uc.base.common.SessionManager2;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.ExecutorUtil;
import com.sellelor.uc.biz.settings.UserConfig;
import com.sellelor.uc.biz.settings.UserInfo;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 聊天消息相关设置界面
 */
public class ChatOptionsActivity extends BaseActivity
    implements View.OnClickListener {
    Context context;

    /** 耳机 开关 */
    Switch earphoneSwitch;

    /** 自动回复 开关 */
    Switch autoReplySwitch;

    /**
     * Row that opens the font size screen; fontSizeText beside it shows the current size label.
     */
    RelativeLayout fontSizeLayout;
    TextView fontSizeText;

    /** 自动回复 文字信息 */
    TextView autoReplyText;

    private TitleBar titleBar;

    /** 聊天设备相关setting 父视图（若无聊天权限，则不显示）*/
    LinearLayout chatLayout;

    /**
     * Maps a stored font size code to its label: 0 is big, 1 is middle, and any other value, such
     * as 2, falls back to small.
     */
    private String getFontSizeLabel(int fontSize) {
        String fontSizeStr = getString(R.string.setting_chatsetting_fontsize_small);
        if (fontSize == 0) {
            fontSizeStr = getString(R.string.setting_chatsetting_fontsize_big);
        } else if (fontSize == 1) {
            fontSizeStr = getString(R.string.setting_chatsetting_fontsize_middle);
        }
        return fontSizeStr;
    }

    /**
     * Needs initView to have run, because every view field is dereferenced here.
     */
    private void initData() {

        // 聊天字号设置
        int currentFontSize = SessionManager2.getInstance().getInt(
            "chat_fontsize", false);

        String size = getFontSizeLabel(currentFontSize);
        fontSizeText.setText(size);

        // Both switches are set before their listeners are attached further down, so restoring the
        // saved state does not fire a change callback or start a save.
        earphoneSwitch.setChecked(SessionManager2.getInstance()
            .getBoolean("chat_earphone_switch"));
        autoReplySwitch.setChecked(SessionManager2.getInstance()
            .getBoolean("auto_response"));

        // 初始化自动回复显示内容
        String autoInfo = SessionManager2.getInstance().getString(
            "auto_response_message");
        // A null or empty stored message shows the default auto-reply text instead.
        if (TextUtils.isEmpty(autoInfo)) {
            autoInfo = getString(R.string.uc_seetings_auto_reply_msg);
        }
        MsgItemUtil.setMessageText(this, autoReplyText, autoInfo, null);

        titleBar.setTitle(R.string.setting_base_chat_setting);
        fontSizeLayout.setOnClickListener(this);
        earphoneSwitch.setOnCheckedChangeListener(new ChatOptionsFlagListener(this));
        autoReplySwitch.setOnCheckedChangeListener(autoReplyListener);

        //根据权限，隐藏聊天设置Layout
        UserInfo user = SessionManager3.getInstance().getUserInfo();
        // The section is hidden only when both the user and the config exist and chat is
        // explicitly disabled; a missing user or config leaves it visible.
        if (user != null) {
            UserConfig config = user.config;
            if (config != null && !config.isChatEnabled()) {
                this.chatLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * initView
     */
    private void initView() {
        fontSizeLayout = (RelativeLayout) findViewById(R.id.chat_font_size);
        fontSizeText = (TextView) findViewById(R.id.away_right);
        autoReplyText = (TextView) findViewById(R.id.auto_reply_tv);
        earphoneSwitch = (Switch) findViewById(R.id.switch_ear);
        autoReplySwitch = (Switch) findViewById(R.id.switch_auto_reply);
        chatLayout = (LinearLayout) findViewById(R.id.ll_chat);
        // The auto-reply row is not kept in a field; onClick recognises it by its id.
        findViewById(R.id.auto_reply_ll).setOnClickListener(this);
        titleBar = (TitleBar) findViewById(R.id.title_bar);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without an Intent are logged and dropped, and the labels
        // keep their previous values.
        if (data == null || resultCode != RESULT_OK) {
            LogUtil.warn(ChatOptionsActivity.class.getSimpleName(), "invalid resultCode or empty data from activity result");
            return;
        }

        String autoInfo;
        switch (requestCode) {
            // Result from the font size screen. The code maps to a label and to a dimension
            // resource in the static Constants2.chatTextSizeRes, which lives outside this screen.
            case 7: {
                Bundle bundle = data.getExtras();
                // Bundle.getInt returns 0 when the key is missing, so a result without this extra
                // is treated as big.
                int fontSize = bundle.getInt("chat_fontsize");
                if (fontSize == 0) {
                    fontSizeText.setText(R.string.setting_chatsetting_fontsize_big);
                    Constants2.chatTextSizeRes = R.dimen.ChatLargeTextSize;
                } else if (fontSize == 1) {
                    fontSizeText.setText(R.string.setting_chatsetting_fontsize_middle);
                    Constants2.chatTextSizeRes = R.dimen.ChatMiddleTextSize;
                } else {
                    fontSizeText.setText(R.string.setting_chatsetting_fontsize_small);
                    Constants2.chatTextSizeRes = R.dimen.ChatSmallTextSize;
                }

                // Runs after chatTextSizeRes has been changed, so the auto-reply preview is
                // restyled after the new choice is stored.
                MsgItemUtil.applyTextSize(this, autoReplyText);
                break;
            }
            // Result from the auto-reply editor, which sends the new text back in extra_data.
            case 333: {
                autoInfo = data.getStringExtra("extra_data");
                MsgItemUtil.setMessageText(this, autoReplyText, autoInfo, null);
                break;
            }
            default:
                break;
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        Intent intent;
        int id = v.getId();
        if (id == R.id.chat_font_size) {
            intent = new Intent(this, ChatFontSizeOptionsActivity.class);
            // The current label is passed under this class's simple name, and the answer comes
            // back through request code 7.
            intent.putExtra(ChatOptionsActivity.class.getSimpleName(), fontSizeText.getText());
            startActivityForResult(intent, 7);
        } else if (id == R.id.auto_reply_ll) {
            intent = new Intent(this, AutoReplyActivity.class);
            // The text currently shown is sent as the starting value; the edited text returns
            // through request code 333.
            intent.putExtra("extra_data", autoReplyText.getText().toString());
            startActivityForResult(intent, 333);
        }
        // Reached for every click, whether or not a branch above handled it.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_chat_setting);
        context = this;
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        LogUtil.info(ChatOptionsActivity.class.getSimpleName(), "onDestroy");

        super.onDestroy();
    }

    /**
     * This field initialiser runs during construction, before onCreate, so the listener already
     * exists when initData attaches it.
     */
    CompoundButton.OnCheckedChangeListener autoReplyListener = new ChatOptionsSwitchListener(this);

    /**
     * Creates a new AutoResponseTask on each call with the flag and message, and runs it on
     * ExecutorUtil.DEFAULT_EXECUTOR instead of AsyncTask's serial executor.
     */
    final void saveChatSetting(boolean enable, String message) {
        AutoResponseTask task = new AutoResponseTask(this, enable, message);
        task.executeOnExecutor(ExecutorUtil.DEFAULT_EXECUTOR);
    }
}
