/*
 * Top-level Java-visible wrappers. The Long overload uses the default group length 3 and '-'.
 */
@file:JvmName("NumberSplitUtilKt")

package com.sellelor.common.baselib.util

fun splitNumber(text: String?): String {
    return NumberSplitUtil.format(text)
}

fun splitNumber(number: Long?): String {
    return NumberSplitUtil.format(number)
}
