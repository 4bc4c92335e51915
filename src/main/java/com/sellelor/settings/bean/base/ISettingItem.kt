package com.sellelor.settings.bean.base

import java.io.Serializable

interface ISettingItem : Serializable {
    val settingName: CharSequence
    /**
     * Defaults to GROUP, so leaf items must override itemType.
     */
    val itemType: Type
        get() = Type.GROUP

    fun isGroup(): Boolean {
        return this.itemType.value == Type.GROUP.value
    }

    enum class Type(var value: Int) {
        GROUP(0), SWITCH(1), OPTIONS(2), LANGUAGE(3), SKIN(4), MEETING_INFO(5)
    }
}
