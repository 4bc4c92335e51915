/*
 * Declares chat in the waiting room, as a subclass of BaseService. Callbacks may be null, and
 * sending, saving and session switching each report success as a Boolean.
 */
package com.cydelix.service.base

import com.cydelix.service.WaitingRoomChatService
import com.tang.meetingsdk.bean.HistoryMessage

abstract class IWaitingRoomChatService : BaseService() {

    abstract fun addChatCallback(callback: WaitingRoomChatService.ChatServiceCallBack?)
    abstract fun removeChatCallback(callback: WaitingRoomChatService.ChatServiceCallBack?)

    abstract fun sendMessage(content: String, type: String): Boolean

    abstract fun saveMessages(sessionId: String, userId: Long): Boolean

    /**
     * Nullable, so callers must handle a missing history list as well as an empty one.
     */
    abstract fun getHistoryMessages(): List<HistoryMessage>?

    abstract fun setCurrentSession(userId: Long): Boolean


}
