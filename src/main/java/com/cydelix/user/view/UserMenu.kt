package com.cydelix.user.view

/**
 * 自定义的菜单
 *
 * @property title          菜单标题
 * @property icon           左侧图标[可选]
 * @property extra          额外参数
 * @property textColor      文字颜色[可选]
 * @property enabled        是否可用[默认true]
 * @property disableHint    当[enabled]为false时改成提示信息
 * @property selected       是否已选中状态
 */
data class UserMenu(
        val title: CharSequence,
        var icon: Int? = null,
        var textColor: Int? = null
) {
    /**
     * Body properties stay out of equals, hashCode and copy; only title, icon and textColor decide
     * equality.
     */
    var enabled: Boolean = true
    var disableHint: String? = null
    var selected: Boolean = false
    var extra: Any? = null
}
