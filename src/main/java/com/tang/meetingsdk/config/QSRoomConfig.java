/*
 * Implements IQSConfig with fixed answers. The two paths given to the constructor are returned
 * unchanged, and the platform is always android.
 */
package com.tang.meetingsdk.config;

import com.tang.meetingsdk.AppPlatformType;
import com.tang.meetingsdk.IQSConfig;

public class QSRoomConfig extends IQSConfig {

    private String appDataPath;
    private String configFilePath;

    public QSRoomConfig(String appDataPath, String configFilePath) {
        this.appDataPath = appDataPath;
        this.configFilePath = configFilePath;
    }

    @Override
    public String GetAppDataPath() {
        return appDataPath;
    }

    @Override
    public AppPlatformType GetAppPlatformType() {
        return AppPlatformType.android;
    }

    @Override
    public String GetConfigFilePath() {
        return configFilePath;
    }

    @Override
    public String GetLogPath() {
        // No log path is configured, so this always returns an empty string.
        return "";
    }
}
