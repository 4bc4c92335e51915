/*
 * Press-and-hold voice recording control driven entirely by touches on the round button. A press
 * requests microphone permission and, unless it comes within a second of the last release, starts
 * recording through RecordWaveView and hands a new audio message to the listener. Dragging far
 * enough upward arms cancellation, and a release or a cancelled gesture finishes the recording,
 * passing the wave view a cancel flag that is also set for recordings shorter than a second. The
 * wave view and action bar must be set before the first touch because the recording paths use them
 * without null checks, while the listener is optional. While recording the wave view is shown and
 * the action bar hidden, and finishing reverses that.
 */
package com.sellelor.uc.activity.chat;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tbruyelle.rxpermissions2.RxPermissions;

import com.sellelor.imlib.thrift.ChatMediaType;
import com.sellelor.imlib.thrift.MediaContent;
import com.sellelor.uc.R;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.DateTimeUtil;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.biz.msgmgr.Message;
import com.sellelor.uc.message.builder.MediaMessageBuilder;

public class ChatRecordPanel extends LinearLayout implements View.OnTouchListener {
    private TextView recordTipsTextView;
    private ImageView charRecordStartImageBgView;
    private ImageView charRecordStartImageView;
    private Context instance;
    /**
     * 消息操作回调接口
     */
    MessageActionCallback2 onChatRecordListener;
    /**
     * 当前的消息对象
     */
    Message recordMsg;
    private RecordWaveView recordWaveView;
    private ChatActionBar chatActionBar;
    /**
     * 会话对象
     */
    private ChatRoomSession chatSession;

    /**
     * Shortest accepted recording and also, through minRecordDuring, the shortest gap between a
     * release and the next press, in milliseconds.
     */
    private static final int MIN_INTERVAL_TIME = 1000;
    /**
     * True when the current recording should end as cancelled: set by an upward drag, a cancelled
     * gesture, a failed start or a too-short recording.
     */
    boolean recordCancelable = false;

    public ChatRecordPanel(Context context) {
        super(context);
        instance = context;
        init();
    }

