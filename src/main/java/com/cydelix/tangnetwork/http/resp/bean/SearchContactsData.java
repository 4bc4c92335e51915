package com.cydelix.tangnetwork.http.resp.bean;

import com.google.gson.Gson;

/**
 * Result of an address-book search.
 */
public class SearchContactsData {

    /** Gson reads the fields by their names, which are the JSON keys. */
    public static SearchContactsData parseJsonString(String result) {
        return new Gson().fromJson(result, SearchContactsData.class);
    }
}
