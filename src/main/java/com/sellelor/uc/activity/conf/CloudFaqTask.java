/*
 * Fetches one cloud FAQ record by its id off the main thread and copies its fields into the
 * conference form of the owning AddConferenceActivity. doInBackground runs the query through
 * MessageService2, and onPostExecute, on the UI thread, fills the subject, address, start date and
 * time and duration views along with the matching conference fields. When the record carries tag
 * ids, it then starts the activity's ConferenceSubmitTask with code 5. A null or unsuccessful
 * result changes nothing in the form and is only logged.
 */
package com.sellelor.uc.activity.conf;

import android.os.AsyncTask;
import android.view.View;

import com.sellelor.uc.R;
import com.sellelor.uc.api.message.MessageService2;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.DateTimeUtil;
import com.sellelor.uc.base.util.ExecutorUtil;
import com.sellelor.uc.base.util.TextHelper;
import com.sellelor.uc.biz.conf.CloudFaqBean;

import java.util.ArrayList;

class CloudFaqTask extends AsyncTask<Void, Void, ReturnMessage> {
	final AddConferenceActivity activity;
	final String faqId;

	CloudFaqTask(AddConferenceActivity addConferenceActivity, String str) {
		activity = addConferenceActivity;
		faqId = str;
	}

	@Override
	protected ReturnMessage doInBackground(Void[] params) {
		// Runs on a worker thread; whatever it returns, including null, is handed unchanged to
		// onPostExecute.
		return MessageService2.getInstance().queryCloudFaq(faqId);
	}

	@Override
	protected void onPostExecute(ReturnMessage returnMessage) {
		if (returnMessage != null && returnMessage.isSuccess()) {
			// The body of a successful reply is cast to CloudFaqBean, so the query must put that
			// type in body.
			CloudFaqBean cloudQBean = (CloudFaqBean) returnMessage.body;
			if (cloudQBean != null) {
				// A blank content leaves the subject text and the conference name as they were.
				if (!TextHelper.isNullOrBlank(cloudQBean.content)) {
					activity.subjectEt.setText(cloudQBean.content);
					activity.subjectClearBtn.setVisibility(View.GONE);
					activity.conference.confName = cloudQBean.content;
				}
				// The title is written to the address field even when it is null or empty.
				activity.addressEt.setText(cloudQBean.title);
				activity.conference.confAddressText = cloudQBean.title;
				// A createTime of 0 skips the start date and time, so conference.startTime keeps
				// its earlier value and endTime below is computed from that value.
				if (cloudQBean.createTime != 0) {
					activity.startDateEt.setText(DateTimeUtil.formatDateString(activity.context, cloudQBean.createTime, true, false));
					// The raw timestamp and a date-with-weekday text are kept as view tags so
					// other code can read them back without reparsing the field.
					activity.startDateEt.setTag(R.id.tag_conf_timestamp, Long.valueOf(cloudQBean.createTime));
					activity.startDateEt.setTag(R.id.tag_conf_starttime, DateTimeUtil.formatDateWithWeekday(activity.context, cloudQBean.createTime, '/'));
					String formatTime = DateTimeUtil.formatHourMinute(cloudQBean.createTime, false, activity.context);
					activity.startTimeEt.setText(formatTime);
					activity.startTimeEt.setTag(formatTime);

					activity.conference.startTime = cloudQBean.createTime;
					// Uses different formatting flags from the visible date text, so startDateRaw
					// can differ from what startDateEt shows.
					activity.startDateRaw = DateTimeUtil.formatDateString(activity.context, activity.conference.startTime, false, false);
				}
				int hour = 0;
				int minute = 0;
				// type holds the duration in seconds. For example, 5400 gives hour 1 and minute
				// 30, so 90 minutes is shown and endTime is the start time + 5400. A value of zero or
				// less falls back to one hour.
				if (cloudQBean.type > 0) {
					hour = cloudQBean.type / 3600;
					minute = (cloudQBean.type - hour * 3600) / 60;
					activity.conference.endTime = activity.conference.startTime + cloudQBean.type;
				}else {
					activity.conference.endTime = activity.conference.startTime + 3600;
                    hour = 1;
				}
				// Leftover seconds are dropped from the shown duration: 5430 gives hour 1 and
				// minute 30, so 90 minutes is shown, while endTime still adds the full 5430.
				activity.durationEt.setText(DateTimeUtil.formatDurationLocalized(activity.context, hour * 60 + minute));
				ArrayList<Integer> tainIds = cloudQBean.tagIds;
				if (tainIds != null && tainIds.size() > 0) {
					// The tag ids become an int array passed as the single execute argument; the
					// task runs on the shared default executor rather than AsyncTask's serial one.
					activity.new ConferenceSubmitTask(5).executeOnExecutor(ExecutorUtil.DEFAULT_EXECUTOR, new Object[]{TextHelper.listToIntArray(tainIds)});
					return;
				} else
					return;
			} else
				return;
		} else {
			// Reached for both a null reply and an unsuccessful one.
			LogUtil.error(AddConferenceActivity.TAG, "getCloudQMsgToConference request failed");
			return;
		}
	}
}
