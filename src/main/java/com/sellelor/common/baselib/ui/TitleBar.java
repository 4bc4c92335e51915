/*
 * RelativeLayout header bar with a back icon, a title and subtitle, left and right text buttons,
 * two right icons, a bottom line and a spinning loading icon. The three-argument constructor,
 * which the other two reach, inflates the bar layout into this view and reads the BL_TitleBar
 * attributes into fields. initView() then binds the children and applies those fields, so that
 * order must hold. Most setters return this for chaining. The loading methods share one rotation
 * animation that is created on first use and cancelled when the view leaves the window.
 */
package com.sellelor.common.baselib.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellelor.common.baselib.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 通用头部的控件.
 */

public class TitleBar extends RelativeLayout {

    private ImageView ivBack;
    private TextView tvTitle, tvSubTitle;
    private ImageView ivRight, ivRight2;
    private TextView tvLeft, tvRight;
    private View bottomLine;
    private ImageView ivLoading;

    private Drawable leftIcon;
    private String titleName;
    /**
     * This true is always replaced in initAttr(), whose default is false, so the bottom line is
     * hidden unless bl_show_line is set to true.
     */
    private boolean showLine = true;
    /**
     * Created on the first showLoading() call and reused after that; null means loading was never
     * shown.
     */
    private Animation am;

    public TitleBar(Context context) {
        this(context, null);
    }

    /**
     * One full turn about the view centre every 1500 ms, repeated without end (-1 equals
     * Animation.INFINITE) at constant speed.
     */
    private Animation initAnim() {

        LinearInterpolator lin = new LinearInterpolator();
        Animation am = new RotateAnimation(0f, 360f,Animation.RELATIVE_TO_SELF, 0.5f,Animation.RELATIVE_TO_SELF, 0.5f);

        am.setDuration(1500);
        am.setRepeatCount(-1);
        am.setInterpolator(lin);

        return am;
    }
    
