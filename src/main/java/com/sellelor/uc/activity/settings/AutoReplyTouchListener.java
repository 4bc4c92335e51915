/*
 * Hides the auto-reply screen's smiley panel on any touch, returning false so the touched view
 * still handles the event itself.
 */
package com.sellelor.uc.activity.settings;

import android.view.MotionEvent;
import android.view.View;

class AutoReplyTouchListener implements View.OnTouchListener
{
	final AutoReplyActivity activity;

	AutoReplyTouchListener(AutoReplyActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		activity.smileyPanel.hidden();
		return false;
	}
}
