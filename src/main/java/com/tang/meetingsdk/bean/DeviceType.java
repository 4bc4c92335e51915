/*
 * Integer codes for device kinds, where mobile is 0.
 */
package com.tang.meetingsdk.bean;

public class DeviceType {

    public static final int MOBILE = 0;
    public static final int TM = 1;
    public static final int VHD = 2;
}
