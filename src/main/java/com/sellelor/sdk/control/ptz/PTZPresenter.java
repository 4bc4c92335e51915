/*
 * Presenter for the camera pan-tilt-zoom control screen, connecting the inherited
 * remote-controller model (mModel) to a PTZContract.View. An anonymous model listener turns box
 * events, connection changes and conference updates into view calls. It only receives them between
 * start(), which registers it, and stop(), which removes it. Two counters kept in preferences
 * ("bigModeTipsTime" and "selfMuteTipsTime") decide whether one-off tips for large-meeting mode
 * and self-mute are shown. The command methods pass user actions to mModel and return a neutral
 * default such as false, 0 or null when no model is present.
 */
package com.sellelor.sdk.control.ptz;

import android.text.TextUtils;

import com.FenteFen.QSShareDefinition.ShareRemoteController.CAudioSelectorJSON;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CBoxConfigInfo;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CBoxPreviewInfo;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CBoxSMEvent;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CCameraCtrlCmdWrapper;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CConfRoomInfo;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CConfUserInfo;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CPTZInfo;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CUserLoginJSON;
import com.FenteFen.RemoteControllerModel.IRemoteControllerModelListener;
import com.FenteFen.RemoteControllerModel.RCCommonBase.CConnectStatusCode;
import com.ZalneTia.LogCatAdapter.CLogCatAdapter;
import com.sellelor.sdk.control.LoginInfoData;
import com.sellelor.sdk.control.QSRemoteControllerSDK;
import com.sellelor.sdk.control.core.base.BasePresenter;
import com.sellelor.sdk.control.main.IMain;
import com.sellelor.sdk.control.util.CommonUtil;
import com.sellelor.sdk.control.util.StringUtils;

import java.util.ArrayList;

/**
 * 云台（PTZ）控制 presenter
 */
public class PTZPresenter extends BasePresenter implements PTZContract.Presenter {

    private final String TAG = PTZPresenter.class.getSimpleName();

    /**
     * Assigned only in the constructor, after checkNotNull; many callbacks below still check it
     * for null before use.
     */
    private final PTZContract.View mPTZView;

    private String mTaskId;

    private IMain mActivity = null;

    /**
     * Calls setPresenter(this) so the view can call back into this presenter; no model events
     * reach the view until start() registers the listener.
     */
    public PTZPresenter(PTZContract.View ptzView) {
        CommonUtil.checkNotNull(ptzView, "mPTZView cannot be null!");
        mPTZView = ptzView;
        mPTZView.setPresenter(this);
    }

