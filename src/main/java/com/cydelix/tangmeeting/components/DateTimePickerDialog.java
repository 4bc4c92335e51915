/*
 * Builds an AlertDialog holding a date picker and a 24-hour time picker, both preset to the
 * current moment, and keeps its title in step with the chosen date, weekday and time.
 * dateTimePicKDialog inflates the layout, calls init to preset the pickers, shows the dialog, then
 * calls onDateChanged once so the title and dateTime are filled before any user input. Each later
 * picker change also goes through onDateChanged, and the positive button hands the last dateTime
 * to the registered OnDateTimeSelected listener.
 */
package com.cydelix.tangmeeting.components;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import com.cydelix.tangmeeting.R;
import com.cydelix.tangmeeting.util.Constant;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 带日期与时间的选择Dialog
 */
public class DateTimePickerDialog implements DatePicker.OnDateChangedListener, TimePicker.OnTimeChangedListener {

    private DatePicker datePicker;
    private TimePicker timePicker;
    private AlertDialog alertDialog;
    /**
     * Title used when the dialog is built; onDateChanged replaces it right after show.
     */
    private String initDateTime;
    private Activity activity;
    private String mTitle = "";
    /**
     * Last composed date and time; written only by onDateChanged and read by the positive button.
     */
    private Date dateTime;


    public void setListener(OnDateTimeSelected listener) {
        this.mListener = listener;
    }

    /**
     * Optional; when null the positive button just closes the dialog.
     */
    private OnDateTimeSelected mListener = null;

    public DateTimePickerDialog(Activity activity, String title) {
        this.activity = activity;
        mTitle = title;
    }

    /**
     * 日期改变时触发事件
     */
    @Override
    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // The callback arguments are ignored and the value is rebuilt from both pickers, so a date
        // change keeps the chosen time and a time change keeps the date; seconds and milliseconds
        // stay at the current clock values.
        Calendar calendar = Calendar.getInstance();
        calendar.set(datePicker.getYear(), datePicker.getMonth(),
                datePicker.getDayOfMonth(), timePicker.getCurrentHour(),
                timePicker.getCurrentMinute());
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday and is used directly as the index
        // into Constant.WEEK_DAYS.
        int week = calendar.get(Calendar.DAY_OF_WEEK);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        dateTime = calendar.getTime();
        String strDate = dateFormat.format(dateTime);
        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
        // Needs alertDialog and both pickers, so this only works once dateTimePicKDialog has built
        // them; the title is mTitle followed directly by yyyy-MM-dd, the weekday and HH:mm.
        alertDialog.setTitle(mTitle + strDate + " " + Constant.WEEK_DAYS[week] + " " + timeFormat.format(calendar.getTime()));

    }


    /**
     * 时间改变时触发事件
     */
    @Override
    public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
        // Placeholder arguments are enough because onDateChanged reads the pickers itself.
        onDateChanged(null, 0, 0, 0);
    }

    /**
     * 初始化日期和时间设置
     */
    public void init(DatePicker datePicker, TimePicker timePicker) {
        Calendar calendar = Calendar.getInstance();
        // Built from raw Calendar fields; it is only the first title, overwritten by the
        // onDateChanged call after show.
        initDateTime = calendar.get(Calendar.YEAR) + "-" + calendar.get(Calendar.MONTH) + "-"
                + calendar.get(Calendar.DAY_OF_MONTH) + " "
                + calendar.get(Calendar.HOUR_OF_DAY) + ":" + calendar.get(Calendar.MINUTE)
                + calendar.get(Calendar.SECOND);
        // Passing this registers the date-change callback in the same call that sets the initial
        // date.
        datePicker.init(calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH), this);
        // The time listener is attached only after init returns, so presetting hour and minute
        // here fires no callback while alertDialog is still null.
        timePicker.setCurrentHour(calendar.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(calendar.get(Calendar.MINUTE));
    }

    /**
     * 弹出日期时间选择对话框
     */
    public AlertDialog dateTimePicKDialog() {
        Calendar calendar = Calendar.getInstance();
        LinearLayout dateTimeLayout = (LinearLayout) activity
                .getLayoutInflater().inflate(R.layout.gnet_layout_dialog_datetime, null);
        datePicker = (DatePicker) dateTimeLayout.findViewById(R.id.datepicker);
        timePicker = (TimePicker) dateTimeLayout.findViewById(R.id.timepicker);
        init(datePicker, timePicker);
        // 24-hour mode matches the HH:mm pattern used in the title.
        timePicker.setIs24HourView(true);
        timePicker.setOnTimeChangedListener(this);
        DialogInterface.OnClickListener dialogInterfaceListener = new DialogInterface.OnClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                // dateTime was already set by the onDateChanged call that follows show, so this
                // path never hands the listener a null.
                if (mListener != null) {
                    mListener.selectedDateTime(dateTime);
                }
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        };
        // The cancel button only records the click; AlertDialog closes the dialog on its own.
        DialogInterface.OnClickListener dialogInterfaceCancel = new DialogInterface.OnClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        };

        alertDialog = new AlertDialog.Builder(activity)
                .setTitle(initDateTime)
                .setView(dateTimeLayout)
                .setPositiveButton(activity.getString(R.string.gnet_meeting_setting), dialogInterfaceListener)
                .setNegativeButton(activity.getString(R.string.gnet_cancel), dialogInterfaceCancel).show();
        // Fills in the real title and dateTime now that alertDialog exists; without it dateTime
        // would be null if the user confirms without touching the pickers.
        onDateChanged(null, 0, 0, 0);
        return alertDialog;
    }


}
