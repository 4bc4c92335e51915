/*
 * Builds the top-level meeting settings list. initData puts six SettingBaseBean rows (box,
 * account, speaker, microphone, camera, resolution) into three groups of an ExpandableListView and
 * expands every group. Each row's status text and error flag come from BaseSettingFragment
 * helpers. Group taps are swallowed, and a row tap posts an OpenMenuEvent whose number is the
 * row's id. Presenter callbacks either rebuild the whole list (camera sync, camera fault) or patch
 * the speaker, microphone and camera rows in place from a CBoxConfigInfo. The left back button
 * finishes the hosting activity with RESULT_OK.
 */
package com.sellelor.sdk.control.meetingSetting.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.FenteFen.QSShareDefinition.ShareRemoteController.CBoxConfigInfo;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CConfUserInfo;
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

public class MeetingBaseFragment extends BaseSettingFragment implements MeetingSettingContract.View, ExpandableListView.OnGroupClickListener, ExpandableListView.OnChildClickListener
{
    /**
     * Rows given to the adapter. Each initData call replaces this list, and changeBoxConfigInfo
     * edits its beans in place, found by id.
     */
    private List<SettingBaseBean> mDatas = null;
    private ExpandableListView mSetting;
    private MeetingSettingAdapter mMeetingSettingAdapter;

    /**
     * Assigned through setPresenter after CommonUtil.checkNotNull; onResume starts it only when it
     * is set.
     */
    private MeetingSettingContract.Presenter mMettingSettingPresenter;

    @Override
    protected String getTitle()
    {
        return QSRemoteControllerSDK.getContext().getString(R.string.gsdk_control_setting);
    }

    @Override
    protected BaseFragment.TOOL_BAR_TYPE getToolBar()
    {
        return BaseFragment.TOOL_BAR_TYPE.COMMON_TOOL_BAR;
    }

    @Override
    protected int getMode()
    {
        return 2;
    }

    @Override
    protected void getViews(View contentView)
    {
        if (contentView == null)
        {
            return;
        }
        mSetting = (ExpandableListView) contentView.findViewById(R.id.setting_list);

    }

    @Override
    protected void setViewsValue()
    {

    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container)
    {
        View view = inflater.inflate(R.layout.gsdk_control_fragment_meeting_setting_base, contentFrame, true);
        return view;
    }

    @Override
    protected void initData()
    {
        // Hides the default expand arrow; every group is expanded below and group taps are
        // consumed, so the list stays fully open.
        mSetting.setGroupIndicator(null);
        // A new list and adapter are built on each call. Repeated calls from cameraDeviceChange
        // and cameraAbnormal therefore replace the rows instead of appending duplicates.
        mDatas = new ArrayList<>();
        SettingBaseBean boxSetting = new SettingBaseBean();
        boxSetting.iconResourceId = R.drawable.gsdk_control_setting_box;
        boxSetting.title = QSRemoteControllerSDK.getContext().getString(R.string.gsdk_control_setting_box);
        // id is the key used by onChildClick and changeBoxConfigInfo. groudId takes the values 0,
        // 1 and 2 in this method, one per entry of groupDataList.
        boxSetting.id = 0;
        boxSetting.groudId = 0;
        mDatas.add(boxSetting);

        SettingBaseBean accountSetting = new SettingBaseBean();
        accountSetting.iconResourceId = R.drawable.gsdk_control_setting_user;
        accountSetting.title = QSRemoteControllerSDK.getContext().getString(R.string.gsdk_control_setting_account);
        accountSetting.groudId = 0;
        accountSetting.detailTitle = getAccountTips();
        // The account row's detail is flagged as an error when isAccountLessThanThirtyDay() is
        // true.
        accountSetting.isDetailTitleHaveError = isAccountLessThanThirtyDay();
        accountSetting.id = 1;
        mDatas.add(accountSetting);

        SettingBaseBean audioPlaySetting = new SettingBaseBean();
        audioPlaySetting.iconResourceId = R.drawable.gsdk_control_setting_laba;
        audioPlaySetting.title = QSRemoteControllerSDK.getContext().getString(R.string.gsdk_control_setting_speaker);
        audioPlaySetting.groudId = 1;
        audioPlaySetting.detailTitle = getAudioOutputDeviceName();
        audioPlaySetting.isDetailTitleHaveError = isNoAudioOutput();
        audioPlaySetting.id = 2;
        mDatas.add(audioPlaySetting);

        SettingBaseBean audioRecSetting = new SettingBaseBean();
        audioRecSetting.iconResourceId = R.drawable.gsdk_control_setting_mic;
        audioRecSetting.title = QSRemoteControllerSDK.getContext().getString(R.string.gsdk_control_setting_mic);
        audioRecSetting.groudId = 1;
        audioRecSetting.detailTitle = getAudioInputDeviceName();
        audioRecSetting.isDetailTitleHaveError = isNoAudioInput();
        audioRecSetting.id = 3;
        mDatas.add(audioRecSetting);

        SettingBaseBean videoRecSetting = new SettingBaseBean();
        videoRecSetting.iconResourceId = R.drawable.gsdk_control_setting_camera;
        videoRecSetting.title = QSRemoteControllerSDK.getContext().getString(R.string.gsdk_control_setting_video);
        videoRecSetting.groudId = 1;
        videoRecSetting.detailTitle = getCameraDeviceName();
        videoRecSetting.isDetailTitleHaveError = isCameraAbnormal();
        videoRecSetting.id = 4;
        mDatas.add(videoRecSetting);

        SettingBaseBean resolutionSetting = new SettingBaseBean();
        resolutionSetting.iconResourceId = R.drawable.gsdk_control_setting_resolution;
        resolutionSetting.title = QSRemoteControllerSDK.getContext().getString(R.string.gsdk_control_setting_video_resolution);
        resolutionSetting.groudId = 2;
        // The resolution row sets no error flag, so the bean keeps its default for that field.
        resolutionSetting.detailTitle = getResolutionName();
        resolutionSetting.id = 5;
        mDatas.add(resolutionSetting);
        List<String> groupDataList = new ArrayList<>();

        // Three empty titles, one per groudId value, so the groups have no header text.
        groupDataList.add("");
        groupDataList.add("");
        groupDataList.add("");
        mMeetingSettingAdapter = new MeetingSettingAdapter(getActivity(), mDatas, groupDataList);
        mSetting.setAdapter(mMeetingSettingAdapter);
        mMeetingSettingAdapter.notifyDataSetChanged();
        expandGroup();
    }

