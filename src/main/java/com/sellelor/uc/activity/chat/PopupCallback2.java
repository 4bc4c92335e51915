/*
 * Callback told when a popup is shown and when it produces a typed result.
 */
package com.sellelor.uc.activity.chat;

import android.widget.PopupWindow;

public interface PopupCallback2<T> {
	void onPopupShown(PopupWindow popupWindow);

	void onPopupResult(PopupWindow popupWindow, T t);
}
