/*
 * Connects the meeting app's customer-service module to CsManager. Most calls are forwarded
 * unchanged, and openCSUI first copies a UrlParam into a CsParam. initMeeting initialises
 * CsManager, copies the debug flag and registers this object as its CsCallBack. Listeners added
 * with register go into the list shared through ICustomerServiceProxy, and updateInMeeting passes
 * each event to every listener in that list.
 */
package com.sellelor.onemeeting.proxy

import android.app.Activity

import com.sellelor.customer.CsCallBack
import com.sellelor.customer.CsManager
import com.sellelor.customer.bean.CsParam
import com.cydelix.modules.customerservice.ICustomerServiceProxy
import com.cydelix.modules.customerservice.OnMessageListener
import com.cydelix.modules.customerservice.UrlParam

class CustomerServiceProxy : ICustomerServiceProxy, CsCallBack {
    override fun updateInMeeting(action: Int, source: Int, hasNewMsg: Boolean) {
        // callBackList belongs to the interface's companion, so all proxy instances notify the
        // same listeners.
        for (callback in ICustomerServiceProxy.callBackList) {
            callback.updateInMeeting(action, source, hasNewMsg)
        }
    }

    override fun getSourceName(default: String): String {
        return CsManager.getSourceName(default)
    }

    override fun getSource(customerCode: Int): Int {
        return CsManager.getSource(customerCode)
    }

    override fun openCSUI(activity: Activity, param: UrlParam) {
        // Fields are copied one by one, so a field added to UrlParam must also be set here or
        // CsManager never sees it.
        val csParam = CsParam().apply {
            company = param.company
            confId = param.confId
            customerCode = param.customerCode
            email = param.email
            env = param.env
            phone = param.phone
            pType = param.pType
            source = param.source
            sourceName = param.sourceName
            subConfId = param.subConfId
            uid = param.uid
            userName = param.userName
        }
        CsManager.openCSUI(activity, csParam)
    }

    override fun initMeeting() {
        CsManager.initMeeting()
        // The flag is copied once, so later changes to ICustomerServiceProxy.isDebug take effect
        // only on the next initMeeting.
        CsManager.isDebug = ICustomerServiceProxy.isDebug
        CsManager.register(this)
    }

    override fun maxUnMuteCount(): Int {
        return CsManager.maxUnMuteCount()
    }

    /**
     * Only the shared listener list changes here; CsManager is not told.
     */
    override fun register(callBack: OnMessageListener) {
        ICustomerServiceProxy.addCallBack(callBack)
    }

    override fun unRegister(callBack: OnMessageListener) {
        ICustomerServiceProxy.removeCallBack(callBack)
    }

    override fun update(action: Int, source: Int, hasNewMsg: Boolean) {
    }

    override fun updateMessage(type: Int, sourceName: String, source: Int) {
        CsManager.updateMessage(type, sourceName, source)
    }

    override fun isActiveService(): Boolean {
        return CsManager.isActiveService()
    }

    override fun hasNewInMeeting(): Boolean {
        return CsManager.hasNewInMeeting()
    }
}
