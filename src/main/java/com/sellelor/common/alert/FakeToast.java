/*
 * Shows a short message, with an optional static icon or a spinning loading icon, in a PopupWindow
 * placed by gravity and offsets over the given context. Setters return the same instance, so
 * options can be chained before show(). show() and cancel() only post SHOW and HIDE messages to a
 * main-looper Handler, and its realShow() and realHide() do the window work on the UI thread. The
 * popupWindow field holds the last window built, and realShow() dismisses it before making another
 * one.
 */
package com.sellelor.common.alert;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sellelor.common.R;

public class FakeToast {
	private Context context;
	private PopupWindow popupWindow;

	/* constants */
	private final int SHOW = 1;
	private final int HIDE = 2;
	/* consts that to be set by the developer */
	private long duration = 1000;
	/**
	 * Gravity, offsetX and offsetY are passed as they are to showAtLocation() when realShow()
	 * runs.
	 */
	private int gravity = Gravity.CENTER;
	private int offsetX = 0;
	private int offsetY = 0;
	private CharSequence message;
	private boolean enableLoading = false;
	/**
	 * Drawable resource id for the static icon; zero or a negative value keeps that icon hidden,
	 * and enableLoading() hides it whatever the value.
	 */
	private int icon;

	/**
	 * Bound to the main looper, so show() and cancel() can be called from any thread while the
	 * popup is still built and dismissed on the UI thread.
	 */
	private Handler mainHandler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case SHOW: {
					realShow();
					break;
				}
				case HIDE: {
					realHide();
					break;
				}
			}
		}
	};

	public FakeToast(Context context) {
		this.context = context;
	}

	private void realHide() {
		if (popupWindow != null) {
			popupWindow.dismiss();
		}
	}

	/**
	 * Each call dismisses the window shown before and builds a new one, so realHide() and
	 * isShowing() see the only one on screen.
	 */
	private void realShow() {
		realHide();
		popupWindow = new PopupWindow();
		popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		popupWindow.setOutsideTouchable(false);
		popupWindow.setFocusable(false);
		View contentView = LayoutInflater.from(context).inflate(R.layout.gnet_layout_alert, null);
		ImageView iconLoading = contentView.findViewById(R.id.gnet_alert_icon_loading);
		ImageView iconCommon = contentView.findViewById(R.id.gnet_alert_icon_common);
		TextView textView = contentView.findViewById(R.id.gnet_alert_text);
		iconCommon.setImageResource(icon);
		textView.setText(message);

		if (icon <= 0) {
			iconCommon.setVisibility(View.GONE);
		}

		if (enableLoading) {
			RotateAnimation anim = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
			anim.setDuration(1000);
			anim.setRepeatCount(Animation.INFINITE);
			anim.setInterpolator(new LinearInterpolator());
			anim.setFillAfter(true);
			iconLoading.setAnimation(anim);
			iconLoading.setVisibility(View.VISIBLE);
			iconCommon.setVisibility(View.GONE);
		} else {
			iconLoading.setVisibility(View.GONE);
			iconCommon.setVisibility(icon > 0 ? View.VISIBLE : View.GONE);
		}

		popupWindow.setContentView(contentView);

		// Non-Activity contexts are always tried. For an Activity the window is skipped once it is
		// finishing or destroyed, which leaves popupWindow built but not showing, so isShowing()
		// returns false.
		if (!(context instanceof Activity) || (!((Activity) context).isFinishing() && !((Activity) context).isDestroyed())) {
			popupWindow.showAtLocation(contentView, gravity, offsetX, offsetY);
		}
	}

	public void cancel() {
		// Queued HIDE messages are dropped first, so only one is left pending. The hide still runs
		// later on the handler, so isShowing() can stay true until that message is handled.
		mainHandler.removeMessages(HIDE);
		mainHandler.sendEmptyMessage(HIDE);
	}

	public FakeToast duration(long duration) {
		this.duration = duration;
		return this;
	}

	public FakeToast enableLoading() {
		enableLoading = true;
		return this;
	}

	public FakeToast gravity(int gravity) {
		this.gravity = gravity;
		return this;
	}

	public FakeToast icon(int resId) {
		this.icon = resId;
		return this;
	}

	public boolean isShowing() {
		if (popupWindow != null) {
			return popupWindow.isShowing();
		}

		return false;
	}

	public FakeToast message(CharSequence message) {
		this.message = message;
		return this;
	}

	public FakeToast offsetX(int offsetX) {
		this.offsetX = offsetX;
		return this;
	}

	public FakeToast offsetY(int offsetY) {
		this.offsetY = offsetY;
		return this;
	}

	public void show() {
		mainHandler.sendEmptyMessage(SHOW);
		// A duration of zero or less schedules no hide, so the window stays until cancel(). With
		// the default of 1000 the hide runs about one second after this call, counted from posting
		// rather than from when realShow() runs.
		if (duration > 0) {
			mainHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					mainHandler.removeMessages(HIDE);
					mainHandler.sendEmptyMessage(HIDE);
				}
			}, duration);
		}
	}
}
