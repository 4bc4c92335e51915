/*
 * Pairs a list of chat messages with the way it was loaded, which defaults to LOAD_INIT.
 */
package com.cydelix.chat.bean

import com.cydelix.service.bean.GNetChatMessage

data class MeetingChatListResult(
        val loadType: Int = LOAD_INIT,
        val chatList: List<GNetChatMessage>
) {
    companion object {
        /**
         * 下拉加载历史聊天记录
         */
        const val LOAD_MORE = 2
        /**
         * 初始化聊天数据
         */
        const val LOAD_INIT = 1
    }
}
