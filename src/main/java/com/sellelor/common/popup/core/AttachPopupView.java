package com.sellelor.common.popup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A popup whose content hangs under popupInfo's atView (or the touch point of its watchView), or
 * above it when there is no room below; moved by offsetX/offsetY.
 */
public class AttachPopupView extends BasePopupView {
    protected FrameLayout attachPopupContainer;
    protected int defaultOffsetX = 0;
    protected int defaultOffsetY = 0;
    protected boolean isShowUp = false;

    /** Whether the popup was placed above its anchor (there was no room below it). */
    protected boolean isShowUpToTarget() {
        return isShowUp;
    }

    public AttachPopupView(Context context) {
        super(context);
        attachPopupContainer = new FrameLayout(context);
        addView(attachPopupContainer, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.TOP));
    }

    @Override
    protected ViewGroup getPopupContainer() {
        return attachPopupContainer;
    }

    @Override
    protected void onShow() {
        super.onShow();
        post(this::doAttach);
    }

    /** Places the content by the anchor. */
    protected void doAttach() {
        int[] self = new int[2];
        getLocationOnScreen(self);
        float anchorX, anchorTop, anchorBottom, anchorWidth;
        if (popupInfo.atView != null) {
            int[] loc = new int[2];
            popupInfo.atView.getLocationOnScreen(loc);
            anchorX = loc[0] - self[0];
            anchorTop = loc[1] - self[1];
            anchorBottom = anchorTop + popupInfo.atView.getHeight();
            anchorWidth = popupInfo.atView.getWidth();
        } else if (popupInfo.touchPoint != null) {
            anchorX = popupInfo.touchPoint.x - self[0];
            anchorTop = anchorBottom = popupInfo.touchPoint.y - self[1];
            anchorWidth = 0;
        } else {
            return;
        }
        int contentWidth = attachPopupContainer.getWidth();
        int contentHeight = attachPopupContainer.getHeight();
        float x = popupInfo.isCenterHorizontal ? anchorX + (anchorWidth - contentWidth) / 2f : anchorX;
        x = Math.max(0, Math.min(x + defaultOffsetX + popupInfo.offsetX, getWidth() - contentWidth));
        boolean shownUp = isShowUp;
        isShowUp = anchorBottom + contentHeight > getHeight() && anchorTop - contentHeight >= 0;
        float y = isShowUp ? anchorTop - contentHeight - defaultOffsetY - popupInfo.offsetY
                : anchorBottom + defaultOffsetY + popupInfo.offsetY;
        attachPopupContainer.setTranslationX(x);
        attachPopupContainer.setTranslationY(y);
        // subclasses point their arrow by isShowUpToTarget in onShow, which ran before this placing
        if (isShowUp != shownUp) onShow();
    }
}
