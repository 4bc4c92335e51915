/*
 * Connects a conference-info view to two sources: an HTTP meeting-info request, whose reply comes
 * back through onCbMeetingInfo, and remote-controller model events, which arrive at an anonymous
 * listener. start() registers this presenter as an HTTP sink and the listener with the inherited
 * mModel, and stop() removes both, so replies and events reach the view only between those two
 * calls. Most handlers check mView for null and then pass the event on to a single view method.
 * Several model callbacks are empty or only write a log line.
 */
package com.sellelor.sdk.control.ptz.conferenceInfo;

import com.FenteFen.QSShareDefinition.ShareRemoteController.CAudioSelectorJSON;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CBoxConfigInfo;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CBoxPreviewInfo;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CBoxSMEvent;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CCommonErrorCode;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CConfRoomInfo;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CConfUserInfo;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CPTZInfo;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CUserLoginJSON;
import com.FenteFen.RemoteControllerModel.IRemoteControllerModelListener;
import com.ZalneTia.LogCatAdapter.CLogCatAdapter;
import com.sellelor.sdk.control.QSRemoteControllerSDK;
import com.sellelor.sdk.control.core.base.BasePresenter;
import com.sellelor.sdk.control.util.CommonUtil;
import com.sellelor.sdk.control.util.LocaleUtils;
import com.sellelor.sdk.control.util.StringUtils;
import com.cydelix.tangnetwork.callbackBean.CbMeetingInfo;
import com.cydelix.tangnetwork.http.resp.RespMeetingInfo;
import com.cydelix.tangnetwork.httpwrapper.MainHttpBusiness;

import java.util.ArrayList;

