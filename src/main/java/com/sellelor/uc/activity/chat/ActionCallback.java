/*
 * Single no-argument callback invoked to signal that an action occurred.
 */
package com.sellelor.uc.activity.chat;

public interface ActionCallback {
    void onAction();
}
