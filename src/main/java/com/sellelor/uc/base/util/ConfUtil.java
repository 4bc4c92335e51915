package com.sellelor.uc.base.util;

import android.content.Context;

import com.sellelor.uc.biz.conf.Conference;

/**
 * Opening a conference's detail screen.
 */
public final class ConfUtil {

    private ConfUtil() {
    }

    public static void openConfDetail(Context context, long eventId, long startTime, int shareId, String vmrid,
                                      Conference conference) {
        IntentUtil2.showConfMsgUI(context, eventId, startTime, shareId, vmrid, conference);
    }
}
