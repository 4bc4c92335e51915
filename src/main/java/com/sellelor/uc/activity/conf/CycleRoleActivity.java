/*
 * Lets the user pick how a conference repeats from a start time: no repeat, daily, weekly, monthly
 * or yearly, or a custom rule made in CustomerSettingCycleRoleActivity. onCreate reads the
 * incoming RecurrentConfProperty and start Calendar from the intent, then refreshUi marks the
 * matching row. Choosing a preset replaces the rule, with null for no repeat, and returns it at
 * once. A custom result is stored and shown as a description, and leaving with back also returns
 * the current rule with RESULT_OK.
 */
package com.sellelor.uc.activity.conf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellelor.common.baselib_tmp.ui.TitleBar;
import com.sellelor.uc.R;
import com.sellelor.uc.activity.BaseActivity;
import com.sellelor.uc.base.util.DeviceInfoUtil;
import com.sellelor.uc.biz.conf.recurrent.RecurrentConfProperty;
import com.sellelor.uc.biz.conf.recurrent.RecurrentHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Calendar;

public class CycleRoleActivity extends BaseActivity implements View.OnClickListener {
    private Context context;
	private TitleBar titleBar;
	private RelativeLayout notRepeatLayout;
	private RelativeLayout weeklyLayout;
	private RelativeLayout dailyLayout;
	private RelativeLayout monthlyLayout;
	private RelativeLayout yearlyLayout;
	private RelativeLayout customSettingsLayout;
	private ImageView notRepeatCheck;
	private ImageView weeklyCheck;
	private ImageView dailyCheck;
	private ImageView monthlyCheck;
	private ImageView yearlyCheck;
	private ImageView customSettingsCheck;
	private TextView customSettingsDesc;
	private RecurrentConfProperty recurrentConf = null;
	/**
	 * Set only when a custom result arrives, so the next refreshUi shows that rule as custom even
	 * if it would match a preset, and then cleared.
	 */
	private boolean resultPending = false;
	/**
	 * Replaced in loadIntentData by the calendar passed in the intent.
	 */
	private Calendar startCalendar = Calendar.getInstance();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cycle_role_activity);
		context = this;
		initView();
		initListener();
		// The intent data must be loaded before refreshUi decides which row to mark.
		loadIntentData();
		refreshUi();
	}

	/**
	 * 初始化事件
	 */
	private void initListener(){
		notRepeatLayout.setOnClickListener(this);
		weeklyLayout.setOnClickListener(this);
		dailyLayout.setOnClickListener(this);
		monthlyLayout.setOnClickListener(this);
		yearlyLayout.setOnClickListener(this);
		customSettingsLayout.setOnClickListener(this);
	}
	
	/**
	 * 初始化界面
	 */
	private void initView(){
		titleBar = (TitleBar) findViewById(R.id.title_bar);
		titleBar.setTitle(R.string.conf_cycle_role_title);
		
		notRepeatLayout = (RelativeLayout) findViewById(R.id.not_repeate_ly);
		weeklyLayout = (RelativeLayout) findViewById(R.id.weekly_ly);
		dailyLayout = (RelativeLayout) findViewById(R.id.daily_ly);
		monthlyLayout = (RelativeLayout) findViewById(R.id.monthly_ly);
		yearlyLayout = (RelativeLayout) findViewById(R.id.yearly_ly);
		customSettingsLayout = (RelativeLayout) findViewById(R.id.customer_settings_ly);
		
		notRepeatCheck = (ImageView) findViewById(R.id.not_repeate_checked_iv);
		weeklyCheck = (ImageView) findViewById(R.id.weekly_checked_iv);
		dailyCheck = (ImageView) findViewById(R.id.daily_checked_iv);
		monthlyCheck = (ImageView) findViewById(R.id.monthly_checked_iv);
		yearlyCheck = (ImageView) findViewById(R.id.yearly_checked_iv);
		customSettingsCheck = (ImageView) findViewById(R.id.customer_settings_checked_iv);
		customSettingsDesc = (TextView) findViewById(R.id.customer_settings_desc);
	}
	
	/**
	 * 将recurrentConf对象塞入intent，返回给上个界面并关闭
	 */
	private void finishWithResult(){
    	Intent intent = new Intent();
    	intent.putExtra("extra_recurrent_conf_property", recurrentConf);
    	setResult(RESULT_OK, intent);
    	finish();
	}
	
	/**
	 * 读取上个界面传入的数据
	 */
	private void loadIntentData(){
	    recurrentConf = (RecurrentConfProperty)getIntent().getSerializableExtra("extra_recurrent_conf_property");
	    startCalendar = (Calendar) getIntent().getSerializableExtra("extra_repeat_start_time");
	}
	
	/**
	 * 更新界面
	 */
	private void refreshUi(){
		customSettingsDesc.setVisibility(View.GONE);
		// A null rule means the conference does not repeat.
		if (recurrentConf == null) {
			showCheckedItem(notRepeatCheck);
			return;
		}
		if (resultPending) {
			showCheckedItem(customSettingsCheck);
			customSettingsDesc.setVisibility(View.VISIBLE);
			customSettingsDesc.setText(RecurrentHelper.getRecurrentDescText(context, recurrentConf, DeviceInfoUtil.isEnglish(this)));
			resultPending = false;
			return;
		}

		customSettingsDesc.setVisibility(View.GONE);
		customSettingsDesc.setText("");
		// The checks run in order: every day first, then a weekly and a monthly match against the
		// start calendar; anything else is shown as custom with its description.
		if (recurrentConf.isEveryDay()) {
			showCheckedItem(dailyCheck);
		} else if (recurrentConf.matchesWeekly(startCalendar)) {
			showCheckedItem(weeklyCheck);
		} else if (recurrentConf.matchesMonthly(startCalendar)) {
			showCheckedItem(monthlyCheck);
		} else {
			showCheckedItem(customSettingsCheck);
			customSettingsDesc.setVisibility(View.VISIBLE);
			customSettingsDesc.setText(RecurrentHelper.getRecurrentDescText(context, recurrentConf, DeviceInfoUtil.isEnglish(this)));
		}
	}
	
	
	private void showCheckedItem(ImageView selected) {
		// All six marks are hidden first so only the chosen one stays visible.
		notRepeatCheck.setVisibility(View.GONE);
		weeklyCheck.setVisibility(View.GONE);
		dailyCheck.setVisibility(View.GONE);
		monthlyCheck.setVisibility(View.GONE);
		yearlyCheck.setVisibility(View.GONE);
		customSettingsCheck.setVisibility(View.GONE);

		selected.setImageResource(R.drawable.check_item_selected);
		selected.setVisibility(View.VISIBLE);
	}
	
	private void openCustomSettings() {
		Intent toCycleRole = new Intent();
		toCycleRole.putExtra("extra_recurrent_conf_property", recurrentConf);
		toCycleRole.putExtra("extra_repeat_start_time", startCalendar);
		toCycleRole.setClass(context, CustomerSettingCycleRoleActivity.class);
		// The request code is 0, and onActivityResult does not look at it.
		startActivityForResult(toCycleRole, 0);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled custom screen keeps the current rule and the marks unchanged.
		if (resultCode != RESULT_OK)
			return;
		recurrentConf = (RecurrentConfProperty)data.getSerializableExtra("extra_recurrent_conf_property");
		// Marks the rule as coming from the custom screen so refreshUi shows it as custom.
		resultPending = true;
		refreshUi();
	}

    @Override
    public void onBackPressed() {
        // Back returns the current rule as a result rather than cancelling.
        finishWithResult();
    }

    @SensorsDataInstrumented
	@Override
	public void onClick(View v) {
	    if (v.getId() == R.id.iv_back) {
            onBackPressed();
        } else if (v.getId() == R.id.not_repeate_ly) {
            // Type codes used with selectPreset: -1 clears the rule, 0 daily, 1 weekly, 2 monthly,
            // 4 yearly.
            selectPreset(notRepeatCheck, -1);// 设置为单次
        } else if (v.getId() == R.id.weekly_ly) {
            selectPreset(weeklyCheck, 1);// 每周
        } else if (v.getId() == R.id.daily_ly) {
            selectPreset(dailyCheck, 0);// 每天
        } else if (v.getId() == R.id.monthly_ly) {
            selectPreset(monthlyCheck, 2);// 每月
        } else if (v.getId() == R.id.yearly_ly) {
            selectPreset(yearlyCheck, 4);// 每年
        } else if (v.getId() == R.id.customer_settings_ly) {
            openCustomSettings();
        }
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

	private void selectPreset(ImageView item, int type) {
		showCheckedItem(item);
		if (type < 0) {
			recurrentConf = null;
		} else {
			// The start time goes from milliseconds to seconds, e.g. 90,000 ms becomes 90.
			recurrentConf = RecurrentConfProperty.create(type, startCalendar.getTimeInMillis()/1000);
		}
		customSettingsDesc.setVisibility(View.GONE);
		customSettingsDesc.setText("");

		// A preset choice returns straight away without waiting for another tap.
		finishWithResult();
	}
}
