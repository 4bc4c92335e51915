/*
 * Shows a cancelable upload dialog with a spinning image and a progress text, tied to the Context
 * it was created with. The layout and text view are set up in onCreate, and the spin starts when
 * the dialog is attached to a window. updateProgress and dismissSafely both do nothing once an
 * Activity context is finishing or destroyed, so late upload callbacks leave a closed screen
 * alone.
 */
package com.cydelix.tangmeeting.meeting.feedback;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydelix.tangmeeting.R;

/*
 * FeedbackProgressDialog 进度条
 */

public class FeedbackProgressDialog extends AlertDialog {

    /**
     * Used to check the owning Activity's state and to load the progress string.
     */
    private Context context;
    private TextView progressView;

    public FeedbackProgressDialog(final Context context) {
        this(context, R.style.GnetQsMarketDialog);
    }

    /**
     * The public constructor passes R.style.GnetQsMarketDialog here as the theme.
     */
    protected FeedbackProgressDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gnet_layout_dialog_feedback_pkg);
        progressView = (TextView) this.findViewById(R.id.gnet_dialog_dp_loading_txt);
        progressView.setText(R.string.gnet_upload_pkg_txt_default);
        // The back key closes the dialog, but a touch outside it does not.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAnimation();
    }

    private void startAnimation() {
        ImageView imageView = (ImageView) findViewById(R.id.gnet_dialog_dp_loading);

        // Turns a full 360 degrees about the image centre every 1000 ms, linear and repeating
        // without end, so the spin runs at constant speed.
        RotateAnimation rotateAnimation = new RotateAnimation(
                0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(1000);
        rotateAnimation.setRepeatMode(Animation.RESTART);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setRepeatCount(Animation.INFINITE);

        imageView.startAnimation(rotateAnimation);
    }

    /**
     * Formats the given progress value into R.string.gnet_upload_pkg_txt and posts the change to
     * the text view's main thread, so callers on other threads can use it.
     */
    public void updateProgress(final int progress) {
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing() || ((Activity) context).isDestroyed()) {
                return;
            }
        }

        progressView.post(new Runnable() {
            @Override
            public void run() {
                progressView.setText(String.format(context.getString(R.string.gnet_upload_pkg_txt), progress));
            }
        });
    }

    public void dismissSafely() {
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing() || ((Activity) context).isDestroyed()) {
                return;
            }
        }
        dismiss();
    }
}
