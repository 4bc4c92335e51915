/*
 * Receiver that drops a person from the conference being built when a selected item is deleted
 * elsewhere. The deleted item arrives as a serializable extra, and its runtime type picks the
 * activity collection to edit. Internal contacts leave both the chosen map and the contact list;
 * external and phone contacts leave their own lists. The person list and busy state are then
 * refreshed.
 */
package com.sellelor.uc.activity.conf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.biz.contact.Contacter;
import com.sellelor.uc.biz.contact.ExternalContact;
import com.sellelor.uc.biz.contact.PhoneContacter;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Map;

class ConferenceSelectionDeleteReceiver extends BroadcastReceiver {

  final AddConferenceActivity activity;

  ConferenceSelectionDeleteReceiver(AddConferenceActivity activity)
  {
    this.activity = activity;
  }

  public void onReceive(Context context, Intent intent)
  {
    LogUtil.info(AddConferenceActivity.TAG, "onReceive->receive broadcast, action = %s", new Object[]{ intent.getAction() });
    // A null context is taken as the activity having been destroyed, so no activity state is
    // touched.
    if (context == null)
    {
      LogUtil.warn(AddConferenceActivity.TAG, "onReceive->this activity has been destroyed");
      return;
    }
    if ("com.sellelor.uc.action.selectedItemDelete".equals(intent.getAction()))
    {
      Serializable deletedItem = intent.getSerializableExtra("extra_deleted_item");
      if ((deletedItem instanceof Contacter))
      {
        Contacter item = (Contacter)deletedItem;
        Iterator iterator = this.activity.choosedContacters.entrySet().iterator();
        for (;iterator.hasNext();)
        {
          Map.Entry entry = (Map.Entry)iterator.next();
          Contacter target = (Contacter)entry.getValue();
          // Map entries are matched by userID, not by equality. Only the first match is removed,
          // and the removal goes through the iterator, so the map is not changed behind the loop.
          if (item.userID == target.userID)
          {
            Log.i(AddConferenceActivity.TAG, "delete item id: " + item.userID);
            iterator.remove();
            break;
          }
        }
        // List.remove uses the Contacter's equals, unlike the userID match applied to the map
        // above.
        this.activity.contacterList.remove(item);
      }
      else if ((deletedItem instanceof ExternalContact))
      {
        ExternalContact item = (ExternalContact)deletedItem;
        this.activity.externalContacters.remove(item);
      }
      else if ((deletedItem instanceof PhoneContacter))
      {
        PhoneContacter item = (PhoneContacter)deletedItem;
        this.activity.phoneContacters.remove(item);
      }
      // These refreshes run after every delete action, whatever the item's type.
      this.activity.refreshPersonList();
      this.activity.updateBusyState(this.activity.contacterList, this.activity.roomInfo);
    }
  }
}
