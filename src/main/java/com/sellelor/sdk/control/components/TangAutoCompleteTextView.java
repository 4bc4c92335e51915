package com.sellelor.sdk.control.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

/**
 * The box-id field with its drop-down of recent ids (written from its callers): it tells a listener when the
 * drop-down opens or closes.
 */
public class TangAutoCompleteTextView extends AutoCompleteTextView {
    /** Told when the drop-down shows or hides. */
    public interface OnPopupWindowStateChangeListener {
        void onStateChanged(boolean isShowing);
    }

    private OnPopupWindowStateChangeListener stateListener;

    public TangAutoCompleteTextView(Context context) {
        super(context);
    }

    public TangAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TangAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnPopupWindowStateChangeListener(OnPopupWindowStateChangeListener listener) {
        stateListener = listener;
    }

    @Override
    public void showDropDown() {
        super.showDropDown();
        if (stateListener != null) {
            stateListener.onStateChanged(true);
        }
    }

    @Override
    public void dismissDropDown() {
        super.dismissDropDown();
        if (stateListener != null) {
            stateListener.onStateChanged(false);
        }
    }
}
