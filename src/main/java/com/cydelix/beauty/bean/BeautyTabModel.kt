package com.cydelix.beauty.bean

/**
 * One tab of the beauty screen's tab strip: its title and whether it is the selected one.
 */
class BeautyTabModel {
    var title: String? = null
    var isSelected: Boolean = false
}
