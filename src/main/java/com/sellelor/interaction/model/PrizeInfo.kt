package com.sellelor.interaction.model

/**
 * 礼物信息
 *
 * @param prizeId 礼物ID
 * @param prizeTitle 礼物标题
 * @param tempConfId 会议ID
 * @param prizeNumber 礼物总数
 * @param prizeState 礼物状态  0==发布 1==开奖 2==删除
 * @param deadline 官方授时
 * @param creator 礼物发送者
 * @param winners 礼物中奖者列表
 */
data class PrizeInfo(val prizeId: String = "",
                     val prizeTitle: String = "",
                     val prizeNumber: Int = 0,
                     val prizeState: Int = 0,  //0==发布 1==开奖 2==删除
                     val tempConfId: String,
                     val deadline: Int = 0,
                     val creator: UserInfo? = null,
                     val winners: List<WinnerUserInfo>) : IInteractionData {
    /**
     * Only id, title, count and deadline are printed; prizeState, tempConfId, creator and winners
     * never appear here, though equality still compares every field, winners included.
     */
    override fun toString(): String {
        return "PrizeInfo(prizeId='$prizeId', prizeTitle='$prizeTitle', prizeNumber=$prizeNumber, deadline=$deadline)"
    }
}
