/*
 * An error carrying an integer code, which Throwable.code() reads; it defaults to -1.
 */
package com.sellelor.wikisdk.core.base

class ApiException(
    val code: Int = -1,
    override val message: String? = "error"
) :
    IllegalStateException()
