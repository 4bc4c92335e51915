/*
 * Keeps one process-wide FeedbackCache.INSTANCE holding the server environment response, a CAS
 * server URL and a product type. The fs and log server getters walk the nested service settings of
 * that response. They fall back to an empty string when any level is missing, so callers never get
 * null from them.
 */
package com.cydelix.tangmeeting.meeting.feedback;

import androidx.annotation.NonNull;

import com.cydelix.http.biz.resp.DefaultEnvResp;
import com.cydelix.sdk.constants.ProductType;

/*
 * FeedbackCache 反馈缓存
 */
public enum FeedbackCache {
    INSTANCE;

    private DefaultEnvResp envResp;
    private String casServerUrl = "http://cas.meeting.example";
    /**
     * Stays ProductType.Meeting until setProductType replaces it.
     */
    private ProductType productType = ProductType.Meeting;

    public DefaultEnvResp getEnvResp() {
        return envResp;
    }

    public void setEnvResp(DefaultEnvResp envResp) {
        this.envResp = envResp;
    }

    public String getCasServerUrl() {
        return casServerUrl;
    }

    public void setCasServerUrl(String casServerUrl) {
        this.casServerUrl = casServerUrl;
    }

    /**
     * Returns "" when no environment response has been set yet, e.g. before setEnvResp is first
     * called.
     */
    @NonNull
    public String getFsServerUrl() {
        DefaultEnvResp envResp = getEnvResp();
        if (envResp != null && envResp.getService() != null) {
            if (envResp.getService().getFs() != null) {
                if (envResp.getService().getFs().getUrl() != null) {
                    return envResp.getService().getFs().getUrl();
                }
            }
        }
        return "";
    }

    public String getLogServerUrl() {
        DefaultEnvResp envResp = getEnvResp();
        if (envResp != null && envResp.getService() != null) {
            if (envResp.getService().getLogserver() != null) {
                if (envResp.getService().getLogserver().getUrl() != null) {
                    return envResp.getService().getLogserver().getUrl();
                }
            }
        }
        return "";
    }

    public ProductType getProductType() {
        return productType;
    }

    public void setProductType(ProductType productType) {
        this.productType = productType;
    }
}
