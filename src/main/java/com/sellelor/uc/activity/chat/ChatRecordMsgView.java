/*
 * Renders a voice-message bubble with the message's waveform samples, a play/stop icon, a duration
 * label and a circular progress ring, and animates them during playback. setMsg must be called
 * before anything else, because every drawing path reads msg, content and peroid. startPlay
 * schedules a ChatRecordTimerTask every delayMills ms. PlayHandler counts ticks in sendCount and
 * turns each tick into elapsed milliseconds, a sample index for ChatRecordView and a percentage
 * for the ring. It calls stopPlay once the count passes peroid, and stopPlay resets the counter
 * and redraws the bubble at its full duration with no progress.
 */
package com.sellelor.uc.activity.chat;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellelor.imlib.thrift.MediaContent;
import com.sellelor.uc.R;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.CollectionUtil;
import com.sellelor.uc.base.util.DateTimeUtil;
import com.sellelor.uc.biz.msgmgr.Message;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ChatRecordMsgView extends RelativeLayout {
    /**
     * Fallback comma-separated sample list used by checkMediaThumb when the message carries no
     * thumb, so the waveform always has bars to draw.
     */
    private static String default_media_Thumb = "24,30,36,42,48,72,96,93,96,90,85,80,72,65,60,55,50,48,42,36,30,24,24,24,32,40,48,32,28,24,32,40,48,44,40,35,32,30,24,32,38,42,44,48,52,58,62,68,72,68,62,55,50,48,42,36,30,24,24,24,32,40,48,32,28,24,32,40,48,44,40,35,32,30,24,32,38,42,44,48,52,58,62,68,72,68,62,55,50,48,42,36,30,24,24,24,32,40,48,32,28,24,32,40,48,40,48,44,40,35,32,30,24,32,38,42,44,48,52,58,62,68,72,68,62,55,50,48,42,36,30,24,24,24,32,40,48,32,28,24,32,40,48,40,48,44,40,35,32,30,24,32,38,42,44,48,52,58,62,68,72,68,62,55,50,48,42,36,30,24,24,24,32,40,48,32,28,24,32,40,48,40,48,44,40,35,32,30,24,32,38,42,44,48,52,58,62,68,72,68,62,55,50,48,42,36,30,24,24,24,32,40,48,32,28,24,32,40,48,44,40,35,32,30,24,32,38,42,44,48,52,58,62,68,72,68,62,55,50,48,44,40,35,32,30,24,32,38,42,44,48,52,58,62,68,72,68,62,55,50,48,44,40,35,32,30,24,32,38,42,44,48,52,58,62,68,72,68,62,55,50,48,44,40,35,32,30,24,32,38,42,44,48,52,58,62,68,72,68,62,55,50,48,44,40,35,32,30,24,32,38,42,44,48,52,58,62,68,72,68,62,55,50,48";
    private String TAG = ChatRecordMsgView.class.getName();
    private CircleProgressView circleProgressView;
    private TextView msgLengthTextView;
    private ImageView recordPlayIV;
    private MediaContent content;

    /**
     * Tick length in milliseconds, shared by the timer schedule, the tick count in peroid and the
     * elapsed time computed on each tick.
     */
    private int delayMills = 50;
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Number of ticks the whole clip lasts, set by setMsg; for example a 3 s clip gives 3 * 1000 /
     * 50 = 60.
     */
    private int peroid = 0;
    private List<String> sampleBuf = new ArrayList<String>();
    private ChatRecordView chatRecordView;
    private String timeString;

    private Context context;
    private Message msg;
    Handler chatRecordHandler;
    /**
     * Ticks handled since playback started; stopPlay and initView put it back to 0.
     */
    int sendCount = 0;
    /**
     * Set by stopPlay so a tick arriving after the stop doesn't redraw progress; startPlay clears
     * it again.
     */
    private boolean stopPlayFlag = false;
    public int rateX = 0;
    public int rateY = 0;

    int divider = 5*2;

    public ChatRecordMsgView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public ChatRecordMsgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public ChatRecordMsgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    /**
     * Binds a message and draws its idle state; the content must be a MediaContent or the cast
     * fails. checkMediaThumb fills the sample buffer before the first draw, and peroid is computed
     * before drawRecordView divides by it.
     */
    public void setMsg(Message msg) {
        this.msg = msg;
        content = (MediaContent) msg.getContent();
        recordPlayIV(0, 0);
        checkMediaThumb();
        int duration = content.media_duration;
        peroid = duration * 1000 / delayMills;
        timeString = DateTimeUtil.formatDuration(duration * 1000);
        drawRecordView(timeString, 0, 0);
    }

    /**
     * Writes the fallback into content.media_thumb when it is empty, so the message object itself
     * keeps it. It then splits on commas and hands the same list to ChatRecordView, so both views
     * index the same samples.
     */
    private void checkMediaThumb() {
        if (CollectionUtil.isEmpty(content.media_thumb)) {
            content.media_thumb = createMediaThumb();
        }
        sampleBuf = Arrays.asList(content.media_thumb.split(","));
        chatRecordView.setBuf(sampleBuf);
    }

    private String createMediaThumb() {
        return default_media_Thumb;
    }

    private void init() {
        initView();
    }

    private void initView() {
        LayoutInflater mInflater = LayoutInflater.from(context);

        View view = mInflater.inflate(R.layout.chat_record_msg_view, this, true);
        recordPlayIV = (ImageView) view.findViewById(R.id.chat_record_play_iv);
        msgLengthTextView = (TextView) view.findViewById(R.id.chat_msg_length_tv);
        chatRecordView = (ChatRecordView) view.findViewById(R.id.chat_msg_record_sv);
        circleProgressView = (CircleProgressView) view.findViewById(R.id.chat_record_progress_bar);
        chatRecordHandler = new PlayHandler();
        sendCount = 0;
        stopPlayFlag = false;
    }

    /**
     * Maps elapsed time to a sample index by proportion: with 300 samples and a 3 s clip, 1500 ms
     * gives 1500 * 300 / 3000 = 150. Zero returns 0 directly, and the index is compared against
     * sample indexes in ChatRecordView.
     */
    private int getPlayPoint(int millisecond) {
        if (millisecond == 0) {
            return 0;
        }
        return millisecond * sampleBuf.size() / (content.media_duration * 1000);
    }

    /**
     * Shows the play icon at the start or on the last tick and the stop icon otherwise, with
     * separate drawables for sent and received messages. The label colour is only reset when
     * playPoint is 0.
     */
    private void recordPlayIV(int playPoint, int sendCount) {
        if (msg.isFromSelf()) {
            if (playPoint == 0 || sendCount == peroid) {
                recordPlayIV.setImageResource(R.drawable.record_play_from);
            } else {
                recordPlayIV.setImageResource(R.drawable.record_stop_from);
            }
            if (playPoint == 0) {
                msgLengthTextView.setTextColor(context.getResources().getColor(R.color.base_bg_white));
            }
        } else {
            if (playPoint == 0 || sendCount == peroid) {
                recordPlayIV.setImageResource(R.drawable.record_play_receive);
            } else {
                recordPlayIV.setImageResource(R.drawable.record_stop_receive);
            }
            if (playPoint == 0) {
                msgLengthTextView.setTextColor(context.getResources().getColor(R.color.base_bg_dark_blue));
            }
        }
    }

    /**
     * Passes the play point on, then picks the sent or received colour set; the colour of the
     * played part is the same for both.
     */
    private void setDrawPaint(int playPoint) {
        chatRecordView.setPlayPoint(playPoint);
        if (msg.isFromSelf()) {
            setDrawPaint(context.getResources().getColor(R.color.base_bg_chat), context.getResources().getColor(R.color.chat_from_time_color), context.getResources().getColor(R.color.mg_text_yellow_color));
        } else {
            setDrawPaint(context.getResources().getColor(R.color.base_bg_white), context.getResources().getColor(R.color.base_text_hint_grey_color), context.getResources().getColor(R.color.mg_text_yellow_color));
        }
    }

    private void setDrawPaint(int paintBgButtonColor, int paintWaveColor, int playingColor) {
        chatRecordView.setPaintBgColor(paintBgButtonColor);
        chatRecordView.setPaintColor(paintWaveColor);
        chatRecordView.setPlayingColor(playingColor);
    }

    /**
     * Bound to the looper of the thread that built the view. Each message is one tick, and the
     * count passes peroid on the tick after the last one, for example tick 61 of a 60-tick clip,
     * which stops playback instead of drawing.
     */
    class PlayHandler extends Handler {
        @Override
        public void handleMessage(android.os.Message message) {
            sendCount++;
            if (sendCount > peroid) {
                stopPlay();
                return;
            }
            if (!stopPlayFlag) {
                int millisecond = sendCount * delayMills;
                String timeString = DateTimeUtil.formatDuration(millisecond);
                drawRecordView(timeString, getPlayPoint(millisecond), sendCount);
            }
        }
    }

    /**
     * Redraws the label, the waveform colours and the progress ring. Progress is sendCount as a
     * percent of peroid, capped at 100, so tick 30 of 60 gives 50.0. A value strictly between 0
     * and 100 shows the stop icon and 0 or 100 shows play, so the icon set here replaces the one
     * recordPlayIV chose.
     */
    private void drawRecordView(String timeString, int playPoint, int sendCount) {
        LogUtil.debug(TAG, " drawRecordView-> timeString:%s,playPoint:%d,sendCount=%d ", timeString, playPoint, sendCount);
        msgLengthTextView.setText(timeString);
        setDrawPaint(playPoint);
        double rate = (double) sendCount * 100 / (double) peroid;
        if (rate > 100) {
            rate = 100.0;
        }
        if (rate > 0 && rate < 100) {
            if (msg.isFromSelf()){
                recordPlayIV.setImageDrawable(context.getResources().getDrawable(R.drawable.record_stop_from));
            }else{
                recordPlayIV.setImageDrawable(context.getResources().getDrawable(R.drawable.record_stop_receive));
            }

        } else {
            if(msg.isFromSelf()){
                recordPlayIV.setImageDrawable(context.getResources().getDrawable(R.drawable.record_play_from));
            }else{
                recordPlayIV.setImageDrawable(context.getResources().getDrawable(R.drawable.record_play_receive));
            }
        }
        circleProgressView.setProgress((int) rate);
        // Makes ChatRecordView redraw with the new play point and colours.
        chatRecordView.invalidate();
    }

    /**
     * Reuses the timer if one exists and schedules a fresh task with no initial delay. sendCount
     * is not reset here, only in stopPlay and initView.
     */
    public void startPlay() {
        stopPlayFlag = false;
        if (timer == null) {
            timer = new Timer();
        }
        timerTask = new ChatRecordTimerTask(this);
        timer.schedule(timerTask, 0, delayMills);
    }

    public void stopPlay() {
        stopPlayFlag = true;
        if (timerTask != null) {
            // Cancels the whole Timer, not only the task. A cancelled Timer can't schedule again,
            // so the field is cleared below and startPlay builds a new one.
            timer.cancel();
            timerTask = null;
        }
        if (timer != null) {
            timer = null;
        }
        sendCount = 0;
        timeString = DateTimeUtil.formatDuration(content.media_duration*1000);
        // Point 0 and count 0 give the play icon, an empty ring and the full duration.
        drawRecordView(timeString, 0,  0);
    }
}
