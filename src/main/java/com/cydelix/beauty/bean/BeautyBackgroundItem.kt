/*
 * Immutable background entry holding an id, platform id and cover string.
 */
package com.cydelix.beauty.bean

data class BeautyBackgroundItem(val id: String, val platformId: String, val cover: String) {
    companion object {
        const val ID_BLUR = "blur"
    }
}
