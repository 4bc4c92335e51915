package com.sellelor.uc.base.util;

import com.sellelor.uc.base.log.LogUtil;

public class ClickUtil {

    private static long lastClickTime;
    private static int lastClickId;

    /**
     * Returns true if the same id was clicked again within the given number of milliseconds.
     */
    public static synchronized boolean isRepeatedClick(int clickId, int time) {
        long curTime = System.currentTimeMillis();
        if (lastClickId == clickId) {
            // Clicks inside the window count as repeats and do not move lastClickTime. With time
            // 500, clicks at 0, 400 and 800 ms give false, true, false.
            if (curTime - lastClickTime < time) {
                return true;
            }
            lastClickTime = curTime;
        }
        else {
            lastClickTime = curTime;
            lastClickId = clickId;
        }
        LogUtil.debug("ClickUtil", "lastClickTime: " + lastClickTime);
        return false;
    }
}
