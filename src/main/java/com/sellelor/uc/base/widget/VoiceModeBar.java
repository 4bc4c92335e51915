/*
 * Shows a short-lived banner with an earphone or speaker icon and message. initEarphoneMode and
 * switchEarphoneMode each set the matching icon and text, using different message strings, and
 * then call show with a 3000 ms timeout. show makes the bar visible and schedules a HideBarTask
 * through TimerUtil2. delayTask holds at most one pending task at a time.
 */
package com.sellelor.uc.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellelor.uc.R;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.TimerUtil2;

public class VoiceModeBar extends RelativeLayout {

	private static final String TAG = "EarphoneBarWidget";

	private ImageView modeIcon;
	private TextView modeTV;

	private static final int DEFAULT_DISPLAY_TIME = 3000;

	public VoiceModeBar(Context context) {
		this(context, null);
	}

	public VoiceModeBar(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public VoiceModeBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		LayoutInflater.from(context).inflate(R.layout.common_earphone_bar, this, true);
		init();
	}

	private void init() {
		this.modeIcon = (ImageView) findViewById(R.id.common_earphone_bar_iv);
		this.modeTV = (TextView) findViewById(R.id.common_earphone_bar_tv);
	}

	public void initEarphoneMode(boolean isEarphoneMode) {
		LogUtil.debug(TAG, "initEarphoneMode->isEarphoneMode = %b", isEarphoneMode);

		if(isEarphoneMode) {
			modeIcon.setImageResource(R.drawable.chat_earphone_icon);
			modeTV.setText(R.string.chat_voice_earphone_msg);
		}else {
			modeIcon.setImageResource(R.drawable.chat_speaker_icon);
			modeTV.setText(R.string.chat_voice_speaker_msg);
		}

		show(DEFAULT_DISPLAY_TIME);
	}
	
	/**
	 * Any pending task is cancelled before a new one is posted, so each call restarts the
	 * countdown. For example, a switch made 1000 ms after init keeps the bar up until 3000 ms
	 * after the switch. A duration of 0 or less posts nothing, so the bar stays visible.
	 */
	public void show(int duration){
		setVisibility(View.VISIBLE);
		if(delayTask != null){
			TimerUtil2.removeTask(delayTask);
			delayTask = null;
		}
		if(duration > 0){
			delayTask = new HideBarTask(this);
			TimerUtil2.postTask(delayTask, duration);
		}
	}

	public void switchEarphoneMode(boolean isEarphoneMode) {
		LogUtil.debug(TAG, "switchEarphoneMode->isEarphoneMode = %b", isEarphoneMode);
		if(isEarphoneMode) {
			modeIcon.setImageResource(R.drawable.chat_earphone_icon);
			modeTV.setText(R.string.chat_voice_switch_earphone_msg);
		}else {
			modeIcon.setImageResource(R.drawable.chat_speaker_icon);
			modeTV.setText(R.string.chat_voice_switch_speaker_msg);
		}

		show(DEFAULT_DISPLAY_TIME);
	}

	/**
	 * Holds the pending HideBarTask, or null when none is scheduled; within this class only show
	 * sets or clears it.
	 */
	Runnable delayTask;
}
