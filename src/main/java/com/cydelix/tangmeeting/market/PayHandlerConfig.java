/*
 * Holds the WeChat app id that EmptyMarketActivity sets before it builds a PayHandler.
 */
package com.cydelix.tangmeeting.market;

import androidx.annotation.NonNull;

public class PayHandlerConfig {
    /**
     * 微信的appId
     */
    @NonNull
    private String wxAppId;

    @NonNull
    public String getWxAppId() {
        return wxAppId;
    }

    public void setWxAppId(@NonNull String wxAppId) {
        this.wxAppId = wxAppId;
    }
}
