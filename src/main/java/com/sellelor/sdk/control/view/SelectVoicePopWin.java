/*
 * Builds a full-screen, dimmed popup with two image buttons, select_voip and select_pstn. Taps on
 * both go to the one click listener the caller passes in, which can tell them apart by view id.
 * The window takes focus and opens with the select_voice_anim animation style.
 */
package com.sellelor.sdk.control.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.sellelor.sdk.control.R;

public class SelectVoicePopWin extends PopupWindow {
	
	public SelectVoicePopWin(Context context, View.OnClickListener onClickListener) {
		View conentView = LayoutInflater.from(context).inflate(R.layout.gsdk_control_select_voice_pop,
			null);
		ImageView selectVoip = (ImageView) conentView.findViewById(R.id.select_voip);
		ImageView selectPstn = (ImageView) conentView.findViewById(R.id.select_pstn);
		selectVoip.setOnClickListener(onClickListener);
		selectPstn.setOnClickListener(onClickListener);
		// Unlike MoreActionsPopWin, nothing here closes the window on a tap.
		setOutsideTouchable(false);
		setContentView(conentView);
		setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setFocusable(true);
		setBackgroundDrawable(new ColorDrawable(0xb0000000));
		setAnimationStyle(R.style.select_voice_anim);
	}
}
