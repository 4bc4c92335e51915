package com.sellelor.uc.base.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The chat input's panel (smileys, more actions) that takes the keyboard's place: the keyboard/panel switch
 * library's panel layout.
 */
public class KPSwitchPanelFrameLayout extends cn.dreamtobe.kpswitch.widget.KPSwitchPanelFrameLayout {

    public KPSwitchPanelFrameLayout(Context context) {
        super(context);
    }

    public KPSwitchPanelFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KPSwitchPanelFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
