package com.sellelor.uc.activity.conf;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.BaseActivity;
import com.sellelor.uc.activity.ResultPairCallback;
import com.sellelor.uc.base.common.Constants2;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.BroadcastHelper;
import com.sellelor.uc.base.util.ExecutorUtil;
import com.sellelor.uc.base.util.NetworkUtil;
import com.sellelor.uc.adapter.SessionListAdapter;
import com.sellelor.uc.biz.msgmgr.ChatSessionHelper;
import com.sellelor.uc.biz.msgmgr.SessionInfo;
import com.sellelor.uc.biz.msgmgr.SessionMgr;

import java.util.ArrayList;
import java.util.List;

import external.pulltorefresh.library.PullToRefreshBase;
import external.pulltorefresh.library.PullToRefreshListView;

/**
 * The conference message list the calendar opens from its message icon: the message sessions of
 * conferences (session id's high part the meeting app type, as the main list tells them), newest first, with pull-down reload and pull-up
 * history, search, and the unread count in the title. Its helpers (receivers, listeners, tasks)
 * are the Session* and ConferenceSessionListReceiver classes of this package.
 */
public class ConferenceSessionListActivity extends BaseActivity implements ResultPairCallback<ReturnMessage> {
    private static final String TAG = "ConferenceSessionListActivity";
    private static final int PAGE_SIZE = 20;

    /** Pinned conference sessions, kept across openings of the list. */
    private static final List<SessionInfo> topSessions = new ArrayList<SessionInfo>();

    /** This screen; the helpers use it as their Context and for the session list. */
    ConferenceSessionListActivity context;
    SessionListAdapter sessionAdapter;
    View hiddenBar;
    boolean loadingFlag;
    boolean firstSyncDone;
    int scrollTarget = -1;
    int unreadOffset = -1;

    private PullToRefreshListView listView;
    private TextView titleTv;
    private TextView reconnectTv;
    private TextView pcStatusTv;
    private AsyncTask<?, ?, ?> loadTask;
    private Handler handler;
    private BroadcastReceiver sessionListReceiver;
    private BroadcastReceiver connectReceiver;
    private BroadcastReceiver pcStatusReceiver;

    static List<SessionInfo> getTopSessions() {
        return topSessions;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.conf_session_list_activity);
        handler = new Handler(Looper.getMainLooper(), new SessionMessageCallback(this));

        titleTv = (TextView) findViewById(R.id.conf_session_title);
        reconnectTv = (TextView) findViewById(R.id.conf_session_reconnect_tv);
        pcStatusTv = (TextView) findViewById(R.id.conf_session_pc_status_tv);
        hiddenBar = findViewById(R.id.hidden_bar);
        listView = (PullToRefreshListView) findViewById(R.id.conf_session_list);

        findViewById(R.id.conf_session_back).setOnClickListener(new SessionListBackListener(this));
        findViewById(R.id.conf_session_settings).setOnClickListener(new SessionListSettingsListener(this));
        reconnectTv.setOnClickListener(new SessionListReconnectListener(this));
        findViewById(R.id.common_search_btn).setOnClickListener(new SearchClickListener(this));

        sessionAdapter = new SessionListAdapter(this, R.layout.msg_session_item, listView.getRefreshableView());
        listView.setAdapter(sessionAdapter);
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(new SessionListRefreshListener(this));
        listView.getRefreshableView().setOnTouchListener(new SessionListTouchListener(this));
        listView.setOnItemClickListener((parent, row, position, id) -> {
            SessionInfo sInfo = sessionAdapter.getItem(position - listView.getRefreshableView().getHeaderViewsCount());
            if (sInfo != null) {
                ChatSessionHelper.startSession(this, sInfo);
            }
        });

