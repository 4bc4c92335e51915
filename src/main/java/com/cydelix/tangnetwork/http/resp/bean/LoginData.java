/*
 * Carries a login reply: parseJsonString maps JSON keys onto the same-named fields with Gson, then
 * calls decodeUnicode, which leaves them unchanged. Most getters return fields as read. getUserId
 * and getIdentity turn their string fields into ints, with 0 as the fallback. getUserName,
 * getPassword, getEmail and getMobile replace a null with an empty string and keep it. The class
 * is Serializable, as is the nested ClientVersionBean it holds, so an instance can be serialized
 * whole.
 */
package com.cydelix.tangnetwork.http.resp.bean;

import com.ZalneTia.LogCatAdapter.CLogCatAdapter;
import com.google.gson.Gson;

import java.io.Serializable;

/**
 * 登录信息class
 */
public class LoginData implements Serializable {

    /**
     * Log tag for the parse errors reported by getIdentity and getUserId.
     */
    private static final String TAG = "LoginData";
    /**
     * Public int codes for callers. This class stores loginType as given and never compares it
     * with them.
     */
    public static final int LOGIN_TYPE_EMAIL = 0;
    public static final int LOGIN_TYPE_PHONE = 1;
    public static final int LOGIN_TYPE_PHONE_EX = 2;

    /**
     * userId and identity start null and are kept as strings. Gson fills a String field from
     * either a JSON string or a JSON number, and the int getters parse the text later.
     */
    private String    userId            = null;
    /**
     * These defaults hold only while no JSON null or setter call with null overwrites them; the
     * matching getters turn such a null back into an empty string.
     */
    private String    userName          = "";
    private String    password          = "";
    private String    identity          = null;
    private String    email             = "";
    private String    mobile            = "";
    private String    loginPass;
    private int       loginType;
    private String    organizationId;
    private String    us;
    private String    siteId;
    private String    up;
    private int       deployment;
    private String    productType;
    /**
     * icon_url and msg_token keep their underscores because Gson matches field names to JSON keys
     * literally.
     */
    private String    icon_url;
    private String    msg_token;
    /**
     * Int fields such as this stay 0 when their key is missing or null, so 0 cannot be told apart
     * from an absent value.
     */
    private int       confscalePC;


    /**
     * Nested object read from the clientVersion key; null when the key is missing.
     */
    private ClientVersionBean clientVersion;
    private String            expireday;
    private String            customerCode;
    private String            customerName;
    private String            pcode1;
    private String            pcode2;
    private String            selfName;
    private int               bindMobile;
    private int               bindMail;
    private String            contactsVersion;
    private String            groupVersion;
    private String            daysLeft;
    private String            billingCode;


    private String countryCode;
    private String mailTemplateLanguage;
    private String pwdType;
    private String showContacts;
    private int    allowHostCall;
    private String userStatus;
    private int    balanceEnough;
    private int    listConf;
    private String updatePasswdTip;
    private String siteUrl;
    private int    isSyncBook;
    private int    usedAPP;

    /**
     * A null or empty result makes Gson return null, so the decodeUnicode call throws
     * NullPointerException. A JSON string where an int field is expected is parsed by Gson, and a
     * non-numeric one throws JsonSyntaxException.
     */
    public static LoginData parseJsonString(String result) {
        Gson gson = new Gson();
        LoginData loginData = gson.fromJson(result, LoginData.class);
        loginData.decodeUnicode();
        return loginData;
    }


    public int getAllowHostCall() {
        return allowHostCall;
    }

    public int getBalanceEnough() {
        return balanceEnough;
    }

    public String getBillingCode() {
        return billingCode;
    }

    public int getBindMail() {
        return bindMail;
    }

    public int getBindMobile() {
        return bindMobile;
    }

    public ClientVersionBean getClientVersion() {
        return clientVersion;
    }

    public int getConfscalePC() {
        return confscalePC;
    }

