/*
 * Material app bar view that inflates its own layout into itself and shows a title, a back icon
 * and back text, right text and an optional right icon, with red-dot badges. The layout, the
 * default back icon and the default right-text colour come from the AppBarContract methods, so a
 * subclass changes them by overriding. Both constructors store the context and run init(), which
 * binds the child views, applies the BL_AppBar XML attributes and wires the up button. The
 * showRightIcon flag read there decides which views the later icon and red-dot methods act on.
 */
package com.sellelor.common.baselib.ui;

import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.sellelor.common.baselib.R;
import com.google.android.material.appbar.AppBarLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * AppBar
 */

public class AppBar extends AppBarLayout implements AppBarContract {

    private TextView titleTv;
    private ImageView backIv;
    private TextView backTv;
    private TextView rightTv;
    private ImageView rightIv;
    /**
     * Set only from the gnet_showRightIcon attribute. When it is false, showRightIcon() and
     * hideRightIcon() do nothing, the red-dot methods use the text's dot, and the right click
     * listener is not attached to the icon.
     */
    private boolean showRightIcon = false;
    private Context mContext;
    private Toolbar mToolbar;
    private AppBarActionListener appBarActionListener;

    @Override
    public int getContentLayout() {
        return R.layout.bl_layout_appbar;
    }

    @Override
    public int getDefaultLeftIv() {
        return R.drawable.bl_ic_back;
    }

    @Override
    public int getDefaultTextColor() {
        return R.color.bl_text_color_main;
    }

