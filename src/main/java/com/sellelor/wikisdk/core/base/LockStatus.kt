/*
 * Lock states as integer codes: 0 unlocked, 1 mine, 2 another user's.
 */
package com.sellelor.wikisdk.core.base

enum class LockStatus(val value:Int) {
    UNLOCKED(0), LOCKED_BY_ME(1), LOCKED_BY_OTHERS(2)
}
