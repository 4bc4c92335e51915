/*
 * Runnable that records the given user's account name as an SSO login in the current user data
 * store's history.
 */
package com.sellelor.uc.activity.login

import com.sellelor.uc.base.data.HistoryAccount
import com.sellelor.uc.base.util.UserDataStore
import com.sellelor.uc.biz.settings.UserInfo

class HistoryAccountSaver(private val userInfo: UserInfo) : Runnable {
    override fun run() {
        UserDataStore.getCurrentStore().saveHistoryAccount(userInfo.accountName, HistoryAccount.LOGIN_CATEGORY_SSO)
    }
}
