/*
 * Shows a full-screen, dimmed popup menu with three actions for one item identified by a long id,
 * and reports the chosen action to one registered listener. The caller calls show with a parent
 * view and an id; the window opens at the bottom of the parent and keeps that id. Each action
 * button goes through callBack, which passes the action constant and the stored id to the listener
 * and then closes the window. Tapping the root layout closes the window without notifying the
 * listener. The visibility setters hide single buttons, and setMuteState switches the mute
 * button's icon and text colour between its pressed and normal looks.
 */
package com.sellelor.sdk.control.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;

import com.sellelor.sdk.control.R;
import com.sellelor.sdk.control.util.DensityUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class MoreActionsPopWin extends PopupWindow {
	/**
	 * These three codes are the values that onMoreClicked receives as its function argument, so a
	 * listener can switch on them.
	 */
	public static final int FUNCTION_KICK_OUT = 0;
	public static final int FUNCTION_MUTE_ALONE = 1;
	public static final int FUNCTION_SET_SPEAKER = 2;

	Button mKickoutConf;
	Button mMuteAlone;
	Button mSetSpeaker;
	/**
	 * Stays 0 until show runs with a non-null parent; after that it holds the id from the most
	 * recent such call.
	 */
	private long mID;
	private Context mContext;
	private onMoreClickListener mListener;

	public MoreActionsPopWin(Context context) {
		this.mContext = context;
		View view = LayoutInflater.from(mContext).inflate(R.layout.gsdk_control_more_actions_item, null);
		mKickoutConf = (Button) view.findViewById(R.id.kickoutConf);
		mMuteAlone = (Button) view.findViewById(R.id.mute_alone);
		mSetSpeaker = (Button) view.findViewById(R.id.set_speaker);
		// The root fills the whole window, so a tap on the dimmed area outside the buttons closes
		// the popup without calling the listener.
		view.findViewById(R.id.root).setOnClickListener(new View.OnClickListener() {
			@Override
			@SensorsDataInstrumented
			public void onClick(View v) {
				dismiss();
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
			}
		});
		mKickoutConf.setOnClickListener(new View.OnClickListener() {
			@Override
			@SensorsDataInstrumented
			public void onClick(View v) {
				callBack(FUNCTION_KICK_OUT);
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
			}
		});
		mMuteAlone.setOnClickListener(new View.OnClickListener() {
			@Override
			@SensorsDataInstrumented
			public void onClick(View v) {
				callBack(FUNCTION_MUTE_ALONE);
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
			}
		});
		mSetSpeaker.setOnClickListener(new View.OnClickListener() {
			@Override
			@SensorsDataInstrumented
			public void onClick(View v) {
				callBack(FUNCTION_SET_SPEAKER);
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
			}
		});
		setOutsideTouchable(true);
		setContentView(view);
		setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setInputMethodMode(INPUT_METHOD_NEEDED);
		setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		setFocusable(true);
		// The alpha byte 0xb0 (176 of 255) gives a partly see-through black that dims the screen
		// behind the menu.
		setBackgroundDrawable(new ColorDrawable(0xb0000000));
	}

	/**
	 * The popup closes even when no listener is set, so a button tap always closes the menu.
	 */
	private void callBack(int function) {
		if (mListener != null) {
			mListener.onMoreClicked(function, mID);
		}
		this.dismiss();
	}

	public long getID() {
		return mID;
	}
	
	public void setKickoutShowState(boolean isShow) {
		mKickoutConf.setVisibility(isShow ? View.VISIBLE : View.GONE);
	}

	public void setListener(onMoreClickListener listener) {
		mListener = listener;
	}

	public void setMuteAloneShowState(boolean isShow) {
		mMuteAlone.setVisibility(isShow ? View.VISIBLE : View.GONE);
	}

	public void setMuteState(boolean isSelected) {
		Drawable drawable;
		if (isSelected) {
			drawable = ContextCompat.getDrawable(mContext, R.drawable.gsdk_control_mute_alone_press);
			mMuteAlone.setTextColor(ContextCompat.getColor(mContext, R.color.gsdk_control_more_menu_text_font_press_color));
		} else {
			drawable = ContextCompat.getDrawable(mContext, R.drawable.gsdk_control_mute_alone_normal);
			mMuteAlone.setTextColor(ContextCompat.getColor(mContext, R.color.gsdk_control_result_view));
		}
		if (drawable != null) {
			// setCompoundDrawables draws the drawable within the bounds it already has, so the
			// bounds are set to the drawable's minimum size first;
			// setCompoundDrawablesWithIntrinsicBounds would not need this step.
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			mMuteAlone.setCompoundDrawables(null, drawable, null, null);
			mMuteAlone.setCompoundDrawablePadding(DensityUtil.instance(mContext).dip2px(10));
		}
	}

	public void setSetSpeakerShowState(boolean isShow) {
		mSetSpeaker.setVisibility(isShow ? View.VISIBLE : View.GONE);
	}

	/**
	 * With a null parent nothing is shown and mID keeps its earlier value, so callBack would
	 * report the previous id.
	 */
	public void show(View parent, long id) {
		if (parent != null) {
			showAtLocation(parent, Gravity.BOTTOM, 0, 0);
			mID = id;
		}
	}

	public interface onMoreClickListener {
		void onMoreClicked(int function, long id);
	}
}
