/*
 * Defines the view–presenter contract for the PTZ screen. View receives conference, attendee,
 * audio, camera and PTZ notifications, and Presenter offers camera control, mute and unmute by
 * user ID, audio switching and closing, loudspeaker volume and queries such as PTZ support, camera
 * fault, zoom ratios and the allow-user-video value. BaseView ties a View to its Presenter type,
 * and Presenter builds on IPresenter.
 */
package com.sellelor.sdk.control.ptz;

import com.FenteFen.QSShareDefinition.ShareRemoteController.CConfRoomInfo;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CConfUserInfo;
import com.FenteFen.QSShareDefinition.ShareRemoteController.CPTZInfo;
import com.sellelor.sdk.control.core.base.BaseView;
import com.sellelor.sdk.control.core.base.IPresenter;

public interface PTZContract {
    /**
     * Implemented by the PTZ screen's view; each method is a notification pushed to it rather than
     * a query.
     */
    interface View extends BaseView<PTZContract.Presenter> {

        /**
         * 判断会议是否允许入会
         */
        void enterConference(long roomId);

        /**
         * 会议数据准备完毕,判断状态
         */
        void conferenceDataReadyNotify();

        /**
         * 获取与会人员信息完毕
         */
        void gotAttendees();

        /**
         * 会议最大人数限制，停止入会
         */
        void turnLimit();

        /**
         * 刷新自己的语音状态
         */
        void refreshSelfAudio();

        /**
         * 哪边语音控制
         */
        void selectedAudio(long ID, long userid);

        /**
         * 更新自己的音视频信息
         */
        void localUserInfoUpdate(CConfUserInfo userInfo);

        /**
         * 摄像头发生故障
         */
        void cameraAbnormal();

        /**
         * 全体禁音
         */
        void doneAllMute();

        /**
         * PTZ信息发生变化
         */
        void pTZInfoNotify(CPTZInfo ptzInfo);

        /**
         * 喇叭音量发生变化
         */
        void loudSpeakerVolumeChange(int volume);
    }

    /**
     * Loudspeaker volume is read as a long through getLoudSpeakerVolume but set as an int through
     * updateLoudspeakerVolume.
     */
    interface Presenter extends IPresenter {

        /**
         *
         * @param controlType 操作类型
         */
        void controlPTZ(String controlType);

        boolean muteAudio(long userID);

        boolean unMuteAudio(long userID);

        CConfRoomInfo getConfRoomInfo();

        long getLoudSpeakerVolume();

        /** 断开箱盒 */
        void unBindFromBox(long errorCode);

        /**
         * 切换语音
         */
        void switchAudio(long type , String paName);

        /**
         * 关闭电话语音或者关闭VOIP
         */
        void closeAudio(long type);

        /**
         * 是否可控制混音
         */
        boolean isMultiAudioOpen();

        /***检查是否支持PTZ控制**/
        boolean isPTZEnable();

        void updateLoudspeakerVolume(int volume);

        /** 摄像头是否异常 */
        boolean isCameraAbnormal();

        long getPTZCurrentZoomRatio();

        long getPTZZoomRatio();

        long getAllowUserVideo();
    }
}
