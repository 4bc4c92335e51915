/*
 * Holds one optional proxy per business module (contacts, feedback, customer service, market,
 * setting) in a process-wide singleton. The init calls fill these proxies, and the accessor
 * functions read them. The overrides only delegate to the interface default bodies, which store
 * the proxy and derive the inited and enable flags from it. Each accessor logs a warning and
 * returns null until the matching init has run, and logout tears down only the contacts proxy.
 */
package com.cydelix.modules

import com.sellelor.common.utils.LogUtil
import com.cydelix.modules.contacts.ContactsModule
import com.cydelix.modules.contacts.IContactsProxy
import com.cydelix.modules.customerservice.CustomerServiceModule
import com.cydelix.modules.customerservice.ICustomerServiceProxy
import com.cydelix.modules.feedback.FeedbackModule
import com.cydelix.modules.feedback.IFeedbackProxy
import com.cydelix.modules.market.IMarketProxy
import com.cydelix.modules.market.MarketModule
import com.cydelix.modules.setting.ISettingProxy
import com.cydelix.modules.setting.SettingModule

/**
 * <p>
 *     模块管理器：集中管理各个业务模块
 * </p>
 *
 */
object Modules : ContactsModule, FeedbackModule, CustomerServiceModule, MarketModule, SettingModule {

    /**
     * Log tag shared by every accessor's warning.
     */
    private const val TAG = "ModulesManager"
    /**
     * Star projection: the contact type is unknown here, so convertToContact yields only Any?
     * through this field, and convertToMeetingInvitee cannot accept a typed contact.
     */
    override var contactsProxy: IContactsProxy<*>? = null
    override var feedbackProxy: IFeedbackProxy? = null
    override var customerServiceProxy: ICustomerServiceProxy? = null
    override var settingProxy: ISettingProxy? = null
    override var marketProxy: IMarketProxy? = null

    /**
     *  通讯录模块
     */
    override fun contactsEnable() = super.contactsEnable()

    override fun isContactsInited() = super.isContactsInited()

    override fun initContacts(contacts: IContactsProxy<*>) {
        super.initContacts(contacts)
    }

    /**
     * Returns the stored proxy. If initContacts has not run, it logs a warning asking for
     * initialization after login and yields null, so every caller must handle null.
     */
    fun contacts(): IContactsProxy<*>? {
        return contactsProxy ?: run {
            LogUtil.w(TAG, "请先登录成功后初始化：TangSdkApp.getModules().initContacts()")
            null
        }
    }

    /**
     * Sdk 退出时调用，注销并清空通讯录模块
     */
    fun logout() {
        // Calls the proxy's own logout first, while it is still reachable, then drops the
        // reference so isContactsInited and contactsEnable turn false; the feedback, customer
        // service, setting and market proxies stay set.
        contacts()?.logout()
        contactsProxy = null
    }



    /**
     *  feedback 反馈模块
     */
    override fun feedbackEnable() = super.feedbackEnable()

    override fun isFeedbackInited() = super.isFeedbackInited()

    override fun initFeedback(feedback: IFeedbackProxy) {
        super.initFeedback(feedback)
    }

    fun feedback(): IFeedbackProxy? {
        return feedbackProxy ?: run {
            LogUtil.w(TAG, "请先初始化：TangSdkApp.getModules().initFeedback()")
            null
        }
    }



    /**
     *  customerService 客户沟通模块
     */
    override fun customerServiceEnable() = super.customerServiceEnable()

    override fun isCustomerServiceInited() = super.isCustomerServiceInited()

    override fun initCustomerService(customerService: ICustomerServiceProxy) {
        super.initCustomerService(customerService)
    }

    fun customerService(): ICustomerServiceProxy? {
        return customerServiceProxy ?: run {
            LogUtil.w(TAG, "请先初始化：TangSdkApp.getModules().initCustomerService()")
            null
        }
    }


    /**
     *  Setting 模块
     */
    override fun settingEnable() = super.settingEnable()

    override fun isSettingInited() = super.isSettingInited()

    override fun initSetting(setting: ISettingProxy) {
        super.initSetting(setting)
    }

    fun setting(): ISettingProxy? {
        return settingProxy ?: run {
            LogUtil.w(TAG, "请先初始化：TangSdkApp.getModules().initSetting()")
            null
        }
    }


    /**
     *  marketing 模块
     */
    override fun marketEnable() = super.marketEnable()

    override fun isMarketInited() = super.isMarketInited()

    override fun initMarket(marketProxy: IMarketProxy) {
        super.initMarket(marketProxy)
    }

    /**
     * Same null-and-warn pattern as contacts(); this warning also asks for initialization after a
     * successful login.
     */
    fun marketing(): IMarketProxy? {
        return marketProxy ?: run {
            LogUtil.w(TAG, "请先登录成功后初始化：TangSdkApp.getModules().initMarket()")
            null
        }
    }


}
