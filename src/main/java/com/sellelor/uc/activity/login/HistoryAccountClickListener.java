/*
 * Handles taps and long presses on rows of the login screen's history-account list. A tap on the
 * portrait puts that account in the account field and collapses the list, while a tap on the
 * delete icon removes the account from the adapter, the input field, the remembered last login and
 * the history repository. A long press turns on the adapter's selection mode, and a portrait tap
 * turns it off again.
 */
package com.sellelor.uc.activity.login;

import android.animation.ObjectAnimator;
import android.view.View;

import com.sellelor.uc.R;
import com.sellelor.uc.adapter.AccountHistoryAdapter;
import com.sellelor.uc.base.common.ConfigManager;
import com.sellelor.uc.base.data.HistoryAccount;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.DataRepositoryProvider;
import com.sellelor.uc.base.util.DensityUtil2;

class HistoryAccountClickListener implements AccountHistoryAdapter.AccountItemListener {
    final LoginActivity activity;

    HistoryAccountClickListener(LoginActivity activityIn) {
        activity = activityIn;
    }

    @Override
    public void onItemClick(View v, int position) {
        HistoryAccount acct = activity.historyAdapter.getItem(position);
        // A position with no adapter item is ignored.
        if (acct == null) {
            return;
        }

        int id = v.getId();

        if (id == R.id.common_portrait_iv) {
            activity.accountInput.setText(acct.userAccount);
            // The password is cleared only when an earlier typed account exists and differs from
            // the chosen one, so re-picking the same account keeps it.
            if (activity.accountText != null && !activity.accountText.equals(acct.userAccount)) {
                activity.passwordInput.setText("");
            }
            activity.accountInput.setError(null);
            // Animates the password section's TranslationY back to 0 dp over
            // LoginActivity.animationDuration while the list is hidden and the arrow reset.
            ObjectAnimator animator = ObjectAnimator.ofFloat(activity.passwordSection, "TranslationY",
                new float[]{DensityUtil2.dpToPx(0)});
            animator.setDuration(LoginActivity.animationDuration).start();
            activity.historyAccountList.setVisibility(View.GONE);
            activity.accountFoldButton.setImageResource(R.drawable.input_multi_selectdown);
            activity.accountListExpanded = false;
            activity.historyAdapter.setSelectionMode(false);
            activity.historyAdapter.notifyDataSetChanged();
        } else if (id == R.id.portrait_delete_icon) {
            activity.historyAdapter.removeItem(position);
            String currentInputAccount = activity.accountInput.getText().toString().trim();
            if (currentInputAccount.equals(acct.userAccount)) {
                activity.accountInput.setText("");
            }
            String lastAcct = ConfigManager.getInstance()
                .getStringValue("last_login_user_account");
            // The remembered last-login setting is cleared only when it names the deleted account;
            // otherwise the mismatch is just logged.
            if (lastAcct.equals(acct.userAccount)) {
                ConfigManager.getInstance().setString("last_login_user_account", "");
                LogUtil.info(LoginActivity.TAG, "initHistoryAccountsData-> delete account = " + acct.userAccount);
            } else {
                LogUtil.info(LoginActivity.TAG, "initHistoryAccountsData-> delete account fail , last account：%s , delete account:%s ", lastAcct, acct.userAccount);
            }
            DataRepositoryProvider.instance.getHistoryAccountRepository().removeAccount(acct.userAccount);
        }
    }

    @Override
    public void onItemLongClick(View v, int position) {
        activity.historyAdapter.setSelectionMode(true);
    }
}
