/*
 * Drives a vertically paging month calendar together with a separate two-week list. Each pager
 * position maps to a month offset from an anchor date. The primary page passes its grid dates to a
 * MonthGridAdapter, which is bound to the AdapterView given through setListView. Pages are
 * MonthView objects stored as the tags of their inflated 6-by-7 cell layouts. Cell clicks come
 * back to this adapter, which keeps one selectedCalendar and one selectedIndex shared by all
 * pages. Days passed to setMarkedDays get a dot, and a tap selects a day only when it carries that
 * dot; tapping a dotted day of a neighbouring month also moves the pager one page.
 */
package com.sellelor.uc.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellelor.uc.R;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.CollectionUtil;
import com.sellelor.uc.base.util.DateTimeUtil;
import com.sellelor.uc.view.PagerAdapter;
import com.sellelor.uc.view.VerticalViewPager;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;

public class CalendarPagerAdapter extends PagerAdapter implements View.OnClickListener {
    private static final String TAG = "CalendarViewPagerAdapter";
    /**
     * These are plain ints, but they are passed to setVisibility and compared with getVisibility,
     * so they carry the values of View.INVISIBLE and View.VISIBLE.
     */
    private static final int MARK_INVISIBLE = 4;
    private static final int MARK_VISIBLE = 0;
    /**
     * Pager steps that onDayClicked uses when the tapped day lies in another year than the page:
     * one page forward or one page back.
     */
    private static final int NEXT_MONTH = 1;
    private static final int PREV_MONTH = -1;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Time in milliseconds that setPrimaryItem tries to select on the next primary page; it is
     * read once and then reset to 0, and a value of zero or less only clears the selection index.
     */
    private long pendingSelectTime;
    /**
     * The date shown at pager position centerPosition; setAnchorDate caches its year, month and
     * day in the fields below, and those fields decide which cell gets the anchor-day style.
     */
    private Calendar anchorCalendar = Calendar.getInstance();
    /**
     * Shared by every page and by the two-week strip, so the adapter holds one selected day in
     * total, not one per month.
     */
    private Calendar selectedCalendar = Calendar.getInstance();
    /**
     * Optional; onDayClicked pages it only when it is non-null.
     */
    public VerticalViewPager pager;
    private int anchorYear;
    private int anchorMonth;
    private int anchorDay;
    private int accentColor;
    private int barColor;
    private int dimTextColor;
    private int selectedTextColor;
    private int initPosition;
    /**
     * Layout of the primary page, set in setPrimaryItem; its tag is the MonthView, which every
     * current-page operation casts back.
     */
    private LinearLayout currentPage;
    /**
     * Cell index 0..41 of the selected day within the primary page's grid, or -1 for none;
     * getSelectedRow turns it into the first row of the two-week strip.
     */
    private int selectedIndex = -1;
    /**
     * Starts at -1 so that the first setPrimaryItem call always counts as a page change.
     */
    private int primaryPosition = -1;
    /**
     * Pager position that shows the anchor month; setAnchorDate sets it to getCount()/2, which is
     * 100000.
     */
    private int centerPosition;
    /**
     * Keyed by the year followed by the two-digit month with no separator, which are the first two
     * parts of a "yyyy-MM-dd" string; each value holds the marked day numbers of that month.
     */
    private HashMap<String, List<Integer>> markedDays = new HashMap();

    /**
     * 0 lets month pages draw the selection; 1 makes updateCellStyles return without styling and
     * makes restoreSelection skip all highlighting.
     */
    public int displayMode = 0;
    /**
     * The primary page's 42 grid times; getVisibleDates cuts the two-week strip out of this array.
     */
    private long[] visibleDates;
    private AdapterView listView;
    /**
     * The primary page's own grid adapter, rebound to listView on every page change.
     */
    private MonthView.MonthGridAdapter monthAdapter;
    /**
     * Shared by MonthView and CalendarGridAdapter; both split its output into year, month and day
     * to look up marks.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * View holder stored as the tag of each recycled item in the two-week strip.
     */
    class GridItemHolder {
        TextView dayText;

        View pointView;
    }

    public CalendarPagerAdapter(Context context) {
        // The helper's value is multiplied by 1000 to turn it into milliseconds before it becomes
        // the anchor.
        this(context, DateTimeUtil.getDayStartSeconds() * 1000l);
    }

