package com.cydelix.common.permission;

import android.content.Context;

/**
 * The permission to draw float windows over other apps, as one kind of phone system handles it:
 * whether this adapter fits the phone, whether the permission is held, and the screen that grants it.
 */
public interface IFloatPermissionAdapter {
    boolean isValid();

    boolean check(Context context);

    void apply(Context context);
}
