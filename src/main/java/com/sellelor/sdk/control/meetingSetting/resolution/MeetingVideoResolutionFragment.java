/*
 * Lets the user choose between two video resolution rows and asks the meeting-settings presenter
 * to switch to the chosen one. initData builds the two-row list and marks the row that matches
 * getResolution(). onItemClick stores the tapped bean in mVideoResolutionBean, shows a progress
 * dialog and calls the presenter. The presenter reports back through switchResolutionResult, which
 * closes the dialog, corrects the selection and prompts with the outcome. The presenter arrives
 * through setPresenter and is started in onResume once set, and back navigation posts a
 * CloseMenuEvent on the EventBus instead of closing the fragment itself.
 */
package com.sellelor.sdk.control.meetingSetting.resolution;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.FenteFen.QSShareDefinition.ShareRemoteController.CBoxConfigInfo;
import com.ZalneTia.LogCatAdapter.CLogCatAdapter;
import com.sellelor.sdk.control.QSRemoteControllerSDK;
import com.sellelor.sdk.control.R;
import com.sellelor.sdk.control.adapter.SettingCommonAdapter;
import com.sellelor.sdk.control.bean.Setting.SettingCommonBean;
import com.sellelor.sdk.control.core.base.BaseFragment;
import com.sellelor.sdk.control.core.base.BaseSettingFragment;
import com.sellelor.sdk.control.core.base.IPresenter;
import com.sellelor.sdk.control.meetingSetting.MeetingSettingContract;
import com.sellelor.sdk.control.util.CommonUtil;
import com.sellelor.sdk.control.util.PromptUtil;
import com.sellelor.sdk.control.util.SDKCoreEvents;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class MeetingVideoResolutionFragment extends BaseSettingFragment implements
        MeetingSettingContract.View, AdapterView.OnItemClickListener {

    private static final String TAG = "MeetingVideoResolutionFragment";

    private ListView mCameraList;
    private SettingCommonAdapter mSettingVideoResolutionAdapter;
    /**
     * Set only in onItemClick and read by showSwitchResolutionResult for result codes 4 and 5, so
     * those codes need a prior tap to have a bean to report.
     */
    private SettingCommonBean mVideoResolutionBean;
    /**
     * Set only through setPresenter; getPresenter, onResume and switchResolution all read it.
     */
    private MeetingSettingContract.Presenter mMettingSettingPresenter;

    public MeetingVideoResolutionFragment() {
    }

    @Override
    protected int getMode() {
        return 0;
    }

    /**
     * Builds the fragment with an empty arguments Bundle; this class reads no arguments from it.
     */
    public static MeetingVideoResolutionFragment newInstance() {
        Bundle bundle = new Bundle();
        MeetingVideoResolutionFragment settingFragment = new MeetingVideoResolutionFragment();
        settingFragment.setArguments(bundle);
        return settingFragment;
    }

    @Override
    protected String getTitle() {
        return QSRemoteControllerSDK.getContext().getString(R.string.gsdk_control_setting_video_resolution);
    }

    @Override
    protected TOOL_BAR_TYPE getToolBar() {
        return BaseFragment.TOOL_BAR_TYPE.COMMON_TOOL_BAR;
    }

    @Override
    protected void setViewsValue() {

    }

    @Override
    protected IPresenter getPresenter() {
        return mMettingSettingPresenter;
    }

    @Override
    protected void setListeners() {
        mCameraList.setOnItemClickListener(this);
    }

    @Override
    protected void getViews(View rootView) {
        // A null root skips the lookup and leaves mCameraList unset.
        if (rootView == null) {
            return;
        }
        mCameraList = (ListView) rootView.findViewById(R.id.speaker_list);
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        // Inflates straight into the base class's contentFrame, and with a non-null parent inflate
        // returns that parent, so getViews searches inside contentFrame.
        View rootView = inflater.inflate(R.layout.gsdk_control_fragment_setting_camera, contentFrame);
        return rootView;
    }

    @Override
    protected void onLeftBackButtonClick() {
        // Closing is left to whoever handles CloseMenuEvent; onBackKeyClick posts the same event,
        // so both exits behave alike.
        EventBus.getDefault()
                .post(new SDKCoreEvents.CloseMenuEvent(2));
    }

    @Override
    protected void onRightButtonClick() {

    }

    @Override
    protected void onBackKeyClick() {
        EventBus.getDefault()
                .post(new SDKCoreEvents.CloseMenuEvent(2));
    }

    @Override
    protected void initData() {
        // Rows are ordered standard first (id 1, position 0) and then high (id 0, position 1), so
        // a row's position is 1 minus its bean id.
        List<SettingCommonBean> list = new ArrayList<SettingCommonBean>();
        SettingCommonBean bean1 = new SettingCommonBean();
        bean1.id = 1;
        // MessageFormat fills the localized label's argument with the text getVideoString returns
        // for that resolution id.
        bean1.title = MessageFormat.format(
                QSRemoteControllerSDK.getContext().getString(R.string.gsdk_control_standard_definition),
                CBoxConfigInfo.CVideoResolutionType.getVideoString(1));
        list.add(bean1);
        SettingCommonBean bean = new SettingCommonBean();
        bean.id = 0;
        bean.title = MessageFormat.format(
                QSRemoteControllerSDK.getContext().getString(R.string.gsdk_control_high_definition),
                CBoxConfigInfo.CVideoResolutionType.getVideoString(0));
        list.add(bean);

        mSettingVideoResolutionAdapter = new SettingCommonAdapter(getActivity(), list);
        // Maps the current resolution to its row: a getResolution() of 0 selects position 1
        // (high), and any other value selects position 0 (standard).
        int currentResolutionPosition = 0;
        if (getResolution() == 0) {
            currentResolutionPosition = 1;
        }
        mSettingVideoResolutionAdapter.setSelectedID(currentResolutionPosition);
        mCameraList.setAdapter(mSettingVideoResolutionAdapter);
    }

    /**
     * Only forwards the id; the outcome comes back through switchResolutionResult.
     */
    private void switchResolution(int id) {
        mMettingSettingPresenter.switchResolution(id);
    }

    @Override
    public void finishPlayRecord() {

    }

    @Override
    public void audioDeviceChange(boolean isSwitch) {
        showAudioDeviceChangeTips(isSwitch);
    }

    @Override
    public void cameraDeviceChange(boolean isSwitch) {
        showCameraDeviceChangeTips(isSwitch);
    }

    @Override
    public void disconnected(long reason) {
        disConnectedBox(reason);
    }

    @Override
    public void reConnected() {
    }

    @Override
    public void controlKickout() {
        super.controlKickOut();
    }

    @Override
    public void recentUploadBoxState(long state) {

    }

    @Override
    public void updateBoxConfigInfo(CBoxConfigInfo boxConfigInfo) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Guards against onResume running before setPresenter has supplied a presenter.
        if(mMettingSettingPresenter!=null){
            mMettingSettingPresenter.start();
        }

    }


    /**
     * Code 4 selects the tapped row and prompts success, code 5 selects the other row and prompts
     * failure, and any other code only closes the progress dialog. Example: after tapping high (id
     * 0), code 4 selects position 1, while code 5 selects position 0, the standard row.
     */
    public void showSwitchResolutionResult(long isSuccess) {
        stopProgressDialog();
        String message = null;
        if (4L == isSuccess) {
            mSettingVideoResolutionAdapter.setSelectedID(mVideoResolutionBean.id == 0 ? 1 : 0);
            mSettingVideoResolutionAdapter.notifyDataSetChanged();
            message = MessageFormat.format(
                    QSRemoteControllerSDK.getContext().getString(R.string.gsdk_control_switch_resolution_success),
                    mVideoResolutionBean.title);
        } else if (5L == isSuccess) {
            mSettingVideoResolutionAdapter.setSelectedID(mVideoResolutionBean.id == 0 ? 0 : 1);
            mSettingVideoResolutionAdapter.notifyDataSetChanged();
            message = MessageFormat.format(
                    QSRemoteControllerSDK.getContext().getString(R.string.gsdk_control_switch_resolution_failed),
                    mVideoResolutionBean.title);
        }

        if (message != null) {
            PromptUtil.prompt(getActivity(), message, Integer.MAX_VALUE, null);
        }
    }

    @Override
    public void switchResolutionResult(long isSuccess) {
        showSwitchResolutionResult(isSuccess);
    }

    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
        // The current row is recomputed from getResolution() on every tap instead of being read
        // from the adapter, so the check follows the resolution the base class reports.
        int currentResolutionPosition = 0;
        if (getResolution() == 0) {
            currentResolutionPosition = 1;
        }

        CLogCatAdapter.debug(TAG, "mCurrentResolutionPosition =" + currentResolutionPosition + ",position =" + position);
        // Tapping the row that is already active only records the analytics event, so no redundant
        // switch is requested.
        if (position == currentResolutionPosition) {
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            return;
        }
        mVideoResolutionBean = mSettingVideoResolutionAdapter.getItem(position);
        String message = MessageFormat.format(
                QSRemoteControllerSDK.getContext().getString(R.string.gsdk_control_switching_resolution_success),
                mVideoResolutionBean.title);
        // The dialog stays up until showSwitchResolutionResult calls stopProgressDialog.
        startProgressDialog(message, false);
        switchResolution(mVideoResolutionBean.id);
        // This path tracks the tap after the switch request, and the early-return path tracks it
        // before returning, so each tap is tracked once.
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }

    @Override
    public void setPresenter(MeetingSettingContract.Presenter presenter) {
        // CommonUtil.checkNotNull screens the presenter here, before switchResolution and
        // getPresenter come to rely on it.
        CommonUtil.checkNotNull(presenter);
        mMettingSettingPresenter = presenter;
    }
}