    private void initAttr(Context context, AttributeSet attrs, int defStyleAttr) {
        // defStyleAttr is passed so theme-level defaults apply. attrs may be null when the bar is
        // built from code, and then every value keeps its default.
        final TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.BL_TitleBar, defStyleAttr, 0);
        leftIcon = a.getDrawable(R.styleable.BL_TitleBar_titleLeftIcon);
        titleName = a.getString(R.styleable.BL_TitleBar_titleName);
        showLine = a.getBoolean(R.styleable.BL_TitleBar_bl_show_line, false);
        a.recycle();
    }
    
    private void initView() {
        ivBack = (ImageView) findViewById(R.id.iv_back);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvSubTitle = (TextView) findViewById(R.id.tv_sub_title);
        ivRight = (ImageView) findViewById(R.id.iv_right);
        ivRight2 = (ImageView) findViewById(R.id.iv_right2);
        bottomLine = findViewById(R.id.line);
        tvLeft = (TextView) findViewById(R.id.tv_left);
        tvRight = (TextView) findViewById(R.id.tv_right);
        ivLoading = (ImageView)findViewById(R.id.iv_loading);

        //默认行为关闭Activity
        ivBack.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Uses the clicked view's context rather than a stored field. Only an Activity
                // gets onBackPressed(); for any other context the click is only tracked.
                // setLeftClickListener() replaces this whole listener.
                Context context = v.getContext();
                if (context instanceof Activity) {
                    ((Activity) context).onBackPressed();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Attribute values override the layout only when they are present, so a missing icon or an
        // empty title keeps what the inflated layout shows.
        if(leftIcon!=null){
            ivBack.setImageDrawable(leftIcon);
        }

        if(!TextUtils.isEmpty(titleName)){
            tvTitle.setText(titleName);
        }
        if (!showLine) {
            showLine(false);
        }
    }

    /**
     * Passes the boolean on to showLoading() or hideLoading().
     */
    public void showLoading(boolean b){
        if(b){
            showLoading();
        }else{
            hideLoading();
        }
    }
    
    public TitleBar showLoading(){
        
        if(am==null){
            am = initAnim();
        }
        
        // Resetting before attaching restarts the single shared animation from 0 degrees, even if
        // it is already running, so calling this again just restarts it.
        am.reset();
        ivLoading.setVisibility(View.VISIBLE);
        ivLoading.setAnimation(am);
        am.startNow();
        return this;
        
    }
    
    
    
    public TitleBar hideLoading(){

        // The view is cleared and hidden before the null check, so this works even if
        // showLoading() was never called.
        ivLoading.clearAnimation();
        ivLoading.setVisibility(View.GONE);
        
        if(am == null){
            return this;
        }
        am.cancel();
        return this;
        
    }
    
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the shared rotation when the view leaves the window; am stays set, so it is reused
        // if loading is shown again.
        if(am!=null){
            am.cancel();
        }
    }
    

    public ImageView getIvBack() {
        return ivBack;
    }

    public ImageView getIvRight() {
        return ivRight;
    }

    public ImageView getIvRight2() {
        return ivRight2;
    }

    /**
     * Returns the layout's pop_anchor child when there is one, otherwise the whole bar, so callers
     * always get a non-null anchor.
     */
    public View getPopAnchor() {
        View anchor = findViewById(R.id.pop_anchor);
        if (anchor != null) {
            return anchor;
        }
        return this;
    }

    public TextView getTvLeft() {
        return tvLeft;
    }

    public TextView getTvRight() {
        return tvRight;
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    public TitleBar hideIvBack() {
        ivBack.setVisibility(GONE);
        return this;
    }

    public TitleBar hideIvRight() {
        ivRight.setVisibility(GONE);
        return this;
    }

    public TitleBar hideLine() {
        bottomLine.setVisibility(GONE);
        return this;
    }

    /**
     * Replaces the default back behaviour set in initView(); the new listener is not wrapped with
     * click tracking.
     */
    public TitleBar setLeftClickListener(OnClickListener listener) {
        ivBack.setOnClickListener(listener);
        return this;
    }

    public TitleBar setLeftIcon(int resId) {
        ivBack.setImageResource(resId);
        return this;
    }

    public TitleBar setRightClickListener(OnClickListener listener) {
        ivRight.setOnClickListener(listener);
        return this;
    }

    /**
     * Only listeners are set and visibility is left as it is; setRightIcon(int, int) is what makes
     * both icons visible.
     */
    public TitleBar setRightClickListener(OnClickListener listener1, OnClickListener listener2) {
        ivRight.setOnClickListener(listener1);
        ivRight2.setOnClickListener(listener2);
        return this;
    }

    public TitleBar setRightIcon(int resId) {
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(resId);
        return this;
    }

    public TitleBar setRightIcon(int resId1, int resId2) {
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(resId1);

        ivRight2.setVisibility(View.VISIBLE);
        ivRight2.setImageResource(resId2);
        return this;
    }

    public TitleBar setSubTitle(int resId) {
        tvSubTitle.setText(resId);
        return this;
    }

    public TitleBar setSubTitleVisible(boolean visible) {

        tvSubTitle.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    public TitleBar setTitle(int resId) {
        tvTitle.setText(resId);
        return this;
    }

    public TitleBar setTitle(String title) {
        tvTitle.setText(title);
        return this;
    }

    public TitleBar setTitle(SpannableString title) {
        tvTitle.setText(title);
        return this;
    }

    /**
     * The given listener is wrapped so each click runs it and then the tracking call; it must be
     * non-null, or the click throws.
     */
    public TitleBar setTvLeft(int resId, final OnClickListener listener) {
        tvLeft.setVisibility(View.VISIBLE);
        tvLeft.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                listener.onClick(v);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        tvLeft.setText(resId);
        return this;
    }

    public TitleBar setTvLeftEnabled(boolean enabled) {
        tvLeft.setEnabled(enabled);
        return this;
    }

    public TitleBar setTvRight(int resId) {
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText(resId);
        return this;
    }

    /**
     * Reuses setTvRight(int) to show and set the text, then wraps the listener the same way
     * setTvLeft() does.
     */
    public TitleBar setTvRight(int resId, final OnClickListener listener) {
        setTvRight(resId);
        tvRight.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                listener.onClick(v);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return this;
    }

    public TitleBar setTvRightEnabled(boolean enabled) {
        tvRight.setEnabled(enabled);
        return this;
    }

    public TitleBar showIvRight() {
        ivRight.setVisibility(View.VISIBLE);
        return this;
    }

    public TitleBar showLine(boolean visible) {
        bottomLine.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflating attaches the layout's views as children of this view, and findViewById() in
        // initView() relies on that.
        inflate(context, R.layout.bl_title_bar, this);
        initAttr(context, attrs, defStyleAttr);
        initView();
    }
}
