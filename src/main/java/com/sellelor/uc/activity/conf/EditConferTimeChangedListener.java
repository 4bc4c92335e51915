/*
 * Applies a start time picked in the time picker to the edit activity. It updates the start label
 * and its tag, recomputes the start and end times in seconds, and scrolls the time line to the new
 * start.
 */
package com.sellelor.uc.activity.conf;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.TimePickerDialog;
import android.os.Build;
import android.widget.TimePicker;

import com.sellelor.uc.view.TimeLineScrollView;

import java.util.Calendar;
import java.util.Locale;

class EditConferTimeChangedListener implements TimePickerDialog.OnTimeSetListener
{
    final EditConferTimeActivity activity;

    EditConferTimeChangedListener(EditConferTimeActivity activity)
    {
        this.activity = activity;
    }


    @TargetApi(26)
    @Override
    @SuppressLint({"DefaultLocale"})
    public void onTimeSet(TimePicker view, int hourOfDay, int minute)
    {
        String minStr;
        // The minute is zero-padded to two digits, so 5 becomes 05. From API 26 the
        // display-category locale is used, and on older versions the default locale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            minStr = String.format(Locale.getDefault(Locale.Category.DISPLAY), "%02d", Integer.valueOf(minute));
        }
        else
        {
            minStr = String.format(Locale.getDefault(), "%02d", Integer.valueOf(minute));
        }
        // The hour is not padded, so 9 and 5 give the label 9:05.
        String time = String.format("%s:%s", hourOfDay, minStr);
        this.activity.startTimeTv.setText(time);
        // The tag keeps the minute unpadded, so the same pick is tagged 9:5.
        this.activity.startTimeTv.setTag(String.format("%s:%s", hourOfDay, minute));

        Calendar setCalendar = Calendar.getInstance();
        // startTime is held in seconds and is scaled to milliseconds. The date comes from the
        // existing start, and only the hour and minute change.
        setCalendar.setTimeInMillis(this.activity.startTime * 1000L);
        //设置新时间
        setCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        setCalendar.set(Calendar.MINUTE, minute);
        this.activity.startTime = (setCalendar.getTimeInMillis() / 1000L);
        // meetingDuration is in minutes: a 30 minute meeting starting at s seconds ends at s +
        // 1800.
        this.activity.endTime = (this.activity.startTime + 60 * this.activity.meetingDuration);

        this.activity.timeLineView.setConfStartTime(this.activity.startTime * 1000L);
        // After the refresh, the parent, which must be a TimeLineScrollView, is scrolled
        // horizontally to the new start position.
        this.activity.timeLineView.refresh();
        ((TimeLineScrollView) this.activity.timeLineView.getParent()).scrollTo(this.activity.timeLineView.getStartPosition(), 0);
    }
}
