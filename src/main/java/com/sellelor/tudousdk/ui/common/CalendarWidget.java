/*
 * Places the same calendar layout inline as a LinearLayout instead of a dialog: a vertically paged
 * calendar with a month label, a today button and a clear button. The constructors inflate and
 * wire the views but set no selection. The host calls initData to position the pager and
 * setSelectListener to receive picks and clears. Taps never hide the widget, so it stays on screen
 * after a choice.
 */
package com.sellelor.tudousdk.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.sellelor.tudousdk.R;
import com.sellelor.tudousdk.ui.common.calendar.CalendarViewPagerAdapter;
import com.sellelor.tudousdk.ui.common.calendar.VerticalViewPager;
import com.sellelor.tudousdk.util.DateUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Calendar;

public class CalendarWidget extends LinearLayout implements VerticalViewPager.OnPageChangeListener, CalendarViewPagerAdapter.OnCalendarClickListener, View.OnClickListener {
    private static final String TAG = "CalendarWidget";

    private TextView todayBtn;
    private TextView clearBtn;
    private ViewGroup viewContainer;
    private String monthPatten;
    private VerticalViewPager viewPager;
    private CalendarViewPagerAdapter mAdapter;
    private OnDateSelectListener mSelectListener;
    private TextView currentMonthTV;

    /**
     * Both shorter constructors delegate to the three-argument one, so inflation and wiring happen
     * exactly once.
     */
    public CalendarWidget(Context context) {
        this(context, null);
    }

    public CalendarWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CalendarWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with attachToRoot true makes this layout the parent, so initView can find the
        // children with findViewById.
        LayoutInflater.from(context).inflate(R.layout.td_calendar_head_widget, this, true);
        initView();
        initListener();
    }


    private void initView() {
        currentMonthTV = findViewById(R.id.ts_date_select_curdate_tv);
        todayBtn = findViewById(R.id.ts_date_select_today_tv);
        clearBtn = findViewById(R.id.btn_clear);
        viewContainer = findViewById(R.id.ts_date_select_container);
        viewPager = findViewById(R.id.ts_cal_view_pager);
        // Always built with false as the second argument, given its own GridView, and set with
        // month title visibility off.
        mAdapter = new CalendarViewPagerAdapter(getContext(), false);
        mAdapter.setFloatView(new GridView(getContext()));
        mAdapter.setMonthTitleVisible(false);
        //预先加载3页
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(mAdapter);
        mAdapter.setViewPager(viewPager);
        monthPatten = getContext().getString(R.string.td_date_pattern);
    }

    /**
     * Moves the pager to the page of selectedDate and updates the label; a zero or negative value
     * falls back to now, which also becomes the adapter's start time. Example: initData(0) opens
     * on the current time's page, while the selection refresh still receives 0, with true as the
     * flag where the dialog passes false.
     */
    public void initData(long selectedDate) {
        Calendar tempCalendar = Calendar.getInstance();
        long selectDate = selectedDate;
        if (selectedDate <= 0) {
            selectDate = System.currentTimeMillis();
            mAdapter.setStartTime(selectDate);
        }
        tempCalendar.setTimeInMillis(selectDate);

        int currentDateIndex = mAdapter.getItemPosition(tempCalendar);
        viewPager.setCurrentItem(currentDateIndex);
        currentMonthTV.setText(DateUtil.INSTANCE.formatDate(selectDate, monthPatten));

        //刷新选中的日期
        mAdapter.refreshSelectedDateUI(selectedDate, true);
    }

    private void initListener() {
        mAdapter.setOnCalendarClickListener(this);
        viewPager.setOnPageChangeListener(this);
        todayBtn.setOnClickListener(this);
        clearBtn.setOnClickListener(this);
        //容器的触摸事件转交给日期 ViewPager
        viewContainer.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return viewPager.dispatchTouchEvent(event);
            }
        });
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.btn_clear) {
            // Passes 0 to the adapter and notifies the listener; the widget stays visible.
            mAdapter.refreshSelectedDateUI(0);
            if (mSelectListener != null) {
                mSelectListener.onDateClear();
            }
        } else if (v.getId() == R.id.ts_date_select_today_tv) {
            //选中当天
            viewPager.setCurrentItem(mAdapter.getStartPosition());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        LogUtils.vTag(TAG, "state: %d", state);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        LogUtils.vTag(TAG, "position: %d, positionOffset: %f, positionOffsetPixels: %d", position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        LogUtils.dTag(TAG, "position: %d", position);
        Calendar calendar = mAdapter.getCurrentTime(position);
        currentMonthTV.setText(DateUtil.INSTANCE.formatDate(calendar.getTime(), monthPatten));
    }

    @Override
    public void onClick(View view, long millis) {
        LogUtils.dTag(TAG, "calendar click  time: %d", millis);
        mAdapter.refreshSelectedDateUI(millis);
        if (mSelectListener != null) {
            mSelectListener.onDateSelect(millis);
        } else {
            LogUtils.wTag(TAG, "unexpected select listener null");
        }
    }

    /**
     * May be left unset or set to null; both callbacks check it before calling.
     */
    public void setSelectListener(OnDateSelectListener selectListener) {
        this.mSelectListener = selectListener;
    }

    public interface OnDateSelectListener {
        void onDateClear();
        void onDateSelect(long date);
    }


}
