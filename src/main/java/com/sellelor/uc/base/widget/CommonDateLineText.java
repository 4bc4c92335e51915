/*
 * Inflates a date label between two divider lines into this frame and exposes setting the label
 * text and hiding both lines.
 */
package com.sellelor.uc.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sellelor.uc.R;

public class CommonDateLineText extends FrameLayout
{
    private TextView dateTextView;

    private View line;
    private View line1;

    public CommonDateLineText(Context context)
    {
        // Both shorter constructors chain to the three-argument one, so init runs exactly once
        // whichever one the system calls.
        this(context, null);
    }

    public CommonDateLineText(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public CommonDateLineText(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init()
    {
        // Attaching to this view makes the inflated views its children, which the findViewById
        // calls below rely on.
        LayoutInflater.from(getContext()).inflate(R.layout.common_date_line,
                this, true);
        dateTextView = (TextView) findViewById(R.id.common_msg_time_tv);
        line = findViewById(R.id.line);
        line1 = findViewById(R.id.line1);
    }

    public void hideLine()
    {
        // Nothing here shows the lines again once they are hidden.
        line.setVisibility(GONE);
        line1.setVisibility(GONE);
    }

    public void setText(CharSequence text)
    {
        dateTextView.setText(text);
    }
}
