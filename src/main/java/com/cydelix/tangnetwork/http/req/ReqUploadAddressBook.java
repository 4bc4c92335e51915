package com.cydelix.tangnetwork.http.req;

import java.util.List;

/**
 * Request body of MainHttp; the field names are the JSON keys (written from its callers).
 */
public class ReqUploadAddressBook extends ReqBase {
    private String uid;
    private List<Contact> userList;

    public ReqUploadAddressBook(String uid, List<Contact> userList) {
        this.uid = uid;
        this.userList = userList;
    }

    /** One address-book entry. */
    public static class Contact {
    }
}
