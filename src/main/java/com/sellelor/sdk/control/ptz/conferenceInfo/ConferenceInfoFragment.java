/*
 * Shows one conference's details and its attendee names in two panes of the same layout, one
 * visible at a time, with data read from the presenter. Once views are found, a posted task asks
 * the presenter for meeting info by the logged-in conference ID. showMeetingInfo then fills the
 * time, title, host and password fields, or on null prompts and closes the activity. Attendee
 * changes refresh the count and list half a second later on the SDK handler, and a loading dialog
 * that times out is treated like a failed fetch.
 */
package com.sellelor.sdk.control.ptz.conferenceInfo;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.FenteFen.QSShareDefinition.ShareRemoteController.CConfUserInfo;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CUserLoginJSON;
import com.ZalneTia.LogCatAdapter.CLogCatAdapter;
import com.sellelor.sdk.control.LoginInfoData;
import com.sellelor.sdk.control.QSRemoteControllerSDK;
import com.sellelor.sdk.control.R;
import com.sellelor.sdk.control.adapter.ConfInfoAttendeesAdapter;
import com.sellelor.sdk.control.common.Constants;
import com.sellelor.sdk.control.core.base.BaseFragment;
import com.sellelor.sdk.control.core.base.IPresenter;
import com.sellelor.sdk.control.util.DateUtil;
import com.sellelor.sdk.control.util.PromptUtil;
import com.sellelor.sdk.control.view.LoadingDialog;
import com.cydelix.tangnetwork.callbackBean.CbMeetingInfo;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

