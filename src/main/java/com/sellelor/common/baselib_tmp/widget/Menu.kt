package com.sellelor.common.baselib_tmp.widget

import androidx.annotation.ColorRes
import com.sellelor.common.baselib_tmp.R

/**
 * 自定义样式 菜单
 *
 *@param name          菜单名
 *
 */
data class Menu (
    val name: String,
    @ColorRes val textColor: Int = R.color.bl_black_88
)
