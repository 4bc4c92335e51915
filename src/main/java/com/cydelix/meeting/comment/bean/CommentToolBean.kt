/*
 * Describes a tool by type and colours; opacity sits outside the constructor, so equals, hashCode
 * and copy ignore it.
 */
package com.cydelix.meeting.comment.bean

data class CommentToolBean(
    /**
     * 标注逻辑类型
     */
    var elementLogicalType: String,

    /**
     * 填充颜色
     */
    var backgroundColor: String,

    /**
     * 边框, 线条颜色
     */
    var strokeColor : String
){
    /**
     * 元素透明度
     */
    var opacity: Int ?= 0
}
