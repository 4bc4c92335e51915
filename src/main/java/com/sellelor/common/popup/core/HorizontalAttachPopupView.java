package com.sellelor.common.popup.core;

import android.content.Context;

import com.sellelor.common.popup.enums.PopupPosition;

/**
 * An attached popup beside its anchor: to its right, or its left with PopupPosition.Left (or
 * when there is no room on the right), vertically centred on it.
 */
public class HorizontalAttachPopupView extends AttachPopupView {
    public HorizontalAttachPopupView(Context context) {
        super(context);
    }

    @Override
    protected void doAttach() {
        if (popupInfo.atView == null) {
            super.doAttach();
            return;
        }
        int[] self = new int[2];
        getLocationOnScreen(self);
        int[] loc = new int[2];
        popupInfo.atView.getLocationOnScreen(loc);
        float left = loc[0] - self[0];
        float top = loc[1] - self[1];
        int contentWidth = attachPopupContainer.getWidth();
        int contentHeight = attachPopupContainer.getHeight();
        boolean toLeft = popupInfo.popupPosition == PopupPosition.Left
                || (popupInfo.popupPosition != PopupPosition.Right && left + popupInfo.atView.getWidth() + contentWidth > getWidth());
        float x = toLeft ? left - contentWidth - defaultOffsetX - popupInfo.offsetX
                : left + popupInfo.atView.getWidth() + defaultOffsetX + popupInfo.offsetX;
        float y = top + (popupInfo.atView.getHeight() - contentHeight) / 2f + popupInfo.offsetY;
        attachPopupContainer.setTranslationX(x);
        attachPopupContainer.setTranslationY(Math.max(0, y));
    }
}
