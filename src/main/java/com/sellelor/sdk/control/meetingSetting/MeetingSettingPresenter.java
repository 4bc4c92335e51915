/*
 * Connects the meeting settings view to the remote controller model. View requests go to the model
 * when one is present and return false otherwise. A listener registered in start and removed in
 * stop turns model callbacks into view calls. Box configuration is cached in a static field,
 * filled by a successful query and merged by later sync notifications. Box state-machine events
 * are routed by numeric code to specific view prompts, some gated by role and by stored preference
 * counters.
 */
package com.sellelor.sdk.control.meetingSetting;

import com.FenteFen.QSShareDefinition.ShareRemoteController.CAudioSelectorJSON;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CBoxConfigInfo;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CBoxPreviewInfo;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CBoxSMEvent;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CConfRoomInfo;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CConfUserInfo;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CPTZInfo;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CUserLoginJSON;
import com.FenteFen.RemoteControllerModel.IRemoteControllerModelListener;
import com.FenteFen.RemoteControllerModel.RCCommonBase.CConnectStatusCode;
import com.ZalneTia.LogCatAdapter.CLogCatAdapter;
import com.sellelor.sdk.control.QSRemoteControllerSDK;
import com.sellelor.sdk.control.core.base.BasePresenter;
import com.sellelor.sdk.control.service.UploadLocalLog;
import com.sellelor.sdk.control.util.CommonUtil;
import com.sellelor.sdk.control.util.PackageUtils;
import com.sellelor.sdk.control.util.StringUtils;

import java.util.ArrayList;

public class MeetingSettingPresenter extends BasePresenter implements MeetingSettingContract.Presenter {
    private final String TAG = MeetingSettingPresenter.class.getSimpleName();

    /**
     * Stays null until a query result with code 0 arrives. Because it is static, it is shared
     * across instances, so a new presenter sees the last cached config.
     */
    private static CBoxConfigInfo mBoxConfigInfo;
    private final MeetingSettingContract.View mSettingView;

    public MeetingSettingPresenter(MeetingSettingContract.View settingView) {
        // Rejects a null view up front, so the later null checks on mSettingView never fail; the
        // view is then handed this presenter.
        CommonUtil.checkNotNull(settingView, "settingView cannot be null!");
        mSettingView = settingView;

        mSettingView.setPresenter(this);
    }

    @Override
    public CBoxConfigInfo getBoxConfigInfo() {
        // Returns null before the first successful queryBoxConfigInfo round trip.
        return mBoxConfigInfo;
    }

    @Override
    public void reConnect() {

    }

    @Override
    public boolean playTestTone() {
        // Every command method below follows this pattern: false means no model was available,
        // otherwise the model's own return value is passed through.
        if (null != mModel) {
            return mModel.playTestTone();
        }
        return false;
    }

    @Override
    public boolean queryBoxConfigInfo() {
        if (null != mModel) {
            // The config itself comes back through onQueryBoxConfigInfoCommandRlt, not through
            // this return value.
            return mModel.queryBoxConfigInfo();
        }
        return false;
    }

    @Override
    public boolean queryRecentUploadBoxLog() {
        if (null != mModel) {
            // The answer reaches the view as recentUploadBoxState via
            // onQueryRecentUploadBoxLogCommandRlt.
            return mModel.queryRecentUploadBoxLog();
        }
        return false;
    }

    @Override
    public void start() {
        CLogCatAdapter.info(TAG, "start mModel is null:" + String.valueOf(mModel == null));
        if (null != mModel) {
            // Registration is what lets the listener callbacks below reach this presenter; stop
            // removes the same instance.
            mModel.registerListener(RemoteControllerModel);

            CLogCatAdapter.info(TAG, "start isBindedToBox:" + String.valueOf(mModel.isBindedToBox()));
            // Reports code 1, the same value the listener forwards for status 1, only when the
            // model is neither bound nor already reconnecting, so a reconnect in progress does not
            // show as a drop.
            if (!mModel.isBindedToBox() && !mModel.isReconnectingToBox()) {
                mSettingView.disconnected(1L);
            }
        }
    }

