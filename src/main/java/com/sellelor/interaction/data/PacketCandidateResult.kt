package com.sellelor.interaction.data

/**
 * 抢包候选人
 */
data class PacketCandidateResult(
        /**
         * 客户编号
         */
        val customerCode:String,
        /**
         * 用户ID
         */
        val userIds:List<Long>
)
