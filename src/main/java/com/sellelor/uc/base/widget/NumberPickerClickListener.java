/*
 * Handles a tap on a NumberPicker step button: hides the soft keyboard, drops focus from the text
 * input, then steps the value up by one for the increment button and down for any other view.
 */
package com.sellelor.uc.base.widget;

import android.view.View;

import com.sellelor.uc.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class NumberPickerClickListener implements View.OnClickListener
{

	final NumberPicker picker;

	NumberPickerClickListener(NumberPicker numberpicker)
	{
		picker = numberpicker;
	}

	@Override
	@SensorsDataInstrumented
	public void onClick(View view)
	{
		picker.hideSoftInput();
		picker.mInputText.clearFocus();
		if (view.getId() == R.id.np__increment)
		{
			picker.changeValueByOne(true);
		} else
		{
			picker.changeValueByOne(false);
		}
		// Reports the click to the Sensors Data analytics SDK after the value has changed.
		SensorsDataAutoTrackHelper.trackViewOnClick(view);
	}
}
