/*
 * Declares the two sides of the participant-list screen. The view receives pushed room, user and
 * preview updates plus a group-display toggle. The presenter answers queries about users, roles,
 * groups and preview layout, reports which actions the local user may take, and carries out mute,
 * kick, speaker and sync commands. Both interfaces are nested without a modifier, so they are
 * package-private and only code in this package can implement them.
 */
package com.sellelor.sdk.control.ptz.participantlist;

import com.FenteFen.QSShareDefinition.ShareRemoteController.CBoxPreviewInfo;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CConfRoomInfo;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CConfUserInfo;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CConfUserPreviewInfo;
import com.sellelor.sdk.control.core.base.BaseView;
import com.sellelor.sdk.control.core.base.IPresenter;

import java.util.ArrayList;
import java.util.HashMap;

public class ParticipantListContract {

    /**
     * This specifies the contract between the view and the presenter.
     */
    interface View extends BaseView<ParticipantListContract.Presenter>{
        /**
         * These callbacks carry the changed object or a result code as their argument.
         */
        void conferenceRoomInfo(CConfRoomInfo roomInfo);
        void userInfoUpdate(CConfUserInfo userInfo);
        void showPreviewInfo();
        void boxPreviewInfoNotify(CBoxPreviewInfo previewInfo);
        void adjustBoxPreviewInfoNotify(long result);
        void switchGroupShow();
    }

    interface Presenter extends IPresenter {
        /**
         * Overloaded: this no-argument form returns a boolean, while getPreviewInfo(long) returns
         * one user's preview info.
         */
        boolean getPreviewInfo();
        CConfUserInfo getSpecialUserInfos(long userID, long roleType);
        long getUserCount();

        CBoxPreviewInfo previewInfo();
        CConfRoomInfo getConfRoomInfo();
        CConfUserPreviewInfo getPreviewInfo(long userID);
        long getSelfRole();
        long getSpeakerUserID();
        boolean isConferenceRoomSync();
        boolean isConferenceRoomMonitor();
        boolean isLocalUserRoleMaster();
        /**
         * Both sort methods return void, so any reordering has to happen in the list passed in.
         */
        void sortUnShowList(ArrayList<CConfUserPreviewInfo> list);
        void sortOtherAttendeeList(ArrayList<CConfUserPreviewInfo> list);
        boolean isShowAllAttendee();
        boolean adjustBoxPreviewInfo(CBoxPreviewInfo previewInfo);
        boolean startConfSync();
        boolean stopConfSync();
        boolean canAdjustDisplayMode();
        boolean canAdjustDisplayLayout();
        /**
         * Per-user permission checks that pair with the setUserSpeaker, kickOut and single-user
         * mute commands below.
         */
        boolean canSetSpeaker(long userID);
        boolean canKickoutUser(long userID);
        boolean canMuteAlone(long userID);
        boolean canOperateMore(long userID);
        boolean isConferenceRoomMute();
        boolean isLargeMeeting();
        ArrayList<Long> getFirstGroupList();
        Character[] getGroupList();
        boolean isSelfMultiClient(long userID);
        boolean isExistSpeakerMultiGroup();
        Character[] getConferenceUserGroupIndex();
        long getMasterUserID();
        long stringToAscii(String text);
        boolean isExistMasterMultiGroup();
        boolean isExistSelfMultiGroup();
        /**
         * Overload of isExistSpeakerMultiGroup() that takes a user ID and returns a Long-to-Long
         * map instead of a boolean.
         */
        HashMap<Long, Long> isExistSpeakerMultiGroup(long userID);
        boolean isExistMultiMaster();
        boolean isAllowShareVideo();

        void setUserSpeaker(long userID);
        boolean muteAllAudio();
        boolean unMuteAllAudio();

        void kickOut(long id);

        boolean unMuteAudio(long userID);

        boolean muteAudio(long userID);
    }
}
