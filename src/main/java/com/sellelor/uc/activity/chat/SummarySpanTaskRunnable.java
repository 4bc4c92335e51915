/*
 * Closes the summary progress dialog and shows the shared network error message for the code
 * stored in type.
 */
package com.sellelor.uc.activity.chat;

import com.sellelor.uc.base.common.CommonErrorHandler;

class SummarySpanTaskRunnable implements Runnable {

    final SummarySpan span;

    final int type;

    SummarySpanTaskRunnable(SummarySpan span, int type) {
        this.span = span;
        this.type = type;
    }

    @Override
    public void run() {
        span.dismissProgress();
        CommonErrorHandler.showNetworkError(span.context, type, null);
    }
}
