package com.sellelor.common.popup.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
