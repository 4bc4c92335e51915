/*
 * Shows every message in one conversation that matches a search keyword, and loads further pages
 * as the user scrolls to the end of the list. onCreate inflates the layout and wires the views and
 * the footer spinner, then reads the session and the search source from the launching intent. The
 * title comes from the session title or, for a one-to-one chat without one, from an asynchronous
 * contact lookup. Each query increments pageIndex and sets loading. Scroll callbacks ask for the
 * next page only when the list is idle, its last row is visible and loading is false.
 */
package com.sellelor.uc.activity.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.BaseActivity;
import com.sellelor.uc.activity.contact.ContacterInfoTask;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.ExecutorUtil;
import com.sellelor.uc.biz.msgmgr.Message;
import com.sellelor.uc.biz.msgmgr.SessionInfo;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class MutiSearchMsgActivity extends BaseActivity implements View.OnClickListener, AbsListView.OnScrollListener {
	private final String TAG = "MutiSearchMsgActivity";

	private ImageView backButton;
	TextView titleView;
	private TextView contentView;
	private ListView listView;
	protected View loadingView;
	
	SessionInfo sessionInfo;
	SearchFrom searchFrom;
	
	SearchResultAdapter adapter;
	int pageIndex;
	protected boolean atBottom;
	boolean loading;

	private void initViews() {
		backButton = (ImageView)findViewById(R.id.common_back_btn);
		backButton.setOnClickListener(this);
		titleView = (TextView)findViewById(R.id.common_chat_title_tv);
		contentView = (TextView)findViewById(R.id.content);
		listView = (ListView)findViewById(R.id.list_view);
		// The footer is inflated without a parent and starts hidden. It is added before initData
		// calls setAdapter, which older ListView versions require for footers.
		loadingView = getLayoutInflater().inflate(R.layout.common_loading_progress, null, false);
		loadingView.setVisibility(View.GONE);
		listView.addFooterView(loadingView);
		listView.setOnScrollListener(this);
	}

	private void initData() {
		Intent intent = getIntent();
		sessionInfo = (SessionInfo)intent.getSerializableExtra("extra_message");
		searchFrom = (SearchFrom)intent.getSerializableExtra("extra_search_from");
		if (searchFrom != null) {
			// Paging is re-enabled on the passed-in search source before anything else uses it.
			searchFrom.setHasMore(true);
		}
		// If either extra is missing, no adapter is set and no query starts, so the list stays
		// empty.
		if (sessionInfo == null || searchFrom == null) {
			LogUtil.warn(TAG, "info or searchFrom is null");
			return;
		}
		if (!TextUtils.isEmpty(sessionInfo.sessionTitle)) {
			titleView.setText(sessionInfo.sessionTitle);
		} else if (sessionInfo.lastMsg != null && sessionInfo.lastMsg.isNormalChat()) {
			ContacterInfoTask<?> loadTask = new ContacterInfoTask<>(null, sessionInfo.lastMsg.getConvTargetId(),
					new SearchActivityContacterListener(this));
			loadTask.executeOnExecutor(ExecutorUtil.defaultExecutor);
		}
		// sessionType holds the number of matching messages here; SearchSessionHolder also reads
		// values above 1 as several results.
		int size = sessionInfo.sessionType;
		contentView.setText(String.format(getString(R.string.msg_muti_search), size, searchFrom.getKeyword()));
		adapter = new SearchResultAdapter(this, searchFrom);
		adapter.setKeyword(searchFrom.getKeyword());
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new SearchSessionItemClickListener(this));
		queryMessages();
	}

	private void queryMessages() {
		Message msg = sessionInfo.lastMsg;
		if (msg != null) {
			// The type code is -1 when the last message fits none of the four checks: discussion
			// gives 1, group 2, cloud file 3, and conference or upload 0.
			int chatType = -1;
			if (msg.isDiscussionChat()) {
				chatType = 1;
			} else if (msg.isGroupChat()) {
				chatType = 2;
			} else if(msg.isCloudFileChat())
			{
				chatType = 3;
			}else if (msg.isConfChatOrUpload()) {
				chatType = 0;
			}
			// pageIndex starts at 0, so the first query runs with it at 1.
			pageIndex++;
			loading = true;
			new QueryMessagesTask(this, chatType).executeOnExecutor(ExecutorUtil.defaultExecutor);
		} else {
			loading = false;
			LogUtil.warn(TAG, "queryData-> info.lastMag is null");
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
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_muti_msg);
		initViews();
		initData();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Counts include the footer. For example, rows 10 to 14 visible out of 15 total gives 10 +
		// 5 == 15, so atBottom is true.
		atBottom = (firstVisibleItem + visibleItemCount == totalItemCount);

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// The load is triggered only when scrolling settles, so one fling asks for at most one
		// page.
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
				&& !loading && atBottom) {
			queryMessages();
		}
	}
}
