/*
 * Listener for audio events: call results per number, broadcast-tone and hear-in-mute results
 * paired with the requested flag, mute errors, microphone access, the speaking user and
 * share-sound status.
 */
package com.cydelix.sdk.callback;

public interface AudioCallBack {
    void OnSetPhoneUserHandUpStatus(long status);

    void OnShareSystemSound(int status);

    void onCallFailed(String number, long errorCode);

    void onCallSuccess(String number);

    void onEnableBroadcastToneResult(long result, boolean enable);

    void onEnableHearInMuteResult(long result, boolean enable);

    void onMicrophoneAccess(long status);

    void onMuteResError(int errorCode);

    void onSpeakingStatus(long userId);
}
