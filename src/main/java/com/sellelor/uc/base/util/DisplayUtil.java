package com.sellelor.uc.base.util;

import android.content.res.Resources;

/**
 * Display unit conversion.
 */
public final class DisplayUtil {

    private DisplayUtil() {
    }

    /** Density-independent pixels in pixels of this screen, rounded. */
    public static int dpToPx(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
