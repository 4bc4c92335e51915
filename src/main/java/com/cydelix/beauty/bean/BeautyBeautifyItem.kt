/*
 * Describes one beautify adjustment by id, with its default and bounds kept as strings.
 */
package com.cydelix.beauty.bean

data class BeautyBeautifyItem(val id: String, val default: String, val max: String, val min: String) {
    companion object {
        const val ID_SKIN = "skin"
        const val ID_FACE = "face"
        const val ID_EYE = "eye"
        const val ID_LIGHT = "light"
    }
}
