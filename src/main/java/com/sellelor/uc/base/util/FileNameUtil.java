package com.sellelor.uc.base.util;

/**
 * Names of the files a download is cached under.
 */
public final class FileNameUtil {

    private FileNameUtil() {
    }

    /** The cache name of a download: the MD5 of its URL, as the other caches name theirs. */
    public static String getFileName(String url) {
        return DigestUtil.md5(url);
    }
}
