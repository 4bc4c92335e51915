/*
 * Integer codes for the source of a share: 1 for desktop, 2 for camera.
 */
package com.tang.meetingsdk.bean;

public class DesktopShareType {
    public static final int DESKTOP = 1;
    public static final int CAMERA = 2;
}
