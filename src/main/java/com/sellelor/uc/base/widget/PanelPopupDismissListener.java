/*
 * Runs when the background popup closes. It plays the close rotation, dismisses the menu popup if
 * it is still showing, and fades a visible overlay. Together with ContentPopupDismissListener,
 * closing either popup closes both.
 */
package com.sellelor.uc.base.widget;

import android.view.View;
import android.widget.PopupWindow;

class PanelPopupDismissListener implements PopupWindow.OnDismissListener {
    final PopupWindowCreator panel;

    PanelPopupDismissListener( PopupWindowCreator panel ) {
        this.panel = panel;
    }

    @Override
    public void onDismiss() {
        // When the two popups close together, both listeners call this; closeAnimationRunning
        // makes the second call do nothing.
        this.panel.playCloseAnimation();
        if (null != this.panel.menuPopup && this.panel.menuPopup.isShowing()) {
            System.out.println("popupPanel -> dismiss");
            this.panel.menuPopup.dismiss();
        }
        if (this.panel.overlayView.getVisibility() == View.VISIBLE)
            this.panel.overlayView.startAnimation(this.panel.fadeOut);
    }
}
