/*
 * Row for a voice message. setItemValue binds the common parts, records the message as current,
 * and switches between a sending look (controls hidden, pulse animation on the bubble) and a sent
 * look (play icon, duration, resend icon or spinner). It then sizes the bubble by duration and
 * shows either elapsed or total time. startVoicePlayback and stopVoicePlayback toggle the animated
 * play icon and the tick messages on handler, sharing currentMessage, playingMessage, mediaContent
 * and the playing message's receiptCount. setItemValue must run before either playback call,
 * because both read mediaContent.
 */
package com.sellelor.uc.chat.msgholder;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellelor.imlib.thrift.MediaContent;
import com.sellelor.uc.MyApplication;
import com.sellelor.uc.R;
import com.sellelor.uc.activity.chat.ChatClockProgressBar;
import com.sellelor.uc.activity.chat.MessageActionCallback;
import com.sellelor.uc.activity.team.TeamTranslateView;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.DateTimeUtil;
import com.sellelor.uc.base.util.DeviceInfoUtil;
import com.sellelor.uc.biz.msgmgr.Message;

/**
 * 语音消息的Item
 */
public class TeamVoiceHolder extends ChatMsgHolder {
    public ImageView stateIcon;
    public ImageView resendIcon;
    private ImageView playIcon;
    TextView durationText;
    MediaContent mediaContent;
    /**
     * Receives what-1 tick messages posted by startVoicePlayback; stopVoicePlayback removes them.
     */
    Handler handler = new ProgressTickHandler(this);
    /**
     * currentMessage is the message last bound to this row; playingMessage is the one whose
     * playback this row started, compared by reference in setItemValue.
     */
    Message currentMessage;
    Message playingMessage;
    public TeamTranslateView translateView;

    public ChatClockProgressBar progressBar;

    public Animation playAnimation;

    /**
     * Loads the animation anew on each call and runs it on the content area until clearPlayAnim
     * clears it.
     */
    private void startPrepareAnim() {
        playAnimation = AnimationUtils.loadAnimation(MyApplication.getAppContext(), R.anim.prepare_record_bg);
        if (playAnimation != null) {
            contentArea.startAnimation(playAnimation);
        }
    }

    private void clearPlayAnim() {
        contentArea.clearAnimation();
    }

    @Override
    public View createView(LayoutInflater inflater, Message msg, boolean isReceived) {

        // Inflated without a parent and tagged with this holder; contentArea and the other fields
        // used by the bind and playback methods are assigned only here.
        View view = inflater.inflate(R.layout.uc_team_chat_voice_receive_item, null); // 渲染voice Item控件
        resendIcon = view.findViewById(R.id.chat_resend_btn);
        progressBar = view.findViewById(R.id.chat_msg_progress_bar);
        initCommonViews(view);

        fromArea = view.findViewById(R.id.chat_from_area);
        fromNameText = view.findViewById(R.id.chat_from_name_tv);
        fromTimeText = view.findViewById(R.id.chat_from_time_tv);
        portraitIcon = view.findViewById(R.id.common_portrait_iv);
        portraitText = view.findViewById(R.id.common_portrait_tv);
        timeLine = view.findViewById(R.id.common_time_line_view);
        stateIcon = view.findViewById(R.id.chat_msg_state_iv);
        contentArea = view.findViewById(R.id.chat_msg_content_area);

        durationText = (TextView) view.findViewById(R.id.time_duration_tv);
        playIcon = (ImageView) view.findViewById(R.id.play_iv);

        translateView = view.findViewById(R.id.translate_area);

        view.setTag(this);

        return view;
    }

    /**
     * 结束播放
     */
    public void stopVoicePlayback() {
        // Resets the icon to the static play image, with the animated background cleared first,
        // and restores the full duration: 15 seconds shows formatMinuteSecond(15000).
        playingMessage = null;
        playIcon.setBackgroundResource(0);
        playIcon.setImageResource(R.drawable.team_audio_play_big);

        stateIcon.setVisibility(View.GONE);

        String duration = DateTimeUtil.formatMinuteSecond(mediaContent.media_duration * 1000);
        durationText.setText(duration);

        // Drops pending ticks so no progress update arrives after playback stops.
        handler.removeMessages(1);
    }

    /**
     * 开始播放
     */
    public void startVoicePlayback() {
        // Marks the bound message as playing. The foreground image is cleared so the animated
        // background shows, and that background must be an AnimationDrawable for the cast.
        playingMessage = currentMessage;
        // 点击图标，动画播放
        playIcon.setImageResource(0);
        playIcon.setBackgroundResource(R.drawable.voice_play_anim_bg);
        AnimationDrawable animationDrawable = (AnimationDrawable) playIcon.getBackground();
        animationDrawable.start();

        stateIcon.setVisibility(View.GONE);

        durationText.setText(DateTimeUtil.formatMinuteSecond(0L));

        // 进度跳动
        android.os.Message msg = handler.obtainMessage(1);
        msg.arg1 = 1;
        msg.arg2 = (int) ((mediaContent.media_duration * 1000L) / 1000L);
        handler.sendMessageDelayed(msg, 1000L);
        playingMessage.receiptCount = msg.arg1;
    }

