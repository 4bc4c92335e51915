/*
 * Receives in-meeting customer-service updates; the default body ignores them.
 */
package com.cydelix.modules.customerservice

interface OnMessageListener {
    /**
     * 客户沟通，可更新会议中消息
     */
    fun updateInMeeting(customerServiceStatus: Int,
                        pageUrlStatus: Int, csVersionStatus: Boolean ){
    }
}
