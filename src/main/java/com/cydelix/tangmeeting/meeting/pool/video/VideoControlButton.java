/*
 * Compound view holding two overlay buttons for a video tile, a camera switch and a close-video
 * button, and setState shows at most one of them. Clicks go to an optional ClickListener and are
 * then reported to the SensorsData tracker. The user id is only stored and returned to the caller;
 * this class does not use it.
 */
package com.cydelix.tangmeeting.meeting.pool.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.cydelix.tangmeeting.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class VideoControlButton extends LinearLayout {

    public static final int STATE_CAMERA = 1;
    public static final int STATE_CLOSE = 2;
    public static final int STATE_GONE = 4;

    private long userId;

    private View btnToggleCamer;
    private View btnCloseVideo;

    /**
     * -1 matches no state constant, so the first setState call always applies, and isShowing
     * treats -1 as not shown.
     */
    private int currentState = -1;
    private ClickListener clickListener;

    public VideoControlButton(Context context) {
        this(context, null);
    }

    public VideoControlButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = LayoutInflater.from(context).inflate(R.layout.gnet_layout_video_control_btns, this);
        btnToggleCamer = view.findViewById(R.id.vc_toggle_camera);
        btnCloseVideo = view.findViewById(R.id.vc_close_video);
        // Both buttons stay hidden until setState picks one.
        btnToggleCamer.setVisibility(GONE);
        btnCloseVideo.setVisibility(GONE);
        btnToggleCamer.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onToggleCameraClicked();
                }
                // Tracking runs after the listener, and it also runs when no listener is set.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        btnCloseVideo.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onCloseVideoClicked();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setState(int state) {
        // Passing the current state again does nothing, which skips repeated visibility changes.
        if (currentState == state) {
            return;
        }
        switch (state) {
            case STATE_CAMERA:
                btnToggleCamer.setVisibility(VISIBLE);
                btnCloseVideo.setVisibility(GONE);
                show();
                break;
            case STATE_CLOSE:
                btnToggleCamer.setVisibility(GONE);
                btnCloseVideo.setVisibility(VISIBLE);
                show();
                break;
            case STATE_GONE:
                btnToggleCamer.setVisibility(GONE);
                btnCloseVideo.setVisibility(GONE);
                hide();
                break;
            // Any other value leaves every visibility as it is but is still recorded below, so
            // isShowing would report it as showing.
            default:
                break;
        }
        currentState = state;
    }

    public boolean isShowing() {
        // The result comes from the last value passed to setState, not from real visibility, so
        // calling show or hide directly does not change it. For example, it is true after
        // setState(1) and false after setState(4).
        return currentState > -1 && currentState != STATE_GONE;
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        // INVISIBLE keeps this view's layout space, unlike the GONE used for the inner buttons.
        setVisibility(INVISIBLE);
    }

    public interface ClickListener {

        /**
         * toggle camera
         */
        void onToggleCameraClicked();

        /**
         * close video
         */
        void onCloseVideoClicked();

    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getUserId() {
        return userId;
    }

}
