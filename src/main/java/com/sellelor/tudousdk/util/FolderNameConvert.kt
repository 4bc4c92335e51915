package com.sellelor.tudousdk.util

import android.content.Context

import com.sellelor.tudousdk.R
import com.sellelor.tudousdk.vo.Folder
import com.sellelor.tudousdk.vo.FolderSelect

/**
 * FolderNameConvert
 *
 */
object FolderNameConvert {

    fun convertTodoAndExpireFolder(context: Context,folder: Folder): Folder {
        var folderNew = folder
        if(folder.isTodoFolder){
            folderNew = folder.copy(name = context.getString(R.string.td_todo))
        } else if(folder.isExpireFolder){
            folderNew = folder.copy(name = context.getString(R.string.td_expire))
        }
        return folderNew
    }

    fun convertTodoAndExpireFolderList(context: Context,folders: List<Folder>): List<Folder> {
        // Mutates the given Folder objects, so every other holder of them sees the new names.
        folders.forEach{
            if(it.isTodoFolder){
                it.name = context.getString(R.string.td_todo)
            }else if(it.isExpireFolder){
                it.name = context.getString(R.string.td_expire)
            }
        }
        return folders
    }

    fun convertTodoAndExpireFolderSelect(context: Context,folders: List<FolderSelect>): List<FolderSelect> {
        folders.forEach{
            if(it.folder.isTodoFolder){
                it.folder.name = context.getString(R.string.td_todo)
            }else if(it.folder.isExpireFolder){
                it.folder.name = context.getString(R.string.td_expire)
            }
        }
        return folders
    }
}
