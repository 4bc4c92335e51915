/*
 * Share created or deleted; passed to showTaskTrackPushMessage as the action.
 */
package com.sellelor.tudouservice.bean

enum class TaskTrackNotificationActionType {
    /**创建*/
    SHARE_CREATE,
    /**删除*/
    SHARE_DELETE,
}
