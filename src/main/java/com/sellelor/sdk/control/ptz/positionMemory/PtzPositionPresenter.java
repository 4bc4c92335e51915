/*
 * Links a PTZ position view to the remote-controller model (mModel), so the view can list, save,
 * reset and recall camera positions. The constructor binds this presenter to the view. start()
 * registers a listener with mModel and stop() removes it, so position updates reach the view only
 * between those calls. The listener reacts only to PTZ info notifications and forwards their
 * position list to the view. Commands are built as strings by CCameraCtrlCmdWrapper and sent
 * through mModel.controlPTZ.
 */
package com.sellelor.sdk.control.ptz.positionMemory;

import com.FenteFen.QSShareDefinition.ShareRemoteController.CAudioSelectorJSON;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CBoxConfigInfo;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CBoxPreviewInfo;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CBoxSMEvent;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CCameraCtrlCmdWrapper;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CConfRoomInfo;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CConfUserInfo;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CPTZInfo;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CPtzPositionInfo;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CUserLoginJSON;
import com.FenteFen.RemoteControllerModel.IRemoteControllerModelListener;
import com.ZalneTia.LogCatAdapter.CLogCatAdapter;
import com.sellelor.sdk.control.core.base.BasePresenter;
import com.sellelor.sdk.control.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class PtzPositionPresenter extends BasePresenter implements PtzPositionContact.Presenter{

    private final String TAG = PtzPositionPresenter.class.getSimpleName();

    private final PtzPositionContact.View mPositionView;

    private String mTaskId;

    /**
     * The same listener instance is passed to both registerListener and unRegisterListener, so the
     * field must not be reassigned between start() and stop(). Only onPTZInfoNotify has a body.
     */
    private IRemoteControllerModelListener RemoteControllerModel = new IRemoteControllerModelListener() {
        @Override
        public void onEnterConferenceCommandRlt(long lCommandTaskId, final CUserLoginJSON userLoginRlt) {

        }

        @Override
        public void onQuitConferenceNotify(CUserLoginJSON QuitData) {

        }

        @Override
        public void onConferenceRoomInfoNotify(CConfRoomInfo confRoomInfo) {

        }

        @Override
        public void onUserEnterConferenceNotify(ArrayList<CConfUserInfo> userInfoList) {

        }

        @Override
        public void onChangeToSpeakerNotify(CConfUserInfo userInfo) {

        }

        @Override
        public void onConfUserQuitNotify(long confUserId) {

        }

        @Override
        public void onConfUserInfoUpdateNotify(CConfUserInfo confUserInfo) {

        }

        @Override
        public void onSelectAudioCommandRlt(long lCommandTaskId, CAudioSelectorJSON AudioSelector) {

        }

        @Override
        public void onConferenceDataReadyNotify() {

        }

        @Override
        public void onQueryBoxConfigInfoCommandRlt(long lCommandTaskId, CBoxConfigInfo boxConfigInfo) {

        }

        @Override
        public void onBoxConfigInfoSyncNotify(CBoxConfigInfo boxConfigInfoNotify) {

        }

        @Override
        public void onAdjustBoxPreviewInfoCommandRlt(long lCommandTaskId, CBoxPreviewInfo boxBoxPreviewInfo) {

        }

        @Override
        public void onQueryBoxPreviewInfoCommandRlt(long lCommandTaskId, CBoxPreviewInfo boxBoxPreviewInfo) {

        }

        @Override
        public void onBoxPreviewInfoSyncNotify(CBoxPreviewInfo boxBoxPreviewInfo) {

        }

        @Override
        public void onPTZInfoNotify(CPTZInfo ptzInfo) {
            CLogCatAdapter.info(TAG, "onPTZInfoNotify");
            // A null notification is logged by the line above and then ignored.
            if(ptzInfo == null)
                return;
            CLogCatAdapter.info(TAG, "onPTZInfoNotify: " + ptzInfo.toString());
            //更新镜头相关待机信息
            if(ptzInfo.getType() == 1 || ptzInfo.getType() == 2){
                if(null != mPositionView){
                    mPositionView.updateView(ptzInfo.getPositionList());
                }
            }

        }

        @Override
        public void onBoxSMEventNotify(CBoxSMEvent boxSMEvent) {

        }

        @Override
        public void onTransformPreviewRlt(long lCommandTaskId, long resultCode) {

        }

        @Override
        public void onLoudSpeakerVolumeNotify(int loudSpeakerVolume) {

        }

        @Override
        public void onConnectStatusNotify(long lStatus) {

        }

        @Override
        public void onQueryRecentUploadBoxLogCommandRlt(long result) {

        }

        @Override
        public void onUploadBoxLogCommandRlt(long iqsCode) {

        }

        @Override
        public void onLanguageSyncRlt(long lCommandTaskId) {

        }
    };


    /**
     * The view is null-checked before it is stored. setPresenter then gives the view this
     * presenter, so the view can call the methods below.
     */
    public PtzPositionPresenter(PtzPositionContact.View positionView) {
        CommonUtil.checkNotNull(positionView, "mPositionView cannot be null!");
        mPositionView = positionView;
        mPositionView.setPresenter(this);
    }

    @Override
    public void start() {
        // If mModel is null, no listener is registered and the view will never receive
        // onPTZInfoNotify updates from this presenter.
        CLogCatAdapter.info(TAG, "start mModel is null:" + String.valueOf(mModel == null));
        if(mModel != null){
            mModel.registerListener(RemoteControllerModel);
            CLogCatAdapter.info(TAG, "start isBindedToBox:" + String.valueOf(mModel.isBindedToBox()));
        }

    }

    @Override
    public void stop() {
        CLogCatAdapter.info(TAG, "stop");
        if(mModel != null){
            mModel.unRegisterListener(RemoteControllerModel);
        }
    }

    /**
     * Returns null, not an empty list, when there is no model, so callers must handle null.
     */
    @Override
    public List<CPtzPositionInfo> getPtzPositionList() {
        if (mModel != null) {
            return mModel.getPtzPositionList();
        }
        return null;
    }

    /**
     * Unlike the query methods, the three command methods use mModel without a null check, so call
     * them only while a model is present.
     */
    @Override
    public void addPtzPosition(final int index, final String alias) {
        String cmd = CCameraCtrlCmdWrapper.getNewCmd_PositionAdd(index, alias);
        mModel.controlPTZ(cmd);
    }

    @Override
    public void delPtzPosition(final int id) {
        // Deletion is sent as a position reset command for the given id.
        String cmd = CCameraCtrlCmdWrapper.getNewCmd_PositionReset(id);
        mModel.controlPTZ(cmd);
    }

    @Override
    public void callPtzPosition(int id) {
        String cmd = CCameraCtrlCmdWrapper.getNewCmd_PositionCall(id);
        mModel.controlPTZ(cmd);
    }

    /**
     * Reports false when no model is available.
     */
    @Override
    public boolean isBindedToBox() {
        if (mModel != null) {
            return mModel.isBindedToBox();
        }
        return false;
    }

}
