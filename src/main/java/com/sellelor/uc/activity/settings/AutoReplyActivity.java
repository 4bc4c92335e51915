/*
 * Shows an auto-reply text in read-only form and lets the user switch it into editing, add emoji
 * and submit it. Whether the edit field is enabled serves as the mode flag. While it is disabled,
 * the option button enters edit mode; once enabled, the same button sends the trimmed text through
 * SendAutoReplyTask on the shared executor. A text watcher and touch listener, both given this
 * activity, work on the shared counter and edit field. Touches outside the focused input may hide
 * the keyboard.
 */
package com.sellelor.uc.activity.settings;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.BaseActivity;
import com.sellelor.uc.activity.chat.SmileyPanel;
import com.sellelor.uc.base.util.ExecutorUtil;
import com.sellelor.uc.base.util.ViewUtil2;
import com.sellelor.uc.base.widget.EmojiIconEditText;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class AutoReplyActivity extends BaseActivity implements View.OnClickListener {
    TextView limitCountText;
    EmojiIconEditText contentEdit;
    SmileyPanel smileyPanel;
    private TextView editOptionText;
    private Button smileyButton;
    private View bottomPanel;
    private View bottomBar;

    private void initView() {
        TextView title = (TextView) findViewById(R.id.common_title_tv);
        title.setText(getString(R.string.uc_seetings_auto_reply));
        View backButton = findViewById(R.id.common_back_btn);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(this);

        limitCountText = (TextView) findViewById(R.id.limit_count_tv);
        editOptionText = (TextView) findViewById(R.id.common_option_tv);
        editOptionText.setText(getString(R.string.uc_common_edit));
        editOptionText.setVisibility(View.VISIBLE);
        editOptionText.setOnClickListener(this);

        contentEdit = (EmojiIconEditText) findViewById(R.id.auto_reply_edt);
        // Prefills the text with the extra_data string passed by the caller.
        contentEdit.setText(getIntent().getStringExtra("extra_data"));
        contentEdit.addTextChangedListener(new AutoReplyTextWatcher(this));
        contentEdit.setOnTouchListener(new AutoReplyTouchListener(this));

        smileyButton = (Button) findViewById(R.id.chat_smiley_btn);
        smileyButton.setOnClickListener(this);
        smileyPanel = (SmileyPanel) findViewById(R.id.chat_smiley_panel);
        smileyPanel.setChatMsgTV(contentEdit);
        bottomPanel = findViewById(R.id.chat_bottom_panel);
        bottomBar = findViewById(R.id.common_bottom_bar);

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // On each touch down, the keyboard is hidden when ViewUtil2.shouldHideInput says so for
        // the focused view. The event is always passed on afterward.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (ViewUtil2.shouldHideInput(getCurrentFocus(), event)) {
                hideInputMethodPanel();
            }
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.common_back_btn) {
            onBackPressed();

        } else if (i == R.id.common_option_tv) {
            // An enabled field means the button submits; a disabled field means the tap switches
            // into editing.
            if (contentEdit.isEnabled()) {
                String content = contentEdit.getText().toString().trim();
                // Blank text is not sent. For example, "  " trims to "" and the tap does nothing.
                if (!TextUtils.isEmpty(content)) {
                    new SendAutoReplyTask(this, content).executeOnExecutor(ExecutorUtil.DEFAULT_EXECUTOR);
                }
            } else {
                // 显示编辑界面
                int length = contentEdit.getText().toString().length();
                // The counter shows the current length out of 140; for example, 25 characters
                // shows "25/140".
                limitCountText.setText(length + "/140");

                // The button text switches to the confirm string, and enabling the field makes the
                // next tap take the submit branch above.
                editOptionText.setText(getString(R.string.login_modify_password_confirm));
                contentEdit.setEnabled(true);
                // Places the cursor after the last character before showing the keyboard.
                contentEdit.setSelection(length);
                contentEdit.requestFocus();
                bottomBar.setVisibility(View.VISIBLE);
                showSoftInputPanel(contentEdit);
            }

        } else if (i == R.id.chat_smiley_btn) {
            // The keyboard is hidden before the bottom container and the smiley panel are shown.
            hideInputMethodPanel();
            bottomPanel.setVisibility(View.VISIBLE);
            smileyPanel.show();

        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.auto_reply);
        initView();
    }
}
