/*
 * Shows a scrollable, paginated history of one chat session. startSelf packs the session into an
 * Intent, onCreate builds the views in initView, and then initData reads the extras and starts the
 * first load. Every load runs in MessageLoadTask on a background executor. The loading flag blocks
 * further scroll-triggered loads until onPostExecute clears it. When the list comes to rest at the
 * top, older messages are fetched and inserted above while the reading position is kept. When it
 * comes to rest at the bottom, newer messages are appended. A floating date line shows the day of
 * the first visible message.
 */
package com.sellelor.uc.activity.chat;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sellelor.imlib.msg.IMMessage;
import com.sellelor.uc.R;
import com.sellelor.uc.activity.BaseActivity;
import com.sellelor.uc.adapter.ChatRoomAdapter;
import com.sellelor.uc.api.UcApi;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.DateTimeUtil;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.base.util.ExecutorUtil;
import com.sellelor.uc.base.widget.CommonDateLineText;
import com.sellelor.uc.biz.msgmgr.Message;
import com.sellelor.uc.biz.msgmgr.SessionInfo;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Collections;
import java.util.List;

/**
 * 消息记录 Activity
 */
public class ChatHistoryActivity extends BaseActivity implements View.OnClickListener, AbsListView.OnScrollListener {
    protected Context context;
    protected ChatRoomSession session;
    protected ChatRoomAdapter adapter;
    protected ListView messageListView;
    protected int toUserId;
    protected int msgType;
    protected int loginUserId;
    protected TextView countView;
    protected CommonDateLineText dateLineView;
    protected TextView titleView;
    protected View progressView;
    protected View loadingView;
    protected boolean atTop;
    protected boolean atBottom;
    protected boolean loading;
    private long lastItemTime;
    private String keyword;

    /**
     * Returns without starting anything if sessionInfo is null. Otherwise the query window starts
     * at the session's last message timestamp, with end_time set to 0.
     */
    public static void startSelf(Context context, SessionInfo sessionInfo, int msgType,
                                 String keyword) {
        if (sessionInfo == null) {
            LogUtil.e("ChatHistoryActivity", "startSelf -> info is null");
            return;
        }
        Intent intent = new Intent(context, ChatHistoryActivity.class);

        // These session extras are not read here; the whole intent is handed to ChatRoomSession in
        // initView.
        intent.putExtra("extra_session_id", sessionInfo.getChatSessionId());
        intent.putExtra("extra_session_title", sessionInfo.sessionTitle);
        intent.putExtra("extra_chat_tojid", sessionInfo.getChatJID());

        intent.putExtra("to_user_id", sessionInfo.lastMsg.to.userID);
        intent.putExtra("type", msgType);
        intent.putExtra("start_time", sessionInfo.lastMsg.timestamp);
        intent.putExtra("end_time", (long) 0);
        intent.putExtra("reverse", 1);

        intent.putExtra("extra_keyword", keyword);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat_history_room);
        context = this;

