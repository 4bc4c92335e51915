/*
 * Binds an image chat message to a list item: createView inflates the layout and caches its views
 * on the holder, setItemValue fills them for one message, and onReset, onStateChanged and
 * onProgress drive the sending controls through a send. Each bind works out whether a thumbnail
 * was found, read through isMediaReady, and which download URL applies, from one of three content
 * kinds: MIME text holding a media part, MediaContent or APIImageContent.
 */
package com.sellelor.uc.activity.chat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellelor.imlib.thrift.APIImageContent;
import com.sellelor.imlib.thrift.MediaContent;
import com.sellelor.imlib.thrift.TextContent;
import com.sellelor.uc.R;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.BitmapUtil;
import com.sellelor.uc.base.util.FileUrlUtil;
import com.sellelor.uc.base.util.MimeMessageParser;
import com.sellelor.uc.base.util.TextHelper;
import com.sellelor.uc.base.widget.CommonDateLineText;
import com.sellelor.uc.base.widget.SendingProgressView;
import com.sellelor.uc.biz.msgmgr.Message;
import com.sellelor.uc.chat.msgholder.ChatMsgHolder;

import java.util.List;

public class ImageMsgHolder extends ChatMsgHolder {

    public ImageView failIcon;
    /**
     * Bound to the delete listener in setListeners and shown only while sending.
     */
    public ImageView retryIcon;
    public ImageView contentImage;
    public View progressArea;
    /**
     * Set during setItemValue when a thumbnail path was found, and cleared at the start of each
     * bind.
     */
    private boolean hasMediaContent;
    public SendingProgressView sendingProgress;
    /**
     * URL for the full image; null unless the bound content supplies one.
     */
    protected String downloadUrl;

    @Override
    public View createView(LayoutInflater inflater, Message msg, boolean isGroupChat) {
        // Cleared so a freshly created view never starts with a URL from an earlier message.
        downloadUrl = null;
        View itemView = inflater.inflate(R.layout.chat_image_receive_item, null);
        initCommonViews(itemView);

        readStatusText = (TextView) itemView.findViewById(R.id.chat_unread_tv);
        fromArea = itemView.findViewById(R.id.chat_from_area);
        fromNameText = (TextView) itemView.findViewById(R.id.chat_from_name_tv);
        fromTimeText = (TextView) itemView.findViewById(R.id.chat_from_time_tv);
        portraitIcon = (ImageView) itemView.findViewById(R.id.common_portrait_iv);
        contentImage = (ImageView) itemView.findViewById(R.id.chat_msg_content_iv);
        failIcon = (ImageView) itemView.findViewById(R.id.chat_resend_btn);
        progressArea = itemView.findViewById(R.id.chat_msg_progress_area);
        sendingProgress = (SendingProgressView) itemView.findViewById(R.id.chat_msg_progress_bar);
        retryIcon = (ImageView) itemView.findViewById(R.id.chat_msg_cancel_btn);
        timeLine = (CommonDateLineText) itemView.findViewById(R.id.common_time_line_view);
        contentArea = itemView.findViewById(R.id.chat_msg_content_area);
        // The tag lets code holding only the view get back to this holder.
        itemView.setTag(this);
        return itemView;
    }

    @Override
    public void onStateChanged(int progress) {
        LogUtil.verbose("ImageMsgHolder", "handleSendProgress->image, progress= %d", progress);
        // Clamps to 0..100 before both the bar and the parent see it, so 130 becomes 100 and -5
        // becomes 0.
        int p = Math.min(Math.max(progress, 0), 100);
        sendingProgress.setProgress(p);
        super.onStateChanged(p);
    }

    protected boolean isMediaReady() {
        return hasMediaContent;
    }

