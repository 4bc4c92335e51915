package com.sellelor.common.popup.interfaces;

import com.sellelor.common.popup.core.BasePopupView;

/**
 * Steps of a popup's life; each does nothing unless overridden.
 */
public interface PopupCallback {
    default void onCreated(BasePopupView popupView) {}

    default void beforeShow(BasePopupView popupView) {}

    default void onShow(BasePopupView popupView) {}

    default void beforeDismiss(BasePopupView popupView) {}

    default void onDismiss(BasePopupView popupView) {}

    /** True when the back press was handled here. */
    default boolean onBackPressed(BasePopupView popupView) {
        return false;
    }
}
