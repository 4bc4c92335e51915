/*
 * Reacts to contact broadcasts for AddressBookActivity: a new contacter refreshes both the list
 * and the side bar, a card update refreshes only the list, and a contacter query pushes
 * ContacterManager's current contacters straight into the adapter. Any other action is only
 * logged.
 */
package com.sellelor.uc.activity.contact;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.biz.contact.Contacter;
import com.sellelor.uc.biz.contact.ContacterManager;

import java.util.List;

class AddressBookReceiver extends BroadcastReceiver {
    final AddressBookActivity activity;

    AddressBookReceiver(AddressBookActivity a) {
        activity = a;
    }

    public void onReceive(Context context, Intent intent) {
        LogUtil.info(AddressBookActivity.TAG, "onReceive->receive broadcast, action = %s",
            intent.getAction());
        if ("com.sellelor.uc.action.newContacter".equals(intent.getAction())) {
            activity.refreshContacterList();
            activity.refreshSideBarVisibility();
        } else if ("com.sellelor.uc.action.cardUpdate".equals(intent.getAction())) {  //需要同步名片时，重新加载联系人列表
            activity.refreshContacterList();
        } else if ("com.sellelor.uc.action.querycontacter".equals(intent.getAction())) {
            // The adapter may not exist yet; in that case the query broadcast is dropped rather
            // than stored.
            if(activity.adapter != null){
                List<Contacter> contacterList = ContacterManager.getInstance().getContacters();
                activity.adapter.setContacters(contacterList);
                activity.adapter.notifyDataSetChanged();
            }
        }
    }
}
