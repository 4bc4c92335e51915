/*
 * When the given task is completed, lowers counters on the folder record with id -1L: allCount
 * always, count if the task ends today, or completeCount if it is overdue. The read and the write
 * share one transaction. doSaveAction returns true even when nothing changed.
 */
package com.sellelor.tudousdk.repository

import com.sellelor.tudousdk.AppExecutors
import com.sellelor.tudousdk.util.DateUtil
import com.sellelor.tudousdk.vo.Task

/**
 * 逾期计数器
 */
class ExpireCountUpdate(private val repository: TaskRepository, private val task: Task, appExecutors: AppExecutors) :
    DatabaseOperation<Boolean>(appExecutors) {
    override fun doSaveAction(): Boolean {
        repository.db.runInTransaction {
            val allTask = repository.taskDao.loadFolderSync(-1L)
            if (allTask != null) {
                if (task.isCompleted) {
                    // Each decrement is clamped, so allCount 3 becomes 2 and allCount 0 stays 0.
                    allTask.allCount = if (allTask.allCount-1 < 0) 0 else allTask.allCount-1
                    if (DateUtil.isToday(task.endTime)) {
                        allTask.count = if (allTask.count-1 < 0) 0 else allTask.count-1
                    } else if (DateUtil.isOverdue(task.endTime)) {
                        allTask.completeCount = if (allTask.completeCount-1 < 0) 0 else allTask.completeCount-1
                    }
                    repository.taskDao.update(allTask)
                }
            }
        }
        return true
    }
}