public class ConferenceInfoFragment extends BaseFragment implements ConferenceInfoContract.ConferenceInfoView, View.OnClickListener,
        DialogInterface.OnCancelListener, LoadingDialog.OnLoadingDialogListener {
	private static final String TAG = ConferenceInfoFragment.class.getSimpleName();

	private LinearLayout mMeetingInfoArea;
	private LinearLayout mAttendeeList;
	private TextView mTitle;
	private TextView mConfTime;
	private TextView mHostName;
	private TextView mHostPwd;
	private TextView mAttendeePwd;
	private TextView mAttendees;
	private LinearLayout mAttendeeListArea;

	private ConferenceInfoContract.IConferenceInfoPresenter mPresenter;

	private ListView mListView = null;
	ConfInfoAttendeesAdapter mAdapter = null;
	private ArrayList<String> attendees;

	public static ConferenceInfoFragment newInstance() {
		return new ConferenceInfoFragment();
	}

	/**
	 * Collects the user names of each non-null attendee entry in the presenter's map, in map
	 * iteration order; a null map gives an empty list, so callers never get null.
	 */
	private ArrayList<String> getAttendeeList() {
		ArrayList<String> members = new ArrayList<>();
		if (mPresenter.getAttendeeList() != null) {
			for (Map.Entry<Long, CConfUserInfo> entry : mPresenter.getAttendeeList().entrySet()) {
				if (entry != null) {
					CConfUserInfo user = entry.getValue();
					if (user != null) {
						members.add(user.getUserName());
					}
				}
			}
		}
		return members;
	}

	/**
	 * The count label is always updated, but the list view is touched only when it is on screen
	 * and has at least one attendee, so with zero attendees it keeps whatever it last showed. The
	 * first time the adapter is attached; later the attached adapter is emptied and refilled with
	 * the new names.
	 */
	private void refresh() {
		attendees = getAttendeeList();

		mAttendees.setText(MessageFormat.format(getString(R.string.gsdk_control_attendees), attendees.size()));
		if (mListView.isShown() && attendees.size() > 0) {
			if (mAdapter == null) {
				mAdapter = new ConfInfoAttendeesAdapter(getActivity(), attendees);
			}
			ArrayAdapter arrayAdapter = (ArrayAdapter) mListView.getAdapter();
			if (arrayAdapter != null) {
				arrayAdapter.clear();
				arrayAdapter.addAll(attendees);//flush online attendee.
				arrayAdapter.notifyDataSetChanged();
			}else {
				mListView.setAdapter(mAdapter);
			}
		}
	}

	@Override
	public void setPresenter(ConferenceInfoContract.IConferenceInfoPresenter presenter) {
		mPresenter = presenter;
	}

	@Override
	protected BaseFragment.TOOL_BAR_TYPE getToolBar() {
		return TOOL_BAR_TYPE.COMMON_TOOL_BAR;
	}

	@Override
	protected int getMode() {
		return 2;
	}

	@Override
	protected void onBackKeyClick() {

	}

	@Override
	protected void onRightButtonClick() {

	}

	@Override
	protected String getTitle() {
		return getString(R.string.gsdk_control_conf_detail_info);
	}

	/**
	 * Steps back from the attendee pane to the info pane; only when the attendee pane is not shown
	 * does the button close the activity.
	 */
	@Override
	protected void onLeftBackButtonClick() {
		if (!mAttendeeListArea.isShown()) {
			getActivity().finish();
		} else {
			mMeetingInfoArea.setVisibility(View.VISIBLE);
			setTopTitle(getString(R.string.gsdk_control_conf_detail_info));
			mAttendeeListArea.setVisibility(View.GONE);
		}
	}

	@Override
	protected IPresenter getPresenter() {
		return mPresenter;
	}

	@Override
	protected View initView(LayoutInflater inflater, ViewGroup container) {
		return inflater.inflate(R.layout.gsdk_control_fragment_meeting_info, contentFrame);
	}

	@Override
	protected void getViews(View layout) {
		mHostPwd = layout.findViewById(R.id.conference_info_host_pwd);
		mListView = layout.findViewById(R.id.listView);
		mMeetingInfoArea = layout.findViewById(R.id.meeting_info);
		mAttendeeListArea = layout.findViewById(R.id.attendee_list_area);
		mAttendeeList = layout.findViewById(R.id.attendee_list);
		mTitle = layout.findViewById(R.id.conference_info_title);
		mAttendees = layout.findViewById(R.id.attendees);
		mAttendeePwd = layout.findViewById(R.id.conference_info_attendee_pwd);
		mHostName = layout.findViewById(R.id.conference_info_host_name);
		mConfTime = layout.findViewById(R.id.conference_info_time);

		// Posting defers the request until after the current setup pass, and mPresenter must be
		// non-null by then; the conference ID comes from the LoginInfoData singleton, not from
		// this fragment's arguments.
		layout.post(new Runnable() {
			@Override
			public void run() {
				mPresenter.getMeetingInfo(LoginInfoData.getInstance().getConfID());
			}
		});

	}

	@Override
	protected void initData() {
		refresh();
	}

	@Override
	protected void setViewsValue() {
		// Both panes start hidden until showMeetingInfo reveals the info pane; the host password
		// row is shown only when the presenter reports this user as master.
		mMeetingInfoArea.setVisibility(View.GONE);
		mAttendeeListArea.setVisibility(View.GONE);
		if (!mPresenter.getSelfMaster()) {
			mHostPwd.setVisibility(View.GONE);
		} else {
			mHostPwd.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void setListeners() {
		mAttendeeList.setOnClickListener(this);
	}

	/**
	 * Kept as one instance so onDestroyView can remove any pending refresh.
	 */
	final Runnable updateOnlineRunnable = new Runnable() {
		@Override
		public void run() {
			refresh();
		}
	};

	@Override
	public void attendeeListUpdate() {
		// Each call queues its own delayed refresh; calls closer than 500 ms are not merged, so
		// several refreshes may run back to back.
		QSRemoteControllerSDK.getHandler().postDelayed(updateOnlineRunnable, 500);
	}

	@Override
	public void showMeetingInfo(CbMeetingInfo cbMeetingInfo) {
		if (cbMeetingInfo != null) {
			mMeetingInfoArea.setVisibility(View.VISIBLE);
			mAttendeeListArea.setVisibility(View.GONE);

			//时间段
			Date dateStart = DateUtil.convertStringToDate("yyyy-MM-dd HH:mm:ss", cbMeetingInfo.getData().getContents().getStartTime());
			Date dateEnd = DateUtil.convertStringToDate("yyyy-MM-dd HH:mm:ss", cbMeetingInfo.getData().getContents().getEndTime());
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(dateStart);
			// DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so the remainder maps Saturday
			// 7 to 0, Sunday 1 to 1 and Friday 6 to 6; the range check below therefore holds for
			// every value Calendar returns.
			int weekday = calendar.get(Calendar.DAY_OF_WEEK) % 7;//0-6 周六起
			CLogCatAdapter.debug(TAG, "dateStart:" + dateStart + ",dateEnd:" + dateEnd + ",weekday:" + weekday);
			if (weekday >= 0 && weekday <= 6) {
				String meetingWeek = Constants.WEEK_DAYS[weekday];
				/////meeting day
				String startDate = DateUtil.getDateTime("yyyy年MM月dd日", dateStart);
				startDate = startDate + " " + meetingWeek + " ";

				//////meeting time (the brackets are full-width characters)
				String startTime = DateUtil.getDateTime("HH:mm", dateStart);
				// With start 09:00 and end 10:30 the text ends in "（09:00-10:30）" after the date
				// and weekday.
				startDate = startDate + "（" + startTime + "-" + DateUtil.getDateTime("HH:mm", dateEnd) + "）";

				mConfTime.setText(startDate);
			}
			// The master user's name, when the presenter has that user, is used for both the title
			// and the host line; otherwise they fall back to the conference title and the host
			// name from the meeting info.
			CConfUserInfo userInfo = mPresenter.getUserInfo(mPresenter.getMasterUserID());
			if (userInfo != null) {
				mTitle.setText(userInfo.getUserName());
			} else {
				String title = cbMeetingInfo.getData().getContents().getConferenceTitle();
				mTitle.setText(title);
			}

			if (null != mPresenter && userInfo != null) {
				String userName = userInfo.getUserName();
				mHostName.setText(MessageFormat.format(getString(R.string.gsdk_control_meeting_info_host), userName));
			} else {
				mHostName.setText(MessageFormat.format(getString(R.string.gsdk_control_meeting_info_host), cbMeetingInfo.getData().getContents().getConfHostName()));
			}

			mAttendeePwd.setText(MessageFormat.format(getString(R.string.gsdk_control_meeting_info_pcode2), cbMeetingInfo.getData().getContents().getPcode2()));
			mHostPwd.setText(MessageFormat.format(getString(R.string.gsdk_control_meeting_info_pcode1), cbMeetingInfo.getData().getContents().getPcode1()));

		} else {
			// The activity closes only once this error prompt is dismissed.
			PromptUtil.prompt(getActivity(), getString(R.string.gsdk_control_get_info_failed), Integer.MAX_VALUE, new DialogInterface.OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface dialog) {
					getActivity().finish();
				}
			});
		}
	}

	@Override
	public void showDialog() {
		// The listener can be attached only if startProgressDialog left a dialog in
		// progressDialog; it routes the dialog's automatic cancel to onAutoCancel below.
		startProgressDialog(getActivity().getString(R.string.gsdk_control_get_conference_info), false);
		if (this.progressDialog != null) {
			progressDialog.setOnLoadingDialogListener(ConferenceInfoFragment.this);
		}
	}

	@Override
	public void cancelDialog() {
		stopProgressDialog();
	}

	@Override
	public void showQsAlertMessage(String title, String msg) {
		// The title argument is not used; the alert shows the message with a single
		// acknowledgement button.
		super.showAlertDialog("", msg, R.string.gsdk_control_i_know);
	}

	@Override
	public void onAutoCancel() {
		//若超时，则通知出错信息
		showMeetingInfo(null);
	}

	@Override
	public void onManualCancel() {

	}

	@Override
	public void onCancel(DialogInterface dialog) {
		//未完成界面的关闭，退出Activity返回将Activity销毁。
		getActivity().finish();
	}

	@Override
	public void enterConference(ArrayList<CConfUserInfo> users) {
		super.enterConferenceMessage(users);
	}

	@Override
	public void quitConference(String tag, long reason, boolean isReConnected) {
		super.quitConferenceMessage(tag, isReConnected);
	}

	@Override
	public void controlKickout() {
		super.controlKickOut();
	}

	@Override
	public void boxQuitConference(CUserLoginJSON cUserLoginJSON) {
		gotoPtz();
	}

	@Override
	public void disconnected(long reason) {
		// Only a ConferenceInfoActivity host is told, and it opens the PTZ screen with the reason
		// as error code; under any other host the report is dropped.
		if (getActivity() instanceof ConferenceInfoActivity) {
			((ConferenceInfoActivity) getActivity()).disconnected(reason);
		}
	}

	@Override
	public void reConnected() {
	}

	@Override
	public void audioDeviceChange(boolean isHasRemoteControl) {
		showAudioDeviceChangeTips(isHasRemoteControl);
	}

	@Override
	public void cameraDeviceChange(boolean isHasRemoteControl) {
		showCameraDeviceChangeTips(isHasRemoteControl);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, not only the first, so the presenter's start logic repeats each
		// time the fragment returns.
		mPresenter.start();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Stops a delayed refresh from running against views that no longer exist.
		QSRemoteControllerSDK.getHandler().removeCallbacks(updateOnlineRunnable);
	}

	@SensorsDataInstrumented
	@Override
	public void onClick(View view) {
		if (view == mAttendeeList) {
			// The attendee pane is made visible before refresh, because refresh fills the list
			// only while the list view is shown.
			mMeetingInfoArea.setVisibility(View.GONE);
			setTopTitle(getString(R.string.gsdk_control_attendee));
			mAttendeeListArea.setVisibility(View.VISIBLE);
			refresh();
		}
		// Reports every click to the analytics helper, not only clicks on the attendee row.
		SensorsDataAutoTrackHelper.trackViewOnClick(view);
	}
}
