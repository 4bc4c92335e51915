/*
 * Supplies the contact detail screen with three flags: the blacklist result, the isMajor result
 * and the admin state. It also offers a synchronous enterprise membership check. Each service is
 * fetched from ServiceManager's shared map and created by reflection on first use.
 */
package com.sellelor.contact.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.sellelor.contact.bean.IContact
import com.sellelor.contact.service.EnterpriseService
import com.sellelor.contact.service.PersonalService

import app.common.base.ServiceManager

class UserInfoViewModel: AbsViewModel() {

    val friendLiveData = MutableLiveData<Boolean>()

    val enterpriseLiveData = MutableLiveData<Boolean>()

    val adminLiveData: LiveData<Boolean>

    /**
     * The admin flag is observed from PersonalService's relationDao, and the service is registered
     * first if no instance is stored yet.
     */
    init {
        // 服务未注册时创建实例并缓存
        val manager = ServiceManager
        if (manager.services[PersonalService::class.java] == null) {
            val services = manager.services
            val instance = PersonalService::class.java.newInstance()
            services[PersonalService::class.java] = instance
        }
        adminLiveData = (manager.services[PersonalService::class.java] as PersonalService).relationDao.observeAdmin()
    }

    /**
     * Both lookups receive the contact's id and phone numbers, and the blacklist check also gets
     * its category. Their callbacks use postValue, so they may deliver from a background thread,
     * and each result updates its own LiveData independently.
     */
    fun check(info: IContact) {
        isBlackList(info.category, info.id, info.phoneNumbers) {
            friendLiveData.postValue(it)
        }

        isMajor(info.id, info.phoneNumbers) {
            enterpriseLiveData.postValue(it)
        }
    }

    /**
     * Returns synchronously, creating and registering EnterpriseService on first use in the same
     * way init does for PersonalService.
     */
    fun isEnterpriseUser(id: String): Boolean {
        // 服务未注册时创建实例并缓存
        val manager = ServiceManager
        if (manager.services[EnterpriseService::class.java] == null) {
            val services = manager.services
            val instance = EnterpriseService::class.java.newInstance()
            services[EnterpriseService::class.java] = instance
        }
        return (manager.services[EnterpriseService::class.java] as EnterpriseService).isCurrentEnterprise(id)
    }
}
