/*
 * Shows the signed-in user's chat sessions as a pull-to-refresh, swipeable list and keeps that
 * list current from the local message store and the server. onCreate builds the views and
 * listeners, registers the broadcast receivers and starts an initial load plus an optional ad
 * download. Each load is a SessionListTask whose refresh type chooses both the background work and
 * the UI-thread handler that applies its result to the adapter. Every page of results is
 * de-duplicated against a static, synchronized session list, and that list is then shown at the
 * head of the adapter. After an initial or pull-down load the task starts follow-up count tasks
 * and refreshes the unread badge on the hosting MainActivity.
 */
package com.sellelor.uc.activity.msgmgr;

import android.Manifest;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tbruyelle.rxpermissions2.RxPermissions;

import com.sellelor.common.baselib_tmp.ui.TitleBar;
import com.sellelor.uc.R;
import com.sellelor.uc.activity.BaseActivity;
import com.sellelor.uc.activity.MainActivity;
import com.sellelor.uc.activity.ResultPairCallback;
import com.sellelor.uc.adapter.SessionListAdapter;
import com.sellelor.uc.api.UcApi;
import com.sellelor.uc.conf.parser.ConferenceApiClient;
import com.sellelor.uc.base.common.CommonErrorHandler;
import com.sellelor.uc.base.common.Constants2;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.common.SessionManager2;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.common.SharedPreferencesHelper;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.AvatarUtil;
import com.sellelor.uc.base.util.BitmapUtil;
import com.sellelor.uc.base.util.BroadcastHelper;
import com.sellelor.uc.base.util.CollectionUtil;
import com.sellelor.uc.base.util.DateTimeUtil;
import com.sellelor.uc.base.util.DeviceInfoUtil;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.base.util.ExecutorUtil;
import com.sellelor.uc.base.util.FileUtil;
import com.sellelor.uc.base.util.ImServiceFacade;
import com.sellelor.uc.base.util.NetworkUtil2;
import com.sellelor.uc.base.widget.ListActionListener;
import com.sellelor.uc.base.widget.PopupWindowCreator;
import com.sellelor.uc.base.widget.SessionListListener;
import com.sellelor.uc.biz.conf.Conference;
import com.sellelor.uc.biz.conf.ConferenceManager;
import com.sellelor.uc.biz.msgmgr.ChatSessionHelper;
import com.sellelor.uc.biz.msgmgr.Message;
import com.sellelor.uc.biz.msgmgr.MessageHelper;
import com.sellelor.uc.biz.msgmgr.SessionInfo;
import com.sellelor.uc.biz.msgmgr.SessionMgr;
import com.sellelor.uc.biz.settings.AdConfig;
import com.sellelor.uc.biz.settings.UserInfo;
import com.sellelor.uc.chat.processor.IMEventDispatcher;
import com.sellelor.uc.receiver.ConnStateReceiver;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import external.pulltorefresh.library.PullToRefreshBase;
import external.pulltorefresh.library.PullToRefreshListView;
import external.swipe.listview.SwipeMenuListView;
import external.swipe.listview.SwipeMenuView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One activity object acts as its own item-click, click, scroll, swipe-menu-update and result
 * callback, so these handlers share its fields directly.
 */
public class SessionListActivity extends BaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener, SessionListListener, ListActionListener, AbsListView.OnScrollListener, SwipeMenuListView.OnMenuUpdateListener, ResultPairCallback<ReturnMessage> {

    final String TAG = "SessionListActivity";
    /** 刷新类型 - 默认刷新 */
    final int REFRESH_INIT = 0;
    /** 刷新类型 - 下拉刷新 */
    final int REFRESH_UPDATE = 1;
    /** 刷新类型 - 上拉刷新 */
    final int REFRESH_HISTORY = 2;
    /** 刷新类型 - 未读消息 */
    final int REFRESH_UNREAD = 3;
    /** 刷新类型 - 会议未读消息 */
    final int REFRESH_TOP = 4;
    /** 刷新类型 - 广告 */
    final int REFRESH_AD = 5;
    /**
     * Read and written from background threads inside loadUpdates; volatile makes a true set by
     * one task visible to the next. It stays false until the first successful server pull.
     */
    volatile boolean dataLoaded;
    Context context;
    LinearLayout searchBarView;
    EditText searchEdit;
    LinearLayout hiddenBar;
    SessionListAdapter msgAdapter;
    BroadcastReceiver refreshReceiver;

    // 手机和PC 在线状态监听
    BroadcastReceiver pcStatusReceiver;
    View pcLoginBar;
    /**
     * Points to the most recently started task (set in onPreExecute) and is cleared by whichever
     * task finishes or is cancelled, so cancelLoadTask only reaches the latest one.
     */
    SessionListTask loadTask;
    PullToRefreshListView refreshListView;
    SwipeMenuListView swipeListView;
    TitleBar titleBar;
    PopupWindowCreator popWindow;
    private RelativeLayout translucentBgView;
    ImageView searchClearBtn;
    boolean pendingRefresh;
    BroadcastReceiver connectivityReceiver;
    View promptBar;
    private int screenWidth;
    /**
     * Static, so it outlives a single activity instance. It holds the full list from
     * getAllSessionList, which every paged result is checked against and which is placed at the
     * head of the adapter.
     */
    private static List<SessionInfo> sessions;
    /**
     * Stored before the ad task starts, because downloadAd and handleAdResult read this field
     * rather than receiving it as a parameter.
     */
    private AdConfig adConfig;
    /**
     * Set by scrollToPosition so the next idle scroll state checks whether the target row was
     * reached.
     */
    private boolean scrollPending;
    ConnStateReceiver connStateReceiver;
    View ucacBar;
    View networkConnectingView;
    TextView promptText;

    /**
     * Creates the shared list lazily on first use and after clearSessions. The class-level lock
     * guards only creation and replacement; iteration still needs a lock on the list itself, as
     * removeDuplicates does.
     */
    public static synchronized List<SessionInfo> getSessions() {
        if (sessions == null) {
            sessions = Collections.synchronizedList(new ArrayList<>());
        }
        return sessions;
    }

    /**
     * One task runs one refresh type, fixed at construction. doInBackground picks the loader on a
     * worker thread, while onProgressUpdate and onPostExecute route results to the matching
     * handler on the UI thread. Only REFRESH_HISTORY reads a parameter: the end time as the first
     * Long.
     */
    class SessionListTask extends AsyncTask<Long, ReturnMessage, ReturnMessage> {

        private int refreshType;
        private Dialog progressDialog;

        public SessionListTask(int refreshType) {
            this.refreshType = refreshType;
        }

        /**
         * Nulls the field after dismissing, so the calls from onPostExecute and onCancelled are
         * harmless when no dialog exists.
         */
        private void dismissDialog() {
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        }

        @Override
        protected void onPreExecute() {
            // Runs on the UI thread before the background work starts, so cancelLoadTask can reach
            // this task from that point on.
            SessionListActivity.this.loadTask = this;
        }

