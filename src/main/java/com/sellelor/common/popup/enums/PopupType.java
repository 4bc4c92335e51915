package com.sellelor.common.popup.enums;

public enum PopupType {
    Center, Bottom, AttachView, ImageViewer, Position
}
