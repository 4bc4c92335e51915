/*
 * Copies each console message from the meeting record web view into the app log, then leaves the
 * rest to WebChromeClient's default handling.
 */
package com.sellelor.uc.activity.msgmgr;

import android.text.TextUtils;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

import com.sellelor.uc.base.log.LogUtil;

class MeetingRecordChromeClient extends WebChromeClient {
    final MeetingRecordActivity activity;

    MeetingRecordChromeClient(MeetingRecordActivity _activity) {
        activity = _activity;
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        // Builds text shaped as "message, source: file in line"; the message level is put in front
        // separately in the log line.
        CharSequence msg = TextUtils.concat(consoleMessage.message() + ", source: " + consoleMessage.sourceId() + " in " + consoleMessage.lineNumber());
        LogUtil.info("MeetingRecordActivity", "webview: " + consoleMessage.messageLevel() + " " + msg);
        return super.onConsoleMessage(consoleMessage);
    }
}
