/*
 * Turns an app bar into a title bar. It inflates the layout named by getContentLayout() into
 * itself and looks up its child views. It then applies the styled attributes (background, title,
 * back icon, left text, right text and colour, optional right icon) and pins the elevation at 0.
 * After construction, the public methods change text, visibility and click handling on those
 * cached views. The showRightIcon flag, read once from the attributes, decides whether the
 * right-icon methods do anything and which red dot the red-dot methods toggle.
 */
package com.sellelor.common.widget.view;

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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.sellelor.common.R;
import com.sellelor.common.utils.ResUtils;
import com.google.android.material.appbar.AppBarLayout;

public class TitleBar extends AppBarLayout implements TitleBarContract {
    private Context mContext;
    /**
     * When null, tapping the up button finishes the host, so the context must then be an Activity
     * or the cast fails.
     */
    private AppBarActionListener appBarActionListener;

    private Toolbar mToolbar;
    private LinearLayout toolbar_up_btn;
    private TextView backTv, titleTv, rightTv;
    private ImageView backIv;
    private ImageView rightIv;
    /**
     * Set only in init from the attribute. It gates the right-icon container, the icon's click
     * listener, and the choice between the image and text red dots.
     */
    private boolean showRightIcon = false;

    public TitleBar(Context context) {
        super(context);
        init(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        this.mContext = context;
        // getContentLayout() runs during construction, so a subclass override runs before that
        // subclass's own fields are set. The layout must contain every id looked up below.
        LayoutInflater.from(mContext).inflate(getContentLayout(), this);

        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar_up_btn = (LinearLayout) findViewById(R.id.toolbar_up_btn);
        backIv = (ImageView) findViewById(R.id.id_layout_appbar_iv);
        backTv = (TextView) findViewById(R.id.appbar_up_btn);
        titleTv = (TextView) findViewById(R.id.appbar_title);
        rightTv = (TextView) findViewById(R.id.id_title_bar_right_tv);
        rightIv = (ImageView) findViewById(R.id.id_title_bar_right_iv);

        // attrs is null from the one-argument constructor, and then each lookup below returns its
        // default.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.GNetTitleBar);

        // In the layout editor preview no attribute is applied, but the recycle and toolbar setup
        // after this block still run.
        if (!isInEditMode()) {
            int bgColorRes = typedArray.getResourceId(R.styleable.GNetTitleBar_gnet_titlerbar_bgColorRes, R.color.gnet_colorWhite);
            mToolbar.setBackgroundColor(ResUtils.getColor(getContext(), bgColorRes));

            String titleText = typedArray.getString(R.styleable.GNetTitleBar_gnet_titlerbar_titleText);
            titleTv.setText(titleText);

            // The back icon shows by default, and its drawable is loaded only when it is shown.
            boolean showBack = typedArray.getBoolean(R.styleable.GNetTitleBar_gnet_titlerbar_showBack, true);
            backIv.setVisibility(showBack ? View.VISIBLE : View.GONE);
            if (showBack) {
                int backDrawable = typedArray.getResourceId(R.styleable.GNetTitleBar_gnet_titlerbar_backDrawable, getDefaultLeftIv());
                backIv.setImageResource(backDrawable);
            }

            String leftText = typedArray.getString(R.styleable.GNetTitleBar_gnet_titlerbar_leftText);
            leftText = TextUtils.isEmpty(leftText) ? "" : leftText;
            backTv.setText(leftText);
            // This second flag can hide the icon even when showBack is true, so the icon stays
            // visible only if both flags are true.
            if (!typedArray.getBoolean(R.styleable.GNetTitleBar_gnet_titlerbar_showbackIcon, true)) {
                backIv.setVisibility(GONE);
            }

            String rightText = typedArray.getString(R.styleable.GNetTitleBar_gnet_titlerbar_rightText);
            // A null or empty right text hides the view, so with no attribute set the right text
            // is GONE.
            rightTv.setVisibility(TextUtils.isEmpty(rightText) ? GONE : VISIBLE);
            rightTv.setText(rightText);

            int rightTvColor = typedArray.getColor(R.styleable.GNetTitleBar_gnet_titlerbar_rightTextColor, getResources().getColor(getDefaultTextColor()));
            rightTv.setTextColor(rightTvColor);

            // Without this attribute the right-icon container keeps its layout visibility, and
            // showRightIcon stays false for later calls.
            showRightIcon = typedArray.getBoolean(R.styleable.GNetTitleBar_gnet_titlerbar_showRightIcon, false);
            if (showRightIcon) {
                findViewById(R.id.id_title_bar_right_iv_ll).setVisibility(VISIBLE);
                int rightDrawable = typedArray.getResourceId(R.styleable.GNetTitleBar_gnet_titlerbar_rightDrawable, R.drawable.gnet_ic_title_bar_info);
                rightIv.setImageResource(rightDrawable);
            }
        }

        // Every attribute read must come before this line; the array must not be used after it is
        // recycled.
        typedArray.recycle();

        // The Toolbar's own title is blanked so that only titleTv shows text. Zero insets let the
        // inflated content start at the left edge.
        mToolbar.setTitle("");
        mToolbar.setContentInsetsAbsolute(0, 0);

        // Keep the app bar flat: elevation stays 0 in every state
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            StateListAnimator stateListAnimator = new StateListAnimator();
            // An empty state set matches every state, so the elevation animates to 0 whatever the
            // pressed or scrolled state.
            stateListAnimator.addState(new int[]{}, ObjectAnimator.ofFloat(this, "elevation", 0));
            setStateListAnimator(stateListAnimator);
        }

        // setBackBtnClickListener sets a listener on this same view, which replaces this default,
        // including its finish fallback.
        findViewById(R.id.toolbar_up_btn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // A registered listener takes the place of finishing the Activity; only one of the
                // two ever runs per tap.
                if (appBarActionListener != null) {
                    appBarActionListener.onUpButtonClicked();
                } else {
                    ((Activity) mContext).finish();
                }
            }
        });
    }

    @Override
    public int getDefaultTextColor() {
        return R.color.gnet_fontBlack;
    }

    @Override
    public int getDefaultLeftIv() {
        return R.drawable.gnet_ic_titlebar_back;
    }

    @Override
    public int getContentLayout() {
        return R.layout.gnet_layout_titlebar;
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
        backIv.setVisibility(View.GONE);
    }

    public void hideRightIcon() {
        if (showRightIcon) {
            // Does nothing when the icon was not enabled by attribute, so it cannot hide a
            // container it never showed.
            findViewById(R.id.id_title_bar_right_iv_ll).setVisibility(GONE);
        }
    }

    public void hideRightRedDot() {
        // With the icon enabled, the dot on the image is used; otherwise the dot beside the text
        // is used.
        if (showRightIcon) {
            findViewById(R.id.id_title_bar_iv_red_dot).setVisibility(GONE);
        } else {
            findViewById(R.id.id_title_bar_tv_red_dot).setVisibility(GONE);
        }
    }

    public void hideRightTv() {
        rightTv.setVisibility(View.GONE);
    }

    public void setAppBarActionListener(AppBarActionListener listener) {
        this.appBarActionListener = listener;
    }

    public void setBackBtnClickListener(View.OnClickListener listener) {
        if (toolbar_up_btn != null) {
            toolbar_up_btn.setOnClickListener(listener);
        }
    }

    public void setLeftIv(int resId) {
        backIv.setImageResource(resId);
    }

    /**
     * The same listener goes to the text and, only when the icon is enabled, to the icon as well.
     */
    public void setRightBtnClickListener(View.OnClickListener listener) {
        if (rightTv != null) {
            rightTv.setOnClickListener(listener);
        }
        if (showRightIcon) {
            rightIv.setOnClickListener(listener);
        }
    }

    public void setRightTvTextColor(int color) {
        if (rightTv != null) {
            rightTv.setTextColor(color);
        }
    }

    /** The title shown. */
    public String getTitle() {
        // Returns null when titleTv was not found or holds no text; otherwise it returns a plain
        // string copy without spans.
        return titleTv == null || titleTv.getText() == null ? null : titleTv.getText().toString();
    }

    public void setTitle(String title) {
        titleTv.setText(title);
    }

    public void showRightIcon() {
        if (showRightIcon) {
            // As with hideRightIcon, this is a no-op unless the attribute enabled the icon.
            findViewById(R.id.id_title_bar_right_iv_ll).setVisibility(VISIBLE);
        }
    }

    public void showRightRedDot() {
        if (showRightIcon) {
            findViewById(R.id.id_title_bar_iv_red_dot).setVisibility(VISIBLE);
        } else {
            findViewById(R.id.id_title_bar_tv_red_dot).setVisibility(VISIBLE);
        }
    }

    public void showRightText(String right) {
        // Unlike init, this shows the view even for an empty or null string.
        rightTv.setVisibility(View.VISIBLE);
        rightTv.setText(right);
    }

    public void showRightTextView() {
        rightTv.setVisibility(View.VISIBLE);
    }

    /**
     * Implemented by callers to replace the default finish-on-up behaviour; register it with
     * setAppBarActionListener.
     */
    public interface AppBarActionListener {
        void onUpButtonClicked();
    }

    /**
     * This overload keeps the spans' styling, while the String overload sets plain text.
     */
    public void setTitle(SpannableString title) {
        titleTv.setText(title);
    }
}
