/*
 * Toast kind code with its message; TYPE_STREAM_ADD is code 0.
 */
package com.cydelix.data

class ToastType(val type: Int, val msg: String) {
    companion object {
        const val TYPE_STREAM_ADD = 0
    }
}
