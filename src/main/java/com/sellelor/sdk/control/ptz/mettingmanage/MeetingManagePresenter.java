/*
 * Bridges remote-controller model callbacks to the meeting-management screen and sends that
 * screen's commands back to the model. An anonymous listener receives every model callback. Most
 * callbacks are empty. Device, connection, room, user-join and user-quit events become view calls,
 * some only after checks on the local user's role, the attendee count and stored tip counters. The
 * constructor links view and presenter both ways, start() registers the listener and stop()
 * removes it, so callbacks reach the view only between those two calls. Most command and query
 * methods delegate to the inherited model, and without it they do nothing or return false, 0 or
 * null.
 */
package com.sellelor.sdk.control.ptz.mettingmanage;

import com.FenteFen.QSShareDefinition.ShareRemoteController.CAudioSelectorJSON;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CBoxConfigInfo;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CBoxPreviewInfo;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CBoxSMEvent;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CConfRoomInfo;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CConfUserInfo;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CPTZInfo;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CRoleTypeSettingJSON;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CUserLoginJSON;
import com.FenteFen.RemoteControllerModel.IRemoteControllerModelListener;
import com.ZalneTia.LogCatAdapter.CLogCatAdapter;
import com.sellelor.sdk.control.QSRemoteControllerSDK;
import com.sellelor.sdk.control.core.base.BasePresenter;
import com.sellelor.sdk.control.util.CommonUtil;
import com.sellelor.sdk.control.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class MeetingManagePresenter extends BasePresenter implements MeetingManageContract.Presenter {

    /**
     * Last preview info handed over by a query-result callback; in this class it is written only
     * in onQueryBoxPreviewInfoCommandRlt.
     */
    private CBoxPreviewInfo mClBoxPreviewInfo;

    private final MeetingManageContract.View mMettingView;

    private final String TAG = MeetingManagePresenter.class.getSimpleName();


    /**
     * One listener instance held in a field, so the same object can be passed to registerListener
     * in start() and to unRegisterListener in stop().
     */
    private IRemoteControllerModelListener RemoteControllerModel = new IRemoteControllerModelListener() {

        @Override
        public void onBoxPreviewInfoSyncNotify(CBoxPreviewInfo info) {
            if (mMettingView != null) {
                mMettingView.boxPreviewInfoNotify();
            }
        }

        @Override
        public void onQueryBoxPreviewInfoCommandRlt(long lResult, CBoxPreviewInfo clBoxPreviewInfo) {
            mClBoxPreviewInfo = clBoxPreviewInfo;
        }

        @Override
        public void onAdjustBoxPreviewInfoCommandRlt(long lResult, CBoxPreviewInfo clBoxPreviewInfo) {

        }

        @Override
        public void onTransformPreviewRlt(long i, long i1) {

        }

        @Override
        public void onSelectAudioCommandRlt(long lResult, CAudioSelectorJSON caudioSelectorJSON) {

        }

        @Override
        public void onQueryBoxConfigInfoCommandRlt(long lResult, CBoxConfigInfo clBoxConfigInfo) {

        }

        @Override
        public void onBoxConfigInfoSyncNotify(CBoxConfigInfo clBoxConfigInfo) {

        }

        // Dispatches box state events by code: 1 and 2 become cameraDeviceChange(true) and
        // cameraDeviceChange(false), 7 and 8 become audioDeviceChange(true) and
        // audioDeviceChange(false), and 9 may raise a large-meeting or self-mute prompt; any other
        // code is ignored.
        @Override
        public void onBoxSMEventNotify(CBoxSMEvent clBoxSMEvent) {
            if (clBoxSMEvent == null) {
                return;
            }
            //QSBOX插拔摄像头、拾音器
            if (clBoxSMEvent.getSMEvent() == 1L
                    || clBoxSMEvent.getSMEvent() == 2L) {
                mMettingView.cameraDeviceChange(clBoxSMEvent.getSMEvent() == 1L ? true : false);
            }
            if (clBoxSMEvent.getSMEvent() == 7L
                    || clBoxSMEvent.getSMEvent() == 8L) {
                if (mMettingView != null) {
                    mMettingView.audioDeviceChange(clBoxSMEvent.getSMEvent() == 7L ? true : false);
                }
            }
            // For code 9, getParam() must hold an Integer for the casts below. The conference
            // master may be asked to switch mode, while a user who is neither master nor speaker
            // may get the self-mute tip.
            if (clBoxSMEvent.getSMEvent() == 9L) {
                if (mModel.selfIsConfMaster()) {
                    // The stored counter gates both mode prompts: mode 15 prompts only while it is
                    // 0, and mode 50 while it is 0 or 1. For example, a count of 1 suppresses a 15
                    // request but still prompts for 50. This class only reads the counter.
                    int tmpCount = StringUtils.getPreferencesIntValue(QSRemoteControllerSDK.getContext(), "bigModeTipsTime");
                    int remoteObjcetMode = (Integer) clBoxSMEvent.getParam();

                    //请求15分布式会议模式
                    if (remoteObjcetMode == 15 && tmpCount < 1) {
                        mMettingView.switchBigConfMode(remoteObjcetMode);
                    }
                    //请求50分布式会议模式
                    if (remoteObjcetMode == 50 && tmpCount < 2) {
                        mMettingView.switchBigConfMode(remoteObjcetMode);
                    }
                } else if (!mModel.selfIsConfMaster() && !mModel.selfIsConfSpeaker()) {

                    // The attendee tip needs param 10, no packet display and a stored
                    // selfMuteTipsTime of exactly 0, and even then it is shown only if the local
                    // audio is not already open.
                    if ((Integer) clBoxSMEvent.getParam() == 10
                            && !isPacketDisplay() && StringUtils.getPreferencesIntValue(QSRemoteControllerSDK.getContext(), "selfMuteTipsTime") == 0) {
                        if (!isSelfAudioOpen()) {
                            mMettingView.tipsSelfMute();
                        }
                    }
                }
            }

        }

        // Codes 1, 2, 3 and 5 go unchanged to disconnected(), 6 goes to controlKickout(), and any
        // other code is only logged.
        @Override
        public void onConnectStatusNotify(long lStatusCode) {
            CLogCatAdapter.info(TAG, "onConnectStatusNotify lStatusCode:" + lStatusCode);
            if (lStatusCode == 1L
                    || lStatusCode == 5L
                    || lStatusCode == 3L
                    || lStatusCode == 2L) {
                mMettingView.disconnected(lStatusCode);
            } else if (lStatusCode == 6L) {
                mMettingView.controlKickout();
            }
        }

        @Override
        public void onPTZInfoNotify(CPTZInfo clPTZInfo) {

        }


        @Override
        public void onConferenceRoomInfoNotify(CConfRoomInfo clConfRoomInfo) {
            if (mMettingView != null) {
                mMettingView.conferenceRoomInfo();
            }
            // Large-meeting mode is entered only when the info both flags a mode change and
            // reports a large mode, so updates without a change don't re-trigger it.
            if (mMettingView != null && clConfRoomInfo != null && clConfRoomInfo.isConfModeChanged()
                    && clConfRoomInfo.isLargeConfMode(clConfRoomInfo.getConfMode())) {
                mMettingView.entryBigConfMode(clConfRoomInfo.isRecvConfig(), mModel.selfIsConfMaster());
            }

            // The all-mute flag lives in QSRemoteControllerSDK and is shared beyond this
            // presenter. It is set once conference data is ready and the room reports mute, and
            // the isDoneAllMute check keeps it from being set again; nothing in this class clears
            // it.
            if (mModel.isConferenceDataReady() && !QSRemoteControllerSDK.isDoneAllMute() && clConfRoomInfo != null
                    && clConfRoomInfo.isConfMute()) {
                QSRemoteControllerSDK.setDoneAllMute(true);
            }


        }

        @Override
        public void onConferenceDataReadyNotify() {

        }

        @Override
        public void onConfUserInfoUpdateNotify(CConfUserInfo clConfUserInfo) {
            if (clConfUserInfo != null && mMettingView != null) {
                mMettingView.userInfoUpdate();
                if (clConfUserInfo.isAudioChangeOpen() && getAttendees() >= 10 && clConfUserInfo.getUserID() == mModel.getSelfUserID()) {
                    if (getSelfAttendee() && StringUtils.getPreferencesIntValue(QSRemoteControllerSDK.getContext(), "selfMuteTipsTime") == 0 && checkAutoMute()) {
                        if (!isSelfAudioOpen()) {
                            mMettingView.tipsSelfMute();
                        }
                    }
                }
            }
        }

        @Override
        public void onChangeToSpeakerNotify(CConfUserInfo clConfUserInfo) {

        }

        @Override
        public void onQuitConferenceNotify(CUserLoginJSON clUserQuitConfJSON) {
            if (mMettingView != null) {
                mMettingView.boxQuitConference(clUserQuitConfJSON);
            }
        }

        @Override
        public void onConfUserQuitNotify(final long lUserID) {
            CLogCatAdapter.info(TAG, "onConfUserQuitNotify lUserID:" + lUserID);
            if (mMettingView != null) {
                CConfUserInfo userInfo = getUserInfo(lUserID);
                boolean isCommon = true;
                String userName;
                if (userInfo != null) {
                    isCommon = userInfo.isRoleCommon();
                    userName = userInfo.getUserName();
                } else {
                    userName = String.valueOf(lUserID);
                }
                mMettingView.quitConference(userName, lUserID, isCommon);
            }
        }

        @Override
        public void onUserEnterConferenceNotify(ArrayList<CConfUserInfo> clConfUserInfoList) {
            if (mMettingView != null) {
                mMettingView.enterConference(clConfUserInfoList);
            }
        }

        @Override
        public void onEnterConferenceCommandRlt(long lResult, CUserLoginJSON clUserLoginJSON) {

        }

        @Override
        public void onUploadBoxLogCommandRlt(long lResult) {

        }

        @Override
        public void onQueryRecentUploadBoxLogCommandRlt(long lResult) {

        }

        @Override
        public void onLoudSpeakerVolumeNotify(int iVolume) {

        }

        @Override
        public void onLanguageSyncRlt(long l) {
        }
    };

    /**
     * Rejects a null view, then hands this presenter to the view, so each side references the
     * other before start() can run.
     */
    public MeetingManagePresenter(
            MeetingManageContract.View mMettingView) {
        CommonUtil.checkNotNull(mMettingView, "AttendeeContract.View cannot be null!");
        this.mMettingView = mMettingView;
        this.mMettingView.setPresenter(this);
    }

    @Override
    public void start() {
        CLogCatAdapter.info(TAG, "start mModel is null:" + String.valueOf(mModel == null));
        if (mModel != null) {
            mModel.registerListener(RemoteControllerModel);
            CLogCatAdapter.info(TAG, "start isBindedToBox:" + String.valueOf(mModel.isBindedToBox()));
            if (!mModel.isBindedToBox() && !mModel.isReconnectingToBox()) {
                mMettingView.disconnected(1L);
            }
        }
    }

    @Override
    public void stop() {
        CLogCatAdapter.info(TAG, "stop");
        if (mModel != null) {
            mModel.unRegisterListener(RemoteControllerModel);
        }
    }

    @Override
    public HashMap<Long, CConfUserInfo> getAttendeeList() {
        return mModel.getConferenceUserInfos();
    }

    @Override
    public long getLocalUserID() {
        // Falls back to 0 without a model.
        if (mModel != null) {
            return mModel.getSelfUserID();
        }
        return 0;
    }

    @Override
    public CBoxPreviewInfo previewInfo() {
        return mModel != null ? mModel.getBoxPreviewInfoClone() : null;
    }

    @Override
    public boolean muteAudio(long id) {
        return mModel != null ? mModel.muteAudio(id) : false;
    }

    @Override
    public boolean muteAllAudio() {
        return mModel != null ? mModel.muteAllAudio() : false;
    }

    @Override
    public boolean unMuteAudio(long id) {
        return mModel != null ? mModel.unMuteAudio(id) : false;
    }

    @Override
    public boolean unMuteAllAudio() {
        return mModel != null ? mModel.unMuteAllAudio() : false;
    }

    @Override
    public boolean isConferenceRoomMute() {
        return mModel != null ? mModel.isConferenceRoomMute() : false;
    }

    @Override
    public void kickOut(long id) {
        if (mModel != null) mModel.kickoutConfUser(id);
    }

    @Override
    public void setUserSpeaker(long id) {
        if (mModel != null) {
            CRoleTypeSettingJSON clroleTypeSettingJSON = new CRoleTypeSettingJSON(id, 2L);
            mModel.setRoleType(clroleTypeSettingJSON);
        }

    }


}
