/*
 * Screen for building a custom repeat rule: daily, weekly or monthly, with an interval and, for
 * weekly and monthly, the chosen weekdays or days of the month. onCreate builds the views, wires
 * the listeners, then initData reads the incoming RecurrentConfProperty and selects its type.
 * selectCycleType drives updateCycleUi, which resets the interval, shows the matching picker range
 * and grid, and refreshes the summary text. Grid taps and picker changes update the shared fields
 * cycleType, interval, weeklyDays and monthlyDays, which saveResult copies into the property
 * before returning it with RESULT_OK.
 */
package com.sellelor.uc.activity.conf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.BaseActivity;
import com.sellelor.uc.base.common.CommonArrays;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.CollectionUtil;
import com.sellelor.uc.base.util.DeviceInfoUtil;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.base.widget.CycleNumberPicker;
import com.sellelor.uc.biz.conf.recurrent.RecurrentConfProperty;
import com.sellelor.uc.biz.conf.recurrent.RecurrentHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class CustomerSettingCycleRoleActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, CycleNumberPicker.OnCycleNumberChangeListener{
	private String TAG = CustomerSettingCycleRoleActivity.class.getSimpleName();
    private Context context;
    /**
     * True on English devices; the picker's unit label then gets an "s" whenever the interval is
     * above 1.
     */
    private boolean needPlural = false;
	
    private TextView titleTv;
    private TextView optionTv;
    private ImageView backButton;
    private RecurrentConfProperty recurrentConf = null;
    private TextView cycleRoleTv;
    private TextView dailyTv;
    private TextView weeklyTv;
    private TextView monthlyTv;
    private LinearLayout weekLayout;
    private LinearLayout dayOfMonthLayout;
    
    private CycleNumberPicker cycleNumberPicker;
    private GridView weekGridView;
    private GridView dayOfMonthGridView;
    
    private SelectDateBgAdapter weekAdapter;
    private SelectDateAdapter dayOfMonthAdapter;
	private String cycleName;
	/**
	 * 0 is daily, 1 weekly and 2 monthly, matching the three tabs and the cycleName values set in
	 * updateCycleUi.
	 */
	private int cycleType = 0;
	/**
	 * Repeat every N units of the chosen type; it stays -1 only until initData or updateCycleUi
	 * sets it.
	 */
	private int interval = -1;
	/**
	 * Weekday keys taken from CommonArrays.WEEK_DAYS; weekDescs holds the localized names of the
	 * same selection.
	 */
	private List<String> weeklyDays;
	private List<String> weekDescs;
	/**
	 * Day numbers from 1 to 31, while the grid works with positions 0 to 30, hence the
	 * incrementAll and decrementAll conversions.
	 */
	private List<Integer> monthlyDays;
	private String[] weekNames;
	private String[] weekValues;
	private Integer[] dayOfMonthItems;
	private Integer[] dayOfMonthValues;
	private long repeatStartTime = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.customer_setting_cycle_role_activity);
		context = this;
		// Views must exist before listeners are attached, and initData comes last because
		// selectCycleType touches views and adapters.
		initView();
		initListener();
		initData();
	}
	
	private void initData() {
	    needPlural = DeviceInfoUtil.isEnglish(this);
		recurrentConf = (RecurrentConfProperty)getIntent().getSerializableExtra("extra_recurrent_conf_property");
        repeatStartTime = getIntent().getLongExtra("extra_repeat_start_time", 0);
		// With no incoming rule the screen starts as daily, every 1 day.
		if(recurrentConf == null) {
            cycleType = 0;
            interval = 1;
            cycleName = "daily";
            selectCycleType(cycleType);
        } else {
            LogUtil.info(TAG, "recurrentConfProperty = %s", recurrentConf.toString());
            cycleType = recurrentConf.recurrentType;
            interval = recurrentConf.interval;
            if(cycleType == 0) {
                monthlyDays = recurrentConf.dayNumbers;
            } else if(cycleType == 1) {
                weeklyDays = recurrentConf.weekDays;
                // The localized names are derived from the keys so the two lists describe the same
                // days.
                weekDescs = RecurrentHelper.localizeWeekNames(weeklyDays);
            } else if(cycleType == 2) {
                monthlyDays = recurrentConf.dayNumbers;
            }
            // The interval read above is worked out again inside updateCycleUi from recurrentConf
            // and the picker limits.
            selectCycleType(cycleType);
        }
	}
	
	/**
	 * 初始化事件
	 */
	private void initListener(){
	    dailyTv.setOnClickListener(this);
	    weeklyTv.setOnClickListener(this);
	    monthlyTv.setOnClickListener(this);
        dayOfMonthGridView.setOnItemClickListener(this);
	    weekGridView.setOnItemClickListener(this);
	    cycleNumberPicker.setOnCycleNumberChangeListener(this);
	    backButton.setOnClickListener(this);
        optionTv.setOnClickListener(this);
	}
	
	/**
	 * 初始化界面
	 */
	private void initView(){
	    backButton = (ImageView) findViewById(R.id.common_back_btn);
        titleTv = (TextView) findViewById(R.id.common_title_tv);
        optionTv = (TextView) findViewById(R.id.common_option_tv);
        titleTv.setText(context.getString(R.string.conf_customer_cycle_role_title));
        optionTv.setText(context.getString(R.string.conf_customer_cycle_role_save));
        
        backButton.setVisibility(View.VISIBLE);
        titleTv.setVisibility(View.VISIBLE);
        optionTv.setVisibility(View.VISIBLE);
        cycleRoleTv = (TextView) findViewById(R.id.cycle_role_tv);
        cycleRoleTv.setMovementMethod(ScrollingMovementMethod.getInstance());
        dailyTv = (TextView) findViewById(R.id.select_cycle_daily_tv);
	    weeklyTv = (TextView) findViewById(R.id.select_cycle_weekly_tv);
	    monthlyTv = (TextView) findViewById(R.id.select_cycle_monthly_tv);
	    cycleNumberPicker = (CycleNumberPicker) findViewById(R.id.cycle_number_picker);
	    // Initial range and label; updateCycleUi replaces both once a type is selected.
	    cycleNumberPicker.setPickerData(1, 99, getResources().getString(R.string.day));
        weekGridView = (GridView) findViewById(R.id.select_week_gv);
	    initWeekData();
	    // Grid positions index both weekNames and weekValues; position 0 of each is used together
	    // as the default weekday.
	    weekAdapter = new SelectDateBgAdapter(context, weekNames, true, null);
	    weekGridView.setAdapter(weekAdapter);
	    dayOfMonthGridView = (GridView) findViewById(R.id.select_day_of_month_gv);
	    initDayOfMonth();
	    dayOfMonthAdapter = new SelectDateAdapter(context, dayOfMonthItems, true, null);
	    dayOfMonthGridView.setAdapter(dayOfMonthAdapter);
	    weekLayout = (LinearLayout) findViewById(R.id.select_week_ly);
	    dayOfMonthLayout = (LinearLayout) findViewById(R.id.select_day_of_month_ly);
	}
	
	/**
	 * 设置每月的日期
	 */
	private void initDayOfMonth() {
        // 31 entries where position p holds day p + 1, e.g. position 14 is day 15.
        dayOfMonthItems = new Integer[31];
        dayOfMonthValues = new Integer[31];
        for (int i = 0; i <= dayOfMonthItems.length - 1; i++) {
            dayOfMonthItems[i] = i + 1;
            dayOfMonthValues[i] = i + 1;
        }
    }
	
	/**
	 * 初始化周数据
	 */
	private void initWeekData() {
	    weekNames = getResources().getStringArray(R.array.week);
	    weekValues = CommonArrays.WEEK_DAYS;
	}
	
	/**
	 * 根据界面数据更新RecurrentConfProperty对象，并返回给上个界面
	 */
	final void saveResult() {
        // A new rule starts with no incoming property, so one is created here before it is filled.
        if (recurrentConf == null) {
            recurrentConf = new RecurrentConfProperty();
        }
        recurrentConf.frequency = cycleName;
        recurrentConf.recurrentType = cycleType;
        recurrentConf.interval = interval;
        // Only the list that belongs to the chosen type is kept and the other is nulled, so a
        // selection made on another tab is not returned; cycleName is set by updateCycleUi.
        if (cycleName.equals("daily")) {
            recurrentConf.weekDays = null;
            recurrentConf.dayNumbers = null;
        } else if (cycleName.equals("weekly")) {
            recurrentConf.weekDays = weeklyDays;
            recurrentConf.dayNumbers = null;
        } else if (cycleName.equals("monthly")) {
            recurrentConf.dayNumbers = monthlyDays;
            recurrentConf.weekDays = null;
        }

        Intent intent = new Intent();
        // Same extra key that initData reads, so the caller reads the result back under that key.
        intent.putExtra("extra_recurrent_conf_property", recurrentConf);
        setResult(RESULT_OK, intent);
        finish();
	}
	
    private void refreshSummary() {
        // The summary is rebuilt from the current fields, so it must be called after any of them
        // changes.
        cycleRoleTv.setText(RecurrentHelper.getRecurrentDescSpannable(context, cycleType, interval, monthlyDays, weeklyDays, 0, 0, needPlural));
    }
    
    private void selectCycleType(int cycleType) {
        // Stored before updateCycleUi runs so refreshSummary there sees the new type.
        this.cycleType = cycleType;
        if (cycleType == 0) {
            updateCycleUi(true, false, false);
        } else if (cycleType == 1) {
            updateCycleUi(false, true, false);
        } else if (cycleType == 2) {
            updateCycleUi(false, false, true);
        }
    }
    
    /**
     * 更新界面
     * @param isDailySelected
     * @param isWeeklySelected
     * @param isMonthlySelected
     */
    private void updateCycleUi(boolean isDailySelected, boolean isWeeklySelected, boolean isMonthlySelected) {
        dailyTv.setBackgroundColor(getResources().getColor(R.color.base_bg_white));
        weeklyTv.setBackgroundColor(getResources().getColor(R.color.base_bg_white));
        monthlyTv.setBackgroundColor(getResources().getColor(R.color.base_bg_white));
        dailyTv.setTextColor(getResources().getColor(R.color.base_bg_dark_blue));
        weeklyTv.setTextColor(getResources().getColor(R.color.base_bg_dark_blue));
        monthlyTv.setTextColor(getResources().getColor(R.color.base_bg_dark_blue));
        
        // Threshold for plural labels: an interval greater than 1 gets the "s".
        int _interval = 1;
        // The interval is taken from the incoming rule, not from the picker, so switching tabs
        // drops a value picked on another tab. For example, an incoming weekly rule with interval
        // 3 shows 3 on the weekly tab, but 1 on the daily tab because the rule is not daily. The
        // limits 99, 52 and 12 match the picker maximums.
        if ((recurrentConf != null) && (recurrentConf.interval > 0)) {
            interval = recurrentConf.interval;
            if (isDailySelected && (interval > 99 || !recurrentConf.isDaily())) {
                interval = 1;
            } else if (isWeeklySelected && (interval > 52 || !recurrentConf.isWeekly())) {
                interval = 1;
            } else if (isMonthlySelected && (interval > 12 || !recurrentConf.isMonthly())) {
                interval = 1;
            }
        } else {
            interval = 1;
        }
        if(isDailySelected){
            dailyTv.setBackgroundColor(getResources().getColor(R.color.base_bg_dark_blue));
            dailyTv.setTextColor(getResources().getColor(R.color.base_bg_white));
            // On English devices an interval of 3 turns the label into the day string plus "s".
            cycleNumberPicker.setPickerData(1, 99, getString(R.string.day)
                    + ((needPlural && interval > _interval) ? "s" : ""));// 0表示每天的设置
            dayOfMonthLayout.setVisibility(View.GONE);
            weekLayout.setVisibility(View.GONE);
            cycleName = "daily";
            cycleNumberPicker.setValue(interval);
        }else if(isWeeklySelected){
            weeklyTv.setBackgroundColor(getResources().getColor(R.color.base_bg_dark_blue));
            weeklyTv.setTextColor(getResources().getColor(R.color.base_bg_white));
            cycleNumberPicker.setPickerData(1, 52, getString(R.string.week_desc)
                    + ((needPlural && interval > _interval) ? "s" : ""));// 1表示每周的设置
            dayOfMonthLayout.setVisibility(View.GONE);
            weekLayout.setVisibility(View.VISIBLE);
            cycleName = "weekly";
            cycleNumberPicker.setValue(interval);
            // Without chosen weekdays, the first entry of weekValues and weekNames becomes the
            // selection and grid position 0 is marked to match.
            if (CollectionUtil.isEmpty(weeklyDays)) {
                setWeeklyDay(weekValues[0]);
                setWeekDesc(weekNames[0]);
				List<Integer> defaultSelectedPositions = new ArrayList<>();
				defaultSelectedPositions.add(0);
				weekAdapter.setSelectedPositions(defaultSelectedPositions);
            } else {
                // Existing weekday keys are turned back into grid positions to restore the marks.
                weekAdapter.setSelectedPositions(RecurrentHelper.toWeekIndexes(weeklyDays));
            }
        }else if(isMonthlySelected){
            monthlyTv.setBackgroundColor(getResources().getColor(R.color.base_bg_dark_blue));
            monthlyTv.setTextColor(getResources().getColor(R.color.base_bg_white));
            cycleNumberPicker.setPickerData(1, 12, getString(R.string.month)
                    + ((needPlural && interval > _interval) ? "s" : ""));
            dayOfMonthLayout.setVisibility(View.VISIBLE);
            weekLayout.setVisibility(View.GONE);
            cycleName = "monthly";
            cycleNumberPicker.setValue(interval);
            if (CollectionUtil.isEmpty(monthlyDays)) {
                // An empty selection defaults to day 1 before the marks are set.
                setMonthlyDay(1);
            }
            // Day numbers become grid positions, e.g. days [1, 15] mark positions [0, 14].
            dayOfMonthAdapter.setSelectedPositions(RecurrentHelper.decrementAll(monthlyDays));
        }
        refreshSummary();
    }
    
    /**
     * 将选中的weekday设置给weeklyDays
     * @param week
     */
    private void setWeeklyDay(String week) {
        List<String> weeklyDay = new ArrayList<String>();
        weeklyDay.add(week);
        setWeeklyDays(weeklyDay);
    }

    /**
     * 设置每周的几天
     * @param weeklyDays
     */
    private void setWeeklyDays(List<String> weeklyDays) {
        // A null or empty list is ignored, so the current selection stays unchanged.
        if (CollectionUtil.isEmpty(weeklyDays)) {
            return;
        } else {
            if (this.weeklyDays == null) {
                this.weeklyDays = new ArrayList<String>();
            }
            // Clearing and adding replaces the contents in place; the field keeps its own list
            // rather than the caller's.
            this.weeklyDays.clear();
            this.weeklyDays.addAll(weeklyDays);
        }
    }
    
    /**
     * 将选中的weekday设置给weekDescs
     * @param week
     */
    private void setWeekDesc(String week) {
        if (weekDescs == null) {
            weekDescs = new ArrayList<String>();
        }
        weekDescs.clear();
        weekDescs.add(week);
    }

    /**
     * 设置每月的某天
     * @param day
     */
    private void setMonthlyDay(int day) {
        List<Integer> monthlyDay = new ArrayList<Integer>();
        monthlyDay.add(day);
        setMonthlyDays(monthlyDay);
    }

    /**
     * 设置每月的天数
     * @param monthlyDays
     */
    private void setMonthlyDays(List<Integer> monthlyDays) {
        // As with weekdays, a null or empty list keeps the current days.
        if (CollectionUtil.isEmpty(monthlyDays)) {
            return;
        } else {
            if (this.monthlyDays == null) {
                this.monthlyDays = new ArrayList<Integer>();
            }
            this.monthlyDays.clear();
            this.monthlyDays.addAll(monthlyDays);
        }
    }
   
    private void showExitDialog() {
        // The confirm button is labelled with the save text and the cancel button with continue
        // back; both listeners get this activity.
        DialogUtil2.showConfirmDialog(context.getString(R.string.common_prompt_dialog_title), context.getString(R.string.conf_customer_cycle_role_back_press_msg),
				context.getString(R.string.conf_customer_cycle_role_save), context.getString(R.string.common_continue_back_btn_title),
                context, new BackPressConfirmListener(this), new BackPressCancelListener(this), false);
    }
    
    @Override
    public void onBackPressed() {
        // Back does not close the screen directly; the user goes through the dialog first.
        showExitDialog();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.common_option_tv) {
            saveResult();
        } else if (v.getId() == R.id.common_back_btn) {
            showExitDialog();
        } else if (v.getId() == R.id.select_cycle_daily_tv) {
            selectCycleType(0);
        } else if (v.getId() == R.id.select_cycle_weekly_tv) {
            selectCycleType(1);
        } else if (v.getId() == R.id.select_cycle_monthly_tv) {
            selectCycleType(2);
        }
        // Runs after every click, whichever view was tapped.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCycleNumberChanged(NumberPicker picker, int oldVal, int newVal) {
        // The picker value becomes the interval directly, so its range limits the interval.
        interval = newVal;
        // Only English devices change the label; the range is set again with the same bounds, so
        // only the "s" changes, e.g. going from 1 to 2 weeks adds it.
        if (needPlural) {
            if (interval > 1) {
                if (cycleType == 0) {
                    cycleNumberPicker.setPickerData(1, 99, getString(R.string.day) + "s");
                } else if (cycleType == 1) {
                    cycleNumberPicker.setPickerData(1, 52, getString(R.string.week_desc) + "s");
                } else if (cycleType == 2) {
                    cycleNumberPicker.setPickerData(1, 12, getString(R.string.month) + "s");
                }
            } else {
                if (cycleType == 0) {
                    cycleNumberPicker.setPickerData(1, 99, getString(R.string.day));
                } else if (cycleType == 1) {
                    cycleNumberPicker.setPickerData(1, 52, getString(R.string.week_desc));
                } else if (cycleType == 2) {
                    cycleNumberPicker.setPickerData(1, 12, getString(R.string.month));
                }
            }
        }
        refreshSummary();
    }

    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Both grids share this listener, so the adapter type decides which selection changes.
        if (parent.getAdapter() instanceof SelectDateAdapter) {
            dayOfMonthAdapter.toggleSelect(position);
            // Selected positions become day numbers, e.g. position 4 gives day 5.
            monthlyDays = RecurrentHelper.incrementAll(dayOfMonthAdapter.getSelectedPositions());
        } else if (parent.getAdapter() instanceof SelectDateBgAdapter) {
            weekAdapter.toggleSelect(position);
            // Keys and localized names are rebuilt from the same positions so they stay in step.
            weeklyDays = RecurrentHelper.toWeekKeys(weekAdapter.getSelectedPositions());
            weekDescs = RecurrentHelper.toLocalizedWeekNames(weekAdapter.getSelectedPositions());
        }
        refreshSummary();
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }
}
