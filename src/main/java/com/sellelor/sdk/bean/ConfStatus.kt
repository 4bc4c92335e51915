/*
 * Maps each conference state to its integer code: 0, 1 or 4.
 */
package com.sellelor.sdk.bean

enum class ConfStatus(val value: Int) {
    CANCELLED(0),
    CREATED(1),
    FINISHED(4)
}