    @Override
    public boolean startPlayRecord() {
        if (null != mModel) {
            return mModel.startPlayRecord();
        }
        return false;
    }

    @Override
    public void stop() {
        CLogCatAdapter.info(TAG, "stop");
        if (null != mModel) {
            // Without this the model keeps the listener and goes on calling into the view after
            // stop.
            mModel.unRegisterListener(RemoteControllerModel);
        }
    }

    @Override
    public boolean stopPlayRecord() {
        if (null != mModel) {
            return mModel.stopPlayRecord();
        }
        return false;
    }

    @Override
    public boolean switchResolution(int iResolution) {
        if (null != mModel) {
            return mModel.switchResolution(iResolution);
        }
        return false;
    }

    @Override
    protected void tipsAllMute() {
        if (null != mSettingView) {
            // Only the conference master is shown the all-mute prompt; everyone else gets nothing.
            if (null != mModel && mModel.selfIsConfMaster()) {
                mSettingView.tipsAllMute();
            }

        }
    }

    @Override
    public boolean transFromPreview(long lAppID) {
        if (null != mModel) {
            return mModel.transFromPreview(lAppID);
        }
        return false;
    }

    @Override
    public int uploadLocalLog(boolean autoExit) {
        if (null != mModel) {
            // The box upload is not awaited; its result reaches the view through
            // onUploadBoxLogCommandRlt.
            mModel.uploadBoxLog();
        }

        // Runs even when there is no model, and its code, not the box command's, is what this
        // method returns. The version name and a fixed title string go along with autoExit.
        int result = UploadLocalLog.getInstance().uploadLocalLog(
                autoExit, PackageUtils.getVersionName(QSRemoteControllerSDK.getContext()), "会中遥控器问题反馈");
        return result;
    }

