package com.cydelix.chat.bean

import com.cydelix.interact.UserInfo

/**
 * 主题：自定义消息model
 */
data class InteractionModel<T>(
        /**
         * 1问答 2投票 3抽奖 4签到 5红包 6报赏 7emoji表情
         */
        val bizType: Int,
        /**
         * bizType==1  1发起问答2提交回答3结束问答
         * bizType==2  4发起投票5提交投票6结束投票
         * bizType==3  7开始抽奖8抽奖结果展示
         * bizType==4  9发起签到10签到信息流11签到结束
         * bizType==5  12发红包13收红包
         * bizType==6  14评星15颁奖
         * bizType==7  无16
         */
        val action: Int,
        val seq: Long,
        /**
         * 发送者
         */
        val from: UserInfo?,
        /**
         * 接收者
         */
        val to: UserInfo?,
        /**
         * 扩展参数
         */
        val extra: ExtraInfo?,
        val content: T?
)
