/*
 * Runnable that saves the given user's account name to the history repository under the company
 * category, the same category LoadHistoryAccountsTask reads when it fills the company login's
 * history list.
 */
package com.sellelor.uc.activity.login;

import com.sellelor.uc.base.data.HistoryAccount;
import com.sellelor.uc.base.util.DataRepositoryProvider;
import com.sellelor.uc.biz.settings.UserInfo;

/**
 * Save Company Account Task
 *
 */
class SaveCompanyAccountTask implements Runnable {
    final CompanyAccountLoginActivity activity;
    final UserInfo info;

    SaveCompanyAccountTask(CompanyAccountLoginActivity activity, UserInfo info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void run() {
        DataRepositoryProvider.instance.getHistoryAccountRepository()
                .save(info.accountName, HistoryAccount.LOGIN_CATEGORY_COMPANY);
    }
}
