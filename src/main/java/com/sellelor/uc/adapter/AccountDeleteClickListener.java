/*
 * Forwards a tap on an account tile's delete icon to the adapter's item listener, passing the icon
 * view and the row's current position, then records the click for analytics.
 */
package com.sellelor.uc.adapter;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

class AccountDeleteClickListener implements View.OnClickListener
{
    final AccountHistoryAdapter owner;
    final AccountHistoryAdapter.AccountViewHolder holder;
    
    AccountDeleteClickListener(AccountHistoryAdapter owner, AccountHistoryAdapter.AccountViewHolder holder)
    {
        this.owner = owner;
        this.holder = holder;
    }
    
    @Override
    @SensorsDataInstrumented
    public void onClick(View view)
    {
        // The listener can only tell a delete tap from an avatar tap by which view it receives.
        owner.itemClickListener.onItemClick(holder.deleteIcon, holder.getPosition());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
