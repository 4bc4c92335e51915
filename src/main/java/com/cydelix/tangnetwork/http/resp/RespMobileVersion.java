/*
 * Holds a mobile version-check response that Gson fills directly from JSON whose keys match the
 * field names. A caller passes the raw response text to parseJsonString, then reads the version
 * number, package download address and forced-update flag from the nested status object, while
 * result and content_type stay loosely typed.
 */
package com.cydelix.tangnetwork.http.resp;

import com.google.gson.Gson;

import org.json.JSONException;

/** 获取手机端版本更新信息接口
 *
 *
 */
public class RespMobileVersion {

    private String content_type;
    /**
     * Declared as Object, so Gson builds it from whatever JSON arrives as generic maps, lists,
     * strings, numbers or booleans, and callers must cast it accordingly.
     */
    private Object result;
    private StatusBean status;

    // result和content_type的类型过于复杂
    public static RespMobileVersion parseJsonString(String resultString) throws JSONException {
        // Binding is purely by field name with no annotations, so renaming a field drops its JSON
        // key; absent keys leave strings null and the flag false.
        return new Gson().fromJson(resultString, RespMobileVersion.class);
    }

    public String getContent_type() {
        return content_type;
    }

    public Object getResult() {
        return result;
    }

    public StatusBean getStatus() { return status; }

    public void setContent_type(String content_type) {
        this.content_type = content_type;
    }

    public void setResult(Object result) {
        this.result = result;
    }

    public void setStatus(StatusBean status) {
        this.status = status;
    }

    public static class StatusBean {
        /**
         * version_number : 版本号
         * downloadpackageurl : 安装包下载地址
         * force_need_update : 如果是true，就要强制升级，否则就是普通升级
         */

        private String version_number;
        private String downloadpackageurl;
        private boolean force_need_update;

        public String getDownloadpackageurl() { return downloadpackageurl; }

        public String getVersion_number() { return version_number; }

        public boolean isForce_need_update() { return force_need_update; }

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
