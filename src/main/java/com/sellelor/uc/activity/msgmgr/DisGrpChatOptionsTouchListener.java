/*
 * Consumes touch-down events while the activity reports the group as unavailable, so the press
 * never reaches the view; every other event passes through.
 */
package com.sellelor.uc.activity.msgmgr;

import android.view.MotionEvent;
import android.view.View;

class DisGrpChatOptionsTouchListener implements View.OnTouchListener
{
	final DisGrpChatOptionsActivity activity;
	
	DisGrpChatOptionsTouchListener(DisGrpChatOptionsActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		if(event.getAction() == MotionEvent.ACTION_DOWN && activity.isGroupUnavailable()){
			return true;
		}
		
		return false;
	}

}
