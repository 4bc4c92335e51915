/*
 * Holds one log entry's level, tag and message, and builds the prefixed tag it is logged under.
 */
package com.sellelor.interaction.data.request

data class LogBean(
    val level: Int? = 0,// 日志等级，用int表示, 默认0
    val tag: String?,        // 日志tag
    var message: String?    // 日志内容
) {

    companion object {
        const val JS_LOG_PREFIX = "JS-INTERRACTION"
    }

    fun TAG(): String {
        // A tag of "api" gives "JS-INTERRACTION-api"; the literal text "null" counts as no tag.
        return if (tag.isNullOrEmpty() || tag == "null") {
            JS_LOG_PREFIX
        } else {
            "$JS_LOG_PREFIX-$tag"
        }
    }
}
