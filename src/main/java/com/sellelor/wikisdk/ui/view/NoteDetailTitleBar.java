/*
 * Builds a title bar by inflating a layout into this RelativeLayout and keeping its back view, two
 * right icons and conf view. The constructor inflates first and then looks up the child views, and
 * every setter relies on those lookups. The back view starts with a handler that presses back on
 * the hosting Activity. The fluent setters and hide/show methods return this, so calls can be
 * chained.
 */
package com.sellelor.wikisdk.ui.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.sellelor.wikisdk.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class NoteDetailTitleBar extends RelativeLayout {

    /**
     * Looked up once in initView after inflation, then reused by all accessors and setters.
     */
    private ImageView ivBack, ivRight, ivRight2;
    private View tvConf;

    public NoteDetailTitleBar(Context context) {
        this(context, null);
    }

    public NoteDetailTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NoteDetailTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.wk_note_detail_title_bar, this);
        initView();
    }

    private void initView() {
        ivBack = findViewById(R.id.iv_back);
        ivRight = findViewById(R.id.iv_right);
        ivRight2 = findViewById(R.id.iv_right2);
        tvConf = findViewById(R.id.tv_conf);
        ivBack.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Back is pressed only when the view's context is itself an Activity. For any
                // other context the click is only tracked.
                Context context = v.getContext();
                if (context instanceof Activity) {
                    ((Activity) context).onBackPressed();
                }
                // Reports the click to the Sensors Data analytics helper after handling it.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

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
     * Returns the bar itself when the layout has no pop_anchor view, so the result is never null.
     * The view is looked up on each call rather than cached.
     */
    public View getPopAnchor() {
        View anchor = findViewById(R.id.pop_anchor);
        return anchor != null ? anchor : this;
    }

    public View getTvConf() {
        return tvConf;
    }

    /**
     * Hides both right icons but leaves tvConf as it is.
     */
    public NoteDetailTitleBar hideAllRightButtons() {
        ivRight.setVisibility(View.GONE);
        ivRight2.setVisibility(View.GONE);
        return this;
    }

    public NoteDetailTitleBar hideIvBack() {
        ivBack.setVisibility(GONE);
        return this;
    }

    public NoteDetailTitleBar hideIvRight() {
        ivRight.setVisibility(GONE);
        return this;
    }

    public NoteDetailTitleBar hideTvConf() {
        tvConf.setVisibility(GONE);
        return this;
    }

    /**
     * Replaces the default back handler, so the Activity back press and the click tracking stop
     * unless the new listener does them.
     */
    public NoteDetailTitleBar setLeftClickListener(OnClickListener listener) {
        ivBack.setOnClickListener(listener);
        return this;
    }

    public NoteDetailTitleBar setLeftIcon(int drawableId) {
        ivBack.setImageResource(drawableId);
        return this;
    }

    /**
     * Sets only ivRight's listener; ivRight2 keeps whatever listener it had.
     */
    public NoteDetailTitleBar setRightClickListener(OnClickListener listener) {
        ivRight.setOnClickListener(listener);
        return this;
    }

    public NoteDetailTitleBar setRightClickListener(OnClickListener rightListener, OnClickListener right2Listener) {
        ivRight.setOnClickListener(rightListener);
        ivRight2.setOnClickListener(right2Listener);
        return this;
    }

    /**
     * Also makes ivRight visible, so calling showIvRight first is not needed.
     */
    public NoteDetailTitleBar setRightIcon(int drawableId) {
        ivRight.setVisibility(VISIBLE);
        ivRight.setImageResource(drawableId);
        return this;
    }

    public NoteDetailTitleBar setRightIcon(int drawableId, int drawableId2) {
        ivRight.setVisibility(VISIBLE);
        ivRight.setImageResource(drawableId);
        ivRight2.setVisibility(VISIBLE);
        ivRight2.setImageResource(drawableId2);
        return this;
    }

    public NoteDetailTitleBar showIvRight() {
        ivRight.setVisibility(VISIBLE);
        return this;
    }

    public NoteDetailTitleBar showTvConf() {
        tvConf.setVisibility(VISIBLE);
        return this;
    }
}
