package com.sellelor.uc.base.util;

/**
 * Passes the phone's call states on to the screens that wait for them (the call-out join screen), as local
 * broadcasts.
 */
public final class CallStateHelper {

    private CallStateHelper() {
    }

    public static void onOutgoingCall(String phoneNumber) {
        BroadcastHelper.broadcastOutgoingCall(phoneNumber);
    }

    public static void onIncomingCall(String phoneNumber) {
        BroadcastHelper.broadcastIncomingCall(phoneNumber);
    }

    public static void onCallConnected(String phoneNumber) {
        BroadcastHelper.broadcastOffHookCall(phoneNumber);
    }
}
