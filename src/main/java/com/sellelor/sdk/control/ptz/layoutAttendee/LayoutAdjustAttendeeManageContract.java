/*
 * Declares the presenter and view halves of an MVP pair for adjusting an attendee layout. The
 * presenter exposes queries and commands on conference state such as preview info, mute, sync,
 * roles, groups, kick-out and speaker choice. The view receives the callbacks.
 */
package com.sellelor.sdk.control.ptz.layoutAttendee;

import com.FenteFen.QSShareDefinition.ShareRemoteController.CBoxPreviewInfo;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CConfUserInfo;
import com.sellelor.sdk.control.core.base.BaseView;
import com.sellelor.sdk.control.core.base.IPresenter;

import java.util.ArrayList;
import java.util.HashMap;

public interface LayoutAdjustAttendeeManageContract {
    interface Presenter extends IPresenter {

        CBoxPreviewInfo previewInfo();

        /**
         * Reports only a boolean, while the view's adjustBoxPreviewInfoNotify carries a numeric
         * result.
         */
        boolean adjustBoxPreviewInfo(CBoxPreviewInfo info);

        boolean getPreviewInfo();

        boolean isAllowShareVideo();

        boolean isConferenceRoomMute();

        boolean isConferenceRoomSync();

        boolean isConferenceRoomMonitor();

        //for multi master
        boolean isExistMultiMaster();
        //for multi group
        Character[] getConferenceUserGroupIndex();

        boolean isExistMasterMultiGroup();

        boolean isExistSpeakerMultiGroup();

        /**
         * Overloads the no-argument isExistSpeakerMultiGroup by speaker ID and returns a map
         * instead of a flag, so callers choose the form by passing an ID.
         */
        HashMap<Long, Long> isExistSpeakerMultiGroup(long speakerUserID);

        long getSelfRole();

        boolean isExistSelfMultiGroup();

        boolean isLocalUserRoleMaster();

        long getMasterUserID();
        boolean startConfSync();
        boolean stopConfSync();

        long getSpeakerUserID();
        void kickOut(long userID);
        void setUserSpeaker(long userID);

        CConfUserInfo getSpecialUserInfos(long userID, long videoType);

        boolean muteAllAudio();

        boolean unMuteAllAudio();

        boolean muteAudio(long devID);

        boolean unMuteAudio(long devID);
    }

    /**
     * Being typed by BaseView<Presenter> ties each view to this contract's Presenter.
     */
    interface View extends BaseView<Presenter> {
        void boxPreviewInfoNotify(CBoxPreviewInfo info);

        void adjustBoxPreviewInfoNotify(long result);

        void userInfoUpdate(CConfUserInfo info, boolean flag);

        void conferenceRoomInfo(boolean isVideoInMux);

        void newJoinConf(ArrayList<CConfUserInfo> list);

        void showPreviewInfo();

        void switchGroupShow();
    }
}
