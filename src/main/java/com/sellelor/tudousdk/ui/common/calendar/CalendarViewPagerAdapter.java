/*
 * Drives a vertically paged month calendar: each page position maps to a month offset from a start
 * date, and each page is a MyCalendar that inflates a six-row, 42-cell grid, fills it from
 * DateUtil's date array and styles today, the selected day and days that carry events. Event days
 * live in a map keyed by year plus two-digit month, and the selected day lives in one shared
 * Calendar; pages and the floating grid adapter read both whenever they restyle. ViewPager calls
 * instantiateItem to build pages and setPrimaryItem to mark the shown page, which becomes
 * monthViewParent; most public refresh, selection and visibility methods act on that page, and it
 * supplies the dates for the floating two-row adapter. Cell clicks come back through onClick into
 * the view-based setSelectedDate, which updates the selection, may move the pager to a
 * neighbouring month and reports to OnCalendarClickListener.
 */
package com.sellelor.tudousdk.ui.common.calendar;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.sellelor.tudousdk.R;
import com.sellelor.tudousdk.util.DateUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.text.SimpleDateFormat;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;

public class CalendarViewPagerAdapter extends PagerAdapter implements View.OnClickListener {

    public static final String TAG = "CalendarViewPagerAdapter";

    /**
     * Anchor month for position startPosition; every page's month is this plus (position -
     * startPosition) months.
     */
    private Calendar startTimeCalendar = Calendar.getInstance();
    /**
     * Shared selection read by every page and by DateAdapter.getView, so changing it affects
     * whichever view is restyled next.
     */
    private Calendar selectedDate = Calendar.getInstance();
    /**
     * Cell index 0..41 of the selected day on the current page, or -1 for none;
     * getFloatingLayerRow derives the floating rows from it.
     */
    private int selectPosition = -1;

    /**
     * Starts at -1 so the first setPrimaryItem call always takes effect, even for position 0.
     */
    private int curPosition = -1;
    private int firstTodayPosition;
    /**
     * Pending selection handed over by setSelectedDateOnPagerSelected; consumed and reset to 0 by
     * the next page change in setPrimaryItem.
     */
    private long tempSelectedDate;

    private LayoutInflater layoutInflater;
    private Context context;
    private AdapterView floatView;
    private VerticalViewPager verticalViewPager;

    /**
     * Floating grid adapter of the current page; the view-based setSelectedDate calls it without a
     * null check, so it is used only after a page has been made primary.
     */
    private MyCalendar.CalendarAdapter curFloatAdapter;
    /**
     * Root view of the page ViewPager last made primary; its tag is that page's MyCalendar.
     */
    private LinearLayout monthViewParent;

    private int lightGrayColor;
    private int normalColor;
    private int todayColor;
    private int selectedColor;

    private int todayBgResId;
    private int selectedBgResId;
    private int normalBgResId;
    /**
     * The current page's grid dates, sliced by getFloatingLayerDates.
     */
    private long[] curMonthDate;
    private boolean isMonthTitleVisible;
    /**
     * Key is the four-digit year joined to the two-digit month, with the "-" removed, and the
     * value lists day numbers; values may repeat because adding never checks for duplicates.
     */
    private HashMap<String, List<Integer>> eventDate = new HashMap<>();

    //视图类型
    public static final int MONTH_VIEW_TYPE = 0;
    public static final int WEEK_VIEW_TYPE = 1;

    /**
     * Only WEEK_VIEW_TYPE changes behaviour: refreshUI does nothing and refreshSelectedUI records
     * the index without styling a cell.
     */
    private int viewType = MONTH_VIEW_TYPE;

    /**
     * Its pattern must yield three "-" separated parts, because refreshUI and getView split the
     * result and read index 2 unchecked.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    private String monthTitlePattern = "yyyy/MM";
    /**
     * Also sets the page count and startPosition: with true the start month sits in the middle so
     * earlier months can be paged to, and with false it is page 0.
     */
    private boolean showBefore = true;
    private int startPosition;
    private int startYear;
    private int startMonth;
    private int startDay;

    /**
     * Starts on today's midnight and allows paging to earlier months.
     */
    public CalendarViewPagerAdapter(Context context) {
        this(context, DateUtil.INSTANCE.getTodayZeroMillisecond(), true);
    }

    public CalendarViewPagerAdapter(Context context, boolean showBefore) {
        this(context, DateUtil.INSTANCE.getTodayZeroMillisecond(), showBefore);
    }

    /**
     * Adds one day to the event map and redraws the current page in full so its dot shows; the
     * timestamp is formatted so the key matches the one refreshUI builds from each cell's date.
     */
    public void addEventDate(long taskDate) {
        String stringTaskDate = DateUtil.INSTANCE.formatDate(taskDate, "yyyy-MM-dd");
        String[] split = stringTaskDate.split("-");
        if (split.length != 3) return;
        String eventDatesKey = split[0] + split[1];
        List<Integer> days = eventDate.get(eventDatesKey);
        if (days == null) {
            days = new ArrayList<Integer>(10);
            eventDate.put(eventDatesKey, days);
        }
        // Integer.valueOf drops the leading zero, so "05" is stored as 5, matching how days are
        // looked up.
        days.add(Integer.valueOf(split[2]));

        notifyDataSetChangedAtCurMonth(false, false);
    }

