/*
 * Tells whether the primary locale language is English, ignoring case. A null locale counts as not
 * English.
 */
package com.sellelor.common.baselib_tmp.util

import android.content.Context

object LanguageUtil {

    private fun getLanguage(context: Context): String {
        return context.resources.configuration.locale?.language ?: ""
    }

    fun isEn(context: Context): Boolean {
        return "en".equals(getLanguage(context), true)
    }
}
