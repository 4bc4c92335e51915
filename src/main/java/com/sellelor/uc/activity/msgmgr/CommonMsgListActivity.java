/*
 * Shows one session's messages. onCreate builds the views with a hidden loading header above the
 * rows, registers a receiver scoped to the session, and runs a DataLoadTask that reads one page of
 * messages from SessionMgr. Once the list rests at the top, another DataLoadTask calls
 * pullHistoryMsg, reads 12 older messages and inserts them above the current rows without moving
 * the visible row. The flags atTop, noMoreData, isLoadingMore and isInitialLoad are shared by the
 * scroll callbacks and the task, and they stop duplicate or useless fetches. A new intent re-reads
 * the session and, once the receiver exists, re-registers it and reloads.
 */
package com.sellelor.uc.activity.msgmgr;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sellelor.imlib.thrift.AckMessageID;
import com.sellelor.uc.R;
import com.sellelor.uc.activity.BaseActivity;
import com.sellelor.uc.activity.MainActivity;
import com.sellelor.uc.adapter.MessageAdapter;
import com.sellelor.uc.base.common.Constants2;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.common.SessionManager2;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.BroadcastHelper;
import com.sellelor.uc.base.util.CollectionUtil;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.base.util.ExecutorUtil;
import com.sellelor.uc.base.widget.OptionsMenuPanel;
import com.sellelor.uc.biz.contact.Contacter;
import com.sellelor.uc.biz.msgmgr.Message;
import com.sellelor.uc.biz.msgmgr.SessionMgr;
import com.sellelor.uc.message.builder.MessageSender;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * The activity is its own click, long-click and scroll listener; because of the loading header,
 * every list position is getHeaderViewsCount higher than the matching adapter index.
 */
public class CommonMsgListActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, AbsListView.OnScrollListener {
    final String TAG = CommonMsgListActivity.class.getSimpleName();
    Context context;
    ListView listView;
    ImageView backButton;
    TextView titleView;

    OptionsMenuPanel popupMenu;

    MessageAdapter adapter;
    BroadcastReceiver receiver;
    View loadingView;
    ProgressBar loadingProgress;
    /**
     * Page passed to loadLatest; nothing in this class changes it from 1.
     */
    int pageNo = 1;
    /**
     * atTop is set by onScroll when the header row is first visible. noMoreData is set by a later
     * 158 result and then stops top fetches until onNewIntent clears it.
     */
    boolean atTop, noMoreData;
    /**
     * True from the start of a history fetch until updateList inserts its rows, so only one
     * history task runs at a time.
     */
    boolean isLoadingMore = false;
    /**
     * Set by each full load; it decides how a following 158 result is read in onProgressUpdate.
     */
    boolean isInitialLoad;
    /**
     * Always the upper 32 bits of sessionId, set together with it in onNewIntent.
     */
    int sessionType;
    int conversationType;
    long sessionId;
    String sessionTitle;
    long beforeMsgId;
    long anchorMsgId;
    private ImageView moreButton;

    public CommonMsgListActivity() {
    }

    /**
     * Inflates the header with no parent and keeps it and its spinner hidden until a history
     * fetch. initView calls this before setAdapter, and this header is the single extra row that
     * offsets list positions.
     */
    private void addLoadingHeader() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        loadingView = inflater.inflate(R.layout.common_loading_progress, null);
        loadingProgress = ((ProgressBar) loadingView.findViewById(R.id.common_loading_pbar));

        loadingView.setVisibility(View.GONE);
        loadingProgress.setVisibility(View.GONE);

