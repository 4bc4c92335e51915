/*
 * Abstract contract for raising hands and managing who speaks. A user raises a hand with an
 * optional message or withdraws it. allowSpeak and stopSpeak act either on a HandUpData entry, the
 * type handUpList holds, or on a nullable GNetUser. isSpeaking reports the local user.
 */
package com.cydelix.service.base

import com.cydelix.meeting.handup.HandUpData
import com.cydelix.service.bean.GNetUser

abstract class IHandUpService:BaseService() {

    abstract fun handUp(msg:String?)

    abstract fun cancelHandsUp()

    abstract fun allowSpeak(handObj:HandUpData)

    abstract fun stopSpeak(handObj: HandUpData)

    abstract fun inviteSpeak(gNetUser: GNetUser?)

    abstract fun allowSpeak(gNetUser: GNetUser?)

    abstract fun stopSpeak(gNetUser: GNetUser?)

    abstract fun stopAllSpeak()

    abstract val handUpList:List<HandUpData>

    //是否已经举手
    abstract val isHandUp:Boolean

    //自己是否在说话
    abstract val isSpeaking:Boolean
}
