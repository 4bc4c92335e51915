/*
 * Converts Array<Long> to and from comma-joined text for Room. Decoding drops unparsable tokens
 * without logging, so "3,a,4" reads back as [3, 4] and an empty string reads back as an empty
 * array.
 */
package com.sellelor.tudousdk.db

import androidx.room.TypeConverter
import java.io.IOException

//任务转换器
object TaskTrackTypeConverters {

    @JvmStatic
    @TypeConverter
    fun stringToLongArray(array: String?): Array<Long>? {
        return array?.split(",")
                ?.map {
                    try {
                        it.toLong()
                    } catch (ex: NumberFormatException) {
                        null
                    }
                }?.filterNotNull()?.toTypedArray()
    }

    @JvmStatic
    @TypeConverter
    @Throws(IOException::class)
    fun longArrayToString(array: Array<Long>?): String? {
        return array?.joinToString(",")
    }
}
