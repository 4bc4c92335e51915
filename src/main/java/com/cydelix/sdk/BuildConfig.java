package com.cydelix.sdk;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String LIBRARY_PACKAGE_NAME = "com.cydelix.sdk";
  public static final String BUILD_TYPE = "debug";
  public static final int VERSION_CODE = 20200330;
  public static final String VERSION_NAME = "1.0.5";
  // Deprecated field. Use LIBRARY_PACKAGE_NAME instead.
  @Deprecated
  public static final String APPLICATION_ID = "com.cydelix.sdk";
  public static final int DEVICE_TYPE = 1;
  public static final String FLAVOR = "";
}
