/*
 * Full-screen waiting dialog for a phone call-in that can't be cancelled; it shows a spinning
 * image, a phone number, and a tip view that callers can show or hide. Unlike the other waiting
 * dialogs, its cancel button does nothing by itself and only notifies the PstnCallingListener set
 * by the caller.
 */
package com.cydelix.tangmeeting.meeting.anim;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import com.cydelix.net.utils.LogUtil;
import com.cydelix.tangmeeting.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class PstnAnimDialog extends AlertDialog {

    /**
     * Read in onCreate and again on every attach to a window, so the value from the latest
     * setNumber before show() is what appears.
     */
    private String number = "";
    private PstnCallingListener listener;
    private TextView mobileText;
    private View singleNetTip;
    private Context context;

    protected PstnAnimDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected PstnAnimDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public PstnAnimDialog(Context context) {
        this(context, R.style.GnetFullscreenTheme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gnet_fragment_pstn_anim);
        // Looked up here, so updateSingleTipVisible only works after onCreate has run, that is
        // after the first show().
        singleNetTip = findViewById(R.id.enter_meeting_pstn_tip);
        mobileText = (TextView) findViewById(R.id.enter_meeting_pstn_number);
        mobileText.setText(number);
        TextView button = (TextView) findViewById(R.id.btn_anim_cancel);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                LogUtil.i("PstnAnimDialog", "--> PstnAnimDialog cancel clicked");
                // With no listener the click only logs an error and the dialog stays up, since the
                // back key and outside taps are disabled.
                if (listener != null) {
                    listener.onCancelClicked();
                } else {
                    LogUtil.e("PstnAnimDialog", "PstnAnimDialog not set listener");
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        RotateAnimation animation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(1000);
        animation.setRepeatMode(RotateAnimation.RESTART);
        animation.setFillAfter(true);
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatCount(RotateAnimation.INFINITE);
        findViewById(R.id.dialog_loading_img).startAnimation(animation);
    }

    /**
     * onCreate runs once per dialog but this runs on each show, so a number changed between a
     * dismiss and a later show still reaches the view.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        mobileText.setText(number);
    }

    /**
     * Only stores the value; the view is not touched until the next attach.
     */
    public void setNumber(String number) {
        this.number = number;
    }

    public void updateSingleTipVisible(boolean visible) {
        if (visible) {
            singleNetTip.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the tip's space, so the layout does not shift when
            // it toggles.
            singleNetTip.setVisibility(View.INVISIBLE);
        }
    }

    public void setListener(PstnCallingListener listener) {
        this.listener = listener;
    }

    public static interface PstnCallingListener {
        void onCancelClicked();
    }
}
