/*
 * Drives the participant-list screen of the remote controller. It reads conference state from the
 * model mModel inherited from BasePresenter, decides which actions the local box may take on each
 * attendee, and forwards model events to the view. start() attaches the inner listener to the
 * model and stop() detaches it. Between those calls, each callback turns a status code or a
 * room-info change into view calls, some gated by stored preference counters. Most queries return
 * false, 0 or null when mModel is null and otherwise delegate to the model, while the list builder
 * and comparators order user IDs by role, share status, client type and index.
 */
package com.sellelor.sdk.control.ptz.participantlist;

import com.FenteFen.QSShareDefinition.ShareRemoteController.CAudioSelectorJSON;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CBoxConfigInfo;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CBoxPreviewInfo;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CBoxSMEvent;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CConfRoomInfo;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CConfUserInfo;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CConfUserPreviewInfo;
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
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The per-user can* checks all return false when getUserInfo finds no target user, so an ID
 * missing from the model never unlocks an action.
 */
public class ParticipantListPresenter extends BasePresenter implements ParticipantListContract.Presenter {

    private final String TAG = ParticipantListPresenter.class.getSimpleName();

    /**
     * Set once in the constructor and never reassigned; the constructor also hands this presenter
     * back to the view through setPresenter, so view and presenter reference each other.
     */
    private final ParticipantListContract.View mAttendeeView;

    private String mTaskId;

    public ParticipantListPresenter(ParticipantListContract.View view) {
        CommonUtil.checkNotNull(view, "ParticipantListContract.View cannot be null!");
        mAttendeeView = view;
        // The view is linked here, before start() runs, while the model listener is attached only
        // in start(), so model events reach the view only after start().
        mAttendeeView.setPresenter(this);
    }

    @Override
    public void start() {

        CLogCatAdapter.info(TAG, "start" + " mModel is null:" + String.valueOf(mModel == null));

        if (mModel != null) {
            // The listener is attached before the bind check, so events fired from here on reach
            // the view.
            mModel.registerListener(remoteControllerModel);

            CLogCatAdapter.info(TAG, "start" + " isBindedToBox:" + String.valueOf(mModel.isBindedToBox()));

            // Code 1L is the same value onConnectStatusNotify forwards for status 1, so the view
            // takes the same disconnect path; while a reconnect is in progress nothing is
            // reported.
            if (!mModel.isBindedToBox() && !mModel.isReconnectingToBox()) {
                mAttendeeView.disconnected(1L);
            }

        }
    }

    @Override
    public void stop() {
        CLogCatAdapter.info(TAG, "stop");
        if (mModel != null) {
            // Must mirror start(): it removes the same listener object that start() registered.
            mModel.unRegisterListener(remoteControllerModel);
        }
    }


