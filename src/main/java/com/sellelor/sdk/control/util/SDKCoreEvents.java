/*
 * Defines small payload classes, nested as static types, that report something that happened: a
 * leave, a failed join, an audio or language switch, a menu opening or closing, a server-list or
 * log-upload result. Each value is set once in the constructor and read through getters, with no
 * setters, so a payload does not change after it is built. The empty classes carry no data; their
 * type alone is the signal.
 */
package com.sellelor.sdk.control.util;

import com.sellelor.sdk.control.LoginInfoData;
import com.sellelor.sdk.control.sdk.JoinConferenceInfoImpl;

public class SDKCoreEvents {

    /**
     * Carries the leave reason code exactly as supplied; no range is checked here.
     */
    public static class LeaveCallBackEvent {

        private long mLeaveReason;

        public LeaveCallBackEvent(long leaveReason) {
            mLeaveReason = leaveReason;
        }

        public long getLeaveReason() {
            return mLeaveReason;
        }
    }

    public static class GotoMeetingManage {

    }

    public static class ShowAudioWait {
    }

    public static class LocalUploadEvent {
    }

    public static class GotoAttendeeManage {
    }


    public static class CloseDrawer {
    }

    public static class JoinConferenceWithBoxIdFailedBackEvent {

        private long errorCode;
        private String errorMessage;
        private String from;
        private String ucDomain;
        private JoinConferenceInfoImpl mJoinConferenceInfo;


        public JoinConferenceWithBoxIdFailedBackEvent(long errorCode, String errorMessage) {
            this.errorCode = errorCode;
            this.errorMessage = errorMessage;
            // The conference request, origin and domain are read from LoginInfoData when the event
            // is built, so a handler gets what those calls returned at the moment of failure, not
            // what they return later.
            this.mJoinConferenceInfo = LoginInfoData.getInstance().getConferenceReq();
            this.from = LoginInfoData.getFrom();
            this.ucDomain = LoginInfoData.getUcDomain();
        }

        public long getErrorCode() {
            return errorCode;
        }

        public String getErrorMessage() {
            return errorMessage;
        }

        public JoinConferenceInfoImpl getJoinConferenceInfo() {
            return mJoinConferenceInfo;
        }

        public String getFrom() {
            return from;
        }

        public String getUcDomain() {
            return ucDomain;
        }
    }

    public static class SwitchAudioEvent {

        private int mOldAudioType = 0;
        private int mNewAudioType = 0;


        /**
         * Keeps both the previous and the new audio type so a handler can tell which way the
         * switch went; the zero field defaults are always overwritten here.
         */
        public SwitchAudioEvent(int oldAudioType, int newAudioType) {
            mOldAudioType = oldAudioType;
            mNewAudioType = newAudioType;
        }

        public int getNewAudioType() {
            return mNewAudioType;
        }

        public int getOldAudioType() {
            return mOldAudioType;
        }
    }


    public static class CloseMenuEvent {

        private int mMenuID = 0;

        public CloseMenuEvent(int menuId) {
            this.mMenuID = menuId;
        }

        /**
         * CloseMenuEvent exposes its id through getmMenuID while OpenMenuEvent uses getMenuID, so
         * code handling both must call each by its own name.
         */
        public int getmMenuID() {
            return mMenuID;
        }
    }

    public static class OpenMenuEvent {
        private int mMenuID = 0;

        public OpenMenuEvent(int mMenuID) {
            this.mMenuID = mMenuID;
        }

        public int getMenuID() {
            return mMenuID;
        }
    }

    public static class GetServerListEvent {

        private boolean mIsSuccess;

        public GetServerListEvent(boolean isSuccess) {
            this.mIsSuccess = isSuccess;
        }

        public boolean isSuccess() {
            return mIsSuccess;
        }
    }


    public static class SwitchLanguageEvent {
        private String mLanguage = "";

        public SwitchLanguageEvent(String language) {
            mLanguage = language;
        }

        public String getLanguage() {
            return mLanguage;
        }
    }

    public static class UploadLocalLogCallBackEvent {
        private long mState;

        public UploadLocalLogCallBackEvent(long state) {
            mState = state;
        }

        public long getState() {
            return mState;
        }
    }

}
