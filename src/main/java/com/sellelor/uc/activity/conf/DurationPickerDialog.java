/*
 * Wraps a DurationPicker in an AlertDialog whose single positive button reports the chosen hour
 * and minute to an OnDurationSetListener. The initial values passed to the constructor are kept
 * and re-applied whenever the hour or minute data set is replaced. The current values are saved
 * and restored across instance-state changes under the keys "hour" and "minute".
 */
package com.sellelor.uc.activity.conf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.sellelor.uc.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class DurationPickerDialog extends AlertDialog implements DialogInterface.OnClickListener,
        DurationPicker.OnDurationChangedListener {

    private static final String HOUR = "hour";
    private static final String MINUTE = "minute";

    private DurationPicker mDurationPicker;
    private OnDurationSetListener mCallBack;
    
    int mInitialHour;
    int mInitialMinute;
    
    /**
     * The callback interface used to indicate the user is done filling in
     * the time (they clicked on the positive button).
     */
    public interface OnDurationSetListener {

        /**
         * @param view The view associated with this listener.
         * @param hourOfDay The current hour that was set.
         * @param minute The current minute that was set.
         */
        void onDurationSet(DurationPicker view, int hourOfDay, int minute);
    }

    /**
     * @param context Parent.
     * @param hourOfDay The initial hour.
     * @param minute The initial minute.
     * @param callBack How parent is notified.
     */
    protected DurationPickerDialog(Context context,
    								 int hourOfDay, int minute,
    								 OnDurationSetListener callBack) {
        super(context);
          
        mInitialHour = hourOfDay;
        mInitialMinute = minute;
        mCallBack = callBack;
 
        setCanceledOnTouchOutside(true);
        setIcon(0);
        setTitle(R.string.add_confrence_duration_dialog_title);

        setButton(DialogInterface.BUTTON_POSITIVE, context.getText(R.string.common_complete_btn_title), this);

        LayoutInflater inflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.duration_picker_dialog, null);
        setView(view);

        // Initial values are applied before the dialog registers itself as listener, so these two
        // calls notify only the picker's no-op listener.
        mDurationPicker = (DurationPicker) view.findViewById(R.id.durationPicker);
        mDurationPicker.setCurrentHour(mInitialHour);
        mDurationPicker.setCurrentMinute(mInitialMinute);
        mDurationPicker.setOnDurationChangedListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(DialogInterface dialog, int which) {
        if (mCallBack != null) {
            // Clearing focus ends any text editing in the spinners before the values are read; the
            // listener gets parsed values, not indices.
            mDurationPicker.clearFocus();
            mCallBack.onDurationSet(mDurationPicker, mDurationPicker.getCurrentHour(),
                    mDurationPicker.getCurrentMinute());
        }
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    /**
     * Left empty, so changes are reported only when the positive button is pressed.
     */
    @Override
    public void onDurationChanged(DurationPicker view, int hourOfDay, int minute) {
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        int hour = savedInstanceState.getInt(HOUR);
        int minute = savedInstanceState.getInt(MINUTE);
        mDurationPicker.setCurrentHour(hour);
        mDurationPicker.setCurrentMinute(minute);
    }

    @Override
    public Bundle onSaveInstanceState() {
        Bundle state = super.onSaveInstanceState();
        // Parsed values are saved, and onRestoreInstanceState turns them back into indices through
        // setCurrentHour and setCurrentMinute; with the default minute labels, 45 is restored as
        // index 3.
        state.putInt(HOUR, mDurationPicker.getCurrentHour());
        state.putInt(MINUTE, mDurationPicker.getCurrentMinute());
        return state;
    }
    
    public void setHoursDataSet(int minIndex, int maxIndex, String[] values) {
    	if (mDurationPicker != null) { //update value
    		mDurationPicker.setHoursDataSet(minIndex, maxIndex, values);
    		// Re-selects the initial hour under the new labels; if it is not among them, index 0
    		// is chosen.
    		mDurationPicker.setCurrentHour(mInitialHour);
    	}
    }

    public void setMinutesDataSet(int minIndex, int maxIndex, String[] values) {
    	if (mDurationPicker != null) { //update value
    		mDurationPicker.setMinutesDataSet(minIndex, maxIndex, values);
    		mDurationPicker.setCurrentMinute(mInitialMinute);
    	}
    }
    
    /**
     * Does not change mInitialHour or mInitialMinute, so a later data-set call moves the picker
     * back to the initial values.
     */
    public void upDateDuration(int hour, int minute) {
    	mDurationPicker.setCurrentHour(hour);
        mDurationPicker.setCurrentMinute(minute);
    }



}
