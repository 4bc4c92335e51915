/*
 * Builds and fills a chat row for a received team video message, showing a rounded thumbnail
 * decoded from Base64, the duration and the upload controls. setItemValue picks between the
 * progress area and the resend button, onStateChanged feeds a clamped percentage to the progress
 * view, and onReset and onProgress toggle between the in-progress controls and the play button.
 * setListeners binds click, long-press, resend and cancel handlers to the content area and
 * buttons.
 */
package com.sellelor.uc.chat.msgholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellelor.imlib.thrift.MediaContent;
import com.sellelor.uc.R;
import com.sellelor.uc.activity.chat.MessageActionCallback;
import com.sellelor.uc.base.common.Constants2;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.BitmapUtil;
import com.sellelor.uc.base.util.DateTimeUtil;
import com.sellelor.uc.base.widget.CommonDateLineText;
import com.sellelor.uc.base.widget.SendingProgressView;
import com.sellelor.uc.biz.msgmgr.Message;

public class TeamVideoReceiveHolder extends ChatMsgHolder {

    private ImageView thumbView;//缩略图
    private TextView lengthText;//视频长度
    private View progressArea;//短视频传输进度提示区域
    private SendingProgressView progressView;//短视频传输进度进度
    private ImageView cancelButton;//短视频取消发送按钮
    private ImageView resendButton;//短视频重发按钮

    private ImageView playButton;

    @Override
    public View createView(LayoutInflater inflater, Message msg, boolean isLeft) {
        View view = inflater.inflate(R.layout.uc_team_chat_video_receive_item, null);
        progressView = (SendingProgressView) view.findViewById(R.id.chat_msg_progress_bar);
        progressArea = view.findViewById(R.id.chat_msg_progress_area);
        cancelButton = (ImageView) view.findViewById(R.id.chat_msg_cancel_btn);
        playButton = (ImageView) view.findViewById(R.id.chat_msg_play_btn);
        resendButton = (ImageView) view.findViewById(R.id.chat_resend_btn);
        initCommonViews(view);
        fromArea = view.findViewById(R.id.chat_from_area);
        fromNameText = (TextView) view.findViewById(R.id.chat_from_name_tv);
        fromTimeText = (TextView) view.findViewById(R.id.chat_from_time_tv);
        portraitIcon = (ImageView) view.findViewById(R.id.common_portrait_iv);
        portraitText = (TextView) view.findViewById(R.id.common_portrait_tv);
        thumbView = (ImageView) view.findViewById(R.id.chat_msg_content_iv);
        timeLine = (CommonDateLineText) view.findViewById(R.id.common_time_line_view);
        lengthText = (TextView) view.findViewById(R.id.chat_msg_length_tv);
        contentArea = view.findViewById(R.id.chat_msg_content_area);
        view.setTag(this);
        return view;
    }

    /**
     * Clamping happens before both the progress view and the superclass see the value; e.g. 130
     * becomes 100 and -5 becomes 0.
     */
    @Override
    public void onStateChanged(int state) {
        // 进度范围为 0-100
        state = Math.min(Math.max(state, 0), 100);
        progressView.setProgress(state);
        super.onStateChanged(state);
    }


    @Override
    public void setItemValue(Context context, Message msg, boolean isLeft, Object... params) {
        super.setItemValue(context, msg, isLeft, params);

        boolean sending = msg.isSending();
        // Only when isLeft is true and state is 0 does sending decide the controls: sending shows
        // progress and hides resend, and not sending does the reverse.
        if (isLeft && msg.state == 0) {
            resendButton.setVisibility(sending ? View.GONE : View.VISIBLE);
            progressArea.setVisibility(sending ? View.VISIBLE : View.GONE);
        } else {
            if (null != resendButton) {
                resendButton.setVisibility(View.GONE);
            }

            if (null != progressArea) {
                progressArea.setVisibility(View.GONE);
            }
        }

        // Content is cast to MediaContent. An empty thumbnail string clears the image view.
        if (msg.getContent() != null) {
            MediaContent mc = (MediaContent) msg.getContent();
            loadThumb(thumbView, mc.media_thumb);
            lengthText.setText(DateTimeUtil.formatDurationText(mc.media_duration, false));
        }
    }


