/*
 * Stores the date picked as a recurring meeting's end, converted to epoch seconds, on the activity
 * and then refreshes the end-time view.
 */
package com.sellelor.uc.activity.conf;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

/**
 * 重复会议截止日期拾取事件监听
 */
class RepeatEndDatePickerListener implements DatePickerDialog.OnDateSetListener {
    final RepeatEndDateActivity activity;

    RepeatEndDatePickerListener(RepeatEndDateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker picker, int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        //通过年，月，日三个参数设置calendar
        calendar.set(year, month, day, 23, 59, 59);
        // The time of 23:59:59 local keeps the whole chosen day inside the range; the month is
        // zero-based in both DatePicker and Calendar, so it passes straight through.
        activity.repeatEndTime = calendar.getTimeInMillis() / 1000;
        activity.updateEndTimeView();
    }
}
