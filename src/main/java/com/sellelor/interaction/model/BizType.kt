package com.sellelor.interaction.model

/**
 * Categories 1 to 7, separate from ActionType codes; EMOJI is 7 here but 16 there.
 */
object BizType {

    const val QUESTION = 1  // 问答
    const val VOTE = 2      // 投票
    const val PRIZE = 3     // 奖品
    const val SIGN = 4      // 签到
    const val RED_PACKET = 5 // 红包
    const val REWARD = 6     // 奖励
    const val EMOJI = 7      // emoji
}
