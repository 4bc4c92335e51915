/*
 * Lets the user choose a reminder time and one weekday rule, then returns them to the caller on
 * leaving. loadReminderSettings reads "remindtime" as seconds since midnight and "extra_voice" as
 * a rule id from the intent. It seeds the TimePicker and builds the week list from two parallel
 * resource arrays. The picker and list callbacks update hour, minute and selectedRule.
 * onBackPressed compares these with the values read at start and sets RESULT_OK with "rule" and
 * "remindtime" only if something changed.
 */
package com.sellelor.uc.activity.contact;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sellelor.imlib.thrift.AlertRuleType;
import com.sellelor.uc.R;
import com.sellelor.uc.activity.BaseActivity;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.DateTimeUtil;
import com.sellelor.uc.base.widget.TimePicker;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SetReminderTimeActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, TimePicker.OnTimeChangedListener
{
    public Context context;
    private ImageView backButton;
    private TextView titleView;
    private ListView weekList;
    private WeekAdapter adapter;
    private TimePicker timePicker;

    /**
     * Current choice, kept in step with the picker by onTimeChanged.
     */
    private int hour;
    private int minute;
    private int selectedRule;
    /**
     * originalRule and originalTime are the values read from the intent; onBackPressed compares
     * against them to decide whether to return a result.
     */
    private int originalRule;
    private int originalTime;
    /**
     * Parallel to the week names: the row at position i has rule id ruleIds[i].
     */
    private int[] ruleIds;

    /**
     * Maps the selected rule id to its AlertRuleType value. The ids are the single bits 1, 2, 4, …
     * 64, standing for Monday through Sunday. Any other id, such as 3 or 0, yields 0.
     */
    private int convertRuleValue(int rule)
    {
        int ruleValue = 0;
        switch (selectedRule)
        {
            case 1:
                ruleValue = AlertRuleType.Monday.getValue();
                break;

            case 2:
                ruleValue = AlertRuleType.Tuesday.getValue();
                break;

            case 4:
                ruleValue = AlertRuleType.Wednesday.getValue();
                break;

            case 8:
                ruleValue = AlertRuleType.Thursday.getValue();
                break;

            case 16:
                ruleValue = AlertRuleType.Friday.getValue();
                break;

            case 32:
                ruleValue = AlertRuleType.Saturday.getValue();
                break;

            case 64:
                ruleValue = AlertRuleType.Sunday.getValue();
                break;

            default:
                break;
        }
        return ruleValue;
    }

    public void initData()
    {

    }

    public void loadReminderSettings()
    {
        // A missing extra gives 0, which seeds the picker at 00:00.
        originalTime = getIntent().getIntExtra("remindtime", 0);
        hour = originalTime / 3600;
        // Example: 30600 seconds gives hour 30600/3600 = 8 and minute 510 - 480 = 30, so 08:30.
        minute = originalTime / 60 - hour * 60;
        // Needs initView to have run first, since timePicker is looked up there.
        timePicker.setCurrentTime(hour, minute);
        timePicker.setOnTimeChangedListener(this);

        String[] weekNames = context.getResources().getStringArray(R.array.week_arrs);
        ruleIds = context.getResources().getIntArray(R.array.alert_rule_id);
        List<Week> weeks = new ArrayList<Week>();
        // ruleIds must have at least as many entries as weekNames, or ruleIds[i] throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0, size = weekNames.length; i < size; i++)
        {
            Week week = new Week();
            week.ruleId = ruleIds[i];
            week.name = weekNames[i];
            weeks.add(week);
        }
        // With no "extra_voice" extra, the first rule id is preselected.
        selectedRule = getIntent().getIntExtra("extra_voice", ruleIds[0]);
        // Snapshot taken before any tap, so a change of weekday is detected later.
        originalRule = selectedRule;

        adapter = new WeekAdapter(weeks);
        weekList.setAdapter(adapter);
    }

    public void initView()
    {
        backButton = (ImageView) findViewById(R.id.common_back_btn);
        titleView = (TextView) findViewById(R.id.common_title_tv);
        weekList = (ListView) findViewById(R.id.week_list);
        timePicker = (TimePicker) findViewById(R.id.reminder_time_picker);
        // 24-hour mode keeps the hour in 0–23, which matches hour * 3600 in onBackPressed.
        timePicker.setIs24HourView(true);

        backButton.setVisibility(View.VISIBLE);
        titleView.setText(R.string.project_team_set_reminder_time);
        backButton.setOnClickListener(this);
        weekList.setOnItemClickListener(this);
    }

    @Override
    public void onBackPressed()
    {
        int ruleValue = convertRuleValue(selectedRule);
        int value = DateTimeUtil.getNextOccurrence(hour, minute, ruleValue);
        // Example: original 30600 with the picker moved to 09:00 gives 32400, which differs, so a
        // result is returned.
        boolean isModify = hour * 3600 + minute * 60 != originalTime;
        isModify = originalRule != selectedRule || isModify;
        // With no change no result is set, so the caller gets the default RESULT_CANCELED.
        if (isModify)
        {
            Intent intent = new Intent();
            intent.putExtra("rule", ruleValue);
            // "remindtime" is sent back as the value from DateTimeUtil.getNextOccurrence for the
            // chosen time and rule, not as seconds since midnight.
            intent.putExtra("remindtime", value);
            setResult(Activity.RESULT_OK, intent);
        }
        super.onBackPressed();
    }

    @SensorsDataInstrumented
    public void onClick(View v)
    {
        LogUtil.debug("SetReminderTimeActivity", "onClick -> view.id = %d", v.getId());
        if (v.getId() == R.id.common_back_btn)
            onBackPressed();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.set_up_group_notice_time);
        // Portrait is locked on every SDK level except O (API 26).
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        context = this;
        // Order matters: context and the views must exist before loadReminderSettings reads
        // resources and fills the picker and list.
        initView();
        initData();
        loadReminderSettings();
    }

    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // One rule at a time: the tapped row's id replaces the previous one. This relies on list
        // position i matching ruleIds[i].
        selectedRule = ruleIds[position];
        // The refresh re-runs getView, which moves the check mark to the new row.
        adapter.notifyDataSetChanged();
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }

    public void onTimeChanged(TimePicker view, int hourOfDay, int minuteOfHour, String rule)
    {
        // Only stored; nothing is returned until onBackPressed.
        hour = hourOfDay;
        minute = minuteOfHour;
    }

    /**
     * One list row: a weekday name and its rule id.
     */
    public class Week implements Serializable
    {

        private static final long serialVersionUID = 1L;
        public String name;
        public int ruleId;
    }

    /**
     * Shows the week rows and draws a check only on the row whose rule id equals the activity's
     * selectedRule.
     */
    public class WeekAdapter extends BaseAdapter
    {

        /**
         * When true, every check mark is hidden; the constructor sets it to false.
         */
        private boolean hideChecks;
        private List<Week> weeks;

        public WeekAdapter(List<Week> weeks)
        {
            this.weeks = weeks;
            this.hideChecks = false;
        }

        public int getCount()
        {
            return weeks.size();
        }

        public Object getItem(int position)
        {
            return weeks.get(position);
        }

        public long getItemId(int position)
        {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent)
        {
            LogUtil.debug("SetReminderTimeActivity", "getView->position = %d", position);
            ViewHolder holder = null;
            LinearLayout view = (LinearLayout) convertView;
            // Recycled rows reuse the ViewHolder in their tag, so findViewById runs only when a
            // row is first inflated.
            if (view == null)
            {
                holder = new ViewHolder();
                view = (LinearLayout) getLayoutInflater().inflate(R.layout.setting_notice_message_prompt, null);

                holder.nameView = (TextView) view.findViewById(R.id.settings_sound_name_tv);
                holder.checkView = (ImageView) view.findViewById(R.id.settings_sound_check_btn);
                view.setTag(holder);
            }
            else
            {
                holder = (ViewHolder) view.getTag();
            }

            Week week = weeks.get(position);
            holder.nameView.setText(week.name);
            // 是否显示选中标识
            if (hideChecks)
            {
                holder.checkView.setVisibility(View.GONE);
            }
            else
            {
                // Every row is set to visible or gone explicitly, so a recycled row never keeps an
                // old check.
                if (selectedRule == week.ruleId)
                {
                    holder.checkView.setVisibility(View.VISIBLE);
                }
                else
                {
                    holder.checkView.setVisibility(View.GONE);
                }
            }
            return view;
        }

        public boolean areAllItemsEnabled()
        {
            // False makes ListView ask isEnabled per row; BaseAdapter's default still reports
            // every row as enabled.
            return false;
        }

        public void notifyDataSetChanged()
        {
            super.notifyDataSetChanged();
        }

        public class ViewHolder
        {

            TextView nameView;
            ImageView checkView;
        }
    }

}
