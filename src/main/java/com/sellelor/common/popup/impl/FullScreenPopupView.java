package com.sellelor.common.popup.impl;

import android.content.Context;

import com.sellelor.common.popup.core.BasePopupView;

/**
 * A popup whose content fills the window.
 */
public class FullScreenPopupView extends BasePopupView {
    public FullScreenPopupView(Context context) {
        super(context);
    }

    @Override
    protected void addInnerContent() {
        super.addInnerContent();
        if (popupContentView != null) {
            popupContentView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }
}
