package com.sellelor.uc.base.widget;

import android.widget.PopupWindow;

/**
 * When the options menu closes, its window lets go of the panel's focus.
 */
final class MenuDismissListener implements PopupWindow.OnDismissListener {
    final OptionsMenuPanel panel;

    MenuDismissListener(OptionsMenuPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onDismiss() {
        panel.panelView.clearFocus();
    }
}
