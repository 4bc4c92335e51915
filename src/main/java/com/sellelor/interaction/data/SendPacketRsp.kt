package com.sellelor.interaction.data

//创建子红包
data class SendPacketRsp(
    val orderNo: String,  // 主订单号
    val customerCode: String,   //客户CODE
    val confId: String,   //正式会议id
    val tempConfId: String, //	临时会议id
    val confName: String,   //会议名称
    val compereUmsId: Long,   //会议主持人id
    val sourceType: Int,   //当前会议类型
    val redPacketType: Int,   //红包类型
    val totalAmount: Long,   //总金额
    val totalNum: Int,   //总数量
    val wishing: String,   //祝福语
    val creatorUmsId: Long,   //创建人ums
    val creatorName: String,   //创建人用户名称
    val createTime: String,   //订单创建时间
    val childOrders: List<PacketOrder>,   //子订单List
    val creatorTempId: String   //创建人Tempid
)
