/*
 * Screen that lists discussion groups, with a search header, a letter side bar, pull-to-refresh
 * and a swipe menu on each row. onCreate builds the views, then initData registers update
 * receivers and starts a type-3 load task. That task shows locally stored discussions first, then
 * syncs once with the server. A type-4 task syncs and then re-reads the local list. The sync state
 * kept by DiscussionManager coordinates the two: 1 marks a sync in progress, 2 a finished sync,
 * and 0 a sync still needed. onDestroy clears and nulls the adapter, and the task checks for that
 * before it touches any view.
 */
package com.sellelor.uc.activity.contact;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.BaseActivity;
import com.sellelor.uc.activity.select.SelectContacterActivity;
import com.sellelor.uc.activity.select.SelectFromStartChat;
import com.sellelor.uc.adapter.DiscussionAdapter;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.BroadcastHelper;
import com.sellelor.uc.base.util.CommonSwipeMenuCreator;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.base.util.ExecutorUtil;
import com.sellelor.uc.base.widget.SessionListListener;
import com.sellelor.uc.biz.contact.Discussion;
import com.sellelor.uc.biz.contact.DiscussionManager;
import com.sellelor.uc.biz.msgmgr.ChatSessionHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import external.pulltorefresh.library.PullToRefreshBase;
import external.pulltorefresh.library.PullToRefreshListView;
import external.swipe.listview.SwipeMenuListView;

import java.util.ArrayList;
import java.util.List;

public class DiscussionListActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, SessionListListener {
    static final String TAG = DiscussionListActivity.class.getSimpleName();

