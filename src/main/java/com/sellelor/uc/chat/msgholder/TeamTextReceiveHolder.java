/*
 * Builds and fills a chat row for a received team text message, with a clock-style sending
 * indicator, a resend button, a translation area and an @-mention highlight. createView caches the
 * views, setItemValue chooses between the spinning clock and the resend button and then binds the
 * text through bindContent, and setListeners attaches long-press, link and resend handlers.
 * onReset and onProgress switch between the sending and finished states; the hand animations are
 * loaded on first start and reused.
 */
package com.sellelor.uc.chat.msgholder;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellelor.imlib.thrift.APITextContent;
import com.sellelor.imlib.thrift.TextContent;
import com.sellelor.imlib.thrift.TextContentType;
import com.sellelor.uc.MyApplication;
import com.sellelor.uc.R;
import com.sellelor.uc.activity.chat.MessageActionCallback;
import com.sellelor.uc.activity.msgmgr.MsgItemUtil;
import com.sellelor.uc.activity.team.TeamTranslateView;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.util.DateTimeUtil;
import com.sellelor.uc.base.widget.CommonDateLineText;
import com.sellelor.emoji.view.EmojiTextView;
import com.sellelor.uc.biz.msgmgr.Message;

public class TeamTextReceiveHolder extends ChatMsgHolder {

    public EmojiTextView contentText;

    public View translateLine;

    public TeamTranslateView translateView;

    public ImageView resendButton;

    private TextView timeText2;

    public FrameLayout progressBar;

    public ImageView hourHand;

    public ImageView minuteHand;

    //rotation animation of hour hand
    public Animation hourAnim;

    //rotation animation of minute hand
    public Animation minuteAnim;

    /**
     * Loads both rotations from the application context, so they do not depend on the row's
     * context; one shared linear interpolator gives both hands a constant turning rate.
     */
    private void loadAnimations() {
        //hour hand rotation animation
        hourAnim = AnimationUtils.loadAnimation(MyApplication.getAppContext(), R.anim.hour_anim);
        minuteAnim = AnimationUtils.loadAnimation(MyApplication.getAppContext(), R.anim.minute_anim);

        LinearInterpolator lin = new LinearInterpolator();
        hourAnim.setInterpolator(lin);
        minuteAnim.setInterpolator(lin);
    }

    private void startHandAnimations() {
        // hourAnim serves as the loaded flag, since loadAnimations sets both animations together.
        if (null == hourAnim) {
            loadAnimations();
        }

        if (null != hourAnim && null != minuteAnim) {
            hourHand.startAnimation(hourAnim);
            minuteHand.startAnimation(minuteAnim);
        }
    }

    private void stopHandAnimations() {
        hourHand.clearAnimation();
        minuteHand.clearAnimation();
    }

    @Override
    public View createView(LayoutInflater inflater, Message msg, boolean isLeft) {
        View v = inflater.inflate(R.layout.uc_team_chat_text_receive_item, null);
        initCommonViews(v);
        resendButton = (ImageView) v.findViewById(R.id.chat_resend_btn);
        progressBar = (FrameLayout) v.findViewById(R.id.chat_msg_progress_bar);
        hourHand = (ImageView) v.findViewById(R.id.hour_hand_iv);
        minuteHand = (ImageView) v.findViewById(R.id.minute_hand_iv);
        readStatusText = (TextView) v.findViewById(R.id.chat_unread_tv);
        fromArea = v.findViewById(R.id.chat_from_area);
        fromNameText = (TextView) v.findViewById(R.id.chat_from_name_tv);
        fromTimeText = (TextView) v.findViewById(R.id.chat_from_time_tv);
        portraitIcon = (ImageView) v.findViewById(R.id.common_portrait_iv);
        portraitText = (TextView) v.findViewById(R.id.common_portrait_tv);
        contentText = (EmojiTextView) v.findViewById(R.id.chat_msg_content_tv);
        timeLine = (CommonDateLineText) v.findViewById(R.id.common_time_line_view);
        contentArea = v.findViewById(R.id.chat_msg_content_area);
        translateView = (TeamTranslateView) v.findViewById(R.id.translate_area);
        translateLine = v.findViewById(R.id.translate_line);
        replyCountText = (TextView) v.findViewById(R.id.chat_reply_tv);
        timeText2 = (TextView) v.findViewById(R.id.time_tv);
        v.setTag(this);
        return v;
    }

