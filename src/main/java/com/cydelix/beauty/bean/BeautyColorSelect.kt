/*
 * Selectable color entry: type, display and platform colors, and a selection flag.
 */
package com.cydelix.beauty.bean

data class BeautyColorSelect(var type: Int,
                             var showColor: Int,
                             var platformColor: Int,
                             var isSelected: Boolean = false) {
    companion object {
        /**
         * Green and blue codes match the BeautyColorEnum types, but COLOR_TOOL has no enum entry.
         */
        const val COLOR_TOOL = 0
        const val COLOR_GREEN = 1
        const val COLOR_BLUE = 2
    }
}
