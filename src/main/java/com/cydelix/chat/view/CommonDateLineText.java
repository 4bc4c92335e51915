/*
 * Inflates a layout holding a date text and a background view into this frame, and exposes setters
 * for the text and for the background's alpha.
 */
package com.cydelix.chat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cydelix.tangmeeting.R;

/**
 * 通用的日期分割线
 */
public class CommonDateLineText extends FrameLayout {
    private static final String TAG = "CommonDateLineText";

    private TextView dateTextView;
    private View dateBgView;

    public CommonDateLineText(Context context) {
        this(context, null);
    }

    public CommonDateLineText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The layout is inflated after the base constructor, which already calls setAlpha for an
     * alpha attribute; until then the child views are null.
     */
    public CommonDateLineText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Passing true attaches the inflated views to this frame, so findViewById on this view
        // finds them.
        LayoutInflater.from(getContext()).inflate(R.layout.gnet_common_date_line, this, true);
        dateTextView = (TextView) findViewById(R.id.common_msg_time_tv);
        dateBgView = findViewById(R.id.common_date_bg);
    }

    /**
     * Applies alpha to the background view only, without calling the base method, so the frame and
     * the date text keep their own alpha.
     */
    @Override
    public void setAlpha(float alpha) {
        if (dateBgView != null) {
            dateBgView.setAlpha(alpha);
        }
    }

    /**
     * Calling this requires init to have run, since the text view comes from the inflated layout.
     */
    public void setText(CharSequence text) {
        dateTextView.setText(text);
    }
}
