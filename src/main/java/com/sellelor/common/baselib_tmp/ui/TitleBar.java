/*
 * Custom RelativeLayout title bar with a back button, a title and subtitle, two right icons, left
 * and right text buttons, a bottom line and a loading spinner. The constructors inflate
 * bl_title_bar into the bar itself, read the left icon and title from XML attributes, and then
 * bind the child views and apply those values. Public setters change the children after that, and
 * each returns this so calls can be chained. The spinner uses one rotation animation, built on the
 * first showLoading and kept for reuse; hideLoading and onDetachedFromWindow stop it.
 */
package com.sellelor.common.baselib_tmp.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellelor.common.baselib_tmp.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class TitleBar extends RelativeLayout {

    private ImageView ivBack;  // 左侧返回按钮
    private ImageView ivRight;  // 第一位右侧按钮
    private ImageView ivRight2;  // 第二位右侧按钮
    private TextView tvTitle;  // 标题
    /**
     * Only setSubTitleVisible changes its visibility; setSubTitle replaces the text but leaves
     * visibility as the layout set it.
     */
    private TextView tvSubTitle;
    private TextView tvLeft;  // 左侧文字按钮
    private TextView tvRight;  // 最右侧文字按钮
    private ImageView ivLoading;  // loading
    private View bottomLine;  // 底部线

    /**
     * Set by initAttr and applied once in initView; both stay null when the attribute is absent,
     * so the layout's own image and text are kept.
     */
    private Drawable leftIcon;
    private String titleName;
    /**
     * Stays null until the first showLoading and is reused after that; hideLoading and
     * onDetachedFromWindow check for null before cancelling.
     */
    private Animation loadingAnim;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The order matters: inflate must add the children before initView can find them, and initAttr
     * must fill leftIcon and titleName before initView applies them.
     */
    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.bl_title_bar, this);
        initAttr(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Spins 0 to 360 degrees about the view's centre (0.5 of its own width and height) in 1500 ms
     * at constant speed and repeats forever, so it runs until it is cancelled or cleared.
     */
    private Animation initAnim() {
        LinearInterpolator lin = new LinearInterpolator();
        Animation rotateAnim = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnim.setDuration(1500);
        rotateAnim.setRepeatCount(Animation.INFINITE);  // 循环次数
        rotateAnim.setInterpolator(lin);  // 设置插值器为线性
        return rotateAnim;
    }

    private void initAttr(Context context, AttributeSet attrs, int defStyleAttr) {
        // defStyleAttr is used as the default style attribute, with no default style resource;
        // recycle returns the TypedArray once both values have been read.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BL_TitleBar, defStyleAttr, 0);
        leftIcon = ta.getDrawable(R.styleable.BL_TitleBar_titleLeftIcon);
        titleName = ta.getString(R.styleable.BL_TitleBar_titleName);
        ta.recycle();
    }

    private void initView() {
        ivBack = findViewById(R.id.iv_back);
        tvTitle = findViewById(R.id.tv_title);
        tvSubTitle = findViewById(R.id.tv_sub_title);
        ivRight = findViewById(R.id.iv_right);
        ivRight2 = findViewById(R.id.iv_right2);
        bottomLine = findViewById(R.id.line);
        tvLeft = findViewById(R.id.tv_left);
        tvRight = findViewById(R.id.tv_right);
        ivLoading = findViewById(R.id.iv_loading);

        // Default back action: it calls onBackPressed only when the view's context is an Activity
        // instance, and any other context just records the click; setLeftClickListener replaces
        // this listener entirely.
        ivBack.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                Context context = v.getContext();
                if (context instanceof Activity) {
                    ((Activity) context).onBackPressed();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        if (leftIcon != null) {
            ivBack.setImageDrawable(leftIcon);
        }
        if (!TextUtils.isEmpty(titleName)) {
            tvTitle.setText(titleName);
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
     * Uses the pop_anchor child if the layout has one and falls back to the bar itself, so the
     * result is never null.
     */
    public View getPopAnchor() {
        View anchor = findViewById(R.id.pop_anchor);
        return anchor != null ? anchor : this;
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
     * clearAnimation detaches the animation from the view and cancel stops the shared instance;
     * this is safe to call before any showLoading because of the null check.
     */
    public TitleBar hideLoading() {
        ivLoading.clearAnimation();  // 重点，很重要
        ivLoading.setVisibility(GONE);
        if (loadingAnim == null) {
            return this;
        }
        loadingAnim.cancel();
        return this;
    }

    /**
     * Cancels a spinner that is still running so it does not keep going after the bar leaves the
     * window.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (loadingAnim != null) {
            loadingAnim.cancel();
        }
    }

    /**
     * Replaces the built-in back-press listener, so back navigation happens only if l does it.
     */
    public TitleBar setLeftClickListener(OnClickListener l) {
        ivBack.setOnClickListener(l);
        return this;
    }

    public TitleBar setLeftIcon(int resId) {
        ivBack.setImageResource(resId);
        return this;
    }

    /**
     * Sets listeners only and does not change visibility; the icons appear through setRightIcon or
     * showIvRight.
     */
    public TitleBar setRightClickListener(OnClickListener l) {
        ivRight.setOnClickListener(l);
        return this;
    }

    public TitleBar setRightClickListener(OnClickListener l, OnClickListener l2) {
        ivRight.setOnClickListener(l);
        ivRight2.setOnClickListener(l2);
        return this;
    }

    public TitleBar setRightIcon(int resId) {
        ivRight.setVisibility(VISIBLE);
        ivRight.setImageResource(resId);
        return this;
    }

    public TitleBar setRightIcon(int resId, int resId2) {
        ivRight.setVisibility(VISIBLE);
        ivRight.setImageResource(resId);

        ivRight2.setVisibility(VISIBLE);
        ivRight2.setImageResource(resId2);
        return this;
    }


    public TitleBar setSubTitle(int resId) {
        tvSubTitle.setText(resId);
        return this;
    }

    public TitleBar setSubTitleVisible(boolean visible) {
        tvSubTitle.setVisibility(visible ? VISIBLE : View.GONE);
        return this;
    }

    public TitleBar setTitle(int resId) {
        tvTitle.setText(resId);
        return this;
    }

    public TitleBar setTitle(String str) {
        tvTitle.setText(str);
        return this;
    }

    /**
     * Shows the text button and wraps listener so each click also records the click; a null
     * listener makes every click throw a NullPointerException.
     */
    public TitleBar setTvLeft(int resId, final OnClickListener listener) {
        tvLeft.setVisibility(VISIBLE);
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

    public TitleBar setTvRight(int resId, final OnClickListener listener) {
        tvRight.setVisibility(VISIBLE);
        tvRight.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                listener.onClick(v);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        tvRight.setText(resId);
        return this;
    }

    public TitleBar setTvRightEnabled(boolean enabled) {
        tvRight.setEnabled(enabled);
        return this;
    }

    public TitleBar showIvRight() {
        ivRight.setVisibility(VISIBLE);
        return this;
    }

    public TitleBar showLine(boolean visible) {
        bottomLine.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    /**
     * reset rewinds the reused animation, so a repeat call starts the spin again from 0 degrees;
     * startNow begins it immediately and does not wait for the next frame.
     */
    public TitleBar showLoading() {
        if (loadingAnim == null) {
            loadingAnim = initAnim();
        }
        loadingAnim.reset();
        ivLoading.setVisibility(VISIBLE);
        ivLoading.setAnimation(loadingAnim);
        loadingAnim.startNow();
        return this;
    }

    public void showLoading(boolean isShow) {
        if (isShow) {
            showLoading();
        } else {
            hideLoading();
        }
    }
}
