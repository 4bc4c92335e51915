/*
 * Immutable value with a receiver's user info, integer identity type and main order number, none
 * defaulted.
 */
package com.sellelor.interaction.data

import com.sellelor.interaction.model.UserInfo

data class GrabPacketReq(
        /**
         * 接收者信息
         */
        val receiver: UserInfo,
        /**
         * 接收者身份
         */
        val receiverSourceType:Int,
        /**
         * 主订单号
         */
        val mainOrderNo:String
)
