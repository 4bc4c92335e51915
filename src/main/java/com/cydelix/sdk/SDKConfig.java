/*
 * Global flags: SDK is a true constant, while SHOW_MINIMZE and SDK_VERSION can be changed.
 */
package com.cydelix.sdk;

public class SDKConfig {
    public static final boolean SDK = true;

    public static boolean SHOW_MINIMZE = false;

    public static String SDK_VERSION = "6.5.22022101";
}
