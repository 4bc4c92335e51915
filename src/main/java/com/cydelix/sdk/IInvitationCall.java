/*
 * Abstract invitation hooks: a notice when the attended count changes, and an invite request that
 * answers with InvitePhoneBean entries through a TangCallback.
 */
package com.cydelix.sdk;

import android.content.Context;

import java.util.List;

public abstract class IInvitationCall {
    public abstract void onHadAttendCountChanged(int i);
    public abstract void inviteWithAttendList(Context activity, HadInviteListBean hadInviteListBean, TangCallback<List<InvitePhoneBean>> callback);
}
