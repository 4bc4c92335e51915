/*
 * Holds one user-account record decoded from a JSON response string. parseJsonString is the entry
 * point: Gson fills the private fields by reflection, matching each JSON key to the field of the
 * same name. The hook decodeUnicode then runs on the new object before it is returned. The getters
 * and setters read and replace single fields with no checking or conversion, so callers see
 * exactly what the JSON held. Numeric fields the JSON lacks stay 0 and text fields stay null.
 */
package com.cydelix.tangnetwork.http.resp.bean;

import com.google.gson.Gson;

public class UserInfo {
    /**
     * Gson assigns fields by exact name, so renaming any field here changes which JSON key it
     * reads. A missing key leaves an int at 0, which callers cannot tell apart from a 0 the server
     * actually sent.
     */
    private int productType;
    private int userStatus;
    private String userName;
    private int deployment;
    private String selfName;
    private String organizationId;
    private String customerName;
    private String userId;
    private String email;
    private String customerCode;
    private String siteId;
    private String siteUrl;
    private String conferencePass;
    private int loginPass;
    private int identity;
    private int bindMobile;
    private int bindMail;
    private int daysLeft;
    private int isApply;
    private int isSyncBook;
    private int allowHostCall;
    private int showContacts;
    /**
     * The underscore name matches the JSON key as written, since plain Gson applies no naming
     * policy; its accessors keep the same spelling.
     */
    private String icon_url;
    /**
     * Typed as String, so a JSON number here is kept as its text, while a non-numeric JSON string
     * for any of the int fields makes parsing throw.
     */
    private String pcode1;
    private String pcode2;
    private String mobile;
    private int contactsVersion;
    private int groupVersion;
    private int updatePasswdTip;
    private int pwdType;
    private int confscalePC;
    private String billingCode;

    /**
     * Malformed JSON makes Gson throw JsonSyntaxException, which is not caught here. A null or
     * empty input makes fromJson return null, and the decodeUnicode call on that result then
     * throws NullPointerException, so callers must pass a non-empty body.
     */
    public static UserInfo parseJsonString(String jsonStr){
        Gson gson = new Gson();
        // A new Gson per call keeps the method free of shared state, and each call returns a fresh
        // instance.
        UserInfo bean = gson.fromJson(jsonStr, UserInfo.class);
        // Runs on every parsed object before it leaves this method, so any post-processing placed
        // there applies to all callers of parseJsonString.
        bean.decodeUnicode();
        return bean;
    }

    public void decodeUnicode(){
    }

    /**
     * Getters return the stored value unchanged; a String getter returns null when the JSON
     * omitted that key.
     */
    public int getAllowHostCall() {
        return allowHostCall;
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

    public String getConferencePass() {
        return conferencePass;
    }

    public int getConfscalePC() {
        return confscalePC;
    }

    public int getContactsVersion() {
        return contactsVersion;
    }

    public String getCustomerCode() {
        return customerCode;
    }

    public String getCustomerName() {
        return customerName;
    }

    public int getDaysLeft() {
        return daysLeft;
    }

    public int getDeployment() {
        return deployment;
    }

    public String getEmail() {
        return email;
    }

    public int getGroupVersion() {
        return groupVersion;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public int getIdentity() {
        return identity;
    }

    public int getIsApply() {
        return isApply;
    }

    public int getIsSyncBook() {
        return isSyncBook;
    }

    public int getLoginPass() {
        return loginPass;
    }

    public String getMobile() {
        return mobile;
    }

    public String getOrganizationId() {
        return organizationId;
    }

    public String getPcode1() {
        return pcode1;
    }

    public String getPcode2() {
        return pcode2;
    }

    public int getProductType() {
        return productType;
    }

    public int getPwdType() {
        return pwdType;
    }

    public String getSelfName() {
        return selfName;
    }

    public int getShowContacts() {
        return showContacts;
    }

    public String getSiteId() {
        return siteId;
    }

    public String getSiteUrl() {
        return siteUrl;
    }

    public int getUpdatePasswdTip() {
        return updatePasswdTip;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public int getUserStatus() {
        return userStatus;
    }

    /**
     * Setters store the value as given, with no range or null check, so a later getter returns
     * exactly what was set here.
     */
    public void setAllowHostCall(int allowHostCall) {
        this.allowHostCall = allowHostCall;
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

    public void setConferencePass(String conferencePass) {
        this.conferencePass = conferencePass;
    }

    public void setConfscalePC(int confscalePC) {
        this.confscalePC = confscalePC;
    }

    public void setContactsVersion(int contactsVersion) {
        this.contactsVersion = contactsVersion;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setDaysLeft(int daysLeft) {
        this.daysLeft = daysLeft;
    }

    public void setDeployment(int deployment) {
        this.deployment = deployment;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGroupVersion(int groupVersion) {
        this.groupVersion = groupVersion;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public void setIdentity(int identity) {
        this.identity = identity;
    }

    public void setIsApply(int isApply) {
        this.isApply = isApply;
    }

    public void setIsSyncBook(int isSyncBook) {
        this.isSyncBook = isSyncBook;
    }

    public void setLoginPass(int loginPass) {
        this.loginPass = loginPass;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOrganizationId(String organizationId) {
        this.organizationId = organizationId;
    }

    public void setPcode1(String pcode1) {
        this.pcode1 = pcode1;
    }

    public void setPcode2(String pcode2) {
        this.pcode2 = pcode2;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public void setPwdType(int pwdType) {
        this.pwdType = pwdType;
    }

    public void setSelfName(String selfName) {
        this.selfName = selfName;
    }

    public void setShowContacts(int showContacts) {
        this.showContacts = showContacts;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public void setSiteUrl(String siteUrl) {
        this.siteUrl = siteUrl;
    }

    public void setUpdatePasswdTip(int updatePasswdTip) {
        this.updatePasswdTip = updatePasswdTip;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserStatus(int userStatus) {
        this.userStatus = userStatus;
    }
}
