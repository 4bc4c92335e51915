package org.webrtc.tang;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    @Deprecated
    public static final String APPLICATION_ID = "org.webrtc.tang";
    public static final String BUILD_TYPE = "debug";
    public static final boolean DEBUG = true;
    public static final String FLAVOR = "";
    public static final String LIBRARY_PACKAGE_NAME = "org.webrtc.tang";
    public static final int VERSION_CODE = 20200330;
    public static final String VERSION_NAME = "1.0.5";
}
