package com.cydelix.beauty.bean

/**
 * Mutable beautify state: selected id, four float levels defaulting to zero, and filter statuses.
 */
class BeautyBeautifyStatus(
        var selectedId: String?,
        var light: Float = 0f,
        var face: Float = 0f,
        var skin: Float = 0f,
        var eye: Float = 0f,
        var filterList: MutableList<BeautyBeautifyFilterStatus>)
