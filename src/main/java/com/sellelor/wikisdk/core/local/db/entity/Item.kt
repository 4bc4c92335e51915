/*
 * Holds the modification and sync bookkeeping that its subclasses share. Each setAction method
 * stamps the local modification time, records its action type and sets sync_state to
 * SyncState.NOT.
 */
package com.sellelor.wikisdk.core.local.db.entity

import androidx.annotation.Keep
import com.sellelor.wikisdk.core.base.ActionType
import com.sellelor.wikisdk.core.base.SyncState

/**
 * @description Folder & Note 抽象类
 */
@Keep
abstract class Item {
    /**
     * Room maps these superclass fields into the subclass's own table, which is why the folder
     * queries can filter on sync_state and action_type.
     */
    var last_modified_user_id = 0L            // 最后一次修改的user
    var last_modified_at = 0L                 // 最后一次修改的时间
    var local_last_modified_at = 0L           // 本地最后一次修改时间
    var sync_state = SyncState.OK.value       // 同步状态
    var action_type = ActionType.DEFAULT.value  // 操作类型

    fun setActionCreate() {
        updateLocalModifiedTime()
        action_type = ActionType.CREATE.value
        sync_state = SyncState.NOT.value
    }

    fun setActionUpdate() {
        updateLocalModifiedTime()
        action_type = ActionType.UPDATE.value
        sync_state = SyncState.NOT.value
    }

    fun setActionDelete() {
        updateLocalModifiedTime()
        action_type = ActionType.DELETE.value
        sync_state = SyncState.NOT.value
    }

    fun setActionMove() {
        updateLocalModifiedTime()
        action_type = ActionType.MOVE.value
        sync_state = SyncState.NOT.value
    }

    fun updateLocalModifiedTime() {
        local_last_modified_at = System.currentTimeMillis()
    }
}
