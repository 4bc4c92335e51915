/*
 * Passes the picked hour and minute straight to the activity's onDurationSet, with null in place
 * of the picker view.
 */
package com.sellelor.uc.activity.conf;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

class EditConferTimeSetListener implements TimePickerDialog.OnTimeSetListener
{
    final EditConferTimeActivity activity;

    EditConferTimeSetListener(EditConferTimeActivity activity)
    {
        this.activity = activity;
    }


    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute)
    {
        this.activity.onDurationSet(null, hourOfDay, minute);
    }
}
