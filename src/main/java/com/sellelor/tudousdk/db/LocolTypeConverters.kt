/*
 * Stores booleans as 1 or 0. On reading, only exactly 1 counts as true, and null maps to false in
 * both directions.
 */
package com.sellelor.tudousdk.db

import androidx.room.TypeConverter

// 布尔类型转换
object LocolTypeConverters {
    @JvmStatic
    @TypeConverter
    fun intToBoolean(value: Int?): Boolean {
        return value == 1
    }

    @JvmStatic
    @TypeConverter
    fun booleanToInt(value: Boolean?): Int {
        return if (value == true) 1 else 0
    }
}