    public CalendarPagerAdapter(Context context, long anchorMillis) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        // Must run before any page is built, because it sets centerPosition and the anchor fields
        // that instantiateItem and isToday read.
        setAnchorDate(anchorMillis);
        Resources res = context.getResources();
        dimTextColor = res.getColor(R.color.base_text_hint_grey_color);
        barColor = res.getColor(R.color.action_bar_bg);
        accentColor = res.getColor(R.color.orange_yellow);
        selectedTextColor = res.getColor(R.color.white);
    }

    private long[] getVisibleDates() {
        // The slice covers rows r and r+1, which are entries 7r to 7r+13 of the 42 grid times;
        // visibleDates must already have been set by setPrimaryItem.
        int position = getSelectedRow();
        // two weeks starting from the row of the selected day
        return Arrays.copyOfRange(visibleDates, position * 7, (position + 2) * 7);
    }

    public int getCount() {
        // A large fixed page count whose midpoint, 100000, is the anchor month, so roughly 100000
        // months can be paged in either direction.
        return 200000;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is null for the positions that instantiateItem declined, and then there is
        // nothing to remove.
        View view = null;
        if (null != object) {
            view = (View) object;
            container.removeView(view);
        }
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Until the centre page has been built once, only centerPosition gets a page and every
        // other position gets null. Because initPosition starts at 0, every position is built
        // normally after the first centre build.
        if (initPosition != getCenterPosition()) {
            if (position != getCenterPosition()) {
                return null;
            } else {
                initPosition = position;
            }
        }
        Calendar cur = (Calendar) anchorCalendar.clone();
        // Offsets the month by the distance from the centre. For example, position 100003 shows
        // the anchor month plus three, and Calendar rolls the year over as needed.
        cur.add(Calendar.MONTH, position - centerPosition);
        // The MonthView stores itself as the tag of pageView, and pageView is the page object the
        // pager keeps.
        MonthView pageItem = new MonthView(context, cur);
        container.addView(pageItem.pageView);
        return pageItem.pageView;
    }

    /**
     * One month page. It holds its 42 grid times, its cell views and the currently selected
     * TextView, and it owns the MonthGridAdapter that becomes the list's adapter while this page
     * is primary.
     */
    public class MonthView {

        public LinearLayout pageView;

        private RelativeLayout[] cells;

        protected Calendar tempCalendar = Calendar.getInstance();

        /**
         * Text view currently drawn as selected on this page. Its Boolean tag records whether it
         * is the anchor day (true) or an ordinary marked day (false), so restoreSelection can undo
         * the right style.
         */
        private TextView selectedView;

        private int year = 0;

        private int month = 0;

        private long[] dayTimes; //the real visible time in this date range

        /**
         * Number of grid cells that come before day 1 of the month.
         */
        private int leadingCount;

        /**
         * First cell index after the month's last day; the cells from leadingCount to
         * trailingStart-1 hold the month's own days.
         */
        private int trailingStart;

        private Calendar monthCalendar; //the calendar relative to this page

        private MonthGridAdapter gridAdapter;

        Context context;

        public MonthView(Context context, Calendar current) {
            this.context = context;
            this.monthCalendar = current;
            // The grid times must exist before createPageView runs, because fillCells reads
            // dayTimes[0].
            computeDayTimes();
            createPageView();
            // Created without dates; setPrimaryItem and the refresh paths later give it the
            // two-week slice through setDayTimes.
            gridAdapter = new MonthGridAdapter(context);
        }

        private long[] computeDayTimes() {
            year = monthCalendar.get(Calendar.YEAR);
            month = monthCalendar.get(Calendar.MONTH);
            // The month here is Calendar's 0-based value, passed straight to GregorianCalendar.
            GregorianCalendar specDate = new GregorianCalendar(year, month, 1);
            leadingCount = DateTimeUtil.getMondayBasedDayIndex(specDate);
            // Example: a leadingCount of 3 and a 31-day month give trailingStart 34, so cells
            // 3..33 hold days 1..31 and cells 34..41 hold the next month's first eight days.
            trailingStart = leadingCount
                    + specDate.getActualMaximum(Calendar.DATE);

            // The result must hold at least 42 times, because updateCellStyles reads one time for
            // each cell.
            return dayTimes = DateTimeUtil.getMonthGridDays(specDate, leadingCount);
        }

        private void fillCells() {
            // Leading cells count up from the day number of the first grid time, and trailing
            // cells restart at 1.
            tempCalendar.setTimeInMillis(dayTimes[0]);
            int leadDay = tempCalendar.get(Calendar.DATE);
            int trailDay = 1;
            int currentDay = 1;
            int index = 0;
            // Expects the inflated layout to have six row LinearLayouts of seven RelativeLayout
            // cells each, with the date TextView as each cell's first child and the marker view as
            // its second.
            for (int row = 0; row < 6; row++) {
                LinearLayout linearLayout = (LinearLayout) pageView
                        .getChildAt(row);
                for (int col = 0; col < 7; col++) {
                    cells[index] = (RelativeLayout) linearLayout
                            .getChildAt(col);
                    // Each cell's tag is its index 0..41, which onDayClicked reads back to find
                    // that cell's day time.
                    cells[index].setOnClickListener(CalendarPagerAdapter.this);
                    cells[index].setTag(index);
                    TextView date = (TextView) cells[index].getChildAt(0);

                    if (index < leadingCount) {
                        // Outside days start hidden, and refreshCells shows them again.
                        cells[index].setVisibility(View.INVISIBLE);
                        date.setTextColor(dimTextColor);
                        date.setText(String.valueOf(leadDay));
                        leadDay++;
                    } else if (index >= trailingStart) {
                        cells[index].setVisibility(View.INVISIBLE);
                        date.setTextColor(dimTextColor);
                        date.setText(String.valueOf(trailDay));
                        trailDay++;
                    } else {
                        date.setText(String.valueOf(currentDay));
                        currentDay++;
                    }
                    index++;
                }
            }
        }

        private void createPageView() {
            pageView = (LinearLayout) inflater.inflate(
                    R.layout.calendar_view_pager_item, null);
            // Lets the pager's page object lead back to this MonthView.
            pageView.setTag(this);
            cells = new RelativeLayout[42];
            fillCells();
        }

        private void updateCellStyles() {
            if (displayMode == 1) { // not select mode just display mode
                return;
            }

            // Selection compares the selected date with this page's month and year rather than the
            // cell's, so only cells inside the month can be drawn as selected.
            int selectedYear = selectedCalendar.get(Calendar.YEAR);
            int selectedMonth = selectedCalendar.get(Calendar.MONTH);
            int selectedDay = selectedCalendar.get(Calendar.DATE);
            for (int i = 0; i < cells.length; i++) {
                TextView dateText = ((TextView) cells[i].getChildAt(0));
                View pointView = cells[i].getChildAt(1);
                tempCalendar.setTimeInMillis(dayTimes[i]);
                int curDay = tempCalendar.get(Calendar.DATE);

                // Splits the cell date into year, two-digit month and day; the day goes through
                // Integer.valueOf, so "07" matches a stored 7.
                String[] yearMonth = dateFormat.format(tempCalendar.getTime()).split("-");
                List<Integer> days = markedDays.get(yearMonth[0] + yearMonth[1]);
                if (days != null && days.contains(Integer.valueOf(yearMonth[2]))) {
                    pointView.setVisibility(MARK_VISIBLE);
                } else {
                    pointView.setVisibility(MARK_INVISIBLE);
                }

                // Inside the month, the anchor day keeps its accent style unless it is also
                // selected, and other days show a grey circle only when they are both selected and
                // marked.
                if (isInMonth(tempCalendar.get(Calendar.MONTH))) {
                    if (isToday(tempCalendar.get(Calendar.DATE))) {
                        if (selectedDay == curDay && selectedMonth == getMonth()
                                && selectedYear == getYear()) {
                            dateText.setBackgroundResource(R.drawable.cirle_yellow_bg);
                            dateText.setTextColor(selectedTextColor);
                            dateText.getPaint().setFakeBoldText(false);
                            pointView.setBackgroundResource(R.drawable.cirle_white_bg);
                            // Recording the index and the view here lets restoreSelection clear
                            // this highlight later.
                            selectedIndex = i;
                            selectedView = dateText;
                            selectedView.setTag(true); //set select true
                        } else {
                            dateText.setBackgroundResource(R.drawable.conference_calendar_item_selector);
                            dateText.setTextColor(accentColor);
                            dateText.getPaint().setFakeBoldText(true);
                            pointView.setBackgroundResource(R.drawable.cirle_point_bg);
                        }
                    } else {
                        // Reads the marker visibility that was set just above for this same cell,
                        // so the marker step must run before this test.
                        if (selectedDay == curDay && selectedMonth == getMonth()
                                && selectedYear == getYear() && pointView.getVisibility() == View.VISIBLE) {
                            dateText.setBackgroundResource(R.drawable.cirle_gray_bg);
                            selectedIndex = i;
                            selectedView = dateText;
                            selectedView.setTag(false);
                        } else {
                            dateText.setBackgroundResource(R.drawable.conference_calendar_item_selector);
                        }
                    }
                } else {
                    // Days of other months always get the default background.
                    dateText.setBackgroundResource(R.drawable.conference_calendar_item_selector);
                }
            }
        }

        private void showOutsideDays() {
            for (int i = 0; i < leadingCount; i++) {
                cells[i].setVisibility(View.VISIBLE);
            }
            for (int i = trailingStart; i < cells.length; i++) {
                cells[i].setVisibility(View.VISIBLE);
            }
        }

        public boolean isToday(int day) {
            return day == anchorDay && month == anchorMonth
                    && year == anchorYear;
        }

        public int getYear() {
            return year;
        }

        public int getMonth() {
            return month;
        }

        public long[] getDayTimes() {
            return dayTimes;
        }

        /**
         * Skips the work when the outside cells are already hidden, checking cell 0 when there are
         * leading cells and the last cell otherwise.
         */
        public void hideOutsideDays() {
            if (leadingCount > 0) {
                if (cells[0].getVisibility() == MARK_INVISIBLE)
                    return;
            } else {
                if (cells[cells.length - 1].getVisibility() == MARK_INVISIBLE)
                    return;
            }
            for (int i = 0; i < leadingCount; i++) {
                cells[i].setVisibility(MARK_INVISIBLE);
            }
            for (int i = trailingStart; i < cells.length; i++) {
                cells[i].setVisibility(MARK_INVISIBLE);
            }
        }

        /**
         * Update each cell style with current selection state
         */
        public void refreshCells() {
            // Styles the cells first and then reveals the outside days, so all 42 cells are
            // visible after a refresh.
            updateCellStyles();
            showOutsideDays();
        }

        /**
         * Clears the previous selection and marks the currently selected date again
         */
        public void restoreSelection() {
            // First undoes the old highlight, only in select mode. A true tag restores the anchor
            // day's accent text and point background, while false only resets the background. In
            // any other mode the old view is kept and a warning is logged.
            if (selectedView != null && getDisplayMode() == 0) {
                boolean canSelected = (boolean) selectedView.getTag();
                if (canSelected) {
                    ((ViewGroup) selectedView.getParent()).getChildAt(1)
                            .setBackgroundResource(R.drawable.cirle_point_bg);
                    selectedView.setBackgroundResource(R.drawable.conference_calendar_item_selector);
                    selectedView.setTextColor(accentColor);
                    selectedView.getPaint().setFakeBoldText(true);
                } else {
                    selectedView.setBackgroundResource(R.drawable.conference_calendar_item_selector);
                }
                selectedView = null;
            } else {
                LogUtil.warn(TAG, "selectedView is null ");
            }

            // restore the previous selected view
            int selectedYear = selectedCalendar.get(Calendar.YEAR);
            int selectedMonth = selectedCalendar.get(Calendar.MONTH);
            int selectedDay = selectedCalendar.get(Calendar.DATE);
            int index = -1;
            // Finds the first grid cell that holds the selected date; if there is none,
            // selectedIndex keeps its old value and nothing is highlighted.
            for (int i = 0; i < dayTimes.length; i++) {
                tempCalendar.setTimeInMillis(dayTimes[i]);
                if (selectedDay == tempCalendar.get(Calendar.DATE)
                        && selectedMonth == tempCalendar.get(Calendar.MONTH)
                        && selectedYear == tempCalendar.get(Calendar.YEAR)) {
                    index = i;
                    break;
                }
            }
            if (index < 0) {
                return;
            }
            selectedIndex = index;

            // 0: select mode
            if (getDisplayMode() == 0) {
                View pointView = cells[selectedIndex].getChildAt(1);
                // Only marked days are highlighted; a selected day without a mark leaves
                // selectedView null after the undo above.
                if (pointView.getVisibility() == View.VISIBLE) {
                    selectedView = (TextView) cells[selectedIndex].getChildAt(0);
                    // Draws yellow when the selected day is the anchor day in this page's month
                    // and grey otherwise; the tag records which style was used for the next undo.
                    if (isToday(selectedDay) && isInMonth(selectedMonth) && selectedYear == getYear()) {
                        selectedView.setBackgroundResource(R.drawable.cirle_yellow_bg);
                        selectedView.setTextColor(selectedTextColor);
                        selectedView.getPaint().setFakeBoldText(false);
                        selectedView.setTag(true);
                    } else {
                        selectedView.setBackgroundResource(R.drawable.cirle_gray_bg);
                        selectedView.setTag(false);
                    }
                }
            }
        }

        private boolean isInMonth(int month) {
            return getMonth() == month;
        }

        /**
         * Feeds the two-week strip. Its own dayTimes field, separate from the page's, holds the
         * 14-day slice from getVisibleDates.
         */
        public class MonthGridAdapter extends CalendarGridAdapter {

            long[] dayTimes;

            public MonthGridAdapter(Context context) {
                super(context);
            }

            public void setDayTimes(long[] dayTimes) {
                this.dayTimes = dayTimes;
            }

            @Override
            public boolean isAnchorDay(int day) {
                return MonthView.this.isToday(day);
            }

            @Override
            public long[] getDayTimes() {
                return dayTimes;
            }

            public boolean containsTime(long time) {
                // Inclusive at both ends, and false until setDayTimes has given it dates.
                return (this.dayTimes != null && time >= dayTimes[0] && time <= dayTimes[dayTimes.length - 1]);
            }

            @Override
            public int getYear() {
                return MonthView.this.getYear();
            }

            @Override
            public int getMonth() {
                return MonthView.this.getMonth();
            }

            @Override
            public int getCount() {
                return dayTimes != null ? dayTimes.length : 0;
            }

            @Override
            public Object getItem(int position) {
                // Returns the time boxed as a Long, or null when no dates are set.
                return getDayTimes() != null ? getDayTimes()[position] : null;
            }

            @Override
            public long getItemId(int position) {
                // Always 0, so rows have no distinct ids.
                return 0;
            }

        }
    }

    /**
     * Draws one strip day for each position from getDayTimes, using the same marker and selection
     * rules as the month page's cells; subclasses supply the page's month, year and anchor-day
     * test.
     */
    public abstract class CalendarGridAdapter extends BaseAdapter {
        protected Context context;

        /**
         * Scratch calendar that every getView call reuses.
         */
        protected Calendar cellCalendar = Calendar.getInstance();

        public CalendarGridAdapter(Context context) {
            this.context = context;
        }

        public abstract int getMonth();

        public abstract int getYear();

        public abstract boolean isAnchorDay(int day);

        public abstract long[] getDayTimes();

        private boolean isCurrentMonth(int month) {
            return getMonth() == month;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            GridItemHolder holder = null;
            // A new item stores its holder as the view's tag, and a recycled item reads that
            // holder back.
            if (convertView == null) {
                holder = new GridItemHolder();
                convertView = inflater.inflate(R.layout.calendar_gridview_item, null);
                holder.dayText = (TextView) convertView.findViewById(R.id.grid_item_tv);
                holder.pointView = convertView.findViewById(R.id.point);
                convertView.setTag(holder);
            } else {
                holder = (GridItemHolder) convertView.getTag();
            }
            cellCalendar.setTimeInMillis(getDayTimes()[position]);
            int day = cellCalendar.get(Calendar.DATE);
            holder.dayText.setText(String.valueOf(day));

            String[] yearMonth = dateFormat.format(cellCalendar.getTime()).split("-");
            List<Integer> markDay = markedDays.get(yearMonth[0] + yearMonth[1]);
            if (markDay != null && markDay.contains(Integer.valueOf(yearMonth[2]))) {
                holder.pointView.setVisibility(MARK_VISIBLE);
            } else {
                holder.pointView.setVisibility(MARK_INVISIBLE);
            }
            // Days of other months in the strip are dimmed and are never drawn as selected.
            if (isCurrentMonth(cellCalendar.get(Calendar.MONTH))) {
                holder.dayText.setTextColor(Color.BLACK);
                // isAnchorDay compares against this page's month and year, so the anchor highlight
                // appears only when the page is the anchor month and the cell belongs to it.
                if (isAnchorDay(cellCalendar.get(Calendar.DATE))) {
                    if (selectedCalendar.get(Calendar.DATE) == day
                            && selectedCalendar.get(Calendar.MONTH) == getMonth()
                            && selectedCalendar.get(Calendar.YEAR) == getYear()) {
                        holder.dayText.setBackgroundResource(R.drawable.cirle_yellow_bg);
                        holder.dayText.setTextColor(selectedTextColor);
                        holder.dayText.getPaint().setFakeBoldText(false);
                        holder.pointView.setBackgroundResource(R.drawable.cirle_white_bg);
                    } else {
                        holder.dayText.setBackgroundResource(R.drawable.conference_calendar_item_selector);
                        holder.dayText.setTextColor(accentColor);
                        holder.dayText.getPaint().setFakeBoldText(true);
                        holder.pointView.setBackgroundResource(R.drawable.cirle_point_bg);
                    }
                } else {
                    if (selectedCalendar.get(Calendar.DATE) == day
                            && selectedCalendar.get(Calendar.MONTH) == getMonth()
                            && selectedCalendar.get(Calendar.YEAR) == getYear()
                            && holder.pointView.getVisibility() == View.VISIBLE) {
                        holder.dayText.setBackgroundResource(R.drawable.cirle_gray_bg);
                    } else {
                        holder.dayText.setBackgroundResource(R.drawable.conference_calendar_item_selector);
                    }
                    // Resets bold text because a recycled view may have come from the anchor day.
                    holder.dayText.getPaint().setFakeBoldText(false);
                }
            } else {
                holder.dayText.setTextColor(dimTextColor);
                holder.dayText.setBackgroundResource(R.drawable.conference_calendar_item_selector);
                holder.dayText.getPaint().setFakeBoldText(false);
            }

            return convertView;
        }
    }

    public Calendar getCalendarAt(int position) {
        // Uses the same month arithmetic as instantiateItem, on a clone so anchorCalendar stays
        // unchanged.
        Calendar cur = (Calendar) anchorCalendar.clone();
        cur.add(Calendar.MONTH, position - centerPosition);
        return cur;
    }

    public int getCenterPosition() {
        return centerPosition;
    }

    public void refreshMonth(int month) {
        // month is Calendar's 0-based value. If the primary page shows another month, the call
        // does nothing, not even the strip refresh; with no primary page, only the strip is
        // refreshed.
        if (currentPage != null) {
            MonthView monthView = (MonthView) currentPage.getTag();
            if (monthView.getMonth() != month) {
                return;
            }
            monthView.updateCellStyles();
        }
        if (monthAdapter != null) {
            monthAdapter.setDayTimes(getVisibleDates());
            monthAdapter.notifyDataSetChanged();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The clicked cell is resolved against the primary page's MonthView; only the cell's tag
        // index and marker are read from the view itself.
        if (currentPage != null) {
            onDayClicked((MonthView) currentPage.getTag(), v);
        } else {
            LogUtil.warn(TAG, "onClick->cur state is error");
        }
        // Reports the click to the Sensors Data analytics SDK after it has been handled.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Called to inform the view of which item is considered to be "primary".
     */
    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // Runs only on a real change of primary page, because the pager can call this again for
        // the same position, and null pages come from positions that were declined.
        if (primaryPosition != position && object != null) {
            primaryPosition = position;
            currentPage = (LinearLayout) object;
            MonthView monthView = (MonthView) currentPage.getTag();
            // The adapter and the grid times switch to the new page before any selection is made,
            // because onDayClicked and getVisibleDates read them.
            monthAdapter = monthView.gridAdapter;
            visibleDates = monthView.getDayTimes();
            // listView must have been set through setListView before the first primary page, since
            // it is dereferenced here.
            listView.setAdapter(monthAdapter);
            // The pending time is consumed once; with 0 it only resets selectedIndex to -1.
            selectByTime(monthView, pendingSelectTime);
            pendingSelectTime = 0;
            // Redraws after the selection step so the new page shows the shared selection and its
            // outside days.
            monthView.refreshCells();
        }
    }

    private void selectByTime(MonthView monthView, long time) {
        // Zero or negative times mean that nothing is selected.
        if (time <= 0) {
            clearSelection(monthView);
            return;
        }
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DATE);
        int index = -1;
        long[] dayTimes = monthView.getDayTimes();
        // Scans the page's grid in order for the same calendar day, ignoring the time of day.
        for (int i = 0; i < dayTimes.length; i++) {
            cal.setTimeInMillis(dayTimes[i]);
            if (year == cal.get(Calendar.YEAR) && month == cal.get(Calendar.MONTH) && day == cal.get(Calendar.DATE)) {
                index = i;
                break;
            }
        }
        if (index < 0) {
            // The logged month is Calendar's 0-based value.
            LogUtil.error(TAG, "the selectedDate is not in the current date range :" + year + "/" + month + "/" + day);
            clearSelection(monthView);
        } else {
            // Selecting here goes through the same path as a tap on that cell.
            onDayClicked(monthView, monthView.cells[index]);
        }
    }

    private void clearSelection(MonthView monthView) {
        // Only the index is reset; selectedCalendar and any highlight already drawn stay as they
        // are.
        selectedIndex = -1;
    }

    private void onDayClicked(MonthView monthView, View v) {
        // The cell's tag is its grid index, set in fillCells.
        int index = (int) v.getTag();
        ViewGroup rl = (ViewGroup) v;
        View pointView = rl.getChildAt(1);
        // Only marked days, those with a visible marker, change the selection; a tap on any other
        // cell only reports that cell's time to the listener.
        if (pointView.getVisibility() == View.VISIBLE) {
            // selectedIndex is set before the strip is rebuilt so that getVisibleDates starts at
            // the tapped row.
            selectedIndex = index;
            monthAdapter.setDayTimes(getVisibleDates());
            monthAdapter.notifyDataSetChanged();
            if (selectedIndex < 0) {
                selectedCalendar.setTimeInMillis(getAnchorCalendar().getTimeInMillis());
                monthView.restoreSelection();
                return;
            } else {
                selectedCalendar.setTimeInMillis(monthView.getDayTimes()[index]);
                monthView.restoreSelection();
                refreshCurrentPage();
                // A tap on a leading or trailing cell belongs to another month, so the pager moves
                // one page. Example: on a month-11 page, a trailing day in month 0 gives a diff of
                // -11 but a yearDiff of 1, so the step is NEXT_MONTH (+1); within one year, diff
                // itself is the step.
                int diff = selectedCalendar.get(Calendar.MONTH) - monthView.getMonth();
                int yearDiff = selectedCalendar.get(Calendar.YEAR) - monthView.getYear();
                if (diff != 0 && pager != null) {
                    int step = yearDiff > 0 ? NEXT_MONTH : (yearDiff < 0 ? PREV_MONTH : diff);
                    pager.setCurrentItem(pager.getCurrentItem() + step);
                    // Schedules a DelayedRefreshTask on the pager 100 ms later, after the page
                    // change has been requested.
                    pager.postDelayed(new DelayedRefreshTask(this), 100L);
                }
            }
            if (getDateClickListener() != null) {
                getDateClickListener().onClick(v, selectedCalendar.getTimeInMillis()); //refresh the activity display
            }
        } else {
            if (getDateClickListener() != null) {
                getDateClickListener().onClick(v, monthView.getDayTimes()[index]); //display the time
            }
        }
    }

    /**
     * When selecting is true, restoreSelection redraws the selection on the primary page;
     * otherwise its cell styles are recomputed. When notify is true, the strip's 14 dates are
     * recomputed from selectedIndex before the strip is redrawn.
     */
    private void refreshPages(boolean selecting, boolean notify) {
        if (currentPage != null) {
            if (!selecting) {
                ((MonthView) currentPage.getTag()).updateCellStyles();
            } else {
                ((MonthView) currentPage.getTag()).restoreSelection();
            }
        }
        if (monthAdapter != null) {
            if (notify) {
                monthAdapter.setDayTimes(getVisibleDates());
            }
            monthAdapter.notifyDataSetChanged();
        }
    }

    public void jumpToDate(long time, boolean smoothScroll) {
        // The second flag is passed on as notify, so it only decides whether the strip's date
        // range is recomputed; no paging happens here.
        selectedCalendar.setTimeInMillis(time);
        refreshPages(true, smoothScroll); //when select date need update the date range
    }

    public boolean isInCurrentPage(long time) {
        boolean is = false;
        if (currentPage != null) {
            // Half-open range from the month's first day cell to the first trailing cell, so
            // leading and trailing days count as outside; trailingStart must be below the grid
            // length.
            MonthView monthView = (MonthView) currentPage.getTag();
            is = (time >= monthView.getDayTimes()[monthView.leadingCount] && time < monthView.getDayTimes()[monthView.trailingStart]);
        }
        return is;
    }

    public void refreshCurrentPage() {
        if (currentPage != null) {
            ((MonthView) currentPage.getTag()).refreshCells();
        }
    }

    public void showCurrentOutsideDays() {
        if (currentPage != null) {
            ((MonthView) currentPage.getTag()).showOutsideDays();
        }
    }

    public void hideCurrentOutsideDays() {
        if (currentPage != null) {
            ((MonthView) currentPage.getTag()).hideOutsideDays();
        }
    }

    public void setAnchorDate(long anchorMillis) {
        // Changes anchorCalendar in place, so pages built later use the new anchor, and isToday on
        // existing pages reads the new cached fields.
        anchorCalendar.setTimeInMillis(anchorMillis);
        // Always 100000, whatever the date.
        centerPosition = getCount() / 2;
        anchorYear = anchorCalendar.get(Calendar.YEAR);
        anchorMonth = anchorCalendar.get(Calendar.MONTH);
        anchorDay = anchorCalendar.get(Calendar.DATE);
    }

    public Calendar getAnchorCalendar() {
        return anchorCalendar;
    }

    /**
     * Works like jumpToDate but never recomputes the strip's dates.
     */
    public void showDate(long timeInMillis) {
        selectedCalendar.setTimeInMillis(timeInMillis);
        refreshPages(true, false);
    }

    public void setSelectedTime(long selectedTime) {
        // Only stores the time; nothing is redrawn until a refresh or a page change.
        selectedCalendar.setTimeInMillis(selectedTime);
    }

    public long getSelectedTime() {
        return selectedCalendar.getTimeInMillis();
    }

    public int getSelectedRow() {
        // Example: index 38 gives row 5, which is capped to 4 so that rows 4 and 5 fill the strip;
        // an index of -1 gives 0 through Java's truncating division.
        int position = selectedIndex / 7;
        if (position > 4) {
            position = 4;
        }
        return position;
    }

    public void setDisplayMode(int mode) {
        this.displayMode = mode;
    }

    public boolean isMarked(long timeInMillis) {
        // Returns false for an empty map before doing any formatting. The key is DateTimeUtil's
        // formatted date with its dashes removed and must match the year-plus-month keys built by
        // setMarkedDays; the day string goes through Integer.valueOf, so a leading zero does not
        // matter.
        if (CollectionUtil.isEmpty(markedDays)) {
            return false;
        }

        String yearMonth = DateTimeUtil.formatDate(DateTimeUtil.toDate(Long.valueOf(timeInMillis)), 7)
                .replace("-", "");
        String day = DateTimeUtil.formatDayOfMonth(timeInMillis);
        if (!markedDays.containsKey(yearMonth)) {
            return false;
        }
        List<Integer> markers = markedDays.get(yearMonth);
        if (CollectionUtil.isEmpty(markers)) {
            return false;
        }
        return markers.contains(Integer.valueOf(day));
    }

    public int getDisplayMode() {
        return displayMode;
    }

    public void setMarkedDays(List<?> markerList) {
        // Clears first, so an empty list removes all marks. Only the map is rebuilt; pages show
        // the new marks after refreshMonth or another redraw.
        markedDays.clear();
        if (CollectionUtil.isEmpty(markerList)) {
            return;
        }
        // The screen hands over the list its loader gave, typed as it declares it; each entry is read as "yyyy-MM-dd".
        for (Object marker : markerList) {
            String time = String.valueOf(marker);
            String[] yearMonth = time.split("-");
            // Entries that do not split into exactly three parts are skipped. A non-numeric day
            // part makes Integer.valueOf throw, and the entries processed before it stay stored.
            if (yearMonth.length != 3) {
                continue;
            }
            // The key is the year and month exactly as written; lookups build keys from two-digit
            // months, so a single-digit month written here never matches.
            List<Integer> list = markedDays.get(yearMonth[0] + yearMonth[1]);
            if (list == null) {
                list = new ArrayList<Integer>(10);
                markedDays.put(yearMonth[0] + yearMonth[1], list);
            }
            // Duplicates are kept, and contains still answers true for them.
            list.add(Integer.valueOf(yearMonth[2]));
        }
    }

    public void setDateClickListener(DateClickListener dateClickListener) {
        this.dateClickListener = dateClickListener;
    }

    public CalendarPagerAdapter.DateClickListener getDateClickListener() {
        return dateClickListener;
    }

    /**
     * Null until it is set; every call site checks for null before using it.
     */
    private DateClickListener dateClickListener;

    public void setListView(AdapterView listView) {
        this.listView = listView;
    }

    /** The calendar screen's names for the calls above: the month's marks changed, refresh it. */
    public void isInMonth(int month) {
        refreshMonth(month);
    }

    /** The display mode: 0 the month page, 1 the two-week strip. */
    public void isCurrentMonth(int mode) {
        setDisplayMode(mode);
    }

    /** The row of the selected day, the steps the screen scrolls before it pins the strip. */
    public int getMonth() {
        return getSelectedRow();
    }

    /**
     * Returns the selected time in milliseconds, the same value as getSelectedTime.
     */
    public long getDayTimes() {
        return getSelectedTime();
    }

    /** After the pager went back to its centre page: selection and strip drawn anew. */
    public void refreshData() {
        refreshPages(true, true);
    }

    /**
     * Receives the tapped cell and a time: the new selected time for a marked day, or the cell's
     * own grid time for an unmarked one.
     */
    public interface DateClickListener {

        public void onClick(View view, long selectedDayTime);
    }
}
