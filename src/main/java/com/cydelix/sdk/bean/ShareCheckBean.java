/*
 * Mutable holder for two long values, an old user id and a share-check value, with plain getters
 * and setters.
 */
package com.cydelix.sdk.bean;

public class ShareCheckBean {
    private long checkShare;
    private long oldUserId;

    /**
     * Takes oldUserId first, then checkShare.
     */
    public ShareCheckBean(long oldUserId, long checkShare) {
        this.oldUserId = oldUserId;
        this.checkShare = checkShare;
    }

    public long getCheckShare() {
        return this.checkShare;
    }

    public long getOldUserId() {
        return this.oldUserId;
    }

    public void setCheckShare(long checkShare) {
        this.checkShare = checkShare;
    }

    public void setOldUserId(long oldUserId) {
        this.oldUserId = oldUserId;
    }
}
