package com.sellelor.uc.base.common;

import com.sellelor.uc.base.util.DeviceInfoUtil;

/**
 * Keys and values screens hand to each other, under the names part of the code reads them by; each one is the value
 * Constants2 (or DeviceInfoUtil) keeps.
 */
public class IntentKeys {
    /** The extra that carries an image file's path (Constants2.pathKey). */
    public static final String EXTRA_IMAGE_PATH = Constants2.pathKey;

    /** The screens shown before sign-in, on which no in-app notice is shown (Constants2.loginActivities). */
    public static final Class<?>[] excludedActivities = Constants2.loginActivities;

    /** The app's files folder, used when the context has none to offer. */
    public static final String defaultInternalPath = Constants2.filesDirPath;

    /** The app's external files folder, used when the external storage path is missing. */
    public static final String defaultExternalPath = Constants2.externalFilesDirPath;

    /** This installation's client id. */
    public static String getClientId() {
        return DeviceInfoUtil.getClientId();
    }
}
