/*
 * Animates the hour and minute hand images of the clock_progress_bar layout. Each constructor
 * stores the context and runs init, which inflates the layout, finds both hands and loads their
 * rotation animations. startAnim and stopAnim then start those animations on the hands or clear
 * them.
 */
package com.sellelor.uc.activity.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.sellelor.uc.MyApplication;
import com.sellelor.uc.R;

public class ChatClockProgressBar extends FrameLayout {
    private ImageView hourIV;
    private ImageView minuteIV;

    private Context context;

    private Animation hourAnim;
    private Animation minuteAnim;

    public ChatClockProgressBar(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public ChatClockProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public ChatClockProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }

    private void init() {
        LayoutInflater.from(this.context).inflate(R.layout.clock_progress_bar, this, true);
        this.hourIV = (ImageView) findViewById(R.id.hour_hand_iv);
        this.minuteIV = (ImageView) findViewById(R.id.minute_hand_iv);
        this.initAnim();
    }

    private void initAnim() {
        // The animations load through the application context rather than the view's own context.
        hourAnim = AnimationUtils.loadAnimation(MyApplication.getAppContext(), R.anim.hour_anim);
        minuteAnim = AnimationUtils.loadAnimation(MyApplication.getAppContext(), R.anim.minute_anim);

        // One LinearInterpolator is shared, so both hands turn at a constant rate without easing.
        LinearInterpolator lin = new LinearInterpolator();

        hourAnim.setInterpolator(lin);
        minuteAnim.setInterpolator(lin);
    }

    public void startAnim() {
        // The hands start only when both animations are present.
        if (this.hourAnim != null && this.minuteAnim != null) {
            this.hourIV.startAnimation(this.hourAnim);
            this.minuteIV.startAnimation(this.minuteAnim);
        }
    }

    public void stopAnim() {
        // Clearing stops both hands; startAnim can restart them because the Animation objects are
        // kept.
        this.hourIV.clearAnimation();
        this.minuteIV.clearAnimation();
    }

}