    /**
     * Single listener instance shared by start() and stop(); each callback produces at most two
     * view calls, and the callbacks with empty bodies drop their events here.
     */
    private IRemoteControllerModelListener remoteControllerModel = new IRemoteControllerModelListener() {

        @Override
        public void onBoxPreviewInfoSyncNotify(CBoxPreviewInfo boxPreviewInfo) {
            if (mAttendeeView != null) {
                mAttendeeView.boxPreviewInfoNotify(boxPreviewInfo);
            }
        }

        @Override
        public void onBoxSMEventNotify(CBoxSMEvent cBoxSMEvent) {

            // A null event is ignored, since every branch below reads getSMEvent().
            if (cBoxSMEvent == null) {
                return;
            }

            // Codes 1 and 2 share one view call, with true passed for 1 and false for 2; codes 7
            // and 8 below follow the same pattern for audio.
            if (cBoxSMEvent.getSMEvent() == 1L
                    || cBoxSMEvent.getSMEvent() == 2L) {

                if (mAttendeeView != null) {
                    mAttendeeView.cameraDeviceChange(cBoxSMEvent.getSMEvent() == 1L);
                }

            } else if (cBoxSMEvent.getSMEvent() == 7L
                    || cBoxSMEvent.getSMEvent() == 8L) {

                if (mAttendeeView != null) {
                    mAttendeeView.audioDeviceChange(cBoxSMEvent.getSMEvent() == 7L);
                }
            } else if (cBoxSMEvent.getSMEvent() == 9L) {

                if (mModel.selfIsConfMaster()) {
                    int preferencesIntValue = StringUtils.getPreferencesIntValue(QSRemoteControllerSDK.getContext(), "bigModeTipsTime");
                    // Code 9 carries an Integer in getParam(); the cast throws ClassCastException
                    // for another type, and a null param throws NullPointerException on unboxing.
                    int mode = (Integer) cBoxSMEvent.getParam();

                    // The bigModeTipsTime preference limits each prompt: mode 15 prompts only
                    // while it is below 1, mode 50 while it is below 2. With a stored value of 1,
                    // only mode 50 still prompts, and any other mode shows nothing.
                    if (mode == 15 && preferencesIntValue < 1) {
                        mAttendeeView.switchBigConfMode(mode);
                    } else if (mode == 50 && preferencesIntValue < 2) {
                        mAttendeeView.switchBigConfMode(mode);
                    }
                } else {
                    if (!mModel.selfIsConfMaster() && !mModel.selfIsConfSpeaker()) {
                        int code = (Integer) cBoxSMEvent.getParam();

                        // All four conditions must hold: param 0x0a, isPacketDisplay() false, the
                        // selfMuteTipsTime preference still 0, and self audio closed; any non-zero
                        // stored count suppresses the tip.
                        if (code == 0x0a && !isPacketDisplay()
                                && StringUtils.getPreferencesIntValue(QSRemoteControllerSDK.getContext(), "selfMuteTipsTime") == 0
                                && !isSelfAudioOpen()) {
                            mAttendeeView.tipsSelfMute();
                        }
                    }
                }
            } else if (cBoxSMEvent.getSMEvent() == 12L) {
                mAttendeeView.audioOverrunSixteenMix();
            } else if (cBoxSMEvent.getSMEvent() == 15L
                    || cBoxSMEvent.getSMEvent() == 16L) {
                // Codes 15 and 16 are forwarded as the raw code so the view can tell them apart,
                // while 12 and 17 take no argument.
                mAttendeeView.transferIdentityToPC(cBoxSMEvent.getSMEvent());
            } else if (cBoxSMEvent.getSMEvent() == 17L) {              //主会场监摄
                // Any code not matched above, such as 3, is ignored.
                mAttendeeView.monitorByMaster();
            }

        }

        @Override
        public void onEnterConferenceCommandRlt(long lResult, CUserLoginJSON clUserLoginJSON) {

            CLogCatAdapter.info(TAG, "onEnterConferenceCommandRlt lResult:" + lResult);

            if (mAttendeeView != null) {
                // Only a zero result triggers reConnected; non-zero results are just logged.
                if (0L == lResult) {
                    mAttendeeView.reConnected();
                }
            }
        }


        @Override
        public void onQueryBoxPreviewInfoCommandRlt(long lResult, CBoxPreviewInfo cBoxPreviewInfo) {

            CLogCatAdapter.info(TAG, "onQueryBoxPreviewInfoCommandRlt lResult:" + lResult);

            if (mAttendeeView != null) {

                // The view is told to show preview info whatever lResult is, and the returned
                // preview object is not passed on.
                mAttendeeView.showPreviewInfo();

            }
        }

        @Override
        public void onAdjustBoxPreviewInfoCommandRlt(long lResult, CBoxPreviewInfo cBoxPreviewInfo) {
            if (mAttendeeView != null) {
                // Only the result code reaches the view; the adjusted preview object is dropped.
                mAttendeeView.adjustBoxPreviewInfoNotify(lResult);
            }
        }

        @Override
        public void onUserEnterConferenceNotify(ArrayList<CConfUserInfo> arrayList) {
            CLogCatAdapter.info(TAG, "onUserEnterConferenceNotify");

            if (mAttendeeView != null) {
                // The joined-user list is passed through unchanged, null included.
                mAttendeeView.enterConference(arrayList);
            }
        }

        // Audio selection results are ignored here, like the other empty callbacks further down.
        @Override
        public void onSelectAudioCommandRlt(long lResult, CAudioSelectorJSON clAudioSelectorJSON) {

        }

        @Override
        public void onConfUserInfoUpdateNotify(CConfUserInfo clConfUserInfo) {

            CLogCatAdapter.info(TAG, "onConfUserInfoUpdateNotify CConfUserInfo:" );

            if (mAttendeeView != null) {
                // The view update runs for every notification, a null one included; the tip logic
                // below needs a non-null user.
                mAttendeeView.userInfoUpdate(clConfUserInfo);

                if (clConfUserInfo != null) {
                    if (clConfUserInfo.isAudioChangeOpen()) { //修改音频状态
                        // The tip needs all of these at once: the audio-changed flag,
                        // getAttendees() of at least 10, the update being about the local user,
                        // getSelfAttendee() true, selfMuteTipsTime 0 and self audio closed; with 9
                        // attendees nothing is shown.
                        if (getAttendees() >= 10 && clConfUserInfo.getUserID() == mModel.getSelfUserID()) {
                            if (getSelfAttendee()) {
                                int time = StringUtils.getPreferencesIntValue(QSRemoteControllerSDK.getContext(), "selfMuteTipsTime");
                                if (time == 0 && !isSelfAudioOpen()) {
                                    mAttendeeView.tipsSelfMute();
                                }
                            }
                        }
                    }
                }

            }
        }


        @Override
        public void onConfUserQuitNotify(long lUserID) {
            CLogCatAdapter.info(TAG, "onConfUserQuitNotify lUserID:" + lUserID);

            if (mAttendeeView != null) {
                // When getUserInfo finds nothing, the name falls back to the ID as text and the
                // user is treated as common, so ID 42 reaches the view as "42" with common true.
                CConfUserInfo userInfo = getUserInfo(lUserID);

                String name = "";
                boolean common = true;
                if (userInfo != null) {
                    name = userInfo.getUserName();
                    common = userInfo.isRoleCommon();
                } else {
                    name = String.valueOf(lUserID);
                }

                mAttendeeView.quitConference(name, lUserID, common);
            }
        }

        @Override
        public void onChangeToSpeakerNotify(CConfUserInfo clConfUserInfo) {

            if (clConfUserInfo != null) {
                if (mAttendeeView != null) {
                    // A null user is dropped instead of forwarded.
                    mAttendeeView.changeSpeaker(clConfUserInfo);
                }
            }
        }

        @Override
        public void onConferenceRoomInfoNotify(CConfRoomInfo clConfRoomInfo) {
            // Both the view and the room info must be non-null; a null room info is dropped
            // without logging.
            if (mAttendeeView != null && clConfRoomInfo != null) {
                CLogCatAdapter.debug(TAG, "isConfModeChanged=" + clConfRoomInfo.isConfModeChanged() + "," +
                        "getConfMode=" + clConfRoomInfo.getConfMode() + "," +
                        "isConfMute=" + clConfRoomInfo.isConfMute() + "," +
                        "isConfMuteChanged =" + clConfRoomInfo.isConfMuteChanged());
                // The branches are exclusive and checked in this order: a switch into large mode,
                // then a monitor change, then a sync change. Only when none applies is the room
                // info forwarded, so an update that switches to large mode never reaches
                // conferenceRoomInfo.
                if (clConfRoomInfo.isConfModeChanged() && clConfRoomInfo.isLargeConfMode(clConfRoomInfo.getConfMode())) {
                    mAttendeeView.entryBigConfMode(clConfRoomInfo.isRecvConfig(), mModel.selfIsConfMaster());
                } else if (clConfRoomInfo.isConfMonitorChanged()) {//监摄
                    mAttendeeView.confMonitorTips(clConfRoomInfo);
                } else if (clConfRoomInfo.isConfSyncChanged()) {
                    mAttendeeView.confSyncTips(clConfRoomInfo);
                } else {

                    // The all-mute switch happens once: the first muted update after data is ready
                    // sets the SDK-wide doneAllMute flag, and while that flag stays true later
                    // muted updates skip switchGroupShow.
                    if (mModel.isConferenceDataReady()) {
                        if (!QSRemoteControllerSDK.isDoneAllMute() && clConfRoomInfo.isConfMute()) { //全体静音
                            QSRemoteControllerSDK.setDoneAllMute(true);
                            mAttendeeView.switchGroupShow();
                        }
                    }
                    // Forwarded whether or not the all-mute step ran.
                    mAttendeeView.conferenceRoomInfo(clConfRoomInfo);
                }
            }
        }

        @Override
        public void onConferenceDataReadyNotify() {
            // Only logged; readiness is read instead through mModel.isConferenceDataReady() in the
            // room-info handler.
            CLogCatAdapter.info(TAG, "onConferenceDataReadyNotify");
        }

        @Override
        public void onQuitConferenceNotify(CUserLoginJSON clUserLoginJSON) {
            CLogCatAdapter.info(TAG, "onQuitConferenceNotify clUserLoginJSON:" );

            // The model is unbound from the box, with 0L, before the view hears of the quit.
            mModel.unBindFromBox(0L);
            if (mAttendeeView != null) {
                mAttendeeView.boxQuitConference(clUserLoginJSON);
            }
        }

        @Override
        public void onLoudSpeakerVolumeNotify(int volume) {
        }

        @Override
        public void onConnectStatusNotify(long lStatusCode) {
            CLogCatAdapter.info(TAG, "onConnectStatusNotify lStatusCode:" + lStatusCode);

            // Statuses 1, 2, 3 and 5 all go to disconnected with the code itself, status 6 goes to
            // controlKickout, and any other value such as 0 or 4 is only logged.
            if (lStatusCode == 1L || lStatusCode == 5L ||
                    lStatusCode == 3L || lStatusCode == 2L) {
                mAttendeeView.disconnected(lStatusCode);
            } else if (lStatusCode == 6L){ //被控端被强制登出之后，做相应处理。
                mAttendeeView.controlKickout();
            }
        }

        @Override
        public void onUploadBoxLogCommandRlt(long lResult) {
        }

        @Override
        public void onQueryBoxConfigInfoCommandRlt(long result, CBoxConfigInfo cBoxConfigInfo) {

        }

        @Override
        public void onBoxConfigInfoSyncNotify(CBoxConfigInfo cBoxConfigInfo) {

        }

        @Override
        public void onQueryRecentUploadBoxLogCommandRlt(long result) {

        }

        @Override
        public void onLanguageSyncRlt(long result) {

        }

        @Override
        public void onTransformPreviewRlt(long result, long transiPreview) {

        }

        @Override
        public void onPTZInfoNotify(CPTZInfo cptzInfo) {

        }
    };

