package com.sellelor.tudousdk.repository

/**
 * Kind of a [ModelException].
 */
enum class ErrorType {
    COMMON
}
