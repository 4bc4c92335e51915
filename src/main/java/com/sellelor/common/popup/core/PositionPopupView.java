package com.sellelor.common.popup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A popup whose content sits at popupInfo's offsetX/offsetY (horizontally centred with
 * isCenterHorizontal).
 */
public class PositionPopupView extends BasePopupView {
    protected FrameLayout positionPopupContainer;

    public PositionPopupView(Context context) {
        super(context);
        positionPopupContainer = new FrameLayout(context);
        addView(positionPopupContainer, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.TOP));
    }

    @Override
    protected ViewGroup getPopupContainer() {
        return positionPopupContainer;
    }

    @Override
    protected void onShow() {
        super.onShow();
        post(() -> {
            if (popupInfo.isCenterHorizontal) {
                positionPopupContainer.setTranslationX((getWidth() - positionPopupContainer.getWidth()) / 2f + popupInfo.offsetX);
            } else {
                positionPopupContainer.setTranslationX(popupInfo.offsetX);
            }
            positionPopupContainer.setTranslationY(popupInfo.offsetY);
        });
    }
}
