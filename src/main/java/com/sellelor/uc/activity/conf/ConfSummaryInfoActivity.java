/*
 * Shows the details of one conference summary. A ConfSummary arrives in the
 * "extra_conference_summary" intent extra, and its summaryId is queried on a background executor
 * by SummaryDetailTask. The result, a ConferenceTime, fills the subject, time and creator text
 * views, and its remark is shown as HTML in a WebView. The task reads the activity's confSummary
 * and context fields. onDestroy clears both fields, and showNetworkTimeout checks context before
 * it uses it.
 */
package com.sellelor.uc.activity.conf;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.BaseActivity;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.DateTimeUtil;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.base.util.ExecutorUtil;
import com.sellelor.uc.base.util.TextHelper;
import com.sellelor.uc.biz.conf.ConfSummary;
import com.sellelor.uc.biz.conf.ConferenceManager2;
import com.sellelor.uc.biz.conf.ConferenceTime;
import com.sellelor.uc.biz.contact.Contacter;
import com.sellelor.uc.biz.contact.ContacterManager;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ConfSummaryInfoActivity extends BaseActivity implements View.OnClickListener {
	private static final String TAG = "ConfSummaryInfoActivity";

	// UI
	private RelativeLayout titleLayout;
	private ImageView backBtn;
	private TextView titleTV;
	private TextView subjectTV;
	private TextView timeTV;
	private WebView contentWV;
	private TextView createTimeTV;

	// data
	private Context context;
	private ConfSummary confSummary;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LogUtil.info(TAG, "onCreate");
		setContentView(R.layout.conf_summary_info);

		// Kept in a field because the background task and the formatting helpers use it; onDestroy
		// sets it back to null.
		context = this;
		initViews();
		initListener();
		// The task starts before initWebViews, but onPostExecute is posted to the main thread and
		// cannot run until onCreate returns, so the WebView is configured before any content is
		// loaded.
		loadSummary();
		initWebViews();
	}

	@Override
	protected void onDestroy() {
		LogUtil.info(TAG, "onDestroy");
		context = null;
		confSummary = null;
		super.onDestroy();
	}

	private void initViews() {
		LogUtil.info(TAG, "initViews");
		titleLayout = (RelativeLayout) findViewById(R.id.conf_detail_title);
		// The back button is looked up inside the title layout, not the whole window.
		backBtn = (ImageView) titleLayout.findViewById(R.id.common_back_btn);
		backBtn.setVisibility(View.VISIBLE);
		titleTV = (TextView) findViewById(R.id.common_title_tv);
		titleTV.setText(getString(R.string.conf_summary_info_title));
		subjectTV = (TextView) findViewById(R.id.conf_summary_info_subject_body);
		timeTV = (TextView) findViewById(R.id.conf_summary_info_time_body);
		contentWV = (WebView) findViewById(R.id.question_wv);
		createTimeTV = (TextView) findViewById(R.id.conf_summary_create_time_content);
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void loadSummary() {
		// With no extra, confSummary stays null, no request is sent and the screen keeps its
		// layout defaults.
		confSummary = (ConfSummary) getIntent().getSerializableExtra("extra_conference_summary");
		LogUtil.info(TAG, "mconfSummary = %s", String.valueOf(confSummary));
		if (confSummary != null) {
			SummaryDetailTask summaryDetailTask = new SummaryDetailTask();
			summaryDetailTask.executeOnExecutor(ExecutorUtil.DEFAULT_EXECUTOR);
		}
	}

	private void initListener() {
		LogUtil.info(TAG, "initListener");
		backBtn.setOnClickListener(this);
	}

	@SuppressLint("SetJavaScriptEnabled")
	@SuppressWarnings("deprecation")
	private void initWebViews() {
		LogUtil.info(TAG, "configWebViews");
		// JavaScript and file access are switched off, so the remark HTML is rendered as static
		// markup only.
		contentWV.getSettings().setJavaScriptEnabled(false);
		contentWV.getSettings().setAllowFileAccess(false);
		contentWV.getSettings().setDefaultTextEncodingName("utf-8");
		contentWV.setBackgroundColor(getResources().getColor(R.color.base_bg_white));
		// SINGLE_COLUMN fits content to the view width; together with the max-width rule on images
		// in showSummaryInfo, this keeps wide content from needing horizontal scrolling.
		contentWV.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		contentWV.getSettings().setDefaultFixedFontSize(getResources().getDimensionPixelOffset(R.dimen.LargeTextSize));
		contentWV.setHorizontalScrollBarEnabled(false);
		contentWV.setVerticalScrollBarEnabled(false);
	}

	@Override
	@SensorsDataInstrumented
	public void onClick(View v) {
		LogUtil.debug(TAG, "onClick -> view.id = %d", v.getId());
		if (v.getId() == R.id.common_back_btn) {
			onBackPressed();
		}
		// Runs for every click, whether or not it was the back button.
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

	/**
	 * Any exception while filling the views is caught and logged, so a failure partway through
	 * leaves the later views as they were.
	 */
	private void showSummaryInfo(ConferenceTime info) {
		try {
			if (info == null) {
				LogUtil.warn(TAG, "summary info is null");
				return;
			}
			LogUtil.info(TAG, "configureUi -> info = %s,info.taskDesc = %s", info.toString(), info.url);
			Contacter contacter = ContacterManager.getInstance().getContacter((int) info.ownerId);
			subjectTV.setText(getString(R.string.project_team_summary_title) + TextHelper.urlDecode(info.title));
			// The time row shows createTime. The creator row below shows endTime when isOverdue()
			// is true and startTime otherwise.
			timeTV.setText(getString(R.string.project_team_summary_time) + formatSummaryTime(context, info.createTime));
			createTimeTV.setText(
					String.format(
							getString(R.string.chatoption_summary_info_create_label),
							contacter.realName,
							formatSummaryTime(context, info.isOverdue() ? info.endTime : info.startTime)));
			contentWV.setVisibility(View.VISIBLE);
			String remarkStr = TextHelper.urlDecode(info.remark);
			// A default style block is prepended unless the remark already starts with its own
			// <style> tag. This gives plain remarks a font size, color, word breaking and an image
			// width limit.
			if (!remarkStr.trim().startsWith("<style>")) {
				remarkStr = "<style>* {font-size:16sp;line-height:20px;color:#3B4F61;word-break:break-all;} img {max-width:310px;} </style>" + remarkStr;
			}
			// loadData treats the data as URL-escaped text when the encoding argument is not
			// "base64", so the decoded HTML is encoded again before loading.
			contentWV.loadData(TextHelper.urlEncode(remarkStr), "text/html; charset=UTF-8", null);

		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.error(TAG, "configureUi -> error!" + e.getMessage());
		}
	}

	/**
	 * Joins the full date and the hour-minute text with one space, so the result reads "<date>
	 * <time>" for the same timestamp.
	 */
	private String formatSummaryTime(Context context, long tm) {
		String dateStr = DateTimeUtil.formatDateFull(context, tm, false, true, '-', false, false);
		String timeStr = DateTimeUtil.formatHourMinute(tm, false, context);
		String contentDataTime = dateStr + " " + timeStr;
		return contentDataTime;
	}

	@SuppressLint("StaticFieldLeak")
	class SummaryDetailTask extends AsyncTask<Void, Void, ReturnMessage> {
		Dialog progressDialog;

		@Override
		protected ReturnMessage doInBackground(Void... param) {
			ReturnMessage result = new ReturnMessage();
			// Relies on loadSummary starting the task only when confSummary is non-null.
			long summaryId = confSummary.summaryId;
			LogUtil.info(TAG, "start query summary detail info,   summaryId = %d", summaryId);
			result = com.sellelor.uc.conf.parser.ConferenceApiClient.getInstance().queryConfSummaryInfo(summaryId);
			return result;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog = DialogUtil2.showProgressDialog(context.getString(R.string.common_waiting_msg), context, null);
		}

		@Override
		protected void onPostExecute(ReturnMessage result) {
			super.onPostExecute(result);
			if (progressDialog != null) {
				progressDialog.dismiss();
				progressDialog = null;
			}
			// A reply that reports success but has no body is treated as a failure and gets the
			// same network message.
			if (!result.isSuccess() || result.body == null) {
				LogUtil.error(TAG, "query summary detail failed, error code = %d", result.errorCode);
				showNetworkTimeout(result.errorCode);
			} else {
				LogUtil.info(TAG, "query summary detail success");
				// The body is cast straight to ConferenceTime, so a body of any other type throws
				// here.
				ConferenceTime info = (ConferenceTime) result.body;
				showSummaryInfo(info);
			}
		}
	}

	private void showNetworkTimeout(int errorCode) {
		// Returns silently once onDestroy has cleared context.
		if (context == null) {
			return;
		}
		DialogUtil2.showMessage(context, context.getString(R.string.login_network_timeout_msg), -1, null);
	}
}
