/*
 * Maps a version-check response straight onto this class with Gson, with no HttpBaseData envelope
 * step. Gson matches JSON keys against the underscored field names, so renaming a field silently
 * stops it from being filled.
 */
package com.cydelix.tangnetwork.http.resp;

import com.google.gson.Gson;

import org.json.JSONException;

public class RespBoxVersion {

    /**
     * status : 0
     * result : {"version_number":"1.0.0.1","force_need_update":false,"downloadpackageurl":""}
     * content_type : application/json;charset=utf-8
     */

    private String content_type;
    /**
     * Stays null when the response carries no result object.
     */
    private ResultBean result;
    /**
     * Stays 0 when the status key is absent, because Gson leaves missing primitives at their
     * default.
     */
    private int status;

    /**
     * Gson reports malformed input with its own unchecked exception rather than the declared
     * JSONException, and null or empty input yields null.
     */
    public static RespBoxVersion parseJsonString(String jsonString) throws JSONException {
        Gson gson = new Gson();
        return gson.fromJson(jsonString, RespBoxVersion.class);
    }

    public ResultBean getResult() {
        return result;
    }

    public int getStatus() {
        return status;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Static nested class, so Gson can instantiate it without an enclosing RespBoxVersion.
     */
    public static class ResultBean {
        /**
         * version_number : 1.0.0.1
         * force_need_update : false
         * downloadpackageurl :
         */

        private String version_number;
        /**
         * A missing key leaves this false, so absence reads as no forced update.
         */
        private boolean force_need_update;
        private String downloadpackageurl;

        public String getDownloadpackageurl() {
            return downloadpackageurl;
        }

        public String getVersion_number() {
            return version_number;
        }

        public boolean isForce_need_update() {
            return force_need_update;
        }

        public void setDownloadpackageurl(String downloadpackageurl) {
            this.downloadpackageurl = downloadpackageurl;
        }

        public void setForce_need_update(boolean force_need_update) {
            this.force_need_update = force_need_update;
        }

        public void setVersion_number(String version_number) {
            this.version_number = version_number;
        }
    }
}