    @Override
    public void setItemValue(Context context, Message msg, boolean fullBind, Object... payload) {
        // 处理其它公共数据展示
        super.setItemValue(context, msg, fullBind, payload);

        // 处理声音消息特有数据展示
        this.currentMessage = msg;

        // A full bind switches between the sending and sent looks. A partial bind only toggles the
        // state icon: hidden for state 5, shown for any other state.
        if (fullBind) {
            if (msg.isSending()) {
                fromTimeText.setVisibility(View.VISIBLE);
                resendIcon.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                playIcon.setVisibility(View.INVISIBLE);

                durationText.setVisibility(View.INVISIBLE);

                startPrepareAnim();

            } else {
                clearPlayAnim();
                fromTimeText.setVisibility(View.VISIBLE);
                playIcon.setVisibility(View.VISIBLE);
                durationText.setVisibility(View.VISIBLE);
                // A retryCount of 0 shows the static play image; any other value starts the
                // animated background.
                if (msg.retryCount == 0) {
                    playIcon.setBackgroundResource(0);
                    playIcon.setImageResource(R.drawable.team_audio_play_big);

                } else {
                    playIcon.setImageResource(0);
                    playIcon.setBackgroundResource(R.drawable.voice_play_anim_bg);
                    ((AnimationDrawable) playIcon.getBackground()).start();

                }
                // For state 0, isSending decides between the spinner and the resend icon; any
                // other state hides both.
                if (msg.state == 0) {
                    boolean isSending = msg.isSending();
                    LogUtil.d("TeamVoiceMsgHolder", " setItemValue->  msg.isSending=%b", isSending);
                    if (isSending) {
                        this.resendIcon.setVisibility(View.GONE);
                        this.progressBar.setVisibility(View.VISIBLE);
                        this.progressBar.startAnim();
                    } else {
                        this.resendIcon.setVisibility(View.VISIBLE);
                        this.progressBar.setVisibility(View.GONE);
                        this.progressBar.stopAnim();
                    }
                } else {

                    if (resendIcon != null) {
                        resendIcon.setVisibility(View.GONE);
                    }

                    if (progressBar != null) {
                        progressBar.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            if (msg.state == 5) {
                stateIcon.setVisibility(View.GONE);
            } else {
                stateIcon.setVisibility(View.VISIBLE);
            }

        }

        // Content must be a MediaContent for this cast. The bubble width follows its duration: 15
        // seconds sets 100dp on the duration text's parent.
        mediaContent = (MediaContent) msg.getContent();

        setBubbleWidth((View) durationText.getParent(), mediaContent.media_duration);

        // 设置当前消息的总里程，每次进来都需要重新设置，因不能确定是否是前一次播放的消息
        if ((playingMessage != null) && (playingMessage == msg)) {
            int playProgress = playingMessage.receiptCount;
            durationText.setText(DateTimeUtil.formatMinuteSecond(playProgress * 1000));
        } else { // 无播放消息或当前消息不是播放消息
            String duration = DateTimeUtil.formatMinuteSecond(mediaContent.media_duration * 1000);
            durationText.setText(duration);
        }
        translateView.init(msg, null);
    }


    @Override
    public void setListeners(Message msg, MessageActionCallback callback) {
        // 设置公共监听器
        super.setListeners(msg, callback);
        // 设置内容区域监听器
        this.contentArea.setOnClickListener(new TeamMsgClickListener(this, callback, msg));
        this.contentArea.setOnLongClickListener(new TeamMsgLongClickListener(this, callback, msg));

        // Unlike CloudFileHolder, the common listeners are attached first here; the resend
        // listener is set only when the layout has a resend icon.
        if (null != resendIcon) {
            resendIcon.setOnClickListener(new TeamMsgResendClickListener(this, callback, msg));
        }
    }


    @Override
    public void onReset() {
        // A reset shows the spinner again and hides the resend icon.
        progressBar.setVisibility(View.VISIBLE);
        progressBar.startAnim();
        resendIcon.setVisibility(View.GONE);
    }

    @Override
    public void onProgress(int progress) {
        progressBar.stopAnim();
        progressBar.setVisibility(View.GONE);
        // The spinner always stops; progress 0 hides the resend icon, and any other value shows
        // it.
        if (progress == 0) {
            resendIcon.setVisibility(View.GONE);
        } else {
            resendIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 按语音时长（秒）设置气泡宽度
     */
    public static void setBubbleWidth(View view, int second) {
        if (view == null) {
            return;
        }

        // Width steps: up to 10 seconds gives 80dp, 11 to 20 gives 100dp, and above 20 gives
        // 120dp. Zero or negative durations also get 80dp. The width is written into the view's
        // existing layout params object.
        ViewGroup.LayoutParams lParams = view.getLayoutParams();
        if (second <= 10) {
            lParams.width = (int) DeviceInfoUtil.dipToPixels(80.0F);
        } else if (second <= 20) {
            lParams.width = (int) DeviceInfoUtil.dipToPixels(100.0F);
        } else if (second > 20) {
            lParams.width = (int) DeviceInfoUtil.dipToPixels(120.0F);
        }
    }
}
