/*
 * Shows the camera settings screen of a meeting. The screen has a one-row list holding the current
 * camera name, a panel for a missing or failed camera, and a button that flips the preview
 * transform. The presenter is injected through setPresenter and started on each resume. Its
 * callbacks for device change, config sync and camera fault all lead into refresh, which picks one
 * of three layouts. The rolling button reads and writes the CBoxConfigInfo that initData takes
 * from the hosting MeetingSettingActivity, so initData must run before that button is clicked.
 */
package com.sellelor.sdk.control.meetingSetting.camera;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.FenteFen.QSShareDefinition.ShareRemoteController.CBoxConfigInfo;
import com.sellelor.sdk.control.QSRemoteControllerSDK;
import com.sellelor.sdk.control.R;
import com.sellelor.sdk.control.adapter.SettingCommonAdapter;
import com.sellelor.sdk.control.bean.Setting.SettingCommonBean;
import com.sellelor.sdk.control.core.base.BaseFragment;
import com.sellelor.sdk.control.core.base.BaseSettingFragment;
import com.sellelor.sdk.control.core.base.IPresenter;
import com.sellelor.sdk.control.meetingSetting.MeetingSettingActivity;
import com.sellelor.sdk.control.meetingSetting.MeetingSettingContract;
import com.sellelor.sdk.control.util.CommonUtil;
import com.sellelor.sdk.control.util.SDKCoreEvents;
import com.sellelor.sdk.control.view.IconButton;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MeetingCameraFragment extends BaseSettingFragment implements MeetingSettingContract.View, AdapterView.OnItemClickListener {

    private ListView mCameraList;

    private LinearLayout mNoCamera;

    private LinearLayout mRollingCameraLayout;

    private IconButton mRollingCameraBtn;

    private TextView mNoCameraTips;

    private TextView mNoCameraTipsDetail;

    private ImageView mCameraAbnormal;

    private SettingCommonAdapter mSettingCameraAdapter;

    private MeetingSettingContract.Presenter mMettingSettingPresenter = null;

    /**
     * Config object fetched from the hosting activity; its transform value is the state the
     * rolling button toggles, and it is written only after the presenter accepts a change.
     */
    private CBoxConfigInfo mClBoxConfigInfo;

    /**
     * The arguments bundle is empty; the fragment takes no parameters.
     */
    public static MeetingCameraFragment newInstance() {
        Bundle args = new Bundle();
        MeetingCameraFragment fragment = new MeetingCameraFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getMode() {
        return 0;
    }

    @Override
    protected BaseFragment.TOOL_BAR_TYPE getToolBar() {
        return BaseFragment.TOOL_BAR_TYPE.COMMON_TOOL_BAR;
    }

    @Override
    protected String getTitle() {
        return QSRemoteControllerSDK.getContext().getString(R.string.gsdk_control_setting_video);
    }

    @Override
    protected IPresenter getPresenter() {
        return mMettingSettingPresenter;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup superView) {
        // Inflating into contentFrame attaches the layout to that container, so the returned view
        // is contentFrame itself, not the layout's own root.
        return inflater.inflate(R.layout.gsdk_control_fragment_setting_camera, contentFrame);
    }

    @Override
    protected void getViews(View view) {
        // On a null view this returns early and leaves every view field null.
        if (view == null) {
            return;
        }

        mCameraList = (ListView) view.findViewById(R.id.speaker_list);
        mNoCamera = (LinearLayout) view.findViewById(R.id.no_camera);
        mRollingCameraLayout = (LinearLayout) view.findViewById(R.id.rolling_camera_layout);
        mRollingCameraBtn = (IconButton) view.findViewById(R.id.rolling_camera_btn);
        mNoCameraTips = (TextView) view.findViewById(R.id.no_camera_tips);
        mNoCameraTipsDetail = (TextView) view.findViewById(R.id.no_camera_tips_detail);
        mCameraAbnormal = (ImageView) view.findViewById(R.id.camera_abnormal);
    }

    @Override
    protected void setViewsValue() {
        refresh();
    }

    @Override
    protected void onBackKeyClick() {
        // Posts the same event as the toolbar back arrow, so both exits close the menu the same
        // way; the mic screen posts 3 instead of 2.
        EventBus.getDefault().post(new SDKCoreEvents.CloseMenuEvent(2));
    }

    @Override
    protected void onLeftBackButtonClick() {
        EventBus.getDefault().post(new SDKCoreEvents.CloseMenuEvent(2));
    }

    @Override
    protected void onRightButtonClick() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter stays null until setPresenter runs, so a resume before that skips start
        // instead of failing.
        if (mMettingSettingPresenter != null) {
            mMettingSettingPresenter.start();
        }
    }

    @Override
    public void initData() {
        // Only one entry, id 0, is ever built, with its title from getCameraDeviceName; selecting
        // id 0 marks that single row as the active camera.
        List<SettingCommonBean> data = new ArrayList();
        SettingCommonBean bean = new SettingCommonBean();
        bean.id = 0;
        bean.title = getCameraDeviceName();
        data.add(bean);
        mSettingCameraAdapter = new SettingCommonAdapter(getActivity(), data);
        mSettingCameraAdapter.setSelectedID(0);
        mCameraList.setAdapter(mSettingCameraAdapter);
        // The cast assumes the host is MeetingSettingActivity; any other host throws
        // ClassCastException here.
        mClBoxConfigInfo = ((MeetingSettingActivity) getActivity()).getBoxConfigInfo();
    }

    @Override
    protected void setListeners() {
        mCameraList.setOnItemClickListener(this);
        mRollingCameraBtn.setOnClickListener(new View.OnClickListener() {

            // Each click asks for the opposite transform (0 becomes 1, any other value becomes 0)
            // and stores it locally only when transFromPreview returns true. A rejected request
            // therefore leaves the stored value unchanged, and the next click retries the same
            // target.
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // toggle the preview transform between 0 and 1
                if (0 == mClBoxConfigInfo.getM_clTransForm()) {
                    if (mMettingSettingPresenter.transFromPreview(1)) {
                        mClBoxConfigInfo.setM_clTransForm(1);
                    }
                } else {
                    if (mMettingSettingPresenter.transFromPreview(0)) {
                        mClBoxConfigInfo.setM_clTransForm(0);
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // With a single-row list, position 0 maps to id 0, so a click re-marks the same row and
        // redraws it.
        SettingCommonBean bean = mSettingCameraAdapter.getItem(position);
        mSettingCameraAdapter.setSelectedID(bean.id);
        mSettingCameraAdapter.notifyDataSetChanged();
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }

    @Override
    public void setPresenter(MeetingSettingContract.Presenter presenter) {
        // A null presenter is rejected before it is stored.
        CommonUtil.checkNotNull(presenter);
        mMettingSettingPresenter = presenter;
    }

    private void refresh() {
        // isNoCamera is tested first, so a missing camera takes precedence over the abnormal
        // state. The rolling control shows only when the camera is present and healthy. Both fault
        // cases reuse the same panel and only swap its two texts and the abnormal icon.
        if (isNoCamera()) {
            mCameraList.setVisibility(View.GONE);
            mNoCamera.setVisibility(View.VISIBLE);
            mCameraAbnormal.setVisibility(View.GONE);
            mNoCameraTipsDetail.setText(R.string.gsdk_control_no_connect_camera_device_prompt);
            mNoCameraTips.setText(R.string.gsdk_control_no_connect_camera_device);
            mRollingCameraLayout.setVisibility(View.GONE);
        } else {
            if (isCameraAbnormal()) {
                mCameraList.setVisibility(View.GONE);
                mNoCamera.setVisibility(View.VISIBLE);
                mNoCameraTipsDetail.setText(R.string.gsdk_control_replace_the_camera);
                mNoCameraTips.setText(R.string.gsdk_control_camera_failure);
                mCameraAbnormal.setVisibility(View.VISIBLE);
                mRollingCameraLayout.setVisibility(View.GONE);
            } else {
                mCameraAbnormal.setVisibility(View.GONE);
                mCameraList.setVisibility(View.VISIBLE);
                mNoCamera.setVisibility(View.GONE);
                mRollingCameraLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void disconnected(long boxId) {
        disConnectedBox(boxId);
    }

    @Override
    public void controlKickout() {
        super.controlKickOut();
    }

    @Override
    public void reConnected() {
    }

    @Override
    public void audioDeviceChange(boolean isChange) {
        showAudioDeviceChangeTips(isChange);
    }

    @Override
    public void cameraDeviceChange(boolean isChange) {
        showCameraDeviceChangeTips(isChange);
        // The change tip is shown either way, but the layout is recomputed only on a real change.
        if (isChange) {
            refresh();
        }
    }

    @Override
    public void recentUploadBoxState(long ret) {
    }

    @Override
    public void updateBoxConfigInfo(CBoxConfigInfo configInfo) {
        // Only syncs that include camera data trigger a redraw. The incoming configInfo is not
        // stored, so mClBoxConfigInfo keeps the object fetched in initData.
        if (configInfo.isSyncCamera()) {
            refresh();
        }
    }

    @Override
    public void cameraAbnormal() {
        // Base handling runs first, then refresh lets isCameraAbnormal switch the screen to the
        // failure panel.
        super.cameraAbnormal();
        refresh();
    }

    @Override
    public void finishPlayRecord() {

    }

}
