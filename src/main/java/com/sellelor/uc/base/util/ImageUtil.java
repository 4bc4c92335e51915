package com.sellelor.uc.base.util;

import android.graphics.Bitmap;

/**
 * Storing images.
 */
public final class ImageUtil {

    private ImageUtil() {
    }

    public static boolean saveBitmap(Bitmap bitmap, String path) {
        return BitmapUtil.saveBitmap(bitmap, path);
    }
}
