/*
 * Reads the is_calendar_sdk_alone boolean resource through the application context, so callers
 * need no Context.
 */
package com.sellelor.uc.base.util;

import com.sellelor.uc.MyApplication;
import com.sellelor.uc.R;

public class CalendarSdkUtil {

    public static boolean isCalendarSdkAlone() {
        return MyApplication.getAppContext().getResources().getBoolean(R.bool.is_calendar_sdk_alone);
    }
}
