package com.cydelix.common.permission;

import android.content.Context;

/**
 * Told of what happens on a meeting float window: a tap on it, and whether the user now sits in
 * the waiting room.
 */
public interface IFloatWindowCallback {
    void viewClick(Context context);

    void onWaitingRoom(boolean inWaitingRoom);
}
