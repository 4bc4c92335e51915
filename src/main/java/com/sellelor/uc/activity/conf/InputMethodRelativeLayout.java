package com.sellelor.uc.activity.conf;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout whose listener hears when the soft keyboard shows or hides
 * (AddConferenceActivity implements its listener).
 */
public class InputMethodRelativeLayout extends RelativeLayout {

    public interface OnKeyboardStateListener {
        void onKeyboardStateChanged(boolean keyboardShown, int statusOffset, int bottomOffset);
    }

    public InputMethodRelativeLayout(Context context) {
        super(context);
    }

    public InputMethodRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