    public String getContactsVersion() {
        return contactsVersion;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCustomerName() {
        return customerName;
    }

    public int getDeployment() {
        return deployment;
    }

    public String getEmail() {
        // Replaces a null with an empty string and stores it, so later reads and serialization see
        // empty text rather than null.
        if (email == null) {
            email = "";
        }
        return email;
    }

    public String getExpireday() {
        return expireday;
    }

    public String getGroupVersion() {
        return groupVersion;
    }

    public String getIcon_url() {
        return icon_url;
    }

    /**
     * Parses identity on every call. A null value gives 0 without logging. "12" gives 12. "abc",
     * or an out-of-range value such as "3000000000", throws NumberFormatException, which is caught
     * and logged under TAG, and the method also yields 0.
     */
    public int getIdentity() {
        int id = 0;
        if (identity != null) {
            try {
                id = Integer.parseInt(identity);
            } catch (Exception e) {
                CLogCatAdapter.error(TAG, "Data error! The identity field is :" + identity);
            }
        }
        return id;
    }

    public int getIsSyncBook() {
        return isSyncBook;
    }

    public int getListConf() {
        return listConf;
    }

    public String getLoginPass() {
        return loginPass;
    }

    public int getLoginType() {
        return loginType;
    }

    public String getMailTemplateLanguage() {
        return mailTemplateLanguage;
    }

    public String getMobile() {
        // Same null-to-empty repair as getEmail, stored back into the field.
        if (mobile == null) {
            mobile = "";
        }
        return mobile;
    }

    public String getMsg_token() {
        return msg_token;
    }

    public String getOrganizationId() {
        return organizationId;
    }


    public String getPassword() {
        // Same null-to-empty repair, so callers get a non-null string even after
        // setPassword(null).
        if (password == null) {
            password = "";
        }
        return password;
    }

    public String getPcode1() {
        return pcode1;
    }

    public String getPcode2() {
        return pcode2;
    }

    public String getProductType() {
        return productType;
    }

    public String getPwdType() {
        return pwdType;
    }

    public String getSelfName() {
        return selfName;
    }

    public String getShowContacts() {
        return showContacts;
    }

    public String getSiteUrl() {
        return siteUrl;
    }

    public String getUp() {
        return up;
    }

    public String getUpdatePasswdTip() {
        return updatePasswdTip;
    }

    public String getUs() {
        return us;
    }

    public int getUsedAPP() {
        return usedAPP;
    }


    /**
     * Works like getIdentity. After setUserId("007"), getUserId() returns 7, so leading zeros are
     * lost. A null returns 0 silently, and an unparseable value is logged and returns 0.
     */
    public int getUserId() {
        int id = 0;
        if (userId != null) {
            try {
                id = Integer.parseInt(userId);
            } catch (Exception e) {
                CLogCatAdapter.error(TAG, "Data error! The user Id field is :" + userId);
            }
        }
        return id;
    }

    public String getUserName() {
        // Same null-to-empty repair as the other string getters.
        if (userName == null) {
            userName = "";
        }
        return userName;
    }

    public String getUserStatus() {
        return userStatus;
    }

    public void setAllowHostCall(int allowHostCall) {
        this.allowHostCall = allowHostCall;
    }

    public void setBalanceEnough(int balanceEnough) {
        this.balanceEnough = balanceEnough;
    }

    public void setBillingCode(String billingCode) {
        this.billingCode = billingCode;
    }

    public void setBindMail(int bindMail) {
        this.bindMail = bindMail;
    }

    public void setBindMobile(int bindMobile) {
        this.bindMobile = bindMobile;
    }

    public void setClientVersion(ClientVersionBean clientVersion) {
        this.clientVersion = clientVersion;
    }

    public void setConfscalePC(int confscalePC) {
        this.confscalePC = confscalePC;
    }

    public void setContactsVersion(String contactsVersion) {
        this.contactsVersion = contactsVersion;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setDeployment(int deployment) {
        this.deployment = deployment;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setExpireday(String expireday) {
        this.expireday = expireday;
    }

    public void setGroupVersion(String groupVersion) {
        this.groupVersion = groupVersion;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    /**
     * Stores the raw string. Parsing waits until getIdentity, so a bad value is reported only when
     * it is read.
     */
    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public void setIsSyncBook(int isSyncBook) {
        this.isSyncBook = isSyncBook;
    }

    public void setListConf(int listConf) {
        this.listConf = listConf;
    }

    public void setLoginPass(String loginPass) {
        this.loginPass = loginPass;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public void setMailTemplateLanguage(String mailTemplateLanguage) {
        this.mailTemplateLanguage = mailTemplateLanguage;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMsg_token(String msg_token) {
        this.msg_token = msg_token;
    }

    public void setOrganizationId(String organizationId) {
        this.organizationId = organizationId;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPcode1(String pcode1) {
        this.pcode1 = pcode1;
    }

    public void setPcode2(String pcode2) {
        this.pcode2 = pcode2;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setPwdType(String pwdType) {
        this.pwdType = pwdType;
    }

    public void setSelfName(String selfName) {
        this.selfName = selfName;
    }

    public void setShowContacts(String showContacts) {
        this.showContacts = showContacts;
    }

    public void setSiteUrl(String siteUrl) {
        this.siteUrl = siteUrl;
    }

    public void setUp(String up) {
        this.up = up;
    }

    public void setUpdatePasswdTip(String updatePasswdTip) {
        this.updatePasswdTip = updatePasswdTip;
    }

    public void setUs(String us) {
        this.us = us;
    }

    public void setUsedAPP(int usedAPP) {
        this.usedAPP = usedAPP;
    }

    /**
     * Stores the text unparsed; getUserId does the int conversion on every read.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }

    /**
     * Does nothing, so parseJsonString returns the fields exactly as Gson read them.
     */
    public void decodeUnicode() {
    }


    /**
     * Four strings that Gson maps by field name, each null when its key is missing. Unlike
     * ClientVersionBean, it does not implement Serializable.
     */
    public static class ConfListBean {
        /**
         * email :
         * hostName :
         * pcode2 :
         * selfName :
         */

        private String email;
        private String hostName;
        private String pcode2;
        private String selfName;

        public String getEmail() {
            return email;
        }

        public String getHostName() {
            return hostName;
        }

        public String getPcode2() {
            return pcode2;
        }

        public String getSelfName() {
            return selfName;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setHostName(String hostName) {
            this.hostName = hostName;
        }

        public void setPcode2(String pcode2) {
            this.pcode2 = pcode2;
        }

        public void setSelfName(String selfName) {
            this.selfName = selfName;
        }
    }


    /**
     * Serializable so LoginData, which holds it in clientVersion, can be serialized along with it.
     */
    public static class ClientVersionBean implements Serializable {
        /**
         * mv :
         * Version :
         */

        private String mv;
        /**
         * Capitalized so it matches the JSON key Version exactly; a lowercase version key would
         * leave it null.
         */
        private String Version;

        public String getMv() {
            return mv;
        }

        public String getVersion() {
            return Version;
        }

        public void setMv(String mv) {
            this.mv = mv;
        }

        public void setVersion(String Version) {
            this.Version = Version;
        }
    }
}
