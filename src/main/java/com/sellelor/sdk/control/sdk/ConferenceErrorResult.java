/*
 * Holds an error code, an optional message and the JoinConferenceInfo tied to a failure;
 * handleErrorMessage passes the code and that info, with an Activity, to the dialog creator
 * singleton and returns its boolean.
 */
package com.sellelor.sdk.control.sdk;

import android.app.Activity;

public class ConferenceErrorResult{

    private long errorCode;
    private String errorMessage;
    /**
     * Static, so setFrom and setUcDomain change one value shared by every instance.
     */
    private static String from;
    private static String ucDomain;
    private JoinConferenceInfo mJoinConferenceInfo;

    public static void setFrom(String from) {
        ConferenceErrorResult.from = from;
    }

    public static void setUcDomain(String ucDomain) {
        ConferenceErrorResult.ucDomain = ucDomain;
    }

    public long getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public boolean handleErrorMessage(Activity activity){
      // Passes null info if setJoinConferenceInfo was never called.
      return QSRemoteControlDialogCreator.getInstance().createDialog(activity,errorCode, mJoinConferenceInfo);
    }

    public void setErrorCode(long errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setJoinConferenceInfo(JoinConferenceInfo info){
        mJoinConferenceInfo = info;
    }


}
