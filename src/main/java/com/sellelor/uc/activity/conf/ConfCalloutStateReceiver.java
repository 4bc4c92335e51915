/*
 * Ends the callout join activity with a message when a callout state broadcast reports a failure
 * or a join for the party the activity is calling. The state message comes in an intent extra, and
 * its content holds the party id and the old and new call states. The activity's hasJoined flag
 * decides whether a drop counts as a failure.
 */
package com.sellelor.uc.activity.conf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sellelor.imlib.thrift.CallStateContent;
import com.sellelor.uc.R;
import com.sellelor.uc.base.util.DialogUtil2;
import com.sellelor.uc.biz.msgmgr.Message;

class ConfCalloutStateReceiver
  extends BroadcastReceiver
{
  final ConfCalloutJoinActivity activity;
  
  ConfCalloutStateReceiver(ConfCalloutJoinActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onReceive(Context context, Intent intent)
  {
    String action = intent.getAction();
    Message msg = (Message)intent.getSerializableExtra("extra_conference_call_out_state_msg");
    if ("com.sellelor.uc.action.calloutstate".equals(action))
    {
      CallStateContent content = (CallStateContent)msg.content;
      if ((content == null) || (activity.callOutInfo == null)) {
        return;
      }
      // States for any other party are ignored.
      if (!content.partyId.equals(activity.callOutInfo.partyId)) {
        return;
      }
      // A change from state 2 to 0 shows a failure only before the user has joined. Once hasJoined
      // is true, the same change does nothing.
      if ((!activity.hasJoined) && (content.oldCallState == 2) && (content.newCallState == 0))
      {
        DialogUtil2.showMessage(activity.getResources().getString(R.string.conf_call_out_fail), context, false);
        activity.finish();
      }
      else if ((content.oldCallState == 2) && (content.newCallState == 3))
      {
        // A change from state 2 to 3 is shown as a successful join whether or not hasJoined is
        // set.
        DialogUtil2.showMessage(activity.getResources().getString(R.string.cloud_join_success_tip), context, false);
        activity.finish();
      }
    }
  }
}
