package com.sellelor.uc.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.LocalActivityManager;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.app.NotificationManagerCompat;

import com.sellelor.tudouservice.ui.TudouActivity;
import com.sellelor.uc.MeetingSessionHelper;
import com.sellelor.uc.R;
import com.sellelor.uc.activity.appcenter.AppListActivity;
import com.sellelor.uc.activity.conf.ConferenceCalendarActivity;
import com.sellelor.uc.activity.msgmgr.SessionListActivity;
import com.sellelor.uc.activity.select.SelectContacterActivity;
import com.sellelor.uc.activity.select.SelectFromSystemShare;
import com.sellelor.uc.activity.settings.MeInfoActivity;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.AvatarUtil;
import com.sellelor.uc.base.util.BroadcastHelper;
import com.sellelor.uc.base.util.ExecutorUtil;
import com.sellelor.uc.biz.settings.AppBootstrap;
import com.sellelor.uc.biz.settings.UserInfo;
import com.sellelor.uc.view.MainTabView;
import com.sellelor.wikiservice.ui.WikiActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 主界面：底部标签栏，每个标签的内容是一个内嵌的 Activity（消息、Wiki、会议、待办、更多），内嵌的 Activity 通过
 * getParent() 找到本界面。extra_target_tab 选中的标签（-1 保持当前标签），extra_tabswitch_notify 与 extra_data 转交给
 * 该标签的 Activity。
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "MainActivity";

    /** Drives the exchange calendar sync (what 4104), repeated by the handler itself. */
    static final Handler handler = new MainActivityHandler();

    /** The activity the receivers build their intents and dialogs on: this screen. */
    Activity hostActivity;

    /** The task tab, null when the user's config has no tasks. */
    MainTabView tudouTab;

    int trackerUnreadCount;
    int wikiUnreadCount;
    int tudouUnreadCount;
    int unreadOtherCount;

    private MainTabView messageTab;
    private MainTabView wikiTab;
    private MainTabView moreTab;
    private ImageView avatarView;
    private View newVersionIcon;
    private FrameLayout tabContent;
    private LocalActivityManager tabActivities;
    private final List<MainTabView> tabViews = new ArrayList<>();
    private final List<Class<? extends Activity>> tabClasses = new ArrayList<>();
    private final Map<String, Integer> appCenterNumbers = new HashMap<>();
    private int currentTab = -1;
    private MainActivityReceiver receiver;
    private UcasReconnectReceiver ucasReconnectReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hostActivity = this;
        setContentView(R.layout.main_p13);
        tabActivities = new LocalActivityManager(this, false);
        tabActivities.dispatchCreate(savedInstanceState);

        tabContent = (FrameLayout) findViewById(R.id.main_tab_content);
        avatarView = (ImageView) findViewById(R.id.main_avatar);
        newVersionIcon = findViewById(R.id.main_new_version_icon);
        avatarView.setOnClickListener(this);
        initTabs();
        MeetingSessionHelper.instance.uploadMeetingInfo(); // the meeting module's user: the one signed in

        receiver = new MainActivityReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.sellelor.uc.action.upgrade");
        filter.addAction("com.sellelor.uc.action.featureVersionUpgrade");
        filter.addAction("com.sellelor.uc.action.cardUpdate");
        filter.addAction("com.sellelor.uc.action.appcenterNumber");
        filter.addAction("com.sellelor.uc.action.loginnotify");
        filter.addAction("com.sellelor.uc.action.tripRemindNotify");
        filter.addAction("com.sellelor.uc.action.querycontacter");
        filter.addAction("com.sellelor.action_update_total_new_count");
        filter.addAction("com.sellelor.uc.action.wiki_unread_count");
        filter.addAction("com.sellelor.uc.action.task_tracker_unread_count");
        filter.addAction("com.sellelor.tudousdk.notifyTaskTrackReportChange");
        filter.addAction("com.sellelor.uc.action.tudou_unread_count");
        filter.addAction("com.sellelor.uc.local.push");
        BroadcastHelper.registerLocalReceiver(receiver, filter);
        ucasReconnectReceiver = new UcasReconnectReceiver(this, SessionManager3.getInstance().getUserId());
        BroadcastHelper.registerActionReceiver(ucasReconnectReceiver, "com.sellelor.uc.action.ucasReconnect");

        setAvatar();
        updateNewVersionIcon();
        switchTab(getIntent());
        handler.sendEmptyMessage(4104);
        checkNotificationPermission();
        openSystemShare();
    }

    /** Files shared to the app (SplashActivity keeps them as global_system_share_*) go to the contact picker. */
    private void openSystemShare() {
        ContentValues settings = SessionManager3.getInstance().getSettings();
        String files = settings.getAsString("global_system_share_file_name");
        if (!Boolean.TRUE.equals(settings.getAsBoolean("global_system_share_launch")) || TextUtils.isEmpty(files)) {
            return;
        }
        settings.remove("global_system_share_launch");
        settings.remove("global_system_share_file_name");
        Intent intent = new Intent(this, SelectContacterActivity.class);
        intent.putExtra("extra_select_from", new SelectFromSystemShare(new ArrayList<>(Arrays.asList(files.split(",")))));
        startActivity(intent);
    }

    private void initTabs() {
        UserInfo user = SessionManager3.getInstance().getUserInfo();
        boolean wiki = user == null || user.config == null || user.config.isWikiEnabled();
        boolean task = user == null || user.config == null || user.config.isTodoTaskEnabled();
        messageTab = addTab(MainTabFactory.INSTANCE.messageTab(), SessionListActivity.class);
        if (wiki) {
            wikiTab = addTab(MainTabFactory.INSTANCE.wikiTab(), WikiActivity.class);
        }
        addTab(MainTabFactory.INSTANCE.conferenceTab(), ConferenceCalendarActivity.class);
        if (task) {
            tudouTab = addTab(MainTabFactory.INSTANCE.taskTab(), TudouActivity.class);
        }
        moreTab = addTab(MainTabFactory.INSTANCE.moreTab(), AppListActivity.class);
    }

    private MainTabView addTab(MainTabView.Tab tab, Class<? extends Activity> content) {
        LinearLayout bar = (LinearLayout) findViewById(R.id.main_tab_bar);
        MainTabView view = new MainTabView(this);
        view.setTab(tab);
        view.setTag(tabViews.size());
        view.setOnClickListener(this);
        bar.addView(view, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        tabViews.add(view);
        tabClasses.add(content);
        return view;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        switchTab(intent);
    }

    /** Selects the tab the intent names (extra_target_tab; -1 or none: the current tab, at first the messages). */
    private void switchTab(Intent intent) {
        int target = intent.getIntExtra("extra_target_tab", -1);
        if (target < 0 || target >= tabViews.size()) {
            target = currentTab < 0 ? 0 : currentTab;
        }
        showTab(target, intent.getBooleanExtra("extra_tabswitch_notify", false), intent.getBundleExtra("extra_data"));
    }

    final void showTab(int index, boolean notify, Bundle data) {
        Intent content = new Intent(this, tabClasses.get(index));
        content.putExtra("extra_tabswitch_notify", notify);
        if (data != null) {
            content.putExtra("extra_data", data);
        }
        Window window = tabActivities.startActivity(String.valueOf(index), content);
        tabContent.removeAllViews();
        tabContent.addView(window.getDecorView(), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        currentTab = index;
        for (int i = 0; i < tabViews.size(); i++) {
            tabViews.get(i).setChecked(i == index);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == avatarView) {
            startActivity(new Intent(this, MeInfoActivity.class));
        } else if (v.getTag() instanceof Integer) {
            showTab((Integer) v.getTag(), false, null);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        tabActivities.dispatchResume();
        refreshUnreadCounts();
    }

    @Override
    protected void onPause() {
        tabActivities.dispatchPause(isFinishing());
        super.onPause();
    }

    @Override
    protected void onStop() {
        tabActivities.dispatchStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        BroadcastHelper.unregisterReceiver(receiver);
        BroadcastHelper.unregisterReceiver(ucasReconnectReceiver);
        handler.removeMessages(4104);
        tabActivities.dispatchDestroy(isFinishing());
        super.onDestroy();
    }

    /** Back on the main screen leaves the app in the background. */
    @Override
    public void onBackPressed() {
        moveTaskToBack();
    }

    /** Sums the unread counts onto the message tab's badge (sessions, plus pushed notices). */
    public void refreshUnreadCounts() {
        Activity messages = tabActivities.getActivity("0");
        int sessions = messages instanceof SessionListActivity ? ((SessionListActivity) messages).getUnreadCount() : 0;
        messageTab.setBadgeNumber(true, sessions + unreadOtherCount);
        if (tudouTab != null) {
            tudouTab.setBadgeNumber(true, tudouUnreadCount);
        }
        refreshWikiTabBadge();
    }

    /** Notes' unread count and the task tracker's unread count share the wiki tab's dot. */
    final void refreshWikiTabBadge() {
        if (wikiTab != null) {
            wikiTab.setBadgeNumber(false, wikiUnreadCount + trackerUnreadCount);
        }
    }

    /** The app centre's apps report their counts by name; the more tab shows their sum. */
    final void updateAppCenterNumber(String appName, int number) {
        if (appName == null) {
            return;
        }
        appCenterNumbers.put(appName, number);
        int sum = 0;
        for (int n : appCenterNumbers.values()) {
            sum += n;
        }
        moreTab.setBadgeNumber(true, sum);
    }

    final void updateNewVersionIcon() {
        newVersionIcon.setVisibility(AppBootstrap.isFeatureVersionChanged() ? View.VISIBLE : View.GONE);
    }

    final void setAvatar() {
        AvatarUtil.setContacterAvatarById(avatarView, SessionManager3.getInstance().getUserId());
    }

    /** Keeps the account's new avatar address in the login history, off the main thread. */
    final void runStringTask(String account, String avatarUrl) {
        new BackgroundSaveTask(this, account, avatarUrl).executeOnExecutor(ExecutorUtil.TASK_EXECUTOR);
    }

    private void checkNotificationPermission() {
        if (NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            return;
        }
        LogUtil.info(TAG, "checkNotificationPer->notification forbidden");
        new AlertDialog.Builder(this)
                .setMessage(R.string.main_notification_forbidden_p13)
                .setPositiveButton(R.string.main_notification_know_p13, new NotificationDialogListener(this))
                .show();
    }
}
