package com.sellelor.uc.base.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

/**
 * Bitmap loading.
 */
public final class BitmapUtil {

    private BitmapUtil() {
    }

    /** The image in a local file, or null when there is none or it can't be decoded. */
    public static Bitmap getBitmap(String path) {
        if (path == null || !new File(path).isFile()) {
            return null;
        }
        return BitmapFactory.decodeFile(path);
    }
}
