/*
 * Pairs a folder with a mutable selection flag for choosing where to move tasks.
 */
package com.sellelor.tudousdk.vo

import androidx.databinding.BaseObservable

/** 选择移动任务到对应文件夹 */
data class FolderSelect(
    val folder: Folder,
    var isSelected: Boolean
) : BaseObservable()

// func extension

fun Folder.toSelect(selected: Boolean = false): FolderSelect {
    /**
     * Starts unselected unless told otherwise.
     */
    return FolderSelect(this, selected)
}
