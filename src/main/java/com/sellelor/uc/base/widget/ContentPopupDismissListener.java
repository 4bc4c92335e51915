/*
 * Runs when the menu popup closes. It plays the close-button rotation, closes the background popup
 * if it is still up, and fades out a visible overlay.
 */
package com.sellelor.uc.base.widget;

import android.view.View;
import android.widget.PopupWindow;

class ContentPopupDismissListener implements PopupWindow.OnDismissListener {
    final PopupWindowCreator panel;

    ContentPopupDismissListener( PopupWindowCreator panel ) {
        this.panel = panel;
    }

    @Override
    public void onDismiss() {
        this.panel.playCloseAnimation();
        // The isShowing check means this listener and PanelPopupDismissListener only dismiss a
        // popup that is still open.
        if (null != this.panel.backgroundPopup && this.panel.backgroundPopup.isShowing()) {
            System.out.println("popupContent -> dismiss");
            this.panel.backgroundPopup.dismiss();
        }
        // Only a VISIBLE overlay is faded, so an overlay already set GONE is not animated again.
        if (this.panel.overlayView.getVisibility() == View.VISIBLE)
            this.panel.overlayView.startAnimation(this.panel.fadeOut);
    }
}
