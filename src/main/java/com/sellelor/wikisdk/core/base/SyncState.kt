/*
 * Two sync states as integer codes: OK is 0, NOT is 1.
 */
package com.sellelor.wikisdk.core.base

/**
 * 同步状态枚举
 */
enum class SyncState(val value:Int) {
    OK(0), NOT(1)
}
