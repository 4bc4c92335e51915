/*
 * Provides a duration chooser made of two NumberPickers, one for hours and one for minutes,
 * inflated into this frame. Each spinner's value is an index. When a string array is installed for
 * a spinner, getCurrentHour and getCurrentMinute parse the string at that index. setCurrentHour
 * and setCurrentMinute search the array for the value to find its index, falling back to index 0.
 * Callers can replace either array and its index range through the data-set setters. Each
 * setCurrent call reports the new spinner indices to the registered listener.
 */
package com.sellelor.uc.activity.conf;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import com.sellelor.uc.R;
import com.sellelor.uc.base.log.LogUtil;

/**
 *  @Description:  会议时长选择
 */
public class DurationPicker extends FrameLayout {
    private static final String TAG = "DurationPicker";

    /**
     * A callback interface for updating input duration when time is
     * changed.
     */
    public interface OnDurationChangedListener {

        /**
         * @param view The view associated with this listener.
         * @param hourOfDay The current hour.
         * @param minuteOfHour The current minute.
         */
        void onDurationChanged(DurationPicker view, int hourOfDay, int minuteOfHour);
    }

    /**
     * Default listener that ignores changes; the constructor installs it so mCallBack starts
     * non-null.
     */
    private static class NoOpChangeListener implements OnDurationChangedListener {
        public void onDurationChanged(DurationPicker view, int hourOfDay, int minuteOfHour) {}
    }

    private NumberPicker mHourSpinner;
    private NumberPicker mMinuteSpinner;

    private EditText mHourSpinnerInput;
    private EditText mMinuteSpinnerInput;

    private OnDurationChangedListener mCallBack;
    private OnDurationChangedListener NO_OP_CHANGE_LISTENER = new NoOpChangeListener();
    private String[] mHourStrings;
    private String[] mMinuteStrings;
    
