/*
 * Mutable request body for a contacts list that holds a user id, a contacts version, a country
 * code and a group version. Callers can change any field through the setters before toJsonString
 * serializes the object.
 */
package com.cydelix.tangnetwork.http.req;

public class ReqContactsList extends ReqBase {

    private String userId;
    private String contactsVersion;
    private String countryCode;
    private String groupVersion;

    /**
     * Arguments are taken by position: the first version string fills contactsVersion and the last
     * fills groupVersion, so swapping them sends the versions under the wrong keys.
     */
    public ReqContactsList(String id, String version, String code, String version2) {
        userId = id;
        contactsVersion = version;
        countryCode = code;
        groupVersion = version2;
    }

    public String getContactsVersion() {
        return contactsVersion;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getGroupVersion() {
        return groupVersion;
    }

    public String getUserId() {
        return userId;
    }

    public void setContactsVersion(String contactsVersion) {
        this.contactsVersion = contactsVersion;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setGroupVersion(String groupVersion) {
        this.groupVersion = groupVersion;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
