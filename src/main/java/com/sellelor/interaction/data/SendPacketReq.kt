package com.sellelor.interaction.data

import com.sellelor.interaction.model.UserInfo

//创建子红包
data class SendPacketReq(
    val tempConfId: String, //临时会议id
    val conferenceId: String,  //正式会议id
    val customerCode: String, //会控平台客户标识
    val confName: String,   //会议名称
    val hostId: Long,  //会议主持人id
    val sourceType: Int,  //会议类型
    val redPacketType: Int,  //红包类型
    val totalAmount: Long,  //总金额
    val totalNum: Int,  //总红包数量
    val wishing: String,  //祝福语
    val creator: UserInfo,  //创建人
    val receiver: UserInfo?,  //领取人
    val receiverSourceType: Int  //领取人的类型
)
