/*
 * Abstract contract for per-user extras: bringing a user to the front or cancelling it, querying
 * front status by participant id, group mode, initializing the ordered users, and recording who
 * shares. UserExtCallback listeners are added and removed here.
 */
package com.cydelix.service.base

import com.cydelix.service.bean.GNetUser

abstract class IUserExtService:BaseService() {

    abstract fun bringUserToFront(gNetUser: GNetUser):Boolean

    abstract fun cancelFrontUser(gNetUser: GNetUser):Boolean

    abstract fun isUserInFront(participantId: Long):Boolean

    abstract fun notifyGroupChanged(mode:Int?)

    abstract fun getGroupMode():Int

    abstract fun isGroupEnabled():Boolean

    abstract fun initOrderedUsers():Boolean

    abstract fun updateUserShare(participantId: Long,isShare:Boolean)

    abstract fun addUserExtCallback(callback: UserExtCallback)

    abstract fun removeUserExtCallback(callback: UserExtCallback)

    /**
     * Every method has an empty default body, so listeners override only what they need.
     */
    open interface UserExtCallback {
        // 消息到达
        fun onNewMessageReceived(sender: GNetUser) {}

        // 用户分享改变
        fun onUserShareChanged(user: GNetUser, isShare: Boolean) {}

        fun onUserBringFront(user: GNetUser) {}

        fun onUserCancelFront(user: GNetUser) {}

        // users is untyped (List<Any>), so listeners must cast its entries; topSet carries Long
        // ids.
        fun onUserOrderChanged(users: List<Any>, topSet: Set<Long>, isTemp: Boolean) {}
    }
}
