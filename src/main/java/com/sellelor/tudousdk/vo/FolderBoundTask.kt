/*
 * Wraps a task as a list row keyed by id, with a folder flag.
 */
package com.sellelor.tudousdk.vo

/** 列表复合显示的数据结构绑定 */
data class FolderBoundTask(
    val id: Long,
    val isFolder: Boolean,
    val task: Task
)

// func extension

fun Task.toFolderBoundTask(): FolderBoundTask {
    /**
     * Task rows always get isFolder false and reuse the task's id.
     */
    return FolderBoundTask(this.id, false, this)
}
