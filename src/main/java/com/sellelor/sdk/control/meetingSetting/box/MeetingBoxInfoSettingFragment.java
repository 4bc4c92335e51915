/*
 * Shows the control app's and the box's version numbers and a log-upload row whose text, color and
 * enabled state follow two states: the box's, kept in getBoxUploadState, and the control side's,
 * read from LogUploaderManager on each redraw. At setup the row is disabled with a placeholder
 * while a posted task asks the presenter for the box's recent state, which returns through
 * recentUploadBoxState. Clicking the row resets the box state to -1 and asks for a local log
 * upload. LocalUploadEvents, received only while resumed, redraw the row once a box state arrives
 * again. Two other areas open further menus via EventBus.
 */
package com.sellelor.sdk.control.meetingSetting.box;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.FenteFen.QSShareDefinition.ShareRemoteController.CBoxConfigInfo;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CCommonErrorCode;
import com.ZalneTia.LogCatAdapter.CLogCatAdapter;
import com.ZalneTia.LogUploader.LogUploaderManager;
import com.sellelor.sdk.control.QSRemoteControllerSDK;
import com.sellelor.sdk.control.R;
import com.sellelor.sdk.control.adapter.MeetingSettingAdapter;
import com.sellelor.sdk.control.core.base.BaseFragment;
import com.sellelor.sdk.control.core.base.BaseSettingFragment;
import com.sellelor.sdk.control.core.base.IPresenter;
import com.sellelor.sdk.control.meetingSetting.MeetingSettingContract;
import com.sellelor.sdk.control.util.CommonUtil;
import com.sellelor.sdk.control.util.PackageUtils;
import com.sellelor.sdk.control.util.SDKCoreEvents;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

public class MeetingBoxInfoSettingFragment extends BaseSettingFragment implements View.OnClickListener, MeetingSettingContract.View {
    private final String TAG = MeetingBoxInfoSettingFragment.class.getSimpleName();

    private TextView mVersionPhone;                //控制端版本号
    private TextView mVersionBox;                  //主控版本号
    private TextView mUploadLog;                   //日志上报

    private MeetingSettingContract.Presenter mMettingSettingPresenter;
    MeetingSettingAdapter mMettingBoxInfoSettingAdapter;

    private LinearLayout downloadControlArea;
    private LinearLayout networkInfoArea;

    /**
     * Sentinel meaning no box upload state has arrived since creation or since the last click on
     * the upload row; onEventMainThread ignores events while getBoxUploadState holds it.
     */
    private static long NO_GET_BOX_UPLOAD_STATE = -1;
    private long getBoxUploadState = NO_GET_BOX_UPLOAD_STATE;

    /**
     * Maps the uploader's own state into the CCommonErrorCode value space, so that
     * updateUploadText can compare it against the same numbers as the box state.
     */
    private long getControlUploadState() {
        return CCommonErrorCode.convertLogUploaderErrorCode(LogUploaderManager.getUploadState());
    }

