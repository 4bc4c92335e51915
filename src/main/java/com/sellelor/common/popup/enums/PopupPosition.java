package com.sellelor.common.popup.enums;

public enum PopupPosition {
    Left, Right, Top, Bottom
}
