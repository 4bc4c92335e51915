package com.sellelor.skin

import skin.support.widget.g_2

/**
 * Contexts implement this and return true so SkinManager resolves their colors and drawables
 * through the skin.
 */
interface SkinSupportable : g_2{
    val isSkinSupportable: Boolean
}
