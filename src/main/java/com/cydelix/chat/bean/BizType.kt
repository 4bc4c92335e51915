package com.cydelix.chat.bean

/**
 * 主题：消息业务类型
 */
object BizType {
    /** 问答 */
    const val QUESTION = 1
    /** 投票 */
    const val VOTE = 2
    /** 抽奖 */
    const val PRIZE = 3
    /** 签到 */
    const val SIGN = 4
    /** 红包 */
    const val RED_PACKET = 5
    /** 报赏 */
    const val REWARD = 6
    /** Emoji表情 */
    const val EMOJI = 7
}
