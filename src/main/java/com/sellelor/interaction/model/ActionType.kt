package com.sellelor.interaction.model

/**
 * Codes 1 to 16 are plain Ints with no enum check, so each must stay unique; renumbering changes
 * what existing values mean.
 */
object ActionType {

    const val START_QUESTION = 1    // 发布问题
    const val COMMIT_ANSWER = 2     // 提交答案
    const val STOP_QUESTION = 3     // 停止答题
    const val START_VOTE = 4        // 发布投票
    const val COMMIT_VOTE = 5       // 提交投票
    const val STOP_VOTE = 6         // 停止投票
    const val START_PRIZE = 7       // 准备抽奖
    const val PRIZE_RESULT = 8      // 中奖结果
    const val START_SIGN = 9        // 开始签到
    const val SIGN_INFO = 10        // 签到信息
    const val STOP_SIGN = 11        // 停止签到
    const val SEND_RED_PACKET = 12  // 发送红包
    const val RECEIVE_RED_PACKET = 13   // 领取红包
    const val GIVE_STAR = 14        // 点赞
    const val GIVE_CROWN = 15       // 加冕
    const val EMOJI = 16            // emoji
}
