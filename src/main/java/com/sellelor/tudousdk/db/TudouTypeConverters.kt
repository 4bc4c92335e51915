/*
 * Maps Long lists to comma-joined text and FolderType to its int value for Room, so a folder type
 * makes a round trip through an integer column.
 */
package com.sellelor.tudousdk.db

import androidx.room.TypeConverter
import com.sellelor.tudousdk.vo.FolderType

// Tudou 类型转换
object TudouTypeConverters {
    @TypeConverter
    @JvmStatic
    fun longListToString(array: List<Long>?): String? {
        return array?.joinToString(",")
    }

    @TypeConverter
    @JvmStatic
    fun stringToLongList(array: String?): List<Long>? {
        // Tokens that fail to parse are dropped without logging, so "1,,2" gives [1, 2]. A null
        // string stays null.
        return array?.split(",")?.map {
            try {
                it.toLong()
            } catch (ex: NumberFormatException) {
                null
            }
        }?.filterNotNull()
    }

    @TypeConverter
    @JvmStatic
    fun folderTypeToInt(type: FolderType?): Int {
        // A null type is stored as NORMAL's value, so reading it back yields NORMAL, not null.
        return (type ?: FolderType.NORMAL).value
    }

    @TypeConverter
    @JvmStatic
    fun intToFolderType(i: Int): FolderType {
        return when (i) {
            FolderType.EXPIRE.value -> FolderType.EXPIRE
            FolderType.TODO.value -> FolderType.TODO
            FolderType.NORMAL.value -> FolderType.NORMAL
            else -> FolderType.TODO
        }
    }
}
