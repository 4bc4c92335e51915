/*
 * Listener for raise-hand events: requests and cancellations with their members, allow-to-speak
 * and invite-to-speak notices, and an error callback for each action that carries the error code.
 * It also reports success or failure of loading the hand-up user list.
 */
package com.cydelix.sdk.callback;

import com.tang.meetingsdk.IHandsupMember;

import java.util.List;

public interface HandsupCallBack {
    void onAllowToSpeakErr(IHandsupMember member, long errorCode);

    void onAllowToSpeakNotify(IHandsupMember member);

    void onCancelHandsup(List<IHandsupMember> members);

    void onCancelHandsupErr(List<IHandsupMember> members, long errorCode);

    void onHandsupUserListFailed(long errorCode);

    void onHandsupUserListSucceed();

    void onInviteToSpeakErr(long userId, long errorCode);

    void onInviteToSpeakNotify(long userId, long inviterId);

    void onRequestHandsupErr(IHandsupMember member, long errorCode);

    void onRequestHandsupNotify(IHandsupMember member, boolean handsup);
}
