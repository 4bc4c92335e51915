/*
 * Immutable order record whose every field defaults to empty or zero.
 */
package com.sellelor.interaction.model

data class RedPacketOrder(
    val orderNo: String = "", //订单号：红包子订单为子红包订单号，红包子订单为子任务订单号
    val childOrderNo: String = "", //子订单号
    val amount: Long = 0, //红包金额
    val sendSeq: Long = 0 //推送序号
)