    /**
     * One listener instance is created with the presenter, and the same reference goes to
     * registerListener and unRegisterListener so stop() removes exactly what start() added.
     */
    private IRemoteControllerModelListener RemoteControllerModel = new IRemoteControllerModelListener() {
        // This and the other empty callbacks below ignore preview, configuration, log-upload and
        // transform results on this screen.
        @Override
        public void onAdjustBoxPreviewInfoCommandRlt(long lResult, CBoxPreviewInfo boxPreviewInfo) {

        }

        @Override
        public void onBoxConfigInfoSyncNotify(CBoxConfigInfo boxConfigInfo) {

        }

        @Override
        public void onBoxPreviewInfoSyncNotify(CBoxPreviewInfo boxPreviewInfo) {

        }

        // Dispatches on the event code; each code listed below matches exactly one branch and
        // unlisted codes do nothing. For each pair, the first code becomes true: event 1 gives
        // cameraDeviceChange(true), event 2 gives false; event 7 gives audioDeviceChange(true),
        // event 8 gives false.
        @Override
        public void onBoxSMEventNotify(CBoxSMEvent iSMEvent) {
            if (null == iSMEvent) {
                return;
            }
            if (iSMEvent.getSMEvent() == 1L || iSMEvent.getSMEvent() == 2L) {
                if (mPTZView != null) {
                    mPTZView.cameraDeviceChange(1L == iSMEvent.getSMEvent());
                }
            }
            if (iSMEvent.getSMEvent() == 7L || iSMEvent.getSMEvent() == 8L) {
                if (mPTZView != null) {
                    mPTZView.audioDeviceChange(7L == iSMEvent.getSMEvent());
                }
            }
            // Event 9: for the conference master, the large-meeting prompt is shown while
            // "bigModeTipsTime" is below 2, with the event parameter passed as the mode type. For
            // a user who is neither master nor speaker, parameter 10 leads to the self-mute tip
            // path.
            if (iSMEvent.getSMEvent() == 9L) {
                if (mModel.selfIsConfMaster()) {
                    int bigModeTipsTime = StringUtils.getPreferencesIntValue(QSRemoteControllerSDK.getContext(), "bigModeTipsTime");
                    int type = (int) iSMEvent.getParam();
                    if (bigModeTipsTime < 2) {
                        if (mPTZView != null) {
                            mPTZView.switchBigConfMode(type);
                        }
                    }
                } else if (!mModel.selfIsConfMaster() && !mModel.selfIsConfSpeaker()) {
                    if ((int) iSMEvent.getParam() == 10) {
                        boolean isPakcetDi = isPacketDisplay();
                        int tipTime = StringUtils.getPreferencesIntValue(QSRemoteControllerSDK.getContext(), "selfMuteTipsTime");
                        if(!isPakcetDi && tipTime==0){ //隐藏音频面板时,提示自己判断下当前是否是关闭状态,此处判断未异步操作,可能隐藏音频面板在下次操作
                            // The tip appears only when the audio panel is hidden, the tip has
                            // never been shown (counter 0) and the user's own audio is closed.
                            if(!isSelfAudioOpen() && mPTZView != null){
                                mPTZView.tipsSelfMute();
                            }
                        }
                    }
                }
            }

            if (iSMEvent.getSMEvent() == 12L) {
                if (mPTZView != null) {
                    mPTZView.audioOverrunSixteenMix();
                }
            }

            // Codes 15 and 16 are passed through unchanged so the view can tell them apart; 10 and
            // 11 below do the same for shareTips.
            if (iSMEvent.getSMEvent() == 15L || iSMEvent.getSMEvent() == 16L) {
                if (mPTZView != null) {
                    mPTZView.transferIdentityToPC(iSMEvent.getSMEvent());
                }
            }

            if (iSMEvent.getSMEvent() == 10L) {
                if (mPTZView != null) {
                    mPTZView.shareTips(iSMEvent.getSMEvent());
                }
            }

            if (iSMEvent.getSMEvent() == 11L) {
                if (mPTZView != null) {
                    mPTZView.shareTips(iSMEvent.getSMEvent());
                }
            }

            //监视类型
            if (iSMEvent.getSMEvent() == 17L) {
                if (mPTZView != null) {
                    mPTZView.monitorByMaster();
                }
            }

            if (iSMEvent.getSMEvent() == 18L) {
                if (mPTZView != null) {
                    mPTZView.cameraAbnormal();
                }
            }
        }

        @Override
        public void onChangeToSpeakerNotify(CConfUserInfo confUserInfo) {
            if (null != confUserInfo) {
                if (mPTZView != null) {
                    mPTZView.changeSpeaker(confUserInfo);
                }
            }
        }

        // Only updates about the local user reach the view. The mute tip additionally needs an
        // audio change, at least 10 attendees, getSelfAttendee() true, a tip counter of 0 and
        // closed own audio. For example, with 12 attendees and counter 0 the tip shows, but with 9
        // attendees nothing happens.
        @Override
        public void onConfUserInfoUpdateNotify(CConfUserInfo confUserInfo) {
            if (null != confUserInfo) {
                if (confUserInfo.getUserID() == mModel.getSelfUserID()) {
                    if (mPTZView != null) {
                        mPTZView.localUserInfoUpdate(confUserInfo);
                        //提示自己被静音
                        if (confUserInfo.isAudioChangeOpen()) {
                            //参会人数不少于10人
                            if (getAttendees() >= 10) {
                                //不是主持人
                                if (getSelfAttendee()) {
                                    //没有提示过
                                    int tipTime = StringUtils.getPreferencesIntValue(QSRemoteControllerSDK.getContext(), "selfMuteTipsTime");
                                    if (tipTime == 0) {
                                        //自己是静音状态
                                        if (!isSelfAudioOpen()) {
                                            if (mPTZView != null) {
                                                mPTZView.tipsSelfMute();
                                            }
                                        }
                                    }
                                }
                            }

                        }
                    }
                }
            }
        }

        // Order matters. Switching into large mode returns early, so monitor, sync and mute
        // changes in that same notification are not handled.
        @Override
        public void onConferenceRoomInfoNotify(CConfRoomInfo conferenceRoomInfo) {
            if (mPTZView != null && conferenceRoomInfo != null) {

                if (conferenceRoomInfo.isConfModeChanged()) {// 切换会议模式
                    //进入大型会议模式
                    if (conferenceRoomInfo.isLargeConfMode(conferenceRoomInfo.getConfMode())) {
                        mPTZView.entryBigConfMode(conferenceRoomInfo.isRecvConfig(), mModel.selfIsConfMaster());
                        return;
                    }
                } else {
                    //第一次进入大模式会议，需更新提示次数
                    if (conferenceRoomInfo.isLargeConfMode(conferenceRoomInfo.getConfMode())) {
                        // Writes 1, which is still below the limit of 2 that the event-9 branch
                        // checks, so the large-mode prompt can still appear.
                        StringUtils.setPreferencesValue(QSRemoteControllerSDK.getContext(), "bigModeTipsTime", "1");
                    }
                }

                // Returning here means a notification that changes both monitoring and sync state
                // only produces the monitor tip.
                if (conferenceRoomInfo.isConfMonitorChanged()) {//立即有监视状态改变
                    mPTZView.confMonitorTips(conferenceRoomInfo);
                    return;
                }
                if (conferenceRoomInfo.isConfSyncChanged()) {//立即同步状态改变
                    mPTZView.confSyncTips(conferenceRoomInfo);
                }

                if (conferenceRoomInfo.isConfMuteChanged()) {//主持人开启/取消全体静音
                    mPTZView.refreshSelfAudio();
                }
                // Evaluated on every room notification that gets this far, so doneAllMute fires
                // each time until the SDK's done-all-mute flag reads true.
                if (mModel.isConferenceDataReady() && !QSRemoteControllerSDK.isDoneAllMute() && conferenceRoomInfo.isConfMute()) {
                    mPTZView.doneAllMute();
                }

            }
        }

        @Override
        public void onConferenceDataReadyNotify() {
            CLogCatAdapter.info(TAG, "onConferenceDataReadyNotify");
            if (mPTZView != null) {
                mPTZView.conferenceDataReadyNotify();
            }
        }

        // When the user is not found, the numeric ID is used as the name and the user is treated
        // as a common role; for example, an unknown user 1234 is reported as "1234".
        @Override
        public void onConfUserQuitNotify(long userID) {
            if (mPTZView != null) {
                CConfUserInfo confUserInfo = getUserInfo(userID);
                String userName = "";
                boolean isCommon = true;
                if (confUserInfo != null) {
                    userName = confUserInfo.getUserName();
                    isCommon = confUserInfo.isRoleCommon();
                } else {
                    userName = String.valueOf(userID);
                }
                mPTZView.quitConference(userName, userID, isCommon);
            }
        }

        @Override
        public void onConnectStatusNotify(long lStatusCode) {
            CLogCatAdapter.info(TAG, "onConnectStatusNotify lStatusCode:" + lStatusCode);
            // The branches are mutually exclusive; status codes other than binding, 1, 2, 3, 5, 6
            // and 7 are only logged.
            if (CConnectStatusCode.isBinded(lStatusCode)) {//绑定成功
                // Re-enters the conference before telling the view it has reconnected.
                enterConference();
                if (mPTZView != null) {
                    mPTZView.reConnected();
                }
            } else if (lStatusCode == 1L
                    || lStatusCode == 5L
                    || lStatusCode == 3L
                    || lStatusCode == 2L) {
                mPTZView.disconnected(lStatusCode);
            } else if (lStatusCode == 6L) {//被踢失败原因
                mPTZView.controlKickout();
            } else if (lStatusCode == 7L) {//中控主机占用
                mPTZView.boxHadUser();
            }
        }

        @Override
        public void onEnterConferenceCommandRlt(long lResult, CUserLoginJSON userLoginJSON) {
            CLogCatAdapter.info(TAG, "onEnterConferenceCommandRlt lResult:" + lResult);
            // Only result 0 reaches the view; nonzero results are just logged.
            if (mPTZView != null && 0 == lResult) {
                mPTZView.enterConference(lResult);
            }
        }

        @Override
        public void onLanguageSyncRlt(long lResult) {
            CLogCatAdapter.info(TAG, "onLanguageSyncRlt" + lResult);
        }

        @Override
        public void onLoudSpeakerVolumeNotify(int iVolume) {
            CLogCatAdapter.info(TAG, "onLoudSpeakerVolumeNotify iVolume:" + iVolume);
            if (mPTZView != null) {
                mPTZView.loudSpeakerVolumeChange(iVolume);
            }
        }

        @Override
        public void onQueryBoxConfigInfoCommandRlt(long lResult, CBoxConfigInfo boxConfigInfo) {

        }

        @Override
        public void onQueryBoxPreviewInfoCommandRlt(long lResult, CBoxPreviewInfo boxPreviewInfo) {

        }

        @Override
        public void onQueryRecentUploadBoxLogCommandRlt(long lResult) {

        }

        @Override
        public void onQuitConferenceNotify(CUserLoginJSON userLoginJSON) {
            CLogCatAdapter.info(TAG, "onQuitConferenceNotify");

            // Unbinds from the box with user ID 0 before the view handles the quit.
            mModel.unBindFromBox(0);
            if (mPTZView != null) {
                mPTZView.boxQuitConference(userLoginJSON);
            }
        }

        @Override
        public void onTransformPreviewRlt(long lResult, long lEntityID) {

        }

        @Override
        public void onUploadBoxLogCommandRlt(long lResult) {

        }

        @Override
        public void onUserEnterConferenceNotify(ArrayList<CConfUserInfo> confUserInfos) {
            CLogCatAdapter.info(TAG, "onUserEnterConferenceNotify");
            if (mPTZView != null) {
                mPTZView.enterConference(confUserInfos);
            }
        }

        @Override
        public void onSelectAudioCommandRlt(long lResult, CAudioSelectorJSON audioSelectorJSON) {
            CLogCatAdapter.info(TAG, "onSelectAudioCommandRlt result:" + lResult);
            if (mPTZView != null) {
                // Passes the result code together with the audio type from the returned selector.
                mPTZView.selectedAudio(lResult, audioSelectorJSON.getAudioType());
            }
        }

        @Override
        public void onPTZInfoNotify(CPTZInfo cptzInfo) {
            if (null == cptzInfo) {
                return;
            }
            CLogCatAdapter.info(TAG, "onPTZInfoNotify: " + cptzInfo.toString());
            // Only PTZ info of types 0 and 2 is handled. A turn limit gets its own view call, and
            // otherwise the whole info object is forwarded.
            if (cptzInfo.getType() == 0 || cptzInfo.getType() == 2) {
                if (mPTZView != null && cptzInfo.isTurnLimit()) {
                    mPTZView.turnLimit();
                } else {
                    mPTZView.pTZInfoNotify(cptzInfo);
                }
            }
        }
    };

