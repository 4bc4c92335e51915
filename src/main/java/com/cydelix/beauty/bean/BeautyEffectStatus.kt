/*
 * Mutable holder for one nullable selected id, reassignable later.
 */
package com.cydelix.beauty.bean

class BeautyEffectStatus(
    var selectedId: String?
)
