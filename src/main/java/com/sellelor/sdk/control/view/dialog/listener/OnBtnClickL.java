/*
 * A callback with no arguments or result, so implementations must keep any context they need
 * themselves.
 */
package com.sellelor.sdk.control.view.dialog.listener;

/**
 * 消息对话框上提供单个按钮的监听器
 * 
 */
public interface OnBtnClickL
{
    public abstract void onBtnClick();
}
