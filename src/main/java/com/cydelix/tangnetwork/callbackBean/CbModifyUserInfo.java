/*
 * Builds the request body for a user-profile change and interprets the reply. A caller picks one
 * init method, which sets modifyType and the fields that change needs; getReqJsonString then
 * serializes userId plus only those fields. When the reply arrives, onGetResponseString checks an
 * outer and an inner status and maps known failure strings to status codes through initError. On
 * success it keeps the optional emailDomain and url values.
 */
package com.cydelix.tangnetwork.callbackBean;

import com.ZalneTia.LogCatAdapter.CLogCatAdapter;
import com.cydelix.tangnetwork.http.HttpErrorCode;

import org.json.JSONException;
import org.json.JSONObject;

public class CbModifyUserInfo extends CbHttpBase {
    /**
     * Selects which fields getReqJsonString writes; none sends userId alone.
     */
    public enum ModifyType {none, avatar, name, mobile, mobileNext, email, password}

    private String userId;
    private String autoCode;
    private String filedata;
    private String filename;
    private String name;
    /**
     * No method here assigns countryCode, so both phone request variants always carry 86.
     */
    private String countryCode = "86";
    private String mobile;
    private String email;
    /**
     * Filled only by onGetResponseString, and only from a successful reply that contains an
     * emailDomain key.
     */
    private String emailDomain;
    private String oldPass;
    private String newPass;
    /**
     * Filled only by onGetResponseString, and only from a successful reply that contains a url
     * key.
     */
    private String url;
    /**
     * Held for callers through setLang and getLang; getReqJsonString never writes it into the
     * request.
     */
    private String lang;

    /**
     * Starts as none, so without an init call the request carries only userId.
     */
    private ModifyType modifyType = ModifyType.none;

    public String getAutoCode() {
        return autoCode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getEmail() {
        return email;
    }

    public String getEmailDomain() {
        return emailDomain;
    }

    public String getFiledata() {
        return filedata;
    }

    public String getFilename() {
        return filename;
    }

    public String getLang() {
        return lang;
    }

    public String getMobile() {
        return mobile;
    }

    public ModifyType getModifyType() {
        return modifyType;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns null when userId is null or empty, so an init method, which sets userId, must run
     * first.
     */
    public String getReqJsonString() {
        if (null == userId || 0 == userId.length()) {
            return null;
        }

        try {
            JSONObject jsonAll = new JSONObject();

            jsonAll.put("userId", userId);
            // Example: after initName("u1", "A") this produces {"userId":"u1","name":"A"}.
            switch (modifyType) {
                case avatar: {
                    jsonAll.put("filedata", filedata);
                    jsonAll.put("filename", filename);
                    break;
                }
                case name: {
                    jsonAll.put("name", name);
                    break;
                }
                // mobile and mobileNext both nest the number under a phone object; mobileNext adds
                // autoCode to it.
                case mobile: {
                    JSONObject jsonPhone = new JSONObject();
                    jsonPhone.put("countryCode", countryCode);
                    jsonPhone.put("mobile", mobile);
                    jsonAll.put("phone", jsonPhone);
                    break;
                }
                case mobileNext: {
                    JSONObject jsonPhone = new JSONObject();
                    jsonPhone.put("countryCode", countryCode);
                    jsonPhone.put("mobile", mobile);
                    jsonPhone.put("autoCode", autoCode);
                    jsonAll.put("phone", jsonPhone);
                    break;
                }
                case email: {
                    jsonAll.put("email", email);
                    break;
                }
                case password: {
                    jsonAll.put("oldPass", oldPass);
                    jsonAll.put("newPass", newPass);
                    break;
                }
                case none:
                default:
                    break;
            }
            return jsonAll.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public String getUrl() {
        return url;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Each init method sets modifyType and userId together and leaves fields from an earlier init
     * in place; getReqJsonString reads only the fields that match the current type.
     */
    public void initAvatar(String userId, String filedata, String filename) {
        modifyType = ModifyType.avatar;
        this.userId = userId;
        this.filedata = filedata;
        this.filename = filename;
    }

    public void initEmail(String userId, String email) {
        modifyType = ModifyType.email;
        this.userId = userId;
        this.email = email;
    }

    /**
     * Sends the number without autoCode; initMobileNext sends the same phone fields plus autoCode.
     */
    public void initMobile(String userId, String phoneNumber) {
        modifyType = ModifyType.mobile;
        this.userId = userId;
        this.mobile = phoneNumber;
    }

    public void initMobileNext(String userId, String phoneNumber, String autoCode) {
        modifyType = ModifyType.mobileNext;
        this.userId = userId;
        this.mobile = phoneNumber;
        this.autoCode = autoCode;
    }

    public void initName(String userId, String name) {
        modifyType = ModifyType.name;
        this.userId = userId;
        this.name = name;
    }

    public void initPassword(String userId, String oldPass, String newPass) {
        modifyType = ModifyType.password;
        this.userId = userId;
        this.oldPass = oldPass;
        this.newPass = newPass;
    }

    @Override
    public void onGetResponseString(String responseString) throws JSONException {
        // The outer status goes through HttpErrorCode.isSuccess; a failing value becomes the
        // status code itself, with the message HttpErrorCode maps to it.
        JSONObject jsonAll = new JSONObject(responseString);

        int status = jsonAll.getInt("status");
        if (!HttpErrorCode.isSuccess(status)) {
            CLogCatAdapter.error(tag, "not success! responseString=" + responseString);
            initError(status);
            return;
        }

        JSONObject jsonResult = jsonAll.getJSONObject("result");
        if (null == jsonResult) {
            CLogCatAdapter.error(tag, "null==jsonResult, responseString=" + responseString);
            initError(1002);
            return;
        }

        // The inner result object carries its own boolean status. When it is false, the result
        // string chooses which status code is recorded.
        boolean resultStatus = jsonResult.getBoolean("status");
        if (!resultStatus) {
            CLogCatAdapter.error(tag, "resultStatus is false. responseString=" + responseString);
            try {
                // Example: emailExist sets status 52021 with the message HttpErrorCode maps to it,
                // while wrong old password sets 1043 and keeps the server text as the message.
                // Unrecognized strings fall back to 1002.
                String result = jsonResult.getString("result");
                if (null == result) {
                    initError(1002);
                } else if (result.equals("mobileExist")) {
                    initError(52022);
                } else if (result.equals("activeCodeError")) {
                    initError(52008);
                } else if (result.equals("ativieCodeOverdue")) {
                    initError(52007);
                } else if (result.equals("emailExist")) {
                    initError(52021);
                } else if (result.equals("wrong old password")) {
                    initError(1043, result);
                } else {
                    initError(1002);
                }
            } catch (Exception e) {
                // getString throws when the result key is missing, and that case also ends as
                // status 1002.
                initError(1002);
            }
            return;
        }

        // Both keys are optional; an absent key leaves the previous value of emailDomain or url in
        // place.
        if (jsonResult.has("emailDomain")) {
            emailDomain = jsonResult.getString("emailDomain");
        }
        if (jsonResult.has("url")) {
            url = jsonResult.getString("url");
        }
    }

    public void setFiledata(String filedata) {
        this.filedata = filedata;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setModifyType(ModifyType modifyType) {
        this.modifyType = modifyType;
    }

    public void setName(String name) {
        this.name = name;
    }
}
