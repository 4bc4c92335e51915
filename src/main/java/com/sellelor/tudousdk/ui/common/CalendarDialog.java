/*
 * Shows a full-width dialog pinned to the bottom of the screen, holding a vertically paged
 * calendar, a month label, a today button and a clear button. onCreate sizes the window and
 * inflates the layout, then runs initView, initListener and initData in that order, because the
 * later two use the views and adapter that initView creates. Swiping updates the month label from
 * the adapter. Tapping a date reports it through OnDateSelectListener and dismisses; the clear
 * button reports onDateClear and dismisses.
 */
package com.sellelor.tudousdk.ui.common;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.sellelor.tudousdk.R;
import com.sellelor.tudousdk.ui.common.calendar.CalendarViewPagerAdapter;
import com.sellelor.tudousdk.ui.common.calendar.VerticalViewPager;
import com.sellelor.tudousdk.util.DateUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Calendar;

public class CalendarDialog extends Dialog implements VerticalViewPager.OnPageChangeListener, CalendarViewPagerAdapter.OnCalendarClickListener, View.OnClickListener {
    private static final String TAG = "CalendarDialog";
    private TextView mMonthTV;//中间显示的月份
    private TextView mTodayBTN;
    private TextView mClearBTN;
    private String monthPatten;
    private VerticalViewPager mDateViewPager;//底下展示的详细的日期
    private CalendarViewPagerAdapter mDateAdapter;
    /**
     * Initial selection in epoch milliseconds; zero or negative means none, and initData then
     * falls back to the current time for positioning.
     */
    private long mSelectedDate;
    private ViewGroup mDateContainer;
    Context mContext;

    /**
     * May be null; every callback checks it before use.
     */
    private OnDateSelectListener onListener;
    private boolean showBefore;

    public CalendarDialog(Context context, long selectedDate, boolean _showBefore, OnDateSelectListener listener) {
        super(context, R.style.CalendarDialog);
        this.mContext = context;
        this.mSelectedDate = selectedDate;
        this.showBefore = _showBefore;
        this.onListener = listener;
    }

    /**
     * Moves the pager to the page for the selected date and sets the month label. Example: with
     * mSelectedDate 0, the pager opens on the current time's page and the adapter also gets that
     * time as its start time, while the selection refresh below still receives the original 0.
     */
    private void initData() {
        long selectedDate = mSelectedDate;
        if (selectedDate <= 0) {
            selectedDate = System.currentTimeMillis();
            mDateAdapter.setStartTime(selectedDate);
        }
        Calendar tempCalendar = Calendar.getInstance();
        tempCalendar.setTimeInMillis(selectedDate);

        int currentDateIndex = mDateAdapter.getItemPosition(tempCalendar);
        mDateViewPager.setCurrentItem(currentDateIndex);
        mMonthTV.setText(DateUtil.INSTANCE.formatDate(selectedDate, monthPatten));

        //刷新选中的日期
        mDateAdapter.refreshSelectedDateUI(mSelectedDate, false);
    }

    private void initListener() {
        mDateAdapter.setOnCalendarClickListener(this);
        mDateViewPager.setOnPageChangeListener(this);
        mTodayBTN.setOnClickListener(this);
        mClearBTN.setOnClickListener(this);
        //容器的触摸事件转交给日期 ViewPager
        mDateContainer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return mDateViewPager.dispatchTouchEvent(event);
            }
        });
    }


    /**
     * Must run before initListener and initData, which use the views and adapter assigned here.
     */
    private void initView() {
        mMonthTV = (TextView) findViewById(R.id.ts_date_select_curdate_tv);
        mTodayBTN = (TextView) findViewById(R.id.ts_date_select_today_tv);
        mClearBTN = (TextView) findViewById(R.id.btn_clear);
        mDateContainer = findViewById(R.id.ts_date_select_container);
        mDateViewPager = (VerticalViewPager) findViewById(R.id.ts_cal_view_pager);
        mDateAdapter = new CalendarViewPagerAdapter(mContext, showBefore);
        //预先加载3页
        mDateViewPager.setOffscreenPageLimit(3);
        mDateViewPager.setAdapter(mDateAdapter);
        mDateAdapter.setViewPager(mDateViewPager);
        monthPatten = getContext().getString(R.string.td_date_pattern);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Clear passes the current selection and then 0 to the adapter, notifies the listener, and
        // closes the dialog.
        if (v.getId() == R.id.btn_clear) {
            mDateAdapter.refreshSelectedDateUI(mSelectedDate);
            mDateAdapter.refreshSelectedDateUI(0);
            if (onListener != null) {
                onListener.onDateClear();
            }
            dismiss();
        } else if (v.getId() == R.id.ts_date_select_today_tv) {
            //选中当天
            Calendar calendar = Calendar.getInstance();
            // Uses today's midnight so the page lookup does not depend on the time of day; this
            // only moves the pager, without selecting a date or dismissing.
            calendar.setTimeInMillis(DateUtil.INSTANCE.getTodayZeroMillisecond());
            int index = mDateAdapter.getItemPosition(calendar);
            mDateViewPager.setCurrentItem(index);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Match-parent width, wrap-content height, bottom gravity and zero decor padding make the
        // dialog sit flush along the lower screen edge.
        Window window = this.getWindow();
        WindowManager.LayoutParams lp= window.getAttributes();
        lp.width=WindowManager.LayoutParams.MATCH_PARENT;
        lp.height=WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0,0,0,0);
        setContentView(R.layout.td_calendar_head_widget);

        initView();
        initListener();
        initData();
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
        Calendar calendar = mDateAdapter.getCurrentTime(position);
        mMonthTV.setText(DateUtil.INSTANCE.formatDate(calendar.getTime(), monthPatten));
    }

    @Override
    public void onClick(View view, long millis) {
        LogUtils.v("calendar click  time: " + millis);

        if (onListener != null) {
            onListener.onDateSelect(millis);
        }
        mDateAdapter.refreshSelectedDateUI(millis);
        dismiss();

    }

    public interface OnDateSelectListener {
        void onDateClear();

        void onDateSelect(long date);
    }
}
