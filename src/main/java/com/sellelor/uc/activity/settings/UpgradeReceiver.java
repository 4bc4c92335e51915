/*
 * Forwards two broadcast actions to MeInfoActivity: upgrade refreshes the new-version prompt and
 * featureVersionUpgrade refreshes the feature red dot; any other action is ignored.
 */
package com.sellelor.uc.activity.settings;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class UpgradeReceiver extends BroadcastReceiver {
    final MeInfoActivity activity;

    UpgradeReceiver(MeInfoActivity host){
        this.activity = host;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        if("com.sellelor.uc.action.upgrade".equals(intent.getAction())){
            activity.refreshNewVersionPrompt();
        }
        else if("com.sellelor.uc.action.featureVersionUpgrade".equals(intent.getAction())){
            activity.refreshFeatureRedDot();
        }

    }
}