    /**
     * Like most accessors below, this returns a neutral default (false, 0 or null) when mModel is
     * null instead of throwing.
     */
    @Override
    public boolean getPreviewInfo() {
        boolean result = false;
        if (mModel != null) {
            result = mModel.queryBoxPreviewInfo();
        }

        return result;
    }

    @Override
    public boolean adjustBoxPreviewInfo(CBoxPreviewInfo previewInfo) {
        boolean result = false;
        if (mModel != null) {
            result = mModel.adjustBoxPreviewInfo(previewInfo);
        }

        return result;
    }

    @Override
    public boolean isAllowShareVideo() {
        boolean result = false;
        if (mModel != null) {
            result = mModel.isAllowShareVideo();
        }
        return result;
    }

    /** Every attendee is listed unless the meeting is a large one, where only the master's and speaker's are. */
    @Override
    public boolean isShowAllAttendee() {
        return !isLargeMeeting();
    }

    /** Whether the box itself is the meeting's master (the main venue). */
    @Override
    public boolean isLocalUserRoleMaster() {
        return getSelfMaster();
    }

    @Override
    public boolean isLargeMeeting() {
        boolean result = false;
        if (mModel != null) {
            result = mModel.isLargeMeeting();
        }
        return result;
    }

    @Override
    public boolean canAdjustDisplayMode() {
        // True when room sync is off or the box is not an attendee, so under sync only
        // non-attendees may change the display mode.
        return !isConferenceRoomSync() || (!getSelfAttendee());
    }


