/*
 * Integer codes for whose comments to clear: one's own, others', or all.
 */
package com.tang.meetingsdk.bean;

public class CommentClearType {
    public static final int SELF  = 1;
    public static final int OTHER = 2;
    public static final int ALL   = 3;
}