        @Override
        protected ReturnMessage doInBackground(Long... longs) {
            LogUtil.info(TAG, "dataLoad->refreshType = %d", refreshType);
            // Any type without its own loader, including REFRESH_UNREAD, falls to the -1 result at
            // the end, which the handlers treat as a failure.
            switch (refreshType) {
                case REFRESH_INIT:
                    return loadInitial();
                case REFRESH_UPDATE:
                    return loadUpdates();
                case REFRESH_HISTORY:
                    return loadHistory(longs);
                case REFRESH_UNREAD:
                    break;
                case REFRESH_TOP:
                    // Its body is an Integer count, which handleTopResult writes into the
                    // adapter's record session.
                    return ConferenceApiClient.getInstance().getUnreadRecordCount();
                case REFRESH_AD:
                    return downloadAd();
                default:
                    break;
            }
            return new ReturnMessage(-1);
        }

        @Override
        protected void onProgressUpdate(ReturnMessage... rmArray) {
            LogUtil.info(TAG, "onProgressUpdate->refreshType = %d", refreshType);
            // Only loadInitial publishes progress: it pushes the local page so the list fills
            // before the server pull finishes.
            if (rmArray != null && rmArray.length > 0) {
                ReturnMessage rm = rmArray[0];
                dispatchResult(rm);
            }
        }

        @Override
        protected void onPostExecute(ReturnMessage rm) {
            super.onPostExecute(rm);
            LogUtil.info(TAG, "onPostExecute->rm = %s", rm);
            dismissDialog();
            dispatchResult(rm);
            // REFRESH_INIT deliberately falls through into REFRESH_UPDATE, and both fall into
            // default. An initial load therefore hides the title spinner, starts the two follow-up
            // tasks and updates the badge. A pull-down load does the last two. Every other type
            // only updates the badge.
            switch (refreshType) {
                case REFRESH_INIT:
                    titleBar.hideLoading();
                    // 继续执行下拉刷新的后续加载
                case REFRESH_UPDATE:
                    // Both follow-up tasks run on the shared executor and report through this same
                    // class with their own refresh types.
                    new SessionListTask(REFRESH_UNREAD).executeOnExecutor(ExecutorUtil.defaultExecutor);
                    new SessionListTask(REFRESH_TOP).executeOnExecutor(ExecutorUtil.defaultExecutor);

                default:
                    notifyNewMessage();
                    break;
            }
            // Cleared even if a newer task has since replaced the reference, so after overlapping
            // tasks the field may be null while one is still running.
            loadTask = null;
        }

        /**
         * 取消后的结果处理
         */
        @Override
        protected void onCancelled() {
            // After cancel(true), onPostExecute is not called. The pull indicator must be closed
            // here, or the list would stay in its refreshing state.
            dismissDialog();
            completeRefresh();
            loadTask = null;
            super.onCancelled();
        }

        private void dispatchResult(ReturnMessage rm) {
            switch (refreshType) {
                case REFRESH_INIT:
                    handleInitResult(rm);
                    break;
                case REFRESH_UPDATE:
                    handleUpdateResult(rm);
                    break;
                case REFRESH_HISTORY:
                    handleHistoryResult(rm);
                    break;
                case REFRESH_UNREAD:
                    handleUnreadResult(rm);
                    break;
                case REFRESH_TOP:
                    handleTopResult(rm);
                    break;
                case REFRESH_AD:
                    handleAdResult(rm);
                default:
                    break;
            }
        }

        /**
         * Updates the unread count of the adapter's record session. The list is redrawn only when
         * the count changed: an old 3 and a new 3 cause no redraw, an old 3 and a new 5 do.
         */
        private void handleTopResult(ReturnMessage rm) {
            SessionInfo sInfo = msgAdapter.getRecordSession();
            if (sInfo != null && rm.isSuccess()) {
                Object body = rm.body;
                if (body != null) {
                    int count = (Integer) body;
                    int oldCount = sInfo.unreadCount;
                    sInfo.unreadCount = count;
                    if (count != oldCount) {
                        msgAdapter.notifyDataSetChanged();
                    }
                }
            }
        }

        /**
         * Appends a history page below the current rows. The offline start time is taken from the
         * last session as loaded, before entries already in the shared list are dropped.
         */
        private void handleHistoryResult(ReturnMessage rm) {
            if (rm.isSuccess()) {
                List<SessionInfo> newSessionList = (List<SessionInfo>) rm.body;

                if (!CollectionUtil.isEmpty(newSessionList)) {
                    // 保存最后一条消息时间
                    long DIFF_TIME = newSessionList.get(newSessionList.size() - 1).getLastMsgTime();
                    SessionMgr.getInstance().setOfflineStartTime(DIFF_TIME);
                }

                if (!getSessions().isEmpty()) {
                    // Sessions in the shared list are already shown at the head, so they are
                    // removed by equality to avoid a second row.
                    newSessionList.removeAll(getSessions());
                }

                if (msgAdapter != null) {
                    msgAdapter.addAll(newSessionList);
                }
                if (refreshListView != null) {
                    refreshListView.onRefreshComplete(getString(R.string.pulltorefresh_last_update_time, DateTimeUtil.getCurrentDateTimeString()));
                }
            } else {
                int errorCode = rm.errorCode;
                // Code 158 is the result loadHistory returns when there is nothing more to load.
                // It closes the pull footer with the empty-load toast; other codes only close it
                // and log.
                if (errorCode == 158) {
                    completeRefresh();
                    DialogUtil2.showToastWithContext(getString(R.string.common_load_empty_msg), context, false);
                } else {
                    LogUtil.info(TAG, "handleResult->invalid rm.errorCode = %d", errorCode);
                    completeRefresh();
                }
            }
        }

