package com.sellelor.common.popup.core;

import android.graphics.PointF;
import android.view.View;

import com.sellelor.common.popup.animator.PopupAnimator;
import com.sellelor.common.popup.enums.PopupAnimation;
import com.sellelor.common.popup.enums.PopupPosition;
import com.sellelor.common.popup.enums.PopupType;
import com.sellelor.common.popup.interfaces.PopupCallback;

/**
 * Settings of one popup, filled by GNetPopup.Builder.
 */
public class PopupInfo {
    public PopupType popupType = null;
    public Boolean isDismissOnBackPressed = true;
    public Boolean isDismissOnTouchOutside = true;
    public Boolean autoDismiss = true;
    public Boolean hasShadowBg = true;
    public boolean hasBlurBg = false;
    public View atView = null;
    public View watchView = null;
    public PopupAnimation popupAnimation = null;
    public PopupAnimator customAnimator = null;
    public PointF touchPoint = null;
    public int maxWidth;
    public int maxHeight;
    public Boolean autoOpenSoftInput = false;
    public PopupCallback xPopupCallback;
    public Boolean isMoveUpToKeyboard = true;
    public PopupPosition popupPosition = null;
    public boolean hasStatusBarShadow = false;
    public boolean hasStatusBar = true;
    public boolean hasNavigationBar = true;
    public int offsetX, offsetY;
    public boolean isCenterHorizontal = false;
    public boolean isRequestFocus = true;
    public boolean autoFocusEditText = true;
    public boolean isDarkTheme = false;
    public boolean enableShowWhenAppBackground = false;
    public boolean isThreeDrag = false;
    public boolean enableDrag = true;
    public boolean isDestroyOnDismiss = false;
    public boolean isClickThrough = false;
    public Boolean dismissOnKeyboard = false;

    public View getAtView() {
        return atView;
    }
}
