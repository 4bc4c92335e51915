package com.sellelor.uc.base.util;

import android.media.ExifInterface;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * What a photo's EXIF data says about where and when it was taken.
 */
public final class ExifUtil {

    private ExifUtil() {
    }

    /** {latitude, longitude}, or null when the photo carries no position. */
    public static Double[] getLocation(String path) {
        try {
            float[] latLng = new float[2];
            if (new ExifInterface(path).getLatLong(latLng)) {
                return new Double[]{(double) latLng[0], (double) latLng[1]};
            }
        } catch (IOException e) {
            // no EXIF data to read
        }
        return null;
    }

    /** When the photo was taken, in milliseconds since the epoch; 0 when it doesn't say. */
    public static long getTakenTime(String path) {
        try {
            String value = new ExifInterface(path).getAttribute(ExifInterface.TAG_DATETIME);
            if (value != null) {
                Date date = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.US).parse(value);
                return date != null ? date.getTime() : 0L;
            }
        } catch (IOException | ParseException e) {
            // no readable time
        }
        return 0L;
    }
}
