/*
 * Adapts a remote-controller model to the attendee and layout-adjust screen. It forwards the
 * view's requests, such as muting, speaker role, sync, kick-out and preview adjustment, to the
 * model. It also turns the model's listener callbacks into view updates. Each forwarding method
 * reads the inherited mModel and returns false, 0 or null when it is absent. start() registers the
 * listener and stop() unregisters the same instance, so callbacks reach the view only between
 * those two calls.
 */
package com.sellelor.sdk.control.ptz.layoutAttendee;

import com.FenteFen.QSShareDefinition.ShareRemoteController.CAudioSelectorJSON;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CBoxConfigInfo;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CBoxPreviewInfo;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CBoxSMEvent;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CConfRoomInfo;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CConfUserInfo;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CPTZInfo;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CRoleTypeSettingJSON;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CUserLoginJSON;
import com.FenteFen.RemoteControllerModel.IRemoteControllerModel;
import com.FenteFen.RemoteControllerModel.IRemoteControllerModelListener;
import com.ZalneTia.LogCatAdapter.CLogCatAdapter;
import com.sellelor.sdk.control.QSRemoteControllerSDK;
import com.sellelor.sdk.control.core.base.BasePresenter;
import com.sellelor.sdk.control.util.CommonUtil;
import com.sellelor.sdk.control.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Presenter side of the contract. The view is fixed at construction, while the model comes from
 * BasePresenter and may be null at any call.
 */
public class LayoutAdjustAttendeeManagePresenter extends BasePresenter implements LayoutAdjustAttendeeManageContract.Presenter {

    private final String TAG = LayoutAdjustAttendeeManagePresenter.class.getSimpleName();
    private final LayoutAdjustAttendeeManageContract.View mAttendeeView;

    private String mTaskId;

    /**
     * Rejects a null view before storing it. It then hands itself to the view through
     * setPresenter, so the view can call back into this presenter straight after construction.
     */
    public LayoutAdjustAttendeeManagePresenter(LayoutAdjustAttendeeManageContract.View attendeeManageView) {
        CommonUtil.checkNotNull(attendeeManageView, "AttendeeContract.View cannot be null!");
        mAttendeeView = attendeeManageView;
        mAttendeeView.setPresenter(this);
    }
    @Override
    public boolean adjustBoxPreviewInfo(CBoxPreviewInfo boxPreviewInfo) {
        // Copies the field into a local first, so the null check and the call use the same
        // reference even if mModel is replaced in between.
        IRemoteControllerModel model = mModel;
        if (model != null) {
            return model.adjustBoxPreviewInfo(boxPreviewInfo);
        }
        return false;
    }

    @Override
    public boolean getPreviewInfo() {
        IRemoteControllerModel model = mModel;
        if (model != null) {
            return model.queryBoxPreviewInfo();
        }
        return false;
    }

    @Override
    public void setUserSpeaker(long lUserID) {
        if (mModel != null) {
            // Builds a role-type setting for the given user with role value 2L and sends it to the
            // model. Nothing is sent when there is no model.
            CRoleTypeSettingJSON roleTypeSettingJSON = new CRoleTypeSettingJSON(lUserID, 2L);
            mModel.setRoleType(roleTypeSettingJSON);
        }
    }

    @Override
    public Character[] getConferenceUserGroupIndex() {
        // Returns whatever array the model gives, or null without a model, so callers must handle
        // null.
        if (mModel != null) {
            return mModel.getConferenceUserGroupIndex();
        }
        return null;
    }

    @Override
    public long getMasterUserID() {
        // Without a model the result is 0, which callers cannot tell apart from a real ID of 0.
        if (mModel != null) {
            return mModel.getMasterUserID();
        }
        return 0;
    }

    @Override
    public long getSelfRole() {
        // Role defaults to 1 and is replaced only when both the model and the local user's entry
        // exist. A missing model or an unknown local user both yield 1.
        IRemoteControllerModel model = mModel;
        long role = 1;
        if (model != null) {
            CConfUserInfo selfUserInfo = model.getConferenceUserInfo(getLocalUserID());
            if (selfUserInfo != null) {
                role = selfUserInfo.getUserRole();
            }
        }
        return role;
    }

