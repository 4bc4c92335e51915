/*
 * Holds fill colour, stroke colour and stroke width; @Keep protects it from code shrinking.
 */
package com.cydelix.meeting.comment.bean

import androidx.annotation.Keep

@Keep
data class CommentColorBean(
    /**
     * 背景颜色
     */
    var backgroundColor: String,

    /**
     * 边框, 线条颜色
     */
    var strokeColor: String,

    /**
     * 边框, 线条大小
     */
    var strokeWidth: Int
)
