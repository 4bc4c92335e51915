/*
 * Receives the outcome of a QQ share. Error, cancel and completion each log what happened and send
 * the same broadcast action, so receivers learn that the share flow has ended.
 */
package com.sellelor.uc.base.widget;

import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.BroadcastHelper;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

class QqShareListener implements IUiListener {
    final SharePopupWindow owner;

    QqShareListener(SharePopupWindow owner) {
        this.owner = owner;
    }

    @Override
    public void onError(UiError uiError) {
        // The same action goes out on every outcome, so receivers cannot tell success from failure
        // by it.
        BroadcastHelper.broadcastAction("com.sellelor.uc.action.shareRecConfExclude");
        LogUtil.info("ThirdPartySharePopWindow", "qq share onError: " + uiError.errorMessage);
    }

    @Override
    public void onCancel() {
        BroadcastHelper.broadcastAction("com.sellelor.uc.action.shareRecConfExclude");
        LogUtil.info("ThirdPartySharePopWindow", "qq share onCancel.");
    }

    @Override
    public void onComplete(Object obj) {
        LogUtil.info("ThirdPartySharePopWindow", "qq share onComplete: " + obj.toString());

        BroadcastHelper.broadcastAction("com.sellelor.uc.action.shareRecConfExclude");
    }
}
