/*
 * Row holder for mixed text and image messages. The message text is a JSON array of parts, and
 * renderContent rebuilds contentLayout from it on every bind. Type 0 parts become EmojiTextViews
 * from base64 text, type 1 parts become ImageViews from a thumbnail, and then the translation view
 * is set up. setListeners stores the chat callback used by those child views and attaches a shared
 * long-press delete handler to the content area and layout.
 */
package com.sellelor.uc.chat.msgholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.BackgroundColorSpan;
import android.text.util.Linkify;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellelor.imlib.thrift.TextContent;
import com.sellelor.uc.R;
import com.sellelor.uc.activity.chat.MessageActionCallback;
import com.sellelor.uc.activity.msgmgr.MsgItemUtil;
import com.sellelor.uc.activity.team.TeamTranslateView;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.BitmapUtil;
import com.sellelor.uc.base.util.DeviceInfoUtil;
import com.sellelor.uc.base.widget.CommonDateLineText;
import com.sellelor.emoji.view.EmojiTextView;
import com.sellelor.uc.biz.msgmgr.Message;

import org.json.JSONArray;
import org.json.JSONObject;

public class TextMsgHolder extends ChatMsgHolder {
    /**
     * Cleared and refilled with one child view per message part on each bind.
     */
    private LinearLayout contentLayout; //聊天内容父容器
    /**
     * Set only in setListeners and read when building child views during setItemValue, so the
     * callback given to image and text listeners is whatever the last setListeners call stored, or
     * null if it has not run yet.
     */
    private MessageActionCallback chatCallback;//聊天页面回调

    public TeamTranslateView translateView;//翻译
    public View translateLine;//翻译间隔view

    @Override
    public View createView(LayoutInflater inflater, Message data, boolean isGroupMsg) {
        View msgView = inflater.inflate(R.layout.uc_team_chat_hybird_text_receive_item, null);
        this.initCommonViews(msgView);
        readStatusText = (TextView) msgView.findViewById(R.id.chat_unread_tv);
        fromArea = msgView.findViewById(R.id.chat_from_area);
        fromNameText = (TextView) msgView.findViewById(R.id.chat_from_name_tv);
        fromTimeText = (TextView) msgView.findViewById(R.id.chat_from_time_tv);
        portraitIcon = (ImageView) msgView.findViewById(R.id.common_portrait_iv);
        portraitText = (TextView) msgView.findViewById(R.id.common_portrait_tv);
        contentLayout = (LinearLayout) msgView.findViewById(R.id.chat_msg_content_layout);
        timeLine = (CommonDateLineText) msgView.findViewById(R.id.common_time_line_view);
        contentArea = msgView.findViewById(R.id.chat_msg_content_area);
        translateView = (TeamTranslateView) msgView.findViewById(R.id.translate_area);
        translateLine = msgView.findViewById(R.id.translate_line);
        replyCountText = (TextView) msgView.findViewById(R.id.chat_reply_tv);
        msgView.setTag(this);
        return msgView;
    }

    /**
     * Left empty: this row has no progress or resend state to reset.
     */
    @Override
    public void onReset() {
    }

    @Override
    public void onProgress(int progress) {
    }

    @Override
    public void setItemValue(Context ctx, Message msgData, boolean isGroupMsg, Object... objects) {
        super.setItemValue(ctx, msgData, isGroupMsg, objects);
        // Uses the content area's own context rather than ctx; msgData.thumbnailPath is passed
        // along but renderContent builds images from each part's thumbnail instead.
        renderContent(msgData, contentArea.getContext(), chatCallback, msgData.thumbnailPath);
    }

    private void renderContent(Message msg, Context ctx, MessageActionCallback chatCallback, String imgPath) {
        TextContent textContent = (TextContent) msg.getContent(); // 用于显示
        // Cleared first so a recycled row does not keep the previous message's parts.
        contentLayout.removeAllViews(); // 清空
        if (textContent != null) {
            try {
                // Parts arrive in display order, e.g.
                // [{"type":0,"value":"<base64>"},{"type":1,"value":{"thumbnail":"..."}}] gives a
                // text view followed by an image view.
                JSONArray array = new JSONArray(textContent.getText());
                // Counts only image parts, so in text, image, text, image the two images get
                // indices 0 and 1, matching the viewer's custom index.
                int imgIndex = 0;
                for (int i = 0; i < array.length(); i++) {
                    JSONObject obj = array.getJSONObject(i);
                    int type = obj.getInt("type");
                    if (type == 0) // text
                    {
                        String base64Text = obj.getString("value");
                        // The decoded bytes become a String using the platform default charset.
                        String valueStr = new String(Base64.decode(base64Text, Base64.DEFAULT));
                        // 显示，并添加到父控件中
                        contentLayout.addView(createTextView(ctx, msg, valueStr, msg.isFromSelf(), chatCallback));
                    } else if (type == 1) // image
                    {
                        JSONObject value = obj.getJSONObject("value");
                        String thumbnail = value.getString("thumbnail");
                        if (thumbnail != null) {
                            contentLayout.addView(createImageView(imgIndex++, msg, ctx, thumbnail, chatCallback));
                        }
                    }
                }
                // Skipped if any part fails to parse; views added before the failure stay in the
                // layout.
                translateView.init(msg, translateLine);
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.error("TextMsgHolder", "msg content is err:" + textContent.getText());
            }
        } else {
            LogUtil.error("TextMsgHolder", "content is null");
        }
    }

