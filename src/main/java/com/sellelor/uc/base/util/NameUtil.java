package com.sellelor.uc.base.util;

/**
 * Names for new files.
 */
public final class NameUtil {

    private NameUtil() {
    }

    /** A fresh name no other file has. */
    public static String randomName() {
        return DigestUtil.generateUuid();
    }
}