    @Override
    public void updateLoudspeakerVolume(int iVolume) {
        if (mModel != null) {
            CLogCatAdapter.info(TAG, "updateLoudspeakerVolume iVolume:" + iVolume);
            // The volume is forwarded without any range check in this class.
            mModel.setLoudspeakerVolume(iVolume);
        }
    }

    @Override
    public void closeAudio(long lUserID) {
        if (mModel != null) {
            mModel.closeAudio(lUserID);
        }
    }

    @Override
    public boolean muteAudio(long lUserID) {
        // IDs of zero or below are rejected without calling the model, which also covers the 0
        // that getLocalUserID returns when no model is present.
        if (mModel != null && lUserID > 0L) {
            return mModel.muteAudio(lUserID);
        }
        return false;
    }

    @Override
    public boolean unMuteAudio(long lUserID) {
        if (mModel != null && lUserID > 0L) {
            return mModel.unMuteAudio(lUserID);
        }
        return false;
    }

    @Override
    public boolean isBindedToBox() {
        if (mModel != null) {
            return mModel.isBindedToBox();
        }
        return false;
    }

    @Override
    public void controlPTZ(String cmd) {
        // Null or empty commands are dropped.
        if (mModel != null && !TextUtils.isEmpty(cmd)) {
            mModel.controlPTZ(cmd);
        }
    }

