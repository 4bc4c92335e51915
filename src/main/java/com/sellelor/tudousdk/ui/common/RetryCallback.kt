/*
 * Single-method callback for a retry action started from the UI.
 */
package com.sellelor.tudousdk.ui.common

interface RetryCallback {
    fun retry()
}
