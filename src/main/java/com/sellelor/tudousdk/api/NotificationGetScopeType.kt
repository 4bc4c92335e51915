/*
 * Notification fetch scopes, each carrying its integer code in value.
 */
package com.sellelor.tudousdk.api

enum class NotificationGetScopeType(val value: Int) {
    HISTORY(0), // 0 历史消息
    NEW_TASK(1), // 1 新建任务
    UPDATE_TASK(2) // 2 任务被修改
}
