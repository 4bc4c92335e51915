package com.sellelor.common.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtil {
    /**
     * The date in the given pattern, e.g. "yyyy-MM-dd HH:mm:ss".
     */
    @JvmStatic
    fun getDateTime(pattern: String, date: Date): String = SimpleDateFormat(pattern, Locale.getDefault()).format(date)
}
