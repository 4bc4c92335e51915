/*
 * Backs the personal contacts screen. It resolves a shared PersonalService from ServiceManager and
 * exposes its contact list and last sync record as LiveData. Sync, cancel and delete requests run
 * in coroutines, and each one wraps its work in showLoading/hideLoading. updateSyncAction reads
 * the latest record to decide whether the sync button is enabled.
 */
package com.sellelor.contact.ui.viewmodel

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.sellelor.contact.service.PersonalService

import app.common.base.ServiceManager
import app.common.base.StringRes

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PersonalViewModel: AbsViewModel() {

    /********************************************【variable】*****************************************/
    private val TAG = "PersonalViewModel"

    /**
     * Looks up PersonalService in ServiceManager's shared map and, if none is stored, creates one
     * by reflection and stores it, so later lookups return that instance. This delegate must stay
     * declared above the LiveData fields below: their initializers read personalService during
     * construction and would otherwise find it still null.
     */
    private val personalServiceLazy = lazy {
        // 服务未注册时创建实例并缓存
        val manager = ServiceManager
        if (manager.services[PersonalService::class.java] == null) {
            val services = manager.services
            val instance = PersonalService::class.java.newInstance()
            services[PersonalService::class.java] = instance
        }
        manager.services[PersonalService::class.java] as PersonalService
    }

    private val personalService: PersonalService get() = personalServiceLazy.value

    //电话簿信息列表
    val personalInfosLiveData = personalService.observeAll()

    /**
     * Starts as true so the sync button is enabled before updateSyncAction has run.
     */
    val syncActionLiveData = MutableLiveData<Boolean>(true)

    /**
     * Has no initial value, and checkAutoSyncToLocal only ever posts true, so null means no
     * automatic backup was requested.
     */
    val autoSyncToLocalLiveData = MutableLiveData<Boolean>()

    //最后一次同步记录
    val syncRecordLiveData = personalService.relationDao.observeLastRecord()

    //当前是否依然在同步数据
    var isSyncing = false

    /**
     * Loading is shown as soon as the ViewModel is built; each method hides it only when its own
     * coroutine finishes.
     */
    init {
        showLoading()
    }

    /**
     * 查询最后一条同步记录
     */
    fun queryLastRecord() {
        launch {
            personalService.queryRecord()
        }
    }

    /**
     * 差量同步联系人
     */
    fun syncByPatch(context: Context) {
        showLoading()
        // The flag is raised before the coroutine starts and cleared only after the IO-dispatched
        // sync returns, so isSyncing reads true for the whole run.
        isSyncing = true
        launch {
            withContext(Dispatchers.IO) {
                personalService.syncByPatch(context)
            }
            hideLoading()
            isSyncing = false
        }
    }

    /**
     * 将联系人同步到本地通讯媒
     */
    fun syncToLocal(context: Context) {
        showLoading()
        isSyncing = true
        // Same sequence as syncByPatch, except that the IO work loads the phone book.
        launch {
            withContext(Dispatchers.IO) {
                personalService.loadPhoneBook(context)
            }
            hideLoading()
            isSyncing = false
        }
    }

    /**
     * 更新同步按钮的显示状态
     */
    fun updateSyncAction() {
        launch {
            // Reads the current value without observing it, so if nothing has populated
            // syncRecordLiveData yet it is null and the button stays enabled.
            val lastRecord = syncRecordLiveData.value
            if (lastRecord != null) {
                // Only an unfinished full sync disables the button: an incomplete full sync posts
                // false, a completed one posts true, and a patch sync always posts true.
                if (lastRecord.isFullSync()) {
                    syncActionLiveData.postValue(lastRecord.isCompleted())
                } else {
                    syncActionLiveData.postValue(true)
                }
            } else {
                syncActionLiveData.postValue(true)
            }
        }
    }

    /**
     * 取消同步
     */
    fun cancelSync() {
        showLoading()
        launch {
            // Loading stays visible until the service's cancelSync returns.
            personalService.cancelSync()
            hideLoading()
        }
    }

    /**
     * 检查是否自动将联系人信息备份到本地通讯媒
     */
    fun checkAutoSyncToLocal() {
        launch {
            val count = personalService.strangerDao.queryPersonalCount()
            // Only a zero count triggers the automatic backup; with, say, 3 stored contacts
            // nothing is posted.
            if (count == 0) {
                autoSyncToLocalLiveData.postValue(true)
            }
        }
    }

    /**
     * 删除全部
     */
    fun deleteAll() {
        showLoading()
        launch {
            val isSuccess = personalService.deleteAll()
            if (isSuccess) {
                // The toast goes through launchUI and appears only when deletion reports success,
                // while loading is hidden in both cases.
                launchUI {
                    showToast(StringRes.deleteSuccess)
                }
            }
            hideLoading()
        }
    }
}
