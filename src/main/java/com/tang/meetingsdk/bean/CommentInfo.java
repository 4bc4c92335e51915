package com.tang.meetingsdk.bean;

/**
 * Size and type of one whiteboard comment page, as read back from the native page info
 * (width, height and page type are unsigned 16-bit values on the native side).
 */
public class CommentInfo {
    private long width;
    private long height;
    private long pageType;

    public CommentInfo(long width, long height, long pageType) {
        this.width = width;
        this.height = height;
        this.pageType = pageType;
    }

    public long getWidth() {
        return width;
    }

    public long getHeight() {
        return height;
    }

    public long getPageType() {
        return pageType;
    }
}
