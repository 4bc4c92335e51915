/*
 * Runs the conference calendar screen: a vertically paged month calendar on top and a
 * pinned-section, pull-to-refresh conference list below, either for the signed-in user or for a
 * shared user whose id is in shareUserId (0 means the user's own calendar). Loading goes through
 * ConferenceTask, an AsyncTask chosen by an EVENT_* code. runTask and runTaskWithCallback start
 * it, doInBackground calls ConferenceManager or ConferenceManager2, and onPostExecute writes the
 * result into the calendar's marked days, the list adapter, the share-user popup or the
 * cancel/reject flow. The activity and the task share the month grid range in rangeStart/rangeEnd,
 * the selectedConf picked for deletion and the runningTasks map. onCreate must build the views
 * before wiring listeners and before initData, whose switchShareUser call starts the first load.
 */
package com.sellelor.uc.activity.conf;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sellelor.common.baselib_tmp.util.CustomActivityHelper;
import com.sellelor.tudouservice.TudouRouter;
import com.sellelor.tudouservice.bean.BaseResource;
import com.sellelor.tudouservice.bean.UserPropertiesResponse;
import com.sellelor.uc.MyApplication;
import com.sellelor.uc.R;
import com.sellelor.uc.adapter.CalendarPagerAdapter;
import com.sellelor.uc.adapter.ConfCalendarListAdapter;
import com.sellelor.uc.activity.BaseActivity;
import com.sellelor.uc.activity.ItemCallback;
import com.sellelor.uc.activity.msgmgr.FetchTask;
import com.sellelor.uc.base.common.ConfigManager;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.common.SessionManager2;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.AnimationHelper;
import com.sellelor.uc.base.util.BroadcastHelper;
import com.sellelor.uc.base.util.CalendarSdkUtil;
import com.sellelor.uc.base.util.CollectionUtil;
import com.sellelor.uc.base.util.ConfSwipeMenuCreator;
import com.sellelor.uc.base.util.DateTimeUtil;
import com.sellelor.uc.base.util.DensityUtil2;
import com.sellelor.uc.base.util.DeviceInfoUtil;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.base.util.ExecutorUtil;
import com.sellelor.uc.base.util.ImServiceFacade;
import com.sellelor.uc.base.util.PermissionUtil2;
import com.sellelor.uc.base.util.ViewUtil2;
import com.sellelor.uc.biz.conf.ConfLoadTask;
import com.sellelor.uc.biz.conf.Conference;
import com.sellelor.uc.biz.conf.ConferenceManager;
import com.sellelor.uc.biz.conf.ConferenceManager2;
import com.sellelor.uc.biz.contact.Contacter;
import com.sellelor.uc.biz.msgmgr.MessageHelper;
import com.sellelor.uc.biz.settings.CalendarSyncTask;
import com.sellelor.uc.biz.settings.UserInfo;
import com.sellelor.uc.view.ScrollLinearLayout;
import com.sellelor.uc.view.VerticalViewPager;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import external.other.PinnedSectionSwipListView;
import external.pulltorefresh.library.PullToRefreshListView;
import external.swipe.listview.SwipeMenu;
import external.swipe.listview.SwipeMenuListView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Registers itself as the listener for the calendar layout's scroll changes, touches on the grid
 * and top bar, clicks on the title and toolbar views, swipe-menu item clicks and new pinned
 * section headers, so all of those callbacks land in the methods below.
 */
