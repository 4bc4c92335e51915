/*
 * A Fragment base that fades a mask view in and out while sliding a content view into and out of
 * place. setMaskView wires the mask's tap-to-close handling and builds the fade animators, so it
 * must run before the content is laid out: setContentView waits for the content's first global
 * layout, records its height and starts the show animation. Content animators are built lazily
 * from that height and the chosen mode unless supplied through setContentAnimator. The hide path
 * ends in onMaskViewClicked, which does nothing here and can be overridden.
 */
package com.cydelix.tangmeeting.components;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.os.Build;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class MaskFragment extends Fragment {
    //动画始终时间
    private static final int ANIMATION_DURATION = 300;
    //蒙层的显示/隐藏
    private ObjectAnimator maskShowAnimator;
    private ObjectAnimator maskHideAnimator;
    //内容的显示/隐藏
    private ObjectAnimator contentShowAnimator;
    private ObjectAnimator contentHideAnimator;
    private View maskView;
    private View contentView;
    //内容view的高度
    private int mContentHeight;
    /**
     * True from a mask tap until the content hide animation ends, so repeated taps cannot restart
     * the hide.
     */
    private boolean animationRunning = false;

    public static final int CONTENT_ANIMATE_FROM_BOTTOM = 1;

    public static final int CONTENT_ANIMATE_FROM_TOP = 2;

    /**
     * Read only when the content animators are built, so change it before the first show.
     */
    private int contentAnimateMode = CONTENT_ANIMATE_FROM_BOTTOM;

    public void setContentAnimateMode(int contentAnimateMode) {
        this.contentAnimateMode = contentAnimateMode;
    }

    private void initContentAnimator() {
        // 内容view动画的起始偏移
        int toY = 0;
        switch (contentAnimateMode) {
            case CONTENT_ANIMATE_FROM_BOTTOM:
                // Shifted down by its own height, e.g. a 400 px panel starts 400 px below its
                // resting place.
                toY = mContentHeight;
                break;
            case CONTENT_ANIMATE_FROM_TOP:
                // Moved up by half the mask plus half the content height; with a 1000 px mask and
                // 400 px content it starts at -700 px.
                toY = -(maskView.getHeight() / 2 + mContentHeight / 2);
                break;
        }
        //初始化内容view显示动画，蒙层不动
        contentShowAnimator = ObjectAnimator.ofFloat(contentView, "translationY", toY, 0);
        contentShowAnimator.setDuration(ANIMATION_DURATION);
        contentShowAnimator.setInterpolator(new DecelerateInterpolator());
        //初始化内容view隐藏动画，蒙层不动
        contentHideAnimator = ObjectAnimator.ofFloat(contentView, "translationY", 0, toY);
        contentHideAnimator.setDuration(ANIMATION_DURATION);
        contentHideAnimator.setInterpolator(new DecelerateInterpolator());
        // Only this built-in hide animator carries the listener, so animators passed to
        // setContentAnimator neither clear animationRunning nor call the hook.
        contentHideAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animationRunning = false;
                // Called only after the slide-out finishes, so the hook runs once the content is
                // out of view.
                onMaskViewClicked();
            }
        });
    }

    /**
     * 初始化蒙层的显示/隐藏动画
     */
    private void initMaskAnimator() {
        maskShowAnimator = ObjectAnimator.ofFloat(maskView, "alpha", 0, 1);
        maskShowAnimator.setDuration(ANIMATION_DURATION);
        maskShowAnimator.setInterpolator(new DecelerateInterpolator());
        maskHideAnimator = ObjectAnimator.ofFloat(maskView, "alpha", 1, 0);
        maskHideAnimator.setDuration(ANIMATION_DURATION);
        maskHideAnimator.setInterpolator(new DecelerateInterpolator());
    }

    /**
     * Supplying both skips initContentAnimator, since the start methods build animators only when
     * the field is null.
     */
    public void setContentAnimator(ObjectAnimator show, ObjectAnimator hide) {
        contentShowAnimator = show;
        contentHideAnimator = hide;
    }

    public void setContentView(View contentView) {
        this.contentView = contentView;
        // The height is zero before layout, so the offset is measured in the first global layout
        // pass.
        this.contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Pre-API-16 name for the same removal; removing keeps this one-shot so later
                // layouts do not replay the show animation.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    MaskFragment.this.contentView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } else {
                    MaskFragment.this.contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                mContentHeight = MaskFragment.this.contentView.getHeight();
                // Depends on setMaskView having run, because maskShowAnimator is created there.
                startShowAnimation();
            }
        });
    }

    public void setMaskView(View maskView) {
        this.maskView = maskView;
        if (this.maskView != null) {
            this.maskView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // A tap while an animation runs is only tracked and starts nothing.
                    if (animationRunning) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    animationRunning = true;
                    startHideAnimation();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            this.maskView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Returning false leaves the event unconsumed so the click listener still
                    // fires.
                    return false;
                }
            });
            initMaskAnimator();
        }
    }

    public void startShowAnimation() {
        maskShowAnimator.start();
        // Building lazily lets the height from the first layout be in place; initContentAnimator
        // creates both animators, so the hide path then finds one too.
        if (contentShowAnimator == null) {
            initContentAnimator();
        }
        contentShowAnimator.start();
    }

    public void startHideAnimation() {
        maskHideAnimator.start();
        if (contentHideAnimator == null) {
            initContentAnimator();
        }
        contentHideAnimator.start();
    }

    /**
     * Empty by default; runs when the built-in content hide animation ends.
     */
    public void onMaskViewClicked() {

    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }


    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        // Re-showing a hidden fragment replays the entrance animation, while hiding plays nothing
        // here.
        if (!hidden) {
            startShowAnimation();
        }
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

}
