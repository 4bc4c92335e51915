/*
 * Parses a conference-list response with org.json directly instead of HttpBaseData. status is read
 * first, and only a status of 0 leads to each non-empty entry of the result array being parsed by
 * ConfInfo.parseJsonString. JSON errors are caught and reported as status -2 rather than thrown.
 */
package com.cydelix.tangnetwork.http.resp;

import com.cydelix.tangnetwork.http.resp.bean.ConfInfo;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RespTimelyConfList {


    public int status = 0;
    public List<ConfInfo> confList;

    public static RespTimelyConfList parseJsonString(String resultString) {

        RespTimelyConfList result = new RespTimelyConfList();

        JSONObject json;
        try {
            json = new JSONObject(resultString);
            result.status = json.getInt("status");
            // Created before the status check, so a non-zero status still yields an empty list;
            // confList stays null only if reading the JSON or its status fails.
            result.confList = new LinkedList<ConfInfo>();
            if (result.status != 0) {
                //失败
                return result;
            } else {
                JSONArray resultArray = json.getJSONArray("result");
                if (null != resultArray && resultArray.length() > 0) {
                    for (int i = 0; i < resultArray.length(); i++) {
                        String tmpStr = resultArray.getString(i);
                        if (null != tmpStr && tmpStr.length() > 0) {
                            result.confList.add(ConfInfo.parseJsonString(tmpStr));
                        }
                    }
                }
            }


            return result;
        } catch (JSONException e) {
            e.printStackTrace();
            // JSON解析失败
            result.status = -2;
            return result;
        }
    }

}
