/*
 * Adapts LogUtil.Logger to TangLogUtil: each level joins tag and message with a comma and forwards
 * it, always passing true, and verbose messages go through the info call.
 */
package com.cydelix.common.utils;

import com.sellelor.common.utils.LogUtil;
import com.tang.meetingsdk.utils.TangLogUtil;

public class MeetingLogger implements LogUtil.Logger {

    @Override
    public void d(String tag, String msg) {
        TangLogUtil.d(tag + ", " + msg, true);
    }

    @Override
    public void e(String tag, String msg) {
        TangLogUtil.e(tag + ", " + msg, true);
    }

    @Override
    public void i(String tag, String msg) {
        TangLogUtil.i(tag + ", " + msg, true);
    }

    @Override
    public void v(String tag, String msg) {
        TangLogUtil.i(tag + ", " + msg, true);
    }

    @Override
    public void w(String tag, String msg) {
        TangLogUtil.w(tag + ", " + msg, true);
    }

    @Override
    public void e(String tag, String msg, Throwable tr) {
        TangLogUtil.e(tag + ", " + msg, tr, true);
    }
}
