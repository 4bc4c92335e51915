package com.sellelor.common.utils

import android.os.Handler
import android.os.Looper
import android.view.View

private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

/**
 * A click listener that drops fast repeat taps (see NoDoubleClickListener).
 */
fun View.setNoDoubleClickListener(block: (View) -> Unit) {
    setOnClickListener(object : NoDoubleClickListener() {
        override fun onNoDoubleClick(v: View) {
            block(v)
        }
    })
}

/**
 * Runs the block on the main thread: at once when already there, else posted.
 */
fun postOnMainThread(block: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) block() else mainHandler.post(block)
}

/**
 * setNoDoubleClickListener in the form taking the view first.
 */
@JvmName("setNoDoubleClickListenerOn")
fun setNoDoubleClickListener(view: View?, block: (View) -> Unit) {
    view?.setNoDoubleClickListener(block)
}
