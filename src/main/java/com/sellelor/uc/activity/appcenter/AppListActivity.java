/*
 * Runs the app-centre grid screen: it first shows built-in entries chosen from the user's
 * navigation settings and feature flags, then loads app records in a background DataLoadTask,
 * first from the local repository and then from the server, and adds them to the same adapter.
 * Task results reach the UI thread through onProgressUpdate, onDataLoaded or updateEventCount, and
 * these skip their work once onDestroy has nulled context and adapter. handleAppChange and
 * handleAppEventChange apply app change and badge messages to the cache, the adapter and the
 * repository. A last background pass deletes stored apps that the server list no longer contains.
 */
package com.sellelor.uc.activity.appcenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.GridView;

import com.sellelor.common.baselib_tmp.ui.TitleBar;
import com.sellelor.imlib.thrift.APIAppChangeEventType;
import com.sellelor.imlib.thrift.APIAppChangeNotifyContent;
import com.sellelor.imlib.thrift.APIAppEventChangeNotify;
import com.sellelor.uc.R;
import com.sellelor.uc.activity.BaseActivity;
import com.sellelor.uc.adapter.AppGridAdapter;
import com.sellelor.uc.api.UcApi;
import com.sellelor.uc.base.common.CommonErrorHandler;
import com.sellelor.uc.base.common.ConfigManager;
import com.sellelor.uc.base.common.Constants2;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.common.SessionManager2;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.data.AppInfo;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.BroadcastHelper;
import com.sellelor.uc.base.util.DataRepositoryProvider;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.base.util.ExecutorUtil;
import com.sellelor.uc.biz.msgmgr.Message;
import com.sellelor.uc.biz.settings.AppInfoCache;
import com.sellelor.uc.biz.settings.UserInfo;

import external.pulltorefresh.library.PullToRefreshBase;
import external.pulltorefresh.library.PullToRefreshGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 主界面->应用 <br/>
 * 内部adapter:{@link AppGridAdapter}
 */
public class AppListActivity extends BaseActivity {
    private static final String TAG = "AppListActivity";

    static String ACTION_REFRESH_UPDATE = "REFRESH_TYPE_UPDATE";
    /**
     * Task actions are compared in doInBackground and onPostExecute; a task with a null action is
     * the initial load (repository, then server), while ACTION_UPDATE_APP_LIST only refetches from
     * the server.
     */
    private static String ACTION_GET_EVENT_COUNT = "get_event_count";
    private static String ACTION_RM_INVALID_APP = "rm_invalid_app_of_db";
    private static String ACTION_UPDATE_APP_LIST = "update_app_list";
    private TitleBar titleBar;

