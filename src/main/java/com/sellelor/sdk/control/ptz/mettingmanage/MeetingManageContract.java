/*
 * Contract between the meeting-management screen and its presenter: the view gets refresh
 * callbacks, and the presenter reads conference state and runs per-user and whole-room actions.
 */
package com.sellelor.sdk.control.ptz.mettingmanage;

import com.FenteFen.QSShareDefinition.ShareRemoteController.CBoxPreviewInfo;
import com.sellelor.sdk.control.core.base.BaseView;
import com.sellelor.sdk.control.core.base.IPresenter;

public interface MeetingManageContract {
    interface View extends BaseView<Presenter> {
        void conferenceRoomInfo();
        void boxPreviewInfoNotify();
        void userInfoUpdate();
    }

    interface Presenter extends IPresenter {
        boolean muteAudio(long userId);
        boolean unMuteAudio(long userId);
        CBoxPreviewInfo previewInfo();
        /**
         * The fragment flips its all-mute flag and button only when this or unMuteAllAudio returns
         * true.
         */
        boolean muteAllAudio();
        boolean unMuteAllAudio();
        boolean isConferenceRoomMute();
        void kickOut(long userId);
        void setUserSpeaker(long userId);
    }
}