        /**
         * Loads up to 20 older sessions whose times fall before endTime. It reads the local range
         * first and tops up from the server only when the local page is short or entirely
         * duplicated. Whatever survives gets conference titles filled in.
         */
        private ReturnMessage loadHistory(Long... longs) {
            long endTime = 0;
            if (longs != null && longs.length >= 1) {
                endTime = longs[0];
            }
            // A missing or non-positive end time gives -1 without touching the store, and
            // handleHistoryResult then only closes the footer.
            if (endTime <= 0) {
                return new ReturnMessage(-1);
            }
            ReturnMessage rm = null;
            int initialSize = 0;
            int finalSize = 0;
            // Asks the message DAO for the minimum session time bounded by endTime + 1. That value
            // is the lower edge of the local range read next.
            long firstTime = SessionManager2.getMessageDao().queryMinSessionTime('s', 0L, 0L, endTime + 1, (byte) 1, 1);
            LogUtil.info(TAG, "refreshPullHistory->endTime = %d, firstSessionMinTime = %d", endTime, firstTime);

            // The local range is read only when that minimum lies strictly below endTime;
            // otherwise rm stays null and only the server path below can produce data.
            if (firstTime < endTime) {
                rm = SessionMgr.getInstance().loadSessionRangeList(firstTime, endTime, 20);
                if (rm.isSuccess()) {
                    @SuppressWarnings("unchecked")
                    List<SessionInfo> ssList = (List<SessionInfo>) rm.body;
                    // Remembers the oldest loaded time before de-duplication, and falls back to
                    // firstTime when the page is empty.
                    long lastTime = ssList.size() > 0 ? ssList.get(ssList.size() - 1).getLastMsgTime() : firstTime;
                    initialSize = ssList.size();
                    // ssList is rm.body itself, so removing duplicates here also shrinks the list
                    // that rm returns. The sizes before and after drive the server top-up below.
                    removeDuplicates(getSessions(), ssList);
                    finalSize = ssList.size();
                    // When every local row was a duplicate, firstTime moves to the oldest loaded
                    // time so the server pull starts from there.
                    if (finalSize == 0) {
                        firstTime = lastTime;
                    }
                }
            }
            // A non-positive firstTime means no usable lower edge. In that case the pull point
            // becomes the last surviving local session's time, if that session is not already in
            // the shared list; otherwise the original endTime is kept.
            if (firstTime <= 0) {
                if (finalSize != 0) {
                    SessionInfo sInfo = ((List<SessionInfo>) rm.body).get(finalSize - 1);
                    if (getSessions().contains(sInfo)) {
                        LogUtil.info(TAG, "refreshPullHistory -> firstSessionMinTime need change to endTime");
                    } else {
                        // Reached only when finalSize is above zero, so rm was set by the local
                        // load above.
                        endTime = sInfo.getLastMsgTime();
                    }
                }
            } else {
                // With a positive firstTime, the server pull continues from the oldest local time.
                endTime = firstTime;
            }

            LogUtil.info(TAG, "refreshPullHistory —> firstSessionMinTime :" + endTime);
            // The server is asked only for a short page. Examples: 12 loaded and 12 kept
            // qualifies; 0 kept qualifies; 20 loaded with 3 dropped (17 kept) does not, since that
            // local page was full.
            if (finalSize < 20 && ((initialSize != 20 && finalSize > 0) || finalSize == 0)) {
                if (endTime > 0) {
                    // Pulls older sessions into the local store first; the rows are then read back
                    // through the DAO just as on the local path.
                    ReturnMessage rmTemp = SessionMgr.getInstance().pullHistorySessionList(endTime, 0);
                    if (rmTemp.isSuccess()) {
                        long newFirstTime = SessionManager2.getMessageDao().queryMinSessionTime('s', 0L, 0L, endTime, (byte) 1, 1);
                        // Requests only the missing count. With 12 already kept, this asks for 8
                        // more between the new minimum and endTime.
                        ReturnMessage rm2 = SessionMgr.getInstance().loadSessionRangeList(newFirstTime, endTime, 20 - finalSize);
                        if (rm2.isSuccess()) {
                            List<SessionInfo> ssList = (List<SessionInfo>) rm2.body;
                            long lastFirstTime = 0;
                            if (ssList.size() > 0) {
                                lastFirstTime = ssList.get(ssList.size() - 1).getLastMsgTime();
                                removeDuplicates(getSessions(), ssList);
                                // When the top-up is entirely duplicates, one more unfiltered read
                                // of up to 20 rows ends at the oldest time just seen, so a page of
                                // only known sessions is not returned as empty.
                                if (ssList.size() == 0) {
                                    if (lastFirstTime > 0) {
                                        rm2 = SessionMgr.getInstance().loadSessionRangeList(newFirstTime, lastFirstTime, 20);
                                    } else {
                                        LogUtil.warn(TAG, "refreshPullHistory —> last msg time is :" + lastFirstTime);
                                    }
                                }
                            } else {
                                LogUtil.warn(TAG, "refreshPullHistory —> sessionlist size is 0 :" + newFirstTime + "  " + endTime);
                            }
                        }
                        // With local rows kept, server rows are appended after them in one list.
                        // Otherwise the server result replaces rm.
                        if (finalSize > 0) { // 有的话
                            if (rm2.isSuccess()) {
                                ((List<SessionInfo>) rm.body).addAll((List<SessionInfo>) rm2.body);
                            }
                        } else {
                            // A 158 from the range read is turned into an empty success when a
                            // lower edge exists, so the handler closes the footer without the
                            // empty-load toast.
                            if (rm2.errorCode == 158 && newFirstTime > 0) {
                                rm2.errorCode = 0;
                                rm2.body = new ArrayList<>(0);
                            }
                            rm = rm2;
                        }
                    } else {
                        // A failed server pull is reported only when there is no local data to
                        // return; with local rows, those rows win.
                        if (finalSize <= 0) {
                            rm = rmTemp;
                        }
                    }

                }
            }

            // Nothing was loaded by either path, so the caller gets the same 158 result the
            // handler treats as "nothing more".
            if (rm == null) {
                rm = new ReturnMessage(158);
            }
            // Conference lookups run here on the worker thread, before the UI sees the list.
            if (rm.isSuccess()) {
                List<SessionInfo> ssList = (List<SessionInfo>) rm.body;
                fetchConferenceInfo(ssList);
            }

            return rm;
        }

        /**
         * Replaces the adapter contents with a fresh first page from a pull-down refresh, then
         * puts the shared sessions back at the head.
         */
        private void handleUpdateResult(ReturnMessage rm) {
            if (rm.isSuccess()) {
                // The success toast is shown only when the user actually pulled. Updates started
                // in other ways stay silent.
                if (refreshListView.isRefreshing()) {
                    DialogUtil2.showToastWithContext(getString(R.string.pull_to_refresh_success), context, false);
                }
                if (rm.body instanceof List<?>) {
                    List<SessionInfo> data = (List<SessionInfo>) rm.body;
                    // 保存最后一条消息时间
                    if (data.size() == 0) {
                        SessionMgr.getInstance().setOfflineStartTime(0L);
                    } else {
                        SessionMgr.getInstance().setOfflineStartTime(data.get(data.size() - 1).getLastMsgTime());
                    }
                    if (msgAdapter != null) {
                        // setDataSet replaces the old rows, so addAtHead must follow it each time,
                        // or the shared sessions would disappear from view.
                        msgAdapter.setDataSet(data);
                        if (!getSessions().isEmpty()) {
                            msgAdapter.addAtHead(getSessions());
                        }
                    } else {
                        LogUtil.warn(TAG, " handleRefreshUpdateResult-> msgAdapter is null");
                    }
                } else {
                    LogUtil.warn(TAG, " handleRefreshUpdateResult-> rm.body is not List");
                }
                if (refreshListView != null) {
                    refreshListView.onRefreshComplete(getString(R.string.pulltorefresh_last_update_time, DateTimeUtil.getCurrentDateTimeString()));
                }
            } else {
                LogUtil.info(TAG, "handleResult->invalid rm.errorCode = %d", rm.errorCode);
                completeRefresh();
                // On failure, the pull indicator is closed before the error is shown, so the list
                // does not stay stuck in its refreshing state.
                CommonErrorHandler.showNetworkError(context, rm.errorCode, null);
            }
        }

        /**
         * Closes the pull header or footer without updating its last-refresh label, unlike the
         * success paths.
         */
        private void completeRefresh() {
            if (refreshListView != null) {
                refreshListView.onRefreshComplete();
            }
        }

