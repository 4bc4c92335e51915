/*
 * Renders a report chat message with a title, a detail button that opens the report URL, and a
 * forward button, plus a sending indicator and a failure icon. createView caches the views, and
 * setItemValue sets the send-state icons and the forward button's visibility. setListeners sets
 * the title and the two button handlers. onReset and onProgress then update the send-state views
 * as a send starts and ends.
 */
package com.sellelor.uc.activity.chat;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellelor.imlib.thrift.ReportContent;
import com.sellelor.uc.MyApplication;
import com.sellelor.uc.R;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.DeviceInfoUtil;
import com.sellelor.uc.base.widget.CommonDateLineText;
import com.sellelor.uc.biz.msgmgr.Message;
import com.sellelor.uc.biz.settings.UserConfig;
import com.sellelor.uc.biz.settings.UserInfo;
import com.sellelor.uc.chat.msgholder.ChatMsgHolder;

public class ReportMsgHolder extends ChatMsgHolder {
    /**
     * The two sending images each run their own animation, and the two animations are started
     * together.
     */
    public ImageView sendingImage;
    public ImageView sendingImageAlt;
    public Animation sendingAnimation;
    public Animation sendingAnimationAlt;
    public TextView reportTitleText;
    public FrameLayout sendingLayout;
    public ImageView sendFailIcon;
    private Button detailButton;
    private Button forwardButton;

    private void startSendingAnimation() {
        // Starts nothing unless both animations exist, so the two images always animate as a pair.
        if ((sendingAnimation != null) && (sendingAnimationAlt != null)) {
            this.sendingImage.startAnimation(sendingAnimation);
            this.sendingImageAlt.startAnimation(sendingAnimationAlt);
        }
    }

    private void stopSendingAnimation() {
        this.sendingImage.clearAnimation();
        this.sendingImageAlt.clearAnimation();
    }

    @Override
    public View createView(LayoutInflater layoutinflater, Message message, boolean isAck) {
        View view = layoutinflater.inflate(R.layout.chat_conf_report_item, null);

        initCommonViews(view);

        reportTitleText = (TextView) view.findViewById(R.id.content);

        fromArea = view.findViewById(R.id.chat_from_area);
        fromNameText = (TextView) view.findViewById(R.id.chat_from_name_tv);
        fromTimeText = (TextView) view.findViewById(R.id.chat_from_time_tv);
        portraitIcon = (ImageView) view.findViewById(R.id.common_portrait_iv);
        timeLine = (CommonDateLineText) view.findViewById(R.id.common_time_line_view);
        contentArea = view.findViewById(R.id.chat_msg_content_area);
        detailButton = (Button) view.findViewById(R.id.see_detail);
        forwardButton = (Button) view.findViewById(R.id.forward);
        view.setTag(this);
        return view;
    }

    @Override
    public void setItemValue(Context context, Message message, boolean isAck, Object... values) {
        super.setItemValue(context, message, isAck, values);
        // The send indicators show only for an acknowledged message with state 0, and only when
        // both send views exist. Every other case hides them.
        if (isAck && message.state == 0 && sendingLayout != null && sendFailIcon != null) {
            // isSending chooses between the spinner and the failure icon; the two are never
            // visible together.
            if (message.isSending()) {
                startSendingAnimation();
                this.sendingLayout.setVisibility(View.VISIBLE);
                this.sendFailIcon.setVisibility(View.GONE);
            } else {
                stopSendingAnimation();
                this.sendFailIcon.setVisibility(View.VISIBLE);
                this.sendingLayout.setVisibility(View.GONE);
            }
        } else {
            if (sendFailIcon != null) {
                sendFailIcon.setVisibility(View.GONE);
            }
            if (sendingLayout != null) {
                sendingLayout.setVisibility(View.GONE);
                // Animations are stopped only when sendingLayout is present.
                stopSendingAnimation();
            }
        }
        // Forward is shown by default. It is hidden only when a user config exists with secure
        // mode off, so with no user info or no config it stays visible.
        forwardButton.setVisibility(View.VISIBLE);
        UserInfo userInfo = SessionManager3.getInstance().getUserInfo();
        if (null != userInfo) {
            UserConfig userConfig = userInfo.config;
            if (null != userConfig && !userConfig.isSecureEnabled()) {
                forwardButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The title comes from the message's ReportContent. Missing content logs an error and leaves
     * the title unchanged.
     */
    private void setReportTitle(Message message, MessageActionCallback messageState, String title) {
        ReportContent reportContent = (ReportContent) message.getContent();
        if (reportContent != null) {
            this.reportTitleText.setText(reportContent.getReportTitle());
        } else {
            LogUtil.error("ReportMsgHolder", "content is null " + message);
        }
    }

    @Override
    public void setListeners(Message message, MessageActionCallback callback1) {
        super.setListeners(message, callback1);
        this.setReportTitle(message, callback1, message.thumbnailPath);
        // Without report content there is no URL, so only the forward button gets a handler.
        if (message.getContent() == null) {
            forwardButton.setOnClickListener(new MessageClickListener(this, message));
            return;
        }
        String url = ((ReportContent) message.getContent()).getReportUrl();
        // Parsed only to test whether the URL already has a query string.
        Uri uri = Uri.parse(url);
        // For non-Chinese locales the URL gets lang=en-US, joined with ? when it has no query and
        // with & otherwise. For example, report/1 becomes report/1?lang=en-US, and report?id=7
        // becomes report?id=7&lang=en-US.
        if (!DeviceInfoUtil.isChineseLocale(MyApplication.getAppContext())) {
            if (TextUtils.isEmpty(uri.getQuery())) {
                url += "?lang=en-US";
            } else {
                url += "&lang=en-US";
            }
        }
        detailButton.setOnClickListener(new UrlClickListener(this, url));
        forwardButton.setOnClickListener(new MessageClickListener(this, message));
    }

    @Override
    public void onReset() {
        LogUtil.debug("ReportMsgHolder", "handleSendStart->text");
        // Without both send views there is nothing to reset.
        if (sendingLayout == null || sendFailIcon == null) {
            return;
        }
        // Marks a send as started: the spinner is shown and animating, and the failure icon is
        // hidden.
        this.sendingLayout.setVisibility(View.VISIBLE);
        startSendingAnimation();
        this.sendFailIcon.setVisibility(View.GONE);
    }

    @Override
    public void onProgress(int statusCode) {
        LogUtil.debug("ReportMsgHolder", "handleSendEnd->text");
        if (sendingLayout == null || sendFailIcon == null) {
            return;
        }
        // The spinner is hidden and stopped whatever the status.
        this.sendingLayout.setVisibility(View.GONE);
        stopSendingAnimation();
        // Status 0 counts as success and hides the failure icon; any other code shows it.
        if (statusCode == 0) {
            this.sendFailIcon.setVisibility(View.GONE);
        } else {
            this.sendFailIcon.setVisibility(View.VISIBLE);
        }
    }
}
