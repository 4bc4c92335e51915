/*
 * Throwable carrying an error type (default COMMON), numeric code and message.
 */
package com.sellelor.tudousdk.repository

class ModelException(val type: ErrorType = ErrorType.COMMON, val code: Int, override val message: String = "error") : Throwable()
