/*
 * Names the three share targets: QQ, WX and WXMINIPROGRAM.
 */
package com.cydelix.tangmeeting.share;

public enum ShareType {
    QQ,
    WX,
    WXMINIPROGRAM;
}