public class ConferenceCalendarActivity extends BaseActivity implements ScrollLinearLayout.OnScrollListener,
        View.OnTouchListener, View.OnClickListener, SwipeMenuListView.OnMenuItemClickListener,
        PinnedSectionSwipListView.OnPinnedSectionCreatedListener {

    /**
     * Each event code picks a branch in ConferenceTask.doInBackground and onPostExecute and keys
     * runningTasks. EVENT_LOAD_THIS_PAGE and EVENT_LOAD_LIST fetch the same 12-item page, but the
     * first replaces the list while the second merges into it. EVENT_USERS opens the share popup,
     * whereas EVENT_USERS_REFRESH and EVENT_SYNC only refresh shareUsers and re-check the current
     * share user.
     */
    private static final int EVENT_LOAD_IDS = 1;
    private static final int EVENT_LOAD_THIS_PAGE = 2;
    private static final int EVENT_LOAD_LIST = 3;
    private static final int EVENT_LOAD_LIST_REFRESH = 4;
    private static final int EVENT_USERS = 5;
    private static final int EVENT_USERS_REFRESH = 6;
    private static final int EVENT_UPDATE = 7;
    private static final int EVENT_DELETE = 8;
    private static final int EVENT_SYNC = 9;

    String TAG = ConferenceCalendarActivity.class.getSimpleName();
    ImageView msgNotifyIv;
    TextView yearMonthTv;
    private Calendar currentCalendar;
    ConfCalendarListAdapter confAdapter;
    private ImageView addConfBtn;
    private TextView moreConfTv;
    RelativeLayout moreConfLayout;
    private Dialog loadingDialog;
    private boolean headerLoaded;
    /**
     * Year and month of the month in view; currentMonth is compared with Calendar.MONTH values in
     * jumpToDate and passed to Calendar.set in reloadConfsInRange, so it follows Calendar's
     * zero-based month numbering.
     */
    int currentYear, currentMonth;
    /**
     * One sixth of the pager height from getSpeciaHeight. onScrollChanged shows the date grid once
     * the offset reaches calendarAdapter.getMonth() times this value, and adjustLayoutHeights
     * subtracts two of it from the pager height to get the maximum upward scroll.
     */
    private int pageScrollThreshold;
    private PullToRefreshListView refreshListView;
    Conference selectedConf;
    private ImageView backBtn;
    private RelativeLayout titleBar;
    ImageButton shareConfIv;
    LinearLayout topRemindLayout;
    PopupWindow sharePopup;
    private LinearLayout sharePopupLayout;
    TextView authorizeTipTv;
    private ImageView authorizeCancelIv;
    TextView unreadCountTv;
    /**
     * Query window in seconds for the current month's grid: rangeStart is the grid start, and
     * rangeEnd is one day after the grid end minus one second, so the whole last grid day is
     * included. onResume and switchShareUser recompute them; reloadConfsInRange and
     * applyConfChange pass them on as they stand.
     */
    long rangeStart, rangeEnd;
    /**
     * shareUserId is 0 for the user's own calendar and the shared user's id otherwise.
     * touchDownX/Y hold the ACTION_DOWN point for the pull-down check in onTouch. lastScrollY
     * remembers the offset at which onScrollChanged last jumped to the selected day, so that jump
     * happens once per arrival at the top.
     */
    int shareUserId = 0, touchDownX, touchDownY, lastScrollY;
    CalendarPagerAdapter calendarAdapter;
    SelectableContacterAdapter shareUserAdapter;
    private ScrollLinearLayout scrollLayout;
    PinnedSectionSwipListView pinnedListView;
    private GridView dateGridView;
    private ListView shareListView;
    private LinearLayout topLayout;
    private View todayView;
    /**
     * isShowMain hides the back button. reloadToday is raised by the Today click and consumed by
     * the next EVENT_LOAD_IDS result, which then shows a tip if today carries no mark.
     */
    private boolean isShowMain, reloadToday;
    /**
     * Raised in switchShareUser just before the pager is sent back to its centre page.
     */
    boolean pendingPageSelect;
    private VerticalViewPager calendarPager;
    private ViewGroup emptyView;
    private View emptyLayout;
    /**
     * atScrollTop is captured on ACTION_DOWN, and scrollTriggered limits the pull-down reset in
     * onTouch to one per gesture; swipeEnabled decides whether a newly pinned section header moves
     * the calendar.
     */
    boolean atScrollTop, scrollTriggered, swipeEnabled;
    Context context;
    private BroadcastReceiver receiver;
    /**
     * Start, in seconds, of the list load last requested by switchShareUser or reloadConfsInRange.
     */
    long loadStartSec = 0;
    List<Contacter> shareUsers;
    /**
     * Static, so the ten-second reload throttle in onResume is shared by every instance of this
     * screen rather than kept per instance.
     */
    private static long lastReloadTime = 0;
    /**
     * Seconds of the last sync that startSyncCalendar actually launched; because it starts at 0,
     * the first call passes the ten-second check.
     */
    private long lastSyncTriggerTime = 0L;
    /**
     * Start time handed to the last sync that startSyncCalendar launched.
     */
    private long currSyncStartTime = 0;

    /**
     * Holds only EVENT_LOAD_IDS tasks started without a callback, since onPreExecute registers
     * nothing else, so runTask can cancel a pending month load when a newer one starts. The task
     * touches it only from onPreExecute and onPostExecute, which run on the main thread.
     */
    private Map<Integer, ConferenceTask> runningTasks = new HashMap<Integer, ConferenceTask>();
    private int unreadSessionCount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.info(TAG, "onCreate");
        setContentView(R.layout.conf_calendar);
        this.context = this;
        // initView must run before initListener, which sets listeners on the views it finds, and
        // initData comes after both because switchShareUser writes to moreConfTv and moves the
        // pager built in initCalendarViews.
        initView();
        initListener();
        initData();
        registerReceivers();
        // The storage and calendar permission prompt appears only when
        // CalendarSdkUtil.isCalendarSdkAlone() is true.
        if (CalendarSdkUtil.isCalendarSdkAlone()) {
            requestStoragePermission();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the single receiver that registerReceivers attached to every conference action.
        unregisterReceivers();
        LogUtil.info(TAG, "onDestroy");
    }

    @Override
    protected void onResume() {
        super.onResume();

        // When the own calendar is shown, this re-announces shareUserId 0 before any reload below.
        checkSyncOnResume();

        long currentReloadTime = System.currentTimeMillis();
        int connectionState = ImServiceFacade.getConnectionState();
        // Any connection state other than 2 triggers a month reload, but at most once per 10000 ms
        // across instances. With the last reload at 10 s, a resume at 25 s gives a gap of 15000 ms
        // and reloads, while a resume at 18 s is skipped. The target user's updated flag is
        // removed first, and the grid range is recomputed from currentYear and currentMonth.
        if (connectionState != 2 && (currentReloadTime - lastReloadTime) > 1000 * 10) {
            LogUtil.info(TAG, "ucas not connect, reload conference from server");
            // 服务未连接，重新加载当前月份的会议id
            ConferenceManager.getInstance().removeUpdatedFlag(getTargetUserId());
            long[] monthRange = DateTimeUtil.getMonthGridRange(currentYear, currentMonth);
            rangeStart = monthRange[0] / 1000;
            rangeEnd = DateTimeUtil.addDaysInSeconds(monthRange[1] / 1000, 1) - 1;

            runTaskWithCallback(EVENT_LOAD_IDS, new CalendarReloadCallback(this), rangeStart, rangeEnd);
            lastReloadTime = System.currentTimeMillis();
        }

        // If the day changed while the screen was away, the anchor no longer matches today, so the
        // anchor moves to now and both the list and the month marks are redrawn.
        if (this.calendarAdapter != null) {
            Calendar anchorCalendar = this.calendarAdapter.getAnchorCalendar();
            long currentTimeMills = DateTimeUtil.getCurrentMillis();
            // 0点时判断日期是否变化
            if (!DateTimeUtil.isSameDay(anchorCalendar.getTimeInMillis(), currentTimeMills)) {
                this.calendarAdapter.setAnchorDate(DateTimeUtil.getCurrentMillis());

                if (this.confAdapter != null) {
                    this.confAdapter.notifyDataSetChanged();
                }
                this.calendarAdapter.isInMonth(currentMonth);
            }
        }

        // Runs on every resume: it reloads from the conference at the first visible list row, or
        // from today when there is none.
        loadConfsAtListPosition();
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // t is the new vertical offset. The date grid appears once the layout has scrolled at
        // least getMonth() thresholds; for example, with a threshold of 100 px and getMonth()
        // returning 3, it shows from t = 300. Below that the grid hides and lastScrollY resets, so
        // a later full scroll fires the jump again.
        if (t != 0 && t >= calendarAdapter.getMonth() * pageScrollThreshold) {
            dateGridView.setVisibility(View.VISIBLE);
        } else {
            dateGridView.setVisibility(View.GONE);
            calendarAdapter.isCurrentMonth(0);
            lastScrollY = 0;
        }

        // At the maximum upward scroll the adapter gets isCurrentMonth(1) and the grid jumps to
        // the adapter's selected day; the lastScrollY check stops repeated calls at the same
        // offset from jumping again.
        if (t == scrollLayout.getMaxUpScrollDis()) {
            if (lastScrollY == t) {
                return;
            }
            calendarAdapter.isCurrentMonth(1);
            lastScrollY = t;
            jumpToDate(calendarAdapter.getDayTimes());
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Only the own-calendar view runs FetchTask, whose result goes to CalendarRefreshCallback.
        if (shareUserId == 0) {
            new FetchTask(new CalendarRefreshCallback(this)).executeOnExecutor(ExecutorUtil.defaultExecutor);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            // ACTION_DOWN has no break and falls into the ACTION_MOVE check; the point was just
            // stored, so the vertical delta is 0 and nothing fires on the down event itself.
            case MotionEvent.ACTION_DOWN:
                atScrollTop = scrollLayout.hasScrollToTop();
                touchDownX = (int) event.getX();
                touchDownY = (int) event.getY();
                scrollTriggered = false;
            case MotionEvent.ACTION_MOVE:
                // A downward drag longer than the touch slop, with less than one slop of sideways
                // drift, that began with the layout at its top resets the month flag, redraws the
                // page and scrolls the layout to its origin. With a slop of 16 px, a move of 5 px
                // across and 40 px down triggers; 20 px across does not.
                if (atScrollTop && !scrollTriggered && Math.abs(event.getX() - touchDownX) < scrollLayout.mTouchSlop
                        && event.getY() - touchDownY > scrollLayout.mTouchSlop) {
                    scrollTriggered = true;
                    calendarAdapter.isCurrentMonth(0);
                    calendarAdapter.refreshCurrentPage();
                    scrollLayout.scrollOrigin();
                }
                break;
            case MotionEvent.ACTION_UP:
                break;
            default:
                break;
        }
        // Returns false so the grid and the top layout still handle the same events.
        return false;
    }

    @Override
    public void onBackPressed() {
        // When embedded under a parent activity, the back press goes to the parent.
        if (getParent() != null) {
            getParent().onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.common_back_btn) {
            this.onBackPressed();
        } else if (id == R.id.conf_calendar_today) {
            // The Today button flags reloadToday and reloads from the start of today with an end
            // of 0, which moves the pager to today's month measured from the anchor.
            reloadToday = true;
            long dateTimeStamp = DateTimeUtil.getDayStartSeconds();
            LogUtil.info(TAG, " onClick-> click today.reloadSomeDayConf.secondTimeStamp=%d", dateTimeStamp);
            reloadConfsInRange(dateTimeStamp, 0);
        } else if (id == R.id.add_conference_btn) {
            // User properties are fetched before AddConferenceActivity opens. When they arrive
            // with data and a user is signed in, the conference and deployment types are written
            // into the cached user config. The add screen opens with the current shareUserId
            // whether or not that fetch succeeded.
            final Dialog dialog = DialogUtil2.showLoadingDialog(getString(R.string.common_loading_label), this, null);
            ARouter.getInstance().navigation(TudouRouter.class).getUserProperties(new Function1<BaseResource<UserPropertiesResponse>, Unit>() {
                @Override
                public Unit invoke(BaseResource<UserPropertiesResponse> resource) {
                    dialog.dismiss();
                    final UserInfo userInfo = SessionManager3.getInstance().getUserInfo();
                    if(resource != null && resource.getData() != null && userInfo != null){
                        UserPropertiesResponse response = resource.getData();
                        userInfo.config.ssoMode = response.getConferenceType();
                        userInfo.config.ssoEnabled = response.getDeploymentType();
                        SessionManager3.getInstance().updateUserInfo(userInfo);
                    }
                    final Intent intent = new Intent();
                    intent.putExtra("extra_share_id", shareUserId);
                    intent.setClass(context, AddConferenceActivity.class);
                    startActivity(intent);
                    return null;
                }
            });
        } else if (id == R.id.more_conf_list || id == R.id.share_conf_iv) {
            // Both views load the share users; a non-empty result opens the share popup from
            // onPostExecute.
            loadShareUsers();
        } else if (id == R.id.conf_authorize_cancel_iv) {
            topRemindLayout.setVisibility(View.GONE);
        } else if (id == R.id.conf_message_notify_iv) {
            final Intent intent = new Intent(ConferenceCalendarActivity.this, ConferenceSessionListActivity.class);
            intent.putExtra("extra_unread_session_count", unreadSessionCount);
            startActivity(intent);
        }
        // Runs for every click, including ids that none of the branches above handle.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onPinnedSectionCreated(int position) {
        // 列表分组头对应的日期同步到日历
        int index = position - pinnedListView.getHeaderViewsCount();
        // Header views come before adapter rows, so the adapter index is the list position minus
        // their count; a negative index means a header.
        if (index < 0) {
            return;
        }
        Object item = confAdapter.getItem(index);
        // Section rows hold a Long, which jumpToDate reads as a millisecond time. Conference rows
        // are ignored, and so is every header while swipeEnabled is false.
        if (item instanceof Long && swipeEnabled) {
            jumpToDate((Long) item);
        }
    }

    private int getTargetUserId() {
        // A positive shareUserId wins; 0 or a negative id falls back to the signed-in user.
        return shareUserId > 0 ? shareUserId : SessionManager3.getInstance().getUserId();
    }

    private void initCalendarViews() {
        scrollLayout = (ScrollLinearLayout) findViewById(R.id.scrollLinearLayout);
        this.scrollLayout.setOnScrollListener(this);
        titleBar = (RelativeLayout) findViewById(R.id.conf_title_bar);
        yearMonthTv = (TextView) findViewById(R.id.year_month);
        dateGridView = (GridView) findViewById(R.id.grid_view);
        dateGridView.setOnTouchListener(this);
        dateGridView.setOnItemClickListener(new TopGridItemClickListener(this));
        topLayout = (LinearLayout) findViewById(R.id.top_ll);
        topLayout.setClickable(true);
        topLayout.setOnTouchListener(this);
        todayView = findViewById(R.id.conf_calendar_today);
        todayView.setOnClickListener(this);
        if (!DeviceInfoUtil.isChineseLocale(this)) {
            findViewById(R.id.tv_eng_today).setVisibility(View.VISIBLE);
        }

        calendarPager = (VerticalViewPager) findViewById(R.id.view_pager);
        // The scroll layout and the adapter are both handed the pager directly so they can act on
        // it.
        scrollLayout.view = calendarPager;
        calendarAdapter = new CalendarPagerAdapter(this);
        calendarAdapter.setListView(dateGridView);
        // Keeps the adapter's anchor calendar as it was at setup.
        currentCalendar = calendarAdapter.getAnchorCalendar();

        calendarAdapter.setDateClickListener(new CalendarDayClickListener(this));
        calendarPager.setAdapter(calendarAdapter);
        calendarAdapter.pager = calendarPager;

        refreshListView = (PullToRefreshListView) findViewById(R.id.listView);
        // Must follow the pager lookup, because the threshold is derived from the pager's height.
        pageScrollThreshold = (calendarPager.getSpeciaHeight() / 6);
        confAdapter = new ConfCalendarListAdapter(this, R.layout.conf_calendar_listview_content_item);
        refreshListView.setAdapter(confAdapter);
        this.calendarPager.setOnPageChangeListener(new CalendarPageChangeListener(this));

        // The refreshable view inside the pull-to-refresh list is the pinned, swipeable list that
        // receives the swipe menu, the section-header callback and the scroll listener.
        pinnedListView = (PinnedSectionSwipListView) refreshListView.getRefreshableView();
        pinnedListView.setOnPinnedSectionCreatedListener(this);
        ConfSwipeMenuCreator menuCreator = new ConfSwipeMenuCreator(this);
        pinnedListView.setMenuCreator(menuCreator);
        pinnedListView.setOnScrollListener(new CalendarScrollListener(this));
    }

    private void adjustLayoutHeights() {
        // UNSPECIFIED specs let the views report their natural heights before layout; only
        // getMeasuredHeight reads the results back.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        findViewById(R.id.parent).measure(w, h);
        topLayout.measure(w, h);
        titleBar.measure(w, h);
        // Worked example: a 600 px pager with a threshold of 100 gives a maximum upward scroll of
        // 400. With a 150 px top and a 130 px title the boundary is 880, so on a 1920 px display
        // at density 3 the list becomes 1920 - 880 + 400 - 60 = 1380 px, less another 147 px, with
        // the back button hidden, when a parent activity hosts the screen.
        scrollLayout.setMaxUpScrollDis(calendarPager.getSpeciaHeight() - (pageScrollThreshold * 2));
        int boundary = this.topLayout.getMeasuredHeight() + calendarPager.getSpeciaHeight() + titleBar.getMeasuredHeight();
        scrollLayout.setBoundary(boundary);
        refreshListView.getLayoutParams().height = (this.getWindowManager().getDefaultDisplay().getHeight() - boundary) + scrollLayout.getMaxUpScrollDis() - DensityUtil2.dpToPx(20);
        if (getParent() != null) {
            int offset = DensityUtil2.dpToPx(49);
            refreshListView.getLayoutParams().height -= offset;
            backBtn.setVisibility(View.GONE);
        }
        // Reapplies the edited params so the new height takes effect.
        refreshListView.setLayoutParams(refreshListView.getLayoutParams());
    }

    final void reloadConfList() {
        // Refreshes the conference summary and then starts a full sync; the two tasks run
        // independently of each other.
        fetchConfSummary();
        runTask(EVENT_SYNC);
    }

    private void fetchConfSummary() {
        // The summary load runs for the current shareUserId and reports to ReloadConfTaskCallback.
        new ConfLoadTask(new ReloadConfTaskCallback(this), shareUserId).executeOnExecutor(ExecutorUtil.defaultExecutor);
    }

    /**
     * 初始化数据，给vp赋值，初始化listview
     */
    private void initData() {
        // A missing extra means 0, the own calendar. Passing true forces switchShareUser to run
        // even though shareUserId already starts at 0, and that run triggers the first load.
        final int shareId = getIntent().getIntExtra("extra_share_id", 0);
        switchShareUser(shareId, true);

        final SharedPreferences preferences = getSharedPreferences("newguide_video_url", Context.MODE_PRIVATE);
        // The guide URL is only read and logged here.
        final String guideUrl = preferences.getString("tb_calendar_guide_url", null);
        LogUtil.info(TAG, "conf_guide_url: " + guideUrl);
        // The first-visit guide shows once per user config, because the flag is written before the
        // guide is displayed.
        if (!ConfigManager.getUserInstance().getBooleanValue("calendar_has_appear")) {
            ConfigManager.getUserInstance().setBoolean("calendar_has_appear", true);
            CustomActivityHelper.INSTANCE.showNewGuide(context, 0, R.drawable.first_calendar_guide_img, R.string.uc_first_calendar_guide_tip);
        }
    }

    private void initListener() {
        authorizeCancelIv.setOnClickListener(this);
        addConfBtn.setOnClickListener(this);
        moreConfTv.setOnClickListener(this);
        shareConfIv.setOnClickListener(this);
        msgNotifyIv.setOnClickListener(this);

        // The outer list's pull listener and the inner list's menu and item listeners are wired
        // here, after initView has created both lists.
        refreshListView.setOnRefreshListener(new ConfRefreshListener(this));
        pinnedListView.setOnMenuItemClickListener(this);
        pinnedListView.setOnItemClickListener(new ConferenceItemClickListener(this));
    }

    private void initView() {
        this.isShowMain = getIntent().getBooleanExtra("extra_is_show_main", false);
        backBtn = (ImageView) findViewById(R.id.common_back_btn);
        backBtn.setVisibility(isShowMain ? View.GONE : View.VISIBLE);
        backBtn.setOnClickListener(this);

        initCalendarViews();

        moreConfTv = (TextView) findViewById(R.id.more_conf_list);
        moreConfTv.setText(getString(R.string.my_conferences));
        addConfBtn = (ImageView) findViewById(R.id.add_conference_btn);
        final UserInfo userInfo = SessionManager3.getInstance().getUserInfo();
        // The add button is hidden only when a config is present and reports the calendar as
        // disabled; a missing user or config leaves it visible.
        if (userInfo != null && userInfo.config != null && !userInfo.config.isCalendarEnabled()) {
            addConfBtn.setVisibility(View.GONE);
        }
        msgNotifyIv = (ImageView) findViewById(R.id.conf_message_notify_iv);
        shareConfIv = (ImageButton) findViewById(R.id.share_conf_iv);
        moreConfLayout = (RelativeLayout) findViewById(R.id.more_conf_rl);
        unreadCountTv = (TextView) findViewById(R.id.unread_count_tv);
        topRemindLayout = (LinearLayout) findViewById(R.id.top_remind_ly);
        authorizeTipTv = (TextView) findViewById(R.id.authorize_tip_tv);
        authorizeCancelIv = (ImageView) findViewById(R.id.conf_authorize_cancel_iv);

        LayoutInflater inflater = getLayoutInflater();
        // Inflated without a parent and handed to the list as its empty view.
        emptyView = (ViewGroup) inflater.inflate(R.layout.conf_list_non, null);
        emptyLayout = emptyView.findViewById(R.id.empty_ly);
        refreshListView.setEmptyView(emptyView);
    }

    private void registerReceivers() {
        // One receiver instance handles the conference invite, cancel, reject and accept
        // broadcasts plus four more actions; the empty-string arguments go to BroadcastHelper
        // unchanged.
        receiver = new ConferenceCalendarReceiver(ConferenceCalendarActivity.this);
        BroadcastHelper.registerConfReceiver(receiver, "");
        BroadcastHelper.registerConfCancelReceiver(receiver, "");
        BroadcastHelper.registerConfRejectReceiver(receiver, "");
        BroadcastHelper.registerConfAcceptReceiver(receiver, "");

        BroadcastHelper.registerActionReceiver(receiver, "com.sellelor.uc.action.confshare.create");
        BroadcastHelper.registerActionReceiver(receiver, "com.sellelor.uc.action.confshare.cancel");
        BroadcastHelper.registerActionReceiver(receiver, "com.sellelor.uc.action.newSession");
        BroadcastHelper.registerActionReceiver(receiver, "com.sellelor.uc.action.ucasReconnect");
    }

    private void unregisterReceivers() {
        BroadcastHelper.unregisterReceiver(receiver);
    }

    final void checkSyncOnResume() {
        // Only the own-calendar view calls the empty onSyncIdle hook and broadcasts shareUserId 0.
        if (shareUserId == 0) {
            onSyncIdle();
            BroadcastHelper.sendShareUserBroadcast(shareUserId);
        }
    }

    final void loadConfsAtListPosition() {
        // 滑动加载某一天会议项
        long start = 0, end = 0;
        // The first visible row decides where the reload starts: its conference's start time
        // becomes start and its eventId minus one becomes end, and both are passed on unchanged.
        int position = pinnedListView.getFirstVisiblePosition();
        Conference conf = confAdapter.findConferenceFrom(position);

        if (conf != null) {
            start = conf.startTime;
            end = conf.eventId - 1;
        }

        // 可能没有会议，页面默认显示当日月份的会议
        if (start <= 0) {
            start = DateTimeUtil.getDayStartSeconds();
        }

        reloadConfsInRange(start, end);
    }

    /**
     * 取消任务
     */
    private void cancelRunningTask(int eventType) {
        // cancel(true) may interrupt the running background work; the entry is removed first, so
        // the cancelled task leaves nothing behind in the map.
        if (!CollectionUtil.isEmpty(runningTasks) && runningTasks.containsKey(eventType)) {
            ConferenceTask task = runningTasks.remove(eventType);
            if (task != null) {
                task.cancel(true);
                LogUtil.info(TAG, " cancelCurTask->eventType = %d", eventType);
            }
        }
    }

    /**
     * Drops a finished task's entry without cancelling it; onPostExecute calls this once the
     * EVENT_LOAD_IDS result has been applied.
     */
    private void removeRunningTask(int eventType) {
        if (!CollectionUtil.isEmpty(runningTasks) && runningTasks.containsKey(eventType)) {
            runningTasks.remove(eventType);
        }
    }

    private void rejectConference(Conference conference) {
        if (conference == null) {
            return;
        }

        // The dialog is kept in loadingDialog so the EVENT_DELETE task's onPostExecute can dismiss
        // it; that handler then marks and removes selectedConf, which deleteConference sets.
        loadingDialog = DialogUtil2.showLoadingDialog(context.getString(R.string.conf_rejecting_msg), context, null);
        runTask(EVENT_DELETE, conference);
    }

    private void startSyncCalendar(long starTime) {
        LogUtil.info(TAG, "startSyncCalendar-> start.currSyncStartTime=%d", starTime);
        // 成员视角不同步
        if (this.shareUserId > 0) {
            LogUtil.info(TAG, "startSyncCalendar-> return.shareUserId=%d", shareUserId);
            return;
        }

        // Throttle in seconds: with the last trigger at 1000, a call at 1008 is dropped (8 < 10),
        // while a call at 1010 runs and becomes the new last trigger. Dropped calls leave
        // currSyncStartTime unchanged.
        long currSyncTriggerTime = DateTimeUtil.currentTimeSeconds();
        // 两次执行间隔10s
        if ((currSyncTriggerTime - lastSyncTriggerTime) < 10) {
            LogUtil.info(TAG, "startSyncCalendar-> less than 10s.cancel sync-task.currSyncTriggerTime=%d,preSyncTriggerTime=%d", currSyncTriggerTime, lastSyncTriggerTime);
            return;
        }

        lastSyncTriggerTime = currSyncTriggerTime;
        currSyncStartTime = starTime;
        // Uses AsyncTask.execute, so unlike ConferenceTask this goes to AsyncTask's default serial
        // executor rather than ExecutorUtil.defaultExecutor.
        new CalendarSyncTask(starTime, true).execute(new String[]{CalendarSyncTask.triggerGnetConfSync});
    }

    private void loadShareUsers() {
        runTask(EVENT_USERS);
    }

    /**
     * 运行任务
     */
    @SuppressWarnings("unchecked")
    void runTask(int eventType, Object... params) {
        // Any registered task of the same type is cancelled first, so the newest EVENT_LOAD_IDS
        // run without a callback replaces an older pending one. Other types are never registered,
        // so for them this does nothing and several may overlap.
        cancelRunningTask(eventType);
        new ConferenceTask(this.context, eventType).executeOnExecutor(ExecutorUtil.defaultExecutor, params);
    }

    @SuppressWarnings("unchecked")
    void runTaskWithCallback(int eventType, ItemCallback<ReturnMessage> callback, Object... params) {
        // A task with a callback neither cancels earlier ones nor gets registered, so several
        // callback loads can run side by side; with a null callback this behaves like runTask.
        if (callback == null) {
            cancelRunningTask(eventType);
        }

        new ConferenceTask(this.context, eventType, callback).executeOnExecutor(ExecutorUtil.defaultExecutor, params);
    }

    private void putRunningTask(int eventType, ConferenceTask task) {
        runningTasks.put(eventType, task);
    }

    void switchShareUser(int userId, boolean refreshCalendar) {
        // Runs when the viewed user changes or when forced; the same id with false does nothing.
        if (shareUserId != userId || refreshCalendar) {
            // 切换成员视图
            shareUserId = userId;
            final String shareUserName = MessageHelper.getMineOrUserName(getTargetUserId());
            String moreConfTitle;
            // The resolved name is compared with the 'mine' string to choose between the
            // own-conferences label and the label carrying that user's name.
            if (shareUserName.equals(MyApplication.getAppContext().getString(R.string.mine))) {
                moreConfTitle = context.getString(R.string.my_conferences);
            } else {
                moreConfTitle = context.getString(R.string.whos_conferences, shareUserName);
            }
            moreConfTv.setText(moreConfTitle);

            // Reselects the anchor time, returns the layout to its origin and stores that time in
            // seconds as loadStartSec.
            long selectTime = calendarAdapter.getAnchorCalendar().getTimeInMillis();
            scrollLayout.scrollOrigin();
            loadStartSec = selectTime / 1000;
            calendarAdapter.setSelectedTime(selectTime);

            // On the centre page, the month's event ids reload at once through
            // ReloadConfCalendarCallback. On any other page, the pager is first sent back to the
            // centre and RefreshAdapterRunnable is posted on the pager to run 100 ms later.
            if (calendarPager.getCurrentItem() == calendarAdapter.getCenterPosition()) {
                // 本月数据
                long[] monthRange = DateTimeUtil.getMonthGridRange(currentYear, currentMonth);
                rangeStart = monthRange[0] / 1000;
                rangeEnd = DateTimeUtil.addDaysInSeconds(monthRange[1] / 1000, 1) - 1;

                LogUtil.info(TAG, " initConfListAndEventIDs.onPageSelected.EVENT_LOAD_IDS");
                runTaskWithCallback(EVENT_LOAD_IDS, new ReloadConfCalendarCallback(this), rangeStart, rangeEnd);
            } else {
                pendingPageSelect = true;
                calendarPager.setCurrentItem(calendarAdapter.getCenterPosition());
                // 刷新数据
                calendarPager.postDelayed(new RefreshAdapterRunnable(this), 100);
            }
        }
    }

    void jumpToDate(long time) {
        // Does nothing while the date grid is hidden.
        if (dateGridView.getVisibility() == View.GONE) {
            return;
        }

        CalendarPagerAdapter.MonthView.MonthGridAdapter gridAdapter = (CalendarPagerAdapter.MonthView.MonthGridAdapter) dateGridView.getAdapter();
        // Within the page in view, a day the grid already holds is simply shown; otherwise the
        // adapter jumps to it within that page.
        if (this.calendarAdapter.isInCurrentPage(time)) {
            if (gridAdapter.containsTime(time)) {
                this.calendarAdapter.showDate(time);
            } else {
                this.calendarAdapter.jumpToDate(time, true);
            }
        } else {
            // 跳转到非当前页month,跳转月---当前月=pager的index要滑动的
            Calendar tmp = Calendar.getInstance();
            tmp.setTimeInMillis(time);
            // For another month the pager moves by the month difference. For example, with
            // currentMonth 10 and a target in month 1 of the next year, a difference of 3 moves it
            // three pages forward before the adapter jumps to the day.
            int month = DateTimeUtil.getMonthDiffFromFields(currentYear, currentMonth, tmp.get(Calendar.YEAR), tmp.get(Calendar.MONTH));
            calendarPager.setCurrentItem(calendarPager.getCurrentItem() + month);
            this.calendarAdapter.jumpToDate(time, true);
        }
    }

    private void reloadConfsInRange(long start, long end) {
        Calendar tmp = Calendar.getInstance();
        tmp.set(currentYear, currentMonth, 1);

        // 先跳转VP,跳转完成后再回调事件id
        int currentItem = 0;
        // start is in seconds and the anchor in milliseconds, hence the multiplication by 1000. A
        // start of 0 keeps the pager on its centre page, and a start two months after the anchor
        // moves it to centre + 2.
        if (start > 0) {
            long tmpTimeInMillis = calendarAdapter.getAnchorCalendar().getTimeInMillis();
            currentItem = DateTimeUtil.getMonthsBetweenMillis(tmpTimeInMillis, start * 1000);
        }

        calendarPager.setCurrentItem(calendarAdapter.getCenterPosition() + currentItem);
        // CalendarRefreshRunnable runs 100 ms after the page change is requested, while the layout
        // is scrolled back and the day shown right away.
        calendarPager.postDelayed(new CalendarRefreshRunnable(this), 100);
        scrollLayout.scrollOrigin();
        calendarAdapter.isCurrentMonth(0);
        calendarAdapter.showDate(start * 1000);
        loadStartSec = start;
        LogUtil.info(TAG, " reloadSomeDayConf.EVENT_LOAD_IDS");
        // The id query uses rangeStart and rangeEnd as they stand, while start and end travel in
        // CalendarQueryCallback.
        runTaskWithCallback(EVENT_LOAD_IDS, new CalendarQueryCallback(this, start, end), rangeStart, rangeEnd);
    }

    final void cancelConference(Conference conference, int cancelType) {
        if (conference == null) {
            return;
        }

        // The EVENT_UPDATE task carries the conference and cancelType. Its result handler marks
        // and removes selectedConf, which deleteConference sets before this is reached.
        loadingDialog = DialogUtil2.showLoadingDialog(context.getString(R.string.conf_canceling_msg), context, null);
        runTask(EVENT_UPDATE, conference, cancelType);
    }

    void loadEventsForUser(String action, int conferenceId) {
        // A single conference id is wrapped in a list for QueryUserInfoTask, and the broadcast
        // action goes to AuthorizedConfirmCallback.
        List<Object> confIds = new ArrayList<Object>();
        confIds.add(conferenceId);
        new QueryUserInfoTask(new AuthorizedConfirmCallback(this, action)).executeOnExecutor(ExecutorUtil.defaultExecutor, confIds);
    }

    @SuppressLint("CheckResult")
    private void requestStoragePermission() {
        final com.tbruyelle.rxpermissions2.RxPermissions rxPermissions = new com.tbruyelle.rxpermissions2.RxPermissions(this);
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR).subscribe(granted -> {
            // Each permission group is re-checked through PermissionUtil2 rather than through the
            // granted flag. Missing storage access shows a toast and closes the screen; missing
            // calendar access only shows a toast.
            if (!PermissionUtil2.hasStoragePermission()) {
                LogUtil.error(TAG, "no storage permission");
                DialogUtil2.showToast(getString(R.string.uc_permission_no_storage), false);
                finish();
            }
            if (!PermissionUtil2.hasCalendarPermission()) {
                PermissionUtil2.showPermissionToast(1);
            }
        });
    }

    void handleConfBroadcast(final Intent intent) {
        // Broadcasts that carry no conference extra are ignored.
        Conference conference = (Conference) intent.getSerializableExtra("extra_conference");
        if (conference == null) {
            return;
        }

        String action = intent.getAction();
        // An invite with inviteType 0 hosted by the viewed user jumps to that conference's start.
        // Any other invite, and any accept, update or forward, reloads from the current list
        // position.
        if ("com.sellelor.uc.action.confInvite".equals(action)) {
            // 事件-新增：会议邀请
            if (conference.inviteType == 0 && conference.hosterId == getTargetUserId()) {
                LogUtil.info(TAG, " dealConfMsgReceiver-> receive host-conf,reloadSomeDayConf.secondTimeStamp=%d,confName=%s", conference.startTime, conference.confName);
                reloadConfsInRange(conference.startTime, conference.eventId - 1);
            } else {
                loadConfsAtListPosition();
            }
        } else if ("com.sellelor.uc.action.confAccept".equals(action) || "com.sellelor.uc.action.confUpdate".equals(action) || "com.sellelor.uc.action.confForward".equals(action)) {
            loadConfsAtListPosition();
        } else if ("com.sellelor.uc.action.confReject".equals(action) || "com.sellelor.uc.action.confCancel".equals(action)) {
            // A positive original start time makes the change type 1, otherwise 0, and that type
            // goes to the list removal in applyConfChange.
            long oriStartTime = intent.getLongExtra("extra_ori_start_time", 0);
            int type = oriStartTime > 0 ? 1 : 0;
            applyConfChange(conference, type);
        }
    }

    private void applyConfChange(Conference conference, int type) {
        // The list changes only when the conference no longer applies to the viewed user or that
        // user's part number is 2. The month ids then reload through runTask, replacing any
        // pending load, and the adapter removes the conference using type.
        int partNumber = ConferenceManager2.getInstance().getPartNumber(getTargetUserId(), conference.parts);
        if (ConferenceManager2.getInstance().isConfInvalidFor(getTargetUserId(), conference) || partNumber == 2) {
            runTask(EVENT_LOAD_IDS, rangeStart, rangeEnd);
            confAdapter.removeConferences(conference, type);
        }
    }

    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        // Only swipe menu item 0 acts, and only on rows that hold a Conference.
        if (index == 0) {
            Object item = confAdapter.getItem(position);
            if (item instanceof Conference) {
                deleteConference((Conference) item);
            }
        }
        return false;
    }

    void deleteConference(Conference conference) {
        if (conference == null) {
            return;
        }

        LogUtil.info(TAG, " deleteConfAtDB-> eventID:" + conference.eventId + ",startTime:" + conference.startTime + ",confName:" + conference.confName);
        // Kept so the EVENT_UPDATE or EVENT_DELETE result can mark and remove it once the server
        // answers.
        selectedConf = conference;
        // If the viewed user hosts the conference, it is cancelled: a one-off conference with no
        // parent gets a yes/no dialog, while a recurring one or a series instance gets a
        // this/all/cancel list. Any other user rejects it, with a different confirm text for
        // recurring conferences.
        if (ConferenceManager2.getInstance().isSameId(getTargetUserId(), conference.hosterId)) {
            if (!conference.isRecurrent && conference.parentEventId <= 0) {
                String tipStr = context.getString(R.string.conf_cancel_common_msg);
                final CancelAllDialogClickListener confirmListener = new CancelAllDialogClickListener(this);
                CalendarDialogClickListener cancelListener = new CalendarDialogClickListener(this);
                DialogUtil2.showConfirmDialog(null, tipStr, context, confirmListener, cancelListener, true);
            } else {
                List<Integer> choiceStrIds = new ArrayList<Integer>();
                choiceStrIds.add(R.string.conf_period_cancel_this);
                choiceStrIds.add(R.string.conf_period_cancel_all);
                choiceStrIds.add(R.string.msg_cancel_menu_title);
                String title = context.getString(R.string.conf_period_cancel_title);
                final CancelPeriodDialogListener listener = new CancelPeriodDialogListener(this);
                DialogUtil2.showListDialog(title, choiceStrIds, context, listener, true);
            }
        } else {
            String tipStr = conference.isRecurrent ? getString(R.string.msg_recurrent_conf_reject_confirm) : getString(R.string.msg_conf_reject_confirm);
            final DeleteConfDialogClickListener confirmListener = new DeleteConfDialogClickListener(this);
            CalendarNoopDialogListener cancelListener = new CalendarNoopDialogListener(this);
            DialogUtil2.showConfirmDialog(null, tipStr, context, confirmListener, cancelListener, true);
        }
    }

    /**
     * Background worker for one EVENT_* code, created fresh for each request. The parameters
     * arrive through executeOnExecutor in the layout doInBackground expects. startTime and
     * cancelType are written in doInBackground and read again in onPostExecute, which AsyncTask
     * makes visible on the main thread.
     */
    class ConferenceTask extends AsyncTask<Object, ReturnMessage, ReturnMessage> {
        /** The calendar screen that runs this task (the split-out listeners reach it by these names). */
        final ConferenceCalendarActivity activity = ConferenceCalendarActivity.this;
        final ConferenceCalendarActivity outer = ConferenceCalendarActivity.this;

        /**
         * The context the task was built with; onPostExecute instead checks the activity's own
         * context before it dismisses the dialog.
         */
        private Context context;
        private int eventType;
        /**
         * cancelType is set in doInBackground only for EVENT_UPDATE and otherwise stays 0;
         * startTime is set there for the three list events.
         */
        private int cancelType = 0;
        private long startTime;
        /**
         * Optional; only EVENT_LOAD_IDS results are passed to it.
         */
        private ItemCallback<ReturnMessage> callback;

        public ConferenceTask(Context context, int eventType) {
            this.eventType = eventType;
            this.context = context;
        }

        public ConferenceTask(Context context, int eventType, ItemCallback<ReturnMessage> callback) {
            this.eventType = eventType;
            this.context = context;
            this.callback = callback;
        }

        private void finishRefresh() {
            // Stops the pull-to-refresh spinner; the list branches call it before checking their
            // result, so a failed load also stops it.
            refreshListView.onRefreshComplete();
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void onProgressUpdate(ReturnMessage... progress) {
            super.onProgressUpdate(progress);

            // loadEventIds publishes the locally stored ids before the server call, so marks can
            // appear early; a null or failed message clears them with an empty list.
            if (eventType == EVENT_LOAD_IDS) {
                // 更新事件列表
                ReturnMessage message = progress[0];
                List<Integer> markedDays = new ArrayList<Integer>();
                if (message != null && message.isSuccess() && message.body != null) {
                    markedDays = (List<Integer>) message.body;
                }
                calendarAdapter.setMarkedDays(markedDays);
                calendarAdapter.isInMonth(currentMonth);
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Registration happens here on the main thread, before doInBackground starts.
            if (eventType == EVENT_LOAD_IDS && callback == null) {
                putRunningTask(eventType, this);
            }
        }

        private ReturnMessage wrapWithShareUser(ReturnMessage result) {
            // A null result stays null. Otherwise the body becomes a two-element array holding the
            // original body at 0 and, on success, the latest conference for shareUserId at 1 (null
            // on failure). The list branches of onPostExecute cast it back in that layout.
            if (result == null) {
                return null;
            }
            Object[] resultBody = new Object[2];
            resultBody[0] = result.body;
            Conference curConference = null;
            if (result != null && result.isSuccess()) {
                curConference = ConferenceManager.getInstance().getLatestConference(shareUserId);
            }
            resultBody[1] = curConference;
            result.body = resultBody;
            return result;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected ReturnMessage doInBackground(Object... params) {
            LogUtil.info(TAG, " doInBackground-> eventType = %d", eventType);
            // Parameter layout per event: EVENT_LOAD_IDS takes Long start and end seconds, and the
            // two page events take a Long start and a long share id and ask for 12 items from max
            // id 0. EVENT_LOAD_LIST_REFRESH takes a start and a share id, EVENT_UPDATE a
            // Conference and an Integer cancel type, and EVENT_DELETE a Conference. Any other
            // argument type fails the cast.
            if (eventType == EVENT_LOAD_IDS) {
                return loadEventIds((Long) params[0], (Long) params[1]);
            } else if (eventType == EVENT_LOAD_THIS_PAGE) {
                startTime = (Long) params[0];
                return fetchConfPage(startTime, 0, (long) params[1], 12);
            } else if (eventType == EVENT_LOAD_LIST) {
                startTime = (Long) params[0];
                return fetchConfPage(startTime, 0, (long) params[1], 12);
            } else if (eventType == EVENT_LOAD_LIST_REFRESH) {
                startTime = (Long) params[0];
                return fetchConferences(startTime, (Long) params[1]);
            } else if (eventType == EVENT_USERS || eventType == EVENT_USERS_REFRESH) {
                // For both user events and for EVENT_SYNC, a successful Contacter list is also
                // written to the conference store before it is returned.
                ReturnMessage result = ConferenceManager2.getInstance().getParticipantsWithSelf();
                if (result != null && result.isSuccess() && result.body != null) {
                    ConferenceManager.getInstance().syncContacterConfs((List<Contacter>) result.body);
                }
                return result;
            } else if (eventType == EVENT_UPDATE) {
                Conference conference = (Conference) params[0];
                cancelType = (Integer) params[1];
                return updateConf(conference, cancelType);
            } else if (eventType == EVENT_DELETE) {
                return deleteConf((Conference) params[0]);
            } else if (eventType == EVENT_SYNC) {
                ReturnMessage result = ConferenceManager.getInstance().syncAllConfInfo();
                if (result != null && result.isSuccess() && result.body != null) {
                    ConferenceManager.getInstance().syncContacterConfs((List<Contacter>) result.body);
                }
                return result;
            }
            // Unknown codes return a message built with -1.
            return new ReturnMessage(-1);
        }

        private ReturnMessage fetchConferences(long startTime, long shareId) {
            // The field shareUserId and the shareId argument are passed side by side to the
            // pull-down query.
            ReturnMessage message = ConferenceManager.getInstance().pullDownHistoryConfList(startTime, shareUserId, shareId);
            return wrapWithShareUser(message);
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void onPostExecute(ReturnMessage returnMessage) {
            super.onPostExecute(returnMessage);

            // The loading dialog is dismissed only while the activity is alive; once it has
            // finished, the dialog is left alone and the field keeps it.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                if (!ViewUtil2.isActivityFinished(ConferenceCalendarActivity.this.context)) {
                    loadingDialog.dismiss();
                    loadingDialog = null;
                }
            }

            LogUtil.info(TAG, " onPostExecute-> eventType = %d", eventType);
            try {
                if (eventType == EVENT_LOAD_IDS) {
                    List<Integer> markedDays = new ArrayList<Integer>();
                    if (returnMessage != null && returnMessage.isSuccess() && returnMessage.body != null) {
                        markedDays = (List<Integer>) returnMessage.body;
                    }

                    calendarAdapter.setMarkedDays(markedDays);
                    calendarAdapter.isInMonth(currentMonth);

                    // The flag is cleared first so the tip fires once. Today's start is checked
                    // against the marks just set, and if it is not marked, a 'no conference' tip
                    // is shown on moreConfLayout.
                    if (reloadToday) {
                        reloadToday = false;

                        // 本月不包含今天
                        final long todaySecond = DateTimeUtil.getDayStartSeconds();
                        if (!calendarAdapter.isMarked(todaySecond * 1000)) {
                            DialogUtil2.showTipView(moreConfLayout, getString(R.string.no_conference_3));
                        }
                    }

                    // The callback receives the raw result, and then the task's registration is
                    // dropped.
                    if (callback != null) {
                        callback.onItem(returnMessage);
                    }
                    removeRunningTask(eventType);
                } else if (eventType == EVENT_LOAD_THIS_PAGE) {
                    // 加载指定时间点的列表
                    // 第一次初始化ListView的Header
                    if (headerLoaded == false) {
                        // Layout heights are computed once, on the first page result.
                        headerLoaded = true;
                        adjustLayoutHeights();
                    }

                    List<Conference> selectedConferences = new ArrayList<Conference>();
                    // This local selectedConf shadows the field and holds the latest conference
                    // that wrapWithShareUser added.
                    Conference selectedConf = null;

                    if (returnMessage != null && returnMessage.isSuccess() && returnMessage.body != null) {
                        Object[] resultBody = (Object[]) returnMessage.body;
                        selectedConferences = (List<Conference>) resultBody[0];
                        selectedConf = (Conference) resultBody[1];
                    }

                    // A null latest conference keeps the adapter's previous selection.
                    if (selectedConf != null) {
                        confAdapter.selectedConference = selectedConf;
                    }

                    // Replaces the list, scrolls to the top and starts a calendar sync from
                    // startTime.
                    confAdapter.setConferences(selectedConferences, startTime);
                    refreshListView.getRefreshableView().setSelection(0);
                    startSyncCalendar(startTime);
                } else if (eventType == EVENT_LOAD_LIST) {
                    finishRefresh();
                    // Failed or empty results return inside the try, so no sync starts for them.
                    if (returnMessage == null || !returnMessage.isSuccess() || returnMessage.body == null) {
                        LogUtil.warn(TAG, " onPostExecute-> returnMessage  is null or failed,eventType = %d", eventType);
                        return;
                    }

                    Object[] resultBody = (Object[]) returnMessage.body;
                    List<Conference> selectedConferences = (List<Conference>) resultBody[0];
                    Conference selectedConf = (Conference) resultBody[1];

                    // A non-empty page merges in. An empty one still merges, sets the selection
                    // through setSelectedConference and shows a 'nothing more to load' toast.
                    if (!CollectionUtil.isEmpty(selectedConferences)) {
                        confAdapter.selectedConference = selectedConf;
                        confAdapter.mergeConferences(selectedConferences, startTime);
                    } else {
                        confAdapter.setSelectedConference(selectedConf);
                        confAdapter.mergeConferences(selectedConferences, startTime);
                        String tipStr = getString(R.string.conf_nodata_canload_msg);
                        DialogUtil2.showToast(tipStr, ConferenceCalendarActivity.this.context, false);
                    }
                    startSyncCalendar(startTime);
                } else if (eventType == EVENT_LOAD_LIST_REFRESH) {
                    // 下拉刷新
                    finishRefresh();
                    if (returnMessage == null || !returnMessage.isSuccess() || returnMessage.body == null) {
                        LogUtil.warn(TAG, " onPostExecute-> returnMessage  is null or failed,eventType = %d", eventType);
                        return;
                    }

                    Object[] resultBody = (Object[]) returnMessage.body;
                    List<Conference> selectedConferences = (List<Conference>) resultBody[0];
                    Conference selectedConf = (Conference) resultBody[1];

                    if (!CollectionUtil.isEmpty(selectedConferences)) {
                        // Selecting the count difference, for example 14 - 10 = 4, puts the row
                        // that was first before the merge back at the top when the new rows land
                        // above it.
                        int beforeSize = confAdapter.getCount();
                        confAdapter.mergeConferences(selectedConferences, startTime);
                        int afterSize = confAdapter.getCount();
                        refreshListView.getRefreshableView().setSelection((afterSize - beforeSize));
                    } else {
                        confAdapter.setSelectedConference(selectedConf);
                        confAdapter.mergeConferences(selectedConferences, startTime);
                        String tipStr = getString(R.string.conf_nodata_canload_msg);
                        DialogUtil2.showToast(tipStr, ConferenceCalendarActivity.this.context, false);
                    }
                    startSyncCalendar(startTime);
                } else if (eventType == EVENT_USERS) {
                    // The popup opens only when at least one share user comes back.
                    if (returnMessage == null || !returnMessage.isSuccess() || returnMessage.body == null) {
                        LogUtil.warn(TAG, " onPostExecute-> returnMessage  is null or failed,eventType = %d", eventType);
                        return;
                    }

                    if (returnMessage.isSuccess()) {
                        shareUsers = (List<Contacter>) returnMessage.body;
                        // 有与自己协同的联系人
                        if (!CollectionUtil.isEmpty(shareUsers)) {
                            showShareMenu(0, 0);
                        }
                    }
                } else if (eventType == EVENT_USERS_REFRESH || eventType == EVENT_SYNC) {
                    // A successful null body clears the known list instead of failing, and in both
                    // cases the current share user is then re-checked against that list.
                    if (returnMessage == null || !returnMessage.isSuccess()) {
                        LogUtil.warn(TAG, " onPostExecute-> returnMessage  is null or failed,eventType = %d", eventType);
                        return;
                    }

                    if (returnMessage.isSuccess()) {
                        if (returnMessage.body == null && shareUsers != null) {
                            LogUtil.warn(TAG, " onPostExecute-> returnMessage.body is null");
                            shareUsers.clear();
                        } else {
                            shareUsers = (List<Contacter>) returnMessage.body;
                        }
                        checkShareUserExists();
                    }
                } else if (eventType == EVENT_DELETE || eventType == EVENT_UPDATE) {
                    if (returnMessage == null || !returnMessage.isSuccess()) {
                        LogUtil.error(TAG, " onPostExecute-> failed.eventType=%d", eventType);
                        String tipStr = context.getString(R.string.conf_do_fail);
                        DialogUtil2.showToast(tipStr, context, true);
                    } else {
                        // On success, selectedConf gets state 5 and goes to applyConfChange with
                        // cancelType, which may remove it from the list; the field is then
                        // cleared.
                        selectedConf.confState = 5;
                        applyConfChange(selectedConf, cancelType);
                        selectedConf = null;
                    }
                }
            } catch (Exception e) {
                // Any exception while handling the result, such as a cast on an unexpected body,
                // is logged rather than thrown on the main thread.
                e.printStackTrace();
                LogUtil.error(TAG, " onPostExcute Exception ,%s", e.toString());
            }
        }

        private ReturnMessage deleteConf(Conference conf) {
            // Rejects as the signed-in user on behalf of the viewed shareUserId.
            int loginUserId = SessionManager3.getInstance().getUserId();
            return ConferenceManager2.getInstance().rejectConf(loginUserId, shareUserId, conf);
        }

        private ReturnMessage updateConf(Conference conf, int type) {
            // A non-recurrent conference with a parent is one instance of a series. With type 0
            // the whole parent series is cancelled: the parent comes from the session cache or
            // else from the server detail call, and a missing or empty detail sets errorCode -1.
            // Any other type is reset to 0 and cancels only this instance.
            if (!conf.isRecurrent && conf.parentEventId > 0) {
                if (type == 0) {
                    int loginUserId = SessionManager3.getInstance().getUserId();
                    long recurrEventId = conf.parentEventId;
                    Conference recurrConf = null;
                    // 重复会议变更取消，需要获取会议详情
                    ReturnMessage message = SessionManager2.getInstance().getCachedConference(recurrEventId, 0L);
                    if (message != null && message.isSuccess() && message.body != null) {
                        recurrConf = (Conference) message.body;
                    } else {
                        message = ConferenceManager.getInstance().requestConfDetailByEventId(shareUserId, 0L, 0L, recurrEventId);
                        if (message.isSuccess()) {
                            @SuppressWarnings("unchecked")
                            List<Conference> detailConfs = (List<Conference>) message.body;
                            if (detailConfs == null || detailConfs.size() <= 0) {
                                message.errorCode = -1;
                                return message;
                            }
                            recurrConf = detailConfs.get(0);
                        }
                    }

                    if (recurrConf != null) {
                        message = ConferenceManager2.getInstance().cancelConf(loginUserId, shareUserId, recurrConf, 0);
                    } else {
                        message.errorCode = -1;
                    }
                    return message;
                }
                type = 0;
            }

            int loginUserId = SessionManager3.getInstance().getUserId();
            // Plain conferences, and series instances whose type was reset, are cancelled with the
            // type as it now stands.
            return ConferenceManager2.getInstance().cancelConf(loginUserId, shareUserId, conf, type);
        }

        /**
         * 判断协同
         */
        private void checkShareUserExists() {
            // Only a shared view needs this check.
            if (shareUserId <= 0) {
                return;
            }
            Contacter tmpContacter = new Contacter();
            tmpContacter.userID = shareUserId;
            // The probe Contacter carries only the id, so the match depends on Contacter's
            // equality. When the viewed user is no longer in shareUsers, the notify icon and
            // unread count hide, the popup selection goes to row 0 and the screen switches back to
            // the own calendar.
            if (shareUsers == null || !shareUsers.contains(tmpContacter)) {
                LogUtil.warn(TAG, "checkCurrentShareUserId->mShareUserList not contains %d ", shareUserId);
                msgNotifyIv.setVisibility(View.GONE);
                unreadCountTv.setVisibility(View.GONE);
                shareUserAdapter.setSelectedPosition(0);
                switchShareUser(0, false);
            }
        }

        private void showShareMenu(int x, int y) {
            if (CollectionUtil.isEmpty(shareUsers)) {
                return;
            }

            // The adapter is created once and later reused with new data. Row 0 is the default
            // selection, and it is replaced by any row whose id matches shareUserId.
            if (shareUserAdapter == null) {
                shareUserAdapter = new SelectableContacterAdapter(context, R.layout.conf_share_item, shareUsers);
                shareUserAdapter.setSelectedPosition(0);
            } else {
                shareUserAdapter.updateContacters(shareUsers);
            }

            for (int i = 0; i < shareUsers.size(); i++) {
                if (shareUserId == shareUsers.get(i).userID) {
                    shareUserAdapter.setSelectedPosition(i);
                }
            }

            // An open popup is closed first, and a fresh layout and PopupWindow are built on every
            // call.
            if (sharePopup != null && sharePopup.isShowing()) {
                sharePopup.dismiss();
            }
            sharePopupLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.conf_share_list, null);
            shareListView = (ListView) sharePopupLayout.findViewById(R.id.lv_dialog);
            AnimationHelper.startAnimationFillAfter(context, shareConfIv, R.anim.share_iv_up);

            sharePopup = new PopupWindow(sharePopupLayout, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            sharePopup.setOnDismissListener(new CalendarPopupDismissListener(this));
            // An empty BitmapDrawable background, together with outside-touchable and focusable,
            // lets the popup close when touched outside; CalendarPopupDismissListener then runs.
            sharePopup.setBackgroundDrawable(new BitmapDrawable());
            sharePopup.setWidth(getWindowManager().getDefaultDisplay().getWidth());
            // With three or more users the popup height is fixed at 181.5 dp; fewer users keep
            // WRAP_CONTENT.
            if (!CollectionUtil.isEmpty(shareUsers) && shareUsers.size() >= 3) {
                int height = (int) DeviceInfoUtil.dipToPixels(181.5f);
                sharePopup.setHeight(height);
            }
            sharePopup.setOutsideTouchable(true);
            sharePopup.setFocusable(true);
            sharePopup.setContentView(sharePopupLayout);

            int size = shareUsers.size();
            String[] shareConvNames = new String[size];
            for (int j = 0; j < size; j++) {
                String shareConvName;
                // Row 0 is labelled as the user's own conferences, and every other row with that
                // contact's real name.
                if (j == 0) {
                    shareConvName = context.getString(R.string.my_conferences);
                } else {
                    shareConvName = String.format(context.getString(R.string.whos_conferences), shareUsers.get(j).realName);
                }
                shareConvNames[j] = shareConvName;
            }

            shareListView.setAdapter(shareUserAdapter);
            shareListView.setOnItemClickListener(new ConferenceCalendarItemClickListener(this));
            // Drops down from moreConfLayout at the given offset; the caller here passes 0, 0.
            sharePopup.showAsDropDown(moreConfLayout, x, y);
        }

        private ReturnMessage fetchConfPage(long startTime, long maxId, long shareUserId, int num) {
            // The parameter shareUserId shadows the field, so the field is passed through the
            // outer-class reference and the parameter goes in as the second id.
            ReturnMessage message = ConferenceManager.getInstance().pullUpUpdateConfList(startTime, maxId, ConferenceCalendarActivity.this.shareUserId, shareUserId, num);
            return wrapWithShareUser(message);
        }

        private ReturnMessage loadEventIds(long start, long end) {
            LogUtil.info(TAG, " loadEventIds-> startTime=%d,endTime=%d,", start, end);
            // Holds the target user, not necessarily the signed-in one, so a shared view reads
            // that user's stored list.
            int loginUserId = getTargetUserId();

            ReturnMessage message = ConferenceManager.getInstance().getConferenceList(loginUserId, start, end);
            if (message != null && message.isSuccess() && message.body != null) {
                LogUtil.info(TAG, " loadEventIds-> exsit conf in db.publishProgress");
                // Publishing the stored list lets onProgressUpdate mark days before loadEventIds
                // returns the result that onPostExecute receives.
                publishProgress(message);
            }

            return ConferenceManager.getInstance().loadEventIds(start, end, shareUserId);
        }

    }

    /**
     * Has no body, so the call in checkSyncOnResume has no effect.
     */
    private void onSyncIdle() {
    }

}
