/*
 * Starts the account-application URL request as soon as it is created and exposes the result
 * through urlLiveData; addAccount appends a record to local storage.
 */
package com.sellelor.uc.biz.login.applyaccount

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

class ApplyAccountViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * 申请账号url响应式数据
     */
    val urlLiveData = MutableLiveData<String>()

    private val repository = ApplyAccountRepository

    init {
        loadAccounts()
    }

    private fun loadAccounts() {
        repository.fetchAccounts(ApplyAccountUrlCallback(this))
    }

    fun addAccount(account: ApplyAccount) = repository.saveAccount(account)
    
}