    @Override
    public long getMasterUserID() {
        // 0 is the no-model default; getFirstGroupList skips IDs not above 0, so a missing master
        // adds nothing there.
        long result = 0;
        if (mModel != null) {
            result = mModel.getMasterUserID();
        }
        return result;
    }

    /** The number of users in the box's meeting. */
    @Override
    public long getUserCount() {
        return mModel != null ? mModel.getUserCount() : 0;
    }

    @Override
    public long getSpeakerUserID() {
        long result = 0;
        if (mModel != null) {
            result = mModel.getSpeakerUserID();
        }

        return result;
    }

    @Override
    public long getSelfRole() {
        // Defaults to role 1L when there is no model or the local user is not in the conference
        // list.
        long role = 1L;

        if (mModel != null) {
            CConfUserInfo user = mModel.getConferenceUserInfo(getLocalUserID());
            if (user != null) {
                role = user.getUserRole();
            }
        }

        return role;
    }

    @Override
    public Character[] getConferenceUserGroupIndex() {
        Character[] result = null;
        if (mModel != null) {
            result = mModel.getConferenceUserGroupIndex();
        }
        return result;
    }

    @Override
    public Character[] getGroupList() {
        Character[] result = null;
        Character[] character = this.getConferenceUserGroupIndex();
        // A null or empty index array both give null, not an empty array; otherwise a new array
        // with the same elements is returned, so changing it leaves the model's array untouched.
        if (character != null && character.length > 0) {
            result = new Character[character.length];

            try {
                System.arraycopy(character, 0, result, 0, character.length);
            } catch (IndexOutOfBoundsException e) {
                CLogCatAdapter.error(TAG, "e:" + e.toString());
            }
        }
        return result;

    }

    @Override
    public boolean isConferenceRoomSync() {

        boolean result = false;
        if (mModel != null) {
            result = mModel.isConferenceRoomSync();
        }
        return result;
    }

    @Override
    public boolean isConferenceRoomMute() {

        boolean result = false;
        if (mModel != null) {
            result = mModel.isConferenceRoomMute();
        }
        return result;
    }

    @Override
    public boolean canAdjustDisplayLayout() {

        // Only room sync restricts layout: under sync an attendee is refused, and so is a speaker
        // who is not master. A speaker who is also master may adjust, and so may everyone when
        // sync is off.
        if (isConferenceRoomSync()) {//会议同步
            if (getSelfAttendee()) {//与会者不能调整画面布局
                return false;
            } else if (getSelfSpeaker() && !getSelfMaster()) {//非主会场发言人也不能调整布局
                return false;
            }
        }

        return true;
    }

    @Override
    public boolean isExistSelfMultiGroup() {
        boolean result = false;
        if (mModel != null) {
            result = mModel.isExistSelfMultiGroup();
        }
        return result;
    }

