/*
 * Renders a received report message in the chat list. createView inflates the item layout and
 * binds its views, setItemValue switches between the loading indicator and the failure icon, and
 * setListeners wires the click handlers and fills the title from the message's ReportContent.
 * loadingLayout and failedIcon may be null, so each method that changes their visibility checks
 * them first. onReset and onProgress drive the same two indicators from progress events.
 */
package com.sellelor.uc.activity.chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellelor.imlib.thrift.ReportContent;
import com.sellelor.uc.R;
import com.sellelor.uc.chat.msgholder.ChatMsgHolder;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.biz.msgmgr.Message;

public class ReportMsgHolder2 extends ChatMsgHolder {
    public ImageView rightLoadingIcon;
    public ImageView leftLoadingIcon;
    public FrameLayout loadingLayout;
    public ImageView failedIcon;
    public TextView titleText;

    public Animation rightAnimation;
    public Animation leftAnimation;

    /**
     * The icons animate only when both Animation objects are set; if either is null, nothing
     * starts.
     */
    private void startLoadingAnimation() {
        if (leftAnimation != null && rightAnimation != null) {
            leftLoadingIcon.startAnimation(leftAnimation);
            rightLoadingIcon.startAnimation(rightAnimation);
        }
    }

    /**
     * Clearing runs on both icons unconditionally; with no animation running it has no visible
     * effect.
     */
    private void stopLoadingAnimation() {
        leftLoadingIcon.clearAnimation();
        rightLoadingIcon.clearAnimation();
    }

    @Override
    public View createView(LayoutInflater layoutInflater, Message message, boolean showPortrait) {
        // Inflated without a parent, so the root element's layout_* attributes are not applied
        // against any container.
        View view = layoutInflater.inflate(R.layout.chat_report_receive_item, null);
        initCommonViews(view);

        titleText = view.findViewById(R.id.chat_report_receive_title);


        fromArea = view.findViewById(R.id.chat_from_area);
        fromNameText = view.findViewById(R.id.chat_from_name_tv);
        fromTimeText = view.findViewById(R.id.chat_from_time_tv);

        portraitIcon = view.findViewById(R.id.common_portrait_iv);
        timeLine = view.findViewById(R.id.common_time_line_view);
        contentArea = view.findViewById(R.id.chat_msg_content_area);
        // Stores this holder as the view's tag so code holding only the view can get back to its
        // holder.
        view.setTag(this);
        return view;
    }

    @Override
    public void setItemValue(Context context, Message message, boolean showPortrait, Object... params) {
        super.setItemValue(context, message, showPortrait, params);

        // Indicators appear only when showPortrait is true and the state is 0: a message that is
        // still sending shows the animated loader, otherwise the failure icon. For example,
        // showPortrait true, state 0 and not sending gives the failure icon with the loader
        // hidden; every other case hides both.
        if (showPortrait && message.state == 0 && loadingLayout != null && failedIcon != null) {
            if (message.isSending()) {
                startLoadingAnimation();
                loadingLayout.setVisibility(View.VISIBLE);
                failedIcon.setVisibility(View.GONE);
            } else {
                stopLoadingAnimation();
                failedIcon.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
            }
        } else {
            if (failedIcon != null) {
                failedIcon.setVisibility(View.GONE);
            }

            if (loadingLayout != null) {
                loadingLayout.setVisibility(View.GONE);
                stopLoadingAnimation();
            }
        }
    }

    /**
     * Only the title is set. The cast requires the content to be a ReportContent; a null content
     * leaves titleText unchanged and only logs the message.
     */
    private void setReportTitle(final Message message, Context context, MessageActionCallback listener, final String thumbnailPath) {

        ReportContent content = (ReportContent) message.getContent();
        if (content != null) {
            titleText.setText(content.getReportTitle());
        } else {
            LogUtil.error("ReportMsgHolder", "content is null " + message);
        }
    }


    @Override
    public void setListeners(Message message, MessageActionCallback listener) {
        super.setListeners(message, listener);
        // Long press and tap on the content area both go to listener through holder-bound click
        // classes; the title is filled after them, so binding listeners is also what refreshes the
        // title.
        contentArea.setOnLongClickListener(new MessageLongClickListener2(this, listener, message));

        contentArea.setOnClickListener(new MessageClickListener3(this, listener, message));

        setReportTitle(message, contentArea.getContext(), listener, message.thumbnailPath);

        if (failedIcon != null) {
            // Tapping the failure icon hands the bound message to ResendClickListener.
            failedIcon.setOnClickListener(new ResendClickListener(this, listener, message));
        }
    }

    @Override
    public void onReset() {
        if (loadingLayout == null || failedIcon == null) {
            return;
        }
        loadingLayout.setVisibility(View.VISIBLE);
        startLoadingAnimation();
        failedIcon.setVisibility(View.GONE);
    }

    @Override
    public void onProgress(int progressPercent) {
        if (loadingLayout == null || failedIcon == null) {
            return;
        }
        loadingLayout.setVisibility(View.GONE);
        stopLoadingAnimation();

        // A value of 0 leaves both indicators hidden; any other value, for example 50, hides the
        // loader and shows the failure icon.
        if (progressPercent == 0) {
            failedIcon.setVisibility(View.GONE);
        } else {
            failedIcon.setVisibility(View.VISIBLE);
        }
    }

}
