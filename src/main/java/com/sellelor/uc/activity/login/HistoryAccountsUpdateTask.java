/*
 * UI-thread half of loading the company history accounts. LoadHistoryAccountsTask posts it with
 * the repository result, and it stores the list on the activity, builds and attaches the history
 * adapter with item click handling, and prefills the form from the first account. A failed result
 * leaves the activity's previous list untouched, and an empty list is stored but no adapter is
 * set.
 */
package com.sellelor.uc.activity.login;

import androidx.recyclerview.widget.DefaultItemAnimator;

import com.sellelor.uc.R;
import com.sellelor.uc.adapter.AccountHistoryAdapter;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.data.HistoryAccount;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.CollectionUtil;

import java.util.List;

/**
 * History Accounts Update Task
 *
 */
class HistoryAccountsUpdateTask implements Runnable {
    final LoadHistoryAccountsTask owner;
    final ReturnMessage result;

    HistoryAccountsUpdateTask(LoadHistoryAccountsTask owner, ReturnMessage result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void run() {
        if (!result.isSuccess()) {
            return;
        }

        owner.activity.historyAccounts = (List<HistoryAccount>) result.body;
        if (CollectionUtil.isEmpty(owner.activity.historyAccounts)) {
            return;
        }

        LogUtil.info("CompanyAccountLoginActivity", "initHistoryAccountsData->historyAccounts.size = %d",
                owner.activity.historyAccounts.size());

        owner.activity.historyAdapter = new AccountHistoryAdapter(owner.activity, owner.activity.historyAccounts, R.layout.init_history_account_item);
        owner.activity.historyRecycler.setAdapter(owner.activity.historyAdapter);
        owner.activity.historyRecycler.setItemAnimator(new DefaultItemAnimator());
        owner.activity.historyAdapter.setSelectionMode(false);
        owner.activity.historyAdapter.setItemClickListener(new HistoryItemClickListener(this));

        // Index 0 is read only after the emptiness check has passed, so get(0) always has an
        // element.
        owner.activity.fillFromHistory(owner.activity.historyAccounts.get(0));
    }
}
