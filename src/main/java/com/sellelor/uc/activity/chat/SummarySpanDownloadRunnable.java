/*
 * After a summary download, closes the progress dialog and copies the downloaded file into the
 * same folder, named after the document title.
 */
package com.sellelor.uc.activity.chat;

import com.sellelor.uc.base.util.FileUtil;

class SummarySpanDownloadRunnable implements Runnable {

    final SummarySpan span;

    final String text;

    SummarySpanDownloadRunnable(SummarySpan span, String text) {
        this.span = span;
        this.text = text;
    }

    @Override
    public void run() {
        span.dismissProgress();
        // Only the last path segment of the title is used as the name; for example, title a/b.pdf
        // gives b.pdf beside the download.
        FileUtil.copyFile(text, new java.io.File(new java.io.File(text).getParentFile(), new java.io.File(span.documentInfo.title).getName()).getPath(), true);
    }
}
