package com.cydelix.meeting.subtitle

/**
 * Times are Int milliseconds, e.g. ed 1500 minus bg 200 gives 1300 ms.
 */
internal data class SubTitleOriginTranslateData(
    val bg: Int, // 开始时间，单位ms
    val biz: String, // result
    val dst: String, // 目的语内容
    val ed: Int, // 结束时间，单位ms
    val isEnd: Boolean, // 是否该句子的最后一次翻译
    val segId: Int, // 句子序号，指示第几个句子
    val src: String, // 原文文本
    val type: Int
)
