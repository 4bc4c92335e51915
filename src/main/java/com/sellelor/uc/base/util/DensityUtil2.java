/*
 * Converts a density-independent pixel count to whole pixels using the application's display
 * density, rounding to the nearest pixel.
 */
package com.sellelor.uc.base.util;

import com.sellelor.uc.MyApplication;

public class DensityUtil2 {

  public static int dpToPx(int dp) {
    float scale = MyApplication.getAppContext().getResources().getDisplayMetrics().density;
    return (int) (dp * scale + 0.5f);
  }
}
