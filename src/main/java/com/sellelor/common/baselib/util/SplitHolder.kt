/*
 * Separator chars for NumberSplitUtil.format(Long); MIDDLE_LINE, its default, is '-'.
 */
package com.sellelor.common.baselib.util

enum class SplitHolder(val value :Char) {
    MIDDLE_LINE('-')
}
