/*
 * Fetches a feature version value from the given URL. When the call succeeds with a String body,
 * it stores that value through setTbNewExtraUrl on the current user's version config, saves the
 * user and broadcasts a feature-version upgrade.
 */
package com.sellelor.uc.biz.settings;

import com.sellelor.uc.api.UcApi;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.util.BroadcastHelper;

class UpdateVersionConfigRunnable implements Runnable {
    final UserSessionManager owner;
    final String url;

    UpdateVersionConfigRunnable(UserSessionManager owner, String url) {
        this.owner = owner;
        this.url = url;
    }

    @Override
    public void run() {
        ReturnMessage returnMessage2 = UcApi.getInstance().fetchFeatureVersion(url);
        if (returnMessage2.isSuccess()) {
            if (returnMessage2.body instanceof String) {
                UserInfo userInfo = SessionManager3.getInstance().getCurrentUser();
                // With no current user, or no version config, nothing is saved or broadcast and
                // the fetched value is dropped.
                if (userInfo != null && userInfo.versionConfig != null) {
                    userInfo.versionConfig.setTbNewExtraUrl((String) returnMessage2.body);
                    SessionManager3.getInstance().saveUserInfo(userInfo);
                    BroadcastHelper.broadcastFeatureVersionUpgrade();
                }
            }
        }
    }
}
