package com.sellelor.tudousdk.vo

/**
 * 任务跟踪报告: for one period of a track, each executor's tasks and their state.
 */
data class TaskTrackReport(
    val trackId: Long,
    val starTime: Long,
    val endTime: Long,
    val orderNum: Long,
    val executorList: List<ReportExecutor>
) {
    data class ReportExecutor(val executorId: Long, val tasks: List<ReportTask>) {
        /** Shown until the contact's name arrives. */
        fun executorName() = executorId.toString()

        data class ReportTask(
            val userId: Long,
            val taskId: Long,
            val taskName: String,
            val isComplete: Int,
            val completeTime: Long,
            val taskStatus: TaskStatusType
        ) {
            val isCompleted: Boolean get() = isComplete == 1

            enum class TaskStatusType {
                GOING,
                COMPLETE,
                OVERDUE,
                OVERDUE_COMPLETE
            }
        }
    }
}
