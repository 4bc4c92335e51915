/*
 * Color types with display and platform ARGB values.
 */
package com.cydelix.beauty.bean

enum class BeautyColorEnum(val type: Int, val showColor: Int, val platformColor: Int) {
    /**
     * These literals are above Int range, so they need toInt().
     */
    COLOR_GREEN(1, 0xff23c07d.toInt(), 0xff00ff00.toInt()),
    COLOR_BLUE(2, 0xff4f8bff.toInt(), 0xff0000ff.toInt())
}
