/*
 * Reports whether the language of the configuration locale is en, ignoring case; a null locale
 * yields an empty string and therefore false.
 */
package com.sellelor.common.baselib.util

import android.content.Context

/**
 * app中语言
 */
object LanguageUtil {

    private fun getLanguage(context: Context): String {
        val locale = context.resources.configuration.locale
        return locale?.language ?: ""
    }

    fun isEn(context: Context): Boolean {
        return "en".equals(getLanguage(context), true)
    }
}
