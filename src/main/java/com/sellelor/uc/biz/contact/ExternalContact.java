package com.sellelor.uc.biz.contact;

import java.io.Serializable;

/**
 * A conference participant from outside the company: an e-mail address or a phone number the user typed, kept with
 * its kind (the conference part's type: 2 for an e-mail address).
 */
public class ExternalContact implements Serializable {
    private static final long serialVersionUID = 1L;

    private final byte type;
    private final String content;

    public ExternalContact(byte type, String content) {
        this.type = type;
        this.content = content;
    }

    public byte getType() {
        return type;
    }

    /** The address or number itself. */
    public String getContent() {
        return content;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ExternalContact)) {
            return false;
        }
        ExternalContact other = (ExternalContact) o;
        return type == other.type && (content == null ? other.content == null : content.equals(other.content));
    }

    @Override
    public int hashCode() {
        return 31 * type + (content == null ? 0 : content.hashCode());
    }
}
