/*
 * Serializes any request subclass to a JSON body with Gson; because Gson uses the runtime class,
 * the subclass's own private fields become the JSON keys.
 */
package com.cydelix.tangnetwork.http.req;

import com.google.gson.Gson;

public abstract class ReqBase {


    public String toJsonString() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
