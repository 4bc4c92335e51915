/*
 * Builds one merged contact list for the UI from the locally cached contact records. Records are
 * split by their stored type, resolved through shared services, and the combined result is posted
 * to userListData. queryList reads cachedContacts.value at the moment it runs, so a null value
 * leaves every id list empty.
 */
package com.sellelor.contact.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import base.common.core.CoreManager
import com.sellelor.contact.bean.CType
import com.sellelor.contact.bean.IContact
import com.sellelor.contact.bean.db.ContactRecord
import com.sellelor.contact.service.EnterpriseService
import com.sellelor.contact.service.PersonalService
import com.sellelor.contact.service.SearchService

class MajorViewModel : AbsViewModel() {

    private companion object

    // Services are shared through the core registry and created on first use
    private val enterpriseService by lazy {
        // Reuses a registered instance if there is one; otherwise it creates one through the
        // public no-argument constructor and registers it for later lookups.
        if (CoreManager.services[EnterpriseService::class.java] == null) {
            CoreManager.services[EnterpriseService::class.java] = EnterpriseService::class.java.newInstance()
        }
        CoreManager.services[EnterpriseService::class.java] as EnterpriseService
    }

    private val personalService by lazy {
        if (CoreManager.services[PersonalService::class.java] == null) {
            CoreManager.services[PersonalService::class.java] = PersonalService::class.java.newInstance()
        }
        CoreManager.services[PersonalService::class.java] as PersonalService
    }

    private val searchService by lazy {
        if (CoreManager.services[SearchService::class.java] == null) {
            CoreManager.services[SearchService::class.java] = SearchService::class.java.newInstance()
        }
        CoreManager.services[SearchService::class.java] as SearchService
    }
    /**
     * queryList filters the current value of this list, so it depends on the DAO having delivered
     * records first.
     */
    val cachedContacts: LiveData<MutableList<ContactRecord>> =
        majorService.contactDao.queryAll()

    val userListData: MutableLiveData<MutableList<IContact>> = MutableLiveData()

    fun queryList() {
        launch {
            val result = arrayListOf<IContact>()

            val enterpriseIdList: MutableList<Long> = arrayListOf()
            val personalIdList: MutableList<String> = arrayListOf()
            // Corporate ids are stored as strings; toLong throws on a non-numeric id.
            cachedContacts.value?.filter {
                it.type.equals(CType.corporate.name)
            }?.forEach { enterpriseIdList.add(it.id.toLong()) }
            // Enterprise results come first, then personal, then direct matches.
            result.addAll(enterpriseService.queryEnterprises(enterpriseIdList, true))
            // Personal and direct contacts are only loaded when module 3 is enabled
            if (!CoreManager.enabledModules.contains(3)) {
                // postValue can be called from whichever thread the coroutine runs on.
                userListData.postValue(result)
                return@launch
            }

            cachedContacts.value?.filter {
                it.type.equals(CType.personal.name)
            }?.forEach { personalIdList.add(it.id) }
            result.addAll(personalService.queryPersonals(personalIdList))

            cachedContacts.value?.filter {
                it.type.equals(CType.direct.name)
            }?.forEach {
                // Runs one name query per direct record, with its id wrapped in double quotes.
                result.addAll(searchService.strangerDao.queryByName("\"${it.id}\""))
            }
            userListData.postValue(result)
        }
    }
}
