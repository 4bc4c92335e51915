/*
 * Row holder for dynamic emoji chat messages. createView inflates the row and caches its views,
 * then setItemValue looks up the emoji by package id and index through EmojiManager2. A registered
 * emoji is drawn from its asset or URI path, and otherwise the manager's URL is loaded through
 * Glide. The resend button is shown or hidden by setItemValue for group messages in state 0 and by
 * onProgress and onReset, and setListeners wires the content area and resend button to the chat
 * callback for the bound message.
 */
package com.sellelor.uc.chat.msgholder;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.sellelor.imlib.thrift.EmojiContent;
import com.sellelor.uc.R;
import com.sellelor.uc.activity.chat.MessageActionCallback;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.widget.CommonDateLineText;
import com.sellelor.uc.biz.emojis.DynamicEmoji;
import com.sellelor.uc.biz.emojis.EmojiManager2;
import com.sellelor.uc.biz.msgmgr.Message;

public class TeamDyEmojiMsgHolder extends ChatMsgHolder
{
    public ImageView contentImage;
    public ImageView resendButton;                  //重发按钮

    @Override
    public View createView(LayoutInflater inflater, Message data, boolean isGroupMsg)
    {
        // Inflating with a null root means the root's layout_ attributes are not resolved against
        // a parent here.
        View msgView = inflater.inflate(R.layout.uc_team_chat_dyemoji_receive_item, null);
        resendButton = (ImageView) msgView.findViewById(R.id.chat_resend_btn);
        this.initCommonViews(msgView);
        this.readStatusText = (TextView) msgView.findViewById(R.id.chat_unread_tv);
        this.fromArea = msgView.findViewById(R.id.chat_from_area);
        this.fromNameText = (TextView) msgView.findViewById(R.id.chat_from_name_tv);
        this.fromTimeText = (TextView) msgView.findViewById(R.id.chat_from_time_tv);
        this.portraitIcon = (ImageView) msgView.findViewById(R.id.common_portrait_iv);
        this.portraitText = (TextView) msgView.findViewById(R.id.common_portrait_tv);
        this.contentImage = (ImageView) msgView.findViewById(R.id.chat_msg_content_iv);
        this.timeLine = (CommonDateLineText) msgView.findViewById(R.id.common_time_line_view);
        this.contentArea = msgView.findViewById(R.id.chat_msg_content_area);
        // Storing the holder as the view's tag lets code that has only the row view get back these
        // cached references.
        msgView.setTag(this);
        return msgView;
    }
    
    @Override
    public void onStateChanged(int state)
    {
        // Clamps the state into 0..100 before the superclass sees it: 130 becomes 100 and -5
        // becomes 0.
        state = Math.max(state, 0);
        state = Math.min(state, 100);
        super.onStateChanged(state);
    }

    private void loadImage(Context context, boolean isAsset, ImageView view, String path)
    {
        if (isAsset)
        {
            try
            {
                RequestBuilder bitmapRequestManager = Glide.with(context).asBitmap();
                bitmapRequestManager.load(Uri.parse("file:///android_asset/" + path));
                ((RequestBuilder) ((RequestBuilder) bitmapRequestManager.placeholder(R.drawable.albums_default_icon))
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE)).into(view);
            }
            catch (Exception e)
            {
                LogUtil.error("TeamDyEmojiMsgHolder", "setBitmap exception: " + e.getMessage());
            }
        }
        else
        {
            try
            {
                Glide.with(context).load(Uri.parse(path)).into(view);
            }
            catch (Exception e)
            {
                LogUtil.error("TeamDyEmojiMsgHolder", "setBitmap exception: " + e.getMessage());
            }
        }
    }

    @Override
    public void setItemValue(Context ctx, Message msgData, boolean isGroupMsg, Object... datas)
    {
        super.setItemValue(ctx, msgData, isGroupMsg, datas);
        boolean isSending = msgData.isSending();
        // The resend button appears only for group messages in state 0 that are not currently
        // sending; for every other message it is hidden.
        if (isGroupMsg && msgData.state == 0)
        {
            resendButton.setVisibility(isSending ? View.GONE : View.VISIBLE);
        }
        else
        {
            // Null check keeps this branch from failing if the layout has no resend button.
            if (resendButton != null)
            {
                resendButton.setVisibility(View.GONE);
            }
        }

        try
        {
            // Content that is not an EmojiContent throws ClassCastException here, which the catch
            // below logs; the image then keeps whatever it last showed.
            EmojiContent emojiContent = (EmojiContent)msgData.getContent();
            if (emojiContent != null)
            {
                // A locally known emoji is found by its package id and index; if none is
                // registered, the manager builds a URL for the same pair instead.
                DynamicEmoji dynamicEmoji = EmojiManager2.getInstance().getDynamicEmoji(emojiContent.getPackageId(), emojiContent.getEmIndex());
                if (dynamicEmoji != null)
                {
                    loadImage(ctx, dynamicEmoji.isAsset, contentImage, dynamicEmoji.path);
                }
                else
                {
                    String path = EmojiManager2.getInstance().getEmojiUrl(emojiContent.getPackageId(), emojiContent.getEmIndex());
                    // The default album icon shows until the remote emoji has loaded.
                    RequestBuilder b = (RequestBuilder) Glide.with(ctx).load(path).placeholder(R.drawable.albums_default_icon);
                    b.into(contentImage);
                }
            }
        }
        catch (Exception e)
        {
            LogUtil.error("TeamDyEmojiMsgHolder", "setItemValue exception; " + e.getMessage());
        }
    }

    @Override
    public void setListeners(Message msgData, MessageActionCallback callback)
    {
        super.setListeners(msgData, callback);
        // Each listener captures msgData, so this must run again whenever the holder is bound to
        // another message.
        contentArea.setOnClickListener(new ContentClickListener(this, callback, msgData));
        contentArea.setOnLongClickListener(new ContentLongClickListener(this, callback, msgData));
        if (resendButton != null)
        {
            resendButton.setOnClickListener(new ContentDetailClickListener(this, callback, msgData));
        }
    }

    @Override
    public void onReset()
    {
        // Hides the resend button without checking it for null, unlike setItemValue and
        // setListeners.
        resendButton.setVisibility(View.GONE);
    }

    @Override
    public void onProgress(int progress)
    {
        // A progress of 0 hides the resend button; any other value, e.g. 50 or -1, shows it.
        if (progress == 0)
        {
            resendButton.setVisibility(View.GONE);
        }
        else
        {
            resendButton.setVisibility(View.VISIBLE);
        }
    }
}
