/*
 * Listener for user list changes given as lists of user ids: users added to or removed from the
 * meeting or the waiting room, and roles lost. It also reports per-user property changes.
 */
package com.cydelix.sdk.callback;

import com.tang.meetingsdk.IUserPropertiesEvent;

import java.util.List;

public interface UserCallBack {
    void onRoleLost(List<Long> userIds);

    void onUserPropertiesChanged(long userId, IUserPropertiesEvent event);

    void onUsersAdded(List<Long> userIds);

    void onUsersRemoved(List<Long> userIds);

    void onWaitingRoomUsersAdded(List<Long> userIds);

    void onWaitingRoomUsersRemoved(List<Long> userIds);
}