        /**
         * Handles the initial result twice on the first run: once from publishProgress with the
         * local page and once from onPostExecute with the server result. Each call replaces the
         * data, so the second overwrites the first.
         */
        private void handleInitResult(final ReturnMessage rm) {
            if (rm.isSuccess() && rm.body instanceof List<?>) {
                if (msgAdapter != null) {
                    List<SessionInfo> data = (List<SessionInfo>) rm.body;
                    // 保存最后一条消息时间
                    if (data.size() == 0) {
                        SessionMgr.getInstance().setOfflineStartTime(0L);
                    } else {
                        SessionMgr.getInstance().setOfflineStartTime(data.get(data.size() - 1).getLastMsgTime());
                    }
                    // The offline start time is the time of the last session on the page, or 0 for
                    // an empty page.
                    msgAdapter.setDataSet(data);
                    if (!getSessions().isEmpty()) {
                        msgAdapter.addAtHead(getSessions());
                    }
                } else {
                    LogUtil.warn(TAG, " handleRefreshInitResult-> msgAdapter is null");
                }
            } else {
                if (!rm.isSuccess()) {
                    int errorCode = rm.errorCode;
                    // On 158 the adapter is emptied; other failures leave whatever rows were
                    // already shown.
                    if (errorCode == 158) {
                        LogUtil.warn(TAG, " handleRefreshInitResult-> rm.errorCode = %d", errorCode);
                        msgAdapter.clear();
                    }
                } else {
                    LogUtil.warn(TAG, " handleRefreshInitResult-> rm.body is not List");
                }
            }
        }

        /**
         * 加载初始的会话列表数据：优先从本地加载，后台再从服务器更新
         *
         * @return 初始的会话数据
         */
        private ReturnMessage loadInitial() {
            // The newest 20 sessions from local storage, over the full time range.
            ReturnMessage rm = SessionMgr.getInstance().loadSessionRangeList(0L, Long.MAX_VALUE, 20);
            // initData sets the count to 0 right before starting this task, and this branch sets
            // it to 1, so only that first run pulls from the server in-line; a later run takes the
            // else branch.
            if (SessionMgr.getInstance().getMsgCount() == 0) {
                LogUtil.info(TAG, " refreshInit-> FirstSyncState  is  Constants.DATA_UPDATE_NOT");
                SessionMgr.getInstance().setMsgCount(1);
                if (rm.isSuccess()) {
                    ReturnMessage rm1 = SessionMgr.getInstance().getAllSessionList();
                    if (rm1.isSuccess()) {
                        // The shared list is replaced only when the full read succeeds; a failure
                        // keeps its previous contents.
                        getSessions().clear();
                        getSessions().addAll((List<SessionInfo>) rm1.body);
                    }
                    List<SessionInfo> ssList = (List<SessionInfo>) rm.body;
                    removeDuplicates(getSessions(), ssList);
                    // Shows the local page at once; the method then blocks on the server pull
                    // below.
                    this.publishProgress(rm);
                }

                // The returned result is now the server-backed page from loadUpdates, which
                // onPostExecute hands to handleInitResult.
                rm = loadUpdates();
                if (rm.isSuccess()) {
                    List<SessionInfo> ssList = (List<SessionInfo>) rm.body;
                    fetchConferenceInfo(ssList);
                }
            } else {
                if (rm.isSuccess()) {
                    List<SessionInfo> ssList = (List<SessionInfo>) rm.body;
                    removeDuplicates(getSessions(), ssList);
                    fetchConferenceInfo(ssList);
                }
                // On later runs, the two background sync tasks run instead of an in-line pull.
                startUnreadSync();
                startSessionSync();
                LogUtil.info(TAG, " refreshInit-> FirstSyncState  is not Constants.DATA_UPDATE_NOT");
            }
            return rm;
        }

        /**
         * Pulls sessions from the server, rebuilds the shared list from storage and returns the
         * newest 20, de-duplicated. Conference titles are filled in as a side effect.
         */
        private ReturnMessage loadUpdates() {
            // A class-wide lock, so an initial load and a pull-down load on the parallel executor
            // never pull or rebuild the shared list at the same time.
            synchronized (SessionListTask.class) {
                int syncType;
                // 1 until the first successful pull, then 0 for every later pull.
                if (dataLoaded) {
                    syncType = 0;
                } else {
                    syncType = 1;
                }
                ReturnMessage rm = SessionMgr.getInstance().pullHistorySessionList(syncType, 0);
                // Both sync tasks start whether or not the pull succeeded.
                startUnreadSync();
                startSessionSync();
                if (rm.isSuccess()) {
                    dataLoaded = true;
                    ReturnMessage rm1 = SessionMgr.getInstance().getAllSessionList();
                    // Cleared before the success check, so a failed full read leaves the shared
                    // list empty rather than stale.
                    getSessions().clear();
                    if (rm1.isSuccess()) {
                        getSessions().addAll((List<SessionInfo>) rm1.body);
                    }
                    rm = SessionMgr.getInstance().loadSessionRangeList(0L, Long.MAX_VALUE, 20);
                    if (rm.isSuccess()) {
                        removeDuplicates(getSessions(), (List<SessionInfo>) rm.body);
                        List<SessionInfo> ssList = new ArrayList<>();
                        ssList.addAll((List<SessionInfo>) rm.body);
                        // The shared sessions are added before the title lookup only on the first
                        // sync (type 1), so their conference titles are filled in once. With type
                        // 0 they are added after it and skipped. The local list is dropped
                        // afterwards; only the in-place changes to the SessionInfo objects remain.
                        if (syncType == 1) {
                            ssList.addAll(getSessions());
                        }
                        fetchConferenceInfo(ssList);
                        if (syncType == 0) {
                            ssList.addAll(getSessions());
                        }
                    }
                }
                return rm;
            }
        }

        /**
         * Removes from the source each element equal to one in the existing list, first match
         * only. It does nothing when the existing list is null or empty.
         */
        private void removeDuplicates(List<SessionInfo> ssListExist, List<SessionInfo> ssListSource) {
            if (ssListExist != null && !ssListExist.isEmpty() && ssListSource != null) {
                // Iterating a Collections.synchronizedList requires holding its own lock; without
                // it, another thread's change during the loop could throw
                // ConcurrentModificationException.
                synchronized (ssListExist) {
                    for (SessionInfo sInfo : ssListExist) {
                        int index = ssListSource.indexOf(sInfo);
                        if (index != -1) {
                            ssListSource.remove(index);
                        }
                    }
                }
            }
        }

        /**
         * Returns the local image path of the ad, downloading it only when the cached file is
         * missing. Without an ad config it returns -1.
         */
        private ReturnMessage downloadAd() {
            if (adConfig != null) {
                // The cache path comes from the image URL, so the same URL resolves to the same
                // file on later launches.
                String adImgPath = BitmapUtil.getCachePath(adConfig.imageUrl, new String[]{});
                if (FileUtil.fileExists(adImgPath)) {
                    LogUtil.info(TAG, "downloadAD -> ad img exists, %s", adImgPath);
                    ReturnMessage rm = new ReturnMessage(0);
                    rm.body = adImgPath;
                    return rm;
                } else {
                    LogUtil.info(TAG, "downloadAD -> ad img not exists, start to download...");
                    return UcApi.getInstance().downloadFile(adConfig.imageUrl, adImgPath);
                }
            }
            return new ReturnMessage(-1);
        }

        /**
         * Shows the ad dialog on the UI thread. The ad config is checked again because the field
         * is read once more here.
         */
        private void handleAdResult(ReturnMessage rm) {
            if (rm.isSuccess() && adConfig != null) {
                LogUtil.info(TAG, "handleDownloadAdResult -> success.");
                // The body is the image path, as set by the cached branch of downloadAd.
                String adImgPath = (String) rm.body;
                DialogUtil2.showAdDialog(SessionListActivity.this.context, adImgPath, adConfig.clickUrl);
            } else {
                LogUtil.warn(TAG, "handleDownloadAdResult -> failed.");
            }
        }

