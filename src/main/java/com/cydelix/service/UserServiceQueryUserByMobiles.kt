/*
 * Queries contacts by mobile number in batches of up to 100, appending each batch's results in
 * order.
 */
package com.cydelix.service

import com.cydelix.net.http.resp.bean.ContactsByMoileResp

/**
 * @description 根据手机号中获取联系人
 */
suspend fun UserService.Companion.queryUserByMobiles(mobileList: List<String>): List<ContactsByMoileResp.ContactBean> {
    val remainder: Int = mobileList.size % 100
    val number: Int = mobileList.size / 100
    // 250 numbers give 2 full batches plus 1 for the remainder, so count is 3; empty input gives
    // 0.
    val count = number + if (remainder > 0) 1 else 0
    val mobileContactList: MutableList<ContactsByMoileResp.ContactBean> = ArrayList()
    for (i in 0 until count) {
        var from = 0
        var to = 0
        if (i < count - 1) {
            from = i * 100
            to = 100 * (i + 1)
        } else {
            from = i * 100
            to = mobileList.size
        }
        val subList: List<String> = mobileList.subList(from, to)
        // A null batch result is skipped.
        getMobileContacts(subList)?.let {
            mobileContactList.addAll(it)
        }
    }
    return mobileContactList
}
