package com.sellelor.interaction.model

import java.io.Serializable

/**
 * isOpen, isReceived, isFail and childOrders can change after creation, yet a data class uses them
 * in equals and hashCode, so mutating an instance held in a hash set or map breaks lookup.
 */
data class RedPacket(
    val orderNo: String = "", //红包订单
    val customerCode: String = "", //租户编码
    val confId: String = "", //会议id
    val confName: String = "", //会议名称
    val compereUmsId: Long = 0, //主持人ID
    val sourceType: Int = 0, //来源类型，0：安卓 1：ios 2:windows 3:mac 4:小程序 5:服务号 6:微信，可为空   红包发送源头
    val redPacketType: Int = -1, //红包类型，0：拼手气红包，1：普通红包，2:均分红包,默认小于0
    val totalAmount: Long = 0, //红包总额，单位为：分（普通红包时为单份金额）
    val totalNum: Int = 0, //红包总个数
    val wishing: String = "", //祝福语
    val creatorTempId: String = "", //创建红包订单的tempId
    val creatorUmsId: Long = 0, //创建红包订单的tenantId
    val creatorName: String = "", //创建红包订单的名称
    val childOrders: MutableList<String> = mutableListOf(), //子订单列表
    var isOpen: Boolean = false, //是否已领取
    var isReceived: Boolean = false, //是否领取完成
    var isFail: Boolean = true, //是否失效
    val childOrder: String? = "", //本人id,红包子订单号
    val qrLink: String? = "", //邀请链接以及二维码
    val receivedAmount: Long = 0 //本人
) : Serializable, IInteractionData {
    /**
     * Lists only the order and packet details. Claim state, childOrder, qrLink, receivedAmount and
     * creatorTempId are left out of the text.
     */
    override fun toString(): String {
        return "RedPacket(orderNo='$orderNo', customerCode='$customerCode', confId='$confId', confName='$confName', compereUmsId=$compereUmsId, sourceType=$sourceType, redPacketType=$redPacketType, totalAmount=$totalAmount, totalNum=$totalNum, wishing='$wishing', creatorUmsId=$creatorUmsId, creatorName='$creatorName', childOrders=$childOrders)"
    }
}
