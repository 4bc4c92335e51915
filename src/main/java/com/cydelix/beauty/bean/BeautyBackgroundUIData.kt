/*
 * Mutable model for one row of a background list, whose type field holds one of the TYPE_
 * constants; other fields default to null or false.
 */
package com.cydelix.beauty.bean

import java.io.File

data class BeautyBackgroundUIData(
    var type: Int,
    var id: String? = null,
    var title: String? = null,
    var imgPath: String? = null,
    var file: File? = null,
    var platformId: String? = null,
    var isSelected: Boolean = false,
    var isCustom: Boolean = false,
    var isEdit: Boolean = false
) {
    /**
     * Values for type; type has no default, so each row must be given one.
     */
    companion object {
        const val TYPE_NONE = 0
        const val TYPE_TITLE = 1
        const val TYPE_BG = 2
        const val TYPE_CUSTOM_ADD = 3
        const val TYPE_BLUR = 4
    }
}
