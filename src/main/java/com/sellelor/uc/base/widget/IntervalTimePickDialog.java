/*
 * A time picker dialog whose minute wheel moves in fixed steps. The wheel holds step indices, not
 * minutes: the constructors pass minute / increment, and onClick and onTimeChanged multiply by
 * increment again. onCreate finds the platform's internal minute picker by reflection and relabels
 * it. When hour 23 is chosen, the minutes stop at 30.
 */
package com.sellelor.uc.base.widget;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import com.sellelor.uc.base.log.LogUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class IntervalTimePickDialog extends TimePickerDialog {
    private final String TAG = IntervalTimePickDialog.class.getSimpleName();
    private static final int SPECIAL_HOUR = 23;

    private final OnTimeSetListener mCallback;

    private final int increment;

    /**
     * Holds the hour from the previous onTimeChanged, so the minute wheel is rebuilt only when
     * hour 23 is entered or left.
     */
    private int preHourOfDay;
    private int hourOfDay;
    private android.widget.NumberPicker mMinuteSpinner;
    private android.widget.TimePicker mTimePicker;
    private boolean isStandard = true;

    public IntervalTimePickDialog(Context context, OnTimeSetListener callBack, int hourOfDay, int minute,
            boolean is24HourView, int increment) {
        super(context, callBack, hourOfDay, minute / increment, is24HourView);
        preHourOfDay = hourOfDay;
        this.hourOfDay = hourOfDay;
        mCallback = callBack;
        this.increment = increment;
    }

    public IntervalTimePickDialog(Context context, int themeResId, OnTimeSetListener callBack, int hourOfDay,
            int minute, boolean is24HourView, int increment) {
        super(context, themeResId, callBack, hourOfDay, minute / increment, is24HourView);
        preHourOfDay = hourOfDay;
        this.hourOfDay = hourOfDay;
        mCallback = callBack;
        this.increment = increment;
    }

    /**
     * 更新分钟的选择器
     * 
     * @param isFinite 为true时分钟只显示到30
     */
    private void updateMinuteSpinner(boolean isFinite) {
        if (mMinuteSpinner == null) {
            return;
        }
        // Labels are removed before the range changes and set again afterwards, so an old label
        // array is never paired with the new range.
        mMinuteSpinner.setDisplayedValues(null);
        mMinuteSpinner.setMinValue(0);
        int maxMinutes = 60;
        if (isFinite) {
            maxMinutes = 31;
        }
        // The highest index is the number of steps below maxMinutes, minus one. With increment 15,
        // 60 gives 3 (00, 15, 30, 45) and 31 gives 2 (00, 15, 30), which matches the labels built
        // below.
        mMinuteSpinner.setMaxValue(maxMinutes / increment - (maxMinutes % increment == 0 ? 1 : 0));
        List<String> displayedValues = new ArrayList<String>();
        for (int i = 0; i < maxMinutes; i += increment) {
            displayedValues.add(String.format("%02d", i));
        }
        mMinuteSpinner.setDisplayedValues(displayedValues.toArray(new String[0]));
    }

    /**
     * 处理点击事件
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Reports the hour and the minute index times increment; index 2 at increment 15 is minute
        // 30. Nothing is reported if the internal picker was not found.
        if (which == BUTTON_NEGATIVE) {
            cancel();
        } else if (mCallback != null && mTimePicker != null) {
            mTimePicker.clearFocus();
            mCallback.onTimeSet(mTimePicker, mTimePicker.getCurrentHour(), mTimePicker.getCurrentMinute() * increment);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Internal view ids are looked up by name. If the lookup fails, the error is logged
            // and the wheel keeps its platform range.
            Class<?> classForName = Class.forName("com.android.internal.R$id");
            Field timePickerField = classForName.getField("timePicker");
            mTimePicker = (android.widget.TimePicker) findViewById(timePickerField.getInt(null));
            Field minuteField = classForName.getField("minute");
            mMinuteSpinner = (android.widget.NumberPicker) mTimePicker.findViewById(minuteField.getInt(null));
            if (mMinuteSpinner != null) {
                updateMinuteSpinner((hourOfDay == SPECIAL_HOUR));
            } else {
                LogUtil.error(TAG, "get NumberPicker mMinuteSpinner failed");
            }
        } catch (Exception e) {
            LogUtil.error(TAG, "Create interval timerPickDialog exception:"+e);
        }

    }

    @Override
    protected void onStop() {
    }

    @Override
    public void onTimeChanged(android.widget.TimePicker view, int hourOfDay, int minute) {

        // The wheel value is an index, so the platform dialog receives index times increment.
        super.onTimeChanged(view, hourOfDay, minute * increment);
        try {
            // Rebuilds the wheel only when crossing into or out of hour 23; moves on the same side
            // leave it as it is.
            if (preHourOfDay != SPECIAL_HOUR && hourOfDay == 23) {
                updateMinuteSpinner(true);
            } else if (preHourOfDay == SPECIAL_HOUR && hourOfDay != SPECIAL_HOUR) {
                updateMinuteSpinner(false);
            }
        } catch (Exception e) {
            LogUtil.warn(TAG, "onTimeChanged -> ", e);
            // On failure, the full-hour range is restored.
            updateMinuteSpinner(false);
        }
        preHourOfDay = hourOfDay;
    }

    @Override
    public void updateTime(int hourOfDay, int minuteOfHour) {
        super.updateTime(hourOfDay, minuteOfHour);
    }

}
