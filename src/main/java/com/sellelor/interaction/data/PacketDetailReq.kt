/*
 * Immutable pair of main and child order numbers, both required.
 */
package com.sellelor.interaction.data

data class PacketDetailReq(
        /**
         * 主订单号
         */
        val mainOrderNo:String,
        /**
         * 子订单号
         */
        val childOrderNo:String
)