    /**
     * The sending or resend controls apply only when isLeft is true, state is 0 and there is no
     * thumbnail path; every other case hides both.
     */
    @Override
    public void setItemValue(Context context, Message msg, boolean isLeft, Object... params) {
        super.setItemValue(context, msg, isLeft, params);

        if (isLeft && msg.state == 0 && msg.thumbnailPath == null) {
            // While sending, the clock spins and resend is hidden; otherwise the hands stop and
            // resend is offered.
            if (msg.isSending()) {
                startHandAnimations();
                progressBar.setVisibility(View.VISIBLE);
                resendButton.setVisibility(View.GONE);
            } else {
                stopHandAnimations();
                resendButton.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            }
        } else {
            if (null != resendButton) {
                resendButton.setVisibility(View.GONE);
            }

            if (null != progressBar) {
                progressBar.setVisibility(View.GONE);
                stopHandAnimations();
            }
        }

        bindContent(msg, contentArea.getContext(), msg.thumbnailPath, isLeft);
    }

    /**
     * Returns at once when content is null. API text is shown directly; otherwise the content must
     * be a TextContent, and only the plain-text type is rendered with translation and an optional
     * @-mention highlight, while other types blank the text.
     */
    private void bindContent(Message msg, Context context, String messagePath, boolean isLeft) {
        if (msg.content == null) {
            return;
        }

        LinearLayout contentArea2 = (LinearLayout) contentArea;
        int childCount = contentArea2.getChildCount();
        // Only the first two children are kept; e.g. five children lose indexes 2 to 4 before the
        // new content is bound.
        if (childCount > 2) {
            contentArea2.removeViews(2, contentArea2.getChildCount() - 2);
        }

        Object content = msg.content;
        if (content != null && content instanceof APITextContent) {
            MsgItemUtil.setMessageText(context, contentText, ((APITextContent) content).content);
        } else {
            // A thumbnail path shows the short date of seq in the time label; without one the
            // label is hidden.
            if (msg.thumbnailPath != null) {
                timeText2.setVisibility(View.VISIBLE);
                timeText2.setText(DateTimeUtil.formatDateShort(msg.seq));
            } else {
                timeText2.setVisibility(View.GONE);
            }
            // Precondition: non-API content must be a TextContent, or this cast throws.
            TextContent tc = (TextContent) msg.getContent();
            if (tc.type == TextContentType.PlainText.getValue()) {
                contentText.setVisibility(View.VISIBLE);
                MsgItemUtil.setMessageText(context, contentText, tc.text, messagePath);
                translateView.init(msg, translateLine);

                //高亮@我信息
                if (!isLeft && msg.isGroupMessage() && msg.state < 4 && msg.seq > msg.deliveryTime) {
                    highlightAtMe(context);
                }
            } else {
                contentText.setText("");
            }
        }
    }

    @Override
    public void setListeners(Message msg, MessageActionCallback actions) {
        super.setListeners(msg, actions);

        // API text is wrapped in a new TextContent, so the link listener always receives a
        // TextContent carrying the text.
        TextContent content = null;
        if (msg.content != null && msg.content instanceof APITextContent) {
            content = new TextContent();
            content.setText(((APITextContent) msg.content).content);
        } else {
            content = (TextContent) msg.getContent();
        }

        // One listener instance is shared by the content area and the text view, so a long press
        // on either sends the same delete request.
        TextItemLongClickListener longListener = new TextItemLongClickListener(this, actions, msg);
        contentArea.setOnLongClickListener(longListener);
        contentText.setOnLongClickListener(longListener);

        TextLinkClickListener linkListener = new TextLinkClickListener(this, content);
        contentArea.setOnClickListener(linkListener);
        contentText.setOnClickListener(linkListener);

        if (null != resendButton) {
            resendButton.setOnClickListener(new TextResendClickListener(this, actions, msg));
        }
    }

    /**
     * Puts the row back in the sending state: clock shown and spinning, resend hidden.
     */
    @Override
    public void onReset() {
        progressBar.setVisibility(View.VISIBLE);
        resendButton.setVisibility(View.GONE);

        startHandAnimations();
    }

    /**
     * Ends the sending state: the clock is hidden and stopped; progress 0 hides resend, while any
     * other value, e.g. -1 or 50, shows it.
     */
    @Override
    public void onProgress(int progress) {
        progressBar.setVisibility(View.GONE);

        stopHandAnimations();

        if (progress == 0) {
            resendButton.setVisibility(View.GONE);
        } else {
            resendButton.setVisibility(View.VISIBLE);
        }
    }

    private void highlightAtMe(Context context) {
        String atName = "@" + SessionManager3.getInstance().getUserName();
        String content = contentText.getText().toString();
        int index = content.indexOf(atName);
        if (index != -1) {
            // The builder is made from a plain string, so any spans on the current text are not
            // carried over.
            SpannableStringBuilder spanBuilder = new SpannableStringBuilder(contentText.getText().toString());
            BackgroundColorSpan backgroundSpan = new BackgroundColorSpan(context.getResources().getColor(R.color.team_msg_at_blue));
            spanBuilder.setSpan(backgroundSpan, index, atName.length() + index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            contentText.setText(spanBuilder);
        }
    }
}