        // The order matters: initData uses session and adapter, and both are created in initView.
        initView();
        initData();
    }

    protected void initData() {
        Intent intent = getIntent();
        // The peer id comes from the session, not from the to_user_id extra.
        toUserId = session.getToId();
        // The default of -1 makes loadMessages refuse to run, so a missing type means nothing is
        // loaded.
        msgType = intent.getIntExtra("type", -1);
        long startTime = intent.getLongExtra("start_time", 0);
        long endTime = intent.getLongExtra("end_time", 0);
        intent.getIntExtra("reverse", 1);
        keyword = intent.getStringExtra("extra_keyword");
        adapter.setSessionKey(keyword);

        loadMessages(MessageLoadTask.MODE_LOAD, toUserId, msgType, startTime, endTime);
    }

    protected void initView() {
        loginUserId = SessionManager3.getInstance().getUserId();

        messageListView = (ListView) findViewById(R.id.chat_room_list_view);
        session = new ChatRoomSession(this, getIntent());
        titleView = (TextView) findViewById(R.id.common_chat_title_tv);
        titleView.setText(getString(R.string.setting_chat_record));

        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        progressView = findViewById(R.id.progress);

        loadingView = layoutInflater.inflate(R.layout.common_loading_progress, null, false);
        dateLineView = (CommonDateLineText) findViewById(R.id.common_time_line_view);
        countView = (TextView) findViewById(R.id.common_chat_count_tv);

        findViewById(R.id.common_back_btn).setOnClickListener(this);

        // The footer is added before setAdapter, which older platform versions require for footers
        // to appear.
        messageListView.addFooterView(loadingView);
        progressView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);

        adapter = new ChatRoomAdapter(this, null);
        // The controller runs in history mode and is set as the adapter's listener, so it receives
        // the adapter's item events.
        ChatController helper = new ChatController(this, session, null, adapter, null);
        helper.setHistoryMode(true);
        adapter.setListener(helper);
        messageListView.setAdapter(adapter);

        messageListView.setOnScrollListener(this);
    }

    protected void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
    }

    protected void hideLoading() {
        loadingView.setVisibility(View.GONE);
    }

    /**
     * The date line is hidden while older messages load; hideProgress restores it only if the
     * adapter has items.
     */
    protected void showProgress() {
        progressView.setVisibility(View.VISIBLE);
        dateLineView.setVisibility(View.GONE);
    }

    protected void hideProgress() {
        progressView.setVisibility(View.GONE);
        if (adapter.getCount() > 0) {
            dateLineView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.common_back_btn) {
            onBackPressed();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Both flags are recomputed on every scroll callback. totalItemCount includes the footer,
        // so atBottom becomes true once the footer is visible.
        atTop = firstVisibleItem == 0;
        atBottom = (firstVisibleItem + visibleItemCount == totalItemCount);
        updateFirstItemTime(firstVisibleItem);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (adapter == null) {
            return;
        }

        // Loads start only when scrolling has stopped and no load is running. If a short list
        // makes atTop and atBottom both true, the older-message load wins.
        if (scrollState == SCROLL_STATE_IDLE && !loading) {
            if (atTop) {
                // 滚动到顶部，需要加载更多记录
                IMMessage firstMessage = adapter.getMessage(0);
                // Requests messages up to the first shown timestamp, with startTime 0; the end is
                // 0 if the adapter is empty.
                long endTime = (firstMessage == null ? 0 : firstMessage.timestamp);
                loadMessages(MessageLoadTask.MODE_OLDER, toUserId, msgType, 0, endTime);
            }
            else if (atBottom) {
                // 滚动到底部，需要加载最新记录
                IMMessage lastMessage = adapter.getLastMessage();
                long startTime = (lastMessage == null ? 0 : lastMessage.timestamp);
                // Adding 1 skips the message already shown: if the last timestamp is 1000, the
                // query starts at 1001. An empty adapter gives a start time of 1.
                loadMessages(MessageLoadTask.MODE_RECENT, toUserId, msgType, startTime + 1, 0);
            }
        }
    }

    /**
     * Sets loading before the task starts, and onPostExecute clears it. On an invalid id or type
     * the flag is reset right away. The ints are widened to Long to fit the task's parameter type.
     */
    protected void loadMessages(int mode, int toUserId, int type, long startTime, long endTime) {

        if (toUserId <= 0 || type == -1) {
            LogUtil.e("ChatHistoryActivity", "err param ,to_user_id = d% ,type = d%", toUserId, type);
            loading = false;
            return;
        }
        loading = true;
        new MessageLoadTask(mode).executeOnExecutor(ExecutorUtil.defaultExecutor, (long) toUserId, (long) type,
                startTime, endTime);
    }

    /**
     * Returns the top offset of the item that stays in place after older messages are inserted above it.
     */
    protected int getScrollOffset(int firstPosition, Message lastMessage, Message previousMessage) {
        // When the first visible position is 0, the second child is measured; otherwise the first
        // child is. No child gives 0, which makes the caller skip repositioning.
        View view = null;
        if (firstPosition == 0) {
            view = messageListView.getChildAt(1);
        }
        else {
            view = messageListView.getChildAt(0);
        }

        if (view == null) return 0;

        int offset = view.getTop();
        View dateLine = view.findViewById(R.id.common_time_line_view);
        // Example: a child top of 30 with a visible 40 px date line and margins of 5 and 5 returns
        // 30 + 40 + 5 + 5 = 80.
        if (dateLine != null && dateLine.getVisibility() == View.VISIBLE && lastMessage != null
                && previousMessage != null && DateTimeUtil.isWithinInterval(previousMessage.timestamp, lastMessage.timestamp)) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) dateLine.getLayoutParams();
            offset += (dateLine.getHeight() + lp.topMargin + lp.bottomMargin);
        }

        return offset;
    }

    /**
     * The header text is rewritten only when the day changes. lastItemTime starts at 0, so the
     * first message found always sets it.
     */
    private void updateFirstItemTime(int first) {
        IMMessage firstMessage = adapter.getMessage(first);
        if (firstMessage == null) {
            LogUtil.e("ChatHistoryActivity", "updateFirstItemTime->not found item at %d", first);
            return;
        }

        if (!DateTimeUtil.isSameDay(lastItemTime, firstMessage.timestamp)) {
            lastItemTime = firstMessage.timestamp;
            dateLineView.setText(DateTimeUtil.formatDateLine(this, lastItemTime));
        }
    }

    /**
     * An inner class, so it reads and writes the activity's fields. Parameters are expected in the
     * order toUserId, type, startTime, endTime.
     */
    class MessageLoadTask extends AsyncTask<Long, Object, ReturnMessage> {
        static final int MODE_RECENT = 0;
        static final int MODE_LOAD = 1;
        static final int MODE_OLDER = 2;

        private int loadType;

        public MessageLoadTask(int type) {
            this.loadType = type;
        }

        @Override
        protected void onPreExecute() {
            // Recent and initial loads show the footer spinner, while older loads show the top
            // progress view.
            if (loadType == MODE_RECENT || loadType == MODE_LOAD) {
                showLoading();
            }
            else if (loadType == MODE_OLDER) {
                showProgress();
            }
        }

        @Override
        protected ReturnMessage doInBackground(Long... params) {
            // Fewer than four parameters yield ReturnMessage(101) instead of a query.
            if (params == null || params.length < 4) {
                LogUtil.e("ChatHistoryActivity", "MsgLoadTask -> invalid params");
                return new ReturnMessage(101);
            }

            // 处理请求
            int toUserId = params[0].intValue();
            int type = params[1].intValue();
            long startTime = params[2];
            long endTime = params[3];

            ReturnMessage result = null;
            // Recent and initial loads send the same query. The older-message query differs only
            // in its last argument, which is loadType, the value 2.
            if (loadType == MODE_RECENT || loadType == MODE_LOAD) {
                result = UcApi.getInstance()
                        .queryMessages(loginUserId, toUserId, type, startTime, endTime, 1, 12, 1);
            }
            else if (loadType == MODE_OLDER) {
                result = UcApi.getInstance()
                        .queryMessages(loginUserId, toUserId, type, startTime, endTime, 1, 12, loadType);
            }
            return result;
        }

        @Override
        protected void onPostExecute(ReturnMessage result) {
            // Cleared before any result handling, so the next idle scroll can start a load whether
            // or not this one succeeded.
            loading = false;

            if (loadType == MODE_RECENT) {
                hideLoading();

                // On failure the only effect is hiding the spinner; no message is shown.
                if (result.isSuccess()) {
                    List<Message> data = null;
                    Object object = result.body;
                    if (object instanceof List) {
                        data = (List<Message>) object;
                    }

                    if (data == null || data.isEmpty()) {
                        DialogUtil2.showToast(getString(R.string.common_load_empty_msg), false);
                    }
                    else {
                        // Sorted by Message's natural ordering, then added after the existing
                        // items.
                        Collections.sort(data);
                        adapter.appendMessages(data);
                        dateLineView.setVisibility(View.VISIBLE);
                        // Refreshes the floating date from the item at adapter index 0.
                        updateFirstItemTime(0);
                    }
                }
            }
            else if (loadType == MODE_LOAD) {
                hideLoading();

                if (result.isSuccess()) {
                    List<Message> data = null;
                    Object object = result.body;
                    if (object instanceof List) {
                        data = (List<Message>) object;
                    }

                    if (data == null || data.isEmpty()) {
                        DialogUtil2.showToast(getString(R.string.common_load_empty_msg), false);
                    }
                    else {
                        Collections.sort(data);
                        // Replaces the adapter contents on the first load.
                        adapter.setMessages(data);
                        dateLineView.setVisibility(View.VISIBLE);
                        updateFirstItemTime(0);
                    }
                }
            }
            else if (loadType == MODE_OLDER) {
                hideProgress();
                if (result.isSuccess()) {
                    List<Message> data = null;
                    Object object = result.body;
                    if (object instanceof List) {
                        data = (List<Message>) object;
                    }

                    if (data != null) {
                        // The anchor is measured before insertMessages changes the layout.
                        // previousMessage is the first message of the new batch, and lastMessage
                        // is the one currently shown first.
                        Message lastMessage = adapter.getFirstMessage();
                        int size = data.size();
                        Message previousMessage = (data == null ? null : size > 0 ? data.get(0) : null);

                        int headerCount = messageListView.getHeaderViewsCount();
                        int firstPosition = messageListView.getFirstVisiblePosition();
                        int offset = getScrollOffset(firstPosition, lastMessage, previousMessage);

                        // Runs even for an empty batch; the no-more-messages toast follows it.
                        adapter.insertMessages(data, 0);
                        if (data == null || data.size() <= 0) {
                            DialogUtil2.showToast(context.getString(R.string.chat_no_more_msg), false);
                        }
                        // After inserting size items above, position size + headerCount is the row
                        // that used to be first. For example, 12 new messages and no headers
                        // select position 12 at the saved offset, so the view does not jump. An
                        // offset of 0 or less leaves the list where the adapter left it.
                        if (offset > 0) {
                            messageListView.setSelectionFromTop(size + headerCount, offset);
                        }
                    }
                }
            }
        }
    }
}
