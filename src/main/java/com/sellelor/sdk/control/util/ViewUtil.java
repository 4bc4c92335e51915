/*
 * Helps activities with status-bar appearance and click debouncing. setStatusBarTranslucent and
 * setStatusBarBg share the same guards: they do nothing for a null activity, a window flagged full
 * screen as checked by isFullScreen, or Android below KitKat. setStatusBarBg then also makes the
 * navigation bar translucent and tints the status bar through SystemBarTintManager. isFastClick
 * keeps one static timestamp shared by every caller.
 */
package com.sellelor.sdk.control.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.sellelor.sdk.control.R;

public class ViewUtil {

	/**
	 * 防止多次点击
	 */
	public static long lastClickTime;
	
	/**
	 * 快速点击
	 * @param delayMillis 判定为快速点击的时间间隔 ms
	 * @return 是否为快速点击
	 */
	public synchronized static boolean isFastClick(int delayMillis) {
		boolean fastState = false;
		long now = System.currentTimeMillis();
		// Only a click that is not fast moves lastClickTime, so with delayMillis 500, clicks at t,
		// t+300 and t+600 give false, true, false: the one at t+300 does not reset the window.
		if (now - lastClickTime < delayMillis) {
			fastState = true;
		} else {
			lastClickTime = now;
		}
		return fastState;
	}
	
	/**
	 * 判断是否为全屏
	 * @param act Activity
	 * @return 是否为全屏
	 */
	public static boolean isFullScreen(Activity act) {
		if (act == null) {
			return false;
		}
		
		int param = act.getWindow().getAttributes().flags;
		if ((param & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0) {
			return true;
		}
		
		return false;
	}
	
	/**
	 * 设置状态栏半透明
	 * @param activity Activity
	 */
	public static void setStatusBarTranslucent(Activity activity) {
		if (activity == null) {
			return;
		}
		
		if (isFullScreen(activity)) {
			return;
		}
		
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
			return;
		}
		
		activity.getWindow().addFlags(
				WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
	}

	/**
	 * 设置状态栏背景
	 * @param activity Activity
	 */
	public static void setStatusBarBg(Activity activity) {
		setStatusBarBg(activity, R.color.gsdk_control_red);
	}
	
	
	/**
	 * 设置状态栏背景
	 * @param activity Activity
	 * @param id 颜色资源id
	 */
	public static void setStatusBarBg(Activity activity, int id) {
		if (activity == null) {
			return;
		}
		
		if (isFullScreen(activity)) {
			return;
		}
		
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
			return;
		}
		
		activity.getWindow().addFlags(
				WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		//导航栏半透明
		activity.getWindow().addFlags(
				WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

		View mContentView = activity.getWindow().getDecorView()
				.findViewById(Window.ID_ANDROID_CONTENT);
		if (!(mContentView instanceof ViewGroup)) {
			return;
		}
		// Only the first child of the content frame is adjusted; fitsSystemWindows and
		// clipToPadding keep its content clear of the translucent status bar, while the tint
		// manager paints the colour resource behind the bar.
		View mChildView = ((ViewGroup) mContentView).getChildAt(0);
		if (mChildView instanceof ViewGroup) {
			mChildView.setFitsSystemWindows(true);
			((ViewGroup) mChildView).setClipToPadding(true);
			SystemBarTintManager tintManager = new SystemBarTintManager(activity);
			tintManager.setStatusBarTintEnabled(true);
			tintManager.setNavigationBarTintEnabled(false);
			tintManager.setTintColor(ContextCompat.getColor(activity, id));
			tintManager.setStatusBarTintResource(id);
		}
	}
}
