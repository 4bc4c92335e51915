package com.cydelix.tangnetwork.http.resp;

import com.google.gson.Gson;

/**
 * Reply of the site-config check.
 */
public class RespSiteConfig {
    private int status;

    /** Gson reads the fields by their names, which are the JSON keys. */
    public static RespSiteConfig parseJsonString(String result) {
        return new Gson().fromJson(result, RespSiteConfig.class);
    }

    public int getStatus() {
        return status;
    }
}