    /**
     * Set to this in onCreate; the load task checks it and adapter before it updates any view.
     */
    Context context;
    DiscussionAdapter adapter;
    SwipeMenuListView discussionListView;
    PullToRefreshListView pullRefreshListView;
    RelativeLayout noDiscussionView;
    private RelativeLayout noSearchResultView;
    BroadcastReceiver updateReceiver;
    ImageView backButton;
    TextView titleText;
    Button completeButton;
    LinearLayout searchBar;
    EditText searchEdit;
    ImageView searchClearButton;
    LinearLayout hiddenBar;
    LinearLayout calculateHeightView;
    GroupSideBar sideBar;
    TextView sideBarDialog;
    String searchKeyword;
    private LinearLayout headerDivider; //header divider

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.addressbook_discussion);
        context = this;
        // initViews must run before initData, because initData uses pullRefreshListView and
        // discussionListView, which initViews assigns.
        initViews();
        initData();
    }

    @Override
    protected void onDestroy() {
        LogUtil.info(TAG, "onDestroy");
        super.onDestroy();

        BroadcastHelper.unregisterReceiver(updateReceiver);

        // Nulling the adapter is what a still-running DiscussionLoadTask detects in order to skip
        // its UI updates.
        if (adapter != null) {
            adapter.clear();
            adapter = null;
        }
    }

    private void initViews() {
        backButton = (ImageView) findViewById(R.id.common_back_btn);
        titleText = (TextView) findViewById(R.id.common_title_tv);
        completeButton = (Button) findViewById(R.id.common_complete_btn);

        // title bar
        titleText.setText(R.string.multi_chat);
        backButton.setVisibility(View.VISIBLE);
        completeButton.setText(R.string.common_create_group);
        completeButton.setVisibility(View.VISIBLE);

        // discussion list view
        pullRefreshListView = (PullToRefreshListView) findViewById(R.id.addressbook_disscussion_list_view);
        // Allows refresh only by pulling down from the top of the list.
        pullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        discussionListView = (SwipeMenuListView) pullRefreshListView.getRefreshableView();

        headerDivider = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.list_header_divider, null);
        // discussion nosearch result view
        noDiscussionView = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.addressbook_discussion_none,
                null);
        noSearchResultView = (RelativeLayout) LayoutInflater.from(context).inflate(
                R.layout.addressbook_discussion_search_none, null);

        // search bar
        searchBar = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.common_search_bar, null);
        hiddenBar = (LinearLayout) searchBar.findViewById(R.id.hidden_bar);
        calculateHeightView = (LinearLayout) searchBar.findViewById(R.id.calculate_view_height);
        searchEdit = (EditText) searchBar.findViewById(R.id.common_search_btn);
        DiscussionSearchClickListener discussionSearchClickListener = new DiscussionSearchClickListener(this);
        searchBar.setOnClickListener(discussionSearchClickListener);
        searchEdit.setOnClickListener(discussionSearchClickListener);
        // TYPE_NULL keeps the soft keyboard from opening on the header's edit field; taps on it go
        // to DiscussionSearchClickListener instead.
        searchEdit.setInputType(InputType.TYPE_NULL);
        searchClearButton = (ImageView) searchBar.findViewById(R.id.common_search_clear_btn);
        backButton.setOnClickListener(this);
        searchClearButton.setOnClickListener(this);
        completeButton.setOnClickListener(this);
        initSearchWatcher();
        // The search bar and divider are the two permanent headers; filterDiscussions relies on
        // that count of two.
        discussionListView.addHeaderView(searchBar);
        discussionListView.addHeaderView(headerDivider);
        discussionListView.setOnItemClickListener(this);

        adapter = new DiscussionAdapter(this, R.layout.addressbook_discussion_items);
        // The adapter is set after the headers are added, which older ListView versions require.
        discussionListView.setAdapter(adapter);

        sideBar = (GroupSideBar) findViewById(R.id.common_sidebar);
        sideBarDialog = (TextView) findViewById(R.id.common_sidebar_dialog);
        sideBar.setTextView(sideBarDialog);
        // Stays hidden until a load shows at least one discussion.
        sideBar.setVisibility(View.GONE);

        calculateHeightView.getViewTreeObserver().addOnPreDrawListener(new DiscussionPreDrawListener(this));

        sideBar.setOnTouchingLetterChangedListener(new LetterTouchListener(this));
    }

    private void initSearchWatcher() {
        searchEdit.addTextChangedListener(new DiscussionSearchWatcher(this));
    }

    /**
     * An empty or null keyword restores the full list and removes the no-result header. Otherwise
     * the manager's search result replaces the list, and a failed search shows the no-result
     * header in place of rows.
     */
    final void filterDiscussions(String theSearchKeyword) {
        if (TextUtils.isEmpty(theSearchKeyword)) {
            discussionListView.removeHeaderView(noSearchResultView);
            sideBar.setVisibility(adapter.getCount() == 0 ? View.GONE : View.VISIBLE);
            adapter.setDiscussions(DiscussionManager.getInstance().getAllDiscussions());
        } else {
            ReturnMessage returnMsg = DiscussionManager.getInstance().searchDiscussions(theSearchKeyword);
            if (returnMsg.isSuccess()) {
                discussionListView.removeHeaderView(noSearchResultView);
                sideBar.setVisibility(View.VISIBLE);
                adapter.setDiscussions(returnMsg.body != null ? (List<Discussion>) returnMsg.body : null);
            } else {
                // More than two headers means noSearchResultView is already attached. For example,
                // the first failed search sees 2 and adds it, making 3; the next failed search
                // sees 3 and only clears the rows, so the header is never added twice.
                if (discussionListView.getHeaderViewsCount() > 2) {
                    adapter.setDiscussions(null);
                } else {
                    // isSelectable is false, so taps on the no-result header are not treated as a
                    // list selection.
                    discussionListView.addHeaderView(noSearchResultView, null, false);
                    sideBar.setVisibility(View.GONE);
                    adapter.setDiscussions(null);
                }
            }
        }
    }

    private void initData() {
        registerReceivers();
        pullRefreshListView.setOnRefreshListener(new PullDownRefreshListener(this));
        //加载数据
        new DiscussionLoadTask(3).executeOnExecutor(ExecutorUtil.defaultExecutor);
        CommonSwipeMenuCreator creator = new CommonSwipeMenuCreator(context);
        discussionListView.setMenuCreator(creator);
        discussionListView.setOnMenuItemClickListener(new DiscussionMenuClickListener(this));
    }

    private void registerReceivers() {
        updateReceiver = new DiscussionUpdateReceiver(this);
        // The same receiver is registered for both group updates and contact card updates.
        BroadcastHelper.registerGroupUpdateReceiver(context, updateReceiver, "gnet://com.sellelor.uc/group/update");
        BroadcastHelper.registerCardUpdateReceiver(context, updateReceiver, "gnet://com.sellelor.uc/contacter/");
    }

    /**
     * taskType 3 loads the list and syncs when needed; 4 forces a server sync and then shows the
     * local list. Any other value does nothing and returns an empty ReturnMessage.
     */
    class DiscussionLoadTask extends AsyncTask<Void, ReturnMessage, ReturnMessage> {
        Dialog progressDialog = null;
        long startTime;
        int taskType;

        public DiscussionLoadTask(int taskType) {
            this.taskType = taskType;
        }

        @Override
        protected ReturnMessage doInBackground(Void... params) {
            // If type 4 skips the sync, this fresh message is returned, and its errorCode picks
            // the branch in onPostExecute.
            ReturnMessage returnMsg = new ReturnMessage();
            switch (taskType) {
            case 3:
                startTime = System.currentTimeMillis();
                returnMsg = queryDiscussions();
                break;
            case 4:
                // State 1 is set by queryDiscussions while its sync runs, so a refresh during that
                // window does not start a second sync.
                if (DiscussionManager.getInstance().getCurrentGroupId() == 1) {
                    LogUtil.info(TAG, "Discussion is updating , so no neccessary to refresh ");
                } else {
                    returnMsg = DiscussionManager.getInstance().syncDiscussions();
                    if (returnMsg.isSuccess()) {
                        // Success sets 2, so later initial loads read only local data; failure
                        // sets 0, so the next initial load retries the sync.
                        DiscussionManager.getInstance().setCurrentGroupId(2);
                    } else {
                        DiscussionManager.getInstance().setCurrentGroupId(0);
                    }
                }
                break;
            default:
                break;
            }
            return returnMsg;
        }

        @Override
        protected void onProgressUpdate(ReturnMessage... params) {
            super.onProgressUpdate(params);
            // Runs on the UI thread with the locally read list published by queryDiscussions;
            // after onDestroy the adapter is null and the update is skipped.
            if (context != null && adapter != null) {
                ReturnMessage returnMsg = params[0];
                if (returnMsg.isSuccess()) {
                    List<Discussion> result = (List<Discussion>) returnMsg.body;
                    // A null body is replaced with an empty list before it is appended.
                    adapter.appendDiscussions(result == null ? new ArrayList<Discussion>(0) : result);
                }
            } else {
                LogUtil.error(TAG, "This Acitvity has been destroyed ~ ");
            }
        }

        @Override
        protected void onPostExecute(ReturnMessage result) {
            super.onPostExecute(result);
            if (context == null || adapter == null) {
                LogUtil.error(TAG, "This Acitvity has been destroyed ~ ");
                return;
            }

            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }

            switch (taskType) {
            case 3:
                // For type 3 the result is the local query, made after the sync if that sync
                // succeeded, or before it otherwise.
                if (result.isSuccess()) { // 加载成功
                    @SuppressWarnings("unchecked")
                    List<Discussion> discussions = (List<Discussion>) result.body;
                    adapter.setDiscussions(discussions);
                    if (adapter.getCount() <= 0) {
                        discussionListView.setEmptyView(noDiscussionView);
                        sideBar.setVisibility(View.GONE);
                    } else {
                        sideBar.setVisibility(View.VISIBLE);
                    }
                } else { //加载不成功则显示空列表
                    discussionListView.setEmptyView(noDiscussionView);
                    sideBar.setVisibility(View.GONE);
                }
                break;
            case 4:
                // Schedules DiscussionRefreshRunnable after each type-4 run, whatever the outcome.
                refreshLater();

                switch (result.errorCode) {
                // Code 0 counts as success: the list is re-read from local storage, which now
                // holds the synced data.
                case 0:
                    DialogUtil2.showToast(getString(R.string.pull_to_refresh_success), context, false);
                    List<Discussion> allDiscussions = (List<Discussion>) DiscussionManager.getInstance()
                            .queryDefaultDiscussions().body;
                    adapter.setDiscussions(allDiscussions);
                    if (adapter.getCount() > 0) {
                        sideBar.setVisibility(View.VISIBLE);
                    } else {
                        sideBar.setVisibility(View.GONE);
                    }
                    break;
                // Every code other than 0 and 170 falls to the default branch and its timeout
                // message.
                case 170: // 网络不可用
                    DialogUtil2.showErrorMessage(context, context.getString(R.string.common_network_error_msg),
                            170, null);
                    break;
                default:
                    DialogUtil2.showErrorMessage(context, context.getString(R.string.login_network_timeout_msg),
                            -1, null);
                    break;
                }

                break;
            }
        }

        /**
         * With state 2, only the local query runs. Otherwise the local list is published first, so
         * rows appear before the sync. If the state is 0, it is set to 1, a sync runs, and the
         * result is re-queried. For example, state 0 with a successful sync ends at 2, and a
         * failed sync ends back at 0. With state 1, only the local list is returned.
         */
        public ReturnMessage queryDiscussions() {
            ReturnMessage result;
            if (DiscussionManager.getInstance().getCurrentGroupId() == 2) {
                result = DiscussionManager.getInstance().queryDefaultDiscussions();
            } else {
                result = DiscussionManager.getInstance().queryDefaultDiscussions();
                if (result.isSuccess()) {
                    publishProgress(result);
                }
                if (DiscussionManager.getInstance().getCurrentGroupId() == 0) {
                    DiscussionManager.getInstance().setCurrentGroupId(1);
                    LogUtil.info(TAG, "dataload->init->sync Discussion from server ...");
                    ReturnMessage sync = DiscussionManager.getInstance().syncDiscussions();
                    if (sync.isSuccess()) {
                        result = DiscussionManager.getInstance().queryDefaultDiscussions();
                        DiscussionManager.getInstance().setCurrentGroupId(2);
                    } else {
                        // 同步失败,则下一次加载时还会同步
                        DiscussionManager.getInstance().setCurrentGroupId(0);
                    }
                }
            }

            return result;
        }

    }

    @Override
    protected void onResume() {
        // onItemClick ignores taps while hiddenBar is GONE, so making it visible here re-enables
        // opening chats.
        hiddenBar.setVisibility(View.VISIBLE);
        super.onResume();
    }

    private void refreshLater() {
        // Runs the refresh 100 ms later on the UI thread through the list view's handler.
        pullRefreshListView.postDelayed(new DiscussionRefreshRunnable(this), 100L);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.common_back_btn) {
            onBackPressed();
        } else if (viewId == R.id.common_search_clear_btn) {
            searchEdit.setText("");
            searchClearButton.setVisibility(View.GONE);
            // Passing null makes filterDiscussions restore the full list.
            filterDiscussions(null);
        } else if (viewId == R.id.common_complete_btn) {
            Intent intent = new Intent(context, SelectContacterActivity.class);
            intent.putExtra("extra_select_from", new SelectFromStartChat());
            startActivity(intent);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (hiddenBar.getVisibility() == View.GONE) {
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            return;
        }
        // The row id is used rather than position, because position also counts the two header
        // rows; this relies on the adapter's item ids matching its indexes.
        Discussion discussion = adapter.getItem((int) id);
        if (discussion != null) {
            ChatSessionHelper.startGroupChat(context, discussion, null);
        }
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }

    /**
     * position is an index into the adapter; a null item only logs and returns. Otherwise a
     * confirm dialog opens, with a delete listener holding the chosen discussion.
     */
    final void confirmRemoveDiscussion(final int position) {
        Discussion discussion = adapter.getItem(position);
        if (discussion == null) {
            LogUtil.warn(TAG, "endOrQuitProjectTeam->discussion is null");
            return;
        }
        String message = getString(R.string.chatoption_remove_addressbook_msg);
        DialogUtil2.showConfirmDialog(context.getString(R.string.common_prompt_dialog_title), message, null, null,
                context, new DiscussionDeleteDialogListener(this, discussion), new DiscussionCancelListener(this),
                false);
    }
}
