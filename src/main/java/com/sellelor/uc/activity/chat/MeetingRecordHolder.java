/*
 * Builds and fills the chat row for a meeting or live recording. createView picks a send or
 * receive layout and binds the view fields. setItemValue takes the media content from the message,
 * then shows a thumbnail, a type-specific title and a duration. The thumbnail is loaded from the
 * web or from a local file. recordName decodes the file name for this row and for other readers.
 * setListeners sends a tap to the common click handler and a long press to the delete path.
 */
package com.sellelor.uc.activity.chat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sellelor.imlib.thrift.AppId;
import com.sellelor.imlib.thrift.ChatMediaType;
import com.sellelor.imlib.thrift.MediaContent;
import com.sellelor.uc.R;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.BitmapUtil;
import com.sellelor.uc.base.util.TextHelper;
import com.sellelor.uc.base.widget.CommonDateLineText;
import com.sellelor.uc.biz.msgmgr.Message;
import com.sellelor.uc.chat.msgholder.ChatMsgHolder;

import java.net.URLDecoder;

/**
 * app会议录制文件
 */
public class MeetingRecordHolder extends ChatMsgHolder {

    public ImageView fileIcon;
    public TextView fileName;
    public TextView fileSize;
    public RelativeLayout recordLayout;

    @Override
    public View createView(LayoutInflater inflater, Message message, boolean isSender) {
        View v;
        // Sent and received recordings use different layouts; every layout must contain the ids
        // looked up below.
        if (isSender) {
            v = inflater.inflate(R.layout.chat_meeting_record_send_item, null);
        } else {
            v = inflater.inflate(R.layout.chat_meeting_record_receive_item, null);
        }
        initCommonViews(v);
        // recordLayout holds the thumbnail as its background, and its first child is the overlay
        // icon.
        recordLayout = (RelativeLayout)v.findViewById(R.id.chat_record_rl);
        timeLine = (CommonDateLineText) v.findViewById(R.id.common_time_line_view);
        portraitIcon = (ImageView) v.findViewById(R.id.common_portrait_iv);
        userStateIcon = (ImageView) v.findViewById(R.id.common_userstate_iv);
        portraitIcon = (ImageView) v.findViewById(R.id.common_portrait_iv);
        contentArea = v.findViewById(R.id.chat_msg_content_area);
        fileIcon = (ImageView) v.findViewById(R.id.chat_file_icon);
        fileName = (TextView) v.findViewById(R.id.chat_file_name_tv);
        fileSize = (TextView) v.findViewById(R.id.chat_file_size_tv);
        fromArea = v.findViewById(R.id.chat_from_area);
        fromNameText = (TextView) v.findViewById(R.id.chat_from_name_tv);
        fromTimeText = (TextView) v.findViewById(R.id.chat_from_time_tv);
        // Tagging the view with this holder lets code that has only the row view get the holder
        // back.
        v.setTag(this);
        return v;
    }

    /**
     * The record's name as shown: media_filename URL-decoded into a copy, so the content keeps its
     * raw text and every reader (this row, the message menu, the record screen) decodes it once. A
     * decode failure is only printed, and the raw name stays.
     */
    static String recordName(MediaContent mediaContent) {
        String recordName = mediaContent.media_filename;
        try {
            if (!TextUtils.isEmpty(recordName)) {
                // URL decoding turns '+' into a space and %XX escapes into UTF-8 characters, so
                // "a+b%20c" becomes "a b c".
                recordName = URLDecoder.decode(recordName, "utf-8");
            } else {
                // An empty or null name is returned as it is.
                LogUtil.warn("MeetingRecordHolder", "setItemView->Invalid Meeting Record name", mediaContent.getMedia_down_url());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return recordName;
    }

    @Override
    public void setItemValue(Context context, Message message, boolean isPcOnline, Object... args) {
        // The base class binds the shared fields before the content is read.
        super.setItemValue(context, message, isPcOnline, args);

        MediaContent mediaContent = null;
        // Chat messages carry the content in the field, while meeting messages expose it through
        // getContent(). Any other appId leaves mediaContent null and ends binding early.
        if (message.appId == AppId.AppChat.getValue()) {
            mediaContent = (MediaContent)message.content;
        } else if (message.appId == AppId.AppMeeting.getValue()) {
            mediaContent = (MediaContent)message.getContent();
        }
        if (mediaContent == null) {
            LogUtil.warn("MeetingRecordHolder", "setItemView->Invalid Meeting Record msg content null, msg = %s", message);
            return;
        }

        String recordName = recordName(mediaContent);

        // The background is reset to a plain color on every bind. A reused row therefore never
        // shows the previous thumbnail when no new one decodes.
        recordLayout.setBackgroundColor(context.getResources().getColor(R.color.chat_bar_border));
        // The thumbnail URL is preferred; media_thumb is used only when that URL is null or blank.
        String url = mediaContent.getMedia_thumb_url();
        if (TextHelper.isNullOrBlank(url)) {
            url = mediaContent.getMedia_thumb();
        }
        // A web thumbnail loads asynchronously into ImageTarget, while the overlay icon is set at
        // once. Anything else is treated as a local path and decoded synchronously. If that decode
        // returns null, the plain background stays and the overlay is left unchanged.
        if (TextHelper.isHttpUrl(url)) {
            Glide.with(context).asBitmap().load(url).into(new ImageTarget(this));
            // This cast assumes the layout's first child of recordLayout is an ImageView.
            ImageView iv = (ImageView)recordLayout.getChildAt(0);
            iv.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.record_no_shadow));
        } else {
            Bitmap bitmap = BitmapUtil.decodeBitmap(url);
            if (bitmap != null) {
                recordLayout.setBackgroundDrawable(new BitmapDrawable(context.getResources(), bitmap));
                ImageView iv = (ImageView)recordLayout.getChildAt(0);
                iv.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.record));
            }

        }

        String displayName = recordName;
        // Meeting and live recordings wrap the name in their own title string; any other media
        // type shows the bare decoded name.
        if (mediaContent.getMedia_type() == ChatMediaType.MediaTypeMeetingRecord) {
            displayName = String.format(context.getString(R.string.chatoption_summary_title), recordName);
        } else if (mediaContent.getMedia_type() == ChatMediaType.MediaTypeLiveRecord) {
            displayName = String.format(context.getString(R.string.chatoption_broadcasting_des), recordName);
        }
        fileName.setText(displayName);

        int duration = mediaContent.media_duration;
        // A zero or negative duration clears fileSize. Example: 125 s gives min 2 and
        // sec 5, shown as "02:05". Minutes are not folded into hours, so 3725 s shows "62:05".
        if (duration > 0) {
            int sec = duration % 60;
            int min = duration / 60;
            StringBuilder builder = new StringBuilder();
            builder.append(context.getString(R.string.uc_meeting_video_duration)).append(min > 9 ? min : "0" + min)
                    .append(":")
                    .append(sec > 9 ? sec : "0" + sec);
            fileSize.setText(builder.toString());

        } else {
            fileSize.setText("");
        }
    }



    @Override
    public void setListeners(Message message, MessageActionCallback listener) {
        // A tap uses the shared holder click handler, while a long press goes straight to the
        // delete callback.
        contentArea.setOnClickListener(new ChatMessageHolderClickListener(this, listener, message));
        contentArea.setOnLongClickListener(new MeetingRecordLongClickListener(this, listener, message));
        super.setListeners(message, listener);
    }

}
