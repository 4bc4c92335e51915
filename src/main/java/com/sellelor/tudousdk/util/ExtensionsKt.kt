/*
 * Small Kotlin extensions shared by the SDK: a multi-value null check, helpers for view inflation
 * and avatar loading, and converters from the TaskBean API model to the Task view model. toAllVO
 * builds one task that reflects all of its executors. toVO builds it from a single user's executor
 * entry, and toMyVO passes in the user from the current session.
 */
@file:JvmName("ExtensionsKt")

package com.sellelor.tudousdk.util

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.TimeUtils
import com.sellelor.tudousdk.ExapiListener
import com.sellelor.tudousdk.api.TaskBean
import com.sellelor.tudousdk.repository.SessionRepository
import com.sellelor.tudousdk.vo.Task

/**
 * Returns null as soon as any argument is null and true otherwise, including when there are no
 * arguments; the return inside the inline lambdas exits guard itself, so callers can write
 * guard(a, b) ?: return.
 */
inline fun guard(vararg params: Any?): Boolean? = params.let {
    it.forEach { item ->
        if (item == null)
            return null
    }
    return true
}

/**
 * Function to inflate a layout and return it as [View].
 *
 * @param layoutId you want to inflate
 * @param attachToRoot attach to root
 */
fun ViewGroup.inflate(layoutId: Int, attachToRoot: Boolean = false): View =
    LayoutInflater.from(context).inflate(layoutId, this, attachToRoot)

fun ImageView.loadAvatar (uid: String? = null, textView: TextView? = null, nickname: String? = null) {
    ExapiListener.setAvatar(this, uid, textView, nickname);
}

/**
 * Any.takeIf() - else的别名
 */
inline fun <T : Any> T?.orElse(orBlock: () -> Unit) : Any? =
    this ?: orBlock.invoke()

/**
 * Task实体到All转换Task模型
 * @receiver TaskBean
 * @return Task
 */
fun TaskBean.toAllVO(): Task {
    // Executors are sorted by id, so the smallest id becomes executorId. A null list gives
    // executorId 0 and executorIds [0]; an empty list gives 0 and an empty list.
    val sortBy = executors?.sortedBy { it.executor_id }
    val executeId = sortBy?.firstOrNull()?.executor_id
        ?: 0L
    val executors = sortBy?.map { it.executor_id }
        ?: listOf(0L)

    val isStar = is_star ?: 0
    // A missing order number falls back to the current time in milliseconds.
    val orderNumber = order_num ?: TimeUtils.getNowMills()
    // this.executors reaches the bean's list past the local executors of ids. The task is complete
    // (1) only if no executor has is_complete 0, so a null or empty list also gives 1.
    val isAllHasComplete = this.executors?.find { it.is_complete == 0 }
    val isComplete = if (isAllHasComplete != null) 0 else 1;
    return Task(
        id = task_id, name = task_name, executorId = executeId, executorIds = executors,
        endTime = end_time, isStar = isStar, orderNum = orderNumber, creatorId = creator_id, createTime = create_time, isDelete = is_deleted,
        isComplete = isComplete, completeTime = 0, completeUid = 0, isNew = 0, folderId = 0, folderName = null,
        fromType = from_type, fromName = from_name, fromId = from_id, fromCreatorId = from_creator_id, encodeId = task_encode_id, remark = null
    )
}

/**
 * Task实体到My转换Task模型
 * @receiver TaskBean
 * @return Task
 */
fun TaskBean.toMyVO(sessionRepository: SessionRepository): Task {
    val assignUser = sessionRepository.session.userId
    return this.toVO(assignUser)
}

fun TaskBean.toVO(userId: Long): Task {
    // executorIds is always [userId], even when no entry matches; in that case executorId and the
    // completion fields become 0 and folderName becomes null.
    val executor = executors?.find { userId == it.executor_id }
    return Task(
        id = task_id, name = task_name, executorId = executor?.executor_id ?: 0 , executorIds = listOf(userId), endTime = end_time,
        isStar = is_star ?: 0, orderNum = order_num ?: TimeUtils.getNowMills(), creatorId = creator_id, createTime = create_time, isDelete = is_deleted,
        isComplete = executor?.is_complete ?: 0, completeTime = executor?.complete_time ?: 0, completeUid = executor?.complete_uid ?: 0, isNew = executor?.is_new
            ?: 0, folderId = executor?.folder_id ?: 0, folderName = executor?.folder_name,
        fromType = from_type, fromName = from_name, fromId = from_id, fromCreatorId = from_creator_id, encodeId = task_encode_id, remark = null)
}

/**
 * Only 1 maps to true; any other value, such as 2, gives false.
 */
fun Int.toBoolean() = this == 1

fun Boolean.toInt() = if (this) 1 else 0
