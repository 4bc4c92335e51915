/*
 * Ends the pull-to-refresh state of the address book's pullRefreshListView each time it is run.
 */
package com.sellelor.uc.activity.contact;

class AddressBookRefreshRunnable implements Runnable {
    final AddressBookActivity activity;
    AddressBookRefreshRunnable(AddressBookActivity a){ activity = a;
    }
    public void run(){
        activity.pullRefreshListView.onRefreshComplete();
    }
}
