/*
 * Runnable that saves the user's account name to the history-account repository under the SSO
 * login category, so the save can be posted to an executor or handler.
 */
package com.sellelor.uc.activity.login

import com.sellelor.uc.base.data.HistoryAccount
import com.sellelor.uc.base.util.DataRepositoryProvider
import com.sellelor.uc.biz.settings.UserInfo

class SaveHistoryAccountRunnable(private val info: UserInfo) : Runnable {
    override fun run() {
        DataRepositoryProvider.historyAccountRepository.save(info.accountName, HistoryAccount.LOGIN_CATEGORY_SSO)
    }
}
