/*
 * Abstract contract for meeting audio: turning VoIP on and off, muting or unmuting one user, a
 * list of users or everyone, dialing and hanging up phone numbers, and renaming phone users. Every
 * method reports its outcome as a Boolean. Hangup comes in single-number and PhoneInfo-list forms,
 * and each has an overload that takes a force flag. As a BaseService it also carries a Main
 * coroutine scope that release() cancels.
 */
package com.cydelix.service.base

import com.cydelix.service.bean.GNetUser
import com.tang.meetingsdk.PhoneInfo

abstract class IAudioService:BaseService() {

    abstract fun startVoip():Boolean

    //指定人静音
    abstract fun muteUser(userId:Long):Boolean

    //指定人解除静音
    abstract fun unMuteUser(userId:Long):Boolean

    //指定多人静音
    abstract fun muteUsers(userIds: List<Long>):Boolean

    //指定多人解除静音
    abstract fun unMuteUsers(userIds: List<Long>):Boolean

    //全体静音
    abstract fun muteAll():Boolean

    //全体解除静音
    abstract fun unMuteAll():Boolean

    //是否全体静音
    abstract val isAllMuted:Boolean

    abstract fun stopVoip():Boolean

    // 批量呼叫
    abstract fun call(phones: List<PhoneInfo>): Boolean

    // 呼叫指定号码
    abstract fun call(meetingId: Long,phone:String,pwd:String?): Boolean

    // 批量挂断
    abstract fun hangup(phones: List<PhoneInfo>): Boolean

    // 批量挂断
    abstract fun hangup(phones: List<PhoneInfo>, force: Boolean):Boolean

    // 挂断指定号码
    abstract fun hangup(phone: String): Boolean

    // 挂断指定号码
    abstract fun hangup(phone: String, force: Boolean): Boolean

    /**
     * 重命名手机用户
     */
    abstract fun renamePhoneUser(user: GNetUser, name: String): Boolean

    abstract fun keepLive(keep: Boolean): Boolean
}
