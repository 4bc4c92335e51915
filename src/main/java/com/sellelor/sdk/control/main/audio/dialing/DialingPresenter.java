/*
 * Relays remote-controller model callbacks to a dialing screen's view. start registers one
 * listener object with the model, and stop removes that same object, so callbacks reach the view
 * only between those two calls. The listener sorts connection status codes, box state-machine
 * event codes and conference room changes into specific view calls. It reads stored preferences
 * and the model's role flags to decide whether a mute tip or a large-conference prompt is shown. A
 * box quit notice also unbinds the model from the box before the view is told.
 */
package com.sellelor.sdk.control.main.audio.dialing;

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
import com.sellelor.sdk.control.util.CommonUtil;
import com.sellelor.sdk.control.util.StringUtils;

import java.util.ArrayList;

public class DialingPresenter extends BasePresenter implements DialingContract.Presenter {

    private static final String TAG = DialingPresenter.class.getSimpleName();
    private final DialingContract.View mView;

    /**
     * Single listener instance shared by start and stop, since unregistering needs the same
     * reference that was registered. Callbacks with empty bodies drop those notifications for this
     * screen.
     */
    private IRemoteControllerModelListener RemoteControllerModel = new IRemoteControllerModelListener() {

        @Override
        public void onAdjustBoxPreviewInfoCommandRlt(long lResult, CBoxPreviewInfo clBoxPreviewInfo) {
        }

        @Override
        public void onBoxPreviewInfoSyncNotify(CBoxPreviewInfo clBoxPreviewInfo) {
        }

        @Override
        public void onBoxConfigInfoSyncNotify(CBoxConfigInfo clConfigInfo) {
        }

        @Override
        public void onConnectStatusNotify(long lStatusCode) {
            CLogCatAdapter.info(TAG, "onConnectStatusNotify lStatusCode:" + lStatusCode);
            // A bound status is checked first. Otherwise codes 1, 2, 3 and 5 all go to
            // disconnected with the raw code, code 6 goes to controlKickout, and any other code is
            // only logged.
            if (CConnectStatusCode.isBinded(lStatusCode)) {
                mView.reConnected();
            } else if (lStatusCode == 1L
                    || lStatusCode == 5L
                    || lStatusCode == 3L
                    || lStatusCode == 2L) {
                mView.disconnected(lStatusCode);
            } else if (lStatusCode == 6L) {
                mView.controlKickout();
            }
        }

        @Override
        public void onUserEnterConferenceNotify(ArrayList<CConfUserInfo> clNowUserInfoList) {
            if (mView != null) {
                mView.enterConference(clNowUserInfoList);
            }
        }

        @Override
        public void onTransformPreviewRlt(long lPreviewID, long lResult) {
        }

        @Override
        public void onConferenceDataReadyNotify() {
        }

        @Override
        public void onConfUserInfoUpdateNotify(CConfUserInfo clConfUserInfo) {
            // The self-mute tip needs every condition to hold: the updated user's audio change
            // flag, at least 10 attendees, the self check, a stored selfMuteTipsTime of 0 and own
            // audio not open. For example, with 9 attendees nothing happens whatever the other
            // values are.
            if (clConfUserInfo.isAudioChangeOpen() && getAttendees() >= 10) {
                if (getSelfAttendee() && StringUtils.getPreferencesIntValue(QSRemoteControllerSDK.getContext(),
                        "selfMuteTipsTime") == 0 && !isSelfAudioOpen()) {
                    mView.tipsSelfMute();
                }
            }
        }

        @Override
        public void onEnterConferenceCommandRlt(long lResult, CUserLoginJSON clEnterConfInfo) {
        }

        @Override
        public void onConfUserQuitNotify(long lUserID) {
            CLogCatAdapter.info(TAG, "onConfUserQuitNotify lUserID:" + lUserID);
            if (mView != null) {
                String userName = "";
                boolean roleCommon = true;
                // If the quitting user is not found, the view still gets a name: the id as text
                // (1024 becomes "1024"), and the user is treated as a common role.
                CConfUserInfo userInfo = getUserInfo(lUserID);
                if (userInfo != null) {
                    userName = userInfo.getUserName();
                    roleCommon = userInfo.isRoleCommon();
                } else {
                    userName = String.valueOf(lUserID);
                    roleCommon = true;
                }
                mView.quitConference(userName, lUserID, roleCommon);
            }
        }

        @Override
        public void onBoxSMEventNotify(CBoxSMEvent clSMEvent) {
            // Null events are dropped before logging, because the log line reads the event's
            // parameter.
            if (clSMEvent == null) {
                return;
            }
            CLogCatAdapter.info(TAG, "onBoxSMEventNotify clSMEvent:" + clSMEvent.getParam());
            // Paired codes share one view call and pass which member of the pair arrived. Code 1
            // gives cameraDeviceChange(true) and 2 gives false; likewise 7 gives
            // audioDeviceChange(true) and 8 gives false.
            if (clSMEvent.getSMEvent() == 1L || clSMEvent.getSMEvent() == 2L) {
                if (mView != null) {
                    mView.cameraDeviceChange(clSMEvent.getSMEvent() == 1L);
                }
            } else if (clSMEvent.getSMEvent() == 7L || clSMEvent.getSMEvent() == 8L) {
                if (mView != null) {
                    mView.audioDeviceChange(clSMEvent.getSMEvent() == 7L);
                }
            } else if (clSMEvent.getSMEvent() == 9L) {
                // For event 9, the conference master gets the large-mode prompt with the event
                // parameter cast to int, but only while the stored bigModeTipsTime is below 2;
                // that count is read here but not written. A user who is neither master nor
                // speaker may instead get the self-mute tip, only when the parameter equals 10 and
                // the packet display, preference and audio checks all pass.
                if (mModel.selfIsConfMaster()) {
                    int bigModeTipsTime = StringUtils.getPreferencesIntValue(QSRemoteControllerSDK.getContext(),
                            "bigModeTipsTime");
                    int iManufacturer = (int)clSMEvent.getParam();
                    if (bigModeTipsTime < 2) { // 每个用户使用时至多弹出2次
                        mView.switchBigConfMode(iManufacturer);
                    }
                } else if (!mModel.selfIsConfMaster() && !mModel.selfIsConfSpeaker() && (int)clSMEvent.getParam() == 10
                        && !isPacketDisplay() && StringUtils.getPreferencesIntValue(QSRemoteControllerSDK.getContext(),
                        "selfMuteTipsTime") == 0 && !isSelfAudioOpen()) {
                    mView.tipsSelfMute();
                }
            } else if (clSMEvent.getSMEvent() == 10L) {
                if (mView != null) {
                    mView.shareTips(10L);
                }
            } else if (clSMEvent.getSMEvent() == 11L) {
                if (mView != null) {
                    mView.shareTips(11L);
                }
            } else if(clSMEvent.getSMEvent() == 12L) {
                if (mView != null) {
                    mView.audioOverrunSixteenMix();
                }
            } else if(clSMEvent.getSMEvent() == 15L || clSMEvent.getSMEvent() == 16L) {
                if (mView != null) {
                    // Codes 15 and 16 are passed through unchanged, so the view tells them apart.
                    mView.transferIdentityToPC(clSMEvent.getSMEvent());
                }
            } else if(clSMEvent.getSMEvent() == 17L) {
                if (mView != null) {
                    mView.monitorByMaster();
                }
            }
        }

        @Override
        public void onConferenceRoomInfoNotify(CConfRoomInfo confRoomInfo) {
            // Order matters. A switch into large conference mode and a monitor change each return
            // early, so nothing after them runs for that notice. A sync change does not return, so
            // the all-mute check below still runs.
            if (mView != null && confRoomInfo != null) {
                if (confRoomInfo.isConfModeChanged() && confRoomInfo.isLargeConfMode(confRoomInfo.getConfMode())) {
                    mView.entryBigConfMode(confRoomInfo.isRecvConfig(), mModel.selfIsConfMaster());
                    return;
                }
                if (confRoomInfo.isConfMonitorChanged()) {
                    mView.confMonitorTips(confRoomInfo);
                    return;
                }
                if (confRoomInfo.isConfSyncChanged()) {
                    mView.confSyncTips(confRoomInfo);
                }
                // The all-mute flag is set only once conference data is ready, and it only moves
                // from false to true here; a room notice without mute never clears it.
                if (mModel.isConferenceDataReady()) {
                    if (!QSRemoteControllerSDK.isDoneAllMute() && confRoomInfo.isConfMute()) {
                        // 会中静音通知时，全员静音
                        QSRemoteControllerSDK.setDoneAllMute(true);
                    }
                }
            }
        }

        @Override
        public void onQueryBoxConfigInfoCommandRlt(long lResult, CBoxConfigInfo clConfigInfo) {
        }

        @Override
        public void onQueryBoxPreviewInfoCommandRlt(long lResult, CBoxPreviewInfo clBoxPreviewInfo) {
        }

        @Override
        public void onPTZInfoNotify(CPTZInfo clPTZInfo) {
        }

        @Override
        public void onChangeToSpeakerNotify(CConfUserInfo clConfUserInfo) {
            if (clConfUserInfo != null && mView != null) {
                mView.changeSpeaker(clConfUserInfo);
            }
        }

        @Override
        public void onUploadBoxLogCommandRlt(long iResult) {

        }

        @Override
        public void onQueryRecentUploadBoxLogCommandRlt(long iResult) {

        }

        @Override
        public void onLoudSpeakerVolumeNotify(int iVolume) {
            CLogCatAdapter.info(TAG, "onLoudSpeakerVolumeNotify iVolume:" + iVolume);
        }

        @Override
        public void onSelectAudioCommandRlt(long lResult, CAudioSelectorJSON clAudioChannelInfo) {
            CLogCatAdapter.info(TAG, "onSelectAudioCommandRlt result:" + lResult);
        }

        @Override
        public void onQuitConferenceNotify(CUserLoginJSON quitConferenceMessage) {
            // Unbinding happens before the view null check, so the model leaves the box even when
            // no view is attached.
            mModel.unBindFromBox(0);
            if (mView != null) {
                mView.boxQuitConference(quitConferenceMessage);
            }
        }

        @Override
        public void onLanguageSyncRlt(long languageType) {
        }

    };

    public DialingPresenter(DialingContract.View view) {
        CommonUtil.checkNotNull(view, "mView cannot be null!");
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void start() {
        if (mModel != null) {
            mModel.registerListener(RemoteControllerModel);
            // After registering, a model that is neither bound nor reconnecting is reported at
            // once with code 1, the same view call onConnectStatusNotify makes for that code. The
            // view therefore does not wait for a status callback to learn it is offline.
            if (!mModel.isBindedToBox() && !mModel.isReconnectingToBox()) {
                mView.disconnected(1L);
            }
        }
    }

    @Override
    public void stop() {
        if (mModel != null) {
            // Pairs with start; after this call, callbacks from the model no longer reach mView.
            mModel.unRegisterListener(RemoteControllerModel);
        }
    }

}
