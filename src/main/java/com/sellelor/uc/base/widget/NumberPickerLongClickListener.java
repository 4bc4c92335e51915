/*
 * Handles a long press on the same step buttons: hides the keyboard, drops input focus, then calls
 * postChangeCurrentByOneFromLongPress with zero delay, upward for the increment button and
 * downward otherwise.
 */
package com.sellelor.uc.base.widget;

import android.view.View;

import com.sellelor.uc.R;

class NumberPickerLongClickListener implements View.OnLongClickListener
{

	final NumberPicker picker;

	NumberPickerLongClickListener(NumberPicker numberpicker)
	{
		picker = numberpicker;
	}

	@Override
	public boolean onLongClick(View view)
	{
		picker.hideSoftInput();
		picker.mInputText.clearFocus();
		if (view.getId() == R.id.np__increment)
		{
			picker.postChangeCurrentByOneFromLongPress(true, 0L);
		} else
		{
			picker.postChangeCurrentByOneFromLongPress(false, 0L);
		}
		// Returning true consumes the long press, so no ordinary click is also delivered when the
		// finger lifts.
		return true;
	}
}