    @Override
    public void setItemValue(Context context, Message msg, boolean isGroupChat, Object... param) {
        super.setItemValue(context, msg, isGroupChat, param);

        // Reset to wrap content on each bind so a size set on this image view earlier does not
        // carry over to the next message.
        ViewGroup.LayoutParams lp = contentImage.getLayoutParams();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        contentImage.setLayoutParams(lp);

        boolean isSending = msg.isSending();
        // Sending and failure controls show only for a group chat message in state 0: while
        // sending, the progress area, bar and retryIcon show, otherwise the fail icon does.
        if (isGroupChat && msg.state == 0) {
            failIcon.setVisibility(isSending ? View.GONE : View.VISIBLE);
            progressArea.setVisibility(isSending ? View.VISIBLE : View.GONE);
            sendingProgress.setVisibility(isSending ? View.VISIBLE : View.GONE);
            retryIcon.setVisibility(isSending ? View.VISIBLE : View.GONE);
        } else {
            // failIcon and progressArea are null-checked in case findViewById found no view; when
            // present, both are hidden.
            if (failIcon != null) {
                failIcon.setVisibility(View.GONE);
            }
            if (progressArea != null) {
                progressArea.setVisibility(View.GONE);
            }
        }

        Object body = msg.getContent();
        // Both results are reset before the content is read, so a content of any other kind leaves
        // no thumbnail flag and no URL.
        hasMediaContent = false;
        downloadUrl = null;
        if (body != null) {
            if (body instanceof TextContent) {
                TextContent textBody = (TextContent) body;
                List<Object> parts;
                try {
                    parts = MimeMessageParser.parseMime(textBody.text);
                } catch (Exception ex) {
                    LogUtil.error("ImageMsgHolder", "setItemValue->parse mime content exception", ex);
                    // On a parse failure the bind stops here, leaving the image view with whatever
                    // it showed before.
                    return;
                }

                String pathStr = null;
                // If several parts are media, the last one wins for both the thumbnail path and
                // the URL; with none, pathStr stays null and the media is not ready.
                for (int i = 0, size = parts.size(); i < size; i += 1) {
                    Object p = parts.get(i);
                    if (p instanceof MediaContent) {
                        MediaContent mediaBody = (MediaContent) p;
                        pathStr = mediaBody.media_thumb;
                        downloadUrl = mediaBody.media_down_url;
                        hasMediaContent = true;
                    }
                }

                Bitmap temp = BitmapUtil.decodeBitmap(pathStr);
                // A failed decode leaves the previous image in place.
                if (temp != null) {
                    contentImage.setImageBitmap(temp);
                }
            } else if (body instanceof MediaContent) {
                MediaContent mediaBody = (MediaContent) body;
                if (TextHelper.isNullOrBlank(mediaBody.media_thumb)) { // http下载时
                    Bitmap temp = null;
                    // Without a thumbnail a placeholder is shown, one drawable for messages from
                    // self and another for received ones; the media is not ready, and the download
                    // URL is kept for fetching it.
                    if (msg.isFromSelf()) {
                        temp = BitmapFactory.decodeResource(context.getResources(), R.drawable.chatting_thumb_not_exist_right);
                    } else {
                        temp = BitmapFactory.decodeResource(context.getResources(), R.drawable.albums_default_icon);
                    }
                    contentImage.setImageBitmap(temp);
                    downloadUrl = mediaBody.media_down_url;
                } else { // thumbnail时
                    // With a thumbnail the image loads from it, and downloadUrl stays null.
                    hasMediaContent = true;
                    BitmapUtil.showImage(contentImage, mediaBody.media_thumb);
                }
            } else if (body instanceof APIImageContent) {
                APIImageContent mediaBody = (APIImageContent) body;
                if (TextHelper.isNullOrBlank(mediaBody.mediaThumb)) { // http下载时
                    Bitmap temp = BitmapFactory.decodeResource(context.getResources(), R.drawable.albums_default_icon);
                    // The URL is built from the media id and the detail type, the type narrowed to
                    // short.
                    downloadUrl = FileUrlUtil.resolveFileUrl(mediaBody.mediaId, (short) mediaBody.detailType);
                    contentImage.setImageBitmap(temp);
                } else { // thumbnail时
                    Bitmap temp = BitmapUtil.decodeBitmap(mediaBody.mediaThumb);
                    if (temp != null) {
                        contentImage.setImageBitmap(temp);
                    }
                    // Marked ready even when decoding the thumbnail failed.
                    hasMediaContent = true;
                }
            }
        }
    }

    @Override
    public void setListeners(Message msg, MessageActionCallback callback) {
        super.setListeners(msg, callback);

        // Click and long click both go to the callback through listeners holding this message;
        // failIcon resends and retryIcon deletes, each only if the view exists.
        contentArea.setOnClickListener(new ChatItemViewClickListener(this, callback, msg));
        contentArea.setOnLongClickListener(new ChatItemLongClickListener(this, callback, msg));
        if (failIcon != null) {
            failIcon.setOnClickListener(new ChatItemResendClickListener(this, callback, msg));
        }
        if (retryIcon != null) {
            retryIcon.setOnClickListener(new ChatItemDeleteClickListener(this, callback, msg));
        }
    }

    @Override
    public void onReset() {
        LogUtil.debug("ImageMsgHolder", "handleSendStart->image");
        // Called when a send starts: shows the progress area, bar and retryIcon, hides the fail
        // icon and restarts the bar from 0.
        failIcon.setVisibility(View.GONE);
        progressArea.setVisibility(View.VISIBLE);
        sendingProgress.setVisibility(View.VISIBLE);
        retryIcon.setVisibility(View.VISIBLE);
        sendingProgress.setProgress(0);
    }

    @Override
    public void onProgress(int error) {
        LogUtil.debug("ImageMsgHolder", "handleSendEnd->image");
        progressArea.setVisibility(View.GONE);
        sendingProgress.setVisibility(View.GONE);
        retryIcon.setVisibility(View.GONE);
        // Ends a send: all progress views hide, and the fail icon shows for any nonzero error
        // code.
        if (error == 0) { // success
            failIcon.setVisibility(View.GONE);
        } else { // failure
            failIcon.setVisibility(View.VISIBLE);
        }
    }
}
