package com.cydelix.service.bean

/**
 * Stroke attributes for one figure; every field is nullable.
 */
class GraphicDataInfo {
    /**
     * 画笔线宽
     */
    var width: Int? = null

    /**
     * 画笔颜色
     */
    var color: Number? = null

    /**
     * 线型
     */
    var style: Int? = null

    /**
     * 点 [x, y]
     */
    var points: List<List<Short>>? = null
}