        registerReceivers();
        updateUcacState();
        updatePcStatusView();
        new SessionTopLoadTask(this).executeOnExecutor(ExecutorUtil.defaultExecutor);
        new LoadSessionTask(0).executeOnExecutor(ExecutorUtil.defaultExecutor);
    }

    private void registerReceivers() {
        sessionListReceiver = new ConferenceSessionListReceiver(this);
        IntentFilter filter = new IntentFilter();
        for (String action : new String[]{"newSession", "refreshMsgList", "delMsg", "clearMsg", "topsession",
                "nodisturb", "groupSync", "updateMsgNum", "updateAtFlag", "titleUpdate", "cardUpdate",
                "querycontacter", "refreshConversation", "ucasReconnect", "bbsTaskAddMsg", "cloudAuthRefresh",
                "tudouAuthRefresh", "updateTudouMfArchived", "updateTudouMfDeleted"}) {
            filter.addAction("com.sellelor.uc.action." + action);
        }
        BroadcastHelper.registerLocalReceiver(sessionListReceiver, filter);

        connectReceiver = new SessionReceiver(this);
        BroadcastHelper.registerLocalReceiver(connectReceiver, new IntentFilter("com.sellelor.uc.action.connectState"));
        pcStatusReceiver = new SessionListReceiver(this);
        BroadcastHelper.registerLocalReceiver(pcStatusReceiver, new IntentFilter("com.sellelor.uc.action.pcStatus"));
    }

    @Override
    protected void onDestroy() {
        cancelLoadTask();
        BroadcastHelper.unregisterReceiver(sessionListReceiver);
        BroadcastHelper.unregisterReceiver(connectReceiver);
        BroadcastHelper.unregisterReceiver(pcStatusReceiver);
        super.onDestroy();
    }

    static boolean isConferenceSession(SessionInfo sInfo) {
        return sInfo != null && sInfo.getChatSessionIdHigh() == Constants2.meetingAppType;
    }

    /** The listed sessions. */
    List<SessionInfo> getSessions() {
        return sessionAdapter.getSessions();
    }

    /** Empties the list (called off the main thread when all messages are cleared). */
    void clearSessions() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                sessionAdapter.clear();
                sessionAdapter.notifyDataSetChanged();
                refreshUnreadCount();
            }
        });
    }

    /** Redraws the list after the sessions were marked read (called off the main thread). */
    void adjustLayoutHeights() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                sessionAdapter.notifyDataSetChanged();
                refreshUnreadCount();
            }
        });
    }

    /** The last message of a session that was pinned elsewhere arrived: reload so it shows up. */
    @Override
    public void onResult(ReturnMessage result, Object topIndex) {
        if (result != null && result.isSuccess() && !isFinishing()) {
            startSyncTask();
        }
    }

    /** A new session broadcast: a conference session not yet listed goes to the top. */
    void addNewSession(SessionInfo sInfo) {
        if (!isConferenceSession(sInfo) || sessionAdapter.findSessionByKey(sInfo.getChatSessionId()) != null) {
            return;
        }
        List<SessionInfo> head = new ArrayList<SessionInfo>();
        head.add(sInfo);
        sessionAdapter.addAtHead(head);
        sessionAdapter.notifyDataSetChanged();
        refreshUnreadCount();
    }

    void cancelLoadTask() {
        if (loadTask != null) {
            loadTask.cancel(true);
            loadTask = null;
        }
        loadingFlag = false;
    }

    /** The unread count of the listed sessions, shown in the title. */
    void refreshUnreadCount() {
        int unread = 0;
        for (SessionInfo sInfo : sessionAdapter.getSessions()) {
            unread += sInfo.unreadCount;
        }
        titleTv.setText(unread > 0 ? getString(R.string.conf_session_title_count_p12, unread)
                : getString(R.string.conf_session_title_p12));
    }

    void startSyncTask() {
        cancelLoadTask();
        new LoadSessionTask(1).executeOnExecutor(ExecutorUtil.defaultExecutor);
    }

    /** The computer-online bar (this list has no source for that state, so the bar stays hidden). */
    void updatePcStatusView() {
        pcStatusTv.setVisibility(View.GONE);
    }

    /** Tells the main screen's tabs the unread count changed. */
    void updateTabMsgNum() {
        refreshUnreadCount();
        handler.sendEmptyMessage(0);
    }

    /** The reconnect bar shows while the device has no network. */
    void updateUcacState() {
        reconnectTv.setVisibility(NetworkUtil.isNetworkAvailable(this) ? View.GONE : View.VISIBLE);
    }

    private List<SessionInfo> conferenceSessionsOf(ReturnMessage rm) {
        List<SessionInfo> result = new ArrayList<SessionInfo>();
        if (rm != null && rm.isSuccess() && rm.body instanceof List) {
            for (Object o : (List<?>) rm.body) {
                if (o instanceof SessionInfo && isConferenceSession((SessionInfo) o)) {
                    result.add((SessionInfo) o);
                }
            }
        }
        return result;
    }

    /**
     * Loads the whole list from the stored sessions: 0 on open and on a refresh broadcast, 1 after
     * a sync, 3 and 4 on the receiver's reload cases.
     */
    class LoadSessionTask extends AsyncTask<Void, Void, ReturnMessage> {
        private final int loadType;

        LoadSessionTask(int loadType) {
            this.loadType = loadType;
        }

        @Override
        protected void onPreExecute() {
            loadTask = this;
            loadingFlag = true;
        }

        @Override
        protected ReturnMessage doInBackground(Void... voids) {
            return SessionMgr.getInstance().getAllSessionList();
        }

        @Override
        protected void onPostExecute(ReturnMessage rm) {
            LogUtil.info(TAG, "LoadSessionTask(%d) done", loadType);
            loadTask = null;
            loadingFlag = false;
            firstSyncDone = true;
            sessionAdapter.setDataSet(conferenceSessionsOf(rm));
            sessionAdapter.notifyDataSetChanged();
            listView.onRefreshComplete();
            refreshUnreadCount();
        }
    }

    /** Pull-down (1) reloads the list; pull-up (2) appends the page older than the given time. */
    class SessionLoadTask extends AsyncTask<Long, Void, ReturnMessage> {
        private final int refreshType;

        SessionLoadTask(int refreshType) {
            this.refreshType = refreshType;
        }

        @Override
        protected ReturnMessage doInBackground(Long... params) {
            if (refreshType == 2) {
                long before = params.length > 0 && params[0] != null && params[0] > 0 ? params[0] : Long.MAX_VALUE;
                return SessionMgr.getInstance().loadSessionRangeList(0L, before, PAGE_SIZE);
            }
            return SessionMgr.getInstance().getAllSessionList();
        }

        @Override
        protected void onPostExecute(ReturnMessage rm) {
            List<SessionInfo> sessions = conferenceSessionsOf(rm);
            if (refreshType == 2) {
                List<SessionInfo> older = new ArrayList<SessionInfo>();
                for (SessionInfo sInfo : sessions) {
                    if (sessionAdapter.findSessionByKey(sInfo.getChatSessionId()) == null) {
                        older.add(sInfo);
                    }
                }
                sessionAdapter.addAll(older);
            } else {
                sessionAdapter.setDataSet(sessions);
            }
            sessionAdapter.notifyDataSetChanged();
            listView.onRefreshComplete();
            refreshUnreadCount();
        }
    }
}
