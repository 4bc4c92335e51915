/*
 * Implements a chat input bar: it inflates the footer layout, wires its buttons and text field,
 * and switches which buttons, panels and soft keyboard are showing as the user types, taps the
 * keyboard-switch buttons or opens the smiley panel. The host must supply the activity, the smiley
 * panel and the bottom layout through their setters and then call initListener. Many methods use
 * those fields without null checks, so they throw if a setter was skipped. Sending trims, caps and
 * HTML-escapes the text before handing it to the OnMessageSendListener. The showSmiley flag is
 * shared state, checked wherever the smiley button is made visible again after a reset.
 */
package com.cydelix.tangmeeting.chat;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.cydelix.reference.skin.manager.loader.SkinManager;
import com.cydelix.tangmeeting.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ChatActionBar extends LinearLayout implements View.OnClickListener {

    private static final String TAG = ChatActionBar.class.getSimpleName();

    Button           textSwitchBtn;
    Button           textSwitchLeftBtn;
    Button           textSwitchLeftLeftBtn;
    View             chatTextArea;
    Button           sendMsgBtn;
    Button           smileyBtn;
    SmileyPanel      smileyPanel;
    View             bottomLayout;
    private Activity mActivity;
    private EditText chatMsgTV;
    private Context  context;

    /**
     * Inflates the footer into this view itself (attachToRoot true), so the findViewById calls in
     * init search the inflated children; inflation has to come before init.
     */
    public ChatActionBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.gnet_chat_footer, this, true);
        init();
    }

    /**
     * Delegates to the two-argument constructor, which inflates and initialises, so this path does
     * that work only once.
     */
    public ChatActionBar(Context context) {
        this(context, null);
    }

    public ChatActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.gnet_chat_footer, this, true);
        init();
    }

    /**
     * Only looks up child views; listeners are attached later by initListener, so the bar ignores
     * clicks and edits until that call.
     */
    private void init() {
        textSwitchBtn = findViewById(R.id.chat_keyboard_btn);
        textSwitchLeftBtn = findViewById(R.id.chat_keyboard_btn_left);
        textSwitchLeftLeftBtn = findViewById(R.id.chat_keyboard_btn_left_left);
        sendMsgBtn = findViewById(R.id.common_send_btn);
        smileyBtn = findViewById(R.id.chat_smiley_btn);
        chatTextArea = findViewById(R.id.chat_text_area);
        chatMsgTV = (EditText) findViewById(R.id.chat_text_tv);
    }

    private OnMessageSendListener msgSender;

    /**
     * Must run after setActivity, setSmileyPanel and setBottomLayout, because the touch handler
     * and click paths reach hideBottomLayout, showSmileyPanel and showInputMethodPanel, which use
     * those fields directly.
     */
    public void initListener(OnMessageSendListener msgSender) {
        this.msgSender = msgSender;
        sendMsgBtn.setOnClickListener(this);

        textSwitchBtn.setOnClickListener(this);
        textSwitchLeftBtn.setOnClickListener(this);
        textSwitchLeftLeftBtn.setOnClickListener(this);
        smileyBtn.setOnClickListener(this);
        chatMsgTV.addTextChangedListener(this.msgWatcher);
        // Each touch on the input field closes the bottom layout and smiley panel, hides the
        // keyboard-switch buttons and restores the smiley button if enabled. Returning false lets
        // the EditText still handle the touch itself, such as placing the cursor.
        chatMsgTV.setOnTouchListener(new OnTouchListener() {
            public boolean onTouch(View view, MotionEvent event) {
                hideBottomLayout();
                resetBtn();
                view.requestFocusFromTouch();
                updateVoipSwitchView();
                textSwitchBtn.setVisibility(View.GONE);
                textSwitchLeftBtn.setVisibility(View.GONE);
                if (showSmiley)
                    smileyBtn.setVisibility(View.VISIBLE);
                return false;
            }
        });
    }

    public SmileyPanel getSmileyPanel() {
        return smileyPanel;
    }

    public void setActivity(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * The panel must be non-null here because it is used at once, and it is handed this bar's
     * input field.
     */
    public void setSmileyPanel(SmileyPanel smileyPanel) {
        this.smileyPanel = smileyPanel;
        this.smileyPanel.setChatMsgTV(chatMsgTV);
    }

    public View getBottomLayout() {
        return bottomLayout;
    }

    public void setBottomLayout(View bottomLayout) {
        this.bottomLayout = bottomLayout;
    }

    @SensorsDataInstrumented
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.common_send_btn){
            String strMsg = chatMsgTV.getText().toString();
            // The emptiness check uses the trimmed text, so input made only of whitespace sends
            // nothing.
            if (!TextUtils.isEmpty(strMsg.trim())) {
                // Caps length before trimming and escaping: a 1200-character entry keeps its first
                // 1000 characters, which are then trimmed, so the cap applies to the raw text, not
                // to the escaped result.
                strMsg = strMsg.length() > 1000 ? strMsg.substring(0, 1000) : strMsg;
                // safety code
                strMsg = StringEscapeUtil.escapeHtml(strMsg.trim());
                // The input field is not cleared here, and with no listener set the message is
                // dropped.
                if (msgSender != null) {
                    msgSender.onMessageSend(strMsg);
                }
            }
        } else if (id == R.id.chat_text_tv){
            hideBottomLayout();
            if (showSmiley) {
                smileyBtn.setVisibility(View.VISIBLE);
            }
            textSwitchBtn.setVisibility(View.GONE);
            textSwitchLeftBtn.setVisibility(View.GONE);
        } else if (id == R.id.chat_keyboard_btn){
            showChatTextArea();
            showInputMethodPanel();
            updateVoipSwitchView();
        } else if (id == R.id.chat_keyboard_btn_left){
            showChatTextArea();
            showInputMethodPanel();
            if (showSmiley) {
                smileyBtn.setVisibility(View.VISIBLE);
            }
        } else if (id == R.id.chat_keyboard_btn_left_left){
            showChatTextArea();
            showInputMethodPanel();
        } else if (id == R.id.chat_smiley_btn){
            showSmileyPanel();
        }
        // Runs for every click, including ids that match no branch.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Uses the window token of whichever view has focus in mActivity; if nothing has focus the
     * keyboard is left as it is. mActivity must already be set or this throws.
     */
    public void hideInputMethodPanel() {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null && mActivity.getCurrentFocus() != null) {
            inputMethodManager.hideSoftInputFromWindow(mActivity.getCurrentFocus().getWindowToken(),
                                                       0);
        }
    }

    private InputMethodManager imm;

    /**
     * A null imm marks that one-time setup has not run: the first call also sets the activity
     * window to resize for the keyboard and keep it visible, and makes the field focusable in
     * touch mode.
     */
    private void showInputMethodPanel() {
        if (imm == null) {
            imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                    | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            chatMsgTV.setFocusableInTouchMode(true);
        }
        chatMsgTV.requestFocus();
        // SHOW_IMPLICIT requests the keyboard without forcing it, so the system may decline to
        // show it.
        imm.showSoftInput(chatMsgTV, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * The button background is refreshed after hiding the panel because updateSmileyBtnBg reads
     * the panel's current visibility.
     */
    private void hideBottomLayout() {
        bottomLayout.setVisibility(View.GONE);
        smileyPanel.hidden();
        updateSmileyBtnBg();
    }

    /**
     * Defaults to enabled. It is remembered so that later resets show the smiley button only if
     * showSmileyBtn left it enabled.
     */
    private boolean showSmiley = true;
    private boolean showVoice  = true;
    private boolean showSwitchInput  = true;

    /**
     * Applies the visibility at once and stores the choice for later resets.
     */
    public void showSmileyBtn(boolean showSmiley) {
        smileyBtn.setVisibility(showSmiley ? View.VISIBLE : View.GONE);
        this.showSmiley = showSmiley;
    }

    public void showVoiceBtn(boolean showVoice) {
        this.showVoice = showVoice;
    }

    public void showSwitchInputBtn(boolean showSwitchInput) {
        textSwitchBtn.setVisibility(showSwitchInput ? View.VISIBLE : View.GONE);
        this.showSwitchInput = showSwitchInput;
    }

    public void showSwitchLeftBtn(boolean show) {
        textSwitchLeftBtn.setVisibility(show ? View.VISIBLE : View.GONE);
        textSwitchLeftLeftBtn.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Serves as the common way back to typing: shows the text area, hides all three switch
     * buttons, closes the smiley panel and bottom layout, and restores the smiley button if
     * enabled.
     */
    public void showChatTextArea() {
        chatTextArea.setVisibility(View.VISIBLE);
        textSwitchBtn.setVisibility(View.GONE);
        textSwitchLeftBtn.setVisibility(View.GONE);
        textSwitchLeftLeftBtn.setVisibility(View.GONE);

        if (showSmiley) {
            smileyBtn.setVisibility(View.VISIBLE);
        }

        smileyPanel.hidden();
        bottomLayout.setVisibility(View.GONE);
    }

    /**
     * Unlike showChatTextArea, this leaves the panels alone and only resets buttons, then rechecks
     * the switch button against the current text.
     */
    public void resetBtn() {
        textSwitchBtn.setVisibility(View.GONE);
        textSwitchLeftBtn.setVisibility(View.GONE);
        textSwitchLeftLeftBtn.setVisibility(View.GONE);

        if (showSmiley) {
            smileyBtn.setVisibility(View.VISIBLE);
        }

        updateVoipSwitchView();
    }

    /**
     * Hides the keyboard first so the bottom layout with the smiley panel takes its place.
     * Afterwards only the left keyboard button is shown as the route back to typing, and the
     * smiley button stays hidden while the panel is open.
     */
    private void showSmileyPanel() {
        hideInputMethodPanel();
        bottomLayout.setVisibility(View.VISIBLE);
        smileyPanel.show();

        chatTextArea.setVisibility(View.VISIBLE);
        updateVoipSwitchView();

        textSwitchBtn.setVisibility(View.GONE);
        textSwitchLeftBtn.setVisibility(View.VISIBLE);
        textSwitchLeftLeftBtn.setVisibility(View.GONE);
        smileyBtn.setVisibility(View.GONE);
        // Called after smileyPanel.show() so that the background check reads the panel's
        // visibility after that call.
        updateSmileyBtnBg();
    }

    /**
     * Picks the pressed or normal smiley drawable from the panel's visibility. On API 16 and up
     * the drawable comes from SkinManager and is applied with setBackground, which needs API 16;
     * older versions fall back to the plain resource id.
     */
    private void updateSmileyBtnBg() {
        if (smileyPanel.getVisibility() == VISIBLE) {
            if (Build.VERSION.SDK_INT >= 16) {
                smileyBtn.setBackground(SkinManager.getInstance().getDrawable(R.drawable.gnet_chatting_setmode_smiley_btn_pressed));
            } else {
                smileyBtn.setBackgroundResource(R.drawable.gnet_chatting_setmode_smiley_btn_pressed);
            }
        } else {
            if (Build.VERSION.SDK_INT >= 16) {
                smileyBtn.setBackground(SkinManager.getInstance().getDrawable(R.drawable.gnet_chatting_setmode_smiley_btn_normal));
            } else {
                smileyBtn.setBackgroundResource(R.drawable.gnet_chatting_setmode_smiley_btn_normal);
            }
        }
    }

    private TextWatcher msgWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Rechecks on every edit so the switch button disappears as soon as the field holds
            // non-blank text.
            updateVoipSwitchView();
        }
    };

    /**
     * Only ever hides textSwitchBtn, when the trimmed text is non-empty. It never makes the button
     * visible again, so clearing the text does not bring it back.
     */
    private void updateVoipSwitchView() {
        String str = chatMsgTV.getEditableText().toString().trim();
        if (!TextUtils.isEmpty(str)) {
            textSwitchBtn.setVisibility(View.GONE);
        }
    }

    public EditText getChatMsgTV() {
        return chatMsgTV;
    }
}
