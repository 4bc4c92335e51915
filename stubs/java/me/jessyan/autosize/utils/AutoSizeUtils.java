/*
 * Stand-in for AutoSizeUtils of the AndroidAutoSize library (me.jessyan.autosize), which no
 * registry reached here serves. Only the member the meeting screens call: dp to pixels with the
 * context's display metrics.
 */
package me.jessyan.autosize.utils;

import android.content.Context;
import android.util.TypedValue;

public class AutoSizeUtils {
    public static int dp2px(Context context, float value) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics()) + 0.5f);
    }
}
