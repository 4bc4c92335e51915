/*
 * Declares the customer-service implementation: opening its UI with a UrlParam, registering
 * in-meeting message listeners, updating unread-message hints and mapping statuses to sources. The
 * companion keeps a process-wide debug flag and one shared listener list.
 */
package com.cydelix.modules.customerservice

import android.app.Activity

interface ICustomerServiceProxy {

    fun openCSUI(activity: Activity, param: UrlParam)

    /*
     * 处理在会议中实时消息
     */
    fun register(listener: OnMessageListener)

    fun unRegister(listener: OnMessageListener)

    /**
     * 更新新消息提示
     * @param customerServiceStatus
     * @param message
     * @param count
     */
    fun updateMessage(customerServiceStatus: Int, message: String, count: Int)

    fun initMeeting()

    fun isActiveService(): Boolean

    fun hasNewInMeeting(): Boolean

    fun getSource(customerServiceStatus: Int): Int

    fun getSourceName(customerServiceStatus: String): String

    fun maxUnMuteCount(): Int

    companion object {
        var isDebug = false

        //控制实时回调
        val callBackList = mutableListOf<OnMessageListener>()


        /**
         * The list accepts duplicates, and removeCallBack drops only the first matching entry.
         */
        fun addCallBack(callBack: OnMessageListener) {
            callBackList.add(callBack)
        }

        fun removeCallBack(callBack: OnMessageListener) {
            callBackList.remove(callBack)
        }
    }
}
