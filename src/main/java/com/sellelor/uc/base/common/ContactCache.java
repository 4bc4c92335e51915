/*
 * Process-wide singleton holding the phone contact list and a versioned list of arbitrary items;
 * storeItems replaces the items and returns a new version, and getItems hands them out only for
 * the latest version.
 */
package com.sellelor.uc.base.common;

import com.sellelor.uc.biz.contact.PhoneContacter;

import java.util.ArrayList;
import java.util.List;

public class ContactCache {

    private static final ContactCache INSTANCE = new ContactCache();

    private List<PhoneContacter> contacts = new ArrayList();
    private List<Object> cachedItems = new ArrayList();
    private int version = 0;

    private ContactCache() {

    }

    /**
     * 获取实例
     */
    public static ContactCache getInstance() {
        return INSTANCE;
    }

    public void setContacts(List<PhoneContacter> contacts) {
        this.contacts = contacts;
    }

    public <T> int storeItems(List<T> items) {
        cachedItems.clear();
        cachedItems.addAll(items);
        // The first call returns 1 and the second returns 2, after which getItems(1) returns null.
        return ++version;
    }

    public List<PhoneContacter> getContacts() {
        return contacts;
    }

    public List<Object> getItems(int expectedVersion) {
        // Returns the internal list itself, which the next storeItems clears and refills.
        return version == expectedVersion ? cachedItems : null;
    }
}