    /**
     * Created once per presenter and registered and unregistered by identity, so it must stay the
     * same object between start and stop.
     */
    private IRemoteControllerModelListener RemoteControllerModel = new IRemoteControllerModelListener() {
        @Override
        public void onConnectStatusNotify(long lStatusCode) {
            CLogCatAdapter.info(TAG, "onConnectStatusNotify lStatusCode:"+lStatusCode);
            // Bound codes trigger reConnected. Of the rest, only 1, 2, 3 and 5 reach the view; any
            // other status is just logged.
            if (CConnectStatusCode.isBinded(lStatusCode)) {
                mSettingView.reConnected();
            } else if((lStatusCode == 1L) ||
                    (lStatusCode == 5L) ||
                    (lStatusCode == 3L) ||
                    (lStatusCode == 2L)) {
                mSettingView.disconnected(lStatusCode);
            }
        }

        @Override
        public void onUserEnterConferenceNotify(ArrayList<CConfUserInfo> arrUserInfo) {
            if (null != mSettingView) {
                mSettingView.enterConference(arrUserInfo);
            }
        }

        @Override
        public void onEnterConferenceCommandRlt(long lResult, CUserLoginJSON userLoginJSON) {

        }

        @Override
        public void onConferenceRoomInfoNotify(CConfRoomInfo roomInfo) {
            if (null == mSettingView || null == roomInfo) return;
            // Checks run in a fixed order with early returns. A mode change into large mode ends
            // handling, as does a monitor change, so the sync tip and the mute flag are only
            // reached when neither fired.
            if (roomInfo.isConfModeChanged()) {
                if (roomInfo.isLargeConfMode(roomInfo.getConfMode())) {
                    mSettingView.entryBigConfMode(roomInfo.isRecvConfig(), mModel.selfIsConfMaster());
                    return;
                }
            }

            if (roomInfo.isConfMonitorChanged()) {
                mSettingView.confMonitorTips(roomInfo);
                return;
            }

            if (roomInfo.isConfSyncChanged()) {
                mSettingView.confSyncTips(roomInfo);
            }

            // Sets the global all-mute flag at most once: only when conference data is ready, the
            // room reports mute, and the flag is still false.
            if (mModel.isConferenceDataReady() && !QSRemoteControllerSDK.isDoneAllMute() && roomInfo.isConfMute()) {
                QSRemoteControllerSDK.setDoneAllMute(true);
            }
        }

        @Override
        public void onConferenceDataReadyNotify() {

        }

        @Override
        public void onQuitConferenceNotify(CUserLoginJSON userLoginJSON) {
            // The box binding is dropped before the view hears of the quit.
            mModel.unBindFromBox(0);
            if (null != mSettingView) {
                mSettingView.boxQuitConference(userLoginJSON);
            }
        }

        @Override
        public void onConfUserQuitNotify(long lUserID) {
            CLogCatAdapter.info(TAG, "onConfUserQuitNotify lUserID:"+lUserID);
            if (null != mSettingView) {
                // An unknown user ID falls back to its decimal text as the name, with roleCommon
                // left true; for example, ID 42 gives the name "42".
                CConfUserInfo userInfo = getUserInfo(lUserID);
                String userName = "";
                boolean roleCommon = true;
                if(userInfo != null) {
                    userName = userInfo.getUserName();
                    roleCommon = userInfo.isRoleCommon();
                }else{
                    userName = String.valueOf(lUserID);
                }
                mSettingView.quitConference(userName, lUserID, roleCommon);
            }
        }

        @Override
        public void onLoudSpeakerVolumeNotify(int iVolume) {
            CLogCatAdapter.info(TAG, "onLoudSpeakerVolumeNotify iVolume:"+iVolume);
        }

        @Override
        public void onPTZInfoNotify(CPTZInfo info) {

        }

        @Override
        public void onConfUserInfoUpdateNotify(CConfUserInfo userInfo) {
            if (null == userInfo) return;

            // All five conditions must hold: audio just switched open, at least 10 attendees,
            // getSelfAttendee true, the selfMuteTipsTime preference still 0, and own audio closed.
            if (userInfo.isAudioChangeOpen() && getAttendees() >= 10 && getSelfAttendee() &&
                    StringUtils.getPreferencesIntValue(QSRemoteControllerSDK.getContext(), "selfMuteTipsTime") == 0 &&
                    !isSelfAudioOpen()) {
                mSettingView.tipsSelfMute();
            }
        }

        @Override
        public void onChangeToSpeakerNotify(CConfUserInfo userInfo) {

        }

        @Override
        public void onSelectAudioCommandRlt(long lResult, CAudioSelectorJSON audioSelectorJSON) {
            CLogCatAdapter.info(TAG, "onSelectAudioCommandRlt result:" + lResult);
        }

        @Override
        public void onTransformPreviewRlt(long lAppID, long lResult) {

        }

        @Override
        public void onQueryBoxPreviewInfoCommandRlt(long lResult, CBoxPreviewInfo boxPreviewInfo) {

        }

        @Override
        public void onAdjustBoxPreviewInfoCommandRlt(long lResult, CBoxPreviewInfo boxPreviewInfo) {

        }

        @Override
        public void onBoxPreviewInfoSyncNotify(CBoxPreviewInfo boxPreviewInfo) {

        }

        @Override
        public void onBoxConfigInfoSyncNotify(CBoxConfigInfo boxConfigInfo) {
            // Merges into the cached config only if a query already filled it. The view always
            // gets the incoming object, not the merged cache.
            if (null != mBoxConfigInfo) {
                mBoxConfigInfo.syncBoxConfigInfo(boxConfigInfo);
            }
            mSettingView.updateBoxConfigInfo(boxConfigInfo);
        }

        @Override
        public void onQueryBoxConfigInfoCommandRlt(long lResult, CBoxConfigInfo boxConfigInfo) {
            // Non-zero results are dropped silently, leaving the previous cache and the view
            // untouched.
            if (lResult == 0) {
                mBoxConfigInfo = boxConfigInfo;
                mSettingView.updateBoxConfigInfo(boxConfigInfo);
            }
        }

        @Override
        public void onUploadBoxLogCommandRlt(long lResult) {
            CLogCatAdapter.info(TAG, "onUploadBoxLogCommandRlt lResult:"+lResult);
            if (null != mSettingView) {
                // Both the upload result and the recent-upload query feed the same view method, so
                // the view cannot tell them apart by the call alone.
                mSettingView.recentUploadBoxState(lResult);
            }
        }

        @Override
        public void onQueryRecentUploadBoxLogCommandRlt(long lResult) {
            if (null != mSettingView) {
                mSettingView.recentUploadBoxState(lResult);
            }
        }

        @Override
        public void onBoxSMEventNotify(CBoxSMEvent smEvent) {
            if (null == smEvent) return;
            // Events 1 and 2 differ only in the boolean passed, true for 1 and false for 2;
            // likewise 7 gives true and 8 gives false.
            if ((smEvent.getSMEvent() == 1L) ||
                    (smEvent.getSMEvent() == 2L)) {
                mSettingView.cameraDeviceChange(smEvent.getSMEvent() == 1L);
            } else if ((smEvent.getSMEvent() == 7L) ||
                    (smEvent.getSMEvent() == 8L)) {
                if (null != mSettingView) {
                    mSettingView.audioDeviceChange(smEvent.getSMEvent() == 7L);
                }
            } else if (smEvent.getSMEvent() == 4L ||
                    smEvent.getSMEvent() == 5L) {
                // event 4 carries the newly applied resolution
                if (smEvent.getSMEvent() == 4L && (smEvent.getParam() != null)) {
                    // -1 marks an unparsable parameter. A param whose text is "720" parses to
                    // 720.0 and is stored as 720, while text like "abc" leaves -1 and the cache
                    // unchanged.
                    double dResolution = -1;
                    try {
                        dResolution = Double.parseDouble(smEvent.getParam().toString());
                    } catch (NumberFormatException e) {

                    }

                    if (mBoxConfigInfo != null && dResolution != -1) {
                        mBoxConfigInfo.setResolution((int) dResolution);
                    }
                }
                // Both 4 and 5 pass the event code itself to the view, whether or not a resolution
                // was parsed.
                mSettingView.switchResolutionResult(smEvent.getSMEvent());
            } else if (smEvent.getSMEvent() == 6L) {
                mSettingView.finishPlayRecord();
            } else if (smEvent.getSMEvent() == 9L) {

                // The master sees the big-mode prompt, carrying the event parameter as the share
                // mode, only while the bigModeTipsTime counter is below 2.
                if (mModel.selfIsConfMaster()) {
                    int bigModeTipsCount = StringUtils.getPreferencesIntValue(QSRemoteControllerSDK.getContext(), "bigModeTipsTime");
                    int iShareMode = (int)smEvent.getParam();
                    if (bigModeTipsCount < 2) {
                        mSettingView.switchBigConfMode(iShareMode);
                    }
                } else if (!mModel.selfIsConfMaster() && !mModel.selfIsConfSpeaker()) {

                    // Users who are neither master nor speaker get the self-mute prompt only when
                    // the parameter is 10, packet display is off, the selfMuteTipsTime counter is
                    // 0 and own audio is closed. A speaker who is not master gets nothing.
                    if (((int)smEvent.getParam() == 10) &&
                            !isPacketDisplay() &&
                            StringUtils.getPreferencesIntValue(QSRemoteControllerSDK.getContext(), "selfMuteTipsTime") == 0 &&
                            !isSelfAudioOpen()) {
                        mSettingView.tipsSelfMute();
                    }
                }
            } else if (smEvent.getSMEvent() == 10L) {
                mSettingView.shareTips(10L);
            } else if (smEvent.getSMEvent() == 11L) {
                mSettingView.shareTips(11L);
            } else if (smEvent.getSMEvent() == 12L) {
                mSettingView.audioOverrunSixteenMix();
            } else if (smEvent.getSMEvent() == 15L ||
                    smEvent.getSMEvent() == 16L) {
                mSettingView.transferIdentityToPC(smEvent.getSMEvent());
            } else if (smEvent.getSMEvent() == 17L) {
                mSettingView.monitorByMaster();
            }

            // Checked as a separate if after the chain; since 18 matches none of the earlier
            // codes, it runs only for that event.
            if (smEvent.getSMEvent() == 18L) {
                mSettingView.cameraAbnormal();
            }
        }

        @Override
        public void onLanguageSyncRlt(long lResult) {

        }
    };
}
