package com.sellelor.uc.base.widget;

import android.view.Gravity;
import android.view.View;

/**
 * Shows the options menu over the whole window, its buttons at the bottom, once the window's decor view can hold it.
 */
final class MenuShowTask implements Runnable {
    final OptionsMenuPanel panel;
    final View root;

    MenuShowTask(OptionsMenuPanel panel, View root) {
        this.panel = panel;
        this.root = root;
    }

    @Override
    public void run() {
        if (root.getWindowToken() != null) {
            panel.popupWindow.showAtLocation(root, Gravity.BOTTOM, 0, 0);
        }
    }
}
