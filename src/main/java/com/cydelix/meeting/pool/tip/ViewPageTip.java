/*
 * A hint overlay that, once shown, pulses a circle and bounces an arrow until the user touches it.
 * The constructors inflate the tip layout into this view. show makes it visible, looks up both
 * children and starts three endless animations together. The first touch cancels them and hides
 * the view. The children are looked up in show rather than init, so the fields stay null until
 * show runs.
 */
package com.cydelix.meeting.pool.tip;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sellelor.common.utils.DensityUtils;
import com.cydelix.tangmeeting.R;

public class ViewPageTip extends ConstraintLayout {
    private CircleView circleView;
    private ImageView arrowView;

    private Context mContext;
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
        setVisibility(VISIBLE);

        circleView = findViewById(R.id.gnet_view_page_tip_2);
        arrowView = findViewById(R.id.gnet_view_page_tip_arrow);

        // Scale X and Y share the same duration and reverse repeat, so the circle shrinks evenly
        // to 60% and grows back, taking 500 ms each way.
        ObjectAnimator scaleXObjAnim = ObjectAnimator.ofFloat(circleView, "scaleX", 1f, 0.6f);
        scaleXObjAnim.setDuration(500);
        scaleXObjAnim.setRepeatMode(ValueAnimator.REVERSE);
        scaleXObjAnim.setRepeatCount(ValueAnimator.INFINITE);

        ObjectAnimator scaleYObjAnim = ObjectAnimator.ofFloat(circleView, "scaleY", 1f, 0.6f);
        scaleYObjAnim.setDuration(500);
        scaleYObjAnim.setRepeatMode(ValueAnimator.REVERSE);
        scaleYObjAnim.setRepeatCount(ValueAnimator.INFINITE);

        // The arrow rises by 24 dp, converted to pixels for this screen, and falls back in the
        // same 500 ms rhythm as the circle.
        ObjectAnimator yObjAnim = ObjectAnimator.ofFloat(arrowView, "translationY", 0f, DensityUtils.dp2px(mContext, -24f));
        yObjAnim.setDuration(500);
        yObjAnim.setRepeatMode(ValueAnimator.REVERSE);
        yObjAnim.setRepeatCount(ValueAnimator.INFINITE);



        // Kept in a field so the touch listener can cancel it. Each call to show builds a new set
        // and replaces the field.
        animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleXObjAnim, scaleYObjAnim, yObjAnim);
        animatorSet.start();

        this.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (animatorSet != null) {
                    animatorSet.cancel();
                }

                ViewPageTip.this.setVisibility(GONE);
                // Returning false leaves the touch unconsumed, so the view's own touch handling
                // still runs after hiding.
                return false;
            }
        });

    }
}
