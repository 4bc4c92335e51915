/*
 * Shows a full-screen waiting dialog that can't be cancelled, with an endlessly spinning image and
 * one cancel button. Pressing cancel finishes the hosting activity and broadcasts an
 * ExitMeetingEvent on the default EventBus.
 */
package com.cydelix.tangmeeting.meeting.anim;

import android.app.Activity;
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
import com.cydelix.tangmeeting.rxbus.event.ExitMeetingEvent;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.greenrobot.eventbus.EventBus;

public class NoneAudioAnimDialog extends AlertDialog {

    /**
     * Set only by the themed constructor; the three-argument constructor leaves it null, and
     * cancel then skips finishing the activity.
     */
    private Context context;

    public NoneAudioAnimDialog(Context context) {
        this(context, R.style.GnetFullscreenTheme);
    }

    protected NoneAudioAnimDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    protected NoneAudioAnimDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gnet_fragment_none_audio_anim);
        TextView button = (TextView) findViewById(R.id.btn_anim_cancel);
        // The cast means the context must be an Activity; the activity is finished before the exit
        // event is posted.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                LogUtil.i("NoneAudioAnimDialog", "--> NoneAudioAnimDialog cancel clicked");
                if (context!=null) {
                    ((Activity) context).finish();
                }
                EventBus.getDefault().post(new ExitMeetingEvent());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The back key and outside taps cannot close it, so the cancel button is the only exit the
        // dialog itself offers.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // A pivot at half width and half height turns the image about its own centre: one full
        // 360° turn per 1000 ms, linear so the speed stays constant, restarting forever.
        RotateAnimation animation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(1000);
        animation.setRepeatMode(RotateAnimation.RESTART);
        animation.setFillAfter(true);
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatCount(RotateAnimation.INFINITE);
        findViewById(R.id.dialog_loading_img).startAnimation(animation);
    }

}
