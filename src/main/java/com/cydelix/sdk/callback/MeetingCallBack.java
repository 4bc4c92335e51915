/*
 * Listener for meeting-wide events: quitting with its reason and a pre-quit notice, network
 * warnings, property, setting and config changes, resource lock and unlock results, and recording
 * start and stop results. It also reports MCU call, hang-up and layout results, live operation
 * failures, waiting-room status, custom messages and Stt status. Each method named for a result
 * passes a long result code.
 */
package com.cydelix.sdk.callback;

import com.tang.meetingsdk.LiveMsgType;
import com.tang.meetingsdk.QuitReason;
import com.tang.meetingsdk.VariantValue;

public interface MeetingCallBack {
    void OnBeforeQuit();

    void OnNetWorkWarning();

    void onCallMCUResult(long result, String number, String name);

    void onConfigDataItemChanged(long userId, String key, String value);

    void onHangupMCUResult(long result, String number, String name);

    void onLiveOperationFailed(LiveMsgType type, long errorCode);

    void onLockResource(long result, String resource, long userId);

    /**
     * Gives the property name together with its old and new values.
     */
    void onPropertyChanged(String name, VariantValue oldValue, VariantValue newValue);

    void onQueryConferenceContinued();

    void onQueryWaitingStatus(boolean waiting);

    void onQuit(QuitReason reason);

    void onReceivedCustomMessage(long userId, String message);

    void onReciveSTTStatusMessage(long status);

    void onSetWaittingRoomStatusChanged(boolean enable, long result);

    void onSettingChanged(long userId, String setting);

    void onStartRecordResult(long result);

    void onStopRecordResult(long result);

    void onUnLockResource(long result, String resource, long userId);

    void onUpdateLayoutMCUResult(long result);
}
