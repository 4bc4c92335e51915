/*
 * Load-more status whose error message is handed out once: the first read returns it, and every
 * later read returns null.
 */
package com.sellelor.tudousdk.ui.common

class LoadMoreState(val isRunning: Boolean, val errorMessage: String?) {
    private var handledError = false

    val errorMessageIfNotHandled: String?
        get() {
            if (handledError) {
                return null
            }
            handledError = true
            return errorMessage
        }
}
