package com.cydelix.chat.bean

/**
 * 主题：行为类型消息
 */
object ActionType {
    /** 发起问答 */
    const val START_QUESTION = 1
    /** 提交答案 */
    const val COMMIT_ANSWER = 2
    /** 结束问答 */
    const val STOP_QUESTION = 3
    /** 发起投票 */
    const val START_VOTE = 4
    /** 提交投票 */
    const val COMMIT_VOTE = 5
    /** 结束投票 */
    const val STOP_VOTE = 6
    /** 开始抽奖 */
    const val START_PRIZE = 7
    /** 抽奖结果展示 */
    const val PRIZE_RESULT = 8
    /** 发起签到 */
    const val START_SIGN = 9
    /** 签到信息流 */
    const val SIGN_INFO = 10
    /** 签到结束 */
    const val STOP_SIGN = 11
    /** 发红包 */
    const val SEND_RED_PACKET = 12
    /** 收红包 */
    const val RECEIVE_RED_PACKET = 13
    /** 评星 */
    const val GIVE_STAR = 14
    /** 颁奖 */
    const val GIVE_CROWN = 15
    /** emoji */
    const val EMOJI = 16
}
