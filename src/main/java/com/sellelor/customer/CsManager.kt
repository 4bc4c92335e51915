/*
 * Tracks customer-service notices: one pending notice kept in DataStore and a separate in-meeting
 * notice kept only in memory. updateMessage sets or clears the notice that matches the source,
 * sending unMute (6) to memory and every other source to DataStore, then tells every registered
 * CsCallBack. getMessage stores an unread firstLogin notice the first time it runs, so hasNew and
 * the lookups can report a notice before any update. initMeeting clears the in-meeting notice and
 * the shown flag that isActiveService reads.
 */
package com.sellelor.customer

import android.app.Activity
import com.sellelor.common.utils.LogUtil
import com.sellelor.common.utils.store.DataStore
import com.sellelor.customer.bean.CsParam
import com.sellelor.customer.bean.CsParam.CsSource
import com.sellelor.customer.bean.CsParam.Status
import com.sellelor.customer.bean.Message
import com.sellelor.customer.ui.CustomerServiceActivity

object CsManager {
    private val TAG = this::class.simpleName
    private const val KEY_MESSAGE = "message"
    private const val KEY_FIRST_LOGIN = "first_login"

    /**
     * Kept in registration order; one instance can be added twice, and unRegister drops one entry.
     */
    private val csCallBackList= arrayListOf<CsCallBack>()

    private var csTipShowed = false //客服会中静音提示是否显示过

    private var meeting_message: Message? = null //会中客服提示

    var isDebug = false

    val meetingMessage:Message? get() = meeting_message

    fun hasNew(): Boolean {
        return getMessage() != null
    }

    /**
     * 会中提示
     */
    fun hasNewInMeeting(): Boolean {
        return meeting_message != null
    }

    fun getMessage(): Message? {
        // A missing flag reads as true, so only the first call stores an unread firstLogin notice.
        val firstLogin = DataStore.get(KEY_FIRST_LOGIN, true)
        if(firstLogin){
            LogUtil.d("TAG","首次登录")
            DataStore.put(KEY_MESSAGE,
                Message(
                    CsSource.firstLogin.source,
                    CsSource.firstLogin.sourceName,
                    Status.unRead.state
                )
            )
            DataStore.put(KEY_FIRST_LOGIN,false)
        }
        return DataStore.get(KEY_MESSAGE) as Message?
    }

    fun getSourceName(default:String):String {
        if(default == CsSource.inMeeting.sourceName){
            return meeting_message?.sourceName?:default
        }
        return getMessage()?.sourceName?:default
    }

    fun getSource(source: Int):Int {
        // Only 3 (inMeeting) reads the in-meeting notice, which holds source 6: getSource(3) gives
        // 6 while that notice exists, else 3.
        if(source == CsSource.inMeeting.source){
            return meeting_message?.source?:source
        }
        return getMessage()?.source?:source
    }


    fun register(csCallBack: CsCallBack){
        csCallBackList.add(csCallBack)
    }

    fun unRegister(csCallBack: CsCallBack){
        csCallBackList.remove(csCallBack)
    }

    fun maxUnMuteCount():Int{
        return if(isDebug) 1 else 30
    }

    fun updateMessage(source:Int, sourceName: String, status: Int){

        // Read before the change so that clearing a notice still notifies: with one stored,
        // updateMessage(2, name, 0) deletes it and calls update(2, 0, false); with none stored,
        // nothing is sent.
        val b = hasNew()

        if(status == Status.normal.state){ //已处理
            if(source == CsSource.unMute.source){
                meeting_message = null
            }else {
                DataStore.delete(KEY_MESSAGE)
            }
        }else{ //status != normal
            if(source == CsSource.unMute.source){
                csTipShowed = true
                meeting_message = Message(source, sourceName, status)
            } else {
                DataStore.put(KEY_MESSAGE,
                    Message(source, sourceName, status)
                )
            }
        }

        csCallBackList.forEach {
            if(source == CsSource.unMute.source){
                it.updateInMeeting(source, status, hasNewInMeeting())
            }else{
                if(b || hasNew()){
                    it.update(source, status, hasNew())
                }
            }
        }
    }

    /**
     * 显示过就不显示
     */
    fun isActiveService():Boolean{
        // True while the stored flag (default true) is on and no unMute notice has been raised
        // since initMeeting.
        return DataStore.get("activeService", true) && !csTipShowed
    }

    fun setActiveService(active:Boolean){
        DataStore.put("activeService",active)
    }

    fun initMeeting(){
        meeting_message = null
        csTipShowed = false
    }

    fun openCSUI(activity: Activity,param: CsParam){
        updateMessage(param.source, param.sourceName, Status.normal.state)
        CustomerServiceActivity.openOnlineServiceUI(activity,param)
    }

}
