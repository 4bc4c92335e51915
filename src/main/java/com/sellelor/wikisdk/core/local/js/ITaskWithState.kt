/*
 * Links a task id to the ids of users who completed it.
 */
package com.sellelor.wikisdk.core.local.js

data class ITaskWithState(
        var id: Long,
        var completedUserIds: List<Long>,
        var task: ITask?,
)
