/*
 * getTaskNotifyTitle takes one of these with the task's old name to build a title.
 */
package com.sellelor.tudouservice.bean

enum class TaskNotificationActionType {
    NEW,
    NAME_CHANGE,
    DEADLINE_CHANGE,
    MULTI_CHANGE,
    EXECUTOR_CHANGE,
    DELETE,
    NOT_SUPPORT
}
