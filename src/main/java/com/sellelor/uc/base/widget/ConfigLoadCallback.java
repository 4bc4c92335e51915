package com.sellelor.uc.base.widget;

/**
 * The smiley panel's delete-button callback; the panel itself deletes the smiley before the cursor.
 */
class ConfigLoadCallback implements DefaultSmileyPanel.DelBtnClickCallback {
    final DefaultSmileyPanel panel;

    ConfigLoadCallback(DefaultSmileyPanel panel) {
        this.panel = panel;
    }
}
