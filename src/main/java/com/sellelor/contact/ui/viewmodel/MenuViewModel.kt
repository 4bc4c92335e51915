/*
 * Supplies the contact menu's counts to the UI. The ViewModel lazily takes shared service
 * instances from the AppLogger.services registry and loads pages and the block list as soon as it
 * is created. queryEnterpriseTotalCount posts the enterprise total and then calls checkMajorCount.
 * checkMajorCount works from the current contactList.value, so while that LiveData holds no value
 * the posted major count is 0.
 */
package com.sellelor.contact.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.sellelor.common.mvvm.ext.tryLaunch
import com.sellelor.common.mvvm.mvvm.BaseViewModel
import com.sellelor.contact.bean.CType
import com.sellelor.contact.bean.db.ContactRecord
import com.sellelor.contact.bean.db.PersonalInfo
import com.sellelor.contact.service.BlackListService
import com.sellelor.contact.service.EnterpriseService
import com.sellelor.contact.service.MajorService
import com.sellelor.contact.service.PersonalService
import com.sellelor.contact.service.SearchService
import core.app.base.AppLogger

class MenuViewModel: BaseViewModel() {
    private val LOG_TAG = "ContactMenuViewModel"

    /**
     * Each service getter reuses the registry entry or creates one with the no-argument
     * constructor via reflection, stores it, and reads it back, so every user of the registry
     * shares the same instance.
     */
    private val enterpriseService by lazy {
        if (AppLogger.services.get(EnterpriseService::class.java) == null)
            AppLogger.services.put(EnterpriseService::class.java, EnterpriseService::class.java.newInstance())
        AppLogger.services.get(EnterpriseService::class.java) as EnterpriseService
    }

    private val personalService by lazy {
        if (AppLogger.services.get(PersonalService::class.java) == null)
            AppLogger.services.put(PersonalService::class.java, PersonalService::class.java.newInstance())
        AppLogger.services.get(PersonalService::class.java) as PersonalService
    }

    private val searchService by lazy {
        if (AppLogger.services.get(SearchService::class.java) == null)
            AppLogger.services.put(SearchService::class.java, SearchService::class.java.newInstance())
        AppLogger.services.get(SearchService::class.java) as SearchService
    }
    private val majorService by lazy {
        if (AppLogger.services.get(MajorService::class.java) == null)
            AppLogger.services.put(MajorService::class.java, MajorService::class.java.newInstance())
        AppLogger.services.get(MajorService::class.java) as MajorService
    }
    private val blackListService by lazy {
        if (AppLogger.services.get(BlackListService::class.java) == null)
            AppLogger.services.put(BlackListService::class.java, BlackListService::class.java.newInstance())
        AppLogger.services.get(BlackListService::class.java) as BlackListService
    }

    val enterpriseCount = MutableLiveData<Int>()
    /**
     * This count comes straight from the DAO's observable; the other two counts are posted by this
     * class.
     */
    val personalCount = this.personalService.strangerDao.observeCount()
    val majorCount = MutableLiveData<Int>()
    val contactList: LiveData<List<ContactRecord>> = majorService.groupDao.queryAll()

    init {
        viewModelScope.tryLaunch({
            majorService.loadPage()
            blackListService.loadBlackList()
        })
    }

    fun checkMajorCount() {
        viewModelScope.tryLaunch({
            var count = 0
            // Direct and personal records are skipped here. Each remaining record counts only if
            // its targetId, parsed as Long, is an enterprise member: targets 5 and 7 with members
            // [5] give count 1. toLong() throws NumberFormatException for a non-numeric targetId.
            val list = contactList.value?.filter { it.type != CType.direct.name && it.type != CType.personal.name }
            val enterpriseList = enterpriseService.queryEnterpriseMembers()
            list?.forEach {
                if (enterpriseList.contains(it.targetId.toLong()))
                    count++
            }

            // 未开启功能 3 时只统计企业联系人
            if (!AppLogger.enabledFeatures.contains(3))
                majorCount.postValue(count)
            else {
                // 有效的单聊
                val directList = mutableMapOf<Any?, PersonalInfo>()
                contactList.value?.filter {
                    it.type == CType.direct.name
                }?.forEach {
                    // The targetId is passed to queryByIds wrapped in double quotes, and every
                    // match returned is added.
                    searchService.strangerDao.queryByIds("\"${it.targetId}\"").forEach { info ->
                        directList[info.id] = info
                    }
                }
                // 有效的个人联系人
                contactList.value?.filter {
                    it.type == CType.personal.name
                }?.forEach {
                    personalService.strangerDao.queryById(it.targetId)?.let { p ->
                        directList[p.id] = p
                    }
                } ?: let {
                    // Reached only when contactList.value is null, because forEach otherwise
                    // yields Unit. directList is then empty, so this posts the enterprise-only
                    // count.
                    majorCount.postValue(count + directList.size)
                    return@tryLaunch
                }
                majorCount.postValue(count + directList.size)
            }
        })
    }

    fun queryEnterpriseTotalCount() {
        viewModelScope.tryLaunch({
            val count = enterpriseService.queryEnterpriseTotalCount()
            enterpriseCount.postValue(count)
            // checkMajorCount launches its own coroutine, so the major count is posted separately,
            // after the enterprise total.
            checkMajorCount()
        })
    }
}
