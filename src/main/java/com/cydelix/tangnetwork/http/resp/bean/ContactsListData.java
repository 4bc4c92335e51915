/*
 * Reads a contacts reply from JSON with Gson into two version counters and a list of
 * ContactsListBean entries, one per object in the contactsList array. parseJsonString builds the
 * whole tree in one pass and then calls decodeUnicode, which changes nothing, so every string is
 * returned exactly as the JSON held it.
 */
package com.cydelix.tangnetwork.http.resp.bean;

import com.google.gson.Gson;

import java.util.List;

/**
 * 获取联系人列表
 */
public class ContactsListData {

    /**
     * contactsList : [{"cId":"1","company":"","emailDefault":"","name":"","phoneDefault":"","userId":"","avatar":"","letters":"","szm":"K","nameAbb":"KK"}]
     * contactsVersion : 0
     * groupVersion : 15
     */

    private int contactsVersion;
    /**
     * Both counters are 0 when their keys are missing or JSON null, so a real version 0 cannot be
     * told apart from an absent one.
     */
    private int groupVersion;
    /**
     * Null, not an empty list, when the key is missing; an empty JSON array gives an empty list
     * instead.
     */
    private List<ContactsListBean> contactsList;

    /**
     * A null or empty result makes Gson return null, and the decodeUnicode call then throws
     * NullPointerException. A contactsList that is not an array makes Gson throw
     * JsonSyntaxException.
     */
    public static ContactsListData parseJsonString(String result) {
        Gson gson = new Gson();
        ContactsListData contactsListData = gson.fromJson(result, ContactsListData.class);
        contactsListData.decodeUnicode();
        return contactsListData;
    }

    public List<ContactsListBean> getContactsList() {
        return contactsList;
    }

    public int getContactsVersion() {
        return contactsVersion;
    }

    public int getGroupVersion() {
        return groupVersion;
    }

    public void setContactsList(List<ContactsListBean> contactsList) {
        this.contactsList = contactsList;
    }

    public void setContactsVersion(int contactsVersion) {
        this.contactsVersion = contactsVersion;
    }

    public void setGroupVersion(int groupVersion) {
        this.groupVersion = groupVersion;
    }

    /**
     * Empty body: the parsed strings, including szm and nameAbb, stay as received.
     */
    public void decodeUnicode() {

    }

    /**
     * Gson fills each field from the JSON key with exactly the same spelling, since neither a
     * naming policy nor field annotations are set. A key spelled cid instead of cId would leave
     * cId null, and any field whose key is absent stays null.
     */
    public static class ContactsListBean {
        /**
         * cId : 1
         * company :
         * emailDefault :
         * name :
         * phoneDefault :
         * userId :
         * avatar :
         * letters :
         * szm : K
         * nameAbb : KK
         */

        private String cId;
        private String company;
        private String emailDefault;
        private String name;
        private String phoneDefault;
        private String userId;
        private String avatar;
        private String letters;
        private String szm;
        private String nameAbb;

        public String getAvatar() {
            return avatar;
        }

        /**
         * The getter capitalizes the I, but the field and the JSON key it is read from stay cId.
         */
        public String getCId() {
            return cId;
        }

        public String getCompany() {
            return company;
        }

        public String getEmailDefault() {
            return emailDefault;
        }

        public String getLetters() {
            return letters;
        }

        public String getName() {
            return name;
        }

        public String getNameAbb() {
            return nameAbb;
        }

        public String getPhoneDefault() {
            return phoneDefault;
        }

        public String getSzm() {
            return szm;
        }

        public String getUserId() {
            return userId;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setCId(String cId) {
            this.cId = cId;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public void setEmailDefault(String emailDefault) {
            this.emailDefault = emailDefault;
        }

        public void setLetters(String letters) {
            this.letters = letters;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNameAbb(String nameAbb) {
            this.nameAbb = nameAbb;
        }

        public void setPhoneDefault(String phoneDefault) {
            this.phoneDefault = phoneDefault;
        }

        public void setSzm(String szm) {
            this.szm = szm;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
