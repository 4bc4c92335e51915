/*
 * Holds an account reply read from JSON by Gson: parseJsonString fills errorMessage and
 * remainingDays by matching field names, then runs the decodeUnicode step.
 */
package com.cydelix.tangnetwork.http.resp.bean;

import com.google.gson.Gson;

/**
 * 获取Box账号数据
 */
public class BoxAccountData {

    private String errorMessage;
    /**
     * Stays 0 when the key is missing or JSON null, because Gson leaves a primitive field at its
     * default in both cases.
     */
    private int remainingDays;


    /**
     * Gson returns null for null or empty input, so the decodeUnicode call would then throw
     * NullPointerException; malformed JSON throws JsonSyntaxException from fromJson.
     */
    public static BoxAccountData parseJsonString(String result) {
        Gson gson = new Gson();
        BoxAccountData boxAccountData = gson.fromJson(result, BoxAccountData.class);
        boxAccountData.decodeUnicode();
        return boxAccountData;
    }


    public String getErrorMessage() {
        return errorMessage;
    }

    public int getRemainingDays() {
        return remainingDays;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setRemainingDays(int remainingDays) {
        this.remainingDays = remainingDays;
    }

    /**
     * Does nothing, so the parsed values come back exactly as Gson read them.
     */
    public void decodeUnicode() {

    }
}
