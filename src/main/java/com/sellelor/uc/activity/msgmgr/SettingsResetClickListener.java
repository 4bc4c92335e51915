/*
 * Attached to a NoticeItem view, a click calls AppBootstrap.upgradeApp with the Context given at
 * construction; the clicked view is not used.
 */
package com.sellelor.uc.activity.msgmgr;

import android.content.Context;
import android.view.View;

import com.sellelor.uc.biz.settings.AppBootstrap;

class SettingsResetClickListener implements View.OnClickListener {
    final MsgItemUtil.NoticeItem factory;
    final Context context;

    SettingsResetClickListener(MsgItemUtil.NoticeItem _factory, Context _context) {
        factory = _factory;
        context = _context;
    }

    @Override
    public void onClick(View view) {
        AppBootstrap.upgradeApp(context);
    }
}
