/*
 * Shows one status message at a time in an inline banner: network loss, a meeting error, a
 * hardware fault or a loading state with a GIF. Each public show method sets the left icon,
 * loading view, text, right icon and click handlers for its case, then calls show, which makes the
 * banner visible and replaces any pending auto-hide. Network-loss mode sends taps on the text or
 * arrow to NetDisconnectActivity, the error and hardware modes use the right icon as a close
 * button, and hide clears the text's click handler and the pending hide task.
 */
package com.cydelix.tangmeeting.components;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydelix.tangmeeting.R;
import com.cydelix.components.GifView;
import com.cydelix.meeting.ui.NetDisconnectActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ErrorTipNew extends LinearLayout {
    private Context mContext;
    //网络不可用，显示type
    public static final int TYPE_NO_NETWORK = 1;
    //账户余额不足，显示type
    public static final int TYPE_ACCOUNT_DEFICIT = 2;
    //提示通话错误
    public static final int TYPE_CALL_ERROR = 3;
    //提示硬件故障
    public static final int TYPE_HARDWARE_FAULT = 4;
    private View rootView;
    //loading view
    private GifView loadingView;
    private ImageView leftIcon;
    private ImageView rightIcon;

    private TextView txtContent;

    public ErrorTipNew(Context context) {
        this(context, null);
    }

    public ErrorTipNew(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // Inflating with this as parent attaches the layout's children directly to the banner.
        rootView = LayoutInflater.from(context).inflate(R.layout.gnet_layout_error_tip_new, this);
        leftIcon = rootView.findViewById(R.id.gnet_error_tip_left_icon);
        rightIcon = rootView.findViewById(R.id.gnet_error_tip_close);
        txtContent = rootView.findViewById(R.id.gnet_error_tip_txt);
        loadingView = rootView.findViewById(R.id.gnet_error_tip_loading);
        // Field initializers run before this constructor body, so hideClickListener is already set
        // here; by default the right icon closes the banner.
        rightIcon.setOnClickListener(hideClickListener);
    }

    private void showLeftIcon() {
        leftIcon.setVisibility(View.VISIBLE);
    }

    public void hideLeftIcon() {
        leftIcon.setVisibility(View.GONE);
    }

    private void showRightIcon() {
        rightIcon.setVisibility(View.VISIBLE);
    }

    public void hideRightIcon() {
        rightIcon.setVisibility(GONE);
    }

    private void setLeftIconImg(int res) {
        leftIcon.setImageDrawable(ContextCompat.getDrawable(mContext, res));
    }

    private void setRightIconImg(int res) {
        rightIcon.setImageDrawable(ContextCompat.getDrawable(mContext, res));
    }

    public void setContentText(int res) {
        txtContent.setText(res);
    }

    private void setContentText(String text) {
        txtContent.setText(text);
    }

    private void addClickListener() {
        txtContent.setOnClickListener(disconnectClickListener);
    }

    private void removeClickListener() {
        txtContent.setOnClickListener(null);
    }

    /**
     * 提示网络不可用的时候显示
     */
    public void showNetworkDisableTip(boolean needReconnect) {
        showLeftIcon();
        // Hides the loading GIF that showLoading may have left visible.
        resetLeftIcon();
        setContentText(needReconnect ? R.string.gnet_meeting_network_error : R.string.gnet_meeting_network_error_not_reconnect);
        showRightIcon();
        setRightIconImg(R.drawable.gnet_ic_next);
        addClickListener();
        // Replaces the close handler so the arrow opens the disconnect page just like the text
        // does.
        rightIcon.setOnClickListener(disconnectClickListener);
        // No delay, so the tip stays until hide is called, and any earlier timed hide is
        // cancelled.
        show();
    }

    /**
     * 显示会议出错时的提示消息
     */
    public void showMeetingError(String msg) {
        // Clears any disconnect handler from the text so tapping the error message does nothing.
        removeClickListener();
        resetLeftIcon();
        showLeftIcon();
        setContentText(msg);
        setRightIconImg(R.drawable.gnet_ic_tip_close);
        showRightIcon();
        removeClickListener();
        rightIcon.setOnClickListener(hideClickListener);
        // Auto-hides after 10000 ms, that is 10 seconds, unless another show call cancels the
        // timer first.
        show(10000L);
    }

    /**
     * 显示硬件故障的错误提示
     */
    public void showHardwareFaultError(int textRes, OnClickListener onClickListener) {
        showLeftIcon();
        resetLeftIcon();
        setRightIconImg(R.drawable.gnet_ic_tip_close);
        setContentText(textRes);
        showRightIcon();
        // The caller's listener handles text taps until hide, showMeetingError or showLoading
        // clears it or showNetworkDisableTip replaces it.
        txtContent.setOnClickListener(onClickListener);
        rightIcon.setOnClickListener(hideClickListener);
        show();
    }

    /**
     * 隐藏loading view
     */
    private void resetLeftIcon() {
        loadingView.setVisibility(GONE);
    }

    /**
     * 文本居中
     */
    public void setTextAlignCenter() {
        // setTextAlignment exists only from API 17, so older devices keep the layout's alignment.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            txtContent.setTextAlignment(TEXT_ALIGNMENT_CENTER);
        }
    }

    public void resetTextAlign() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            txtContent.setTextAlignment(TEXT_ALIGNMENT_TEXT_START);
        }
    }

    public void showLoading(String content) {
        // Both icons are hidden so only the GIF and text show; the other modes make them visible
        // again.
        hideLeftIcon();
        hideRightIcon();
        removeClickListener();
        loadingView.setVisibility(VISIBLE);
        setContentText(content);
        show();
    }

    /**
     * 跳转到网络断开页面
     */
    private OnClickListener disconnectClickListener = new OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            Intent netSetIntent = new Intent(mContext, NetDisconnectActivity.class);
            mContext.startActivity(netSetIntent);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };
    private OnClickListener hideClickListener = new OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            hide();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };
    /**
     * Posted by show(delay) for timed hiding; kept as one field so removeCallbacks can cancel
     * exactly this task.
     */
    private Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    private void show() {
        show(0L);
    }

    private void show(long delay) {
        setVisibility(View.VISIBLE);
        // Removing first keeps at most one timed hide pending, and a show with no delay cancels an
        // earlier timeout.
        removeCallbacks(hideRunnable);
        if (delay > 0) {
            postDelayed(hideRunnable, delay);
        }
    }

    public void hide() {
        // Dropping the text handler and the timer leaves no tap target or delayed hide behind the
        // hidden banner.
        setVisibility(View.GONE);
        removeClickListener();
        removeCallbacks(hideRunnable);
    }
}
