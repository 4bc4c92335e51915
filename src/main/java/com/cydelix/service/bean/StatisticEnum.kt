/*
 * Lists statistic counters for chat, share, praise and raise hand, each tied to its string key.
 */
package com.cydelix.service.bean

enum class StatisticEnum(val keyName:String){
    /**
     * 聊天
     */
    CHAT_NUM("chat_num"),

    /**
     * 分享
     */
    SHARE_NUM("share_num"),

    /**
     * 点赞
     */
    PRAISE_NUM("praise_num"),

    /**
     * 举手
     */
    RAISE_HAND_NUM("raise_hand_num")

}
