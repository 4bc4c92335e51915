package com.sellelor.uc.activity;

import android.os.Handler;
import android.os.Message;

import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.CalendarSync;

final class MainActivityHandler extends Handler
{
    @Override
    public void handleMessage(Message msg)
    {
        if (msg.what == 4104)
        {
            LogUtil.info("MainActivity", "TRIGGER_EXCHANGE_ACCOUNT_SYNC");
            CalendarSync.checkAccounts();
            CalendarSync.syncExchangeAccounts();
            // repeat the sync every ten minutes
            MainActivity.handler.sendEmptyMessageDelayed(4104, 10 * 60 * 1000);
        }
        
        super.handleMessage(msg);
    }
}
