/*
 * A Switch whose click can be vetoed. performClick first asks an optional interceptor, and the
 * normal click, including the toggle, runs only when no interceptor is set or it returns false.
 */
package com.sellelor.settings.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Switch;

/**
 * @Description 配置界面开关SwitchView
 */
public class ComSwitch extends Switch {

    // 拦截器接口
    public interface OnInterceptListener {
        boolean intercept(View v);
    }

    private OnInterceptListener interceptListener;	// 拦截器对象

    public ComSwitch(Context context) {
        super(context);
    }

    public ComSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ComSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean performClick() {
        // 若已设置拦截器，并且拦截器返回true，则不再调用后续方法
        if (interceptListener != null && interceptListener.intercept(this)) {
            // Returning true reports the click as handled without calling super, so the checked
            // state stays the same and click listeners do not run.
            return true;
        }
        return super.performClick();
    }

    /**
     * <p>Title: setInterceptListener</p>
     * <p>Description: 设置拦截器监听回调</p>
     */
    public void setInterceptListener(OnInterceptListener interceptListener) {
        // Passing null removes the interceptor and restores normal clicking.
        this.interceptListener = interceptListener;
    }
}
