/*
 * Presenter connecting an attendee screen to the remote-controller model `mModel` inherited from
 * BasePresenter. Calls from the view are passed to `mModel`, and each falls back to a fixed
 * default when there is no model. Model events arrive on one anonymous listener, which turns them
 * into view callbacks. `start` registers that listener and `stop` removes it, so the view gets
 * events only between the two calls.
 */
package com.sellelor.sdk.control.ptz.attendee;

import com.FenteFen.QSShareDefinition.ShareRemoteController.CAudioSelectorJSON;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CBoxConfigInfo;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CBoxPreviewInfo;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CBoxSMEvent;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CConfRoomInfo;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CConfUserInfo;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CPTZInfo;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CUserLoginJSON;
import com.FenteFen.RemoteControllerModel.IRemoteControllerModelListener;
import com.ZalneTia.LogCatAdapter.CLogCatAdapter;
import com.sellelor.sdk.control.QSRemoteControllerSDK;
import com.sellelor.sdk.control.core.base.BasePresenter;
import com.sellelor.sdk.control.util.CommonUtil;
import com.sellelor.sdk.control.util.StringUtils;

import java.util.ArrayList;

public class AttendeePresenter extends BasePresenter implements AttendeeContract.Presenter{
    
    private final String TAG = AttendeePresenter.class.getSimpleName();
    private final AttendeeContract.View mAttendeeView;

    private String mTaskId;


    /**
     * The view is checked for null first, then given this presenter through setPresenter so it can
     * call back into the presenter's methods.
     */
    public AttendeePresenter(AttendeeContract.View mAttendeeView) {
        CommonUtil.checkNotNull(mAttendeeView, "AttendeeContract.View cannot be null!");
        this.mAttendeeView = mAttendeeView;
        this.mAttendeeView.setPresenter(this);
    }

    /**
     * The all-mute tip is forwarded only when a model exists and the local user is the conference
     * master; for anyone else the call does nothing.
     */
    @Override
    protected void tipsAllMute() {
        if(this.mAttendeeView != null && mModel != null && mModel.selfIsConfMaster()){
            this.mAttendeeView.tipsAllMute();
        }
    }

    @Override
    public void start() {
        CLogCatAdapter.info(TAG,"start mModel is null:" + String.valueOf(mModel == null));
        if (null != mModel) {
            // The same listener instance is registered here and unregistered in stop, so the two
            // calls pair up.
            mModel.registerListener(RemoteControllerModel);
            CLogCatAdapter.info(TAG, "start isBindedToBox:" + mModel.isBindedToBox());
            // When the box is neither bound nor reconnecting, the view gets disconnected(1), the
            // same call that onConnectStatusNotify makes for status code 1.
            if(!mModel.isBindedToBox() && !mModel.isReconnectingToBox())
                mAttendeeView.disconnected(1);
        }

    }

    @Override
    public void stop() {
        CLogCatAdapter.info(TAG,"stop");
        if (null != mModel) {
            mModel.unRegisterListener(RemoteControllerModel);
        }
    }

    /**
     * With no model, nothing is sent and false is returned, as getPreviewInfo does.
     */
    @Override
    public boolean adjustBoxPreviewInfo(CBoxPreviewInfo boxPreviewInfo) {
        if(mModel != null)
            return mModel.adjustBoxPreviewInfo(boxPreviewInfo);
        return false;
    }

    /**
     * Returns the model's boolean for sending the query. The preview data comes back later in
     * onQueryBoxPreviewInfoCommandRlt, which tells the view to show it; the view then reads it
     * through previewInfo.
     */
    @Override
    public boolean getPreviewInfo() {
        if(mModel != null)
            return mModel.queryBoxPreviewInfo();
        return false;
    }

    @Override
    public long getSelfRole() {
        // Looks up the local user by getLocalUserID from the base class; with no model or no
        // matching entry the role defaults to 1.
        if(mModel != null) {
            CConfUserInfo userInfo = mModel.getConferenceUserInfo(getLocalUserID());
            if(userInfo != null)
                return userInfo.getUserRole();
        }
        return 1L;
    }

    @Override
    public boolean switchConfMode(long conferenceModel) {
        if(mModel != null) {
            return mModel.switchConfMode(conferenceModel);
        }
        return false;
    }


