package com.sellelor.uc.base.util;

/**
 * A row's view holder that remembers what it shows (a contact id), so a load finishing late can tell whether the row
 * still shows it.
 */
public class BaseViewHolder2 extends BaseViewHolder {

    private Object tag;

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }
}
