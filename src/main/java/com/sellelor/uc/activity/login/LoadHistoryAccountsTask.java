/*
 * Loads the company-category history accounts from the repository, then hands the result to
 * HistoryAccountsUpdateTask through runOnUiThread, so the view updates happen on the UI thread
 * whatever thread runs this task.
 */
package com.sellelor.uc.activity.login;

import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.data.HistoryAccount;
import com.sellelor.uc.base.util.DataRepositoryProvider;

/**
 * Load History Accounts Task
 *
 */
class LoadHistoryAccountsTask implements Runnable {
    final CompanyAccountLoginActivity activity;

    LoadHistoryAccountsTask(CompanyAccountLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        final ReturnMessage result = DataRepositoryProvider.instance.getHistoryAccountRepository()
                .loadAccounts(HistoryAccount.LOGIN_CATEGORY_COMPANY);

        activity.runOnUiThread(new HistoryAccountsUpdateTask(this, result));
    }
}
