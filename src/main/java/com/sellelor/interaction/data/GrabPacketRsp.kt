package com.sellelor.interaction.data

/**
 * 明细列表信息
 */
data class GrabPacketRsp(
        /**
         * 主订单号
         */
        val orderNo:String="",
        /**
         * 客户编号
         */
        val customerCode:String = "",
        /**
         * 会议ID
         */
        val confId:String = "",
        /**
         * 临时会议ID
         */
        val tempConfId:String = "",
        /**
         * 会议名称
         */
        val confName:String="",
        /**
         * 主持人ID
         */
        val compereUmsId:Long=0,
        /**
         * 来源类型
         */
        val sourceType:Int = 0,
        /**
         * 红包类型
         */
        val redPacketType:Int = 0,
        /**
         * 总积分
         */
        val totalAmount:Long =0,
        /**
         * 总数量
         */
        val totalNum:Int =0,
        /**
         * 附言
         */
        val wishing:String="",
        /**
         * 创建者ID
         */
        val creatorUmsId:Long=0,
        /**
         * 创建者名称
         */
        val creatorName:String ="",
        /**
         * 创建时间
         */
        val createTime:String="",
        /**
         * 子订单详情
         */
        val childOrders:List<PacketOrder> = emptyList(),
        /**
         * 发包者的临时ID
         */
        val creatorTempId:String = ""
)