    public ChatRecordPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        instance = context;
        init();
    }

    public ChatRecordPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        instance = context;
        init();
    }

    String TAG = ChatRecordPanel.class.getName();
    /**
     * Time of the last release that finished a recording; while it is 0 the gap check never blocks
     * a press.
     */
    long lastMoveUpTime = 0;
    private long nowMoveDownTime = 0;
    private long minRecordDuring = MIN_INTERVAL_TIME;
    /**
     * Set when a press lands too soon after the previous release; the rest of that gesture is then
     * ignored.
     */
    private boolean touchInMinFlag = false;

    /**
     * Shows the tips label with the given text and text colour, and swaps in the recording icon
     * and the given background.
     */
    private void changeBg(final int chatFromColor, Drawable drawable, final int recordTipsColor, final String recordTips, final int chatRecordTipsColor) {
        recordTipsTextView.setVisibility(View.VISIBLE);
        charRecordStartImageView.setImageDrawable(instance.getResources().getDrawable(R.drawable.chat_recording));
        charRecordStartImageBgView.setImageDrawable(drawable);
        recordTipsTextView.setText(recordTips);
        recordTipsTextView.setTextColor(chatRecordTipsColor);
    }

    private void changeToCancelRedBg() {
        changeBg(instance.getResources().getColor(R.color.base_bg_red), instance.getResources().getDrawable(R.drawable.round_red_bg_shape), instance.getResources().getColor(R.color.base_bg_white), instance.getResources().getString(R.string.chat_voicecancel_instruct_msg2), instance.getResources().getColor(R.color.base_bg_red));
        recordWaveView.changeToRecordRedBg();
    }

    /**
     * Idle look: yellow icon on a white background, with the tips emptied and hidden.
     */
    final void changeToRecordWhiteBg() {
        charRecordStartImageView.setImageDrawable(instance.getResources().getDrawable(R.drawable.chat_recording_yellow));
        charRecordStartImageBgView.setImageDrawable(instance.getResources().getDrawable(R.drawable.round_white_bg_shape));
        recordTipsTextView.setText("");
        recordTipsTextView.setVisibility(View.INVISIBLE);
    }

    private void changeToRecordYellowdBg() {
        changeBg(instance.getResources().getColor(R.color.mg_text_yellow_color), instance.getResources().getDrawable(R.drawable.round_yellow_bg_shape), instance.getResources().getColor(R.color.base_bg_dark_blue), instance.getResources().getString(R.string.chat_voicecancel_instruct_msg1), instance.getResources().getColor(R.color.base_text_color_grey));
        recordWaveView.changeToRecordYellowdBg();
    }

    /**
     * Returns at once unless a recording is running, so repeated up or cancel events finish it
     * only once. A recording under a second, for example pressed at 10,000 ms and released at
     * 10,600 ms, shows a toast and finishes as cancelled; the toast is skipped when the recording
     * is already cancelled. recording is cleared last.
     */
    final void finishRecord() {
        if (!recording) {
            return;
        }
        if ((lastMoveUpTime - nowMoveDownTime) < MIN_INTERVAL_TIME && !recordCancelable) {
            Toast.makeText(getContext(), getContext().getString(R.string.chat_voice_tooshort_msg), Toast.LENGTH_SHORT).show();
            recordCancelable = true;
        }
        recordWaveView.finishRecord(recordCancelable);
        changeToRecordWhiteBg();
        hiddenRecordWaveView();
        recording = false;

    }

    private void init() {
        LayoutInflater mInflater = LayoutInflater.from(instance);
        View recordPanelView = mInflater.inflate(R.layout.chat_record_panel, this, true);
        recordTipsTextView = (TextView) recordPanelView.findViewById(R.id.record_tips_tv);
        charRecordStartImageBgView = (ImageView) recordPanelView.findViewById(R.id.record_btn_bg_iv);
        charRecordStartImageView = (ImageView) recordPanelView.findViewById(R.id.record_btn_iv);
        // Only the background image listens for touches; the whole gesture is handled in onTouch.
        charRecordStartImageBgView.setOnTouchListener(this);

    }

    private void show() {
        recordWaveView.setVisibility(View.VISIBLE);
        chatActionBar.setVisibility(View.INVISIBLE);
    }

    /**
     * Shows the missing-permission message, restores the idle look, then finishes as cancelled.
     * This relies on startRecord having already set recording, otherwise finishRecord would return
     * early.
     */
    private void recordFailed() {
        DialogUtil2.showMessage(getContext().getString(R.string.uc_camera_shoot_no_record_permission), getContext(), true);
        changeToRecordWhiteBg();
        hiddenRecordWaveView();
        recordCancelable = true;
        finishRecord();
    }

    /**
     * recording is set before the wave view starts so that a failed start can still be finished.
     * On success the press time is stamped again, the panel turns yellow and any voice playback is
     * stopped. With a listener set, an audio message is built for the session, forwarded at once
     * with ackFlag 1 and kept in recordMsg.
     */
    private void startRecord() {
        recording = true;
        recordCancelable = false;
        recordMsg = null;
        if (!recordWaveView.startRecord()) {
            recordFailed();
            return;
        }

        nowMoveDownTime = DateTimeUtil.getCurrentMillis();
        changeToRecordYellowdBg();
        show();
        VoicePlayer.stopInstance();
        if (onChatRecordListener != null) {
            MediaContent audioContent = new MediaContent();
            audioContent.media_type = ChatMediaType.MediaTypeAudio;
            recordMsg = MediaMessageBuilder.getInstance().build(chatSession, audioContent);
            recordMsg.ackFlag = 1;
            onChatRecordListener.onMessageForward(recordMsg);
        }
    }

    /**
     * 隐藏录音面板及录音信号条
     */
    public void hidden() {
        setVisibility(View.GONE);
        hiddenRecordWaveView();
    }

    /**
     * Registers the finish and stop-playback callbacks on the wave view; passing null stores null
     * and registers nothing.
     */
    public void setRecordWaveView(RecordWaveView recordWaveView) {
        this.recordWaveView = recordWaveView;
        if (recordWaveView != null) {
            recordWaveView.setOnFinishedRecordPanelListener(new ChatRecordPanelCallback(this));
            recordWaveView.setOnStopPreVoicePlayerListener(new ChatRecordPanelListener(this));
        }
    }

    /**
     * 隐藏录音浮动条
     */
    public void hiddenRecordWaveView() {
        // Both views must already have been set; neither is null-checked here.
        recordWaveView.setVisibility(View.GONE);
        chatActionBar.setVisibility(View.VISIBLE);

    }

    public void setChatSession(ChatRoomSession chatSession) {
        this.chatSession = chatSession;
    }

    /**
     * 设置输入框内容栏
     */
    public void setChatActionBar(ChatActionBar chatActionBar) {
        this.chatActionBar = chatActionBar;
    }

    /**
     * 设置录音消息监听器
     */
    public void setOnChatRecordListener(MessageActionCallback2 onChatRecordListener) {
        this.onChatRecordListener = onChatRecordListener;
    }

    boolean recording = false;

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Requires the panel's context to be an Activity. The permission result goes to
                // ChatRecordPermissionCallback, and the code below does not look at it.
                RxPermissions rxPermissions = new RxPermissions((Activity) this.getContext());
                rxPermissions.request(Manifest.permission.RECORD_AUDIO).subscribe(new ChatRecordPermissionCallback(this));
                LogUtil.debug(TAG, " onTouch-> MotionEvent.ACTION_DOWN");
                nowMoveDownTime = DateTimeUtil.getCurrentMillis();
                long during = nowMoveDownTime - lastMoveUpTime;
                recordCancelable = false;
                // A release at 10,000 ms followed by a press at 10,400 ms gives a gap of 400,
                // under 1000, so no recording starts and the gesture is flagged. A first press,
                // where lastMoveUpTime is 0, or a gap of zero or less always starts.
                if (lastMoveUpTime > 0 && during > 0 && during < minRecordDuring) {
                    touchInMinFlag = true;
                } else {
                    startRecord();
                    touchInMinFlag = false;
                }
                break;
            case MotionEvent.ACTION_UP:
                LogUtil.debug(TAG, " onTouch-> MotionEvent.ACTION_UP");
                // A press that didn't start a recording only resets the look.
                if (!recording) {
                    changeToRecordWhiteBg();
                    return true;
                }
                // Only a gesture that started recording stores its release time, which the next
                // press's gap check and finishRecord's length check both read.
                if (!touchInMinFlag) {
                    lastMoveUpTime = DateTimeUtil.getCurrentMillis();
                    finishRecord();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                LogUtil.debug(TAG, " onTouch-> MotionEvent.ACTION_MOVE");
                if (!recording) {
                    return true;
                }
                if (touchInMinFlag) {
                    return true;
                }
                // Y is relative to this button, so it goes negative above it. The cancel line sits
                // the wave view's and the tips' heights above the top: with 120 and 40 it is -160,
                // so a finger at -200 arms cancel and sliding back below -160 disarms it.
                int upHeight = (int) motionEvent.getY();
                int cancelUpHeight = (0 - recordWaveView.getHeight() - recordTipsTextView.getHeight());
                if (upHeight < cancelUpHeight) {
                    recordCancelable = true;
                    changeToCancelRedBg();
                } else {
                    recordCancelable = false;
                    changeToRecordYellowdBg();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                LogUtil.debug(TAG, " onTouch-> MotionEvent.ACTION_CANCEL");
                // A cancelled gesture always finishes as cancelled, so the too-short toast is not
                // shown.
                recordCancelable = true;
                finishRecord();
                break;
        }
        return true;
    }
}
