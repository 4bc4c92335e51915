package com.sellelor.uc.biz.contact;

import java.io.Serializable;

/**
 * A user-defined field of a contact's card (office, title, ...): its name and the value the contact gave it.
 */
public class CustomTag implements Serializable {

    public String name;

    public String value;

    @Override
    public String toString() {
        return "CustomTag [name=" + name + ", value=" + value + "]";
    }
}
