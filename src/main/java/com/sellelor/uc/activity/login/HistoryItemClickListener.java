/*
 * Handles taps on history account items: tapping the portrait selects that account, the delete
 * icon removes it, and a long press turns on the adapter's selection mode.
 */
package com.sellelor.uc.activity.login;

import android.animation.ObjectAnimator;
import android.view.View;

import com.sellelor.uc.R;
import com.sellelor.uc.adapter.AccountHistoryAdapter;
import com.sellelor.uc.base.data.HistoryAccount;
import com.sellelor.uc.base.util.DensityUtil2;
import com.sellelor.uc.base.util.DataRepositoryProvider;

/**
 * History Item Click Listener
 *
 */
class HistoryItemClickListener implements AccountHistoryAdapter.AccountItemListener {
    final HistoryAccountsUpdateTask owner;

    HistoryItemClickListener(HistoryAccountsUpdateTask owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The item is fetched before any removal, so the delete branch still has the account name
        // after the adapter drops the row.
        HistoryAccount account = owner.owner.activity.historyAdapter.getItem(position);
        int id = view.getId();
        if (id == R.id.common_portrait_iv) {
            owner.owner.activity.fillFromHistory(account);
            // A newly picked account starts with an empty password field.
            owner.owner.activity.passwordEdit.setText(null);

            float endY = DensityUtil2.dpToPx(0);
            // Slides the password section back to translation 0 over 800 ms, while the list is
            // hidden and the arrow points down again.
            ObjectAnimator animator = ObjectAnimator.ofFloat(owner.owner.activity.passwordSection, "TranslationY", endY);
            animator.setDuration(800).start();

            owner.owner.activity.historyRecycler.setVisibility(View.GONE);
            owner.owner.activity.foldButton.setImageResource(R.drawable.input_multi_selectdown);

            owner.owner.activity.historyAdapter.setSelectionMode(false);
            owner.owner.activity.historyAdapter.notifyDataSetChanged();
        } else if (id == R.id.portrait_delete_icon) {
            owner.owner.activity.historyAdapter.removeItem(position);

            // The account is removed from both the adapter and the stored history, so it does not
            // come back on the next load.
            DataRepositoryProvider.instance.getHistoryAccountRepository().removeAccount(account.userAccount);
        }
    }

    @Override
    public void onItemLongClick(View view, int position) {
        owner.owner.activity.historyAdapter.setSelectionMode(true);
    }
}
