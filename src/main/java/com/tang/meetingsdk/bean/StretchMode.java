/*
 * Integer codes 1 to 4 for how a picture fits its view: fill, keep the ratio and fill, keep the
 * ratio and cut, or keep the actual size.
 */
package com.tang.meetingsdk.bean;

public class StretchMode {
    public static final int fill                  = 1;
    public static final int keep_radio_fill       = 2;
    public static final int keep_radio_cut        = 3;
    public static final int keep_actual           = 4;
}
