/*
 * Builds the chat input bar from the chat_footer layout and turns typed text, @ mentions and
 * record or paste events into calls on a ChatContentCallback. The host wires it in order:
 * initListener supplies the sender and creates the paste handler, setChatSession and the panel
 * setters store collaborators, and attachKeyBoardSwitchworkAround then links the media, smiley and
 * record panels to their buttons inside bottomLayout. Mentions live in atContacterMap, keyed by
 * user id. addAtUserList fills it, sending and saving a draft read it, and clear empties it after
 * each send. Helper listeners created with this receive the bar and call back into its
 * package-level methods such as checkBlank and updateVoipSwitchView.
 */
package com.sellelor.uc.activity.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.sellelor.imlib.thrift.APITextContent;
import com.sellelor.imlib.thrift.JID;
import com.sellelor.imlib.thrift.TextContent;
import com.sellelor.imlib.thrift.TextContentType;
import com.sellelor.uc.R;
import com.sellelor.uc.activity.contact.ContacterLoadTask;
import com.sellelor.uc.activity.select.SelectContacterActivity;
import com.sellelor.uc.activity.select.SelectFromAtUser;
import com.sellelor.uc.base.common.Constants2;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.CodecUtil;
import com.sellelor.uc.base.util.CollectionUtil;
import com.sellelor.uc.base.util.DeviceInfoUtil;
import com.sellelor.uc.base.util.ExecutorUtil;
import com.sellelor.uc.base.util.InputPanelUtil;
import com.sellelor.uc.base.util.KeyboardUtil;
import com.sellelor.emoji.view.EmojiIconEditText;
import com.sellelor.uc.base.widget.KPSwitchPanelFrameLayout;
import com.sellelor.uc.biz.contact.Contacter;
import com.sellelor.uc.biz.contact.Discussion;
import com.sellelor.uc.biz.emojis.EmojiGifPopView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

/**
 * Acts as its own click listener; onClick handles the send button and the yunku button registered
 * in initListener.
 */
public class ChatActionBar extends LinearLayout implements View.OnClickListener {
    private static final String TAG = "ChatActionBar";

    LinearLayout rootChatLayout;

    Context context;
    // 聊天主体
    EmojiIconEditText chatMsgEt;
    // 文本、图片 消息发送   按键
    private Button smileyBtn;
    private Button sendMsgBtn;
    // 语音消息录制  按键
    private RecordButton recordBtn;
    // 多媒体消息发送  按键
    private Button mediaSwitchBtn;
    private Button voipSwitchBtn;
    private Button yunkuBtn;
    private Button textSwitchBtn;
    private Button textSwitchLeftBtn;
    private Button textSwitchLeftLeftBtn;
    // 文字聊天区域主体
    private View chatTextArea;

    private InputMethodManager imm;
    // 底部布局
    private View bottomLayout;
    // 表情窗口
    SmileyPanel smileyPanel;
    // GIF特效表情窗口
    EmojiGifPopView gifPopView;
    // 媒体选择面板
    private ChatMediaPanel mediaPanel;
    // 录音面板
    private ChatRecordPanel chatRecordPanel;

    /**
     * Set to true by setChatMsgTVText when a saved draft is loaded into the input.
     */
    boolean lastDraftFlag = false;
    /**
     * Keyed by userID, so mentioning the same user again replaces the entry instead of adding a
     * second JID when sending.
     */
    Map<Integer, Contacter> atContacterMap = new HashMap<Integer, Contacter>(); // 存放@人的map

    private Discussion discussion = null;

    int toDelKeyUpIndex = -1;
    // @功能点击之前内容已存在@false:草稿不存在@
    boolean atDraftFlag = false;
    /**
     * Reset to false by addAtUserList(Contacter, String) after each mention is handled.
     */
    public boolean avatarLongClick = false;
    boolean bActivityLoaded = false;

    ChatRoomSession chatSession;

    private ChatPasteHandler chatPasteListener;
    private boolean showVoice = true;