    /**
     * Tests the current page's own month only: from the first in-month cell's date up to, but not
     * including, the first cell after the month. The result is false while no page has been made
     * primary.
     */
    public boolean containsAtCurMonth(long timeMillis) {
        boolean contain = false;
        if (null != monthViewParent) {
            MyCalendar calendar = (MyCalendar) monthViewParent.getTag();
            long[] dates = calendar.getDates();
            contain = timeMillis >= dates[calendar.startIndex] && timeMillis < dates[calendar.endIndex];
        }
        return contain;
    }

    /**
     * showBefore must be assigned before setStartTime, because setStartTime derives startPosition
     * from getCount, which reads it.
     */
    public CalendarViewPagerAdapter(Context context, long startTime, boolean showBefore) {
        this.context = context;
        this.showBefore = showBefore;
        layoutInflater = LayoutInflater.from(context);
        setStartTime(startTime);
        // Colours are read once here, so later changes to the resources reach only a new adapter.
        lightGrayColor = context.getResources().getColor(R.color.td_black_10);
        normalColor = context.getResources().getColor(R.color.td_black_88);
        todayColor = context.getResources().getColor(R.color.td_orange_yellow);
        selectedColor = context.getResources().getColor(R.color.td_white_eight);

        todayBgResId = R.drawable.td_calendar_selector;
        selectedBgResId = R.drawable.td_calendar_selected_shape;
        normalBgResId = R.drawable.td_calendar_selector;
    }

    /**
     * Clears the selection index only; selectedDate and the styled cell are left as they are.
     */
    private void handleErrSelectedDate(MyCalendar calendar) {
        selectPosition = -1;
    }

    public long getSelectedDate() {
        return selectedDate.getTimeInMillis();
    }

    public int getStartPosition() {
        return startPosition;
    }

    public boolean isMonthTitleVisible() {
        return isMonthTitleVisible;
    }

    /**
     * refreshMonthTitle reads this only while a page is built, so pages that already exist keep
     * their title state.
     */
    public void setMonthTitleVisible(boolean monthTitleVisible) {
        isMonthTitleVisible = monthTitleVisible;
    }

    public Calendar getStartTimeCalendar() {
        return startTimeCalendar;
    }

    public int getViewType() {
        return viewType;
    }

    public void setFloatView(AdapterView floatView) {
        this.floatView = floatView;
    }

    /**
     * Empty or null patterns are rejected with a log line and the previous pattern is kept.
     */
    public void setMonthTitlePattern(String monthTitlePattern) {
        if (!TextUtils.isEmpty(monthTitlePattern)) {
            this.monthTitlePattern = monthTitlePattern;
        } else {
            LogUtils.dTag(TAG, "invalid param of monthTitlePattern empty");
        }
    }

    /**
     * Replaces the whole event map from "yyyy-MM-dd" style strings and skips entries that do not
     * split into three parts. It does not redraw, so a refresh such as needAutoRefrshUI has to
     * follow; a null list throws at isEmpty.
     */
    public void setEventDates(List<String> eventDates) {
        eventDate.clear();
        if (eventDates.isEmpty()) {
            return;
        }

        for (String item : eventDates) {
            String[] split = item.split("-");
            if (split.length != 3) continue;
            // Concatenating the year and month parts gives the same key that addEventDate and
            // refreshUI build.
            String eventDatesKey = split[0] + split[1];
            List<Integer> days = eventDate.get(eventDatesKey);
            if (days == null) {
                days = new ArrayList<>(10);
                eventDate.put(eventDatesKey, days);
            }
            days.add(Integer.valueOf(split[2]));
        }
    }

    /**
     * Restyles the current page and makes its out-of-month cells visible again.
     */
    public void needAutoRefrshUI() {
        if (null != monthViewParent) {
            MyCalendar tag = (MyCalendar) monthViewParent.getTag();
            tag.needAutoRefrshUI();
        }
    }

    /**
     * Expects the "yyyy-MM-dd" form. Nothing is redrawn afterwards.
     */
    public void removeEventDate(String taskDate) {
        if (taskDate == null) return;
        String[] split = taskDate.split("-");
        if (split.length != 3) return;
        List<Integer> days = eventDate.get(split[0] + split[1]);
        if (days != null) {
            // Passing an Integer selects List.remove(Object), so this removes the first entry
            // equal to the day rather than the element at that index; a day that was added twice
            // stays marked once.
            days.remove(Integer.valueOf(split[2]));
        }
    }

    /**
     * The do-while(false) block lets each failed check break straight to the false result; the
     * month key is built from "yyyy-MM" with the dash removed, matching the stored keys.
     */
    public boolean existEvents(long timeMillis) {
        boolean hasEvent = false;
        do {
            if (eventDate.isEmpty()) break;
            Date date = DateUtil.INSTANCE.convertTimestampToDate(timeMillis);
            String stringDate = DateUtil.INSTANCE.formatDate(date, "yyyy-MM").replace("-", "");
            String stringTaskDay = DateUtil.INSTANCE.getDayOfMonthString(timeMillis);

            if (!eventDate.containsKey(stringDate)) break;
            List<Integer> days = eventDate.get(stringDate);
            if (days.isEmpty()) break;

            if (!days.contains(Integer.valueOf(stringTaskDay))) break;
            hasEvent = true;
        } while (false);
        return hasEvent;
    }

