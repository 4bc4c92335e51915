/*
 * Abstract contract for controlling the current meeting: meeting id and property lookup, recording
 * start, stop, password and time query, leaving, ending and reconnecting, locking, MCU participant
 * calls, custom messages and BMS data, and string config and settings items. Most commands return
 * a Boolean outcome. MeetingService.MeetingServiceCallBack listeners are added and removed here,
 * and both methods accept null.
 */
package com.cydelix.service.base

import com.cydelix.service.MeetingService
import com.tang.meetingsdk.VariantValue

abstract class IMeetingService : BaseService(){

    abstract fun getMeetingId():Long



    abstract fun getPropertyValue(key:String,value: VariantValue):Boolean


    /**
     * The generic form returns T?, so callers must handle null, while the VariantValue form
     * reports only a Boolean.
     */
    abstract fun <T>  getPropertyValue(key:String,value:T):T?

    abstract fun getRecordingStatus():Boolean

    abstract fun addMeetingCallback(callback: MeetingService.MeetingServiceCallBack?)

    abstract fun removeMeetingCallback(callback: MeetingService.MeetingServiceCallBack?)

    abstract fun queryRecordTime():Boolean

    abstract fun startRecord():Boolean

    abstract fun stopRecord():Boolean

    abstract fun setRecordPassword(password:String):Boolean

    abstract fun leaveMeeting():Boolean

    abstract fun endMeeting():Boolean

    abstract fun reconnect():Boolean

    abstract fun hangupMCU(participant:String):Boolean

    abstract fun callMCU(participant: String):Boolean

    abstract fun lockMeeting():Boolean

    abstract fun unlockMeeting():Boolean

    abstract fun sendCustomMessage(users:List<Long>?,message:String?):Boolean

    abstract fun sendDataToBMS(data:String):Boolean

    abstract fun setMeetingContinued(enable:Boolean):Boolean

    abstract fun setConfigDataItem(id: Long, value: String?):Boolean

    abstract fun getConfigDataItem(id:Long):String

    abstract fun getSetting():String

    abstract fun updateSetting(item:String,status:String):Boolean

    abstract fun setIsCommentConfigOpen(open:Boolean)

}
