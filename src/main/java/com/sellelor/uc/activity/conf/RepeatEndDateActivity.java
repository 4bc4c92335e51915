/*
 * Lets the user pick the end date of a repeating conference or choose no end date. The incoming
 * extra_repeat_end_time seeds repeatEndTime, and the two rows and a DatePickerDialog change it.
 * updateEndTimeView redraws the check marks and the date, and going back returns the value under
 * the same key. The value is in seconds, and 0 or less means no end date.
 */
package com.sellelor.uc.activity.conf;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.BaseActivity;
import com.sellelor.uc.base.util.DateTimeUtil;
import com.sellelor.uc.base.util.ViewUtil2;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Calendar;

public class RepeatEndDateActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Seconds since the epoch; it is multiplied by 1000 wherever milliseconds are needed. It is
     * package-private, so other classes in this package can read or set it.
     */
    long repeatEndTime = 0l;
    private Context context;
    private ImageView noRepeatCheckedIv;
    private ImageView repeatCheckedIv;
    private TextView repeatEndTimeTv;
    private RelativeLayout noRepeatLayout;
    private RelativeLayout repeatLayout;
    private TextView titleTv;
    private ImageView backBtn;

    private void initView() {
        backBtn = (ImageView) findViewById(R.id.common_back_btn);
        titleTv = (TextView) findViewById(R.id.common_title_tv);
        backBtn.setVisibility(View.VISIBLE);
        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText(context.getString(R.string.add_conference_peroid_property_end_date));
        noRepeatCheckedIv = (ImageView) findViewById(R.id.no_repeate_end_date_checked_iv);
        repeatCheckedIv = (ImageView) findViewById(R.id.repeate_end_date_checked_iv);

        repeatEndTimeTv = (TextView) findViewById(R.id.repeat_end_time_tv);

        noRepeatLayout = (RelativeLayout) findViewById(R.id.not_repeate_end_date_ly);
        repeatLayout = (RelativeLayout) findViewById(R.id.repeate_end_date_ly);

        noRepeatLayout.setOnClickListener(this);
        repeatLayout.setOnClickListener(this);

        backBtn.setOnClickListener(this);
    }

    private void initData() {
        Intent intent = getIntent();
        // A missing extra gives 0, which shows the no-end-date row as checked.
        repeatEndTime = intent.getLongExtra("extra_repeat_end_time", 0l);
        updateEndTimeView();
    }

    /**
     * Any positive value checks the repeat row and shows the formatted date. Zero or a negative
     * value checks the no-end-date row and hides the date.
     */
    final void updateEndTimeView() {
        if (repeatEndTime > 0) {
            noRepeatCheckedIv.setVisibility(View.GONE);
            repeatCheckedIv.setVisibility(View.VISIBLE);
            repeatEndTimeTv.setVisibility(View.VISIBLE);
            // Converts seconds to milliseconds; for example, 86,400 s becomes 86,400,000 ms.
            String dateAndTime = DateTimeUtil.formatMillis(repeatEndTime * 1000, 2);
            repeatEndTimeTv.setText(dateAndTime);
        } else {
            noRepeatCheckedIv.setVisibility(View.VISIBLE);
            repeatCheckedIv.setVisibility(View.GONE);
            repeatEndTimeTv.setVisibility(View.GONE);
        }
    }

    public void showDatePicker() {
        // The picker opens on today unless an end date is already set, in which case it opens on
        // that date.
        Long ctime = System.currentTimeMillis();
        if (repeatEndTime > 0) {
            ctime = repeatEndTime * 1000;
        }
        Calendar calendar = Calendar.getInstance();
        if (ctime != null && ctime != 0) {
            calendar.setTimeInMillis(ctime);
        }

        int mYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, the same convention DatePickerDialog takes, so the value
        // is passed through unchanged.
        int mMonth = calendar.get(Calendar.MONTH);
        int mDay = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(context, DatePickerDialog.THEME_HOLO_LIGHT,
                new RepeatEndDatePickerListener(this), mYear, mMonth, mDay);

        if (datePickerDialog.isShowing()) datePickerDialog.dismiss();
        // The dismiss listener is attached before show(), so it is in place for the first close.
        datePickerDialog.setOnDismissListener(new RepeatEndDateDismissListener(this));
        datePickerDialog.show();

        ViewUtil2.setDialogTitleColor(datePickerDialog);

    }

    /**
     * Back always reports RESULT_OK with the current value, so a cleared end date comes back as 0
     * rather than as a cancel. The title bar's back button also routes here.
     */
    @Override
    public void onBackPressed() {
        Intent data = new Intent();
        data.putExtra("extra_repeat_end_time", repeatEndTime);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.not_repeate_end_date_ly) {
            //无结束日期，取消重复编辑
            repeatEndTime = 0l;
            updateEndTimeView();
        } else if (id == R.id.repeate_end_date_ly) {
            //选择结束重复日期
            showDatePicker();
        } else if (id == R.id.common_back_btn) {
            onBackPressed();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.repeat_end_date);
        // context must be set before initView, which reads it for the title string.
        context = this;
        initView();
        // initData runs after initView because updateEndTimeView writes to the views that initView
        // looked up.
        initData();
    }

}
