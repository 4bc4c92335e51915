/*
 * Shows a reminder screen built entirely from Intent extras: the event name, a formatted start
 * time and the current time as hour and minute. The OK and details buttons are wired to listener
 * classes that receive this activity.
 */
package com.sellelor.uc.base.widget;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.widget.TextView;

import com.sellelor.uc.R;
import com.sellelor.uc.base.util.DateTimeUtil;

public class TripAlertActivity extends Activity {
    private TextView notifyText;
    private TextView notifyText2;
    private TextView currentTimeText;
    private TextView okButton;
    private TextView confDetailButton;
    Context activityContext;

    long eventId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityContext = this;
        // Locks the screen to portrait on every API level except 26 (Android 8.0).
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.trip_alert_dialog);
        bindViews();
    }

    private void bindViews() {
        notifyText = (TextView) findViewById(R.id.notify_text);
        notifyText2 = (TextView) findViewById(R.id.notify_text2);
        currentTimeText = (TextView) findViewById(R.id.current_time);
        okButton = (TextView) findViewById(R.id.ok);
        confDetailButton = (TextView) findViewById(R.id.conf_detail);

        // If an extra is missing, the id and both times fall back to 0 and the event name to null.
        // These values go straight into the formatting calls below.
        eventId = getIntent().getLongExtra("extra_event_id", 0);

        String eventName = getIntent().getStringExtra("extra_eventname");

        long currentTime = getIntent().getLongExtra("extra_current_datetime", 0l);

        long startTime = getIntent().getLongExtra("extra_datetime", 0l);
        String startTimeText = DateTimeUtil.formatDurationText(startTime, false);
        notifyText.setText(getResources().getString(R.string.uc_conf_trip_remind1_msg, eventName));
        notifyText2.setText(getResources().getString(R.string.uc_conf_trip_remind2_msg, startTimeText));
        // activityContext was set in onCreate before bindViews runs, so it is non-null here.
        String currentTimeStr = DateTimeUtil.formatHourMinute(currentTime, false, activityContext);
        currentTimeText.setText(currentTimeStr);

        okButton.setOnClickListener(new FinishOnClickListener(this));
        confDetailButton.setOnClickListener(new OpenConferenceMsgListener(this));
    }

}
