/*
 * Gathers the server base address and the relative request paths for the interaction features:
 * sign-in, surveys and votes, red envelopes, prize draws, activity status and gift counts.
 */
package com.sellelor.interaction.api

object API {
    /**
     * Declared var, unlike the const paths below, so it can be reassigned at run time; each path
     * starts with a slash and carries no host of its own.
     */
    var BASE_URL = "http://meetservice.example"

    //新建互动
    const val CANDIDATE_URL          = "/rest/conference/conference/redenvelope"
    //签到提交
    const val SIGN_USER_SUBMITTED    = "/interact/sign/submitted"
    //签到用户
    const val SIGN_USER              = "/interact/sign/user"
    //结束签到
    const val STOP_SIGN_URL          = "/interact/sign/end"
    //投票作答结果
    const val RANK_USER_URL          = "/interact/survey/rank/user"
    //投票作答
    const val ANSWER_URL             = "/interact/survey/answer"
    //结束投票
    const val STOP_SURVEY_URL        = "/interact/survey/end"
    //发包接口
    const val SEND_URL               = "/interact/envelope/send"
    //红包详情
    const val DETAIL_URL             = "/interact/envelope/details"
    //发起抢红包
    const val GRAB_URL               = "/interact/envelope/grab"
    //发起抽奖
    const val PRIZE_RESULT_URL       = "/interact/prize/result"
    //获取当前互动信息
    const val CURRENT_ACTIVE_URL     = "/interact/activate"
    //获取互动状态
    const val ACTIVE_STATUS_URL      = "/interact/activate/status"
    //抽奖，取消中奖
    const val CANCEL_PRIZE_URL       = "/interact/prize/cancel"
    //获取所有用户打赏总数
    const val GIFT_COUNT_URL         = "/interact/gift/count"

}