    @Override
    public void unBindFromBox(long lUserID) {
        // The view receives a null login object here, unlike the box-initiated quit, which passes
        // the box's data.
        mModel.unBindFromBox(lUserID);
        if (null != mPTZView) {
            mPTZView.boxQuitConference(null);
        }
    }

    @Override
    public void start() {
        CLogCatAdapter.info(TAG, "start mModel is null:" + String.valueOf(mModel == null));
        if (mModel != null) {
            mModel.registerListener(RemoteControllerModel);
            CLogCatAdapter.info(TAG, "start isBindedToBox:" + String.valueOf(mModel.isBindedToBox()));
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
    public boolean isConferenceDataReady() {
        if (mModel != null) {
            return mModel.isConferenceDataReady();
        }
        return false;
    }

    @Override
    public CConfRoomInfo getConfRoomInfo() {
        if (mModel != null) {
            return mModel.getConfRoomInfo();
        }
        return null;
    }

    @Override
    public boolean isPTZEnable() {
        if (mModel != null) {
            return mModel.isPTZEnable();
        }
        return false;
    }

    /**
     * Reads the ratio from the model and stores it (cast to int) in CCameraCtrlCmdWrapper's static
     * current ratio. Without a model it returns the last stored value. For example, if the model
     * reports 4, a later getPTZCurrentZoomRatio() also returns 4.
     */
    @Override
    public long getPTZZoomRatio() {
        if (mModel != null) {
            long lResult = mModel.getPTZZoomRatio();
            CCameraCtrlCmdWrapper.setM_CurrentZoomRatio((int) lResult);
            return lResult;
        }
        return CCameraCtrlCmdWrapper.getM_CurrentZoomRatio();
    }

    @Override
    public long getPTZCurrentZoomRatio() {
        // Reads only the stored value and never queries the model.
        return CCameraCtrlCmdWrapper.getM_CurrentZoomRatio();
    }

    /**
     * Defined as the inverse of isPTZEnable, except that both return false when there is no model.
     */
    @Override
    public boolean isCameraAbnormal() {
        if (mModel != null) {
            return !mModel.isPTZEnable();
        }
        return false;
    }

    @Override
    public long getLoudSpeakerVolume() {
        if (mModel != null) {
            return mModel.getLoudSpeakerVolume();
        }
        return 0;
    }

    @Override
    public long getAllowUserVideo() {
        if (mModel != null) {
            return mModel.getAllowUserVideo();
        }
        // -1 is the result when no model is present.
        return -1;
    }

    /**
     * Only audio type 1 keeps an account; every other type sends a null account.
     */
    @Override
    public void switchAudio(long audioType, String audioAccount) {


        if (mModel != null) {
            if (audioType != 1L) {
                audioAccount = null;
            } else if (TextUtils.isEmpty(audioAccount)) {
                String mobile = null;
                CConfUserInfo userInfo = getUserInfo(getLocalUserID());
                if (userInfo != null) {
                    mobile = LoginInfoData.getInstance().getMobile();
                }
                audioAccount = mobile;
            }

            // Each '#' is replaced with '-', so "123#45" is sent as "123-45".
            if (!TextUtils.isEmpty(audioAccount) && audioAccount.contains("#")) {
                audioAccount = audioAccount.replace("#", "-");
            }
            CAudioSelectorJSON audioSelectorJSON = new CAudioSelectorJSON(mModel.getSelfUserID(), audioType, audioAccount);
            mModel.selectAudio(audioSelectorJSON);
        }
    }

    @Override
    public long getLocalUserID() {
        if (mModel != null) {
            return mModel.getSelfUserID();
        }
        return 0L;
    }

    @Override
    public boolean isMultiAudioOpen() {
        if (mModel != null) {
            return mModel.isMultiAudioOpen();
        }
        return false;
    }

    public void setIMain(IMain activity) {
        mActivity = activity;
    }

    /**
     * Overrides the base hook so that only the conference master sees the all-mute tip.
     */
    @Override
    protected void tipsAllMute() {
        if (mPTZView != null && mModel != null && mModel.selfIsConfMaster()) {
            mPTZView.tipsAllMute();
        }
    }
}
