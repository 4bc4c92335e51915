/*
 * Binds a link-share chat message to a list item: createView inflates the layout and caches its
 * views, and setItemValue sets the sending state and then fills title, thumbnail and description
 * from the LinkShareContent. While sending, two icons animate inside sendingLayout; onReset starts
 * that display and onProgress ends it, showing the fail icon on a nonzero error. Taps, long
 * presses and fail icon taps go to the MessageActionCallback with the bound message.
 */
package com.sellelor.uc.activity.chat;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellelor.imlib.thrift.LinkShareContent;
import com.sellelor.uc.R;
import com.sellelor.uc.activity.msgmgr.MsgItemUtil;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.BitmapUtil;
import com.sellelor.uc.base.widget.CommonDateLineText;
import com.sellelor.emoji.view.EmojiTextView;
import com.sellelor.uc.biz.msgmgr.Message;
import com.sellelor.uc.chat.msgholder.ChatMsgHolder;

public class LinkShareMsgHolder extends ChatMsgHolder {

    public EmojiTextView linkTitle;
    public TextView linkDescription;
    public ImageView linkThumb;
    public ImageView failIcon;
    /**
     * createView does not assign sendingLayout, failIcon, the side icons or the animations, so the
     * sending-state paths check sendingLayout and failIcon for null before touching them.
     */
    public FrameLayout sendingLayout;
    public ImageView leftIcon;
    public ImageView rightIcon;
    public Animation leftAnimation;
    public Animation rightAnimation;

    /**
     * Starts only when both animations are set; otherwise the icons stay still.
     */
    private void startSendingAnimation() {
        if (leftAnimation != null && rightAnimation != null) {
            leftIcon.startAnimation(leftAnimation);
            rightIcon.startAnimation(rightAnimation);
        }
    }

    /**
     * Clears both icons' animations, whether or not any were started.
     */
    private void stopSendingAnimation() {
        leftIcon.clearAnimation();
        rightIcon.clearAnimation();
    }

    /**
     * Inflates the layout, caches its views and tags the view with this holder so code holding the
     * view can get the holder back.
     */
    @Override
    public View createView(LayoutInflater inflater, Message message, boolean bAuthorize) {
        View itemView = inflater.inflate(R.layout.chat_linkshare_receive_item, null);
        initCommonViews(itemView);

        linkDescription = (TextView) itemView.findViewById(R.id.chat_msg_mark_tv);
        linkThumb = (ImageView) itemView.findViewById(R.id.chat_msg_img);
        readStatusText = (TextView) itemView.findViewById(R.id.chat_unread_tv);
        fromArea = itemView.findViewById(R.id.chat_from_area);
        fromNameText = (TextView) itemView.findViewById(R.id.chat_from_name_tv);
        fromTimeText = (TextView) itemView.findViewById(R.id.chat_from_time_tv);
        portraitIcon = (ImageView) itemView.findViewById(R.id.common_portrait_iv);
        linkTitle = (EmojiTextView) itemView.findViewById(R.id.chat_msg_content_tv);
        timeLine = (CommonDateLineText) itemView.findViewById(R.id.common_time_line_view);
        contentArea = itemView.findViewById(R.id.chat_msg_content_area);

        itemView.setTag(this);
        return itemView;
    }

    @Override
    public void setItemValue(Context context, Message message, boolean bAuthorize, Object... param) {
        super.setItemValue(context, message, bAuthorize, param);

        // The sending display is used only when bAuthorize is true, the message is in state 0 and
        // both views exist: while sending the icons animate and the fail icon hides, otherwise the
        // animation stops and the fail icon shows.
        if (bAuthorize && message.state == 0 && sendingLayout != null && failIcon != null) {
            boolean isSending = message.isSending();
            if (isSending) {
                startSendingAnimation();
                sendingLayout.setVisibility(View.VISIBLE);
                failIcon.setVisibility(View.GONE);
            } else {
                stopSendingAnimation();
                failIcon.setVisibility(View.VISIBLE);
                sendingLayout.setVisibility(View.GONE);
            }
        } else {
            // In every other case both sending views are hidden and the animation is stopped.
            if (failIcon != null) {
                failIcon.setVisibility(View.GONE);
            }

            if (sendingLayout != null) {
                sendingLayout.setVisibility(View.GONE);
                stopSendingAnimation();
            }
        }
        // Content is bound after the state, using the message's thumbnail path for the title text.
        bindLinkContent(message, context, message.thumbnailPath);
    }

    /**
     * Reads the content as LinkShareContent; a null content only logs, leaving the views as last
     * bound.
     */
    private void bindLinkContent(Message message, Context context, String thumbnailPath) {
        LinkShareContent linkContent = (LinkShareContent) message.getContent();
        if (linkContent != null) {
            // The thumbnail shows only when a path is set and decodes; an empty path or failed
            // decode hides it, so no image from an earlier message stays visible.
            if (!TextUtils.isEmpty(linkContent.getLinkThumb())) {
                Bitmap temp = BitmapUtil.decodeBitmap(linkContent.getLinkThumb());
                if (temp != null) {
                    linkThumb.setVisibility(View.VISIBLE);
                    linkThumb.setImageBitmap(temp);
                } else {
                    linkThumb.setVisibility(View.GONE);
                }
            } else {
                linkThumb.setVisibility(View.GONE);
            }

            // Title text goes through MsgItemUtil with thumbnailPath rather than a plain setText.
            MsgItemUtil.setMessageText(context, linkTitle, linkContent.getLinkTitle(), thumbnailPath);

            // Falls back to the link URL when the description is empty, so description "" with URL
            // u shows u.
            if (!TextUtils.isEmpty(linkContent.getLinkDescription())) {
                linkDescription.setText(linkContent.getLinkDescription());
            } else {
                linkDescription.setText(linkContent.getLinkUrl());
            }
        } else {
            LogUtil.error("LinkShareTextMsgHolder", "content is null " + message);
        }
    }

    @Override
    public void setListeners(Message message, MessageActionCallback callback) {
        super.setListeners(message, callback);

        // Long press goes to the delete callback, tap to the message click callback, and the fail
        // icon to the forward callback, each through a listener holding this message.
        contentArea.setOnLongClickListener(new MessageLongClickListener4(this, callback, message));
        contentArea.setOnClickListener(new MessageClickListener4(this, callback, message));
        if (failIcon != null) {
            failIcon.setOnClickListener(new MessageActionClickListener(this, callback, message));
        }
    }

    @Override
    public void onReset() {
        LogUtil.debug("LinkShareTextMsgHolder", "handleSendStart->text");
        // Returns without change when either sending view is missing.
        if (sendingLayout == null || failIcon == null) {
            return;
        }
        sendingLayout.setVisibility(View.VISIBLE);
        startSendingAnimation();
        failIcon.setVisibility(View.GONE);
    }

    @Override
    public void onProgress(int error) {
        LogUtil.debug("LinkShareTextMsgHolder", "handleSendEnd->text");
        if (sendingLayout == null || failIcon == null) {
            return;
        }
        sendingLayout.setVisibility(View.GONE);
        stopSendingAnimation();
        // Any nonzero error code counts as failure and shows the fail icon.
        if (error == 0) { // success
            failIcon.setVisibility(View.GONE);
        } else { // failure
            failIcon.setVisibility(View.VISIBLE);
        }
    }
}
