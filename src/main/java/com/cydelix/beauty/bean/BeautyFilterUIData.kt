/*
 * Mutable row model for a filter list, like the effect row but adding max, default and current
 * Float values, all starting at zero.
 */
package com.cydelix.beauty.bean

/**
 * 滤镜item数据
 */
data class BeautyFilterUIData(
    // item类型，取值见TYPE_*
    var type: Int,
    // 每个item的唯一标识符
    var id:String? = null,
    // 标题文字
    var title:String? = null,
    // 图片本地地址,不带"file:///"
    var imgPath:String? = null,
    // 挂件是否被选中
    var isSelected:Boolean = false,
    // 是否是每一种类型的最后一个
    var isLast:Boolean = false,
    var max: Float = 0.0f,
    var default:Float = 0.0f,
    var value:Float = 0.0f  //当前滤镜值
) {
    /**
     * Codes stored in type.
     */
    companion object {
        const val TYPE_NONE = 0
        const val TYPE_TITLE = 1
        const val TYPE_FILTER = 2
    }
}
