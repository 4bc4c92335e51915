package com.sellelor.tudousdk.vo

import androidx.databinding.BaseObservable

/**编辑任务跟踪参数
 *
 */
data class EditTaskTrack(
    val trackName: String,// 跟踪名称
    val trackType: Int,// 跟踪方式
    val timeRange: Int? = null,// 跟踪周期
    val pushType: Int,// 通知方式
    val pushWeek: Int? = null,// 每周推送日
    val pushMonth: Int? = null,// 每月推送日
    val taskStatus: Int? = null,// 任务状态
    val wikiRange: Array<Long>? = null,// 跟踪范围
    val taskExecutors: Array<Long>? = null // 执行人筛选范围 (IDS)
) : BaseObservable() {
}
