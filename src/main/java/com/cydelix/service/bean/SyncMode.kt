/*
 * Wraps a mode code; the default of -1 matches no constant, so every predicate returns false.
 */
package com.cydelix.service.bean

data class SyncMode(val modeType:Int = -1) {

    /**自由模式*/
    fun isFreeMode() = (modeType == MODE_FREE)

    /**数据模式*/
    fun isDataMode() = (modeType == MODE_DATA)

    /**同步模式*/
    fun isSyncMode() = (modeType == MODE_SYNC)

    /**
     * Speech and overall modes have codes but no predicate method above.
     */
    companion object {
        /**自由模式*/
        const val MODE_FREE = 0
        /**发言人模式*/
        const val MODE_SPEECH = 1
        /**数据模式*/
        const val MODE_DATA = 4
        /**统筹模式*/
        const val MODE_OVERALL = 3
        /**同步模式*/
        const val MODE_SYNC = 5
    }
}
