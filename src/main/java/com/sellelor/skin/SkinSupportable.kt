/*
 * Lets a skinned context decide at runtime, through isSkinSupportable, whether SkinManager
 * resolves skinned resources for it.
 */
package com.sellelor.skin

import skin.support.widget.SkinCompatSupportable

interface SkinSupportable : SkinCompatSupportable {
    fun isSkinSupportable(): Boolean
}
