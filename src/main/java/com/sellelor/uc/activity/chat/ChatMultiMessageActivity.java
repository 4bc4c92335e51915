/*
 * Shows the messages bundled inside a single forwarded message. onCreate inflates the layout,
 * wires the list, the ChatRoomAdapter and a ChatController in multi-message mode through
 * initViews, and then initData reads the forwarded message and starts a background fetch by its
 * sequence number. The fetched list replaces the adapter's contents, while scrolling keeps a date
 * label in step with the first visible message's day.
 */
package com.sellelor.uc.activity.chat;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.sellelor.imlib.msg.IMMessage;
import com.sellelor.imlib.thrift.MessageForwardContent;
import com.sellelor.uc.R;
import com.sellelor.uc.activity.BaseActivity;
import com.sellelor.uc.adapter.ChatRoomAdapter;
import com.sellelor.uc.api.UcApi;
import com.sellelor.uc.base.common.Constants2;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.DateTimeUtil;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.base.util.ExecutorUtil;
import com.sellelor.uc.base.widget.CommonDateLineText;
import com.sellelor.uc.base.widget.VoiceModeBar;
import com.sellelor.uc.biz.msgmgr.Message;

import java.util.List;

public class ChatMultiMessageActivity extends BaseActivity  implements View.OnClickListener, AbsListView.OnScrollListener,
        VoiceModeController{

    protected View  loadingView;

    protected View progressView;

    protected TextView      titleView;

    protected CommonDateLineText dateLineView;

    protected TextView      countView;

    protected ChatRoomAdapter adapter;

    protected ListView      listView;

    protected ChatController helper;

    /**
     * Starts at 0, so the first visible message always sets the date label.
     */
    private long            firstItemTime;

    protected ChatRoomSession chatSession;

    private Message forwardMessage;

    private VoiceModeBar     voiceModeBar;
    private View             earphoneView;

    /**
     * The date label is rewritten only when the day changes, so scrolling within one day costs no
     * text update. An index with no message, such as the footer position, is logged and skipped.
     */
    private void updateFirstItemTime(int index) {
        IMMessage item = adapter.getMessage(index);
        if (item == null) {
            LogUtil.warn("ChatMultiMessageActivity", "updateFirstItemTime->not found item at %d", index);
            return;
        }

        if (!DateTimeUtil.isSameDate(firstItemTime, item.timestamp)) {
            firstItemTime = item.timestamp;
            dateLineView.setText(DateTimeUtil.formatDayLabel(this, firstItemTime));
        }
    }

    @Override
    public void setVoiceModeEnabled(boolean enable) {
        // The global earphoneSwitch decides which icon state and toast to use; the toast appears
        // only when enable is true.
        if (Constants2.earphoneSwitch) {
            earphoneView.setVisibility(View.VISIBLE);
            if (enable) {
                DialogUtil2.showToastWithContext(getString(R.string.chat_voice_switch_earphone_msg), this, false);
            }
        } else {
            earphoneView.setVisibility(View.GONE);
            if (enable) {
                DialogUtil2.showToastWithContext(getString(R.string.chat_voice_switch_speaker_msg), this, false);
            }
        }
    }

    @Override
    public VoiceModeBar getVoiceModeBar() {
        return voiceModeBar;
    }

    protected void initViews() {
        listView = (ListView) findViewById(R.id.chat_room_list_view);

        // The session and the forwarded message both arrive as serializable intent extras.
        chatSession = (ChatRoomSession) getIntent().getSerializableExtra("extra_data");
        forwardMessage = (Message) getIntent().getSerializableExtra("extra_msg_content");

        titleView = (TextView) findViewById(R.id.common_chat_title_tv);

        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

        progressView = findViewById(R.id.progress);

        loadingView = inflater.inflate(R.layout.common_loading_progress, null, false);

        dateLineView = (CommonDateLineText) findViewById(R.id.common_time_line_view);

        countView = (TextView) findViewById(R.id.common_chat_count_tv);

        findViewById(R.id.common_back_btn).setOnClickListener(this);

        // The footer is added before setAdapter and starts hidden.
        listView.addFooterView(loadingView);

        progressView.setVisibility(View.GONE);

        loadingView.setVisibility(View.GONE);

        // The adapter starts with no listener; it is wired to the controller once the controller
        // exists, because each needs the other.
        adapter = new ChatRoomAdapter(this, null);
        listView.setAdapter(adapter);

        listView.setOnScrollListener(this);

        helper = new ChatController(this, chatSession, null, adapter,this);
        helper.setMultiMessageMode(true);
        helper.setListView(listView);
        adapter.setListener(helper);

        voiceModeBar = (VoiceModeBar) findViewById(R.id.common_earphone_bar);
        earphoneView = findViewById(R.id.common_earphone_iv);
    }

    /**
     * Needs initViews to have run, since it writes titleView and the task fills adapter. The
     * content is cast to MessageForwardContent to read the title.
     */
    protected void initData() {
        if(forwardMessage!=null){
            titleView.setText(((MessageForwardContent)forwardMessage.getContent()).getTitle());
            // Type 0 stands for a normal chat, 1 for group or conference chats, and 2 for
            // organization messages; any other non-normal chat keeps 0.
            Long type=0L;
            if(!forwardMessage.isNormalChat()){
                if (forwardMessage.isGroupChat() || forwardMessage.isConfChatOrUpload()) {
                    type=1L;
                } else if (forwardMessage.isOrganizationMsg()) {
                    type=2L;
                }
            }

            long otherPeerId = forwardMessage.from.userID;
            // In a one-to-one chat, the peer is whichever side is not the current user. For
            // example, if a message goes from user 100 to user 200 and the current user is 100,
            // the peer becomes 200.
            if(forwardMessage.isNormalChat() && otherPeerId == SessionManager3.getInstance().getUserId()) {
                otherPeerId = forwardMessage.to.userID;
            }

            // The argument order (seq, peer, type) must match params[0..2] in doInBackground.
            new QueryMessagesTask().executeOnExecutor(ExecutorUtil.defaultExecutor,forwardMessage.seq,otherPeerId,type);
        }

    }

    protected void showContent() {
        progressView.setVisibility(View.GONE);
        dateLineView.setVisibility(View.VISIBLE);
    }

    protected void showLoading() {
        progressView.setVisibility(View.VISIBLE);
        // The date label is hidden while loading and comes back through showContent when the fetch
        // ends.
        dateLineView.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.common_back_btn) {
            onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat_multi_message);

        initViews();

        initData();
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Called on every scroll frame, so it relies on updateFirstItemTime skipping unchanged
        // days.
        updateFirstItemTime(firstVisibleItem);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    class QueryMessagesTask extends AsyncTask<Long, Void, ReturnMessage> {

        @Override
        protected ReturnMessage doInBackground(Long... params) {
            return UcApi.getInstance().fetchMessagesBySeq(params[0], params[1], params[2]);
        }

        @Override
        protected void onPreExecute() {
            showLoading();
        }

        @Override
        protected void onPostExecute(ReturnMessage result) {
            showContent();
            // A successful fetch replaces the list with its body, and a failure only shows a
            // toast; either way, the loading view is cleared first.
            if (result.isSuccess()) {
                List<Message> msgList = (List<Message>) result.body;
                adapter.setMessages(msgList);
            } else {
                DialogUtil2.showToast(getString(R.string.common_query_fail), false);
            }
        }
    }
}
