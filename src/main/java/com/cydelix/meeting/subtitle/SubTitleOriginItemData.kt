/*
 * Pairs an optional Cn with a sentence number, seg_id; cn may be null, so readers must check it.
 */
package com.cydelix.meeting.subtitle

internal data class SubTitleOriginItemData(
    val cn: Cn?,
    val seg_id: Int // 句子序号，指示第几个句子
)