        listView.addHeaderView(loadingView);
        listView.setHeaderDividersEnabled(false);
    }

    /**
     * Runs a full load on the shared executor; its result replaces the adapter contents and then
     * scrolls to the latest row.
     */
    private void initData() {
        DataLoadTask listLoadTask = new DataLoadTask(DataLoadTask.TASK_TYPE_ALL);
        listLoadTask.executeOnExecutor(ExecutorUtil.DEFAULT_EXECUTOR, beforeMsgId, anchorMsgId);
    }

    private void initListener() {
        listView.setOnItemClickListener(this);
        listView.setOnItemLongClickListener(this);
        listView.setOnScrollListener(this);
        backButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
    }

    /**
     * Order matters: the header and adapter must exist before onNewIntent fills the title and
     * session fields. The receiver is still null at that point, so onNewIntent does not load here
     * and onCreate starts the load instead.
     */
    private void initView() {
        listView = ((ListView) findViewById(R.id.msg_system_list_list_view));
        backButton = ((ImageView) findViewById(R.id.common_back_btn));
        backButton.setVisibility(View.VISIBLE);
        titleView = ((TextView) findViewById(R.id.common_title_tv));
        moreButton = ((ImageView) findViewById(R.id.common_more_btn));
        moreButton.setVisibility(View.VISIBLE);
        addLoadingHeader();
        adapter = new MessageAdapter(context);
        listView.setAdapter(adapter);
        onNewIntent(getIntent());
    }

    private void registerNewMsgReceiver() {
        receiver = new CommonMsgReceiver(this);
        // Example: sessionId = (5L << 32) | 7 gives the URI suffix "5/7" when sessionType equals
        // apiAppType, otherwise "5".
        String uri = "gnet://com.sellelor.uc/message/" + (sessionType == Constants2.apiAppType ? (int) (sessionId >> 32) + "/" + (int) sessionId : (int) (sessionId >> 32));
        BroadcastHelper.registerActionReceiverForUri(context, receiver, "com.sellelor.uc.action.newmsg", uri);
        IntentFilter ift = new IntentFilter();
        ift.addAction("com.sellelor.uc.action.refreshChatRoom");
        ift.addAction("com.sellelor.uc.action.refreshMsgList");
        // The same receiver also listens locally for the chat-room and message-list refresh
        // actions.
        BroadcastHelper.registerLocalReceiver(receiver, ift);
    }

    final void scrollToLatest() {
        // Posting defers the scroll until after the current UI-thread work, so it follows the
        // adapter change that preceded it.
        listView.post(new CommonMsgListScrollToBottom(this));
    }

    private void showClearMenu() {
        popupMenu = new OptionsMenuPanel(this);
        popupMenu.setCancelVisible(true);
        popupMenu.setMenuBtn1(getString(R.string.msg_clear_menu_title), this);
        popupMenu.show();
    }

    /**
     * Removes the row only when SessionMgr reports success; on failure it logs and shows a toast,
     * and the list is unchanged. A null message is ignored.
     */
    public void deleteMessage(Message msg2d) {
        if (msg2d != null) {
            ReturnMessage rm = SessionMgr.getInstance().deleteMsg(msg2d);
            if (!rm.isSuccess()) {
                LogUtil.e(TAG, "delMessage->msg: %s", msg2d);
                DialogUtil2.showToastWithContext(getString(R.string.msg_delete_failure_msg), context, false);
            } else {
                adapter.remove(msg2d);
            }
        }
    }

    /**
     * Appends the message, sends a read ack for it and sets its stored status to 4; null is
     * ignored.
     */
    public void addMessage(Message msg) {
        if (msg != null) {
            adapter.add(msg);
            MessageSender.sendAckMessage(msg, AckMessageID.AckRead);
            SessionManager2.getInstance().updateMsgStatus(msg.getMsgId(), null, 4);
        }
    }

    @Override
    public void onBackPressed() {
        LogUtil.debug(TAG, "onBackPressed");
        // Returns to MainActivity with CLEAR_TOP and tab extra -1 before this activity finishes.
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("extra_target_tab", -1);
        startActivity(intent);
        super.onBackPressed();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
    	LogUtil.debug(TAG, "onClick->v.getID = %d", v.getId());
        // The more button toggles the popup: a second tap dismisses it and drops the reference.
        if (v.getId() == R.id.common_more_btn) {
            if (popupMenu != null && popupMenu.isShowing()) {
                popupMenu.dismiss();
                popupMenu = null;
            } else {
                showClearMenu();
            }
        } else if (v.getId() == R.id.common_back_btn) {
            onBackPressed();
        } else if (v.getId() == R.id.common_menu_btn1) {
            if (popupMenu != null) {
                popupMenu.dismiss();
                popupMenu = null;
            }
            // The confirmation text depends on the session type; for a type not listed here it
            // stays null.
            String menuTitle = null;
            if (sessionType == Constants2.notifyAppType) {
                menuTitle = getString(R.string.msg_clear_system_msg);
            } else if (sessionType == Constants2.organizationAppType) {
                menuTitle = getString(R.string.msg_clear_organize_msg);
            } else if (sessionType == Constants2.apiAppType) {
                menuTitle = getString(R.string.msg_clear_apply_msg);
            } else if (sessionType == Constants2.meetingAppType) {
                menuTitle = getString(R.string.msg_clear_conf_msg);
            } else if (sessionType == Constants2.calendarShareType) {
                menuTitle = getString(R.string.msg_clear_confshare_msg);
            }
            DialogUtil2.showDialog(getString(R.string.msg_clear_dialog_title), menuTitle, context, new ClearMsgDialogListener(this), new CommonMsgCancelDialogListener(
                    this), false);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.msg_system_list);
        // context has to be set before initView, because addLoadingHeader and the adapter use it.
        context = this;
        initView();
        initListener();
        // The receiver URI depends on sessionId, which onNewIntent sets inside initView, so this
        // call must come after it.
        registerNewMsgReceiver();
        initData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The clear menu pops up whenever the system builds the options menu.
        showClearMenu();
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        LogUtil.info(TAG, "onDestroy");
        // The DataLoadTask callbacks check adapter, listView and context for null. Clearing them
        // here makes a task that ends after destroy return without touching views.
        BroadcastHelper.unregisterReceiver(receiver);
        if (adapter != null) {
            adapter.clear();
            adapter = null;
        }
        listView = null;
        receiver = null;
        context = null;
        super.onDestroy();
    }

    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> adapterView, final View view, int position, long id) {
    	int headViewCount = listView.getHeaderViewsCount();
    	LogUtil.debug(TAG, "onItemClick-> position = %d, headerViewCounts = %d", position, headViewCount);
    	// Maps the list position to an adapter index; with one header, position 1 is item 0.
    	position -= headViewCount;
        adapter.getItem(position);
        SensorsDataAutoTrackHelper.trackListView(adapterView,view,position);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
    	int headViewCount = listView.getHeaderViewsCount();
    	LogUtil.debug(TAG, "onItemLongClick-> position = %d, headerViewCounts = %d", position, headViewCount);
    	position -= headViewCount;
        final Message msg = adapter.getItem(position);
        DialogUtil2.showListDialog(sessionTitle, new String[] { getString(R.string.msg_del_menu_title), getString(R.string.msg_cancel_menu_title) }, context,
                new CommonMsgDeleteDialogListener(this, msg));
        // Returning true consumes the long press, so no item click follows it.
        return true;
    }

    /**
     * 通过Intent消息激活本界面
     */
    @Override
    protected void onNewIntent(Intent intent) {
        // The first call comes from initView before the receiver exists. Later calls, when the
        // activity is reused, also re-register the receiver for the new URI and reload.
        conversationType = intent.getIntExtra("extra_conversation", 0);
        sessionId = intent.getLongExtra("extra_session_id", 0);// 界面激活时的会话ID
        // Example: (3L << 32) | 9 gives session type 3.
        sessionType = (int) (sessionId >> 32);
        sessionTitle = intent.getStringExtra("extra_session_title");
        titleView.setText(String.valueOf(sessionTitle));
        beforeMsgId = 0;
        SessionMgr.getInstance().refreshSessionAsync(sessionId);
        if (receiver != null) {
            BroadcastHelper.unregisterReceiver(receiver);
            registerNewMsgReceiver();
            // Clearing these flags lets the new session fetch history from its own top.
            noMoreData = false;
            isLoadingMore = false;
            initData();
        }
        LogUtil.debug(TAG, "chatSessionID = %d", sessionId);
    }

    /**
     * 滑动位置在ListView的顶部
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Position 0 is the loading header, so atTop means the header row is at least partly on
        // screen.
        atTop = firstVisibleItem == 0;// 滚动到了ListView顶部
    }
    
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // The header shows as soon as the top of a non-empty list is reached. A fetch starts only
        // once scrolling is idle and no fetch is running; with an empty list nothing is fetched.
        if (atTop && !noMoreData && adapter.getCount() > 0) {
            loadingView.setVisibility(View.VISIBLE);
            loadingProgress.setVisibility(View.VISIBLE);
            // The header shows during a fling, but the fetch waits for the idle state.
            if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && !isLoadingMore) {
                // Adapter index 0 is the topmost message, since adapter indices exclude the
                // header. Its timestamp becomes the base value for loadHistory.
                Message firstMsg = adapter.getItem(0);
                LogUtil.debug(TAG, "onScrollStateChanged-> first msg = %s", firstMsg);
                if (firstMsg != null) {
                    DataLoadTask listLoadTask = new DataLoadTask(DataLoadTask.TASK_TYPE_MORE);
                    listLoadTask.executeOnExecutor(ExecutorUtil.DEFAULT_EXECUTOR, firstMsg.timestamp);
                    isLoadingMore = true;
                }
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Marks this session as current while the activity is started; onStop clears the same id.
        SessionMgr.getInstance().setCurrentSessionId(sessionId);
    }

    @Override
    protected void onStop() {
        LogUtil.debug(TAG, "onStop");
        SessionMgr.getInstance().clearCurrentSessionId(sessionId);
        super.onStop();
    }

    /**
     * Returns the pixel top of the first message row relative to the list. At position 0 the
     * header is child 0, so child 1 is measured instead. If that row shows its time label and the
     * old top message and the first loaded one are less than 300000 apart in timestamp, the
     * label's height and vertical margins are added. Example: top -20, label 40 high with margins
     * 8 and 8, gives 36.
     */
    private int getScrollOffset(int positon, Message dataBeforeLoadMoring, Message dataAfterLoadMoring) {
        View child;
        if (positon == 0)// 第一个可见子Item(headerView)
            child = listView.getChildAt(1);
        else {
            child = listView.getChildAt(0);
        }
        int top = child.getTop();// 第一个可见相对listView顶部的位置
        View timeView = child.findViewById(R.id.common_msg_time_tv);
        if (timeView != null && timeView.getVisibility() == View.VISIBLE && dataBeforeLoadMoring != null && dataAfterLoadMoring != null) {
            // 两条消息时间间隔小于5分钟时，加上时间视图的高度
            if (Math.abs(dataBeforeLoadMoring.timestamp - dataAfterLoadMoring.timestamp) < 300000) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) timeView.getLayoutParams();
                top += (timeView.getHeight() + lp.topMargin + lp.bottomMargin);
            }
        }
        return top;
    }

    /**
     * Runs one load on the executor. Progress and result are both ReturnMessage. Each loader
     * publishes its result once before returning, so the list changes in onProgressUpdate;
     * onPostExecute only dismisses the dialog and hides the header.
     */
    class DataLoadTask extends AsyncTask<Long, ReturnMessage, ReturnMessage> {
        static final int TASK_TYPE_ALL = 1;
        static final int TASK_TYPE_MORE = 2;
        private int taskType;
        private Dialog loadingDialog;

        public DataLoadTask(int type) {
            taskType = type;
        }

        private ReturnMessage loadHistory(Long... params) {
            // The value passed by onScrollStateChanged, the topmost message's timestamp.
            long baseMsgId = params[0];
            int[] appTypes = new int[] { conversationType };
            Contacter contacter = SessionManager3.getInstance().getLoginUser();
            // 基于baseMsgId分页拉取数据
            ReturnMessage pullRm = SessionMgr.getInstance().pullHistoryMsg(sessionId, contacter.userID, contacter.joinTime, 2, 0, baseMsgId, 1, 12);

            // 拉完消息更新数据之后，本地查询基于baseMsgId向上取12条
            ReturnMessage rm = new ReturnMessage();// 封装本地查询得到的数据用于返回UI
            if (pullRm.isSuccess()) {
                ReturnMessage listRm = SessionMgr.getInstance().getMsgList(sessionId, null, 0, baseMsgId, 1, 12);
                if (listRm.isSuccess()) {
                    rm.body = (listRm.body);
                }
            }
            // Sends the result to onProgressUpdate on the UI thread, where the list is updated.
            publishProgress(rm);
            return rm;
        }

        private ReturnMessage loadLatest(Long... params) {
            // Calls getMsgList with page pageNo and count 12; the params are not read here.
            ReturnMessage rm = SessionMgr.getInstance().getMsgList(sessionId, null, 0, 0, pageNo, 12);
            publishProgress(rm);
            return rm;
        }

        @Override
        protected ReturnMessage doInBackground(Long... params) {
        	ReturnMessage rm = null;
            switch (taskType) {
            case TASK_TYPE_ALL:
                // Set on each full load, so a 158 result from it is not taken as the end of
                // history.
                isInitialLoad = true;
                rm = loadLatest(params);
                break;
            case TASK_TYPE_MORE:
                rm = loadHistory(params);
                break;
            default:
                break;
            }
            if (rm == null) {
                // An unknown task type still yields a ReturnMessage, built with code 173, so
                // onPostExecute can log its errorCode.
                rm = new ReturnMessage(173);
            }
            return rm;
        }

        @Override
        protected void onPreExecute() {
            // Only history loads show the header. isLoadingMore is set again here, before
            // doInBackground runs.
            if (taskType == TASK_TYPE_MORE) {
                loadingView.setVisibility(View.VISIBLE);
                loadingProgress.setVisibility(View.VISIBLE);
                isLoadingMore = true;
            }
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(ReturnMessage result) {
            super.onPostExecute(result);
            LogUtil.debug(TAG, "onPostExecute, rm.errorCode = %d", result.errorCode);
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
            // After onDestroy, context and adapter are null, so the task stops before touching
            // views.
            if (context == null || adapter == null) {
                LogUtil.e(TAG, "onPostExecute->instance already been destoryed");
                return;
            }
            // updateList hides only the header view; this also hides the spinner after a history
            // load.
            if (taskType == TASK_TYPE_MORE) {
                loadingView.setVisibility(View.GONE);
                loadingProgress.setVisibility(View.GONE);
            }
            
        }

        @Override
        protected void onProgressUpdate(ReturnMessage... values) {
            LogUtil.debug(TAG, "DataLoadTask->onProgressUpdate");
            
            ReturnMessage rm = values[0];
            List<Message> msgList = null;
            // Rows come only from a successful result with a List body; every other case passes
            // null on.
            if (rm.isSuccess()) {
            	 if (rm.body instanceof List<?>) {
                     msgList = (List<Message>) rm.body;
                 }
            } else {
            	// Example: a first full load returning 158 leaves noMoreData false and clears
            	// isInitialLoad; a later history load returning 158 sets noMoreData, so
            	// onScrollStateChanged stops fetching.
            	if(rm.errorCode == 158){
            		if (isInitialLoad) {
                        //首次加载的时候，当本地和请求的数据都没有的时候要放开noMoreData判断条件，这样主动滑到顶部才可以到服务器上请求拉取消息
                        noMoreData = false;
                        isInitialLoad = false;
                    } else {
                        noMoreData = true;
                    }
            	}
            }
            // updateList runs even with null, so a failed full load leaves the adapter empty.
            updateList(msgList);
            super.onProgressUpdate(values);
        }

        private void updateList(List<Message> list) {
            if (adapter == null || listView == null) {
                LogUtil.e(TAG, "DataLoadTask->processProgressUpdate->activity has been destroyed");
                return;
            }

            if (taskType == TASK_TYPE_ALL) {// 首次插入消息队列时，滚动至底部
                // A full load replaces every row and then scrolls to the latest.
                adapter.clear();
                if (!CollectionUtil.isEmpty(list)) {
                    adapter.addAll(list);
                }
                scrollToLatest();
            } else if (taskType == TASK_TYPE_MORE) {
                // The top message, first visible position and offset are captured before the
                // insert changes them.
                Message lastMsgBeforeMore = adapter.getFirst();
                Message firstMsgAfterMore = null;
                int addCounts = list != null ? list.size() : 0;
                if (addCounts > 0) {
                	firstMsgAfterMore = list.get(0);
                }
                int headerCounts = listView.getHeaderViewsCount();
                int topPosition = listView.getFirstVisiblePosition();// 缓存加载完之后为1而非0,因为有头视图
                int topOffset = getScrollOffset(topPosition, lastMsgBeforeMore, firstMsgAfterMore);// 最上层顶点可见子条目的一部分的顶点相对于ListView顶部的偏移量
                adapter.insertMessages(list, 0);
                loadingView.setVisibility(View.GONE);// 加载完之后，头视图必须变成不可见，否则不能保持原来的顶部子视图的位置
                isLoadingMore = false;// 必须最后显示至最上层的时候设置，否则不能设置状态;滑动的过程中不要设置值
                // Example: 12 rows inserted with one header give selection 13, the row that was on
                // top before, placed topOffset pixels below the list top.
                listView.setSelectionFromTop(addCounts + headerCounts, topOffset);// 从保存旧数据的最上层可见子条目的位置顶置显示更多旧数据
            }
        }
    }
}
