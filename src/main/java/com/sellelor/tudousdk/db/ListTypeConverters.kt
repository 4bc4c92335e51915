/*
 * Maps List<Long> to and from comma-joined text for Room. Decoding logs and skips tokens that fail
 * to parse, so "5,,7" reads back as [5, 7].
 */
package com.sellelor.tudousdk.db

import androidx.room.TypeConverter
import android.util.Log

// 列表类型下转换器
object ListTypeConverters {
    @JvmStatic
    @TypeConverter
    fun stringToLongList(data: String?): List<Long>? {
        return data?.split(",")
                ?.map {
                    try {
                        it.toLong()
                    } catch (ex: NumberFormatException) {
                        Log.e("TypeConverters", "Cannot convert $it to number", ex)
                        null
                    }
                }?.filterNotNull()
    }

    @JvmStatic
    @TypeConverter
    fun intListToString(ints: List<Long>?): String? {
        // Encodes Long values, so [5, 7] becomes "5,7", and null stays null.
        return ints?.joinToString(",")
    }
}
