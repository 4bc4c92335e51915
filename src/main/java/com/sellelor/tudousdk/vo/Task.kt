/*
 * Holds one task record and derives display and status values from it. The 0/1 integer flags
 * become Boolean checks, the source type is compared against the TaskFromType enum values, and the
 * source name is wrapped in an underlined SpannableString. As a BaseObservable it can back data
 * binding, and only remark can be reassigned after construction.
 */
package com.sellelor.tudousdk.vo

import android.text.SpannableString
import android.text.style.UnderlineSpan
import androidx.databinding.BaseObservable
import com.sellelor.tudousdk.util.DateUtil

/**
 * 任务
 */
data class Task(
    val id: Long,
    val name: String,
    val executorId: Long,
    val executorIds: List<Long>,
    val endTime: Long,
    val isStar: Int,          // 是否标星 0=否 1=是
    val orderNum: Long,
    val creatorId: Long,
    val createTime: Long,     // 创建时间
    val isDelete: Int,        // 是否已删除 0=否 1=是
    val isComplete: Int,      // 是否已完成 0=否 1=是
    val completeTime: Long,
    val completeUid: Long,
    val isNew: Int,           // 是否为新任务 0=否 1=是
    val folderId: Long,
    val folderName: String?,
    val fromType: Int,         // 任务来源类型 0=tudou 1=wiki
    val fromName: String?,     // 任务来源名称
    val fromId: Long?,         // 任务来源Id
    val fromCreatorId: Long?,  // 任务来源创建者Id
    val encodeId: String?,     // 编码后的任务ID
    var remark: String?,       // 备注
) : BaseObservable() {

    fun executorNum() = executorIds.size

    fun getFromNameSpannable(): SpannableString {
        return SpannableString(fromName ?: "").apply {
            // The span ends at the source name's length, so a null fromName gives an empty string
            // with a zero-length span from 0 to 0.
            setSpan(UnderlineSpan(), 0, fromName?.length ?: 0, 0)
        }
    }

    /**
     * Only the value 1 counts as true, so a flag of 2 reads as not completed.
     */
    val isCompleted get() = isComplete == 1
    val isDeleted get() = isDelete == 1
    fun isExpire() = DateUtil.isOverdue(endTime)
    /**
     * A fromType other than 0 or 1 makes both isFromMyself and isFromWiki false.
     */
    val isFromMyself get() = fromType == TaskFromType.TUDOU.value
    val isFromWiki get() = fromType == TaskFromType.WIKI.value
    fun isMultiExecutor() = executorIds.size > 1
    fun isNewTask() = isNew == 1

    companion object {
        const val UNKNOWN_ID = -1
    }

    enum class TaskFromType(val value: Int) {
        TUDOU(0),
        WIKI(1),
    }
}
