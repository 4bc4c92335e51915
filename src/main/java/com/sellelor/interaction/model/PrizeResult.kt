package com.sellelor.interaction.model

/**
 * 中奖结果
 *
 * @param prizeTitle 礼物标题
 * @param winners 礼物的中奖者列表
 * @param prizeId 礼物ID
 */
data class PrizeResult(val prizeId: String = "",
                        val prizeTitle: String = "",
                        val winners: List<WinnerUserInfo>) : IInteractionData {
    /**
     * Unlike PrizeInfo, the full winners list is printed, each entry through its own toString.
     */
    override fun toString(): String {
        return "PrizeResult(prizeId='$prizeId', prizeTitle='$prizeTitle', winners=$winners)"
    }
}
