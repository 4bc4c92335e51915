/*
 * Reads an int field from a JSONObject. It returns null for a null object, and logs a warning and
 * returns null when the field is missing or cannot be read as an int.
 */
package com.sellelor.uc.base.util;

import com.sellelor.uc.base.log.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class JSONUtil {

    public static Integer getInteger(JSONObject json, String name) {
        Integer result = null;
        if (json != null) {
            try {
                result = json.getInt(name);
            } catch (JSONException jsonErr) {
                LogUtil.warn("JSONUtil", "name: " + name + "jsonErr: " + jsonErr);
            }
        }
        return result;
    }
}
