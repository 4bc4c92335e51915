/*
 * Logs the outcome of one message send, tagging each line with the seq given at construction so a
 * result can be matched to its send.
 */
package com.sellelor.sdk.messenger.nim

import android.util.Log
import com.netease.nimlib.sdk.RequestCallback

/**
 * 消息发送callback
 */
class CustomRequestCallback(private val seq: Long) : RequestCallback<Void> {

    companion object {
        const val TAG = "CustomMessenger"
    }

    /**
     * Logs at error level with the stack trace; a null e prints a null message.
     */
    override fun onException(e: Throwable?) {
        Log.e(TAG, "send message exception [$seq], ${e?.message}", e)
    }

    override fun onFailed(code: Int) {
        Log.i(TAG, "send message fail [$seq], code: $code")
    }

    override fun onSuccess(param: Void?) {
        Log.i(TAG, "send message success [$seq]")
    }
}