        /**
         * 加载会议数据：获取待显示会议信息
         */
        public void fetchConferenceInfo(List<SessionInfo> ssList) {

            // For meeting sessions, sets the title and avatar from conference data: a local
            // conference row is used if it was updated since the last connection; all others are
            // fetched in one batch request. It makes network calls, so it must run off the UI
            // thread.
            List<Long> idList = new ArrayList<>();
            Map<Long, SessionInfo> idMapList = new HashMap<>();
            for (SessionInfo sInfo : ssList) {
                // Only sessions whose high id equals the meeting app type are conferences; all
                // others are skipped.
                if (sInfo.getChatSessionIdHigh() != Constants2.meetingAppType) {
                    continue;
                }
                Message lastMsg = sInfo.lastMsg;
                // With a last message, the conference id is the upper 32 bits of that message's
                // chat session id: an id of 0x0000000500000007 gives 5. Otherwise it is the
                // session's low id.
                long confId = lastMsg == null ? sInfo.getChatSessionIdLow() : MessageHelper.getChatSessionId(lastMsg) >> 32;
                if (confId > 0) {
                    ReturnMessage rm = SessionManager2.getConferenceDao().queryConference(confId, 0L);
                    if (rm.isSuccess() && rm.body != null) {
                        Conference c = (Conference) rm.body;
                        // A row updated at or after the last connect time counts as current and
                        // needs no server call.
                        if (c.localUpdateTime >= IMEventDispatcher.getLastConnectTime()) {
                            sInfo.sessionTitle = c.confName;
                            sInfo.avatarUri = AvatarUtil.getConferenceAvatarKey(c);
                            continue;
                        }
                    }
                    // The map keeps one session per id; if two sessions share a conference id, the
                    // later one wins and only it is updated from the batch.
                    idList.add(confId);
                    idMapList.put(confId, sInfo);
                }
            }
            if (idList.isEmpty()) {
                return;
            }
            // Conferences come back keyed by eventId, so each one is matched to a session through
            // the map rather than by list position.
            ReturnMessage rm = ConferenceManager.getInstance().requestBatchConfDetailByIds(0, 0L, 0L, idList);
            if (rm != null && rm.isSuccess() && rm.body != null) {
                List<Conference> confList = (List<Conference>) rm.body;
                for (Conference conf : confList) {
                    SessionInfo sInfo = idMapList.get(conf.eventId);
                    if (sInfo != null) {
                        sInfo.sessionTitle = conf.confName;
                        sInfo.avatarUri = AvatarUtil.getConferenceAvatarKey(conf);
                    }
                }
            } else {
                LogUtil.info(TAG, "requestConferenceInfoByIds-> no conf return");
            }
        }

        private void handleUnreadResult(ReturnMessage rm) {
            if (!rm.isSuccess()) {
                LogUtil.error(TAG, "handleBBSUnreadCountResult->result failure, errorCode = %d", rm.errorCode);
            }
        }
    }

    /**
     * The adapter must exist before any receiver or task can deliver results to it. The message
     * count is reset just before the initial task so loadInitial takes its first-run branch.
     */
    private void initData() {
        msgAdapter = new SessionListAdapter(context, R.layout.msg_session_item, swipeListView);
        swipeListView.setUpdateMenu(this);
        swipeListView.setAdapter(msgAdapter);
        refreshListView.setOnScrollListener(this);
        registerConnReceivers();
        registerPcReceiver(); // 注册pc登录状态变化receiver
        registerMsgReceivers();
        SessionMgr.getInstance().setMsgCount(0);
        loadAd();
        // The initial load runs on the shared executor, so it can run alongside the ad task
        // started by loadAd.
        new SessionListTask(REFRESH_INIT).executeOnExecutor(ExecutorUtil.defaultExecutor);
    }

    /**
     * cancel(true) may interrupt the worker thread; the result then arrives through onCancelled
     * instead of onPostExecute.
     */
    final void cancelLoadTask() {
        LogUtil.info(TAG, "cancelCurLoadTask");
        if (loadTask != null) {
            loadTask.cancel(true);
        }
    }

    /**
     * Views come from initView, so this must run after it. Each listener gets the activity to
     * reach its fields.
     */
    private void initListener() {
        swipeListView.setOnItemClickListener(this);

        SearchButtonClickListener listener = new SearchButtonClickListener(this);
        searchBarView.setOnClickListener(listener);
        searchEdit.setOnClickListener(listener);
        refreshListView.setOnRefreshListener(new SessionListRefreshListener(this));
        promptBar.setOnClickListener(new SessionListActionClickListener(SessionListActivity.this));
        pcLoginBar.setOnClickListener(new SettingsOpenClickListener(this));
        ucacBar.setOnClickListener(new ReconnectClickListener(SessionListActivity.this));
        swipeListView.setMenuCreator(new SwipeMenuItemClickListener(SessionListActivity.this));
        swipeListView.setOnMenuItemClickListener(new SessionSwipeMenuListener(SessionListActivity.this));
    }

    /**
     * Needs titleBar and translucentBgView from initView; the popup anchors to the title bar's
     * right icon.
     */
    final void initPopWindow() {
        popWindow = new PopupWindowCreator(context, R.layout.msg_pop_bg_view, R.layout.msg_pop_content_view, translucentBgView, titleBar.getIvRight(), screenWidth, false);
    }