    @Override
    public void setListeners(Message msgData, MessageActionCallback callback) {
        // Stored before the superclass runs so later renders hand this callback to the child
        // views.
        this.chatCallback = callback;
        super.setListeners(msgData, callback);
        // One listener instance serves both views since it carries the same message and callback.
        TextHolderLongClickListener listener = new TextHolderLongClickListener(this, callback, msgData);
        contentArea.setOnLongClickListener(listener);
        contentLayout.setOnLongClickListener(listener);
    }

    private ImageView createImageView(int index, Message msg, Context ctx, String imgPath, MessageActionCallback chatCallback) {
        ImageView iv = new ImageView(ctx);
        // The thumbnail string is passed to BitmapUtil.decodeBitmap; a null result falls back to
        // the default album icon.
        Bitmap bmp = BitmapUtil.decodeBitmap(imgPath);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // 5dp bottom margin separates stacked parts.
        layoutParams.setMargins(0, 0, 0, DeviceInfoUtil.dpToPx(ctx, 5));
        iv.setLayoutParams(layoutParams);

        if (bmp != null) {
            iv.setImageBitmap(bmp);
            // ImageView.setAlpha(int) takes 0..255, so 254 draws the bitmap almost fully opaque.
            iv.setAlpha(254);
        } else {
            iv.setImageResource(R.drawable.albums_default_icon);
        }
        // Tap opens the image viewer at this index; long press requests deletion.
        iv.setOnClickListener(new TextImageClickListener(this, chatCallback, msg, ctx, index));
        iv.setOnLongClickListener(new TextImageLongClickListener(this, chatCallback, msg));
        return iv;
    }

    private TextView createTextView(Context ctx, Message msg, String text, boolean isFromSelf,
                                    MessageActionCallback chatCallback) {
        TextView tv = new EmojiTextView(ctx);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tv.setLayoutParams(layoutParams);
        tv.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        tv.setPadding((int) DeviceInfoUtil.dipToPixels(3), 0, (int) DeviceInfoUtil.dipToPixels(3), 0);
        // Text bubbles are capped at 200dp wide and at least 40dp tall, with 3dp horizontal
        // padding.
        tv.setMaxWidth((int) DeviceInfoUtil.dipToPixels(200));
        tv.setMinHeight((int) DeviceInfoUtil.dipToPixels(40));
        int txtColor = R.color.chat_from_textcolor;
        tv.setTextColor(ctx.getResources().getColor(txtColor));
        MsgItemUtil.setMessageText(ctx, tv, text);
        // 高亮显示群通知中的@自己
        if (!msg.isFromSelf() && msg.isGroupMessage() && msg.state != 4) {
            highlightAtMention(ctx, tv);
        }
        // Linkify.ALL covers web URLs, email addresses, phone numbers and map addresses.
        tv.setAutoLinkMask(Linkify.ALL);

        tv.setOnClickListener(new TextClickListener(this));
        // This long-press handler does not consume the press, so the click listener above also
        // runs on release.
        tv.setOnLongClickListener(new TextLongClickListener(this, chatCallback, msg));
        return tv;
    }

    private void highlightAtMention(Context ctx, TextView contentText) {
        // The mention is "@" followed by the login name; matching is case-sensitive and by
        // substring, so "@amy" also matches inside "@amyb".
        String at = "@" + SessionManager3.getInstance().getLoginName();
        // Only the first occurrence is highlighted: in "hi @amy, @amy" the span covers the four
        // characters starting at index 3.
        int startPos = contentText.getText().toString().indexOf(at);
        if (startPos != -1) {
            // The builder starts from the plain string, so the highlight span is the only span on
            // the text set below.
            SpannableStringBuilder spanStr = new SpannableStringBuilder(contentText.getText().toString());
            spanStr.setSpan(new BackgroundColorSpan(ctx.getResources().getColor(R.color.team_msg_at_blue)), startPos,
                    startPos + at.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            contentText.setText(spanStr);
        }
    }
}
