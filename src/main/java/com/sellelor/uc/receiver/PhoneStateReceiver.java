/*
 * Forwards telephony broadcasts to CallStateHelper. An outgoing-call action reports the dialed
 * number. Any other action reports the incoming number and registers this receiver's call-state
 * listener, which reports a connected call when the state goes off-hook with a non-empty number.
 */
package com.sellelor.uc.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.CallStateHelper;
import com.sellelor.uc.base.util.TextUtil;

public class PhoneStateReceiver extends BroadcastReceiver
{
    private String tag = PhoneStateReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent)
    {
        String action = intent.getAction();
        LogUtil.debug(tag, "onReceive->action=%s", action);
        String phoneNumber = intent.getStringExtra("android.intent.extra.PHONE_NUMBER");
        LogUtil.debug(tag, "onReceive->phoneNumber=%s", phoneNumber);
        if (action.equals(Intent.ACTION_NEW_OUTGOING_CALL))
        {
            CallStateHelper.onOutgoingCall(phoneNumber);
        }
        else
        {
            TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
            // Registration happens on each non-outgoing broadcast, always with the same listener
            // instance held by this receiver object.
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
            CallStateHelper.onIncomingCall(intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER));
        }
    }

    private PhoneStateListener phoneStateListener = new PhoneStateListener()
    {
        @Override
        public void onCallStateChanged(int state, String incomingNumber)
        {
            super.onCallStateChanged(state, incomingNumber);
            LogUtil.debug(tag, "onCallStateChanged->state=%d,incomingNumber=%s", state, incomingNumber);
            // Only the off-hook state with a known number counts as connected; idle and ringing
            // states are only logged.
            if (state == TelephonyManager.CALL_STATE_OFFHOOK && !TextUtil.isEmpty(incomingNumber))
            {
                CallStateHelper.onCallConnected(incomingNumber);
            }
        }
    };
}
