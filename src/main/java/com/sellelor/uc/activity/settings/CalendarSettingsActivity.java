/*
 * Shows the calendar settings screen: conference alert time, default meeting duration, participant
 * join advance time, invitation email language, and a link to calendar sync. Most rows open a
 * picker with startActivityForResult under its own request code, and onActivityResult sends the
 * returned value to the matching setter. Each setter stores the raw value in a field, so the next
 * picker opens on it, and shows the label at the same index in a parallel resource array. onCreate
 * must run in this order: the layout, then initData (finds views, starts two background tasks),
 * then initListener, then the local broadcast receiver.
 */
package com.sellelor.uc.activity.settings;

import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellelor.common.baselib_tmp.ui.TitleBar;
import com.sellelor.uc.R;
import com.sellelor.uc.activity.BaseActivity;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.BroadcastHelper;
import com.sellelor.uc.base.util.ExecutorUtil;
import com.sellelor.uc.biz.settings.UserInfo;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class CalendarSettingsActivity extends BaseActivity implements View.OnClickListener
{
    Context context;
    /**
     * Parallel to alertDescriptions: entry i of one matches entry i of the other. Both are filled
     * in initData from the conf_alert resource arrays.
     */
    private int[] alertValues;
    private String[] alertDescriptions;
    /** 会议进场提醒时长 */
    private int confAlertMinutes;
    /** 会议默认时长 */
    private int defaultDurationMinutes;
    /**
     * Raw string value from the participant_join_value array. It is sent back to the picker when
     * the row is clicked.
     */
    private String participantJoinTime;

    private BroadcastReceiver confAlertReceiver;

    private TitleBar titleBar;
    private RelativeLayout defaultDurationLayout;
    private RelativeLayout confAlertLayout;
    private RelativeLayout participantJoinLayout;
    private TextView confAlertTimeText, defaultDurationText, participantAdvanceText;
    private RelativeLayout emailSettingLayout;//邮件设置
    private RelativeLayout calendarSyncLayout;//日历同步
    private TextView emailLangText;
    /**
     * Keyed by setting type, such as "email_lang" and "advance_hours". While it is null, email
     * results are ignored and a click sends -1.
     */
    ContentValues emailSettingValues;


    /**
     * 设置会议提醒时间
     */
    final void setConfAlertTime(int time)
    {
        // Stored before the lookup, so the picker opens on this value even when no label matches
        // it.
        confAlertMinutes = time;
        String[] descriptions = alertDescriptions;
        int[] times = alertValues;
        // Linear search over the parallel arrays. For example, if time equals alertValues[2],
        // descriptions[2] is shown.
        for (int i = 0; i < times.length; i++)
        {
            if (time == times[i])
            {
                confAlertTimeText.setText(descriptions[i]);
                return;
            }
        }
        // With no match, the second label (index 1) is shown, so conf_alert needs at least two
        // entries.
        confAlertTimeText.setText(descriptions[1]);
    }

    /**
     * 设置会议默认时长
     */
    final void setDefaultDuration(int duration)
    {
        defaultDurationMinutes = duration;
        // Unlike the alert arrays, these are read from resources on every call.
        String[] descriptions = getResources().getStringArray(R.array.meeting_duration_des);
        int[] times = getResources().getIntArray(R.array.meeting_duration_value);
        for (int i = 0; i < times.length; i++)
        {
            if (duration == times[i])
            {
                defaultDurationText.setText(descriptions[i]);
                return;
            }
        }
        // With no match, the first label is shown. This includes the -1 that onActivityResult
        // passes when the extra is missing.
        defaultDurationText.setText(descriptions[0]);
    }

    /**
     * 初始化数据
     */
    private void initData()
    {
        // These arrays must be loaded before setConfAlertTime runs, because it indexes them.
        alertDescriptions = getResources().getStringArray(R.array.conf_alert);
        alertValues = getResources().getIntArray(R.array.conf_alert_value);
        defaultDurationLayout = (RelativeLayout) findViewById(R.id.calendar_default_duration_rl);
        participantJoinLayout = (RelativeLayout) findViewById(R.id.participant_join_duration);
        confAlertLayout = (RelativeLayout) findViewById(R.id.conf_alert);
        emailSettingLayout = (RelativeLayout) findViewById(R.id.email_setting_rl);
        calendarSyncLayout = (RelativeLayout) findViewById(R.id.calendar_sync_rl);
        confAlertTimeText = (TextView) findViewById(R.id.conf_alert_time);
        defaultDurationText = (TextView) findViewById(R.id.conf_default_duration_tv);
        participantAdvanceText = (TextView) findViewById(R.id.participant_advance_time_tv);
        emailLangText = (TextView) findViewById(R.id.tv_email);
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setTitle(R.string.uc_setting_calendar_label);

        // Both tasks run on the shared default executor. Their callbacks are given this activity
        // so the results can update the screen.
        SyncSettingsTask syncTask = new SyncSettingsTask(new CalendarSettingsCallback(this), null);
        syncTask.executeOnExecutor(ExecutorUtil.DEFAULT_EXECUTOR);

        LoadTask task = new LoadTask(0);
        task.setCallback(new CalendarLoadCallback(CalendarSettingsActivity.this));
        task.executeOnExecutor(ExecutorUtil.DEFAULT_EXECUTOR);
        UserInfo userInfo = SessionManager3.getInstance().getUserInfo();
        // For a locked product the participant join row is hidden. Its click listener is still set
        // in initListener.
        if (userInfo != null && userInfo.isLockedProduct())
        {
            participantJoinLayout.setVisibility(View.GONE);
            LogUtil.info("CalendarSettingsActivit", "initData -> free user, hide participantTimeRl");
        }
    }

    private void initListener()
    {
        // Needs the views found in initData, so initListener must run after it.
        defaultDurationLayout.setOnClickListener(this);
        confAlertLayout.setOnClickListener(this);
        emailSettingLayout.setOnClickListener(this);
        calendarSyncLayout.setOnClickListener(this);

        participantJoinLayout.setOnClickListener(this);
    }

    private void registerReceiver()
    {
        confAlertReceiver = new ConfAlertTimeReceiver(this);
        final IntentFilter filter = new IntentFilter("com.sellelor.uc.action.confAlertTime");
        BroadcastHelper.registerLocalReceiver(confAlertReceiver, filter);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or a missing Intent leaves every value unchanged.
        if (resultCode != RESULT_OK || data == null)
        {
            LogUtil.warn("CalendarSettingsActivit", "invalid resultCode from activity result");
            return;
        }

        // The request codes match onClick: 1 email language, 2 default duration, 3 alert time, 4
        // participant join.
        switch (requestCode)
        {
            case 2:
                // Unlike case 3, a missing extra (-1) is passed on here and shows the first
                // duration label.
                setDefaultDuration(data.getIntExtra("extra_data", -1));
                break;
            case 3:
                int time = data.getIntExtra("extra_data", -1);
                if (time != -1)
                {
                    setConfAlertTime(time);
                }
                break;
            case 1:
                // Without stored email settings the result has nowhere to go and is dropped.
                if (emailSettingValues == null)
                {
                    return;
                }
                String type = data.getStringExtra("extra_conf_setting_type");
                int value = data.getIntExtra("extra_conf_setting_value", 0);
                // Stores the value under the type key the picker returned. showEmailLang then
                // refreshes the email language text and the participant join text from the same
                // values.
                emailSettingValues.put(type, value);
                showEmailLang(emailSettingValues);
                break;

            case 4:
                setParticipantJoinTime(data.getStringExtra("extra_setting_participant_join_time"));
                break;

        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v)
    {
        int viewId = v.getId();
        if (viewId == R.id.calendar_default_duration_rl)
        {
            // All three picker rows open ConfAlertActivity. The type extra is 2 for duration and 3
            // for participant join; the alert row sends no type extra.
            Intent intent = new Intent(this, ConfAlertActivity.class);
            intent.putExtra("extra_conf_properties_type", 2);
            intent.putExtra("extra_data", defaultDurationMinutes);
            startActivityForResult(intent, 2);
        }
        else if (viewId == R.id.conf_alert)
        {
            Intent intent = new Intent(this, ConfAlertActivity.class);
            intent.putExtra("extra_data", confAlertMinutes);
            startActivityForResult(intent, 3);
        }
        else if (viewId == R.id.participant_join_duration)
        {
            Intent intent = new Intent(this, ConfAlertActivity.class);
            intent.putExtra("extra_setting_participant_join_time", participantJoinTime);
            intent.putExtra("extra_conf_properties_type", 3);
            startActivityForResult(intent, 4);
        }
        else if (viewId == R.id.email_setting_rl)
        {
            Intent intent = new Intent(this, ConfSettingDetailActivity.class);
            int value;
            // Sends -1 when no settings are loaded or no "email_lang" entry exists.
            if (emailSettingValues == null || emailSettingValues.getAsInteger("email_lang") == null)
            {
                value = -1;
            }
            else
            {
                value = emailSettingValues.getAsInteger("email_lang");
            }

            intent.putExtra("extra_conf_setting_type", "email_lang");
            intent.putExtra("extra_conf_setting_value", value);

            LogUtil.info("CalendarSettingsActivit", "type-->" + "email_lang" + " value-->" + value);
            startActivityForResult(intent, 1);
        }
        else if (viewId == R.id.calendar_sync_rl)
        {
            startActivity(new Intent(this, CalendarSyncActivity.class));
        }
        // Runs after every branch, including clicks on views not listed above.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * @see com.sellelor.uc.activity.BaseActivity#onCreate(android.os.Bundle)
     */
    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.calendar_setting_layout);

        initData();
        initListener();
        // The receiver listens on the local broadcast action "com.sellelor.uc.action.confAlertTime".
        // It is unregistered in onDestroy.
        registerReceiver();
    }

    /**
     * @see com.sellelor.uc.activity.BaseActivity#onDestroy()
     */
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        BroadcastHelper.unregisterReceiver(confAlertReceiver);
    }

    /**
     * Language 1 and 2 each have their own label. Any other value, including -1 for a missing
     * entry, shows the third label. The participant join time is then taken from the same values.
     */
    void showEmailLang(ContentValues values)
    {
        if (values == null)
        {
            return;
        }

        Integer emailLangValue = values.getAsInteger("email_lang");
        int emailLang = emailLangValue == null ? -1 : emailLangValue;
        if (emailLang == 1)
        {
            emailLangText.setText(getString(R.string.conf_invite_email_lang_1));
        }
        else if (emailLang == 2)
        {
            emailLangText.setText(getString(R.string.conf_invite_email_lang_2));
        }
        else
        {
            emailLangText.setText(getString(R.string.conf_invite_email_lang_3));
        }

        String participantJoinTime = values.getAsString("advance_hours");
        setParticipantJoinTime(participantJoinTime);

    }

    /**
     * Matches by string equality against participant_join_value and falls back to the first label
     * when no entry matches.
     */
    private void setParticipantJoinTime(String timeValue)
    {
        participantJoinTime = timeValue;
        String[] descriptions = getResources().getStringArray(R.array.participant_join_des);
        String[] values = getResources().getStringArray(R.array.participant_join_value);
        for (int i = 0; i < values.length; i++)
        {
            if (timeValue.equals(values[i]))
            {
                participantAdvanceText.setText(descriptions[i]);
                return;
            }
        }
        participantAdvanceText.setText(descriptions[0]);
    }
}
