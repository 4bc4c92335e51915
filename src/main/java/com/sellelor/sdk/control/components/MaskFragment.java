/*
 * Plays a paired show and hide animation for an overlay: a mask view fades its alpha between 0 and
 * 1 while a content view slides along translationY. The host supplies both views through
 * setMaskView and setContentView. The content's first global layout records its height and starts
 * the show animation, and the content animators are built lazily from that height and the chosen
 * mode. Showing the fragment again after it was hidden replays the show animation. setMaskView
 * must run before that first layout, because startShowAnimation starts the mask animator it
 * creates.
 */
package com.sellelor.sdk.control.components;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;

import com.sellelor.sdk.control.core.base.BaseFragment;
import com.sellelor.sdk.control.core.base.IPresenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class MaskFragment extends BaseFragment {

    private int mContentHeight;

    public final static int CONTENT_ANIMATE_FROM_BOTTOM = 1;

    public final static int CONTENT_ANIMATE_FROM_TOP = 2;

    /**
     * Milliseconds, shared by all four animators.
     */
    private final static int ANIMATION_DURATION = 300;

    private boolean animationRunning = false;

    private View contentView;

    private View maskView;

    private ObjectAnimator contentShowAnimator;

    private ObjectAnimator contentHideAnimator;

    private ObjectAnimator maskShowAnimator;

    private ObjectAnimator maskHideAnimator;

    private int contentAnimateMode = CONTENT_ANIMATE_FROM_BOTTOM;

    private void initContentAnimator(){
        // Offsets are relative to the resting position 0. From the bottom, 400-pixel-tall content
        // starts 400 below its place. From the top with a 1600-pixel mask, it starts at -(800 +
        // 200) = -1000. Any other mode leaves from at 0, so the content does not move.
        float from = 0, to = 0;
        switch (contentAnimateMode){
            case CONTENT_ANIMATE_FROM_BOTTOM:
                from = mContentHeight;
                break;
            case CONTENT_ANIMATE_FROM_TOP:
                from = -(maskView.getHeight()/2 + mContentHeight/2);
                break;
        }

        contentShowAnimator = ObjectAnimator.ofFloat(contentView, "translationY", from, to);
        contentShowAnimator.setDuration(ANIMATION_DURATION);
        contentShowAnimator.setInterpolator(new DecelerateInterpolator());

        // The hide animator runs the same path backwards, and its end clears animationRunning.
        contentHideAnimator = ObjectAnimator.ofFloat(contentView, "translationY", to, from);
        contentHideAnimator.setDuration(ANIMATION_DURATION);
        contentHideAnimator.setInterpolator(new DecelerateInterpolator());
        contentHideAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                animationRunning = false;
            }
        });
    }

    private void initMaskAnimator(){
        maskShowAnimator = ObjectAnimator.ofFloat(maskView, "alpha", 0, 1);
        maskShowAnimator.setDuration(ANIMATION_DURATION);
        maskShowAnimator.setInterpolator(new DecelerateInterpolator());

        maskHideAnimator = ObjectAnimator.ofFloat(maskView, "alpha", 1, 0 );
        maskHideAnimator.setDuration(ANIMATION_DURATION);
        maskHideAnimator.setInterpolator(new DecelerateInterpolator());
    }

    /**
     * Empty hook called from the mask's click listener; subclasses override it.
     */
    public void onMaskViewClicked(){

    }

    /**
     * The BaseFragment hooks are left empty: no view of its own, no presenter or title, and no
     * toolbar, so the overlay comes entirely from the views passed in.
     */
    @Override
    protected int getMode() {
        return 0;
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    protected IPresenter getPresenter() {
        return null;
    }

    @Override
    protected String getTitle() {
        return null;
    }

    @Override
    protected void getViews(View view) {

    }

    @Override
    protected void setViewsValue() {

    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected BaseFragment.TOOL_BAR_TYPE getToolBar() {
        return TOOL_BAR_TYPE.NO_TOOL_BAR;
    }

    @Override
    protected void onRightButtonClick() {

    }

    @Override
    protected void onLeftBackButtonClick() {

    }

    @Override
    protected void onBackKeyClick() {

    }

    public void startHideAnimation(){
        maskHideAnimator.start();
        // Content animators are built only when the needed one is null; a pair given through
        // setContentAnimator is used as is, but initContentAnimator always rebuilds both together.
        if(contentHideAnimator == null){
            initContentAnimator();
        }
        contentHideAnimator.start();
    }

    public void startShowAnimation(){
        maskShowAnimator.start();
        if(contentShowAnimator == null) {
            initContentAnimator();
        }
        contentShowAnimator.start();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Becoming visible replays the show animation; becoming hidden starts no animation here.
        if(!hidden){
            startShowAnimation();
        }
        super.onHiddenChanged(hidden);
    }

    public void setContentAnimateMode(int contentAnimateMode) {
        this.contentAnimateMode = contentAnimateMode;
    }

    /**
     * Custom animators replace the built-in pair and do not get the end listener that clears
     * animationRunning.
     */
    public void setContentAnimator(ObjectAnimator in, ObjectAnimator out){
        this.contentShowAnimator = in;
        this.contentHideAnimator = out;
    }

    public void setContentView(View view){
        contentView = view;
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so the height is recorded and the show
                // animation started only once.
                contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mContentHeight = contentView.getHeight();
                startShowAnimation();
            }
        } );
    }

    public void setMaskView(View view){
        maskView = view;
        // A null mask gets no click or touch listeners and no mask animators.
        if(maskView != null){
            maskView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View view) {
                    onMaskViewClicked();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
            // Returning false leaves the touch unconsumed, so the click listener still receives
            // taps.
            maskView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    return false;
                }
            });
            initMaskAnimator();
        }
    }
}