    public static MeetingBoxInfoSettingFragment newInstance() {
        Bundle args = new Bundle();
        MeetingBoxInfoSettingFragment fragment = new MeetingBoxInfoSettingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void updateEnabled(boolean enabled) {
        mUploadLog.setEnabled(enabled);
    }

    /**
     * Branches are checked in order and the first match wins, and in the first two either side is
     * enough. E.g. box 2001 with control 2000 shows upload-now and enables the row; box 0 with
     * control 2001 shows uploading and disables it; box 0 with control 0 shows success; box -1
     * with control 5 shows failure. If no branch matches, as with box -1 and control -1, the row
     * keeps its previous text, color and enabled state.
     */
    private void updateUploadText(long boxState, long controlState) {
        CLogCatAdapter.info(TAG, "updateUploadText: boxUploadState:" + boxState + ",controlUploadState:" + controlState);
        if (boxState == 2000L || controlState == 2000L) {
            //提示用户可以手动上报日志了
            mUploadLog.setText(R.string.gsdk_control_upload_now);
            mUploadLog.setTextColor(ContextCompat.getColor(getActivity(), R.color.gsdk_control_appColorPrimary));
            updateEnabled(true);
        } else if (boxState == 2001L || controlState == 2001L) {
            //用户可以查看日志上报的状态为：上报中
            mUploadLog.setText(R.string.gsdk_control_log_uploading);
            mUploadLog.setTextColor(ContextCompat.getColor(getActivity(), R.color.gsdk_control_fontGray));
            updateEnabled(false);
        } else if (boxState == 0L &&
                controlState == 0L) {
            mUploadLog.setText(R.string.gsdk_control_log_upload_suc);
            mUploadLog.setTextColor(ContextCompat.getColor(getActivity(), R.color.gsdk_control_fontGray));
            updateEnabled(true);
        } else if ((boxState > 0L && boxState < 2000L) ||
                (controlState > 0L && controlState < 2000L)) {
            mUploadLog.setText(R.string.gsdk_control_log_upload_fail);
            mUploadLog.setTextColor(ContextCompat.getColor(getActivity(), R.color.gsdk_control_fontGray));
            updateEnabled(true);
        }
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
        return QSRemoteControllerSDK.getContext().getString(R.string.gsdk_control_setting_box);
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
        downloadControlArea = (LinearLayout) view.findViewById(R.id.code_type);
        networkInfoArea = (LinearLayout) view.findViewById(R.id.network_info);
        mUploadLog = (TextView) view.findViewById(R.id.upload_log_textView);
        mVersionPhone = (TextView) view.findViewById(R.id.version_control);
        mVersionBox = (TextView) view.findViewById(R.id.version_box);
    }

    @Override
    protected void setViewsValue() {
        // Posting defers the query until after this setup call returns. The null check covers a
        // presenter that is still unset when the task runs.
        mUploadLog.post(new Runnable() {
            @Override
            public void run() {
                if (mMettingSettingPresenter == null) {
                    return;
                }
                mMettingSettingPresenter.queryRecentUploadBoxLog();
            }
        });
        // The placeholder and disabled state last until a reported state selects one of the
        // branches in updateUploadText.
        mUploadLog.setText(R.string.gsdk_control_get_upload_state);
        updateEnabled(false);
    }

    @Override
    protected void setListeners() {
        downloadControlArea.setOnClickListener(this);
        networkInfoArea.setOnClickListener(this);
        mUploadLog.setOnClickListener(this);
    }


    @Override
    protected void initData() {
        mVersionBox.setText("V" + getBoxAppVersion());
        mVersionPhone.setText("V" + PackageUtils.getVersionName(getActivity()));
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.gsdk_control_fragment_setting_box_info, contentFrame);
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
    protected void onBackKeyClick() {
        SDKCoreEvents.CloseMenuEvent closeMenuEvent = new SDKCoreEvents.CloseMenuEvent(0);
        EventBus.getDefault().post(closeMenuEvent);
    }

    @Override
    protected void onLeftBackButtonClick() {
        SDKCoreEvents.CloseMenuEvent closeMenuEvent = new SDKCoreEvents.CloseMenuEvent(0);
        EventBus.getDefault().post(closeMenuEvent);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Subscribing only while resumed keeps LocalUploadEvents from redrawing the row when the
        // fragment is not in the foreground. The isRegistered checks avoid EventBus's error on a
        // second register and skip unregistering when there is no subscription.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The presenter is started again on every resume, not only the first.
        if (mMettingSettingPresenter != null) {
            mMettingSettingPresenter.start();
        }
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Each branch posts one event. The download control area opens menu 12 and the network
        // info area opens menu 13, while the log row starts an upload.
        if (view == downloadControlArea) {
            SDKCoreEvents.OpenMenuEvent enterDownloadControl = new SDKCoreEvents.OpenMenuEvent(12);
            EventBus.getDefault().post(enterDownloadControl);
        } else if (view == networkInfoArea) {
            SDKCoreEvents.OpenMenuEvent enterDownloadControl = new SDKCoreEvents.OpenMenuEvent(13);
            EventBus.getDefault().post(enterDownloadControl);
        } else if (view == mUploadLog) {
            if (mMettingSettingPresenter != null) {
                // Clearing the box state makes onEventMainThread ignore LocalUploadEvents until
                // updateBoxUpload supplies a new value. This keeps a box state from before this
                // click off the row.
                getBoxUploadState = NO_GET_BOX_UPLOAD_STATE;
                //用户每次点击都是执行"上传本地日志"的动作
                mMettingSettingPresenter.uploadLocalLog(false);
                // The row switches to the uploading look at once, without waiting for any reported
                // state.
                mUploadLog.setText(R.string.gsdk_control_log_uploading);
                mUploadLog.setTextColor(ContextCompat.getColor(getActivity(), R.color.gsdk_control_fontGray));
                updateEnabled(false);
            }
        }
        // Analytics tracking runs for every click, including clicks on views that none of the
        // branches match.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 收到"LocalUploadEvent"后刷新日志上报状态
     */
    public void onEventMainThread(SDKCoreEvents.LocalUploadEvent uploadEvent) {
        // With no box state yet, there is nothing valid to pair with the control state, so the
        // event is dropped.
        if (getBoxUploadState == NO_GET_BOX_UPLOAD_STATE) {
            return;
        }
        updateUploadText(getBoxUploadState, getControlUploadState());
    }


    /**
     * Stores the box state and redraws at once, pairing it with the control state as it is now.
     * Any value other than -1 also lets onEventMainThread redraw on later events.
     */
    public void updateBoxUpload(long boxState) {
        getBoxUploadState = boxState;
        updateUploadText(getBoxUploadState, getControlUploadState());
    }


    @Override
    public void recentUploadBoxState(long boxUploadState) {
        updateBoxUpload(boxUploadState);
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
    public void updateBoxConfigInfo(CBoxConfigInfo configInfo) {

    }
}