    @Override
    public boolean isLocalUserRoleMaster() {
        // The self ID must be positive before the lookup, so an ID of 0 or below yields false.
        if(mModel != null && mModel.getSelfUserID() > 0) {
            CConfUserInfo info = mModel.getConferenceUserInfo(mModel.getSelfUserID());
            if(info != null)
                return info.isRoleMaster();
        }
        return false;
    }

    @Override
    public CBoxPreviewInfo previewInfo() {
        // Returns null when there is no model, so callers must check the result before use.
        if(mModel != null)
            return mModel.getBoxPreviewInfoClone();
        return null;
    }


    /**
     * Most callbacks in this listener are empty; only the ones with bodies reach the view.
     */
    private IRemoteControllerModelListener RemoteControllerModel = new IRemoteControllerModelListener() {


        @Override
        public void onBoxPreviewInfoSyncNotify(CBoxPreviewInfo boxPreviewInfo) {
            // The view gets only a signal here, not the passed info, and reads current data
            // through previewInfo.
            if(mAttendeeView != null)
                mAttendeeView.boxPreviewInfoNotify();
        }

        @Override
        public void onUploadBoxLogCommandRlt(long lResult) {

        }

        @Override
        public void onQueryBoxConfigInfoCommandRlt(long lResult, CBoxConfigInfo boxConfigInfo) {

        }


        @Override
        public void onQueryRecentUploadBoxLogCommandRlt(long lResult) {

        }

        @Override
        public void onTransformPreviewRlt(long lResult, long ActualTime) {

        }

        @Override
        public void onAdjustBoxPreviewInfoCommandRlt(long lResult, CBoxPreviewInfo boxPreviewInfo) {
            // Only the result code reaches the view; the returned preview info is dropped.
            if(mAttendeeView != null)
                mAttendeeView.adjustBoxPreviewInfoNotify(lResult);
        }

        @Override
        public void onLanguageSyncRlt(long lResult) {

        }

        @Override
        public void onQueryBoxPreviewInfoCommandRlt(long lResult,CBoxPreviewInfo boxPreviewInfo) {
            CLogCatAdapter.info(TAG, "onQueryBoxPreviewInfoCommandRlt lResult:" + lResult);
            if(mAttendeeView != null)
                mAttendeeView.showPreviewInfo();
        }

        @Override
        public void onLoudSpeakerVolumeNotify(int volume) {

        }

        @Override
        public void onUserEnterConferenceNotify(ArrayList<CConfUserInfo> lstUserList) {
            if(mAttendeeView != null) {
                // Both view callbacks get the same list, enterConference first and newJoinConf
                // second.
                mAttendeeView.enterConference(lstUserList);
                mAttendeeView.newJoinConf(lstUserList);
            }
        }

        @Override
        public void onPTZInfoNotify(CPTZInfo aidisCamMgrPTZInfo) {

        }

        @Override
        public void onBoxSMEventNotify(CBoxSMEvent smEvent) {
            // A null event is ignored. The code is tested against separate conditions, so any
            // given code matches at most one of the branches below.
            if(null == smEvent)
                return;
            // 1/2: camera added/removed
            if(smEvent.getSMEvent() == 1L
                    || smEvent.getSMEvent() == 2L) {
                mAttendeeView.cameraDeviceChange(smEvent.getSMEvent() == 1L);
            }
            // 7/8: audio device added/removed
            if((smEvent.getSMEvent() == 7L)
                    ||(smEvent.getSMEvent() == 8L)){
                if(null != mAttendeeView)
                    mAttendeeView.audioDeviceChange(smEvent.getSMEvent() == 7L);
            }
            // 9: conference mode event
            if(smEvent.getSMEvent() == 9L){
                // For the master, the stored "bigModeTipsTime" counter gates the tip: mode 15
                // shows it while the counter is below 1, and mode 50 while it is below 2. For
                // example, with a counter of 1, mode 15 shows nothing and mode 50 still shows the
                // tip.
                if(mModel.selfIsConfMaster()) {
                    int bigModeTipsTime = StringUtils.getPreferencesIntValue(QSRemoteControllerSDK.getContext(), "bigModeTipsTime");
                    int confMode = (int) smEvent.getParam();
                    if( (confMode == 15) && (bigModeTipsTime < 1))
                        mAttendeeView.switchBigConfMode(confMode);
                    if( (confMode == 50) && (bigModeTipsTime < 2))
                        mAttendeeView.switchBigConfMode(confMode);
                }
                else if(!mModel.selfIsConfMaster() && !mModel.selfIsConfSpeaker()){
                    // A user who is neither master nor speaker gets the self-mute tip only when
                    // all of these hold: the event parameter is 10, the display is not packet
                    // display, the stored "selfMuteTipsTime" is 0, and the user's own audio is not
                    // open.
                    if((int)smEvent.getParam() == 10
                            && !isPacketDisplay()
                            && StringUtils.getPreferencesIntValue(QSRemoteControllerSDK.getContext(), "selfMuteTipsTime") ==0
                            && !isSelfAudioOpen())
                        AttendeePresenter.this.mAttendeeView.tipsSelfMute();
                }
            }
        }

        @Override
        public void onChangeToSpeakerNotify(CConfUserInfo lUserInfo) {

        }

        @Override
        public void onBoxConfigInfoSyncNotify(CBoxConfigInfo boxConfigInfo) {

    }

        @Override
        public void onEnterConferenceCommandRlt(long lResult,CUserLoginJSON clUserLoginJSON) {
            CLogCatAdapter.info(TAG, "onEnterConferenceCommandRlt lResult:" + lResult);

        }

        @Override
        public void onQuitConferenceNotify(CUserLoginJSON clUserLoginJSON) {
            CLogCatAdapter.info(TAG, "onQuitConferenceNotify clUserLoginJSON:");
            if(mAttendeeView != null)
                mAttendeeView.boxQuitConference(clUserLoginJSON);
        }

        @Override
        public void onConnectStatusNotify(long lStatusCode) {

            CLogCatAdapter.info(TAG, "onConnectStatusNotify lStatusCode:" + lStatusCode);
            // Status codes 1, 2, 3 and 5 are passed to disconnected unchanged, 6 leads to
            // controlKickout, and any other code is only logged.
            if ((lStatusCode == 1)||(lStatusCode == 5)
                    ||(lStatusCode == 3)
                    ||(lStatusCode == 2)
                    ) {

                mAttendeeView.disconnected(lStatusCode);
            }else if (lStatusCode == 6) {
                mAttendeeView.controlKickout();
            }
        }

        @Override
        public void onConferenceDataReadyNotify() {
            CLogCatAdapter.info(TAG, "onConferenceDataReadyNotify");

        }

        @Override
        public void onConferenceRoomInfoNotify(CConfRoomInfo confRoomInfo) {
            // The view is called only when the room info reports a mode change and the new mode
            // counts as large; a change to any other mode produces no view call.
            if(mAttendeeView != null && confRoomInfo != null && confRoomInfo.isConfModeChanged()) {
                if (confRoomInfo.isLargeConfMode(confRoomInfo.getConfMode())) {
                    // The master flag is read from the model at the time of the event, so the view
                    // can handle the master and attendee cases differently.
                    mAttendeeView.entryBigConfMode(confRoomInfo.isRecvConfig(),mModel.selfIsConfMaster());
                }
            }
        }

        @Override
        public void onConfUserInfoUpdateNotify(CConfUserInfo userInfo) {
            CLogCatAdapter.info(TAG, "onConfUserInfoUpdateNotify CConfUserInfo:");
            if(mAttendeeView != null) {
                mAttendeeView.userInfoUpdate(userInfo,false);
            }
        }

        @Override
        public void onConfUserQuitNotify(long lUserID) {
            CLogCatAdapter.info(TAG, "onConfUserQuitNotify lUserID:" + lUserID);
            if(mAttendeeView != null){
                String strName;
                boolean isConferenceMaster;
                // When the user is no longer known, the name falls back to the ID as text, for
                // example 42 gives "42", and the flag is set to true.
                CConfUserInfo userInfo = getUserInfo(lUserID);
                if(userInfo != null) {
                    strName = userInfo.getUserName();
                    isConferenceMaster = userInfo.isRoleCommon();
                }else{
                    strName = String.valueOf(lUserID);
                    isConferenceMaster = true;
                }

                // The view receives the name, the raw ID and the flag together, so it can show the
                // quit message even when the user record is already gone.
                mAttendeeView.quitConference(strName,lUserID,isConferenceMaster);
            }
        }

        @Override
        public void onSelectAudioCommandRlt(long lResult, CAudioSelectorJSON selectorJSON) {

        }

    };
}