    private void expandGroup()
    {
        // Right after setAdapter every group is collapsed, so getCount equals the number of groups
        // (3 here). The bound is read once, before the loop, so expanding groups inside the loop
        // does not change it.
        int groupCount = mSetting.getCount();
        for (int i = 0; i < groupCount; i++)
        {
            mSetting.expandGroup(i);
        }
    }

    @Override
    protected void setListeners()
    {
        mSetting.setOnGroupClickListener(this);
        mSetting.setOnChildClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id)
    {
        // 不可以点击
        SensorsDataAutoTrackHelper.trackExpandableListViewOnGroupClick(parent, v, groupPosition);
        // Returning true consumes the tap, so a group cannot be collapsed by touch.
        return true;
    }

    @Override
    @SensorsDataInstrumented
    public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition,
            long l)
    {
        // The bean's id is used unchanged as the menu number, so each id from 0 to 5 opens the
        // menu with the same number. A null bean or any other id posts nothing.
        SettingBaseBean base = mMeetingSettingAdapter.getChild(groupPosition, childPosition);
        if (base != null)
        {
            switch (base.id)
            {
                case 0:
                    EventBus.getDefault().post(new SDKCoreEvents.OpenMenuEvent(0));
                    break;
                case 1:
                    EventBus.getDefault().post(new SDKCoreEvents.OpenMenuEvent(1));
                    break;
                case 2:
                    EventBus.getDefault().post(new SDKCoreEvents.OpenMenuEvent(2));
                    break;
                case 3:
                    EventBus.getDefault().post(new SDKCoreEvents.OpenMenuEvent(3));
                    break;
                case 4:
                    EventBus.getDefault().post(new SDKCoreEvents.OpenMenuEvent(4));
                    break;
                case 5:
                    EventBus.getDefault().post(new SDKCoreEvents.OpenMenuEvent(5));
                    break;

                default:
                    break;
            }

        }
        SensorsDataAutoTrackHelper.trackExpandableListViewOnChildClick(expandableListView, view, groupPosition, childPosition);
        // Returning false leaves the click unconsumed.
        return false;
    }

    /**
     * Hardware back does nothing on this page; only the left toolbar button leaves it.
     */
    @Override
    protected void onBackKeyClick()
    {
    }

    @Override
    protected void onLeftBackButtonClick()
    {
        // Adds FLAG_ACTIVITY_NO_USER_ACTION to the result intent and finishes the activity with
        // RESULT_OK, which needs the fragment to be attached.
        Intent it = new Intent();
        it.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
        getActivity().setResult(Activity.RESULT_OK, it);
        getActivity().finish();

    }

    @Override
    protected void onRightButtonClick()
    {

    }

    @Override
    public void setPresenter(MeetingSettingContract.Presenter presenter)
    {
        CommonUtil.checkNotNull(presenter);
        mMettingSettingPresenter = presenter;
    }

    @Override
    protected IPresenter getPresenter()
    {
        return mMettingSettingPresenter;
    }

    @Override
    public void cameraDeviceChange(boolean isSyncDevice)
    {
        showCameraDeviceChangeTips(isSyncDevice);
        // Only a synced camera change rebuilds the list, so the camera row reads its device name
        // and status again. An unsynced change only shows the tip.
        if (isSyncDevice)
        {
            initData();
        }
    }

    @Override
    public void audioDeviceChange(boolean isSyncDevice)
    {
        // Audio changes only show a tip here; the speaker and microphone rows are updated through
        // updateBoxConfigInfo instead.
        showAudioDeviceChangeTips(isSyncDevice);
    }

    @Override
    public void disconnected(long boxID)
    {
        disConnectedBox(boxID);
    }

    @Override
    public void reConnected()
    {
    }

    @Override
    public void enterConference(ArrayList<CConfUserInfo> participants)
    {
        enterConferenceMessage(participants);
    }

    @Override
    public void quitConference(String boxName, long boxID, boolean hasBoxInfo)
    {
        quitConferenceMessage(boxName, hasBoxInfo);
    }
    
    @Override
    public void finishPlayRecord() {
        
    }

    @Override
    public void updateBoxConfigInfo(CBoxConfigInfo boxConfig)
    {
        updateBoxConfig(boxConfig);
    }

    private void updateBoxConfig(CBoxConfigInfo boxConfigInfo)
    {
        // A null config is ignored. Each set sync flag patches its row by id (3 microphone, 2
        // speaker, 4 camera), and the adapter is notified only if at least one row changed. For
        // example, with only isSyncCamera() true, only row 4 changes.
        if (boxConfigInfo != null)
        {
            boolean isRefresh = false;
            if (boxConfigInfo.isSyncAudioInput())
            {
                changeBoxConfigInfo(3, boxConfigInfo);
                isRefresh = true;
            }
            if (boxConfigInfo.isSyncAudioOutput())
            {
                changeBoxConfigInfo(2, boxConfigInfo);
                isRefresh = true;
            }
            if (boxConfigInfo.isSyncCamera())
            {
                changeBoxConfigInfo(4, boxConfigInfo);
                isRefresh = true;
            }
            if (isRefresh)
            {
                mMeetingSettingAdapter.notifyDataSetChanged();
            }
        }
    }

    private void changeBoxConfigInfo(int id, CBoxConfigInfo boxConfig)
    {
        // The loop stops at the first bean with a matching id; initData gives each id to exactly
        // one row.
        for (SettingBaseBean bean : mDatas)
        {
            if (bean != null && bean.id == id && boxConfig != null)
            {
                if (id == 3)
                {
                    bean.detailTitle = boxConfig.getAudioInput();
                    // An empty or null audio name marks the row as an error, and that name is
                    // shown as it is.
                    bean.isDetailTitleHaveError = TextUtils.isEmpty(boxConfig.getAudioInput());
                }
                if (id == 2)
                {
                    bean.detailTitle = boxConfig.getAudioOutput();
                    bean.isDetailTitleHaveError = TextUtils.isEmpty(boxConfig.getAudioOutput());
                }
                if (id == 4)
                {
                    // An empty camera name is replaced by the not-connected text. The error flag
                    // depends only on isQSCamera(), so a named camera that fails that check is
                    // still flagged.
                    if (TextUtils.isEmpty(boxConfig.getCamera()))
                    {
                        bean.detailTitle = getActivity().getString(R.string.gsdk_control_not_connected);
                    }
                    else
                    {
                        bean.detailTitle = boxConfig.getCamera();
                    }
                    bean.isDetailTitleHaveError = !boxConfig.isQSCamera();
                }
                break;
            }
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        if (mMettingSettingPresenter != null)
        {
            mMettingSettingPresenter.start();
        }
    }

    @Override
    public void controlKickout()
    {
        super.controlKickOut();
    }

    @Override
    public void cameraAbnormal()
    {
        // After the base handling, rebuilds the list so the camera row's error flag is read again
        // from isCameraAbnormal().
        super.cameraAbnormal();
        initData();

    }

    /**
     * Builds the fragment with an empty argument bundle, since this class reads no arguments.
     */
    public static MeetingBaseFragment newInstance()
    {
        Bundle args = new Bundle();

        MeetingBaseFragment fragment = new MeetingBaseFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
