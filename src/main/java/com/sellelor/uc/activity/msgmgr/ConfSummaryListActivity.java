/*
 * Lists the summaries of one conference passed in the intent. onCreate reads the conference,
 * recurrence flag and session id, binds the list with an empty-state view, starts a
 * ConfSummaryQueryTask keyed by eventId and startTime, and registers a receiver for summary,
 * document, video, reconnect and revocation broadcasts. The task registers itself in queryTask so
 * back can cancel it. On completion it sets the title, stops the loading indicator, and then
 * either replaces the adapter contents or shows a timeout alert. addSummary and removeSummary
 * change single rows in place.
 */
package com.sellelor.uc.activity.msgmgr;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.sellelor.common.baselib_tmp.ui.TitleBar;
import com.sellelor.uc.R;
import com.sellelor.uc.activity.BaseActivity;
import com.sellelor.uc.adapter.ConfSummaryAdapter;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.BroadcastHelper;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.base.util.ExecutorUtil;
import com.sellelor.uc.base.util.IntentUtil2;
import com.sellelor.uc.biz.conf.ConferenceManager2;
import com.sellelor.uc.biz.conf.ConfSummary;
import com.sellelor.uc.biz.conf.Conference;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class ConfSummaryListActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    private TitleBar titleBar;
	BroadcastReceiver receiver;
	
	/**
	 * Null after onDestroy; the query task checks it before touching views.
	 */
	Context context = null;
	ListView listView;
	ConfSummaryAdapter adapter;
	ViewGroup emptyContainer;
	private View emptyView;
	
	Conference conference;
	boolean isRecurrent;
    long sessionId;
    
    List<ConfSummary> summaries;
    /**
     * Set in onPreExecute and cleared in onCancelled, so the back button can cancel a running
     * query.
     */
    ConfSummaryQueryTask queryTask;
    
    @Override
    public void onBackPressed() {
    	super.onBackPressed();
    	// Plays the slide-out-to-the-right exit animation after finishing.
    	overridePendingTransition(0, R.anim.base_slide_right_out);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
		setContentView(R.layout.conf_summary);
		context = this;
    	
        // Must run first: bindViews passes isRecurrent to the adapter, and registerReceiver reads
        // conference.eventId.
        readIntentExtras();
        
		bindViews();
		initListener();
		initData();
		registerReceiver();
    }
    
    private void readIntentExtras(){
    	conference = (Conference)getIntent().getSerializableExtra("extra_conference");
    	isRecurrent = getIntent().getBooleanExtra("extra_is_recurrent", false);
        sessionId = getIntent().getLongExtra("extra_session_id", 0);
    }

    private void registerReceiver() {
        receiver = new ConfSummaryReceiver(this);
        // The summary, document and video URIs carry the conference eventId; reconnect and
        // revocation are local actions with no URI.
        String summaryUri = "gnet://com.sellelor.uc/confsummary/" + conference.eventId;
        BroadcastHelper.registerActionReceiverForUri(context, receiver, "com.sellelor.uc.action.summaryCreate", summaryUri);
        BroadcastHelper.registerActionReceiverForUri(context, receiver, "com.sellelor.uc.action.summaryUpdate", summaryUri);
        String delDocUri = "gnet://com.sellelor.uc/confdeldoc/" + conference.eventId;
        BroadcastHelper.registerActionReceiverForUri(context, receiver, "com.sellelor.uc.action.confdeldoc", delDocUri);
        String videoUri = "gnet://com.sellelor.uc/confvedio/" + conference.eventId;
        BroadcastHelper.registerActionReceiverForUri(context, receiver, "com.sellelor.uc.action.confvedio", videoUri);
        BroadcastHelper.registerLocalActionReceiver(receiver, "com.sellelor.uc.action.ucasReconnect");
        BroadcastHelper.registerLocalActionReceiver(receiver, "com.sellelor.uc.action.revocation");
    }
    
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if(v.getId()==R.id.iv_back){
        	LogUtil.debug("ConfSummaryListActivity", "cancelCurLoadTask");
        	// cancel(true) may interrupt the query; onCancelled then clears queryTask.
        	if (queryTask != null)
        		queryTask.cancel(true);
        	onBackPressed();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> adapterView, final View v, int position, long id)
    {
        // The row id, cast to int, is used as the adapter index; a null summary only records the
        // click.
        ConfSummary summary = adapter.getItem((int) id);
        if(summary == null){
            SensorsDataAutoTrackHelper.trackListView(adapterView, v, position);
            return;
        }
            
        if(conference != null)
            IntentUtil2.openConfSummary(context, conference, summary);
        SensorsDataAutoTrackHelper.trackListView(adapterView, v, position);
    }

	
	@Override
	protected void onDestroy() {
		LogUtil.info("ConfSummaryListActivity", "onDestroy");
		// After this, context is null, which makes onPostExecute return early.
		BroadcastHelper.unregisterReceiver(receiver);
        sessionId = 0;
		context = null;
		super.onDestroy();
	}
	
    /**
	 * 提示网络连接超时
	 */
	private void showNetworkTimeout(int returnCode) {
		// Shows the same network-timeout alert for any failure code.
		String msg = context.getString(R.string.login_network_timeout_msg);
		DialogUtil2.showAlertDialog(context, msg, -1, null);
	}
	
	private void bindViews()
    {
	    titleBar = (TitleBar) findViewById(R.id.title_bar);
	    // The title bar shows loading until the query finishes.
	    titleBar.showLoading(true);
	    
		listView = (ListView) findViewById(R.id.conf_summary_list_view);
		emptyContainer = (ViewGroup) getLayoutInflater().inflate(R.layout.noconfsummary, null);
		emptyView = emptyContainer.findViewById(R.id.empty_ly);
		((ViewGroup) listView.getParent()).addView(emptyContainer, 1);
		listView.setEmptyView(emptyContainer);
		// The adapter starts with an empty list; isRecurrent must already be read.
		adapter = new ConfSummaryAdapter(context, new ArrayList<ConfSummary>(), isRecurrent);
		listView.setAdapter(adapter);
    }

    private void initData() {
        // With no conference no query runs, and the title bar keeps showing loading.
        if(conference != null)
        {
            ConfSummaryQueryTask task = new ConfSummaryQueryTask(ConfSummaryQueryTask.TASK_TYPE_CONF_ID);
            task.executeOnExecutor(ExecutorUtil.DEFAULT_EXECUTOR);
        }
    }
	
	private void initListener() {
		listView.setOnItemClickListener(this);
	}

	void addSummary(final ConfSummary cs) {
		adapter.add(cs);
	}

	private void setSummaries(final List<ConfSummary> cList) {
	    // A null list becomes an empty one, so the empty view shows. The container's own
	    // visibility still follows the adapter's row count.
	    summaries = cList == null ? new ArrayList<ConfSummary>() : cList;
		adapter.replaceAll(summaries);
		emptyView.setVisibility(View.VISIBLE);
	}

	final void removeSummary(ConfSummary cs) {
		adapter.remove(cs);
	}
	
	class ConfSummaryQueryTask extends AsyncTask<Void, Void, ReturnMessage> {
		int taskType;
		Dialog loadingDialog;
		static final int TASK_TYPE_CONF_ID = 1;

		ConfSummaryQueryTask(int type) {
			taskType = type;
		}

		@Override
		protected ReturnMessage doInBackground(Void... params) {
		    LogUtil.info("ConfSummaryListActivity", "start query conf summary at queryConfSummaryByConfIdTask");
			ReturnMessage rm = new ReturnMessage();
			// Any other task type returns the fresh ReturnMessage unchanged.
			if (taskType == ConfSummaryQueryTask.TASK_TYPE_CONF_ID) {
			    long eventId = conference.eventId;
			    long startTime = conference.startTime;
			    rm = ConferenceManager2.getInstance().queryConfSummary(eventId, startTime);
			}
			return rm;
		}

		@Override
		protected void onCancelled() {
			queryTask = null;
			super.onCancelled();
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			queryTask = this;
		}

		@Override
		protected void onPostExecute(ReturnMessage rm) {
			super.onPostExecute(rm);
			if (context == null) {
				return;
			}
			if (taskType == ConfSummaryQueryTask.TASK_TYPE_CONF_ID) {
				if (loadingDialog != null) {
					loadingDialog.dismiss();
					loadingDialog = null;
				}
				titleBar.setTitle(R.string.conf_summary_list_title);
				titleBar.showLoading(false);
				if (rm.isSuccess()) {
					// On success the body is taken as the summary list.
					summaries = (List<ConfSummary>) rm.body;
					setSummaries(summaries);
				} else {
					showNetworkTimeout(rm.errorCode);
				}
			}
		}

	}
}