    @Override
    public boolean isExistMultiMaster() {
        // Checks for any master only if the local user is in a multi-group. It then looks up the
        // local user's special-user entries for role types 2L and 6L in that order, and returns
        // true on the first one that is a master.
        if (mModel != null && isExistSelfMultiGroup()) {
            CConfUserInfo user = mModel.getSpecialUserInfos(getLocalUserID(), 2L);
            if (user != null && user.isRoleMaster()) {
                return true;
            }
            user = mModel.getSpecialUserInfos(getLocalUserID(), 6L);
            if (user != null && user.isRoleMaster()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isExistSelfMultiGroup() {
        if (mModel != null) {
            return mModel.isExistSelfMultiGroup();
        }
        return false;
    }

    @Override
    public HashMap<Long, Long> isExistSpeakerMultiGroup(long lUserID) {
        // Returns the model's multi-group map for that user. It is null when there is no model, so
        // callers must handle null.
        if (mModel != null) {
            return mModel.getSpecialMultiGroup(lUserID);
        }
        return null;
    }

    @Override
    public boolean isExistSpeakerMultiGroup() {
        if (mModel != null) {
            return mModel.isExistSpeakerMultiGroup();
        }
        return false;
    }

    @Override
    public boolean isAllowShareVideo() {
        if (mModel != null) {
            return mModel.isAllowShareVideo();
        }
        return false;
    }

    @Override
    public long getSpeakerUserID() {
        if (mModel != null) {
            return mModel.getSpeakerUserID();
        }
        return 0;
    }

    @Override
    public CConfUserInfo getSpecialUserInfos(long userID, long roleType) {
        IRemoteControllerModel model = mModel;
        if (model != null) {
            return model.getSpecialUserInfos(userID, roleType);
        }
        return null;
    }

    @Override
    public boolean muteAudio(long lUserID) {
        IRemoteControllerModel model = mModel;
        if (model != null) {
            return model.muteAudio(lUserID);
        }
        return false;
    }

    @Override
    public boolean unMuteAudio(long lUserID) {
        IRemoteControllerModel model = mModel;
        if (model != null) {
            return model.unMuteAudio(lUserID);
        }
        return false;
    }

    @Override
    public boolean muteAllAudio() {
        IRemoteControllerModel model = mModel;
        if (model != null) {
            return model.muteAllAudio();
        }
        return false;
    }

    @Override
    public boolean unMuteAllAudio() {
        IRemoteControllerModel model = mModel;
        if (model != null) {
            return model.unMuteAllAudio();
        }
        return false;
    }

    @Override
    public boolean switchConfMode(long ConfMode) {
        IRemoteControllerModel model = mModel;
        if (model != null) {
           return model.switchConfMode(ConfMode);
        }
        return false;
    }

    @Override
    public boolean isExistMasterMultiGroup() {
        if (mModel != null) {
            return mModel.isExistMasterMultiGroup();
        }
        return false;
    }

    @Override
    public boolean isLocalUserRoleMaster() {
        // Requires a positive self user ID before the lookup, so an ID of 0 or below counts as not
        // master even if an entry exists.
        IRemoteControllerModel model = mModel;
        if (model != null) {
            long selfUserID = model.getSelfUserID();
            if (selfUserID > 0) {
                CConfUserInfo user = model.getConferenceUserInfo(selfUserID);
                if (user != null) {
                    return user.isRoleMaster();
                }
            }
        }
        return false;
    }

    @Override
    public boolean startConfSync() {
        IRemoteControllerModel model = mModel;
        // The short-circuit skips the model call when there is no model and returns false.
        return model != null && model.startConfSync();
    }

    @Override
    public boolean stopConfSync() {
        IRemoteControllerModel model = mModel;
        return model != null && model.stopConfSync();
    }

    @Override
    public boolean isConferenceRoomSync() {
        IRemoteControllerModel model = mModel;
        if (model != null) {
           return model.isConferenceRoomSync();
        }
        return false;
    }

    @Override
    public boolean isConferenceRoomMute() {
        IRemoteControllerModel model = mModel;
        if (model != null) {
            return model.isConferenceRoomMute();
        }
        return false;
    }

    @Override
    public boolean isConferenceRoomMonitor() {
        IRemoteControllerModel model = mModel;
        if (model != null) {
            return model.isConferenceRoomMonitor();
        }
        return false;
    }

    @Override
    public CBoxPreviewInfo previewInfo() {
        // Returns the model's clone of the preview info, so edits made by the caller stay outside
        // the model until adjustBoxPreviewInfo is called.
        IRemoteControllerModel model = mModel;
        if (model != null) {
            return model.getBoxPreviewInfoClone();
        }
        return null;
    }

    @Override
    public void kickOut(long lUserID) {
        IRemoteControllerModel model = mModel;
        if (model != null) {
            model.kickoutConfUser(lUserID);
        }
    }

    /**
     * 开始监听
     */
    @Override
    public void start() {
        CLogCatAdapter.info(TAG, "start mModel is null:"+String.valueOf(mModel == null));
        // The listener is registered before the bind check. This way, status changes that arrive
        // after the check still reach the view.
        if (mModel != null) {
            mModel.registerListener(RemoteControllerModel);
            CLogCatAdapter.info(TAG, "start isBindedToBox:"+String.valueOf(mModel.isBindedToBox()));
            // A start that is neither bound nor reconnecting is reported straight to the view as
            // disconnected with status 1L. This is the same code the listener passes for some
            // connect-status events.
            if (!mModel.isBindedToBox() && !mModel.isReconnectingToBox()) {
                mAttendeeView.disconnected(1L);
            }
        }
    }

    /**
     * 停止监听
     */
    @Override
    public void stop() {
        CLogCatAdapter.info(TAG, "stop");
        if (mModel != null) {
            // Must be the same listener instance that start() registered, or it stays attached.
            mModel.unRegisterListener(RemoteControllerModel);
        }
    }

    @Override
    protected void tipsAllMute() {
        if (mAttendeeView != null) {
            if (mModel != null && mModel.selfIsConfMaster()) {
                mAttendeeView.tipsAllMute();
            }
        }
    }

    /**
     * One listener instance for the presenter's lifetime. Callbacks with empty bodies ignore those
     * events, and the rest forward to the view.
     */
    private IRemoteControllerModelListener RemoteControllerModel = new IRemoteControllerModelListener() {
        @Override
        public void onBoxConfigInfoSyncNotify(CBoxConfigInfo boxConfigInfo) {

        }

        @Override
        public void onSelectAudioCommandRlt(long lResult, CAudioSelectorJSON sharedInfo) {

        }

        @Override
        public void onQueryBoxConfigInfoCommandRlt(long lResult, CBoxConfigInfo boxConfigInfo) {

        }

        @Override
        public void onQueryBoxPreviewInfoCommandRlt(long lResult, CBoxPreviewInfo boxPreviewInfo) {
            // Only the result code is logged. The view is told to show preview info, but the
            // returned info object is not passed on.
            CLogCatAdapter.info(TAG, "onQueryBoxPreviewInfoCommandRlt lResult:" + lResult);
            if (mAttendeeView != null) {
                mAttendeeView.showPreviewInfo();
            }
        }

        @Override
        public void onBoxPreviewInfoSyncNotify(CBoxPreviewInfo boxPreviewInfo) {
            if (mAttendeeView != null) {
                mAttendeeView.boxPreviewInfoNotify(boxPreviewInfo);
            }
        }

        @Override
        public void onAdjustBoxPreviewInfoCommandRlt(long lResult, CBoxPreviewInfo boxPreviewInfo) {
            if (mAttendeeView != null) {
                // Only the result code reaches the view. The adjusted info is dropped.
                mAttendeeView.adjustBoxPreviewInfoNotify(lResult);
            }
        }

        @Override
        public void onTransformPreviewRlt(long lResult, long timestamp) {

        }

        @Override
        public void onPTZInfoNotify(CPTZInfo ptzInfo) {

        }

        @Override
        public void onQueryRecentUploadBoxLogCommandRlt(long lResult) {

        }

        @Override
        public void onUploadBoxLogCommandRlt(long lResult) {

        }

        @Override
        public void onBoxSMEventNotify(CBoxSMEvent smEvent) {
            // Events are told apart by getSMEvent. Pairs map onto one view call with a boolean
            // flag, and codes not listed here are ignored.
            if (smEvent == null) {
                return;
            }
            // Codes 1 and 2 go to cameraDeviceChange, where 1 gives true and 2 gives false. Codes
            // 7 and 8 go to audioDeviceChange in the same way, with 7 giving true.
            if (smEvent.getSMEvent() == 1L
                    || smEvent.getSMEvent() == 2L) {
                if (mAttendeeView != null) {
                    mAttendeeView.cameraDeviceChange(smEvent.getSMEvent() == 1L ? true : false);
                }
            } else if (smEvent.getSMEvent() == 7L
                    || smEvent.getSMEvent() == 8L) {
                if (mAttendeeView != null) {
                    mAttendeeView.audioDeviceChange(smEvent.getSMEvent() == 7L ? true : false);
                }
            } else if (smEvent.getSMEvent() == 9L) {
                // Event 9 carries a conference mode in getParam, which must be an Integer or the
                // cast throws ClassCastException. Masters and ordinary attendees get different
                // tips, and speakers who are not master get none.
                if (mModel.selfIsConfMaster()) {
                    // Reads the stored bigModeTipsTime count. Mode 15 prompts only while the count
                    // is 0, and mode 50 while it is 0 or 1. For example, a count of 1 prompts for
                    // 50 but not for 15, and a count of 2 prompts for neither.
                    int bigModeTipsTime = StringUtils.getPreferencesIntValue(QSRemoteControllerSDK.getContext(), "bigModeTipsTime");
                    int confMode = (Integer) smEvent.getParam();
                    if(confMode == 15 && bigModeTipsTime < 1){
                        mAttendeeView.switchBigConfMode(confMode);
                        return;
                    }
                    if(confMode == 50 && bigModeTipsTime < 2){
                        mAttendeeView.switchBigConfMode(confMode);
                        return;
                    }
                }else if(!mModel.selfIsConfMaster() && !mModel.selfIsConfSpeaker()){
                    // For a user who is neither master nor speaker, mode 10 shows the self-mute
                    // tip only when packet display is off, the stored selfMuteTipsTime is 0, and
                    // the local audio is not open.
                    int confMode = (Integer) smEvent.getParam();
                    if(confMode == 10 && !isPacketDisplay()
                            && StringUtils.getPreferencesIntValue(QSRemoteControllerSDK.getContext(), "selfMuteTipsTime") == 0 && !isSelfAudioOpen()){
                            mAttendeeView.tipsSelfMute();
                    }
                }
            } else if (smEvent.getSMEvent() == 15L
                    || smEvent.getSMEvent() == 16L) {
                // Codes 15 and 16 pass the raw code to the view, so the view decides between them.
                // Code 12 and code 17 each map to one view call with no parameter.
                mAttendeeView.transferIdentityToPC(smEvent.getSMEvent());
            } else if (smEvent.getSMEvent() == 12L) {
                mAttendeeView.audioOverrunSixteenMix();
            } else if(smEvent.getSMEvent() == 17L){
                mAttendeeView.monitorByMaster();
            }
        }

        @Override
        public void onLoudSpeakerVolumeNotify(int lVolume) {

        }

        @Override
        public void onConferenceRoomInfoNotify(CConfRoomInfo confRoomInfo) {
            // A null room info or a missing view drops the event. The branches below are checked
            // in order, and the first match wins.
            if (mAttendeeView != null && confRoomInfo != null) {
                CLogCatAdapter.verbose(TAG, "isConfModeChanged="+confRoomInfo.isConfModeChanged()+",getConfMode="+confRoomInfo.getConfMode()
                +",isConfMute="+confRoomInfo.isConfMute()+",isConfMuteChanged ="+confRoomInfo.isConfMuteChanged());
                // A mode change into a large conference mode, a monitor change and a sync change
                // each notify the view and return early. In those cases conferenceRoomInfo below
                // is not called.
                if (confRoomInfo.isConfModeChanged() && confRoomInfo.isLargeConfMode(confRoomInfo.getConfMode())) {
                    mAttendeeView.entryBigConfMode(confRoomInfo.isRecvConfig(), mModel.selfIsConfMaster());
                    return;
                } else if (confRoomInfo.isConfMonitorChanged()) {// 处理会议监听
                    mAttendeeView.confMonitorTips(confRoomInfo);
                    return;
                } else if (confRoomInfo.isConfSyncChanged()) {// 处理会议同步
                    mAttendeeView.confSyncTips(confRoomInfo);
                    return;
                } else if (mModel.isConferenceDataReady() && !QSRemoteControllerSDK.isDoneAllMute() && confRoomInfo.isConfMute()) {
                    // The SDK-wide flag is set before the view is told, so switchGroupShow fires
                    // once while the flag stays true. After that it fires again only if the flag
                    // is cleared elsewhere. This branch needs conference data to be ready and the
                    // room muted.
                    QSRemoteControllerSDK.setDoneAllMute(true);
                    mAttendeeView.switchGroupShow();
                }
                // Reached when no early-return branch matched, including after the all-mute
                // branch. It passes the current room mute state to the view.
                mAttendeeView.conferenceRoomInfo(confRoomInfo.isConfMute());
             }
        }

        @Override
        public void onEnterConferenceCommandRlt(long lResult, CUserLoginJSON loginJson) {
            CLogCatAdapter.info(TAG, "onEnterConferenceCommandRlt lResult:"+lResult);
            // Only a result of 0 counts as a successful re-entry and triggers reConnected.
            // Failures are logged and not shown.
            if (mAttendeeView != null && 0L == lResult) {
                mAttendeeView.reConnected();
             }
        }

        @Override
        public void onUserEnterConferenceNotify(ArrayList<CConfUserInfo> clUserInfo) {
            CLogCatAdapter.info(TAG, "onUserEnterConferenceNotify");
            if (mAttendeeView != null) {
                // The same joined-user list is sent twice: first to update the attendee list, then
                // for the new-joiner display.
                mAttendeeView.enterConference(clUserInfo);
                mAttendeeView.newJoinConf(clUserInfo);
            }
        }

        @Override
        public void onConferenceDataReadyNotify() {
            CLogCatAdapter.info(TAG, "onConferenceDataReadyNotify");
        }

        @Override
        public void onConfUserInfoUpdateNotify(CConfUserInfo clUserInfo) {
            CLogCatAdapter.info(TAG, "onConfUserInfoUpdateNotify CConfUserInfo:");
            if (mAttendeeView != null) {
                // The view is updated even when the user info is null. The self-mute check below
                // runs only for a non-null info.
                mAttendeeView.userInfoUpdate(clUserInfo,false);
                if(clUserInfo != null){
                    // The self-mute tip needs all of the following: an audio-open change, at least
                    // 10 attendees, an update for the local user, getSelfAttendee true, a stored
                    // selfMuteTipsTime of 0, and local audio not open.
                    if(clUserInfo.isAudioChangeOpen()  && getAttendees() >= 10 && clUserInfo.getUserID() == mModel.getSelfUserID() && getSelfAttendee()){
                        if(StringUtils.getPreferencesIntValue(QSRemoteControllerSDK.getContext(), "selfMuteTipsTime") == 0 && !isSelfAudioOpen()){
                            mAttendeeView.tipsSelfMute();
                        }
                    }
                }
            }
        }

        @Override
        public void onConfUserQuitNotify(long lUserID) {
            CLogCatAdapter.info(TAG, "onConfUserQuitNotify lUserID:" + lUserID);
            if (mAttendeeView != null) {
                // Looks up the user before the view removes them. If the user is unknown, the view
                // gets the ID as text and is told it was a common role.
                CConfUserInfo user = getUserInfo(lUserID);
                String userName;
                boolean userRole;
                if (user != null) {
                    userName = user.getUserName();
                    userRole = user.isRoleCommon();
                } else {
                    userName = String.valueOf(lUserID);
                    userRole = true;
                }
                mAttendeeView.quitConference(userName, lUserID, userRole);
            }
        }

        @Override
        public void onQuitConferenceNotify(CUserLoginJSON loginJSON) {
            CLogCatAdapter.info(TAG, "onQuitConferenceNotify clUserLoginJSON:");
            // Unbinds from the box with argument 0L before the view hears that the box left the
            // conference. By the time the view reacts, the binding is already gone.
            mModel.unBindFromBox(0L);
            if (mAttendeeView != null) {
                mAttendeeView.boxQuitConference(loginJSON);
             }
        }

        @Override
        public void onConnectStatusNotify(long lStatusCode) {
            CLogCatAdapter.info(TAG, "onConnectStatusNotify lStatusCode:" + lStatusCode);
            // Status codes 1, 2, 3 and 5 are passed through to disconnected unchanged, and 6 means
            // control was kicked out. Any other code, such as 4, is only logged.
            if (lStatusCode == 1L
                    || lStatusCode == 5L
                    || lStatusCode == 3L
                    || lStatusCode == 2L) {//网络断开
                mAttendeeView.disconnected(lStatusCode);
            } else if (lStatusCode == 6L) {
                mAttendeeView.controlKickout();
            }
        }

        @Override
        public void onLanguageSyncRlt(long lResult) {

        }

        @Override
        public void onChangeToSpeakerNotify(CConfUserInfo changeSpeakerJSON) {
            // Forwards only a non-null speaker change while a view is present.
            if (changeSpeakerJSON != null && mAttendeeView != null) {
                mAttendeeView.changeSpeaker(changeSpeakerJSON);
            }
        }
    };


}
