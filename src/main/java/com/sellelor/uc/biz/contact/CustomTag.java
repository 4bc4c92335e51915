package com.sellelor.uc.biz.contact;

import com.sellelor.imlib.thrift.InputType;

import java.io.Serializable;

/**
 * A user-defined field of a contact's card (office, title, ...): its name and the value the contact gave it.
 */
public class CustomTag implements Serializable, Comparable<CustomTag> {

    public String name;

    public String value;

    public int tagId;

    public String tagName;

    public String tagValue;

    /** 是否可编辑 */
    public int isEdit;

    public int tagOrder;

    public int userId;

    public int tagValueLength;

    public String tagCode;

    /** tag_flag */
    public int state;

    /** tag_scope */
    public int scope;

    /** tag_type */
    public int type;

    /** 可外呼 */
    public boolean dialoutAble;

    /** How the field is typed in (text, number, date, ...). */
    public InputType inputType;

    /** The user must fill the field in (tag_flag 1). */
    public boolean isRequired() {
        return state == 1;
    }

    /** Tags show in the order the server gives them (tag_order). */
    @Override
    public int compareTo(CustomTag another) {
        return Integer.compare(tagOrder, another.tagOrder);
    }

    @Override
    public String toString() {
        return "CustomTag [name=" + name + ", value=" + value + "]";
    }
}
