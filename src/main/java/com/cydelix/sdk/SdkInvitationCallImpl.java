/*
 * Opens the dialing screen for an invitation and keeps the caller's callback in a static field;
 * when the invited count changes it builds a UserListChangeEvent from that count and passes it on.
 */
package com.cydelix.sdk;

import android.content.Context;
import android.content.Intent;

import com.cydelix.tangmeeting.meeting.call.DailingActivity;
import com.cydelix.tangmeeting.rxbus.event.UserListChangeEvent;

import java.util.List;

import org.greenrobot.eventbus.c;

public class SdkInvitationCallImpl implements IInvitationCall {
    /**
     * Static and replaced on each inviteWithAttendList call, so only the latest caller's callback
     * is kept.
     */
    public static TangCallback<List<InvitePhoneBean>> invitePhoneListCallback;

    @Override
    public void inviteWithAttendList(Context activity, HadInviteListBean attendList, TangCallback<List<InvitePhoneBean>> callback) {
        invitePhoneListCallback = callback;
        Intent intent = new Intent(activity, DailingActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onHadAttendCountChanged(int invitedCount) {
        c.a().d(new UserListChangeEvent(invitedCount));
    }
}
