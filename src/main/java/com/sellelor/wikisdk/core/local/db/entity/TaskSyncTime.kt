/*
 * Pairs a wiki id with a canSyncTaskTime value. Both fields are mutable and toString prints both.
 */
package com.sellelor.wikisdk.core.local.db.entity

import androidx.annotation.Keep

@Keep
class TaskSyncTime(
        var wikiId: Long,
        var canSyncTaskTime: Long
) {

    override fun toString(): String {
        return "TaskSyncTime(wikiId=$wikiId, canSyncTaskTime=$canSyncTaskTime)"
    }
}
