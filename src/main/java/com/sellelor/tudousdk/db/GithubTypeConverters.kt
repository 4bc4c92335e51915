/*
 * Converts List<Int> to and from comma-joined text for Room, and the two functions are written as
 * inverses of each other.
 */
package com.sellelor.tudousdk.db

import androidx.room.TypeConverter
import android.util.Log

// github数据库类型转换器
object GithubTypeConverters {
    // 逗号分割的字符串转换为整数列表
    @JvmStatic
    @TypeConverter
    fun stringToIntList(data: String?): List<Int>? {
        // Null stays null. A token that is not an integer is logged and dropped, so "1,x,3" gives
        // [1, 3], and an empty string gives an empty list.
        return data?.split(",")
                ?.map {
                    try {
                        it.toInt()
                    } catch (ex: NumberFormatException) {
                        Log.e("TypeConverters", "Cannot convert $it to number", ex)
                        null
                    }
                }?.filterNotNull()
    }

    // 逗号分割
    @JvmStatic
    @TypeConverter
    fun intListToString(ints: List<Int>?): String? {
        return ints?.joinToString(",")
    }
}