    private PullToRefreshGridView pullToRefreshGridView;
    private GridView gridView;
    AppGridAdapter adapter;
    Context context;
    /**
     * Built-in entries rebuilt by loadLocalApps; onDataLoaded hands this list back to the adapter
     * before it appends the server apps.
     */
    List<AppInfo> appList = new ArrayList<>();
    /**
     * Active apps read from the local repository in the last progress update, later compared with
     * the server list to find rows to delete.
     */
    private List<AppInfo> loadedAppList = new ArrayList<>();
    private BroadcastReceiver authReceiver;
    BroadcastReceiver eventReceiver;
    /**
     * Cleared when the user config disables the app centre; remote apps are then still cached but
     * never added to the grid.
     */
    private boolean remoteListEnabled = true;
    boolean refreshing;
    /**
     * Keeps a reference to the tile built for id -11.
     */
    AppInfo roomManagerApp;
    /**
     * Nav id to display order, filled by loadLocalApps from the children of the first -7
     * navigation group, plus -1 for each -2 entry.
     */
    private Map<Integer, Integer> indexMap = new HashMap<>();

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.app_center_list);
        // Must be set before initView, because the adapter is constructed with this.context.
        context = this;
        initView();
        // bindAdapter runs loadLocalApps, which also fills indexMap and remoteListEnabled; both
        // must be ready before initData starts the task whose callbacks read them.
        bindAdapter();
        initData();
        registerEventReceiver();
        registerReceiver();
        LogUtil.info(TAG, "onCreate");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BroadcastHelper.unregisterReceiver(authReceiver);
        BroadcastHelper.unregisterReceiver(eventReceiver);
        // The nulled context and adapter are what DataLoadTask callbacks check, so results that
        // arrive after destroy are dropped.
        context = null;
        adapter = null;
    }

    @Override
    protected void onResume() {
        // Redraws so that badge counts changed while the screen was paused become visible.
        adapter.notifyDataSetChanged();
        super.onResume();
    }

    /**
     * 初始化view
     */
    private void initView() {
        pullToRefreshGridView = (PullToRefreshGridView) findViewById(R.id.gridView);
        gridView = pullToRefreshGridView.getRefreshableView();
        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        adapter = new AppGridAdapter(this.context, R.layout.item_app_cate);

        // Pull-to-refresh only from the top; the refresh listener itself is attached in initData.
        pullToRefreshGridView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

        titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setTitle(R.string.home_more_label);
    }

    /**
     * 展现在视图
     */
    private void bindAdapter() {
        loadLocalApps();
        adapter.setApps(appList);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AppListItemClickListener(this));
    }

    /**
     * 初始化 数据加载 对象
     */
    private void initData() {
        pullToRefreshGridView.setOnRefreshListener(new AppListRefreshListener(this));
        loadAppList();
    }

    /**
     * Rebuilds appList from scratch: picks ids from the user's navigation or from a default set,
     * drops ids whose feature is switched off, then creates a tile for each id that has both a
     * title and an icon.
     */
    private void loadLocalApps() {
        appList.clear(); // 清空list列表
        UserInfo user = SessionManager3.getInstance().getUser();
        List<Integer> navIds = null;
        if (user == null) {
            LogUtil.error(TAG, "initLocalData —> user is null");
        } else {
            List<UserInfo.Navigation> navList = user.navigations;
            // With no user or no navigation list, navIds stays null and the default id set below
            // is used.
            if (navList == null || navList.isEmpty()) {
                LogUtil.error(TAG, "initLocalData —> user's navList is null");
            } else {
                navIds = new ArrayList<>();
                // 先给子类重要性goup赋值
                for (int index = 0; index < user.navigations.size(); index++) {
                    UserInfo.Navigation nav = user.navigations.get(index);
                    if (nav.navId == -7) {
                        if (nav.children != null && !nav.children.isEmpty()) {
                            // 赋值
                            for (int subIndex = 0; subIndex < nav.children.size(); subIndex++) {
                                UserInfo.Navigation subNav = nav.children.get(subIndex);
                                indexMap.put(subNav.navId, subNav.order);
                                if (subNav.navId >= -13) {
                                    navIds.add(subNav.navId);
                                }
                            }
                            break;
                        }
                    }
                }
                // 再给非子类组赋值（APP中心）
                for (int index = 0; index < user.navigations.size(); index++) {
                    UserInfo.Navigation nav = user.navigations.get(index);
                    if (nav != null && nav.navId == -2) {
                        navIds.add(nav.navId);
                        indexMap.put(nav.navId, -1);
                    }
                }
            }
        }
        if (navIds == null) {
            int[] arrayId = new int[] {-4, -5, -8, -9, -10, -11};
            navIds = new ArrayList<>(arrayId.length);
            for (int id : arrayId) {
                navIds.add(id);
            }
        }
        // Feature flags remove ids; removing an id that is not in the list does nothing.
        if (user != null && user.config != null) {
            if (!user.config.isPbxEnabled()) {
                // Integer.valueOf makes remove work by value; remove(-4) with a plain int would
                // select the index overload and throw.
                navIds.remove(Integer.valueOf(-4));
            }
            if (!user.config.isWebEnabled() && !user.config.isCallEnabled()) {
                navIds.remove(Integer.valueOf(-5));
            }
            if (!user.config.isCalendarEnabled()) {
                navIds.remove(Integer.valueOf(-3));
            }

            if (!user.config.isNoteEnabled()) {
                navIds.remove(Integer.valueOf(-10));
            }
            if (!user.config.isLiveEnabled()) {
                navIds.remove(Integer.valueOf(-6));
            }
            if (!user.config.isSecureEnabled()) {
                navIds.remove(Integer.valueOf(-8));
            }
            if (!user.config.isEmailEnabled()) {
                navIds.remove(Integer.valueOf(-9));
            }

            // The -11 tile also needs a meeting manager with a non-negative type, and push must be
            // enabled.
            if (user.meetingManager == null || user.meetingManager.managerType < 0
                || !user.config.isPushEnabled()) {
                navIds.remove(Integer.valueOf(-11));
            }
            if (!user.config.isAppCenterEnabled()) {
                // Only blocks remote apps; the built-in tiles stay.
                remoteListEnabled = false;
            }
        }

        // The three arrays are parallel and must keep the same length and order: entry i pairs
        // appIds[i] with appTitleIds[i] and appIconIds[i], so -10 takes the fourth title and icon.
        int[] appIds = new int[] {-2, -3, -6, -10, -8, -9, -11};
        int[] appTitleIds = new int[] {R.string.home_addressbook_label,
            R.string.home_conference_label, R.string.uc_app_tudou_title, R.string.videoroom_title,
            R.string.uc_group_msg_send_title, R.string.scan_title, R.string.uc_room_manager};
        int[] appIconIds = new int[] {R.drawable.address_book_item_icon,
            R.drawable.richeng_item_icon, R.drawable.uc_app_tudou_icon, R.drawable.video_room_icon,
            R.drawable.group_send_item_icon, R.drawable.scan_item_icon,
            R.drawable.room_manager_item_icon};
        Map<Integer, Integer> titleIds = new HashMap<>(appIds.length);
        Map<Integer, Integer> iconIds = new HashMap<>(appIds.length);
        for (int index = 0; index < appIds.length; index++) {
            // 给每个应用单独命名
            titleIds.put(appIds[index], appTitleIds[index]);
            iconIds.put(appIds[index], appIconIds[index]);
        }

        // idList is built only for the log line at the end.
        StringBuilder idList = new StringBuilder();
        for (int i = 0; i < navIds.size(); i++) {
            int id = navIds.get(i);
            idList.append(id + ",");
            Integer iconId = iconIds.get(id);
            Integer TitleId = titleIds.get(id);
            // An id missing from either map, such as -4 or -5 from the default set, is logged and
            // gets no tile.
            if (iconId != null && TitleId != null) {
                AppInfo app = new AppInfo(iconId, TitleId);
                Integer order = indexMap.get(id);
                if (order != null) {
                    // 把上面处理过的value赋值给app
                    app.index = order;
                }
                appList.add(app);
                if (id == -11) {
                    roomManagerApp = app;
                } else if (id == -10) {
                    // A one-time reminder: the first load that includes -10 shows the dialog and
                    // stores true, so later loads skip it.
                    boolean tipViewHide = ConfigManager.getInstance().getBooleanValue(
                        "video_room_remind");
                    if (!tipViewHide) {
                        DialogUtil2.showVideoRoomRemind(AppListActivity.this);
                        ConfigManager.getInstance().setBoolean(
                            "video_room_remind", true);
                    }
                }
            } else {
                LogUtil.error(TAG, "initLocalData —> err not find id :" + id);
            }
        }
        LogUtil.info(TAG, " initLocalData —> local app id :" + idList.toString());
    }

    private void loadAppList() {
        DataLoadTask appLoadTask = new DataLoadTask();
        // Every task in this class shares ExecutorUtil.limitedExecutor.
        appLoadTask.executeOnExecutor(ExecutorUtil.limitedExecutor);
    }

    /**
     * 注册接收广播
     */
    private void registerEventReceiver() {
        // Receives event-count, app-change and room-manager broadcasts over local broadcasts;
        // released in onDestroy.
        eventReceiver = new AppMessageReceiver(this);
        IntentFilter eventFilter = new IntentFilter();
        eventFilter.addAction("com.sellelor.uc.action.app.eventnumber");
        eventFilter.addAction("com.sellelor.uc.action.app.change.event");
        eventFilter.addAction("com.sellelor.uc.action.roommanager.msg");
        BroadcastHelper.registerLocalReceiver(eventReceiver, eventFilter);
    }

    private void registerReceiver() {
        // Receives auth-refresh and app-centre-number broadcasts; also released in onDestroy.
        authReceiver = new AuthRefreshReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.sellelor.uc.action.cloudAuthRefresh");
        filter.addAction("com.sellelor.uc.action.appcenterNumber");
        filter.addAction("com.sellelor.uc.action.tudouAuthRefresh");
        BroadcastHelper.registerLocalReceiver(authReceiver, filter);
    }

    @Override
    public void onBackPressed() {
        LogUtil.info(TAG, "onBackPressed");
        // When this activity is embedded as a child activity, Back is handed to the parent.
        if (getParent() != null) {
            getParent().onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    // 处理应用变更通知
    final void handleAppChange(Message msg) {
        // Acts only on apps already present in AppInfoCache, which onDataLoaded and
        // onProgressUpdate fill; the long appId is cast to int for the lookup.
        if (msg.content == null) {
            return;
        }
        APIAppChangeNotifyContent content = (APIAppChangeNotifyContent) msg.content;
        AppInfo app = AppInfoCache.getInstance().getInfo((int) content.appId);

        if (app == null) {
            return;
        }

        if (content.event == APIAppChangeEventType.AppChangeEventAdd.getValue()) {
            // 添加权限appId
            if (app.getPermission().equals(AppInfo.PermissionType.ALL)) {
                if (adapter.findAppById(app.appId) == null) {
                    adapter.addApp(app);
                    adapter.notifyDataSetChanged();
                    DataRepositoryProvider.instance.getAppInfoRepository().insertAppInfo(app);
                }
            }
        } else if (content.event == APIAppChangeEventType.AppChangeEventModify.getValue()) {
            // 修改权限appId
            if (app.getPermission().equals(AppInfo.PermissionType.ALL)) {
                // Copying into the existing adapter object updates the tile in place; an unseen
                // app is added and stored.
                AppInfo oldApp = adapter.findAppById(app.appId);
                if (oldApp == null) {
                    adapter.addApp(app);
                    DataRepositoryProvider.instance.getAppInfoRepository().insertAppInfo(app);
                } else {
                    oldApp.copyFromOther(app);
                }
                adapter.notifyDataSetChanged();
            }
            // A modify that drops permission ALL removes a shown app from the adapter and the
            // repository.
            if (!app.getPermission().equals(AppInfo.PermissionType.ALL)) {
                if (adapter.findAppById(app.appId) != null) {
                    DataRepositoryProvider.instance.getAppInfoRepository().deleteAppInfo(app);
                    adapter.removeApp(adapter.findAppById(app.appId));
                    adapter.notifyDataSetChanged();
                }
            }
        } else if (content.event == APIAppChangeEventType.AppChangeEventDisable.getValue()) {
            // 消权限
            if (adapter.findAppById(app.appId) != null) {
                // A disable removes the app only when its cached permission is no longer ALL; an
                // app still marked ALL stays in the grid.
                if (!app.getPermission().equals(AppInfo.PermissionType.ALL)) {
                    DataRepositoryProvider.instance.getAppInfoRepository().deleteAppInfo(app);
                    adapter.removeApp(adapter.findAppById(app.appId));
                    adapter.notifyDataSetChanged();
                }
            }
        } else {
            //特殊情况，重新刷新拉取
            DataLoadTask loadTask = new DataLoadTask(ACTION_UPDATE_APP_LIST);
            loadTask.executeOnExecutor(ExecutorUtil.limitedExecutor);
        }
    }

    /**
     * 更新appCenter应用数字数，例如小红点
     */
    final void handleAppEventChange(Message msg) {
        if (msg.content != null) {
            APIAppEventChangeNotify notify = (APIAppEventChangeNotify) msg.content;
            // Pushed counts always pass displayCount as false.
            updateEventCount((int) notify.appId, notify.eventCount, false);
        }
    }

    final void onStartLoad() {
    }

    private void fetchEventCounts(List<AppInfo> apps) {
        for (AppInfo appInfo : apps) {
            String checkEventURL = appInfo.checkEventURL;
            // URLs that are null, blank or the literal text "null" are skipped; each remaining app
            // gets its own task with the trimmed URL.
            if (checkEventURL != null && checkEventURL.trim().length() > 0 && !appInfo.checkEventURL.equals("null")) {
                DataLoadTask taskFetchApp = new DataLoadTask(ACTION_GET_EVENT_COUNT, checkEventURL.trim());
                taskFetchApp.executeOnExecutor(ExecutorUtil.limitedExecutor);
            }
        }
    }

    final void onStopLoad() {

    }

    /**
     * Receives the result of every non-event task, including the deletion task, on the UI thread.
     */
    public void onDataLoaded(ReturnMessage rm) {
        int errCode = rm.errorCode;
        if (errCode != 0) {
            // On an error only the network message is shown; the refresh state is still reset
            // below.
            CommonErrorHandler.showNetworkError(context, errCode, null);
        } else {
            List<AppInfo> apps = (List<AppInfo>) rm.body;
            List<AppInfo> members = new ArrayList<>();
            if (apps == null || apps.isEmpty()) { // 无数据

            } else { // 有数据
                for (AppInfo app : apps) {
                    if (app != null) {
                        AppInfoCache.getInstance().putInfo(app.appId, app);
                        // A status of null or "1" counts as active; other apps are cached but not
                        // shown.
                        if (app.status == null || "1".equals(app.status)) {
                            members.add(app);
                        }
                    }
                }
                adapter.setApps(appList);
                adapter.notifyDataSetChanged();
                if (remoteListEnabled) {
                    for (AppInfo app : members) {
                        Integer order = indexMap.get(app.appId);
                        // Only positive orders replace the index, so order 3 sets index 3 while
                        // the -1 given to -2 leaves the server value.
                        if (order != null && order > 0) {
                            app.index = order;
                        }
                    }
                    adapter.addApps(members);
                    adapter.notifyDataSetChanged();
                    fetchEventCounts(members);
                    // Compares the repository snapshot with the server members in the background
                    // so that stored apps the server dropped are deleted.
                    DataLoadTask removeTask =
                        new DataLoadTask(ACTION_RM_INVALID_APP, loadedAppList, members);
                    removeTask.executeOnExecutor(ExecutorUtil.limitedExecutor);
                }
            }
        }
        // Runs on every path, including errors and empty data, so the pull gesture always ends.
        pullToRefreshGridView.onRefreshComplete();
        refreshing = false;

    }

    /**
     * One task class whose action, set by the constructor, selects the work; the url and app lists
     * are used only by their matching actions.
     */
    class DataLoadTask extends AsyncTask<Void, ReturnMessage, ReturnMessage> {
        private String action = null;
        private String url;
        private List<AppInfo> localApps;
        private List<AppInfo> remoteApps;

        public DataLoadTask() {
            super();
        }

        public DataLoadTask(String action) {
            this.action = action;
        }

        public DataLoadTask(String action, String url) {
            this.action = action;
            this.url = url;
        }

        public DataLoadTask(String action, List<AppInfo> localApps, List<AppInfo> remoteApps) {
            this.action = action;
            this.localApps = localApps;
            this.remoteApps = remoteApps;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected ReturnMessage doInBackground(Void... params) {
            ReturnMessage rm = new ReturnMessage();
            if (action != null) {
                LogUtil.info(TAG, "DataLoadTask doInBackgroud action: " + action);
            }

            if (ACTION_GET_EVENT_COUNT.equals(action)) {
                UserInfo selfInfo = SessionManager3.getInstance().getUser();
                // The event URL is expanded with the user id and session id; this relies on a
                // logged-in user, since selfInfo is dereferenced directly.
                url = Constants2.getServerUrl(url, String.valueOf(selfInfo.userID), selfInfo.loginSessionId, false);
                rm = UcApi.getInstance().fetchJson(url);
            } else if (ACTION_RM_INVALID_APP.equals(action)) {
                UserInfo selfInfo = SessionManager3.getInstance().getUser();
                url = Constants2.getServerUrl(url, String.valueOf(selfInfo.userID), selfInfo.loginSessionId, false);
                // The URL is expanded here but findNewApps does not use it.
                rm = findNewApps(localApps, remoteApps);
            } else {
                if (action == null) {
                    // 先给APP中心列表加件数据，再去拉取服务器其他数据
                    ReturnMessage appResult = DataRepositoryProvider.instance.getAppInfoRepository().queryAppInfos();
                    if (appResult.isSuccess()) {
                        LogUtil.info(TAG, "doInBackground->get app list from local success");
                        // 触发onProgressUpdate方法
                        publishProgress(appResult);
                    }
                }
                rm = UcApi.getInstance().fetchAppList();
            }
            return rm;
        }

        @Override
        protected void onProgressUpdate(ReturnMessage... values) {
            super.onProgressUpdate(values);
            // Progress can arrive after destroy; in that case it is ignored.
            if (context == null || adapter == null) {
                LogUtil.warn(TAG, "onProgressUpdate-> this Acitvity has been destroyed ");
                return;
            }

            if (values[0].body != null) {
                if (values[0].isSuccess()) {
                    List<AppInfo> apps = (List<AppInfo>) values[0].body;
                    List<AppInfo> members = new ArrayList<>();
                    if (apps == null || apps.isEmpty()) { // 无数据

                    } else { // 有数据
                        for (AppInfo app : apps) {
                            if (app != null) {
                                AppInfoCache.getInstance().putInfo(app.appId, app);
                                if (app.status == null
                                    || "1".equals(app.status)) {
                                    members.add(app);
                                }
                            }
                        }
                        // Replaced with this snapshot so the later deletion pass compares against
                        // the latest repository contents.
                        loadedAppList.clear();
                        loadedAppList.addAll(members);

                        if (remoteListEnabled) {
                            for (AppInfo app : members) {
                                Integer order = indexMap.get(app.appId);
                                if (order != null && order > 0) {
                                    app.index = order;
                                }
                            }
                            adapter.addApps(members);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            } else {
                LogUtil.error(TAG, "onProgressUpdate-> the return values is null");

            }
        }

        @Override
        protected void onPostExecute(ReturnMessage rm) {

            if (context == null || adapter == null) {
                LogUtil.warn(TAG, "onPostExecute-> this Acitvity has been destroyed ~ ");
                return;
            }

            if (action != null) {
                LogUtil.info(TAG, "DataLoadTask onPostExecute action: " + action);
            }

            if (ACTION_GET_EVENT_COUNT.equals(action)) {
                if (rm.isSuccess()) {
                    // Expects a data object with appId, eventCount and displayCount; a missing key
                    // raises JSONException, which is logged, and the badge stays unchanged.
                    JSONObject json = (JSONObject) rm.body;
                    try {
                        JSONObject data = json.getJSONObject("data");
                        int appId = data.getInt("appId");
                        int eventCount = data.getInt("eventCount");
                        boolean displayCount = data.getBoolean("displayCount");
                        updateEventCount(appId, eventCount, displayCount);
                    } catch (JSONException e) {
                        LogUtil.warn(TAG, "JSON data parse ERROR for request :" + url);
                        e.printStackTrace();
                    }
                }
            } else {
                // Every action other than event counts, including the deletion task, ends here.
                onDataLoaded(rm);
            }
            super.onPostExecute(rm);
        }
    }

    /**
     * Updates both the cached AppInfo and the adapter's entry, which may be separate objects; the
     * grid is redrawn only when the adapter holds the app.
     */
    private void updateEventCount(int appId, int eventCount, boolean displayCount) {
        AppInfo app = AppInfoCache.getInstance().getInfo(appId);
        if (app != null) {
            app.eventCount = eventCount;
            app.displayCount = displayCount;
        }
        if (adapter != null) {
            AppInfo prodApp = adapter.findAppById(appId);
            if (prodApp != null) {
                prodApp.eventCount = eventCount;
                prodApp.displayCount = displayCount;
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 从数据库删除本地列表有、云端列表没有的App
     */
    private ReturnMessage findNewApps(List<AppInfo> localApps, List<AppInfo> remoteApps) {
        ReturnMessage rm = new ReturnMessage();
        if (localApps == null || remoteApps == null) {
            return rm;
        }

        CopyOnWriteArrayList<AppInfo> localAppsList = new CopyOnWriteArrayList<>(localApps);
        CopyOnWriteArrayList<AppInfo> remoteAppsList = new CopyOnWriteArrayList<>(remoteApps);

        for (AppInfo localApp : localAppsList) {
            boolean finded = false;
            for (AppInfo remoteApp : remoteAppsList) {
                if ((localApp != null && remoteApp != null) && localApp.appId == remoteApp.appId) {
                    finded = true;
                    break;
                }
            }
            // The returned message is the result of the last delete, or a new empty message when
            // nothing was deleted or either list is null.
            if (!finded) {
                rm = DataRepositoryProvider.instance.getAppInfoRepository().deleteAppInfo(localApp);
            }
        }
        return rm;
    }
}