public class ConferenceInfoPresenter extends BasePresenter
        implements ConferenceInfoContract.IConferenceInfoPresenter {

    private final String TAG = ConferenceInfoPresenter.class.getSimpleName();

    private final ConferenceInfoContract.ConferenceInfoView mView;

    /**
     * The view gets a reference to this presenter as soon as the presenter is built, so the view
     * can call getMeetingInfo or getMasterUserID straight away.
     */
    public ConferenceInfoPresenter(ConferenceInfoContract.ConferenceInfoView view){
        this.mView = view;
        mView.setPresenter(this);
    }

    @Override
    public long getMasterUserID() {
        // Yields 0 when no model is attached.
        return mModel != null ? mModel.getMasterUserID() : 0;
    }

    @Override
    public void getMeetingInfo(long confID) {
        if (mView != null){
            mView.showDialog();
        }
        CLogCatAdapter.info(TAG,"getMeetingInfo:" + confID);
        String lang;
        // Any locale that is not Chinese falls back to the English language code.
        if (!LocaleUtils.isZh(QSRemoteControllerSDK.getContext())){
            lang = "en-us";
        }else {
            lang = "zh_CN";
        }
        // The conference ID and the local user ID are sent as decimal strings, next to the fixed
        // values "6" and false.
        MainHttpBusiness.getInstance().getHttp().getMeetingInfo("6", String.valueOf(confID), String.valueOf(getLocalUserID()), false, lang);
    }

    @Override
    public void onCbMeetingInfo(CbMeetingInfo info) {
        if (mView != null){
            mView.cancelDialog();
        }
        // A missing callback object and missing response data both show the message for error code
        // 10.
        if (info == null) {
            if (mView != null){
                mView.showQsAlertMessage("", CommonUtil.getErrorMessageWithErrorCode(10L));
            }
            return;
        }
        RespMeetingInfo respMeetingInfo = info.getData();
        if (respMeetingInfo == null) {
            mView.showQsAlertMessage("", CommonUtil.getErrorMessageWithErrorCode(10L));
            return;
        }
        int rc = respMeetingInfo.getReturnCode();
        CLogCatAdapter.info(TAG,"onCbMeetingInfo:" + info.getData().getResultString());
        // A return code of 0 means success. Any other code is converted to this SDK's error space
        // before the message lookup.
        if (0 == rc) {
            if (mView != null){
                mView.showMeetingInfo(info);
            }
        } else {
            if (mView != null){
                mView.showQsAlertMessage("", CommonUtil.getErrorMessageWithErrorCode(CCommonErrorCode.convertTangNetWorkErrorCode(rc)));
            }
        }
    }

    /**
     * Registered with the model in start() and removed in stop(). The empty overrides discard
     * those events.
     */
    private final IRemoteControllerModelListener RemoteControllerModel = new IRemoteControllerModelListener() {
        @Override
        public void onAdjustBoxPreviewInfoCommandRlt(long lResult, CBoxPreviewInfo cBoxPreviewInfo) {

        }

        @Override
        public void onBoxConfigInfoSyncNotify(CBoxConfigInfo cBoxConfigInfo) {

        }

        @Override
        public void onBoxPreviewInfoSyncNotify(CBoxPreviewInfo cBoxPreviewInfo) {

        }

        @Override
        public void onQueryBoxConfigInfoCommandRlt(long lResult, CBoxConfigInfo cBoxConfigInfo) {

        }

        @Override
        public void onQueryBoxPreviewInfoCommandRlt(long lResult, CBoxPreviewInfo cBoxPreviewInfo) {
            CLogCatAdapter.info(TAG, "onQueryBoxPreviewInfoCommandRlt lResult:" +lResult);
        }

        @Override
        public void onUploadBoxLogCommandRlt(long lResult) {

        }

        @Override
        public void onQueryRecentUploadBoxLogCommandRlt(long lResult) {

        }

        @Override
        public void onUserEnterConferenceNotify(ArrayList<CConfUserInfo> arrayList) {
            if (mView != null){
                mView.attendeeListUpdate();
                mView.enterConference(arrayList);
            }
        }

        @Override
        public void onConfUserQuitNotify(long lUserID) {
            CLogCatAdapter.info(TAG, "onConfUserQuitNotify lUserID:" +lUserID);
            if (mView != null){
                CConfUserInfo  userInfo = getUserInfo(lUserID);
                String userName;
                boolean isCommon = true;
                if (userInfo != null){
                    userName = userInfo.getUserName();
                    isCommon = userInfo.isRoleCommon();
                } else {
                    userName = String.valueOf(lUserID);
                }
                mView.quitConference(userName, lUserID, isCommon);
                mView.attendeeListUpdate();
            }
        }

        @Override
        public void onConfUserInfoUpdateNotify(CConfUserInfo confUserInfo) {
            // 会议成员不低于10个且自己被闭音时提示
            if (confUserInfo != null && confUserInfo.isAudioChangeOpen()) {
                // Besides the size and mute conditions, the tip also needs the changed user to be
                // the local user, the "selfMuteTipsTime" preference to equal 0, and the local
                // audio to be closed.
                if (getAttendees() >= 10L && confUserInfo.getUserID() == mModel.getSelfUserID() && getSelfAttendee()) {
                    boolean isTips = StringUtils.getPreferencesIntValue(QSRemoteControllerSDK.getContext(), "selfMuteTipsTime") == 0;
                    if (isTips && !isSelfAudioOpen()) {
                        mView.tipsSelfMute();
                    }
                }
            }
        }

        @Override
        public void onChangeToSpeakerNotify(CConfUserInfo confUserInfo) {
            if (confUserInfo != null){
                if (mView != null){
                    mView.changeSpeaker(confUserInfo);
                }
            }
        }

        @Override
        public void onBoxSMEventNotify(CBoxSMEvent cbBoxSMEvent) {
            if (cbBoxSMEvent == null){
                return;
            }
            if (cbBoxSMEvent.getSMEvent() == 1L
                    || cbBoxSMEvent.getSMEvent() == 2L) {
                if (mView != null){
                    mView.cameraDeviceChange(cbBoxSMEvent.getSMEvent() == 1L);
                }
            }
            else if (cbBoxSMEvent.getSMEvent() == 7L
                    || cbBoxSMEvent.getSMEvent() == 8L) {
                if (mView != null){
                    mView.audioDeviceChange(cbBoxSMEvent.getSMEvent() == 7L);
                }
            }
            else if (cbBoxSMEvent.getSMEvent() == 9L) {
                // For event 9 the parameter must be an Integer. The conference master gets the
                // big-mode switch only while the "bigModeTipsTime" preference is below 2: a value
                // of 1 switches, a value of 2 does nothing.
                if (mModel.selfIsConfMaster()) {
                    int bigType = StringUtils.getPreferencesIntValue(QSRemoteControllerSDK.getContext(), "bigModeTipsTime");
                    int layoutType = (Integer) cbBoxSMEvent.getParam();
                    if (bigType < 2 && mView != null) {
                        mView.switchBigConfMode(layoutType);
                    }
                } else if (!mModel.selfIsConfMaster() && !mModel.selfIsConfSpeaker()) {
                    if ((Integer) cbBoxSMEvent.getParam() == 10 && !isPacketDisplay()) { // 自己全体闭音
                        int mute_time = StringUtils.getPreferencesIntValue(QSRemoteControllerSDK.getContext(), "selfMuteTipsTime");
                        if (mView != null && mute_time == 0 && !isSelfAudioOpen()) {
                            mView.tipsSelfMute();
                        }
                    }
                }
            }
            else if (cbBoxSMEvent.getSMEvent() == 10L){ //盒子分享提示
                if (mView != null){
                    mView.shareTips(10L);
                }
            }
            else if (cbBoxSMEvent.getSMEvent() == 11L){ //盒子分享提示
                if (mView != null){
                    mView.shareTips(11L);
                }
            }
            else if (cbBoxSMEvent.getSMEvent() == 12L){ //音频超限事件
                if (mView != null){
                    mView.audioOverrunSixteenMix();
                }
            }
            else if (cbBoxSMEvent.getSMEvent() == 15L
                    || cbBoxSMEvent.getSMEvent() == 16L){
                if (mView != null){
                    mView.transferIdentityToPC(cbBoxSMEvent.getSMEvent());
                }
            }
            else if (cbBoxSMEvent.getSMEvent() == 17L){
                if (mView != null){
                    mView.monitorByMaster();
                }
            }
        }

        @Override
        public void onTransformPreviewRlt(long lResult, long lParam) {
        }

        @Override
        public void onQuitConferenceNotify(CUserLoginJSON clUserLoginJSON) {
            CLogCatAdapter.info(TAG, "onQuitConferenceNotify clUserLoginJSON:");
            mModel.unBindFromBox(0L);
            if (mView != null){
                mView.boxQuitConference(clUserLoginJSON);
            }
        }

        @Override
        public void onPTZInfoNotify(CPTZInfo cbPTZInfo) {

        }

        @Override
        public void onLoudSpeakerVolumeNotify(int nVolume) {

        }

        @Override
        public void onSelectAudioCommandRlt(long lResult, CAudioSelectorJSON audioSelectorJson) {

        }

        @Override
        public void onLanguageSyncRlt(long lResult) {
        }

        @Override
        public void onConferenceRoomInfoNotify(CConfRoomInfo confRoomInfo) {
            // The checks run in a set order. A change into large conference mode returns at once,
            // and so does a monitor change, so the later sync and all-mute checks are skipped in
            // that callback. A sync change does not return, so the all-mute check still runs after
            // it.
            if (mView != null && confRoomInfo != null){
                if (confRoomInfo.isConfModeChanged() && confRoomInfo.isLargeConfMode(confRoomInfo.getConfMode())){
                    mView.entryBigConfMode(confRoomInfo.isRecvConfig(), mModel.selfIsConfMaster());
                    return;
                }

                if (confRoomInfo.isConfMonitorChanged()){
                    mView.confMonitorTips(confRoomInfo);
                    return;
                }
                if (confRoomInfo.isConfSyncChanged()){
                    mView.confSyncTips(confRoomInfo);
                }

                // Sets the SDK-wide all-mute flag only once: after the conference data is ready,
                // the flag is still false and the room is muted. Nothing in this presenter clears
                // it again.
                if (mModel.isConferenceDataReady() && !QSRemoteControllerSDK.isDoneAllMute() && confRoomInfo.isConfMute()){
                    QSRemoteControllerSDK.setDoneAllMute(true);
                }
            }

        }

        @Override
        public void onConnectStatusNotify(long lStatusCode) {
            CLogCatAdapter.info(TAG,"onConnectStatusNotify lStatusCode:" + lStatusCode);
            // Status codes 1, 2, 3 and 5 all report a disconnect and pass the code on. Code 6
            // means a control kickout, and any other code is only logged.
            if (lStatusCode == 1L
                    || lStatusCode == 5L
                    || lStatusCode == 3L
                    || lStatusCode == 2L) {
                mView.disconnected(lStatusCode);
            } else if (lStatusCode == 6L){
                mView.controlKickout();
            }
        }

        @Override
        public void onConferenceDataReadyNotify() {
            CLogCatAdapter.info(TAG, "onConferenceDataReadyNotify");
        }

        @Override
        public void onEnterConferenceCommandRlt(long lResult, CUserLoginJSON clUserLoginJSON) {
            CLogCatAdapter.info(TAG, "onEnterConferenceCommandRlt lResult:"+lResult);
        }

    };

    @Override
    public void start() {
        MainHttpBusiness.getInstance().addSink(this);
        if (mModel != null){
            mModel.registerListener(RemoteControllerModel);
            // When the model is neither bound nor reconnecting, the view gets status 1 at once.
            // That is the same code a later status notification would deliver for a disconnect.
            if (!mModel.isBindedToBox() && !mModel.isReconnectingToBox()){
                mView.disconnected(1L);
            }
        }
    }

    @Override
    public void stop() {
        MainHttpBusiness.getInstance().removeSink(this);
        if (mModel != null){
            mModel.unRegisterListener(RemoteControllerModel);
        }
    }
}
