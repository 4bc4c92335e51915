package com.sellelor.uc.biz.settings;

/**
 * Which versions the version history leaves out: those newer than the installed one (they are offers, not history).
 */
public class UpgradeHelper {

    /** Whether the version is newer than the installed one (checkIgnored: the version the user ignored is not). */
    public static boolean shouldSkip(VersionInfo info, boolean checkIgnored) {
        return AppBootstrap.needUpgrade(info, checkIgnored);
    }
}
