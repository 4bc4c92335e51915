package com.tang.addressbook;

import android.content.Context;

/**
 * Stand-in for the engine's native address-book binding, which can't be had: the SDK only builds
 * one with the application context at start-up, so constructing it is all it does.
 */
public class AddressBook {
    public AddressBook(Context context) {
    }
}