    @Override
    public void setListeners(Message msg, MessageActionCallback actions) {
        super.setListeners(msg, actions);

        // Click and long press share the content area: a tap reaches onMessageClick and a long
        // press asks for deletion.
        contentArea.setOnClickListener(new VideoClickListener(this, actions, msg));
        contentArea.setOnLongClickListener(new VideoLongClickListener(this, actions, msg));
        if (null != resendButton) {
            resendButton.setOnClickListener(new VideoResendClickListener(this, actions, msg));
        }

        if (null != cancelButton) {
            cancelButton.setOnClickListener(new VideoCancelClickListener(this, actions, msg));
        }
    }

    /**
     * Restores the in-progress look: progress area, bar and cancel shown, play and resend hidden,
     * and the bar set back to zero.
     */
    @Override
    public void onReset() {
        resendButton.setVisibility(View.GONE);
        progressArea.setVisibility(View.VISIBLE);
        progressView.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.VISIBLE);
        playButton.setVisibility(View.GONE);
        // 进度范围为 0-100
        progressView.setProgress(0);
    }

    /**
     * Leaves the in-progress look for the play button; progress 0 hides resend and any other value
     * shows it.
     */
    @Override
    public void onProgress(int progress) {
        progressArea.setVisibility(View.GONE);
        progressView.setVisibility(View.GONE);
        cancelButton.setVisibility(View.GONE);
        playButton.setVisibility(View.VISIBLE);

        if (progress == 0) {
            resendButton.setVisibility(View.GONE);
        } else {
            resendButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * get thumbnail from base64 data
     *
     * @param iv         target image view
     * @param mediaThumb Base64 encoded thumbnail
     */
    private static void loadThumb(ImageView iv, String mediaThumb) {
        iv.setImageDrawable(null);
        if (TextUtils.isEmpty(mediaThumb)) {
            return;
        }

        // Any decode or scaling exception is logged, and the image view stays cleared.
        try {
            byte[] thumbData = Base64.decode(mediaThumb, Base64.DEFAULT);

            // 获得解码后的图片大小
            BitmapFactory.Options opts = new BitmapFactory.Options();
            // The first pass reads only width and height into opts, without allocating pixels.
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(thumbData, 0, thumbData.length, opts);
            int w = 0;
            int h = 0;
            // The longer side is set to avatarSizePx and the other is scaled to keep the aspect
            // ratio with integer division; e.g. if avatarSizePx is 120, a 400x300 thumbnail
            // becomes 120x90 and a 300x400 one becomes 90x120.
            if (opts.outWidth >= opts.outHeight) {
                w = Constants2.avatarSizePx;
                h = w * opts.outHeight / opts.outWidth;
            } else {
                h = Constants2.avatarSizePx;
                w = h * opts.outWidth / opts.outHeight;
            }

            // 获取解码图片
            opts.inJustDecodeBounds = false;
            // The second pass decodes at full size; a null bitmap skips display, so the view stays
            // cleared.
            Bitmap bitmap = BitmapFactory.decodeByteArray(thumbData, 0, thumbData.length, opts);
            if (bitmap != null) {
                // Scaling is done without bilinear filtering before the corners are rounded.
                Bitmap bit = Bitmap.createScaledBitmap(bitmap, w, h, false);
                bit = BitmapUtil.toRoundCorner(bit, 10);
                iv.setImageBitmap(bit);
            }
        } catch (Exception e) {
            LogUtil.error("TeamVideoMsgHolder", "getThumbFromBase64Data->exception", e);
        }
    }
}
