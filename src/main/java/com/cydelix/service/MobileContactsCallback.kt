/*
 * Adapts an optional listener to a function on a contact list; with a null action, invoking it
 * does nothing.
 */
package com.cydelix.service

import com.cydelix.net.http.resp.bean.ContactsByMoileResp

/**
 * @description 根据手机号获取联系人结果回调
 */
class MobileContactsCallback(private val action: ((List<ContactsByMoileResp.ContactBean>) -> Unit)?) :
    Function1<List<ContactsByMoileResp.ContactBean>, Unit> {
    override fun invoke(contacts: List<ContactsByMoileResp.ContactBean>) {
        action?.invoke(contacts)
    }
}