    /**
     * Created at field initialization so initListener can register this same instance on
     * recordBtn.
     */
    private RecordButton.OnRecordFinishedListener recordListener = new ChatActionBarRecordListener(this);

    /**
     * 聊天发送消息回调接口
     **/
    ChatContentCallback msgSender;

    /**
     * 清空上一次的草稿窗口
     **/
    private ActionCallback clearLastDraftListener;

    public ChatActionBar(Context context) {
        // Delegates to the two-argument constructor, so the layout is inflated and init runs once.
        this(context, null);
    }

    public ChatActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Inflation must come before init, since init looks up the children of chat_footer by id.
        LayoutInflater.from(context).inflate(R.layout.chat_footer, this, true);
        init();
    }

    public ChatActionBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.chat_footer, this, true);
        init();
    }

    private void init() {
        rootChatLayout = (LinearLayout) findViewById(R.id.chat_bar_area);
        //初始化view
        mediaSwitchBtn = (Button) findViewById(R.id.chat_media_btn);
        voipSwitchBtn = (Button) findViewById(R.id.chat_voip_btn);
        yunkuBtn = (Button) findViewById(R.id.chat_yunku_btn);
        textSwitchBtn = (Button) findViewById(R.id.chat_keyboard_btn);
        textSwitchLeftBtn = (Button) findViewById(R.id.chat_keyboard_btn_left);
        textSwitchLeftLeftBtn = (Button) findViewById(R.id.chat_keyboard_btn_left_left);
        sendMsgBtn = (Button) findViewById(R.id.common_send_btn);
        recordBtn = (RecordButton) findViewById(R.id.chat_record_btn);
        // 表情按钮
        smileyBtn = (Button) findViewById(R.id.chat_smiley_btn);
        // 文本区
        chatTextArea = findViewById(R.id.chat_text_area);
        chatMsgEt = (EmojiIconEditText) findViewById(R.id.chat_text_tv);

    }

    private boolean newUI = false;

    /**
     * Restyles the input and send button only when passed true; passing false records the flag but
     * leaves the current styling, and resetDefaultIcon and attachKeyBoardSwitchworkAround still
     * read it. Call it before attachKeyBoardSwitchworkAround so the toggle entries pick the
     * matching default drawables.
     */
    public void setNewUI(boolean newUI) {
        this.newUI = newUI;
        if (this.newUI) {
            findViewById(R.id.top_line).setVisibility(GONE);
            chatMsgEt.setHintTextColor(getResources().getColor(R.color.black_30));
            chatMsgEt.setTextColor(getResources().getColor(R.color.black_88));
            chatMsgEt.setBackgroundResource(R.drawable.uc_action_bar_et_corner_bg);
            // Padding is 10dp left and right and 4dp top and bottom, converted to pixels for the
            // current screen density.
            int h = DeviceInfoUtil.dpToPx(getContext(), 10.0f);
            int v = DeviceInfoUtil.dpToPx(getContext(), 4.0f);
            chatMsgEt.setPadding(h, v, h, v);
            sendMsgBtn.setBackgroundResource(R.drawable.uc_action_bar_send_normal);
            // The send button becomes a 30dp icon with no text; requestLayout applies the changed
            // width.
            sendMsgBtn.setText(null);
            sendMsgBtn.getLayoutParams().width = DeviceInfoUtil.dpToPx(getContext(), 30.0f);
            sendMsgBtn.requestLayout();
            resetDefaultIcon();
        }
    }

    /**
     * Restores the idle icons of the media, smiley and voice buttons for the current style; these
     * are the same drawables passed as defaults in attachKeyBoardSwitchworkAround.
     */
    public void resetDefaultIcon() {
        if (newUI) {
            mediaSwitchBtn.setBackgroundResource(R.drawable.uc_chat_bar_add_normal);
            smileyBtn.setBackgroundResource(R.drawable.uc_chat_bar_smile_normal);
            voipSwitchBtn.setBackgroundResource(R.drawable.uc_chat_bar_voice_normal);
        } else {
            mediaSwitchBtn.setBackgroundResource(R.drawable.type_select_btn);
            smileyBtn.setBackgroundResource(R.drawable.chatting_setmode_smiley_btn);
            voipSwitchBtn.setBackgroundResource(R.drawable.chatting_setmode_voice_btn);
        }
    }

    // 大群模式隐藏媒体和语音按键
    public void setIsBigGroupChat(boolean isBigGroupChat) {
        // A big group hides the media and voice buttons and clears showVoice, which keeps the
        // voice button hidden later. Passing false only re-enables paste and does not show them
        // again. This needs chatPasteListener, which initListener creates, and for a big group it
        // needs the session stored by setChatSession, which canShowYunkuBtn reads.
        this.isBigGroupChat = isBigGroupChat;
        if (this.isBigGroupChat) {
            showVoice = false;
            mediaSwitchBtn.setVisibility(GONE);
            voipSwitchBtn.setVisibility(GONE);
            if (canShowYunkuBtn()) yunkuBtn.setVisibility(VISIBLE);
            else yunkuBtn.setVisibility(GONE);
        }
        // Paste handling is off in big group chats and on otherwise.
        chatPasteListener.setEnabled(!this.isBigGroupChat);
    }

    private boolean isBigGroupChat;

    private boolean canShowYunkuBtn() {
        // Short-circuits on isBigGroupChat, so chatSession is only touched for big groups.
        return isBigGroupChat && chatSession.isSpecialType2();
    }

    // 添加事件监听
    public void initListener(ChatContentCallback msgSender) {
        // Must run before setIsBigGroupChat, which uses the paste handler created below.
        this.msgSender = msgSender;
        sendMsgBtn.setOnClickListener(this);
        yunkuBtn.setOnClickListener(this);
        // 语音输入事件监听
        recordBtn.setOnFinishedRecordListener(recordListener);
        // The paste handler gets the same sender, so pasted content goes to msgSender directly.
        chatMsgEt.setOnPasteListener(chatPasteListener = new ChatPasteHandler(chatMsgEt, msgSender));
        chatMsgEt.addTextChangedListener(msgWatcher);
        chatMsgEt.setOnTouchListener(new ChatActionBarTouchListener(this));
        recordBtn.setOnStopPreVoicePlayerListener(new ChatActionBarCallback(this));
        chatMsgEt.setOnDelKeyCodeListener(new ChatActionBarKeyListener(this));

    }

    /**
     * Shows or hides the media button left of the input, with a View visibility value.
     */
    public void setLeftButton(int visibility) {
        mediaSwitchBtn.setVisibility(visibility);
    }

    /**
     * The mentioned users' ids joined with commas, the form a draft keeps them in; null when nobody
     * is mentioned.
     */
    public String getCurrentAtUserString() {
        if (atContacterMap == null || atContacterMap.isEmpty()) {
            return null;
        }
        StringBuilder ids = new StringBuilder();
        // Order follows HashMap iteration, not mention order; ids 12 and 7 give "12,7" or "7,12".
        for (Integer userId : atContacterMap.keySet()) {
            if (ids.length() > 0) {
                ids.append(',');
            }
            ids.append(userId);
        }
        return ids.toString();
    }

    public void showMediaPanel(boolean show) {
        mediaSwitchBtn.setVisibility(show ? VISIBLE : GONE);
    }

    public void showVoiceBtn(boolean show) {
        voipSwitchBtn.setVisibility(show ? VISIBLE : GONE);
        showVoice = show;
    }

    public void showSmileyBtn(boolean show) {
        smileyBtn.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * 光标前为空格时,若@与空格之间的名字属于已@的人,记录该@的位置以便删除
     */
    final void checkBlank() {
        String text = chatMsgEt.getText().toString();
        int selectLoc = chatMsgEt.getSelectionStart();
        // 光标前无任何字符则没进行删除操作
        if (selectLoc <= 1) {
            return;
        }
        char ch = text.charAt(selectLoc - 1);
        // 不是空格不进行后续删除判断
        if (ch != ' ') {
            return;
        }

        // Example: text "hi @Tom " with the cursor at 8. The char at 7 is a space, the last @
        // before it is at 3 and the name between them is "Tom", so if Tom is mentioned
        // toDelKeyUpIndex becomes 3.
        String str = text.substring(0, selectLoc - 1); // 光标前的字符串
        // With no @ before the cursor lastIndexOf gives -1, so the whole text before the space is
        // compared against the mentioned names.
        int ats = str.lastIndexOf("@"); // 获取最后@的位置
        str = text.substring(ats + 1, selectLoc - 1); // @与空格之间的字符串
        if (getExistContacter(str) != null) {
            // Only records the index; nothing is removed from the text here.
            toDelKeyUpIndex = ats;
        }
    }

    /**
     * Defined as a field so the watcher exists before initListener adds it to chatMsgEt.
     */
    private TextWatcher msgWatcher = new ChatInputWatcher(this);

    public void setChatSession(ChatRoomSession session) {
        this.chatSession = session;
    }

    public EmojiIconEditText getChatMsgEt() {
        return chatMsgEt;
    }

    // 获取底部布局
    public View getBottomLayout() {
        return bottomLayout;
    }

    // 设置底部布局
    public void setBottomLayout(View bottomLayout) {
        this.bottomLayout = bottomLayout;
    }

    // 获取媒体选择面板
    public ChatMediaPanel getMediaPanel() {
        return mediaPanel;
    }

    // 设置媒体选择面板
    public void setMediaPanel(ChatMediaPanel mediaPanel) {
        this.mediaPanel = mediaPanel;
    }

    // 设置录音面板
    public void setChatRecordPanel(ChatRecordPanel panel) {
        this.chatRecordPanel = panel;
    }

    // 获取表情面板
    public SmileyPanel getSmileyPanel() {
        return smileyPanel;
    }

    // 设置表情面板
    public void setSmileyPanel(SmileyPanel smileyPanel) {
        this.smileyPanel = smileyPanel;
        // Gives the panel a reference to the input field; a null panel would throw here.
        this.smileyPanel.setChatMsgTV(chatMsgEt);
    }

    /**
     * 设置聊天界面清空上一次的草稿窗口
     *
     * @param clearLastDraftListener
     */
    public void setClearLastDraftListener(ActionCallback clearLastDraftListener) {
        this.clearLastDraftListener = clearLastDraftListener;
    }

    public void setSelection() {
        // Moves the cursor to the end of the current text.
        chatMsgEt.setSelection(chatMsgEt.getText().length());
    }

    public void setEditTextHint(int resid) {
        if (chatMsgEt != null)
            chatMsgEt.setHint(resid);
    }

    public void setActivityLoadFlag(boolean flag) {
        bActivityLoaded = flag;
    }

    // 点击发送按钮
    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        LogUtil.debug(TAG, "onClick->v.id = %d", v.getId());
        if (v.getId() == R.id.common_send_btn) {
            // Sends only when the text has non-whitespace content; otherwise the input and
            // mentions are left as they are.
            String chatRealText = chatMsgEt.getText().toString();
            if (!TextUtils.isEmpty(chatRealText.trim())) {
                // Text is cut to its first 7000 characters before trimming, so leading spaces
                // count toward the limit; a 7005-character text keeps indices 0 to 6999.
                if (chatRealText.length() > 7000) {
                    chatRealText = chatRealText.substring(0, 7000);
                }
                // The encoded, trimmed text is what both send paths receive.
                String sendText = CodecUtil.encode(chatRealText.trim());

                // API app sessions send an APITextContent without mentions; every other session,
                // or no session at all, sends plain TextContent with the mention list.
                if (chatSession != null && chatSession.type == Constants2.apiAppType) {
                    APITextContent apiTextContent = new APITextContent(sendText);
                    // 发送消息
                    msgSender.onApiTextSelected(apiTextContent);
                } else {
                    TextContent textContent = new TextContent((byte) TextContentType.PlainText.getValue(), sendText);
                    // 发送消息
                    msgSender.onTextShared(textContent, createAtUserList());
                }

                // setText fires the input watcher before the draft callback runs and the mention
                // map is cleared.
                chatMsgEt.setText("");
                // 通知清空上一次的草稿
                if (clearLastDraftListener != null) {
                    clearLastDraftListener.onAction();
                }
                // Mentions are dropped only after a send; clearing the input any other way keeps
                // them in atContacterMap.
                clear();
            }
        } else if (v.getId() == R.id.chat_yunku_btn) {
            // 云库按钮暂无处理
        }
        // Reports every click to the Sensors Data SDK, whether or not anything was sent.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    // 创建@好友列表
    private List<JID> createAtUserList() {
        // Returns null rather than an empty list when nobody is mentioned.
        if (atContacterMap.isEmpty()) {
            return null;
        }

        List<JID> res = new ArrayList<JID>();
        Iterator<Entry<Integer, Contacter>> iter = atContacterMap.entrySet().iterator();
        while (iter.hasNext()) {
            Entry<Integer, Contacter> entry = iter.next();
            Contacter contacter = entry.getValue();
            // Each JID takes the contacter's userID and gender, with 0 as the last argument.
            res.add(new JID(contacter.userID, contacter.gender, 0));
        }
        return res;
    }

    /**
     * Linear scan that returns the first mentioned contacter whose non-empty realName equals str
     * exactly, or null. If two mentioned users share a name, whichever the map yields first wins.
     */
    private Contacter getExistContacter(String str) {
        Iterator<Entry<Integer, Contacter>> iter = atContacterMap.entrySet().iterator();
        while (iter.hasNext()) {
            Entry<Integer, Contacter> entry = iter.next();
            Contacter contacter = entry.getValue();
            if (!CollectionUtil.isEmpty(contacter.realName) && contacter.realName.equals(str)) {
                return contacter;
            }
        }
        return null;
    }

    // 触发选择需要@的联系人
    final void showSelectContacterUI() {
        // Needs chatSession to be set. Public sessions open no picker but still hide the keyboard.
        // Other sessions start the picker for a result with request code 7, passing the discussion
        // and the session's target id as extra_group_id.
        Intent intent = new Intent(getContext(), SelectContacterActivity.class);
        if (!chatSession.isPublicType()) {
            intent.putExtra("extra_select_from", new SelectFromAtUser(discussion, null));
            Bundle bundle = new Bundle();
            bundle.putInt("extra_group_id", chatSession.getToId());
            intent.putExtras(bundle);
            ((Activity) getContext()).startActivityForResult(intent, 7);
        }
        if (null != chatMsgEt) {
            KeyboardUtil.hideKeyboard(chatMsgEt);
        }
    }

    // 根据输入内容切换发送按钮与语音、云库按钮
    final void updateVoipSwitchView() {
        // Whitespace-only input counts as empty. Then the send button hides, the voice button
        // returns only if showVoice allows it, and the yunku button returns only for special big
        // groups. Any real text hides voice and yunku and shows send.
        if (TextUtils.isEmpty(chatMsgEt.getEditableText().toString().trim())) {
            sendMsgBtn.setVisibility(GONE);
            if (showVoice) voipSwitchBtn.setVisibility(VISIBLE);
            if (canShowYunkuBtn()) yunkuBtn.setVisibility(VISIBLE);
        } else {
            sendMsgBtn.setVisibility(VISIBLE);
            voipSwitchBtn.setVisibility(GONE);
            yunkuBtn.setVisibility(GONE);
        }
    }

    public void addAtUserList(List<Integer> userList) {
        // Contacters are loaded off the main thread on the default executor; ContacterLoadListener
        // receives the results together with this bar.
        new ContacterLoadTask(userList, new ContacterLoadListener(this)).executeOnExecutor(ExecutorUtil.defaultExecutor);
    }

    public void setChatMsgTVText(String text, List<Integer> userList) {
        // Empty drafts are ignored, leaving the current input and flags unchanged.
        if (CollectionUtil.isEmpty(text)) {
            return;
        }
        // atDraftFlag marks a draft that is exactly "@".
        atDraftFlag = ("@").equals(text);
        lastDraftFlag = true;
        chatMsgEt.setText(text);
        // The cursor goes to the end of the draft before the mentioned users load asynchronously.
        chatMsgEt.setSelection(text.length());

        if (!CollectionUtil.isEmpty(userList)) {
            addAtUserList(userList);
        }
    }

    public void setChatMsgEt(String str) {
        // str must not be null, since its length positions the cursor.
        chatMsgEt.setText(str);
        chatMsgEt.setSelection(str.length());
    }

    // 设置@人名
    public void addAtUserList(Contacter contacter, String clickStr) {
        if (contacter == null) {
            return;
        }

        if (!CollectionUtil.isEmpty(contacter.realName)) {
            // Skips when this user is already mapped and the name still appears in the text, so a
            // name deleted from the input can be inserted again.
            if (atContacterMap.containsKey(contacter.userID) && chatMsgEt.getText().toString().contains(contacter.realName)) {
                return;
            }
            atContacterMap.put(contacter.userID, contacter);
            int position = chatMsgEt.getSelectionStart();
            // Example: clickStr "@" and realName "Ann" insert "@Ann " at the cursor; the trailing
            // space is what checkBlank looks for.
            String showText = clickStr + contacter.realName + " ";
            chatMsgEt.getText().insert(position, showText);
        }

        // Runs even for a nameless contacter, so the flag resets and the keyboard opens in that
        // case too.
        avatarLongClick = false;
        KeyboardUtil.showKeyboard(chatMsgEt);
    }

    public void clear() {
        if (atContacterMap != null)
            atContacterMap.clear();
    }

    /**
     * 增加对返回键监听事件
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // On release of Back, a visible bottom panel is hidden along with the keyboard and the
        // event is consumed. Any other key, a hidden panel or a key-down goes to the default
        // handling.
        if (event.getAction() == KeyEvent.ACTION_UP) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_BACK: {
                    if (bottomLayout != null && bottomLayout.getVisibility() == View.VISIBLE) {
                        InputPanelUtil.hideViewAndKeyboard(bottomLayout);
                        return true;
                    }
                }
            }
        }
        return super.dispatchKeyEvent(event);
    }

    public void attachKeyBoardSwitchworkAround() {
        // Requires context to be an Activity and bottomLayout, set through setBottomLayout, to be
        // a KPSwitchPanelFrameLayout, or the casts throw.
        KeyboardUtil.attachKeyboardListener((Activity) context, (KPSwitchPanelFrameLayout) bottomLayout, new ChatActionBarKeyboardListener(this));
        // Panels are read when this runs, so setMediaPanel, setSmileyPanel and setChatRecordPanel
        // must come first. Each entry pairs a panel with its button and the default drawable
        // chosen by newUI, and only the smiley entry has an extra listener.
        InputPanelUtil.setupToggleGroup(bottomLayout, chatMsgEt, new ChatActionBarFocusListener(this),
                // 添加
                new InputPanelUtil.ToggleEntry(mediaPanel, mediaSwitchBtn, null, newUI ? R.drawable.uc_chat_bar_add_normal : R.drawable.type_select_btn),
                // 表情
                new InputPanelUtil.ToggleEntry(smileyPanel, smileyBtn, new ChatActionBarSmileyListener(this), newUI ? R.drawable.uc_chat_bar_smile_normal : R.drawable.chatting_setmode_smiley_btn),
                // 录音
                new InputPanelUtil.ToggleEntry(chatRecordPanel, voipSwitchBtn, null, newUI ? R.drawable.uc_chat_bar_voice_normal : R.drawable.chatting_setmode_voice_btn));
    }

}
