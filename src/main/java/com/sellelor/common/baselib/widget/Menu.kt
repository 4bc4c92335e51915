/*
 * Holds a menu entry's name and the color resource id for its text.
 */
package com.sellelor.common.baselib.widget

import com.sellelor.common.baselib.R

data class Menu constructor(val name: String, val textColor: Int = R.color.bl_black_88)
