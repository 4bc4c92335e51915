/*
 * Holds the views of a voice message row and updates them as sending and playback change. When
 * sending starts, the progress bar is shown and animated and the error icon is hidden. When
 * sending ends, the bar stops and the error icon appears for any nonzero result. Playback start
 * and end drive the record view's animation. setBubbleWidth sizes the bubble in four steps by
 * duration.
 */
package com.sellelor.uc.activity.chat;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sellelor.uc.activity.msgmgr.MsgItemUtil;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.DeviceInfoUtil;

/**
 * 语音消息的视图持有对象
 * 
 */
public class VoiceMsgHolder extends MsgItemUtil.MsgViewHolderBase {
    public ChatClockProgressBar progressBar;
    public ImageView playIcon;
    public ImageView errorIcon;//发送失败或者发送被拒的时候显示小红色感叹号图标
    public ChatRecordMsgView recordView;

    @Override
    public void onReset() {
        //收到一个SENDMESSAGESTART的广播（即消息开始发送）
        LogUtil.debug("VoiceMsgHolder", "handleSendStart->voice");
        progressBar.setVisibility(View.VISIBLE);
        progressBar.startAnim();
        errorIcon.setVisibility(View.GONE);
    }

    public void handlePlayEnd() {
        LogUtil.info("VoiceMsgHolder", "handlePlayEnd -> stop animation success which viewHolder.");
        recordView.stopPlay();
        playIcon.setVisibility(View.GONE);
    }

    public void handlePlayStart() {
        LogUtil.info("VoiceMsgHolder", "handlePlayStart -> start animation success which viewHolder.hashCode = %d");
        recordView.startPlay();
        playIcon.setVisibility(View.GONE);
    }

    @Override
    public void onProgress(int sendResult) {
        LogUtil.debug("VoiceMsgHolder", "handleSendEnd->voice， sendResult = %d", sendResult);
        progressBar.stopAnim();
        progressBar.setVisibility(View.GONE);
        // Only result 0 counts as success; every other code shows the red error icon.
        if (sendResult == 0) {
            errorIcon.setVisibility(View.GONE);
        } else {
            errorIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置语音气泡宽度
     * 
     * @param bubbleLayout 语音的内容layout
     */
    public static void setBubbleWidth(View bubbleLayout, int duration) {
        if (bubbleLayout == null)
            return;
        // Only the width field of the existing layout params is changed here.
        ViewGroup.LayoutParams layoutParams = bubbleLayout.getLayoutParams();
        // Width steps are 156 dp up to 1, 176 dp up to 10, 196 dp up to 20, and 216 dp above that.
        // For example, a duration of 15 gives 196 dp, and zero or negative durations get the
        // smallest width.
        if (duration <= 1) {
            layoutParams.width = (int) DeviceInfoUtil.dipToPixels(156);
        } else if (duration <= 10) {
            layoutParams.width = (int) DeviceInfoUtil.dipToPixels(176);
        } else if (duration <= 20) {
            layoutParams.width = (int) DeviceInfoUtil.dipToPixels(196);
        } else if (duration > 20) {
            layoutParams.width = (int) DeviceInfoUtil.dipToPixels(216);
        }
    }
}
