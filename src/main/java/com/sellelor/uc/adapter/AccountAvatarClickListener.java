/*
 * Forwards a tap on an account tile's avatar to the adapter's item listener, passing the avatar
 * view and the holder's current position, then records the click for analytics.
 */
package com.sellelor.uc.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class AccountAvatarClickListener implements View.OnClickListener
{
    final AccountHistoryAdapter owner;
    final AccountHistoryAdapter.AccountViewHolder holder;
    
    AccountAvatarClickListener(AccountHistoryAdapter owner, AccountHistoryAdapter.AccountViewHolder holder)
    {
        this.owner = owner;
        this.holder = holder;
    }
    
    @Override
    @SensorsDataInstrumented
    public void onClick(View view)
    {
        // The position is read from the holder when the tap happens, so it stays correct after
        // rows above are removed.
        owner.itemClickListener.onItemClick(holder.avatarView, holder.getPosition());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
