/*
 * Lists network details in a read-only expandable list: IP address, subnet mask, default gateway,
 * DNS and MAC address. initData builds five SettingBaseBean rows from inherited getters and puts
 * them under one group with an empty header. It hands both to MeetingSettingAdapter and then
 * expands that group. Group clicks are consumed so the group stays open, and its indicator is
 * hidden. Back and left-back both post a CloseMenuEvent with 13.
 */
package com.sellelor.sdk.control.meetingSetting.box;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.FenteFen.QSShareDefinition.ShareRemoteController.CBoxConfigInfo;
import com.sellelor.sdk.control.QSRemoteControllerSDK;
import com.sellelor.sdk.control.R;
import com.sellelor.sdk.control.adapter.MeetingSettingAdapter;
import com.sellelor.sdk.control.bean.Setting.SettingBaseBean;
import com.sellelor.sdk.control.core.base.BaseFragment;
import com.sellelor.sdk.control.core.base.BaseSettingFragment;
import com.sellelor.sdk.control.core.base.IPresenter;
import com.sellelor.sdk.control.meetingSetting.MeetingSettingContract;
import com.sellelor.sdk.control.util.CommonUtil;
import com.sellelor.sdk.control.util.SDKCoreEvents;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 网络信息
 */
public class MeetingNetworkInfoFragment extends BaseSettingFragment implements MeetingSettingContract.View, ExpandableListView.OnGroupClickListener {
	private ExpandableListView		mSetting;

	private MeetingSettingAdapter	mMeetingNetWorkInfoAdapter;

	private MeetingSettingContract.Presenter mMettingSettingPresenter;


	public static MeetingNetworkInfoFragment newInstance(
	) {
		Bundle args = new Bundle();
		MeetingNetworkInfoFragment fragment = new MeetingNetworkInfoFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void finishPlayRecord() {

	}
	@Override
	public void cameraDeviceChange(boolean isMuted) {
		showCameraDeviceChangeTips(isMuted);
	}
	@Override
	protected int getMode() {
		return 0;
	}

	@Override
	protected String getTitle() {
		return QSRemoteControllerSDK.getContext().getString(R.string.gsdk_control_network_info);
	}

	@Override
	protected BaseFragment.TOOL_BAR_TYPE getToolBar() {
		return BaseFragment.TOOL_BAR_TYPE.COMMON_TOOL_BAR;
	}

	@Override
	protected IPresenter getPresenter() {
		return mMettingSettingPresenter;
	}

	@Override
	protected void getViews(View view) {
		if (view == null) {
			return;
		}
		mSetting = (ExpandableListView) view.findViewById(R.id.setting_list);
	}

	@Override
	protected void setViewsValue() {

	}

	@Override
	protected void setListeners() {
		mSetting.setOnGroupClickListener(this);
	}

	/**
	 * Reads getCount once, right after setAdapter, while every group is still collapsed. At that
	 * point the flat list holds only group headers, so the count equals the group count; here that
	 * is 1, and only group 0 is expanded. Called later with groups open, the count would include
	 * child rows and exceed the group count.
	 */
	private void expandGroup() {
		int count = mSetting.getCount();
		for (int i = 0; i < count; i++) {
			mSetting.expandGroup(i);
		}
	}


	@Override
	protected void initData() {
		List<SettingBaseBean> settinglist = new ArrayList<SettingBaseBean>();
		// Every row gets groudId 0, the index of the single entry in groupList. Each row also has
		// isRighArrow false and icon id 0.
		SettingBaseBean info = new SettingBaseBean();
		info.iconResourceId = 0;
		info.title = QSRemoteControllerSDK.getContext().getString(R.string.gsdk_control_ip_address);
		info.detailTitle = getIP();
		info.isRighArrow = false;
		info.groudId = 0;
		settinglist.add(info);

		info = new SettingBaseBean();
		info.iconResourceId = 0;
		info.title = QSRemoteControllerSDK.getContext().getString(R.string.gsdk_control_subnet_mask);
		info.groudId = 0;
		info.isRighArrow = false;
		info.detailTitle = getMark();
		settinglist.add(info);

		info = new SettingBaseBean();
		info.iconResourceId = 0;
		info.title = QSRemoteControllerSDK.getContext().getString(R.string.gsdk_control_default_gateway);
		info.isRighArrow = false;
		info.groudId = 0;
		info.detailTitle = getGateway();
		settinglist.add(info);

		info = new SettingBaseBean();
		info.iconResourceId = 0;
		info.isRighArrow = false;
		info.title = QSRemoteControllerSDK.getContext().getString(R.string.gsdk_control_dns);
		info.isRighArrow = false;
		info.groudId = 0;
		info.detailTitle = getDNS();
		settinglist.add(info);

		info = new SettingBaseBean();
		info.iconResourceId = 0;
		info.title = QSRemoteControllerSDK.getContext().getString(R.string.gsdk_control_mac_address);
		info.isRighArrow = false;
		info.groudId = 0;
		info.isRighArrow = false;
		info.detailTitle = getMAC();
		settinglist.add(info);

		// A single group entry whose header is the empty string.
		List<String> groupList = new ArrayList<String>();
		groupList.add("");
		mMeetingNetWorkInfoAdapter = new MeetingSettingAdapter(getActivity(), settinglist, groupList);

		// Hiding the indicator goes with onGroupClick, which never lets the group collapse.
		mSetting.setGroupIndicator(null);
		mSetting.setAdapter(mMeetingNetWorkInfoAdapter);
		mMeetingNetWorkInfoAdapter.notifyDataSetChanged();
		expandGroup();
	}

	@Override
	protected View initView(LayoutInflater inflater, ViewGroup container) {
		return inflater.inflate(R.layout.gsdk_control_fragment_meeting_setting_base, contentFrame);

	}

	@Override
	protected void onRightButtonClick() {

	}

	@Override
	public void setPresenter(MeetingSettingContract.Presenter presenter) {
		CommonUtil.checkNotNull(presenter);
		mMettingSettingPresenter = presenter;
	}

	@Override
	public void onBackKeyClick() {
		// Posts the same 13 that the box info screen's network info area uses to open this screen.
		SDKCoreEvents.CloseMenuEvent closeMenuEvent = new SDKCoreEvents.CloseMenuEvent(13);
		EventBus.getDefault().post(closeMenuEvent);
	}

	@Override
	protected void onLeftBackButtonClick() {
		SDKCoreEvents.CloseMenuEvent closeMenuEvent = new SDKCoreEvents.CloseMenuEvent(13);
		EventBus.getDefault().post(closeMenuEvent);
	}

	@Override
	public void onResume() {
		super.onResume();
		if (mMettingSettingPresenter != null) {
			mMettingSettingPresenter.start();
		}
	}

	@SensorsDataInstrumented
	@Override
	public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
		SensorsDataAutoTrackHelper.trackExpandableListViewOnGroupClick(parent, v, groupPosition);
		// Returning true consumes the click, so ExpandableListView skips its default expand or
		// collapse and the group stays open. The analytics call above still records the click.
		return true;
	}

	@Override
	public void audioDeviceChange(boolean isMuted) {
		showAudioDeviceChangeTips(isMuted);
	}

	@Override
	public void controlKickout() {
		super.controlKickOut();
	}

	@Override
	public void disconnected(long boxId) {
		disConnectedBox(boxId);
	}

	@Override
	public void reConnected() {

	}

	@Override
	public void recentUploadBoxState(long boxUploadState) {

	}

	@Override
	public void updateBoxConfigInfo(CBoxConfigInfo configInfo) {

	}
}
