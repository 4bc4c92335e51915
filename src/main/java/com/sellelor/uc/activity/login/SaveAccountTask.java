/*
 * Runnable that records the given user's account name in the history repository under the normal
 * login category, as a task that can run apart from its caller.
 */
package com.sellelor.uc.activity.login;

import com.sellelor.uc.base.data.HistoryAccount;
import com.sellelor.uc.base.util.DataRepositoryProvider;
import com.sellelor.uc.biz.settings.UserInfo;

/**
 * Save Account Task
 *
 */
class SaveAccountTask implements Runnable {
    final LoginActivity activity;
    final UserInfo info;

    SaveAccountTask(LoginActivity activity, UserInfo info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void run() {
        DataRepositoryProvider.instance.getHistoryAccountRepository()
                .save(info.accountName, HistoryAccount.LOGIN_CATEGORY_NORMAL);
    }
}
