package com.sellelor.uc.activity.conf;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellelor.uc.R;
import com.sellelor.uc.activity.msgmgr.ConfSummaryListActivity;
import com.sellelor.uc.activity.msgmgr.MsgItemUtil;
import com.sellelor.uc.base.common.Constants2;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.common.SessionManager2;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.DateTimeUtil;
import com.sellelor.uc.base.util.ExecutorUtil;
import com.sellelor.uc.biz.conf.Conference;
import com.sellelor.uc.biz.msgmgr.Message;
import com.sellelor.uc.biz.msgmgr.SessionInfo;
import com.sellelor.uc.biz.msgmgr.SessionMgr;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class ConfSummaryWidget extends LinearLayout implements View.OnClickListener {
	public static final String TAG = "ConfSummaryWidget";
	private TextView newMsgTV;
	private TextView lastMsgContentTV;
	private TextView msgTimeTV;

	private SessionInfo sInfo;
	private Conference conf;

	public ConfSummaryWidget(Context context) {
		this(context, null);
	}

	public ConfSummaryWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
		LogUtil.info(TAG, "ConfSummaryWidget structure");
		LayoutInflater.from(context).inflate(R.layout.conf_detail_conf_summary, this, true);
		initView();
	}

	public ConfSummaryWidget(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	private void initView() {
		newMsgTV = (TextView) findViewById(R.id.conf_msg_summary_unread);
		lastMsgContentTV = (TextView) findViewById(R.id.conf_msg_summary_content);
		msgTimeTV = (TextView) findViewById(R.id.conf_msg_summary_time);
		setOnClickListener(this);
	}

	public void initContent(Conference conf) {
		if (conf != null) {
			this.conf = conf;

			long sessionId = Message.makeSessionId(Constants2.meetingAppType, (int) conf.eventId);

			SummaryLoadTask task = new SummaryLoadTask();
			task.executeOnExecutor(ExecutorUtil.DEFAULT_EXECUTOR, sessionId);
		}
	}

	class SummaryLoadTask extends AsyncTask<Long, ReturnMessage, ReturnMessage> {

		@Override
		protected ReturnMessage doInBackground(Long... params) {
			if (params == null || params.length <= 0) {
				LogUtil.error(TAG, "doInBackground->invalid param null");
				return new ReturnMessage(101);
			}

			long sessionId = params[0];
			ReturnMessage listResult = SessionMgr.getInstance().getMsgList(sessionId, Constants2.confSummaryCodes, 0L, 0L, 0, 1);

			int[] statusList = {3};
			ReturnMessage unreadResult = SessionMgr.getInstance().getMsgCount(sessionId, Constants2.confSummaryCodes, 0L, 0L, statusList);
			publishProgress(listResult, unreadResult);
			return listResult;
		}

		@Override
		protected void onProgressUpdate(ReturnMessage... result) {
			Message lastMsg = null;
			int newCount = 0;
			if (result != null && result.length >= 2) {
				if (result[0].isSuccess()) {
					@SuppressWarnings("unchecked")
					List<Message> msgs = (List<Message>) result[0].body;
					if (msgs.size() > 0) {
						lastMsg = msgs.get(0);
					}
				}

				if (result[1].isSuccess() && result[1].body instanceof Integer) {
					newCount = ((Integer) result[1].body).intValue();
				}
			}

			initContent(lastMsg, newCount);
			super.onProgressUpdate(result);
		}
	}

	private void initContent(Message lastMsg, int newMsgNum) {
		if (lastMsg != null) {
			if (sInfo == null) {
				sInfo = new SessionInfo(lastMsg);
			} else {
				sInfo.lastMsg = lastMsg;
			}
			sInfo.newMsgNum = newMsgNum;
			lastMsgContentTV.setText(sInfo.getLastMsgDesc());

			MsgItemUtil.setUnreadCountBadgeCentered(newMsgTV, newMsgNum, true);
			msgTimeTV.setText(DateTimeUtil.formatTimeOrMonthDay(getContext(), lastMsg.timestamp));
			setVisibility(View.VISIBLE);
		} else {
			setVisibility(View.GONE);
			LogUtil.warn(TAG, "initContent->lastMsg is null");
		}
	}

	public void updateContent(Message newMessage) {
		if (newMessage == null) {
			LogUtil.info(TAG, "updateContent->invalid param lastMsg null");
			return;
		}

		int newCount = (sInfo != null) ? sInfo.newMsgNum : 0;
		// 收到自己的消息不会增加未读数
		if (!newMessage.isFromSelf()) {
			newCount += 1;
		}
		initContent(newMessage, newCount);
	}

	@Override
	@SensorsDataInstrumented
	public void onClick(View v) {
		if (this.conf == null) {
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;
		}
		sInfo.newMsgNum = 0;
		SessionManager2.getInstance().clearUnreadCount(sInfo.getChatSessionId(), Constants2.confSummaryCodes,
				4);
		Intent intent = new Intent(v.getContext(), ConfSummaryListActivity.class);
		intent.putExtra("extra_conference", this.conf);
		v.getContext().startActivity(intent);
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}
}