    public void setOnCalendarClickListener(OnCalendarClickListener onCalendarClickListener) {
        this.onCalendarClickListener = onCalendarClickListener;
    }

    private OnCalendarClickListener onCalendarClickListener;

    public OnCalendarClickListener getOnCalendarClickListener() {
        return onCalendarClickListener;
    }

    /**
     * Top of the two rows shown by the floating grid, capped at 4 so rows 4 and 5 stay inside the
     * 42 cells. For example, index 40 gives 40/7 = 5, capped to 4, and index -1 gives 0 because
     * Java integer division truncates toward zero.
     */
    public int getFloatingLayerRow() {
        int floatingLayerRow = selectPosition / 7;
        return floatingLayerRow > 4 ? 4 : floatingLayerRow;
    }

    /**
     * Receives clicks from grid cells of the current page; initUI registers it only on cells that
     * may be picked.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        if (null != monthViewParent) {
            MyCalendar calendar = (MyCalendar) monthViewParent.getTag();
            setSelectedDate(calendar, view);
        } else {
            LogUtils.wTag(TAG, "onClick->cur state is error");
        }
        // Runs after the selection logic so the Sensors Data SDK records the click whatever branch
        // was taken.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * One month page: it computes the 42 grid dates for its month, binds them to the inflated
     * cells and restyles them from the shared selection and event state.
     */
    public class MyCalendar {
        public LinearLayout parent;

        /**
         * Index i holds the cell for dates[i]; each cell's tag is its index, and its children are
         * the day TextView (0) and the event dot (1).
         */
        private RelativeLayout[] children;
        private long[] dates;
        private Calendar calendar;

        /**
         * Floating grid adapter owned by this page; setPrimaryItem makes it curFloatAdapter.
         */
        private CalendarAdapter outAdapter;

        /**
         * Day label currently drawn as selected; its tag holds whether that day is the start date.
         */
        private TextView selectedView;
        private View yearMonLayout;
        private TextView yearMonTV;
        /**
         * Grid index of the month's first day; endIndex is one past its last day.
         */
        private int startIndex;
        private int endIndex;
        private int year = 0;
        private int month = 0;
        private int day = 0;
        Context context;


        protected java.util.Calendar tempCalendar = Calendar.getInstance();

        /**
         * Dates must be bound before the views are built, because initUI reads dates and both
         * index bounds.
         */
        public MyCalendar(Context context, Calendar calendar) {
            this.context = context;
            this.calendar = calendar;
            bindCalendar();
            initViews();
            outAdapter = new CalendarAdapter(context);
        }

        public int getCurYear() {
            return year;
        }

        public int getCurMonth() {
            return month;
        }


        public int getCurDay() {
            return day;
        }

        /**
         * Makes the same start-date comparison as isToday.
         */
        public boolean isBefore(int day) {
            return day == startDay && month == startMonth && year == startYear;
        }

        /**
         * "Today" here means the adapter's start date, matched against this page's month and year
         * and the given day number.
         */
        public boolean isToday(int day) {
            return day == startDay && month == startMonth && year == startYear;
        }


        public long[] getDates() {
            return dates;
        }

        private boolean isCurMonth(int month) {
            return getCurMonth() == month;
        }

        /**
         * Fills year, month and day from this page's calendar, then derives the grid layout from
         * the first of that month.
         */
        private long[] bindCalendar() {
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);

            GregorianCalendar currentCalendar = new GregorianCalendar(year, month, 1);

            // DateUtil gives the number of leading cells before day 1; endIndex adds the month
            // length, so with 3 leading cells and a 31-day month the month fills 3..33 and cells
            // 34..41 show the next month.
            startIndex = DateUtil.INSTANCE.advanceIndex(currentCalendar);
            endIndex = startIndex + currentCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);

            dates = DateUtil.INSTANCE.getCalendarDates(currentCalendar, startIndex);

