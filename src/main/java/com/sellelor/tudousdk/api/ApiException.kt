package com.sellelor.tudousdk.api

/**
 * A failed server answer in the Rx calls.
 */
class ApiException(val code: Int = -1, override val message: String = "error") : IllegalStateException() {
    companion object {
        fun fail(msg: String = "error"): ApiException = ApiException(-1, msg)
    }
}
