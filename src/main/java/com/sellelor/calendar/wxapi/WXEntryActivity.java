/*
 * Receives WeChat OpenSDK callbacks. onCreate hands the launching intent to the SDK, which then
 * calls onReq or onResp. A response sends an app broadcast, logs a result label and closes the
 * activity.
 */
package com.sellelor.calendar.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.BroadcastHelper;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);

        // 处理微信回调的 Intent
        api.handleIntent(getIntent(), this);
    }
    @Override
    public void onReq(BaseReq baseReq) {
        LogUtil.info("WXEntryActivity", "onReq........");
    }

    @Override
    public void onResp(BaseResp baseResp) {
        LogUtil.info("WXEntryActivity", "onResp errCode = "+baseResp.errCode);
        String result = "";
        // The broadcast goes out for every response, before the error code is looked at and
        // whatever its value.
        BroadcastHelper.broadcastAction("com.sellelor.uc.action.shareRecConfExclude");
        // The label is only logged. Any code other than ok, user cancel or auth denied is logged
        // as "share return".
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                result = "success";
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                result = "cancel";
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                result = "denied";
                break;
            default:
                result = "share return";
                break;
        }
        LogUtil.info("WXEntryActivity", "onResp result: " + result);
        // Closes the activity once the response has been handled.
        finish();
    }
}