    public DurationPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.duration_picker, this, true);

        // Default minute labels: index 5 reads back as 15 through getCurrentMinute, while
        // setCurrentMinute(15) picks the first match, index 1.
        mMinuteStrings = new String[]{"0", "15", "30", "45", "0", "15" ,"30", "45"};

        mHourSpinner = (NumberPicker) findViewById(R.id.duration_picker_hour);
        mHourSpinner.setMinValue(0);
        mHourSpinner.setMaxValue(23);
        // Finds the picker's inner text field by scanning its children; the last EditText found
        // wins. The layout must provide one, or setImeOptions below throws a NullPointerException.
        for (int i = 0; i < mHourSpinner.getChildCount(); i++) {
            View child = mHourSpinner.getChildAt(i);
            if (child instanceof EditText) {
                mHourSpinnerInput = (EditText) child;
            }
        }
        mHourSpinnerInput.setImeOptions(EditorInfo.IME_ACTION_NEXT);

        mMinuteSpinner = (NumberPicker) findViewById(R.id.duration_picker_minute);
        for (int i = 0; i < mMinuteSpinner.getChildCount(); i++) {
            View child = mMinuteSpinner.getChildAt(i);
            if (child instanceof EditText) {
                mMinuteSpinnerInput = (EditText) child;
            }
        }
        mMinuteSpinnerInput.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        // Labels are set before the range, and the range covers exactly the eight labels, indices
        // 0 to 7.
        mMinuteSpinner.setDisplayedValues(mMinuteStrings);
        mMinuteSpinner.setMinValue(0);
        mMinuteSpinner.setMaxValue(mMinuteStrings.length - 1);
        
       setOnDurationChangedListener(NO_OP_CHANGE_LISTENER);
    }


    /**
     * Gets current hour.
     */
    public int getCurrentHour() {
    	// The spinner value is used directly as an index into mHourStrings; with no array, the raw
    	// spinner value is returned.
    	return ((mHourStrings == null) ? mHourSpinner.getValue()
                : Integer.parseInt(mHourStrings[mHourSpinner.getValue()]));
    }

    /**
     * Gets current minute.
     */
    public int getCurrentMinute() {
         return ((mMinuteStrings == null) ? mMinuteSpinner.getValue()
                : Integer.parseInt(mMinuteStrings[mMinuteSpinner.getValue()]));
    }

    public int indexOfHoursString(String hoursString) {
        if (hoursString == null) return -1;
        if (mHourStrings == null) return -1;

        int hourOfDay = -1;
        int N = mHourStrings.length;
        for (int i=0; i<N; i++) {
            // Exact string match only, so "7" does not find "07"; the first matching index is
            // returned, or -1 if none matches.
            if (hoursString.equals(mHourStrings[i])) {
                hourOfDay = i;
                break;
            }
        }

        return hourOfDay;
    }

    public int indexOfMinutesString(String minuteString) {
        if (minuteString == null) return -1;
        if (mMinuteStrings == null) return -1;

        int minuteOfHour = -1;
        int N = mMinuteStrings.length;

        String repl1 = null;
        // A one-character minute is also tried with a leading zero, so "5" matches either "5" or
        // "05".
        if (minuteString.length() == 1) {
            repl1 = "0"+minuteString;
        }

        for (int i=0; i<N; i++) {
            if (minuteString.equals(mMinuteStrings[i]) ||
                    (repl1 != null && repl1.equals(mMinuteStrings[i]))) {
                minuteOfHour = i;
                break;
            }
        }

        return minuteOfHour;
    }
    
    /**
     * Set the current hour.
     */
    public void setCurrentHour(int currentHour) {
    	if (mHourStrings != null) {
    		int index = indexOfHoursString(String.valueOf(currentHour));
    		// A value missing from the array selects index 0 rather than failing.
    		if (index < 0) { index = 0; }
    		currentHour = index;
    	}
        mHourSpinner.setValue(currentHour);
        // Notify the listener, if one is set
        if (mCallBack != null) {
        	// The listener receives spinner indices, not the parsed hour and minute.
        	mCallBack.onDurationChanged(this, mHourSpinner.getValue(), mMinuteSpinner.getValue());
        }
    }

    /**
     * Set the current minute.
     */
    public void setCurrentMinute(int currentMinute) {
    	if (mMinuteStrings != null) {
    		int index = indexOfMinutesString(String.valueOf(currentMinute));
    		if (index < 0) { 
    			index = 0;
    		}
    		currentMinute = index;
    	}
        mMinuteSpinner.setValue(currentMinute);
        if (mCallBack != null) {
        	mCallBack.onDurationChanged(this, mHourSpinner.getValue(), mMinuteSpinner.getValue());
        }
    }

    /**
     * Set the current hour data set.
     */
    public void setHoursDataSet(int minIndex, int maxIndex, String[] values) {
    	LogUtil.info(TAG, "setHoursDataSet, minIndex = %d, maxIndex = %d, values = %s", minIndex, maxIndex, values);
        mHourStrings = values;
        // Replaces only the labels and range. The current value is not changed and the listener is
        // not notified, so callers re-apply a value afterwards, as DurationPickerDialog does.
        mHourSpinner.setDisplayedValues(mHourStrings);
        mHourSpinner.setMinValue(minIndex);
        mHourSpinner.setMaxValue(maxIndex);
    }

    /**
     * Set the current minute data set.
     */
    public void setMinuteString(String[] values) {
        // Swaps only the array used for reading and searching; the spinner keeps showing its
        // previous labels.
        mMinuteStrings = values;
    }
    
    public void setMinutesDataSet(int minIndex, int maxIndex, String[] values) {
    	LogUtil.info(TAG, "setMinutesDataSet, minIndex = %d, maxIndex = %d, values = %s", minIndex, maxIndex, values);
        mMinuteStrings = values;
        mMinuteSpinner.setDisplayedValues(mMinuteStrings);
        mMinuteSpinner.setMinValue(minIndex);
        mMinuteSpinner.setMaxValue(maxIndex);
    }
    
    /**
     * Sets the callback that indicates the current time is changed.
     */
    public void setOnDurationChangedListener(OnDurationChangedListener callBack) {
        mCallBack = callBack;
    }
}
