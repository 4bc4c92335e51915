/*
 * Handles a long press on an account avatar by notifying the item listener, then turning on the
 * adapter's shared selection mode and redrawing every row.
 */
package com.sellelor.uc.adapter;

import android.view.View;

class AccountAvatarLongClickListener implements View.OnLongClickListener
{
    final AccountHistoryAdapter owner;
    final AccountHistoryAdapter.AccountViewHolder holder;
    
    AccountAvatarLongClickListener(AccountHistoryAdapter owner, AccountHistoryAdapter.AccountViewHolder holder)
    {
        this.owner = owner;
        this.holder = holder;
    }
    
    @Override
    public boolean onLongClick(View view)
    {
        owner.itemClickListener.onItemLongClick(holder.avatarView, holder.getPosition());
        owner.selectionMode = true;
        owner.notifyDataSetChanged();
        
        // Returning true consumes the press, so no ordinary click follows it.
        return true;
    }
}
