/*
 * Runnable that, when executed, shows the no-dial-permission message only if the named activity is
 * currently on top for the given context.
 */
package com.sellelor.uc.biz.conf;

import android.content.Context;

import com.sellelor.uc.R;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.DeviceInfoUtil;
import com.sellelor.uc.base.util.DialogUtil2;

final class CutDownRefusedTask implements Runnable {
    final Context context;
    final String activityName;

    CutDownRefusedTask(Context context, String activityName) {
        this.context = context;
        this.activityName = activityName;
    }

    @Override
    public void run() {
        // The dialog is skipped when the activity has left the foreground, avoiding a message over
        // another screen.
        boolean isHome = DeviceInfoUtil.isTopActivity(context, activityName);
        LogUtil.debug(EnterConferenceUtil.logTag, "startCutDownRefused->isHomeActivity %s = %b", activityName, isHome);
        if (isHome) {
            DialogUtil2.showMessage(context.getString(R.string.nodailpermissionnote),
                    context, true);
        }
    }
}
