package com.sellelor.sdk.control.view.BubbleSeekBar;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * The bubble over a seek bar's thumb showing its value (written from BubbleSeekBar's calls).
 */
public class BubbleIndicator {
    private final PopupWindow popup;
    private final TextView text;

    public BubbleIndicator(Context context, AttributeSet attrs, int defStyleAttr, String initial) {
        text = new TextView(context);
        text.setText(initial);
        text.setGravity(Gravity.CENTER);
        popup = new PopupWindow(text, android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void moveIndicator(Rect thumbBounds, int progress) {
        text.setText(String.valueOf(progress));
        if (popup.isShowing()) {
            popup.update(thumbBounds.centerX(), thumbBounds.top, -1, -1);
        }
    }

    public void showIndicator(View parent, Rect thumbBounds) {
        if (!popup.isShowing() && parent.getWindowToken() != null) {
            popup.showAsDropDown(parent, thumbBounds.centerX(), -parent.getHeight() - thumbBounds.height());
        }
    }

    public void hideIndicator() {
        if (popup.isShowing()) {
            popup.dismiss();
        }
    }
}
