/*
 * Holds the build version string every init method passes to the controller.
 */
package com.sellelor.sdk.control.sdk;

/**
 * 远程控制SDK版本
 */
public class QSRemoteControllerSdkVersion {

    public static final String BUILD = "1.0.21";  
}
