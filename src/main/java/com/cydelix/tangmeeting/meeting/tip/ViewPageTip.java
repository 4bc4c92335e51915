/*
 * Shows an animated hint inflated from its layout, in which a circle pulses and an arrow bobs
 * until the first touch hides the whole view. Nothing moves until show() is called, since it
 * starts the animations and installs the touch listener. The first touch after that cancels them
 * and removes the view from layout.
 */
package com.cydelix.tangmeeting.meeting.tip;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.cydelix.tangmeeting.R;
import com.cydelix.tangmeeting.util.CommonUtil;

/**
 * Animated hint layout, hidden on the first touch.
 */
public class ViewPageTip extends ConstraintLayout {

    private Context mContext;
    private CircleView circleView;
    private ImageView arrowView;
    private AnimatorSet animatorSet;

    public ViewPageTip(Context context) {
        super(context);
        init(context);
    }

    public ViewPageTip(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.gnet_layout_view_page_tip, this);
    }

    public void show() {
        setVisibility(View.VISIBLE);
        // Children are looked up here, after inflation in init. The circle pulses from full size
        // to 60% and back every 500 ms, repeating until cancelled.
        circleView = findViewById(R.id.gnet_view_page_tip_2);
        arrowView = findViewById(R.id.gnet_view_page_tip_arrow);

        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(circleView, "scaleX", 1.0f, 0.6f);
        scaleXAnimator.setDuration(500);
        scaleXAnimator.setRepeatMode(ValueAnimator.REVERSE);
        scaleXAnimator.setRepeatCount(ValueAnimator.INFINITE);

        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(circleView, "scaleY", 1.0f, 0.6f);
        scaleYAnimator.setDuration(500);
        scaleYAnimator.setRepeatMode(ValueAnimator.REVERSE);
        scaleYAnimator.setRepeatCount(ValueAnimator.INFINITE);

        // The arrow rises by 24 dp converted to pixels and comes back, in step with the circle
        // because all three animators share duration and repeat settings.
        ObjectAnimator translationYAnimator = ObjectAnimator.ofFloat(arrowView, "translationY", 0, CommonUtil.getPixelFromDp(mContext, -24.0f));
        translationYAnimator.setDuration(500);
        translationYAnimator.setRepeatMode(ValueAnimator.REVERSE);
        translationYAnimator.setRepeatCount(ValueAnimator.INFINITE);

        animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleXAnimator, scaleYAnimator, translationYAnimator);
        animatorSet.start();

        // Returning false leaves the touch unconsumed, so the view's own touch handling still runs
        // while the tip disappears.
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (animatorSet != null) {
                    animatorSet.cancel();
                }
                setVisibility(View.GONE);
                return false;
            }
        });
    }

}
