/*
 * Handles the selected-item-delete broadcast: when its extra holds a Contacter, removes it from
 * CreateProjectTeamActivity's members and redraws the member views, working directly on that
 * activity's fields.
 */
package com.sellelor.uc.activity.contact;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.biz.contact.Contacter;

//被选择的item因为删除操作而需要删除的广播接收者
class SelectedItemDeleteReceiver extends BroadcastReceiver {
    
    SelectedItemDeleteReceiver(CreateProjectTeamActivity theActivity) {
        activity = theActivity;
    }

    final CreateProjectTeamActivity activity;
    
    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtil.info(CreateProjectTeamActivity.TAG, "onReceive->receive broadcast, action = %s", intent.getAction());
        
        // A null context field marks the activity as destroyed, so neither the list nor any view
        // is touched.
        if (activity.activityContext == null) {
            LogUtil.warn(CreateProjectTeamActivity.TAG, "onReceive->this activity has been destroyed");
            return;
        }
        
        if ("com.sellelor.uc.action.selectedItemDelete".equals(intent.getAction())) {
            Object selectedItemObj = intent.getSerializableExtra("extra_deleted_item");
            if (selectedItemObj instanceof Contacter) {
                Contacter contacter = (Contacter)selectedItemObj;
                // Removal depends on Contacter equality; with no equal entry the list stays the
                // same but the views are still redrawn.
                activity.members.remove(contacter);
                activity.refreshMemberViews();
            }
        }
    }

}
