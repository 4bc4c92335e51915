/*
 * Reloads the phone book when the list is pulled down by calling loadContacts with false;
 * PhoneBookLoadCallback ends the refresh state when it finds one in progress.
 */
package com.sellelor.uc.activity.contact;

import android.widget.ListView;

import external.pulltorefresh.library.PullToRefreshBase;

class PhoneBookRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView>
{
    final PhoneBookActivity activity;
    
    PhoneBookRefreshListener(PhoneBookActivity activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView)
    {
        activity.loadContacts(false);
    }
}