    /**
     * Finds and inflates every view. The search bar is added to the list as its first header,
     * which shifts adapter positions by the header count.
     */
    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(this);
        translucentBgView = (RelativeLayout) findViewById(R.id.translucent_bg_view);
        refreshListView = (PullToRefreshListView) findViewById(R.id.msg_session_list_list_view);
        // The swipe list is the inner view of the pull-to-refresh wrapper; adapter and item
        // listeners go on this inner list.
        swipeListView = (SwipeMenuListView) refreshListView.getRefreshableView();
        titleBar = (TitleBar) findViewById(R.id.common_action_bar);
        searchBarView = (LinearLayout) inflater.inflate(R.layout.common_search_bar_new, null);
        hiddenBar = (LinearLayout) searchBarView.findViewById(R.id.hidden_bar);
        promptBar = inflater.inflate(R.layout.common_prompt_bar, null);
        pcLoginBar = searchBarView.findViewById(R.id.pc_login_bar);
        ucacBar = searchBarView.findViewById(R.id.ucac_bar);
        networkConnectingView = promptBar.findViewById(R.id.common_prompt_bar_network_connecting);
        promptText = (TextView) promptBar.findViewById(R.id.common_prompt_bar_tv);
        searchEdit = (EditText) searchBarView.findViewById(R.id.common_search_btn);
        searchClearBtn = (ImageView) searchBarView.findViewById(R.id.common_search_clear_btn);
        swipeListView.addHeaderView(searchBarView);
        searchEdit.setInputType(InputType.TYPE_NULL); // 设置为不可编辑
        swipeListView.setOnTouchListener(new SessionListTouchListener(SessionListActivity.this));
        titleBar.setTitle(R.string.home_message_label).hideIvBack().showLine(false).showLoading().setRightClickListener(new SessionListClickListener(this));
        titleBar.setRightIcon(R.drawable.title_more_icon); // the menu's picture: a tap on it opens the menu
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The clear button empties the search text and hides itself.
        if (v.getId() == R.id.common_search_clear_btn) {
            searchEdit.setText("");
            searchClearBtn.setVisibility(View.GONE);
        } else if (v.getId() == R.id.common_call_btn) {

        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * The order matters: views before the popup and listeners, and listeners before initData
     * starts tasks and receivers that touch these views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.msg_session_list);
        context = this;
        screenWidth = DeviceInfoUtil.getStatusBarHeight(this);
        markFirstLogin();
        initView();
        initPopWindow();
        initListener();
        initData();
        LogUtil.info(TAG, "onCreate");
        requestPermissions();
    }

    /**
     * Writes the flag only when it is not yet true, so it is set on the first launch and left
     * alone afterwards.
     */
    private void markFirstLogin() {
        boolean isFirstLogin = SharedPreferencesHelper.getInstance().getBoolean("not_first_login");
        if (!isFirstLogin) {
            SharedPreferencesHelper.getInstance().putBoolean("not_first_login", true);
        }
    }

    /**
     * Each receiver is unregistered the way it was registered: the three local ones through
     * BroadcastHelper, the connectivity one through the context.
     */
    @Override
    protected void onDestroy() {
        LogUtil.info(TAG, "onDestroy");
        BroadcastHelper.unregisterReceiver(refreshReceiver);
        BroadcastHelper.unregisterReceiver(connStateReceiver);
        BroadcastHelper.unregisterReceiver(pcStatusReceiver);
        unregisterReceiver(connectivityReceiver);
        super.onDestroy();
    }

    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long index) {
        // While the hidden bar is gone, taps are only tracked and do not open a chat; onResume
        // shows it again.
        if (hiddenBar.getVisibility() == View.GONE) {
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            return;
        }

        // Converts the list position to an adapter index. With only the search header, a tap at
        // position 3 opens item 2; with the prompt bar also added there are two headers.
        final int offset = position - swipeListView.getHeaderViewsCount();
        SessionInfo info;
        if ((info = msgAdapter.getItem(offset)) != null) {
            ChatSessionHelper.startSession(context, info);
        } else {
            LogUtil.error(TAG, "onItemClick->sInfo not found at position %d", offset);
        }
        SensorsDataAutoTrackHelper.trackListView(parent, view, offset);
    }

    /**
     * Refreshes the visible rows and both status bars each time the screen returns, as rows may
     * have changed while it was hidden.
     */
    @Override
    protected void onResume() {
        hiddenBar.setVisibility(View.VISIBLE);
        msgAdapter.notifyDataSetChanged();
        updatePcStatus();
        updateUcacState();
        super.onResume();
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Triggers an automatic history load when the last row is in view and the list is not at
        // its top. For example, first 10 + visible 8 == total 18.
        boolean atTop = firstVisibleItem == 0;
        boolean atBottom = firstVisibleItem + visibleItemCount == totalItemCount;
        if (!atTop && atBottom) {
            resetPullMode();
        }
    }

    /**
     * The mode is switched to PULL_FROM_END only long enough to start a footer refresh, then
     * restored to BOTH so pulling down still works. Nothing happens while a refresh is already
     * running.
     */
    private void resetPullMode() {
        if (!refreshListView.isRefreshing()) {
            refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
            refreshListView.setRefreshing(false);
            refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Touch scrolling and idle keep images loading; a fling pauses them. On idle after a
        // fling, the images that were held back for visible rows are loaded.
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                titleBar.showLine(true);
                msgAdapter.setScrollIdle(true);
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                titleBar.showLine(false);
                if (!msgAdapter.isScrollIdle()) {
                    int[] range = getVisibleRange(view);
                    // Loads the range from getVisibleRange, already in adapter indices with
                    // headers removed.
                    msgAdapter.flushPendingLoads(range[0], range[1]);
                    msgAdapter.setScrollIdle(true);
                }
                // Finishes a scroll started by scrollToPosition: if the target row is off-screen
                // or at the top, the job is done; otherwise the scroll is repeated.
                if (scrollPending) {
                    scrollPending = false;
                    View firstView = getChildViewAt(view, scrollTargetPosition);
                    if (firstView == null || firstView.getTop() <= 0) {
                        // With fewer than 5 items beyond the target, a history load starts: 30
                        // items and target 27 give 3.
                        int delta = msgAdapter.getCount() - scrollTargetPosition;
                        if (delta < 5) {
                            resetPullMode();
                        }
                    } else {
                        scrollToPosition(scrollTargetPosition);
                    }
                }
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                msgAdapter.setScrollIdle(false);
                break;
        }
    }

    /**
     * -1 means no target; scrollToPosition sets it.
     */
    int scrollTargetPosition = -1;
    int lastPosition = -1;

    @Override
    protected void onStart() {
        super.onStart();
        // Keeps the soft keyboard hidden whenever the screen becomes visible.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    protected void onStop() {
        LogUtil.info(TAG, "onStop");
        super.onStop();
        if (popWindow != null) {
            // Closes the popup menu so it is not still open when the user returns.
            popWindow.togglePopup(true);
        }
        // The prompt bar is dropped from the headers here; updateUcacState adds it back on resume
        // if the network is still down.
        swipeListView.removeHeaderView(promptBar);
        promptBar.setVisibility(View.GONE);
    }

    /**
     * Ignores negative positions and any request during a refresh; otherwise it records the target
     * so the idle handler can check it.
     */
    private void scrollToPosition(int position) {
        if (position > -1 && !refreshListView.isRefreshing()) {
            scrollPending = true;
            swipeListView.smoothScrollToPositionFromTop((scrollTargetPosition = position), 0);
        }
    }

    /**
     * 清除所有会话
     */
    public static synchronized void clearSessions() {
        // Drops the shared list so the next getSessions starts empty. Code still holding the old
        // reference keeps the old contents.
        sessions = null;
    }

    /**
     * 删除指定位置的元素
     */
    public void removeSessionAt(int index) {
        // The index is an adapter index, so header views must already be subtracted.
        removeSession(msgAdapter.getItem(index));
    }

    /**
     * 合并所有表的会话：更新拷贝表中对应的会话为新的会话，同时如果新的会话chatId为空，则把拷贝表中对应的chatId更新到新的会话中
     *
     * @param sInfo 新的会话
     */
    public void mergeSession(SessionInfo sInfo) {
        // Matches by equality. When the incoming session has no chat id, it inherits the existing
        // chat id and sort time, and the existing entry then takes all its fields.
        int index = getSessions().indexOf(sInfo);
        if (index != -1) {
            SessionInfo okFrom = getSessions().get(index);
            if (!sInfo.hasChatId()) {
                sInfo.setChatId(okFrom.getChatId());
                sInfo.sortTime = okFrom.sortTime;
            }
            okFrom.copyFrom(sInfo);
        }
        // The adapter is updated and the badge refreshed even when the session is not in the
        // shared list.
        msgAdapter.updateSession(sInfo);
        notifyNewMessage();
    }

    @Override
    public void onResult(ReturnMessage rm, Object arg) {

        // Handles two kinds of results: a message list, from which the session is found or built,
        // or no messages with a SessionInfo passed as arg. Either way the session goes at the
        // front of the shared list and is shown.
        if (rm.isSuccess()) {
            if (context != null) {
                List<Message> msgList = null;
                if (rm.body instanceof List<?>) {
                    msgList = (List<Message>) rm.body;
                }
                if (msgList != null && !msgList.isEmpty()) {
                    SessionInfo temp;
                    // The stored session is preferred, with the newest message attached; when it
                    // cannot be found, a session is built from the message itself.
                    ReturnMessage ss = SessionManager2.getSessionDao().querySessionById(msgList.get(0).getSessionId());
                    if (ss.isSuccess()) {
                        temp = ((SessionInfo) ss.body);
                        temp.lastMsg = msgList.get(0);
                        LogUtil.debug(TAG, "query SessionInfo success :" + temp.getChatSessionId());
                    } else {
                        temp = new SessionInfo(msgList.get(0));
                        LogUtil.warn(TAG, "query SessionInfo fail :" + temp.getChatSessionId());
                    }
                    // On this path arg carries the chat id as a String.
                    temp.setChatId((String) arg);
                    if (temp.getChatSessionId() > 0) {
                        // A session not yet in the shared list gets the next sort time and is put
                        // first; an existing one keeps its place and is only redrawn.
                        if (!getSessions().contains(temp)) {
                            temp.sortTime = SessionManager3.getInstance().nextSortTime();
                            getSessions().add(0, temp);
                        }
                        // 显示在界面上
                        if (msgAdapter != null) {
                            msgAdapter.updateSession(temp);
                        }
                        // The chat id is saved in storage so it is still there when the list is
                        // loaded again.
                        SessionManager2.getSessionDao().saveChatId(temp.getChatSessionId(), temp.getChatId());
                    } else {
                        LogUtil.error(TAG, "the session's id is err :" + msgList.get(0));
                    }

                } else {
                    // Reached when no messages came back; a SessionInfo passed as arg is then
                    // added directly.
                    if (arg != null && arg instanceof SessionInfo) {
                        final SessionInfo sInfo = (SessionInfo) arg;
                        if (!getSessions().contains(sInfo)) {
                            sInfo.sortTime = SessionManager3.getInstance().nextSortTime();
                            // The first session with no chat id gets "1".
                            if (getSessions().isEmpty()) {
                                if (TextUtils.isEmpty(sInfo.getChatId())) {
                                    sInfo.setChatId("1");
                                }
                            } else {
                                // Otherwise a missing chat id becomes one more than the first
                                // shared session's chat id: "7" gives "8".
                                boolean test = !TextUtils.isEmpty(getSessions().get(0).getChatId())
                                        && TextUtils.isEmpty(sInfo.getChatId());
                                if (test) {
                                    try {
                                        sInfo.setChatId("" + (Integer.valueOf((getSessions().get(0)).getChatId()) + 1));
                                    } catch (Exception e) {
                                        // A non-numeric first chat id falls back to
                                        // Integer.MAX_VALUE as the chat id.
                                        sInfo.setChatId("" + Integer.MAX_VALUE);
                                    }
                                }
                            }
                            getSessions().add(0, sInfo);
                        }

                        // Sessions whose chat session id is not positive are added to the shared
                        // list but are not shown.
                        if (msgAdapter != null && sInfo.getChatSessionId() > 0) {
                            msgAdapter.updateSession(sInfo);
                            LogUtil.info(TAG, "add top session :" + sInfo.getChatSessionId());
                        }
                    } else if (msgList == null || msgList.isEmpty()) {
                        LogUtil.warn(TAG, "get last msg from API contentbyid fail");
                    }
                }
            } else {
                LogUtil.warn(TAG, "instance is null");
            }
        } else {
            LogUtil.warn(TAG, "can not load the last msg:" + rm.toString());
        }


    }

    @Override
    public void update(SwipeMenuView menu, int position) {
        SessionInfo sInfo = msgAdapter.getItem(position);
        // Secret chats leave the first menu item as it is.
        if (!sInfo.isSecretChat()) {
            // Sessions with a chat id show the cancel-top icon; others show the top icon, unless
            // their last message's conversation field is 1, which hides the item.
            if (sInfo.hasChatId()) {
                menu.getChildAt(0).setVisibility(View.VISIBLE);
                ((ImageView) ((ViewGroup) menu.getChildAt(0)).getChildAt(0)).setImageResource(R.drawable.session_swipe_cancle_top);
            } else {
                Message lastMsg = sInfo.lastMsg;
                if ((lastMsg != null && lastMsg.conversation != 1L) || sInfo.lastMsg == null) {
                    menu.getChildAt(0).setVisibility(View.VISIBLE);
                    ((ImageView) ((ViewGroup) menu.getChildAt(0)).getChildAt(0)).setImageResource(R.drawable.session_swipe_top);
                } else {
                    menu.getChildAt(0).setVisibility(View.GONE);
                }
            }
        }
    }

    private void registerMsgReceivers() {
        // One receiver serves every message action; some actions are registered with a data URI
        // through BroadcastHelper, the rest through the filter.
        refreshReceiver = new SessionActionReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.sellelor.uc.action.refreshMsgList");
        filter.addAction("com.sellelor.uc.action.newSession");
        filter.addAction("com.sellelor.uc.action.delMsg");
        filter.addAction("com.sellelor.uc.action.ucasReconnect");
        filter.addAction("com.sellelor.uc.action.updateMsgNum");
        filter.addAction("com.sellelor.uc.action.updateTudouMfArchived");
        filter.addAction("com.sellelor.uc.action.updateTudouMfDeleted");
        filter.addAction("com.sellelor.uc.action.cardUpdate");
        filter.addAction("com.sellelor.uc.action.cloudAuthRefresh");
        filter.addAction("com.sellelor.uc.action.app.change.event");
        filter.addAction("com.sellelor.uc.action.topsession");
        filter.addAction("com.sellelor.uc.action.nodisturb");
        filter.addAction("com.sellelor.uc.action.querycontacter");
        filter.addAction("com.sellelor.uc.action.tudouAuthRefresh");
        filter.addAction("com.sellelor.uc.action.groupSync");
        filter.addAction("com.sellelor.uc.action.roommanager.msg");

        BroadcastHelper.registerCardUpdateReceiver(context, refreshReceiver, "gnet://com.sellelor.uc/contacter/");
        BroadcastHelper.registerActionReceiverForUri(context, refreshReceiver, "com.sellelor.uc.action.titleUpdate", "gnet://com.sellelor.uc/message/");
        BroadcastHelper.registerActionReceiverForUri(context, refreshReceiver, "com.sellelor.uc.action.bbsDelMsg", "gnet://com.sellelor.uc/message/");
        BroadcastHelper.registerActionReceiverForUri(context, refreshReceiver, "com.sellelor.uc.action.bbsAckMsg", "gnet://com.sellelor.uc/message/");
        BroadcastHelper.registerActionReceiverForUri(context, refreshReceiver, "com.sellelor.uc.action.bbsBoardDelMsg", "gnet://com.sellelor.uc/message/");
        BroadcastHelper.registerActionReceiverForUri(context, refreshReceiver, "com.sellelor.uc.action.bbsBatchAckRead", "gnet://com.sellelor.uc/message/");
        BroadcastHelper.registerActionReceiverForUri(context, refreshReceiver, "com.sellelor.uc.action.bbsTaskAddMsg", "gnet://com.sellelor.uc/message/");
        BroadcastHelper.registerActionReceiverForUri(context, refreshReceiver, "com.sellelor.uc.action.bbsDestroyMsg", "gnet://com.sellelor.uc/message/");
        // This action is added before the filter is registered below; an action added after
        // registration would not be delivered.
        filter.addAction("com.sellelor.uc.action.refreshConversation");
        BroadcastHelper.registerLocalReceiver(refreshReceiver, filter);
        BroadcastHelper.registerClearMsgReceiver(context, refreshReceiver, "gnet://com.sellelor.uc/message/");
    }

    private void registerPcReceiver() {
        IntentFilter filter = new IntentFilter();
        // Both PC-status actions go to one local receiver, which onDestroy unregisters.
        filter.addAction("com.sellelor.uc.action.pc_status_notify");
        filter.addAction("com.sellelor.uc.action.dn_push_pc_online_notify");
        pcStatusReceiver = new SessionListReceiver(this);
        BroadcastHelper.registerLocalReceiver(pcStatusReceiver, filter);
    }

    private void requestPermissions() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // Storage and calendar permissions are requested together; the single result goes to
        // StoragePermissionConsumer.
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_CALENDAR,
                Manifest.permission.WRITE_CALENDAR).subscribe(new StoragePermissionConsumer(SessionListActivity.this));
    }

    private void loadAd() {
        UserInfo userInfo = SessionManager3.getInstance().getUserInfo();
        // The ad task starts only when the user info has an ad config with an image URL.
        if (userInfo != null && userInfo.adConfig != null && userInfo.adConfig.hasImageUrl()) {
            adConfig = userInfo.adConfig;
            new SessionListTask(REFRESH_AD).executeOnExecutor(ExecutorUtil.defaultExecutor);
            LogUtil.info(TAG, "showAD -> start to load ad.");
        } else {
            LogUtil.info(TAG, "showAD -> failed, adConfig is invalid.");
        }
    }

    /**
     * Each call starts a new task; loadInitial and loadUpdates both call it, so one refresh can
     * start several.
     */
    final void startUnreadSync() {
        new SessionTopListTask(this).executeOnExecutor(ExecutorUtil.defaultExecutor);
    }

    /**
     * Also creates a new task on every call, on the shared executor.
     */
    final void startSessionSync() {
        new SessionSyncTask(this).executeOnExecutor(ExecutorUtil.defaultExecutor);
    }

    private void registerConnReceivers() {
        // Connection-state changes come as local broadcasts, while network changes come from the
        // system broadcast registered below.
        IntentFilter filter = new IntentFilter("com.sellelor.uc.action.connState");
        connStateReceiver = new ConnStateReceiver();
        connStateReceiver.setOnConnStateListener(new SessionStateListener(this));
        BroadcastHelper.registerLocalReceiver(connStateReceiver, filter);

        connectivityReceiver = new SessionRefreshReceiver(this);
        IntentFilter updateFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(connectivityReceiver, updateFilter);
    }

    final void updatePcStatus() {
        Object pcStatus = SessionManager3.getInstance().getAttribute("pc_status");
        Object macStatus = SessionManager3.getInstance().getAttribute("mac_status");
        Object dnPushPcOnline = SessionManager3.getInstance().getAttribute("dnpush_pconline");
        boolean show = false;
        // Shown only when all three attributes exist and the push-online flag is 1 with either the
        // PC or the Mac status at 1. Example: pc 0, mac 1, push 1 shows the bar.
        if (pcStatus != null && macStatus != null && dnPushPcOnline != null
                && (((Integer) dnPushPcOnline == 1 && (Integer) pcStatus == 1)
                || ((Integer) dnPushPcOnline == 1 && (Integer) macStatus == 1))) {
            show = true;
        }
        pcLoginBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    final void updateUcacState() {
        if (NetworkUtil2.isNetworkConnected(this)) {
            int connState = ImServiceFacade.getConnectionState();
            LogUtil.info(TAG, "showUCACState —> " + connState);
            // With a network, the reconnect bar shows only when the IM connection state is 0; the
            // offline prompt header is removed.
            ucacBar.setVisibility(connState == 0 ? View.VISIBLE : View.GONE);
            swipeListView.removeHeaderView(promptBar);
            msgAdapter.notifyDataSetChanged();
        } else {
            promptBar.setVisibility(View.VISIBLE);
            promptText.setVisibility(View.VISIBLE);
            networkConnectingView.setVisibility(View.GONE);
            // Removing before adding keeps the prompt bar from appearing twice when the network is
            // still down on a later resume.
            swipeListView.removeHeaderView(promptBar);
            swipeListView.addHeaderView(promptBar);
            // Setting the adapter again makes the ListView wrap it with the current header list,
            // so the newly added prompt header is displayed.
            swipeListView.setAdapter(msgAdapter);
            ucacBar.setVisibility(View.GONE);
        }
    }

    /** The unread messages of the listed sessions: the main screen's message tab shows it. */
    public int getUnreadCount() {
        // Adds newMsgNum over the adapter's sessions; it is 0 when there is no adapter or session
        // list.
        int count = 0;
        if (msgAdapter != null && msgAdapter.getSessions() != null) {
            for (SessionInfo session : msgAdapter.getSessions()) {
                count += session.newMsgNum;
            }
        }
        return count;
    }

    public void notifyNewMessage() {
        // Works only when this activity is hosted inside MainActivity; a missing or other parent
        // throws, and the exception is logged and dropped.
        try {
            ((MainActivity) getParent()).refreshUnreadCounts();
        } catch (Exception e) {
            LogUtil.error(TAG, "onNewMsgReceive->exception", e);
        }
    }

    @Override
    public void onBackPressed() {
        // When hosted in a parent activity, the back press goes to the parent so it can handle it
        // for the whole screen.
        if (getParent() != null) {
            getParent().onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    public void removeSession(final SessionInfo info) {
        if (info != null) {
            // The row disappears at once; the deletion runs afterwards on the executor.
            msgAdapter.remove(info);
            ExecutorUtil.execute(new SessionDeleteTask(this, info));
        }
    }

    private int[] getVisibleRange(AbsListView view) {
        ListView lv = (ListView) view;
        int headerCount = lv.getHeaderViewsCount();
        // Converts the visible rows to adapter indices and clamps them. With 1 header, first
        // visible 5, 10 children and 30 items: min 4, max 14.
        int minPosition = view.getFirstVisiblePosition() - headerCount;
        int maxPosition = minPosition + view.getChildCount();
        int totalCount = view.getCount();
        return new int[]{minPosition < 0 ? 0 : minPosition, maxPosition >= totalCount ? totalCount - 1 : maxPosition};
    }

    public static View getChildViewAt(AdapterView adapterView, int position) {
        int firstVisiblePosition = adapterView.getFirstVisiblePosition();
        int wantedChild = position - firstVisiblePosition;
        // Say, first visible position is 8, you want position 10,
        // wantedChild will now be 2
        // So that means your view is child #2 in the ViewGroup:
        if (wantedChild < 0 || wantedChild >= adapterView.getChildCount()) {
            // Could not find child
        } else {
            // Return the wanted child
            return adapterView.getChildAt(wantedChild);
        }
        // Positions outside the visible rows give null; callers must handle that.
        return null;
    }
}
