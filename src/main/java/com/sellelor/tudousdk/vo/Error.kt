/*
 * Enum with exactly two constants, FAIL and EMPTY.
 */
package com.sellelor.tudousdk.vo

enum class Error {
    FAIL,
    EMPTY
}
