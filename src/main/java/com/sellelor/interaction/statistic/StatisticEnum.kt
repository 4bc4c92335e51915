package com.sellelor.interaction.statistic

/**
 * 互动统计项
 *
 */
enum class StatisticEnum(val keyName: String) {

    /**
     * keyName values are all distinct lowercase keys; keep new entries unique as well.
     */
    SIGN_NUM("sign_num"), // 签到
    SURVEY_NUM("survey_num"), // 问卷
    VOTE_NUM("vote_num"), // 投票
    ENVELOPE_NUM("envelope_num"), // 红包
    PRIZE_NUM("prize_num"); // 抽奖
}
