/*
 * Mutable row model for an effect list: type holds one of the companion codes, and every other
 * field is optional with a default.
 */
package com.cydelix.beauty.bean

/**
 * 美颜item数据
 */
data class BeautyEffectUIData(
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
    // 是否是每一种类型的最后一个（TYPE_GESTURE的时候，整个列表的最后一个）
    var isLast:Boolean = false
) {
    /**
     * Codes stored in type; the five values are distinct.
     */
    companion object {

        const val TYPE_NONE = 0
        const val TYPE_TITLE = 1
        const val TYPE_PASTER = 2
        const val TYPE_MASK = 3
        const val TYPE_GESTURE = 4//最后一个手势切换，是一整个itemUI
    }
}
