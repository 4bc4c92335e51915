package com.sellelor.interaction.data

/**
 * 明细列表信息
 */
class PacketDetailRsp(
        /**
         * 主订单号
         */
        val orderNo:String,
        /**
         * 客户编号
         */
        val customerCode:String,
        /**
         * 会议ID
         */
        val confId:String,
        /**
         * 临时会议ID
         */
        val tempConfId:String,
        /**
         * 会议名称
         */
        val confName:String,
        /**
         * 主持人ID
         */
        val compereUmsId:Long,
        /**
         * 来源类型
         */
        val sourceType :Int,
        /**
         * 红包类型
         */
        val redPacketType:Int,
        /**
         * 总积分
         */
        val totalAmount :Long,
        /**
         * 总数量
         */
        val totalNum :Int,
        /**
         * 附言
         */
        val wishing:String,
        /**
         * 创建者ID
         */
        val creatorUmsId:Long,
        /**
         * 创建者名称
         */
        val creatorName:String,
        /**
         * 创建时间
         */
        val createTime:String,
        /**
         * 子订单详情
         */
        val childOrders:List<PacketOrder>,
        /**
         * 发包者的临时ID
         */
        val creatorTempId:String
)
