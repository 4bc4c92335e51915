/*
 * Abstract chat contract: select the current session by id, send text to targets or send emoji
 * messages, read history, save messages to a file, and add or remove
 * ChatService.ChatServiceCallBack listeners. The content and targets of sendMessage may be null.
 */
package com.cydelix.service.base

import com.cydelix.service.ChatService
import com.tang.meetingsdk.bean.HistoryMessage

abstract  class IChatService:BaseService() {
    abstract fun setCurrentSession(sessionId: Long): Boolean

    abstract fun sendMessage(content:String?,targets:String?):Boolean

    abstract fun getHistoryMessages(): List<HistoryMessage>

    abstract fun sendEmojiMessage(content: String)

    abstract fun saveMessages(filePathWithoutSuffix: String?, fileResId: Long): Boolean

    abstract fun addChatCallback(callback: ChatService.ChatServiceCallBack)
    abstract fun removeChatCallback(callback: ChatService.ChatServiceCallBack)
}