    @Override
    public boolean isExistMultiMaster() {
        boolean result = false;
        if (mModel != null) {
            // Without a multi-group for self the answer is false; otherwise it is true if either
            // of the local user's special entries, types 2L and 6L, is a master.
            if (isExistSelfMultiGroup()) {
                CConfUserInfo user = mModel.getSpecialUserInfos(this.getLocalUserID(), 2L);
                if (user != null && user.isRoleMaster()) {//本端为主会场 多群发言人
                    return true;
                }
                CConfUserInfo specialUserInfos = mModel.getSpecialUserInfos(this.getLocalUserID(), 6L);
                if (specialUserInfos != null && specialUserInfos.isRoleMaster()) {//本端为主会场 多群数据客户端
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean isSelfMultiClient(long userID) {

        // True only when userID appears as a key in the multi-group map fetched for that same
        // userID; the map values are never read.
        if (isExistSelfMultiGroup()) {

            HashMap<Long, Long> specialMultiGroup = isExistSpeakerMultiGroup(userID);
            if (specialMultiGroup != null) {
                Iterator<Map.Entry<Long, Long>> iterator = specialMultiGroup.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<Long, Long> entry = iterator.next();
                    long key = entry.getKey();
                    if (userID == key) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public boolean canSetSpeaker(long userID) {

        // Both the target and the local user must be known before any role rule is applied.
        CConfUserInfo user = getUserInfo(userID);
        CConfUserInfo localUser = getUserInfo(getLocalUserID());
        if (user == null) {
            return false;
        }
        if (localUser == null) {
            return false;
        }

        // Branch order matters: speaker-and-master is tested before master alone, so such a box
        // cannot name itself speaker, while a plain master can, even if it is already main
        // speaker. An attendee may act only when isExistMultiMaster() holds, and every other
        // allowed case refuses a target whose isRoleMainSpeaker() is true.
        if (getSelfAttendee()) { //与会者
            if (isExistMultiMaster()) { //本端是多群主会场或其子会场
                if (!user.isRoleMainSpeaker()) {
                    return true;
                }
            } else {//其他场景不能设置他人为发言人
                return false;
            }
        } else if (getSelfSpeaker() && getSelfMaster()) { //本端既是发言人，又能看到全部，相当于当做主会场来对待
            if (userID == getLocalUserID()) {
                return false;
            }
            if (!user.isRoleMainSpeaker()) {
                return true;
            }
        } else if (getSelfMaster()) {
            if (userID == getLocalUserID()) {
                return true;
            }
            if (!user.isRoleMainSpeaker()) {
                return true;
            }
        } else if (getSelfSpeaker()) {
            if (!user.isRoleMainSpeaker()) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean canKickoutUser(long userID) {

        CConfUserInfo user = getUserInfo(userID);
        CConfUserInfo localUser = getUserInfo(getLocalUserID());
        // Self is refused before anything else, then an unknown target; of the remaining cases
        // only a master may remove users.
        if (userID == getLocalUserID()) {   //不能踢主会场自己或本端
            return false;
        }

        if (user == null) {
            return false;
        }

        //若本端是主会场，有权限踢其他与会者
        if (getSelfMaster()) {
            return true;
        }

        return false;
    }

    @Override
    public boolean canMuteAlone(long userID) {

        CConfUserInfo user = getUserInfo(userID);
        CConfUserInfo localUser = getUserInfo(getLocalUserID());
        if (user == null) {
            return false;
        }
        if (localUser == null) {
            return false;
        }

        // A target whose audio is already closed is refused first, so these checks only gate
        // closing audio. After that, anyone may close their own audio and a master may close
        // anyone's.
        if (!user.isAudioOpen()) {
            return false;
        }
        //本端有权限为自己闭音
        if (userID == getLocalUserID()) {
            return true;
        }

        //若本端是主会场，有权限为其他与会者闭音
        if (getSelfMaster()) {
            return true;
        }

        return false;
    }

    @Override
    public boolean canOperateMore(long userID) {
        // Negative IDs are rejected up front; otherwise the three checks run left to right and
        // stop at the first that returns true.
        if (userID < 0) {
            return false;
        }
        return (canKickoutUser(userID)
                || canSetSpeaker(userID)
                || canMuteAlone(userID));
    }

    @Override
    public void kickOut(long userID) {
        if (mModel != null) {
            mModel.kickoutConfUser(userID);
        }
    }

    @Override
    public void setUserSpeaker(long userID) {
        if (mModel != null) {
            // Asks the model to give userID role type 2L; the model's result is not returned to
            // the caller.
            CRoleTypeSettingJSON roleSetting = new CRoleTypeSettingJSON(userID, 2L);
            mModel.setRoleType(roleSetting);
        }
    }

    @Override
    public boolean muteAudio(long userID) {

        boolean result = false;
        if (mModel != null) {
            result = mModel.muteAudio(userID);
        }
        return result;
    }

    @Override
    public boolean unMuteAudio(long userID) {

        boolean result = false;
        if (mModel != null) {
            result = mModel.unMuteAudio(userID);
        }
        return result;
    }

    @Override
    public boolean muteAllAudio() {

        boolean result = false;
        if (mModel != null) {
            result = mModel.muteAllAudio();
        }
        return result;
    }

    @Override
    public boolean unMuteAllAudio() {

        boolean result = false;
        if (mModel != null) {
            result = mModel.unMuteAllAudio();
        }
        return result;
    }

    @Override
    public ArrayList<Long> getFirstGroupList() {
        // Builds the IDs shown first, in this order: self, self's multi-group members, master,
        // master's multi-group members, speaker, speaker's multi-group members. Each ID is added
        // at most once and only if above 0, so self 10 with master and speaker both 20 gives [10,
        // 20] when there are no groups.
        ArrayList<Long> firstGroupList = new ArrayList<>();

        // init selfID
        long userID = getLocalUserID();
        if (userID > 0 && !firstGroupList.contains(userID)) {
            firstGroupList.add(userID);
        }

        //判断当前物理终端是否有多群信息
        if (isExistSelfMultiGroup()) {
            // The map keys are the member IDs; the members are collected, sorted with sort(), then
            // appended after the IDs already placed.
            HashMap<Long, Long> specialMultiGroup = isExistSpeakerMultiGroup(userID);
            if (specialMultiGroup != null) { //存在多群
                ArrayList<Long> subFirstGroupList = new ArrayList<>();

                Iterator<Map.Entry<Long, Long>> iterator = specialMultiGroup.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<Long, Long> entry = iterator.next();
                    long key = entry.getKey();
                    if (key > 0 && !firstGroupList.contains(key)) {
                        subFirstGroupList.add(key);
                    }
                }

                if (subFirstGroupList.size() > 0) {
                    sort(subFirstGroupList);
                    firstGroupList.addAll(subFirstGroupList);
                }
            }
        }

        long masterUserID = getMasterUserID();
        if (masterUserID > 0 && !firstGroupList.contains(masterUserID)) {
            firstGroupList.add(masterUserID);
        }


        // The master and speaker groups are added only when isShowAllAttendee() is true, that is,
        // outside a large meeting; self's group is added either way.
        boolean needSort = isShowAllAttendee();
        //判断是否只要显示发言人和主会场自己的部分画面
        if (isExistMasterMultiGroup() && needSort) {
            HashMap<Long, Long> specialMultiGroup = isExistSpeakerMultiGroup(masterUserID);
            if (specialMultiGroup != null) { //存在多群
                ArrayList<Long> subFirstGroupList = new ArrayList<>();

                Iterator<Map.Entry<Long, Long>> iterator = specialMultiGroup.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<Long, Long> entry = iterator.next();
                    long key = entry.getKey();
                    if (key > 0 && !firstGroupList.contains(key)) {
                        subFirstGroupList.add(key);
                    }
                }

                if (subFirstGroupList.size() > 0) {
                    sort(subFirstGroupList);
                    firstGroupList.addAll(subFirstGroupList);
                }
            }
        }

        long speakerUserID = getSpeakerUserID();
        // The speaker is appended after the master, so when speaker and master are the same user
        // the contains check keeps a single entry.
        if (speakerUserID > 0 && !firstGroupList.contains(speakerUserID)) {
            firstGroupList.add(speakerUserID);
        }

        // The argument-free isExistSpeakerMultiGroup() is the model's yes/no flag, while the
        // overload taking an ID returns the member map.
        if (isExistSpeakerMultiGroup() && needSort) {
            //所见即所得 发言人下面的多群信息
            Map<Long, Long> specialMultiGroup = isExistSpeakerMultiGroup(speakerUserID);
            if (specialMultiGroup != null) {

                ArrayList<Long> subFirstGroupList = new ArrayList<>();
                Iterator itr = specialMultiGroup.entrySet().iterator();
                while (itr.hasNext()) {
                    Map.Entry<Long, Long> entry = (Map.Entry) itr.next();
                    long key = entry.getKey();
                    if (key > 0 && !firstGroupList.contains(key)) {
                        subFirstGroupList.add(key);
                    }
                }

                if (subFirstGroupList.size() > 0) {
                    sort(subFirstGroupList);
                    firstGroupList.addAll(subFirstGroupList);
                }
            }
        }
        return firstGroupList;
    }

    /**
     * Sorts IDs in place. Users of the same client type are ordered by descending index, so
     * indexes 3 and 5 give 5 then 3. Across client types, 13 comes first, then 14, then 2, then 6,
     * and any other pair compares equal. An ID without user info compares as smaller and moves
     * forward.
     */
    private void sort(ArrayList<Long> unSortFirstGroup) {

        if (unSortFirstGroup == null) {
            return;
        }

        Collections.sort(unSortFirstGroup, new Comparator<Long>() {
            @Override
            public int compare(Long o1, Long o2) {
                CConfUserInfo cConfUserInfo1 = getUserInfo(o1);
                CConfUserInfo cConfUserInfo2 = getUserInfo(o2);

                if (cConfUserInfo1 == null) return -1;
                if (cConfUserInfo2 == null) return 1;

                // Client types are compared before indexes, so index order applies only within one
                // client type.
                if (cConfUserInfo1.getUserClientType() == cConfUserInfo2.getUserClientType()) { //实体终端比较用户索引

                    if (cConfUserInfo1.getIndex() == cConfUserInfo2.getIndex()) {
                        return 0;
                    } else {
                        if ((cConfUserInfo2.getIndex() - cConfUserInfo1.getIndex()) > 0) {
                            return 1;
                        } else {
                            return -1;
                        }
                    }
                } else { //虚拟终端比较客户端类型

                    //会控
                    if (cConfUserInfo2.getUserClientType() == 13L) {
                        return 1;
                    } else if (cConfUserInfo1.getUserClientType() == 13L) {
                        return -1;
                    }

                    //MCU
                    if (cConfUserInfo2.getUserClientType() == 14L) {
                        return 1;
                    } else if (cConfUserInfo1.getUserClientType() == 14L) {
                        return -1;
                    }

                    //H.323接口机
                    if (cConfUserInfo2.getUserClientType() == 2L) {
                        return 1;
                    } else if (cConfUserInfo1.getUserClientType() == 2L) {
                        return -1;
                    }

                    //SIP接口机
                    if (cConfUserInfo2.getUserClientType() == 6L) {
                        return 1;
                    } else if (cConfUserInfo1.getUserClientType() == 6L) {
                        return -1;
                    } else {
                        return 0;
                    }
                }
            }
        });
    }

    @Override
    public HashMap<Long, Long> isExistSpeakerMultiGroup(long userID) {

        // Returns the model's map for userID, or null without a model; callers in this class read
        // only its keys, as member IDs.
        HashMap<Long, Long> result = null;
        if (mModel != null) {
            result = mModel.getSpecialMultiGroup(userID);
        }

        return result;
    }

    @Override
    public CConfUserInfo getSpecialUserInfos(long userId, long type) {

        CConfUserInfo result = null;
        if (mModel != null) {
            result = mModel.getSpecialUserInfos(userId, type);
        }
        return result;
    }

    @Override
    public boolean isExistMasterMultiGroup() {

        boolean result = false;
        if (mModel != null) {
            result = mModel.isExistMasterMultiGroup();
        }
        return result;
    }

    @Override
    public boolean isExistSpeakerMultiGroup() {

        boolean result = false;
        if (mModel != null) {
            result = mModel.isExistSpeakerMultiGroup();
        }
        return result;
    }

    @Override
    public CConfRoomInfo getConfRoomInfo() {
        CConfRoomInfo roomInfo = null;
        if (mModel != null) {
            roomInfo = mModel.getConfRoomInfo();
        }

        return roomInfo;
    }

    @Override
    public long stringToAscii(String value) {
        // Joins each character's numeric code with commas, then parses the text as one long. "A"
        // gives "65" and so 65, while "AB" gives "65,66", which parseLong rejects, so the result
        // is -1; an empty string also yields -1.
        StringBuffer sbu = new StringBuffer();
        char[] chars = value.toCharArray(); //将字符串转为字符数组
        //遍历字符数组
        for (int i = 0; i < chars.length; i++) {
            if (i != chars.length - 1) {
                sbu.append((int) chars[i]).append(",");
            } else {
                sbu.append((int) chars[i]);
            }
        }

        long num = 0;
        try {
            num = Long.parseLong(sbu.toString());
        } catch (NumberFormatException e) {
            num = -1;
        }
        return num;
    }

    @Override
    protected void tipsAllMute() {
        if (mAttendeeView != null && mModel != null) {
            // This base-class hook shows the all-mute tip only when the box is conference master.
            if (mModel.selfIsConfMaster()) {
                mAttendeeView.tipsAllMute();
            }
        }
    }

    @Override
    public boolean isConferenceRoomMonitor() {
        boolean result = false;
        if (mModel != null) {
            result = mModel.isConferenceRoomMonitor();
        }
        return result;
    }

    @Override
    public void sortOtherAttendeeList(ArrayList<CConfUserPreviewInfo> unSortOtherAttendeeList) {
        // Sorts in place by descending index; a null entry, or one without user info, compares as
        // smaller and is moved ahead of the others.
        Collections.sort(unSortOtherAttendeeList, new Comparator<CConfUserPreviewInfo>() {
            @Override
            public int compare(CConfUserPreviewInfo o1, CConfUserPreviewInfo o2) {
                if (o1 == null) {
                    return -1;
                }
                if (o2 == null) {
                    return 1;
                }
                CConfUserInfo cConfUserInfo1 = getUserInfo(o1.getUserID());
                if (cConfUserInfo1 == null) return -1;

                CConfUserInfo cConfUserInfo2 = getUserInfo(o2.getUserID());
                if (cConfUserInfo2 == null) return 1;

                if (cConfUserInfo2.getIndex() == cConfUserInfo1.getIndex()) {
                    return 0;
                } else {
                    if ((cConfUserInfo2.getIndex() - cConfUserInfo1.getIndex()) > 0) {
                        return 1;
                    } else {
                        return -1;
                    }
                }
            }
        });
    }

    @Override
    public void sortUnShowList(ArrayList<CConfUserPreviewInfo> unSortAttendeeList) {
        // Sorts in place: the local user first. Among users of one role come media share status 2
        // first, then higher status, then the client-type and index rules of sort(), with
        // ascending client type as the last resort. Users of different roles are ordered by
        // descending role, so role 3 precedes role 1.
        Collections.sort(unSortAttendeeList, new Comparator<CConfUserPreviewInfo>() {
            @Override
            public int compare(CConfUserPreviewInfo info, CConfUserPreviewInfo info2) {

                if (info == null) {
                    return -1;
                }
                if (info2 == null) {
                    return 1;
                }

                CConfUserInfo cConfUserInfo1 = getUserInfo(info.getUserID());
                CConfUserInfo cConfUserInfo2 = getUserInfo(info2.getUserID());
                if (cConfUserInfo1 == null) return -1;
                if (cConfUserInfo2 == null) return 1;
                // The self checks come before the role checks, so the local user leads whatever
                // its role.
                if (cConfUserInfo1.getUserID() == getLocalUserID()) { //自己排在第一位
                    return -1;
                }
                if (cConfUserInfo2.getUserID() == getLocalUserID()) {
                    return 1;
                }

                if (cConfUserInfo1.getUserRole() == cConfUserInfo2.getUserRole()) {//同种角色排序
                    if (cConfUserInfo2.getMediaShareStatus() == 2L && cConfUserInfo1.getMediaShareStatus() != 2L) { // 共享用户始终在上
                        return 1;
                    }
                    if (cConfUserInfo1.getMediaShareStatus() == 2L && cConfUserInfo2.getMediaShareStatus() != 2L) {
                        return -1;
                    }

                    if (cConfUserInfo2.getMediaShareStatus() != cConfUserInfo1.getMediaShareStatus()) {
                        if ((cConfUserInfo2.getMediaShareStatus() - cConfUserInfo1.getMediaShareStatus()) > 0) {
                            return 1;
                        } else {
                            return -1;
                        }
                    } else {
                        if (cConfUserInfo2.getMediaShareStatus() == cConfUserInfo1.getMediaShareStatus()) {
                            if (cConfUserInfo1.getUserClientType() == cConfUserInfo2.getUserClientType()) {
                                if (cConfUserInfo1.getIndex() == cConfUserInfo2.getIndex()) {
                                    return 0;
                                } else {
                                    if ((cConfUserInfo2.getIndex() - cConfUserInfo1.getIndex()) > 0) {
                                        return 1;
                                    } else {
                                        return -1;
                                    }
                                }
                            } else {
                                //会控
                                if (cConfUserInfo2.getUserClientType() == 13L) {
                                    return 1;
                                } else if (cConfUserInfo1.getUserClientType() == 13L) {
                                    return -1;
                                }

                                //MCU
                                if (cConfUserInfo2.getUserClientType() == 14L) {
                                    return 1;
                                } else if (cConfUserInfo1.getUserClientType() == 14L) {
                                    return -1;
                                }

                                //H.323接口机
                                if (cConfUserInfo2.getUserClientType() == 2L) {
                                    return 1;
                                } else if (cConfUserInfo1.getUserClientType() == 2L) {
                                    return -1;
                                }

                                //SIP接口机
                                if (cConfUserInfo2.getUserClientType() == 6L) {
                                    return 1;
                                } else if (cConfUserInfo1.getUserClientType() == 6L) {
                                    return -1;
                                }
                                return Long.compare(cConfUserInfo1.getUserClientType(), cConfUserInfo2.getUserClientType());
                            }
                        }
                    }
                }

                // Reached only when the roles differ, since every equal-role path above returns.
                if (cConfUserInfo2.getUserRole() - cConfUserInfo1.getUserRole() > 0) {
                    return 1;
                } else {
                    return -1;
                }
            }
        });
    }

    @Override
    public CConfUserPreviewInfo getPreviewInfo(long userID) {
        // Later checks override earlier ones, so media share (type 5) beats video share (1), which
        // beats desktop share (2); a user sharing desktop and video gets type 1. IDs not above 0,
        // unknown users and users sharing nothing give null.
        CConfUserPreviewInfo previewInfo = null;
        if (userID > 0) {
            CConfUserInfo user = getUserInfo(userID);
            if (user != null) {
                if (user.isDesktopShare()) {
                    previewInfo = new CConfUserPreviewInfo(user.getUserID(), 2L);
                }
                if (user.isVideoShare()) {
                    previewInfo = new CConfUserPreviewInfo(user.getUserID(), 1L);
                }
                if (user.isMediaShare()) {
                    previewInfo = new CConfUserPreviewInfo(user.getUserID(), 5L);
                }
            }
        }
        return previewInfo;
    }

    @Override
    public CBoxPreviewInfo previewInfo() {
        CBoxPreviewInfo previewInfo = null;
        if (mModel != null) {
            previewInfo = mModel.getBoxPreviewInfoClone();
        }
        return previewInfo;
    }

    @Override
    public boolean startConfSync() {
        if (mModel == null) {
            return false;
        }
        return mModel.startConfSync();
    }

    @Override
    public boolean stopConfSync() {
        if (mModel == null) {
            return false;
        }
        return mModel.stopConfSync();
    }

    @Override
    public boolean switchConfMode(long confMode) {

        if (mModel != null) {
            // confMode is passed to the model unchecked; without a model the call returns false.
            return mModel.switchConfMode(confMode);
        }
        return false;
    }
}
