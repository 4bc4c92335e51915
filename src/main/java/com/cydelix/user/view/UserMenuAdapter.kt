package com.cydelix.user.view

import android.view.View
import android.view.ViewGroup

/**菜单适配器*/
interface UserMenuAdapter {

    /**
     * 用户自定义item菜单
     * @param parent        菜单项所在的section容器
     * @param menu          菜单数据
     * @param sectionIndex  section索引
     * @param childIndex    chilren item索引
     * @return 菜单项的View
     */
    fun convertMenu(parent: ViewGroup, menu: UserMenu, sectionIndex: Int, childIndex: Int): View
}
