/*
 * Shared constant for the fallback text of an unidentified error.
 */
package com.sellelor.common.mvvm.constant

object Const {

    const val UNKNOWN_ERROR = "unknown error"
}
