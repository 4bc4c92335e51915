package com.cydelix.tangnetwork.http.resp.bean;

import com.google.gson.Gson;

/**
 * Result of checking a registration code.
 */
public class ValidRegistActiveCodeInfo {

    /** Gson reads the fields by their names, which are the JSON keys. */
    public static ValidRegistActiveCodeInfo parseJsonString(String result) {
        return new Gson().fromJson(result, ValidRegistActiveCodeInfo.class);
    }
}