            return dates;
        }

        /**
         * The page is tagged with this object so the adapter can recover it from monthViewParent.
         */
        private void initViews() {
            parent = (LinearLayout) layoutInflater.inflate(R.layout.td_calendar_viewpager_item, null);
            parent.setTag(this);
            // Six rows of seven cells; initUI fills every slot from the layout.
            children = new RelativeLayout[42];

            yearMonLayout = parent.findViewById(R.id.base_cal_title_lt);
            yearMonTV = (TextView) parent.findViewById(R.id.base_cal_year_month_tv);
            // The title has to be set before initUI; both read only this page's data.
            refreshMonthTitle();
            initUI();
        }

        private void refreshMonthTitle() {
            if (isMonthTitleVisible()) {
                yearMonLayout.setVisibility(View.VISIBLE);
                yearMonTV.setText(DateUtil.INSTANCE.formatDate(calendar.getTime(), monthTitlePattern));
            } else {
                yearMonLayout.setVisibility(View.GONE);
            }
        }

        /**
         * Numbers and wires the 42 cells: leading cells count up from the day of dates[0], month
         * cells from 1 and trailing cells from 1, with out-of-month cells hidden and greyed.
         * Whether a cell gets a click listener depends on showBefore and on whether this page is
         * the device's current month.
         */
        private void initUI() {
            tempCalendar.setTimeInMillis(dates[0]);
            int srcApterDay = tempCalendar.get(Calendar.DAY_OF_MONTH);
            int nextAperDay = 1;
            int priorDate = srcApterDay;

            int afterDate = 1;
            int varTemp = 0;
            boolean isCurMonth = false;
            // The device clock is compared here, not the start date, to decide which month counts
            // as current for click wiring.
            Calendar cur = Calendar.getInstance();
            int curMonth = cur.get(Calendar.MONTH);
            int curYear = cur.get(Calendar.YEAR);
            if (curMonth == getCurMonth() && curYear == getCurYear()) {
                isCurMonth = true;
            }

            // Row 0 of the layout is skipped; rows 1 to 6 hold the day cells.
            for (int j = 1; j < 7; ++j) {
                LinearLayout ll = (LinearLayout) parent.getChildAt(j);
                for (int i = 0; i < 7; ++i) {
                    children[varTemp] = (RelativeLayout) ll.getChildAt(i);
                    children[varTemp].setTag(varTemp);
                    TextView tv = (TextView) children[varTemp].getChildAt(0);
                    // Cells before startIndex show the previous month's days.
                    if (varTemp < startIndex) {
                        children[varTemp].setVisibility(View.INVISIBLE);

                        tv.setTextColor(lightGrayColor);
                        tv.setText(String.valueOf(priorDate++));
                        // With showBefore false, the previous month's days stay unclickable on the
                        // device's current month only.
                        if (showBefore) {
                            children[varTemp].setOnClickListener(CalendarViewPagerAdapter.this);
                        } else {
                            if (!isCurMonth) {
                                children[varTemp].setOnClickListener(CalendarViewPagerAdapter.this);
                            }
                        }
                    } else if (varTemp >= endIndex) {
                        // Cells from endIndex on show the next month's days and are always
                        // clickable.
                        children[varTemp].setVisibility(View.INVISIBLE);
                        tv.setTextColor(lightGrayColor);
                        tv.setText(String.valueOf(nextAperDay++));
                        children[varTemp].setOnClickListener(CalendarViewPagerAdapter.this);
                    } else {
                        tv.setText(String.valueOf(afterDate++));
                        if (showBefore) {
                            children[varTemp].setOnClickListener(CalendarViewPagerAdapter.this);
                        } else {
                            if (isCurMonth) {
                                // afterDate has already been increased for this cell, so the test
                                // means the cell's day is at least the page's day. For example,
                                // with page day 15, day 14 gives 15 >= 16, which is false, while
                                // day 15 gives 16 >= 16, which is true, so earlier days get no
                                // listener.
                                if (afterDate >= (getCurDay() + 1)) {
                                    children[varTemp].setOnClickListener(CalendarViewPagerAdapter.this);
                                }
                            } else {
                                children[varTemp].setOnClickListener(CalendarViewPagerAdapter.this);
                            }
                        }
                    }
                    varTemp++;
                }
            }

        }

        /**
         * Moves the highlight only: restores the previously selected label, finds selectedDate
         * among this page's dates and styles that cell. When the date is not on the page, the old
         * selectPosition is left unchanged.
         */
        public void refreshSelectedUI() {
            // Both branches restore the same normal look, whether or not the old label was the
            // start date.
            if (selectedView != null && getViewType() == MONTH_VIEW_TYPE) {
                boolean isToday = (Boolean) selectedView.getTag();
                if (isToday) {
                    selectedView.setBackgroundResource(normalBgResId);
                    selectedView.setTextColor(normalColor);
                    selectedView.getPaint().setFakeBoldText(false);
                } else {
                    selectedView.setBackgroundResource(normalBgResId);
                    selectedView.setTextColor(normalColor);
                    selectedView.getPaint().setFakeBoldText(false);
                }
                selectedView = null;
            } else {
                LogUtils.wTag(TAG, "selectedView is null ");
            }
            // Searches all 42 dates, so a selected day shown in the leading or trailing cells is
            // found too.
            int year = selectedDate.get(Calendar.YEAR);
            int month = selectedDate.get(Calendar.MONTH);
            int day = selectedDate.get(Calendar.DAY_OF_MONTH);
            int i = 0;
            for (; i < dates.length; i++) {
                tempCalendar.setTimeInMillis(dates[i]);
                int date = tempCalendar.get(Calendar.DAY_OF_MONTH);
                int curMonth = tempCalendar.get(Calendar.MONTH);
                int curYear = tempCalendar.get(Calendar.YEAR);
                if (day == date && month == curMonth && year == curYear) {
                    break;
                }
            }
            // selected date is not shown on this page
            if (i >= dates.length) {
                return;
            }

            // The index is kept in week view as well, so the floating rows follow the selection
            // there.
            selectPosition = i;

            if (getViewType() != MONTH_VIEW_TYPE) {
                return;
            }

            // Styles the TextView inside the cell, not the cell itself.
            selectedView = (TextView) children[selectPosition].getChildAt(0);

            if (isToday(day)) {
                selectedView.setBackgroundResource(selectedBgResId);
                selectedView.setTextColor(selectedColor);
                selectedView.getPaint().setFakeBoldText(false);
                selectedView.setTag(true);
            } else {
                selectedView.setBackgroundResource(selectedBgResId);
                selectedView.setTextColor(selectedColor);
                selectedView.setTag(false);
            }
        }

        /**
         * Full restyle in month view: sets each cell's event dot from the map, then styles the
         * selected, start-date, overdue and normal days of this month. Out-of-month cells keep the
         * grey text set by initUI.
         */
        private void refreshUI() {
            if (viewType == WEEK_VIEW_TYPE) return;

            int year = selectedDate.get(Calendar.YEAR);
            int month = selectedDate.get(Calendar.MONTH);
            int day = selectedDate.get(Calendar.DAY_OF_MONTH);

            for (int i = 0; i < children.length; i++) {
                TextView tv = (TextView) children[i].getChildAt(0);
                View pointTextView = children[i].getChildAt(1);
                tempCalendar.setTimeInMillis(dates[i]);

                // Builds the same "yyyy" + "MM" key and day number that addEventDate stores.
                String time = CalendarViewPagerAdapter.this.format.format(tempCalendar.getTime());
                String[] split = time.split("-");

                List<Integer> days = eventDate.get(split[0] + split[1]);
                if (days != null && days.contains(Integer.valueOf(split[2]))) {
                    pointTextView.setVisibility(View.VISIBLE);
                } else {
                    pointTextView.setVisibility(View.INVISIBLE);
                }

                int currDay = tempCalendar.get(Calendar.DAY_OF_MONTH);
                boolean isCurMonth = isCurMonth(tempCalendar.get(Calendar.MONTH));

                // The selection highlight is only applied to cells inside this page's month.
                if (isCurMonth) {
                    if (isToday(tempCalendar.get(Calendar.DAY_OF_MONTH))) {
                        if (day == currDay && month == getCurMonth() && year == getCurYear()) {
                            tv.setBackgroundResource(selectedBgResId);
                            tv.setTextColor(selectedColor);
                            tv.getPaint().setFakeBoldText(false);
                            selectPosition = i;
                            selectedView = tv;
                            selectedView.setTag(true);
                        } else {
                            tv.setBackgroundResource(todayBgResId);
                            tv.setTextColor(todayColor);
                            tv.getPaint().setFakeBoldText(false);
                        }
                    } else {
                        // Past days turn grey only when earlier dates are hidden from the user
                        // (showBefore false).
                        boolean isOverdue = !showBefore && (DateUtil.INSTANCE.isOverdue(tempCalendar.getTimeInMillis()));
                        if (day == currDay && month == getCurMonth() && year == getCurYear()) {
                            tv.setBackgroundResource(selectedBgResId);
                            tv.setTextColor(selectedColor);
                            selectPosition = i;
                            selectedView = tv;
                            selectedView.setTag(false);
                        } else {
                            tv.setBackgroundResource(normalBgResId);
                            tv.setTextColor(isOverdue ? lightGrayColor : normalColor);
                        }
                    }
                } else {
                    tv.setBackgroundResource(normalBgResId);
                }
            }
        }

        /**
         * Refreshes the styles first, then shows the out-of-month cells that hideNotCurMonthDate
         * may have hidden.
         */
        public void needAutoRefrshUI() {
            refreshUI();
            showNotCurMonthDate();
        }

        /**
         * Returns early when hiding is already done, checking the first leading cell, or, with no
         * leading cells, the last trailing cell, which always exists because a month fills at most
         * 31 of 42 cells.
         */
        public void hideNotCurMonthDate() {
            if (startIndex > 0) {
                if (children[0].getVisibility() == View.INVISIBLE) {
                    return;
                }
            } else {
                if (children[children.length - 1].getVisibility() == View.INVISIBLE) {
                    return;
                }
            }

            for (int i = 0; i < startIndex; i++) {
                children[i].setVisibility(View.INVISIBLE);
            }

            for (int i = endIndex; i < children.length; i++) {
                children[i].setVisibility(View.INVISIBLE);
            }

        }

        /**
         * Reveals both out-of-month ranges, undoing the INVISIBLE state set in initUI or by
         * hideNotCurMonthDate.
         */
        private void showNotCurMonthDate() {
            for (int i = 0; i < startIndex; i++) {
                children[i].setVisibility(View.VISIBLE);
            }

            for (int i = endIndex; i < children.length; i++) {
                children[i].setVisibility(View.VISIBLE);
            }
        }

        /**
         * Adapter for the floating grid; it shows whatever slice setDate receives, usually the two
         * rows from getFloatingLayerDates, and uses this page's month and start-date rules for
         * styling.
         */
        public class CalendarAdapter extends DateAdapter {

            /**
             * Stays null until setDate is called, so the count is 0 until then.
             */
            long[] date;

            public CalendarAdapter(Context context) {
                super(context);
            }


            public void setDate(long[] date) {
                this.date = date;
            }

            /**
             * Inclusive range test over the first and last dates of the slice; it is false before
             * any slice is set.
             */
            public boolean contains(long time) {
                return null != date && time >= date[0] && time <= date[date.length - 1];
            }


            @Override
            public int getCurYear() {
                return MyCalendar.this.getCurYear();
            }

            @Override
            public int getCurMonth() {
                return MyCalendar.this.getCurMonth();
            }

            @Override
            public boolean isToday(int day) {
                return MyCalendar.this.isToday(day);
            }

            @Override
            public long[] getDates() {
                return date;
            }

            @Override
            public int getCount() {
                return null != date ? date.length : 0;
            }

            @Override
            public Object getItem(int position) {
                // Returns the boxed timestamp of the cell at that index.
                return null != getDates() ? getDates()[position] : null;
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }
        }
    }

    @Override
    public int getCount() {
        // A fixed, large page count approximates endless paging; with showBefore, startPosition is
        // half of it, so 10000 months can be reached in each direction.
        return showBefore ? 20000 : 10000;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // Pages are identified by their root view, which instantiateItem returns.
        return arg0 == arg1;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the page's root LinearLayout.
        if (null != object) {
            container.removeView((View) object);
        }
    }

    /**
     * viewpager加载分选项卡
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Records the start page once it has been instantiated.
        if (firstTodayPosition != getStartPosition() && position == getStartPosition()) {
            firstTodayPosition = position;
        }
        // A clone keeps startTimeCalendar untouched. Calendar.add clamps the day, so a start on
        // the 31st gives the 30th on a 30-day month, and that page's day is what initUI compares
        // against.
        Calendar addCalendar = (Calendar) startTimeCalendar.clone();
        int offset = position - startPosition;
        addCalendar.add(Calendar.MONTH, offset);
        MyCalendar calendar = new MyCalendar(context, addCalendar);
        container.addView(calendar.parent);
        return calendar.parent;
    }

    @Override
    public int getItemPosition(Object item) {
        // Pages handed over by ViewPager are views, not Calendar objects, so they reach the super
        // call, which reports them as unchanged.
        int rs = PagerAdapter.POSITION_NONE;
        if (item instanceof Calendar) {
            Calendar itemCalendar = (Calendar) item;
            int year = itemCalendar.get(Calendar.YEAR);
            int month = itemCalendar.get(Calendar.MONTH);
            // Months are 0-based. For a start in March (2) and an item in January (0) two years
            // later, the offset is 2*12 + (0-2) = 22 pages after startPosition.
            int offset = (year - startYear) * 12 + (month - startMonth);
            rs = startPosition + offset;
        } else {
            rs = super.getItemPosition(item);
        }
        return rs;
    }

    /**
     * Stores the selection without redrawing; it appears the next time a page or the floating grid
     * restyles.
     */
    public void setSelectedDate(long timeMillis) {
        selectedDate.setTimeInMillis(timeMillis);
    }

    /**
     * Finds the cell for timeMillis on the given page and selects it as if it had been clicked,
     * including the listener callback. A value of zero or less, or a day not among the page's 42
     * dates, only clears selectPosition.
     */
    private void setSelectedDate(MyCalendar myCalendar, long timeMillis) {
        if (timeMillis <= 0) {
            handleErrSelectedDate(myCalendar);
            return;
        }
        int selectYear;
        int selectMonth;
        int selectDay;
        Calendar tempCalendar = Calendar.getInstance();
        tempCalendar.setTimeInMillis(timeMillis);
        selectYear = tempCalendar.get(Calendar.YEAR);
        selectMonth = tempCalendar.get(Calendar.MONTH);
        selectDay = tempCalendar.get(Calendar.DAY_OF_MONTH);

        // Day-by-day matching avoids comparing raw millis, which differ by time of day.
        int selectedIndex = -1;
        long[] dates = myCalendar.getDates();
        for (int i = 0; i < dates.length; i++) {
            tempCalendar.setTimeInMillis(dates[i]);
            if (selectYear == tempCalendar.get(Calendar.YEAR)
                    && selectMonth == tempCalendar.get(Calendar.MONTH)
                    && selectDay == tempCalendar.get(Calendar.DAY_OF_MONTH)) {
                selectedIndex = i;
                break;
            }
        }

        if (selectedIndex < 0) {
            // The logged month is Calendar's 0-based value.
            LogUtils.eTag(TAG, "the selectedDate is not in the current date range :" + selectYear + "/" + selectMonth + "/" + selectDay);
            handleErrSelectedDate(myCalendar);
        } else {
            View view = myCalendar.children[selectedIndex];
            setSelectedDate(myCalendar, view);
        }
    }


    /**
     * ViewPager calls this repeatedly; the curPosition guard keeps the work to real page changes.
     */
    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        if (curPosition != position && null != object) {
            curPosition = position;

            // From here on, public methods act on this page.
            monthViewParent = (LinearLayout) object;
            MyCalendar calendar = ((MyCalendar) monthViewParent.getTag());
            curFloatAdapter = calendar.outAdapter;
            curMonthDate = calendar.getDates();

            // Applies a selection set through setSelectedDateOnPagerSelected. Zero, the usual
            // value, only resets selectPosition.
            setSelectedDate(calendar, tempSelectedDate);
            // Cleared so the pending date applies to one page change only.
            tempSelectedDate = 0;
            // Full restyle and out-of-month cells made visible on the newly shown page.
            calendar.needAutoRefrshUI();
        }
    }

    /**
     * Base for grid adapters: getView draws one day from getDates() using the outer adapter's
     * shared selection, event map, colours and drawables; subclasses supply the dates and the
     * month, year and start-date rules.
     */
    public abstract class DateAdapter extends BaseAdapter {

        protected java.util.Calendar tempCalendar = Calendar.getInstance();

        public abstract long[] getDates();

        private boolean isCurMonth(int month) {
            return getCurMonth() == month;
        }

        public abstract int getCurYear();

        public abstract int getCurMonth();

        public abstract boolean isToday(int day);

        protected Context context;

        public DateAdapter(Context context) {
            this.context = context;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Standard holder reuse: the day label and dot are looked up once per inflated view.
            if (null == convertView) {
                holder = new ViewHolder();
                convertView = layoutInflater.inflate(R.layout.td_calendar_gridview_item, null);
                holder.date = (TextView) convertView.findViewById(R.id.grid_item_tv);
                holder.point = convertView.findViewById(R.id.point);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // The position indexes getDates(), so the grid's count must match that array's length.
            tempCalendar.setTimeInMillis(getDates()[position]);
            int today = tempCalendar.get(Calendar.DAY_OF_MONTH);
            holder.date.setText(String.valueOf(today));

            String time = CalendarViewPagerAdapter.this.format.format(tempCalendar.getTime());
            String[] split = time.split("-");
            List<Integer> days = eventDate.get(split[0] + split[1]);
            if (days != null && days.contains(Integer.valueOf(split[2]))) {
                holder.point.setVisibility(View.VISIBLE);
            } else {
                holder.point.setVisibility(View.INVISIBLE);
            }
            // In-month days are first set to black, then recoloured when they are the start date
            // or selected; the selected normal day keeps whatever bold state the reused view had.
            boolean isCurMonth = isCurMonth(tempCalendar.get(Calendar.MONTH));
            if (isCurMonth) {
                holder.date.setTextColor(Color.BLACK);
                if (isToday(tempCalendar.get(Calendar.DAY_OF_MONTH))) {
                    if (selectedDate.get(Calendar.DAY_OF_MONTH) == today
                            && selectedDate.get(Calendar.MONTH) == getCurMonth()
                            && selectedDate.get(Calendar.YEAR) == getCurYear()) {
                        holder.date.setBackgroundResource(selectedBgResId);
                        holder.date.setTextColor(selectedColor);
                        holder.date.getPaint().setFakeBoldText(false);
                    } else {
                        holder.date.setBackgroundResource(todayBgResId);
                        holder.date.setTextColor(todayColor);
                        holder.date.getPaint().setFakeBoldText(true);
                    }
                } else {
                    if (selectedDate.get(Calendar.DAY_OF_MONTH) == today
                            && selectedDate.get(Calendar.MONTH) == getCurMonth()
                            && selectedDate.get(Calendar.YEAR) == getCurYear()) {
                        holder.date.setBackgroundResource(selectedBgResId);
                        holder.date.setTextColor(selectedColor);
                    } else {
                        holder.date.setBackgroundResource(normalBgResId);
                        holder.date.setTextColor(normalColor);
                        holder.date.getPaint().setFakeBoldText(false);
                    }
                }
            } else {
                // Days from neighbouring months are drawn grey and unselected.
                holder.date.setTextColor(lightGrayColor);
                holder.date.setBackgroundResource(normalBgResId);
                holder.date.getPaint().setFakeBoldText(false);
            }
            return convertView;
        }
    }

    /**
     * isFull true redraws the whole current page; false only moves the highlight. The floating
     * grid is redrawn with its existing slice.
     */
    public void refreshSelectedDateUI(long timeMillis, boolean isFull) {
        selectedDate.setTimeInMillis(timeMillis);
        notifyDataSetChangedAtCurMonth(!isFull, false);
    }

    /**
     * curPager is compared to the current page's 0-based month; on a mismatch the method returns
     * before updating the floating grid. With no current page, only the floating grid is
     * refreshed.
     */
    public void notifyDataSetChangedAtCurMonth(int curPager) {
        if (monthViewParent != null) {
            MyCalendar calendar = (MyCalendar) monthViewParent.getTag();
            if (calendar.getCurMonth() != curPager) return;
            calendar.refreshUI();
        }
        if (curFloatAdapter != null) {
            curFloatAdapter.setDate(getFloatingLayerDates());
            curFloatAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Two rows, 14 dates, starting at the selection's row. With selectPosition 17 the row is 2 and
     * the slice is indices 14..27; the cap at row 4 keeps the end at index 42 or below.
     */
    private long[] getFloatingLayerDates() {
        int floatingLayerRow = getFloatingLayerRow();
        return Arrays.copyOfRange(curMonthDate, floatingLayerRow * 7, (floatingLayerRow + 2) * 7);
    }

    /**
     * isCurSelectedMonth picks the light path (highlight only) over a full restyle; changeDate
     * recomputes the floating slice before redrawing.
     */
    private void notifyDataSetChangedAtCurMonth(boolean isCurSelectedMonth, boolean changeDate) {
        if (monthViewParent != null) {
            MyCalendar calendar = (MyCalendar) monthViewParent.getTag();
            if (!isCurSelectedMonth) {
                calendar.refreshUI();
            } else {
                calendar.refreshSelectedUI();
            }
        }
        if (curFloatAdapter != null) {
            if (changeDate) {
                curFloatAdapter.setDate(getFloatingLayerDates());
            }
            curFloatAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Moves the highlight to timeMillis on the current page without a full restyle.
     */
    public void refreshSelectedDateUI(long timeMillis) {
        selectedDate.setTimeInMillis(timeMillis);
        notifyDataSetChangedAtCurMonth(true, false);
    }

    /**
     * Selects a date on the current page without paging; dates off that page only clear
     * selectPosition.
     */
    public void setSelectedDateOnPagerStatic(long timeMillis) {
        if (null != monthViewParent) {
            MyCalendar calendar = (MyCalendar) monthViewParent.getTag();
            setSelectedDate(calendar, timeMillis);
        }
    }

    /**
     * Pages already built keep their month, since getItemPosition does not ask for them to be
     * recreated.
     */
    public void setStartTime(long startTimeMillis) {
        startTimeCalendar.setTimeInMillis(startTimeMillis);
        // With showBefore, 20000 / 2 = 10000 puts the start month mid-range.
        startPosition = showBefore ? getCount() / 2 : 0;
        startYear = startTimeCalendar.get(Calendar.YEAR);
        startMonth = startTimeCalendar.get(Calendar.MONTH);
        startDay = startTimeCalendar.get(Calendar.DAY_OF_MONTH);
    }

    class ViewHolder {
        TextView date;
        View point;
    }

    /**
     * date is the timestamp of the chosen cell at local midnight, or the new selection for cells
     * that were selected.
     */
    public interface OnCalendarClickListener {
        void onClick(View view, long date);
    }

    /**
     * Handles a cell view: a cell whose event dot is hidden only reports its date to the listener;
     * a cell with a visible dot becomes the selection, redraws, and may page to the month that day
     * belongs to.
     */
    private void setSelectedDate(MyCalendar myCalendar, View view) {

        // The cell's tag is its grid index, set in initUI.
        int tag = (int) view.getTag();
        // The flag reflects the visibility of the event dot, child 1.
        boolean curDay = ((ViewGroup) view).getChildAt(1).getVisibility() == View.VISIBLE;
        if (!curDay) {
            if (null != getOnCalendarClickListener())
                getOnCalendarClickListener().onClick(view, myCalendar.getDates()[tag]);
            return;
        }

        selectPosition = tag;

        // The floating slice is recomputed from the new index before the selection is styled.
        curFloatAdapter.setDate(getFloatingLayerDates());
        curFloatAdapter.notifyDataSetChanged();

        if (selectPosition < 0) {
            selectedDate.setTimeInMillis(startTimeCalendar.getTimeInMillis());
            myCalendar.refreshSelectedUI();
            return;
        }

        selectedDate.setTimeInMillis(myCalendar.getDates()[tag]);
        myCalendar.refreshSelectedUI();
        // A nonzero difference means a leading or trailing cell from a neighbouring month was
        // picked.
        int differMonth = selectedDate.get(Calendar.MONTH) - myCalendar.getCurMonth();

        if (differMonth != 0 && null != verticalViewPager) {

            // Across a year boundary the month difference is ±11 (for example January minus
            // December gives -11), so the year sign sets a single step instead.
            int differYear = selectedDate.get(Calendar.YEAR) - myCalendar.getCurYear();
            int position = 0;
            if (differYear > 0) {
                position = 1;
            } else if (differYear < 0) {
                position = -1;
            } else {
                position = differMonth;
            }
            // Moves one page, or by the month difference within a year, for example +1 for a
            // trailing cell.
            verticalViewPager.setCurrentItem(verticalViewPager.getCurrentItem() + position);
            // Delayed so the new page has been made primary first; the adapter-level call then
            // acts on that page.
            verticalViewPager.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showNotCurMonthDate();
                }
            }, 100);
        }

        // Reports the selected day's timestamp after the page may have changed.
        if (null != getOnCalendarClickListener())
            getOnCalendarClickListener().onClick(view, selectedDate.getTimeInMillis());
    }

    /**
     * Only stored here; setPrimaryItem applies it on the next page change.
     */
    public void setSelectedDateOnPagerSelected(long date) {
        tempSelectedDate = date;
    }

    /**
     * Without a pager, selecting an out-of-month day highlights it but does not page.
     */
    public void setViewPager(VerticalViewPager verticalViewPager) {
        this.verticalViewPager = verticalViewPager;
    }

    /**
     * Takes effect on the next restyle of a page or of the floating grid.
     */
    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    /**
     * Gives a page's month with the same offset rule as instantiateItem, on a clone, so
     * startTimeCalendar is not changed.
     */
    public Calendar getCurrentTime(int curPage) {
        Calendar calendar = (Calendar) startTimeCalendar.clone();
        int offset = curPage - startPosition;
        calendar.add(Calendar.MONTH, offset);

        return calendar;
    }

    public void showNotCurMonthDate() {
        if (null != monthViewParent) {
            MyCalendar tag = (MyCalendar) monthViewParent.getTag();
            tag.showNotCurMonthDate();
        }
    }

    /**
     * Acts on the current page only; a page change followed by needAutoRefrshUI or the post-click
     * handler shows the cells again.
     */
    public void hideNotCurMonthDate() {
        if (null != monthViewParent) {
            MyCalendar calendar = (MyCalendar) monthViewParent.getTag();
            calendar.hideNotCurMonthDate();
        }
    }
}