    /**
     * Runs from AppBar's constructors, so overridden contract methods are called before any
     * subclass field initialisers run; overrides must not rely on subclass fields.
     */
    private void init(AttributeSet attrs) {
        LayoutInflater.from(mContext)
                .inflate(getContentLayout(), this);
        mToolbar = findViewById(R.id.toolbar);
        backIv = findViewById(R.id.id_layout_appbar_iv);
        backTv = findViewById(R.id.appbar_up_btn);
        titleTv = findViewById(R.id.appbar_title);
        rightTv = findViewById(R.id.id_title_bar_right_tv);
        rightIv = findViewById(R.id.id_title_bar_right_iv);

        TypedArray array = mContext.obtainStyledAttributes(attrs, R.styleable.BL_AppBar);
        // In the layout editor the attributes are skipped, so the inflated defaults stay and
        // showRightIcon stays false.
        if (!isInEditMode()) {
            String title = array.getString(R.styleable.BL_AppBar_gnet_appBarTitleText);
            titleTv.setText(title);
            boolean needBackIv = array.getBoolean(R.styleable.BL_AppBar_gnet_needBackIv, true);
            backIv.setVisibility(needBackIv ? View.VISIBLE : View.GONE);
            if (needBackIv) {
                int backIvId = array.getResourceId(R.styleable.BL_AppBar_gnet_backIv, getDefaultLeftIv());
                backIv.setImageResource(backIvId);
            }
            String upBtnTitle = array.getString(R.styleable.BL_AppBar_gnet_appBarBackText);
            // A missing or empty attribute gives empty text rather than null.
            backTv.setText(TextUtils.isEmpty(upBtnTitle) ? "" : upBtnTitle);
            boolean needBackTv = array.getBoolean(R.styleable.BL_AppBar_gnet_needBackTv, true);
            backTv.setVisibility(needBackTv ? View.VISIBLE : View.GONE);

            String rightText = array.getString(R.styleable.BL_AppBar_gnet_rightText);
            rightTv.setVisibility(TextUtils.isEmpty(rightText) ? View.GONE : View.VISIBLE);
            rightTv.setText(rightText);
            // Without the attribute the colour comes from getDefaultTextColor(), so a subclass
            // override changes this fallback too.
            int rightTextColor = array.getColor(R.styleable.BL_AppBar_gnet_rightTextColor, getResources().getColor(getDefaultTextColor()));
            rightTv.setTextColor(rightTextColor);
            showRightIcon = array.getBoolean(R.styleable.BL_AppBar_gnet_showRightIcon, false);
            if (showRightIcon) {
                findViewById(R.id.id_title_bar_right_iv_ll).setVisibility(View.VISIBLE);
                int rightIcon = array.getResourceId(R.styleable.BL_AppBar_gnet_rightIcon, R.drawable.bl_ic_title_bar_info);
                rightIv.setImageResource(rightIcon);
            }
        }
        array.recycle();

        // Clearing the Toolbar's own title and start inset leaves titleTv as the only title and
        // lets the custom content start at the edge.
        mToolbar.setTitle("");
        mToolbar.setContentInsetsAbsolute(0, 0);

        // 把elevation重置为0以避免自动绘制的shadow
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            StateListAnimator stateListAnimator = new StateListAnimator();
            // An empty state set matches every state, so elevation is driven to 0 whatever state
            // the view is in.
            stateListAnimator.addState(new int[0], ObjectAnimator.ofFloat(this, "elevation", 0));
            setStateListAnimator(stateListAnimator);
        }
        findViewById(R.id.toolbar_up_btn).setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Without a listener, mContext is cast to Activity and finished, so in that case
                // the bar must have been created with an Activity context.
                if (appBarActionListener != null) {
                    appBarActionListener.onUpButtonClicked();
                } else {
                    ((Activity) mContext).finish();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public ImageView getRightIcon() {
        return rightIv;
    }

    public TextView getRightTv() {
        return rightTv;
    }

    public TextView getTitleTv() {
        return titleTv;
    }

    public Toolbar getToolbar() {
        return mToolbar;
    }

    public void hideBackIv() {
        backIv.setVisibility(GONE);
    }

    public void hideRightIcon() {
        if (showRightIcon) {
            findViewById(R.id.id_title_bar_right_iv_ll).setVisibility(View.GONE);
        }
    }

    /**
     * Which dot is hidden depends on showRightIcon as read at construction, not on whether the
     * icon is visible right now.
     */
    public void hideRightRedDot() {
        if (showRightIcon) {
            findViewById(R.id.id_title_bar_iv_red_dot).setVisibility(GONE);
        } else {
            findViewById(R.id.id_title_bar_tv_red_dot).setVisibility(GONE);
        }
    }

    public void hideRightTv() {
        rightTv.setVisibility(View.GONE);
    }

    public void setAppBarActionListener(AppBarActionListener appBarActionListener) {
        this.appBarActionListener = appBarActionListener;
    }

    public void setLeftIv(int resId) {
        backIv.setImageResource(resId);
    }

    /**
     * rightIv gets the listener only when the icon was enabled by attribute; the same listener
     * instance serves both views.
     */
    public void setRightBtnClickListener(OnClickListener onClickListener) {
        if (rightTv != null) {
            rightTv.setOnClickListener(onClickListener);
        }
        if (showRightIcon) {
            rightIv.setOnClickListener(onClickListener);
        }
    }

    public void setRightTvTextColor(int textColor) {
        if (rightTv != null) {
            rightTv.setTextColor(textColor);
        }
    }

    public void setTitle(String title) {
        titleTv.setText(title);
    }

    public ImageView showBackIv() {
        backIv.setVisibility(View.VISIBLE);
        return backIv;
    }

    public void showRightIcon() {
        if (showRightIcon) {
            findViewById(R.id.id_title_bar_right_iv_ll).setVisibility(View.VISIBLE);
        }
    }

    public void showRightRedDot() {
        if (showRightIcon) {
            findViewById(R.id.id_title_bar_iv_red_dot).setVisibility(VISIBLE);
        } else {
            findViewById(R.id.id_title_bar_tv_red_dot).setVisibility(VISIBLE);
        }
    }

    public void showRightText(String msg) {
        rightTv.setVisibility(VISIBLE);
        rightTv.setText(msg);
    }

    public void showRightTextView() {
        rightTv.setVisibility(View.VISIBLE);
    }

    public void setTitle(SpannableString title) {
        titleTv.setText(title);
    }

    public AppBar(Context context) {
        super(context);
        mContext = context;
        init(null);
    }

    public AppBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        mContext = context;
        init(attrs);
    }

    public interface AppBarActionListener {
        public void onUpButtonClicked();
    }
}
