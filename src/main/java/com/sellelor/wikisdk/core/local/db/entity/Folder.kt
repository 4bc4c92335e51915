/*
 * Room row and JSON model for a folder, carrying Item's shared sync fields. Identity is folder_id
 * alone. compareTo orders the task tracker folder (id -1) first, then the ungrouped folder (id 0),
 * then the rest by sort_num, highest first. The companion builds a locally created folder marked
 * by setActionCreate, plus the two virtual folders with localized names.
 */
package com.sellelor.wikisdk.core.local.db.entity

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.sellelor.wikisdk.R
import com.sellelor.wikisdk.util.appContext
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * @description 文件夹数据类
 */
@Entity(tableName = "folder")
@Keep
class Folder: Item(), Serializable, Comparable<Folder> {
    @PrimaryKey var folder_id = 0L         // primary key
    var parent_id = 0L                     // 父文件夹id
    var third_type = 0                     // 第三方类型（0 是 wiki 本身）
    var third_id = 0L                      // 第三方id
    var folder_name: String ?= null        // 文件夾名称
    var sort_num = 0L                       // 排序
    /**
     * SerializedName affects only Gson. Room names the column after the field, so the table column
     * is deleted.
     */
    @SerializedName("is_deleted") var deleted = 0             // 是否被删除
    /**
     * Ignored by Room, so it is never stored and is 0 on every loaded row until set.
     */
    @Ignore var noteNum = 0          // 该文件夹下笔记数量(仅作为client中的本地字段使用)

    val name get() = folder_name ?: ""

    /**
     * check是否是任务追踪虚拟文件夹
     * folder_id = -1
     */
    fun isTaskTrackerFolder() = folder_id == -1L

    /**
     * check是否是未分组虚拟文件夹
     * folder_id = 0
     */
    fun isUnGroupedFolder() = folder_id == 0L

    /**
     * 是否已删除(is_deleted字段)
     */
    fun isDeleted() = deleted != 0

    /**
     * Folders with the same folder_id are equal whatever their names or sort values, matching
     * hashCode, which also uses only the id.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Folder) return false
        if (folder_id != other.folder_id) return false
        return true
    }

    override fun hashCode(): Int {
        return folder_id.hashCode()
    }

    override fun toString(): String {
        return "Folder{" +
                "folder_id=" + folder_id +
                ", parent_id=" + parent_id +
                ", third_type=" + third_type +
                ", third_id=" + third_id +
                ", folder_name='" + folder_name + '\''.toString() +
                ", sort_num=" + sort_num +
                ", last_modified_user_id=" + last_modified_user_id +
                ", last_modified_at=" + last_modified_at +
                ", is_deleted=" + deleted +
                '}'.toString()
    }

    override fun compareTo(other: Folder): Int {
        // #任务追踪 始终排在最前
        if (!isTaskTrackerFolder() && other.isTaskTrackerFolder()) {
            return 1
        }
        else if (isTaskTrackerFolder() && !other.isTaskTrackerFolder()) {
            return -1
        }
        // #未分组 排在#任务追踪 之后、其他文件夹之前
        if (!isUnGroupedFolder() && other.isUnGroupedFolder()) {
            return 1
        }
        else if (isUnGroupedFolder() && !other.isUnGroupedFolder()) {
            return -1
        }
        // 按sort_num降序
        when {
            // Descending order: sort_num 5000 against 3000 returns -1, so 5000 comes first; equal
            // values return 0.
            sort_num > other.sort_num -> return -1
            sort_num < other.sort_num -> return 1
        }
        return 0
    }

    companion object {
        /**
         * 本地创建 Folder 实例
         */
        fun getLocalInstance(name: String) = Folder().apply {
            setActionCreate()
            // Negating the time gives a large negative id, distinct from the virtual ids -1 and 0.
            folder_id = -System.currentTimeMillis()
            // Scales the creation time, so t = 2000 gives 2000000. A newer local folder therefore
            // sorts ahead of an older one.
            sort_num = System.currentTimeMillis() * 1000
            folder_name = name
        }

        /**
         * 任务追踪虚拟文件夹实例
         */
        fun getTaskTrackerInstance() = Folder().apply {
            // Without a setAction call, this folder keeps Item's default sync state and action
            // type.
            folder_id = -1
            folder_name = appContext.getString(R.string.wk_task_tracker_folder_name)
        }

        /**
         * 未分组虚拟文件夹实例
         */
        fun getUnGroupedInstance() = Folder().apply {
            folder_id = 0
            folder_name = appContext.getString(R.string.wk_ungrouped_folder_name)
        }
    }
}
