package com.ZalneTia.LogUploader;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date stamps for log archive names (written from LogUploadTask's call). Style 1: "yyyyMMdd_HHmmss", which is safe
 * in file names; any other style: "yyyy-MM-dd HH:mm:ss".
 */
final class DateFormatter {
    private DateFormatter() {
    }

    static String format(Date date, int style) {
        String pattern = style == 1 ? "yyyyMMdd_HHmmss" : "yyyy-MM-dd HH:mm:ss";
        return new SimpleDateFormat(pattern, Locale.US).format(date);
    }
}
